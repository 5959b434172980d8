/*
 * Lays out a capped grid of image tiles inside a GridLayout: pictures bound from file paths, an
 * optional trailing add tile and an optional leading example tile. Item views and the models for
 * the example and add tiles come from the OnClickPickImageListener, so it must be set before
 * bindView or the showDefault methods. Each item view reports taps back here. Add taps go to the
 * listener, review taps open the photo browser over all tile paths, and remove taps delete the
 * tile, rebuild the add and example tiles, then report the removed path.
 */
package com.selsavex.blossom.construction.reconsitution.ui.widget.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ViewInjectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageGridLayout extends RelativeLayout implements ImageGridItemView.OnClickImageGridItemViewListener {
    @BindView(R.id.grid_layout)
    public GridLayout mGridLayout;

    /**
     * canAddView compares every child against this, example and add tiles included; at its default
     * of 0, bindView adds no tiles.
     */
    private int mMaxCount;
    private boolean mIsShowAdderView = true;
    private boolean mIsShowDefaultExample;
    private boolean mIsShowAddExample;

    private OnClickPickImageListener mOnClickPickImageListener;

    public ImageGridLayout(Context context) {
        super(context);
        init(context);
    }

    public ImageGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setMaxCount(int maxCount) {
        mMaxCount = maxCount;
    }

    public void setShowAdderView(boolean showAdderView) {
        mIsShowAdderView = showAdderView;
    }

    public void clearAllViews() {
        mGridLayout.removeAllViews();
    }

    public void bindView(List<String> filePaths) {
        // Null or empty input changes nothing; otherwise the example and add tiles are removed
        // first so their slots are free and the add tile can be appended again at the end.
        if (null != filePaths && filePaths.size() > 0) {
            // 去掉例图
            int exampleViewIndex = getExampleViewIndex();
            if (exampleViewIndex >= 0) {
                mGridLayout.removeViewAt(exampleViewIndex);
            }
            // 去掉Adder图
            int addViewIndex = getAddViewIndex();
            if (addViewIndex >= 0) {
                mGridLayout.removeViewAt(addViewIndex);
            }
            for (String filePath : filePaths) {
                boolean canAddView = canAddView();
                if (canAddView) {
                    ImageFileModel imageFileModel = new ImageFileModel();
                    imageFileModel.setFilePath(filePath);
                    ImageGridItemView imageGridItemView =
                            mOnClickPickImageListener.getItemView();
                    // Each picture is inserted at index 0, so paths appear reversed. Example:
                    // mMaxCount 3, empty grid, paths a, b, c, d gives c, b, a; d is skipped and no
                    // add tile fits.
                    mGridLayout.addView(bindItemView(imageFileModel, imageGridItemView), 0);
                }
            }
            boolean canAddView = canAddView();
            if (mIsShowAdderView && canAddView) {
                addAdderView();
            }
        }
    }

    public void setColumnCount(int count) {
        mGridLayout.setColumnCount(count);
    }

    public void showDefaultExampleView() {
        // The flag also lets a later removal bring the example back once no pictures remain.
        mIsShowDefaultExample = true;
        addExampleView();
    }

    public void showDefaultAddView() {
        // The flag keeps the add tile even past the cap, or when it is the only tile left after
        // removals.
        mIsShowAddExample = true;
        addAdderView();
    }

    private void addExampleView() {
        mGridLayout.addView(bindItemView(mOnClickPickImageListener.getExampleImageFileModel(),
                mOnClickPickImageListener.getItemView()), 0);
    }

    private void addAdderView() {
        mGridLayout.addView(bindItemView(mOnClickPickImageListener.getAdderImageFileModel(),
                mOnClickPickImageListener.getItemView()));
    }

    private boolean canAddView() {
        return mGridLayout.getChildCount() < mMaxCount;
    }

    private ImageGridItemView bindItemView(ImageFileModel imageFileModel, ImageGridItemView imageGridItemView) {
        imageGridItemView.setOnClickImageGridItemViewListener(this);
        imageGridItemView.bindView(imageFileModel);
        return imageGridItemView;
    }

    private int getExampleViewIndex() {
        // Returns the first example tile's index or -1; callers treat -1 as no example present.
        for (int i = 0; i < mGridLayout.getChildCount(); ++i) {
            View view = mGridLayout.getChildAt(i);
            if (view instanceof ImageGridItemView) {
                ImageGridItemView imageGridItemView = (ImageGridItemView) view;
                if (imageGridItemView.isExampleView()) {
                    return i;
                }
            }
        }
        return -1;
    }

    private int getAddViewIndex() {
        if (mGridLayout.getChildCount() > 0) {
            for (int i = 0; i < mGridLayout.getChildCount(); ++i) {
                View view = mGridLayout.getChildAt(i);
                if (view instanceof ImageGridItemView) {
                    ImageGridItemView imageGridItemView = (ImageGridItemView) view;
                    if (imageGridItemView.isAddView()) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_image_grid, this);
        ViewInjectionUtils.bind(this);
        mGridLayout.setUseDefaultMargins(true);
    }

    @Override
    public void onClickImageGridItemViewAdd() {
        if (null != mOnClickPickImageListener) {
            mOnClickPickImageListener.onClickPickImage();
        }
    }

    @Override
    public void onClickImageGridItemViewReview(ImageFileModel imageFileModel) {
        List<String> filePathList = new ArrayList<>();
        for (int i = 0; i < mGridLayout.getChildCount(); ++i) {
            // Every child is cast to an item view and contributes its path in display order, so
            // indexOf gives the position of the first child whose path equals the tapped one.
            ImageGridItemView imageGridItemView = (ImageGridItemView) mGridLayout.getChildAt(i);
            filePathList.add(imageGridItemView.getFilePath());
        }
        NaviUtils.naviToPhotoBrowse(getContext(), filePathList.indexOf(imageFileModel.getFilePath()), (ArrayList<String>) filePathList);
    }

    @Override
    public void onClickImageGridItemViewRemove(ImageGridItemView imageGridItemView) {
        String filePath = imageGridItemView.getFilePath();
        mGridLayout.removeView(imageGridItemView);
        // Both indices are taken after the tile is gone but before any tile is added back; the
        // example step uses this add index even if the adder step changes the grid.
        int addViewIndex = getAddViewIndex();
        int exampleViewIndex = getExampleViewIndex();
        buildAdderViewOnRemove(addViewIndex);
        buildExampleViewOnRemove(exampleViewIndex, addViewIndex);

        if (null != mOnClickPickImageListener) {
            mOnClickPickImageListener.onClickRemovePickedImage(filePath);
        }
    }

    private void buildExampleViewOnRemove(int exampleViewIndex, int addViewIndex) {
        // An add tile at index 0 with no example means no pictures remain. Example: grid [picture,
        // add] with mIsShowAddExample set; removing the picture leaves add at 0, so with
        // mIsShowDefaultExample the example goes in front, giving [example, add].
        if (exampleViewIndex < 0 && addViewIndex == 0) {
            // 本地没有图时，如果时添加控制展示器，则展示例图
            if (mIsShowDefaultExample) {
                addExampleView();
            }
        }
    }

    private void buildAdderViewOnRemove(int addViewIndex) {
        if (addViewIndex < 0) {
            // 有例图情况下，肯定有添加控制器
            // 肯定没有例图的情况下，判断如果没有添加控制器，需要判断是否需要新增一个添加控制器(未达到最大数量或者展示添加控制器)
            if (mIsShowAddExample || (mIsShowAdderView && mGridLayout.getChildCount() < mMaxCount)) {
                addAdderView();
            }
        } else {
            // Only the add tile remains, and it is dropped unless showDefaultAddView was used.
            if (mGridLayout.getChildCount() <= 1 && !mIsShowAddExample) {
                mGridLayout.removeViewAt(addViewIndex);
            }
        }
    }

    public void setOnClickPickImageListener(OnClickPickImageListener onClickPickImageListener) {
        mOnClickPickImageListener = onClickPickImageListener;
    }

    public interface OnClickPickImageListener {
        void onClickPickImage();

        void onClickRemovePickedImage(String filePath);

        ImageFileModel getExampleImageFileModel();

        ImageFileModel getAdderImageFileModel();

        ImageGridItemView getItemView();
    }
}
