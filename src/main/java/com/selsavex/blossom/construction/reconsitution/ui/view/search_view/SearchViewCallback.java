package com.selsavex.blossom.construction.reconsitution.ui.view.search_view;

/**
 * SearchView 回调
 *
 */

public interface SearchViewCallback<T> {
    /**
     * 点击搜索按钮或选择条目时的回调
     *
     * @param data 选择的对象
     */
    void searchBtnOnClick(T data);

    /**
     * 输入框内输入的文本改变时回调
     */
    void inputTextOnChange(String str);
}
