/*
 * Lets an adapter pick a layout and view type for each item.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view;

public interface MultiItemTypeSupport<T>
{
	int getLayoutId(int position, T t);

	int getViewTypeCount();

	int getItemViewType(int postion ,T t);
}
