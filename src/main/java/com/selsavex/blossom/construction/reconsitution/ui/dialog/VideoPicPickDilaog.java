/*
 * A bottom picker with two choices, video or picture. Either choice dismisses the dialog and then
 * calls the matching PickListener method. The layout needs no setup, so initView is empty; the two
 * layout areas reach pickVideo and pickPic through click bindings. setPickListener returns this,
 * so it can be chained after getInstance.
 */
package com.selsavex.blossom.construction.reconsitution.ui.dialog;

import android.view.View;
import android.view.Window;

import butterknife.OnClick;

import com.selsavex.blossom.construction.R;

public class VideoPicPickDilaog extends BaseDialogFragment {

    public static VideoPicPickDilaog getInstance() {
        return new VideoPicPickDilaog();
    }

    public interface PickListener {
        void pickVideo();

        void pickPicture();
    }

    private PickListener mPickListener;

    @Override
    protected void initStyle() {
        // setStyle runs after the base initStyle, so this style and theme replace any the base
        // call set.
        super.initStyle();
        setStyle(STYLE_NO_FRAME, R.style.TranslucentNoTitle);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.dialog_video_pic_pick;
    }

    @Override
    protected void initView(View parentView) {
    }

    @Override
    protected boolean isBottom() {
        return true;
    }

    @Override
    protected void configWindow(Window window) {
        super.configWindow(window);
        window.getAttributes().windowAnimations = R.style.popwin_anim_style;
    }

    @OnClick(R.id.layout_pick_video)
    void pickVideo() {
        dismiss();
        if (mPickListener != null) {
            mPickListener.pickVideo();
        }
    }

    @OnClick(R.id.layout_pick_picture)
    void pickPic() {
        dismiss();
        if (mPickListener != null) {
            mPickListener.pickPicture();
        }
    }

    public VideoPicPickDilaog setPickListener(PickListener pickListener) {
        mPickListener = pickListener;
        return this;
    }
}
