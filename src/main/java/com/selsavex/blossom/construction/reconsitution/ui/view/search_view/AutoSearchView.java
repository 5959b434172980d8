/*
 * Search box with suggestions that reports text to a SearchViewCallback as the user types.
 * onTextChanged toggles the clear icon and limits how often inputTextOnChange fires, based on how
 * much the text length changed. A picked suggestion is passed as the adapter's item to
 * searchBtnOnClick. The clear icon empties the box and brings the keyboard back. The callback and
 * the length step are set from outside.
 */
package com.selsavex.blossom.construction.reconsitution.ui.view.search_view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.utils.android.LogUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ResourceUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.SoftKeyboardUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ViewInjectionUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;

/**
 * 搜索自动补全控件
 *
 */

public class AutoSearchView extends RelativeLayout implements TextWatcher, View.OnFocusChangeListener {

    /*
        UI控件
     */
    @BindView(R.id.search_edit)
    AutoCompleteTextView mSearchEdit;       // 输入框
    @BindView(R.id.clear_search_edit_iv)
    ImageView mClearSearchEditIv;           // 清除输入框按钮


    /*
        回调
     */
    SearchViewCallback mSearchCallback;

    /*
        变量
     */
    int mRepeatLength = 1,mLastLength = 0;          // 当两次搜索的字符个数之差大于等于这个值时，调用inputTextOnChange

    public AutoSearchView(Context context) {
        super(context);
        init();
    }

    public AutoSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AutoSearchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init(){
        // The ViewHolder is not kept; it is built only for its effect on this view, and it has to
        // run before the binding below because the bound ids come from this layout.
        new ViewHolder(getContext(), this, R.layout.view_auto_search, true, 0);
        ViewInjectionUtils.bind(this);
        mSearchEdit.setDropDownBackgroundDrawable(new ColorDrawable(ResourceUtils.getColor(R.color.white_ffffff)));
        mSearchEdit.addTextChangedListener(this);
        mSearchEdit.setOnFocusChangeListener(this);
        mSearchEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SoftKeyboardUtils.hideKeyboard(getContext(), mSearchEdit);
                if ((mSearchCallback != null)) {
                    // The callback is raw-typed here, so the adapter's item object at the tapped
                    // position is passed as it is, not the text in the box.
                    mSearchCallback.searchBtnOnClick(parent.getAdapter().getItem(position));
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String str = s.toString().trim();
        if (CheckUtils.checkStrHasEmpty(str)) {
            if (mClearSearchEditIv.getVisibility() == View.VISIBLE) {
                mClearSearchEditIv.setVisibility(View.GONE);
            }
        } else {
            if (mClearSearchEditIv.getVisibility() == View.GONE) {
                mClearSearchEditIv.setVisibility(View.VISIBLE);
            }
        }

        LogUtils.d("new text= " + str);
        // Fires only when the trimmed length has moved by at least mRepeatLength since the last
        // report. With the default of 1, typing "a" and then "ab" reports both, but replacing "a"
        // with "b" keeps the length at 1 and reports nothing. With 3, going from empty to "ab"
        // stays silent and "abc" reports.
        if (Math.abs(str.length() - mLastLength) >= mRepeatLength) {
            if (mSearchCallback != null) {
                // mLastLength only advances when a callback is set, so without one the baseline
                // stays where it was.
                mLastLength = str.length();
                mSearchCallback.inputTextOnChange(str);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // This uses the untrimmed length while onTextChanged trims, so a box holding only
            // spaces shows the icon on focus.
            if (mSearchEdit.getText().length() > 0) {
                mClearSearchEditIv.setVisibility(View.VISIBLE);
            }
        } else {
            mClearSearchEditIv.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.clear_search_edit_iv)
    void setClearSearchEditIvOnClick(){
        // Clearing goes through onTextChanged, which hides the icon and reports the empty string
        // when the drop from the last reported length reaches mRepeatLength.
        mSearchEdit.setText("");
        mSearchEdit.requestFocus();
        SoftKeyboardUtils.showDelay(mSearchEdit, getContext());
    }

    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        mSearchEdit.setAdapter(adapter);
    }

    public void setDropDownAnchor(int id) {
        mSearchEdit.setDropDownAnchor(id);
    }

    public void setDropDownWidth(int width) {
        mSearchEdit.setDropDownWidth(width);
    }

    /**
     * mLastLength is not reset, so the new step is measured from the last reported length.
     */
    public void setRepeatLength(int repeatLength) {
        this.mRepeatLength = repeatLength;
    }

    public void setSearchCallback(SearchViewCallback searchCallback) {
        this.mSearchCallback = searchCallback;
    }
}
