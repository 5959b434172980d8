// Stand-in for the maker's view library's BottomInputView: a comment box with an optional title, a
// text field, an optional row of picked photos (tap one to drop it; the "+" cell asks for more) and
// a submit button that hands the text and the photo paths to the OnClickSubmitListener.
package com.selsavex.view.dialog.menu;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BottomInputView extends LinearLayout {

    private TextView mTvTitle;
    private EditText mEtContent;
    private HorizontalScrollView mImageScroll;
    private LinearLayout mImageRow;
    private final List<String> mImages = new ArrayList<>();
    private OnClickSubmitListener mOnClickSubmitListener;
    private OnClickAddPicListener mOnClickAddPicListener;

    public interface OnClickSubmitListener {
        /**
         * @param content the typed text ("" when nothing was typed)
         * @param images  paths of the picked photos, empty when none
         */
        void onClickSubmit(String content, List<String> images);
    }

    interface OnClickAddPicListener {
        void onClickAddPic(int pickedCount);
    }

    public BottomInputView(Context context) {
        super(context);
        init(context);
    }

    public BottomInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        setPadding(dp(15), dp(10), dp(15), dp(10));

        mTvTitle = new TextView(context);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTvTitle.setTextColor(0xFF333333);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setVisibility(GONE);
        LayoutParams titleLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleLp.bottomMargin = dp(10);
        addView(mTvTitle, titleLp);

        mEtContent = new EditText(context);
        mEtContent.setMinLines(3);
        mEtContent.setGravity(Gravity.TOP | Gravity.START);
        mEtContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(mEtContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mImageScroll = new HorizontalScrollView(context);
        mImageScroll.setVisibility(GONE);
        mImageRow = new LinearLayout(context);
        mImageRow.setOrientation(HORIZONTAL);
        mImageScroll.addView(mImageRow);
        LayoutParams imagesLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        imagesLp.topMargin = dp(10);
        addView(mImageScroll, imagesLp);

        Button submit = new Button(context);
        submit.setText("提交");
        submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickSubmitListener != null) {
                    mOnClickSubmitListener.onClickSubmit(mEtContent.getText().toString(), new ArrayList<>(mImages));
                }
            }
        });
        LayoutParams submitLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        submitLp.topMargin = dp(10);
        addView(submit, submitLp);
        refreshImages();
    }

    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
        mTvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    public void setHintText(CharSequence hint) {
        mEtContent.setHint(hint);
    }

    /**
     * Shows or hides the photo row.
     */
    public void setAddPic(boolean addPic) {
        mImageScroll.setVisibility(addPic ? VISIBLE : GONE);
    }

    public void setOnClickSubmitListener(OnClickSubmitListener listener) {
        mOnClickSubmitListener = listener;
    }

    void setOnClickAddPicListener(OnClickAddPicListener listener) {
        mOnClickAddPicListener = listener;
    }

    void addImages(List<String> images) {
        mImages.addAll(images);
        refreshImages();
    }

    private void refreshImages() {
        mImageRow.removeAllViews();
        int size = dp(60);
        for (final String path : mImages) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(new File(path)).centerCrop().into(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mImages.remove(path);
                    refreshImages();
                }
            });
            mImageRow.addView(imageView, cellParams(size));
        }
        TextView addCell = new TextView(getContext());
        addCell.setText("+");
        addCell.setGravity(Gravity.CENTER);
        addCell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        addCell.setTextColor(0xFF999999);
        addCell.setBackgroundColor(0xFFF2F2F2);
        addCell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickAddPicListener != null) {
                    mOnClickAddPicListener.onClickAddPic(mImages.size());
                }
            }
        });
        mImageRow.addView(addCell, cellParams(size));
    }

    private LayoutParams cellParams(int size) {
        LayoutParams lp = new LayoutParams(size, size);
        lp.rightMargin = dp(8);
        return lp;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
