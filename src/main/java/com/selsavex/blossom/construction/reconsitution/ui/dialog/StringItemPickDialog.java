/*
 * A bottom picker that shows a list of strings on a WheelViewSmall, under a tip title, with
 * optional cyclic scrolling. It reports the chosen index and string. Each setter stores its value
 * and, once the views are bound, also pushes it to them, so setters work both before and after
 * showing. initView applies the stored values when the view is created. Tapping compile_tv
 * dismisses the dialog, then hands the wheel's current selection to the listener.
 */
package com.selsavex.blossom.construction.reconsitution.ui.dialog;

import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.widget.WheelViewSmall;

import java.util.List;

/**
 * Description: 底部弹出的String选择Dialog
 */

public class StringItemPickDialog extends BaseDialogFragment {

    @BindView(R.id.left_tip_tv)
    TextView mLeftTipTv;

    @BindView(R.id.compile_tv)
    TextView mCompileTv;

    @BindView(R.id.wheel_view)
    WheelViewSmall mWheelView;

    private List<String> mDataSouce;

    private String mTipsTile;

    private boolean mIsCycle;

    private StringItemPickDilaogSelectListener mSelectedListener;

    @Override
    protected void initStyle() {
        setStyle(STYLE_NO_FRAME, R.style.TranslucentNoTitle);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.dialog_string_item_picke;
    }

    @Override
    protected void initView(View parentView) {
        mLeftTipTv.setText(mTipsTile);
        mWheelView.setCycle(mIsCycle);
        mWheelView.setItems(mDataSouce);
    }

    @Override
    protected boolean isBottom() {
        return true;
    }

    @Override
    protected void configWindow(Window window) {
        super.configWindow(window);
        // This runs after super.configWindow, so popwin_anim_style is the animation left on the
        // window attributes.
        window.getAttributes().windowAnimations = R.style.popwin_anim_style;
    }

    @OnClick(R.id.compile_tv)
    void compileOnClick() {
        // dismiss comes before the callback, so the listener runs with the dialog already
        // dismissed.
        this.dismiss();
        if (mSelectedListener != null) {
            mSelectedListener.onSelected(mWheelView.getSeletedIndex(), mWheelView.getSeletedItem());
        }
    }

    public void setTipsTile(String tipsTile) {
        mTipsTile = tipsTile;
        if (mLeftTipTv != null) {
            mLeftTipTv.setText(tipsTile);
        }
    }

    public void setDataSouce(List<String> dataSouce) {
        mDataSouce = dataSouce;
        if (mWheelView != null) {
            mWheelView.setItems(dataSouce);
        }
    }

    public void setCycle(boolean circulation) {
        mIsCycle = circulation;
        if (mWheelView != null) {
            mWheelView.setCycle(circulation);
            // The items are passed again after the cycle flag changes. This keeps the order
            // initView uses: cycle first, then items. If no data source was set yet, null is
            // passed.
            mWheelView.setItems(mDataSouce);
        }
    }

    public void setSelectedListener(StringItemPickDilaogSelectListener selectedListener) {
        mSelectedListener = selectedListener;
    }

    public interface StringItemPickDilaogSelectListener {

        void onSelected(int position, String value);
    }
}
