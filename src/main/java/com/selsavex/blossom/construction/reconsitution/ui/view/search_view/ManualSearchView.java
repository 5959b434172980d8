/*
 * Search box that runs a search only on an explicit action: a tap on the search button or a pick
 * from the suggestion list sends the trimmed text to a SearchViewCallback<String>. Every text
 * change is also passed on through inputTextOnChange. init inflates and binds the layout and
 * registers this view as the text and focus listener. The caller swaps suggestions in through
 * refreshAdapter.
 */
package com.selsavex.blossom.construction.reconsitution.ui.view.search_view;

import android.content.Context;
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
import com.selsavex.blossom.construction.reconsitution.utils.android.SoftKeyboardUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ViewInjectionUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;

/**
 * 需要点击搜索按钮
 *
 */

public class ManualSearchView extends RelativeLayout implements TextWatcher, View.OnFocusChangeListener {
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
    SearchViewCallback<String> mSearchViewCallback;

    public ManualSearchView(Context context) {
        super(context);
        init();
    }

    public ManualSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ManualSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ManualSearchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Built only for its effect on this view; it has to run before the binding because the
        // bound ids come from this layout.
        new ViewHolder(getContext(), this, R.layout.view_manual_search, true, 0);
        ViewInjectionUtils.bind(this);
        mSearchEdit.setDropDownBackgroundResource(R.drawable.spinnerback);
        mSearchEdit.addTextChangedListener(this);
        mSearchEdit.setOnFocusChangeListener(this);
        mSearchEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SoftKeyboardUtils.hideKeyboard(getContext(), mSearchEdit);
                // AutoCompleteTextView writes the chosen suggestion's text into the box before
                // calling this listener, so the search reads the picked text rather than what was
                // typed.
                searchBtnOnClick();
            }
        });
    }

    @OnClick(R.id.search_btn)
    void searchBtnOnClick() {
        String str = mSearchEdit.getText().toString().trim();
        // After trimming, input that this check treats as empty only shows a hint toast, so the
        // callback never receives it.
        if (CheckUtils.checkStrHasEmpty(str)) {
            ToastUtils.show(R.string.input_keyword_hint);
            return;
        }
        if (mSearchViewCallback != null) {
            mSearchViewCallback.searchBtnOnClick(str);
        }
    }

    /**
     * Takes the same bound as AutoCompleteTextView.setAdapter: a list adapter that can also
     * filter.
     */
    public <T extends ListAdapter & Filterable> void refreshAdapter(T adapter) {
        mSearchEdit.setAdapter(adapter);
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
        // There is no length step here: each change, clearing included, reports the trimmed text.
        if (mSearchViewCallback != null) {
            mSearchViewCallback.inputTextOnChange(str);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // The icon appears on focus only when the box has text; leaving the box always hides
            // it.
            if (mSearchEdit.getText().length() > 0) {
                mClearSearchEditIv.setVisibility(View.VISIBLE);
            }
        } else {
            mClearSearchEditIv.setVisibility(View.GONE);
        }
    }
}
