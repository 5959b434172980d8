/*
 * Base tile view for the image grid: a subclass supplies the layout, which must hold the photo and
 * close image views that the binding class wires to clickPhoto and clickClose. bindView stores an
 * ImageFileModel and draws it as an example, add or picture tile. Later taps are routed from that
 * stored model to the registered listener as add, review or remove. The close flag is read during
 * bindView, while the listener is read at tap time.
 */
package com.selsavex.blossom.construction.reconsitution.ui.widget.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.utils.android.ImageUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.StringUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ViewInjectionUtils;

import java.io.File;

public abstract class ImageGridItemView extends RelativeLayout {
    @BindView(R.id.iv_photo)
    public ImageView mIvPhoto;
    @BindView(R.id.iv_close)
    public ImageView mIvClose;

    private ImageFileModel mImageFileModel;
    private OnClickImageGridItemViewListener mOnClickImageGridItemViewListener;

    /**
     * Read only inside bindView, so setShowCloseView must come before binding to affect the close
     * icon.
     */
    private boolean mShowCloseView = true;

    public ImageGridItemView(Context context) {
        super(context);
        init(context);
    }

    public ImageGridItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * 点击图片
     */
    @OnClick(R.id.iv_photo)
    public void clickPhoto() {
        // Taps do nothing until both a model and a listener are set; example and add tiles both
        // ask the listener to pick a new image, and any other tile asks to preview its own path.
        if (null != mImageFileModel && null != mOnClickImageGridItemViewListener) {
            if (mImageFileModel.isExample() || mImageFileModel.isAdd()) {
                mOnClickImageGridItemViewListener.onClickImageGridItemViewAdd();
            } else {
                mOnClickImageGridItemViewListener.onClickImageGridItemViewReview(mImageFileModel);
            }
        }
    }

    /**
     * 点击关闭
     */
    @OnClick(R.id.iv_close)
    public void clickClose() {
        // The close icon is hidden on example and add tiles, so in practice only picture tiles
        // reach the remove callback.
        if (null != mImageFileModel && null != mOnClickImageGridItemViewListener) {
            mOnClickImageGridItemViewListener.onClickImageGridItemViewRemove(this);
        }
    }

    public String getFilePath() {
        // Needs a model from an earlier bindView, since the field starts out null.
        return mImageFileModel.getFilePath();
    }

    public void bindView(ImageFileModel imageFileModel) {
        // A null model is ignored and whatever model was bound before stays in place.
        if (null != imageFileModel) {
            mImageFileModel = imageFileModel;
            // Example is checked before add, so a model carrying both ids draws the example
            // drawable.
            if (imageFileModel.isExample()) {
                mIvPhoto.setBackgroundResource(imageFileModel.getExampleResId());
                mIvClose.setVisibility(GONE);
            } else if (imageFileModel.isAdd()) {
                mIvPhoto.setBackgroundResource(imageFileModel.getAddResId());
                mIvClose.setVisibility(GONE);
            } else {
                // Paths recognised as URLs load a thumbnail and anything else is read as a local
                // file; both show check_photo_default as the placeholder.
                if (StringUtils.isURL(imageFileModel.getFilePath())) {
                    ImageUtils.displayThumbnail(imageFileModel.getFilePath(), mIvPhoto, R.drawable.check_photo_default);
                } else {
                    ImageUtils.displayFile(new File(imageFileModel.getFilePath()),
                            mIvPhoto, R.drawable.check_photo_default);
                }

                if (mShowCloseView) {
                    mIvClose.setVisibility(VISIBLE);
                } else {
                    mIvClose.setVisibility(GONE);
                }
            }
        }
    }

    public void setShowCloseView(boolean showCloseView) {
        mShowCloseView = showCloseView;
    }

    public boolean isExampleView() {
        return mImageFileModel != null && mImageFileModel.isExample();
    }

    public boolean isAddView() {
        return mImageFileModel != null && mImageFileModel.isAdd();
    }

    private void init(Context context) {
        // Runs from the constructor, so getLayoutViewId is called before the subclass's own field
        // initialisers and must return a constant; the inflated layout must contain iv_photo and
        // iv_close for binding to find them.
        LayoutInflater.from(context).inflate(getLayoutViewId(), this);
        ViewInjectionUtils.bind(this);
    }

    protected abstract int getLayoutViewId();

    public void setOnClickImageGridItemViewListener(OnClickImageGridItemViewListener onClickImageGridItemViewListener) {
        mOnClickImageGridItemViewListener = onClickImageGridItemViewListener;
    }

    public interface OnClickImageGridItemViewListener {
        void onClickImageGridItemViewReview(ImageFileModel imageFileModel);

        void onClickImageGridItemViewAdd();

        void onClickImageGridItemViewRemove(ImageGridItemView imageGridItemView);
    }
}
