/*
 * Shows a full-screen, semi-transparent popup holding a grid of menu entries from
 * PopupGridAdapter. A tap on an entry passes that entry's adapter item to the listener given at
 * construction, and a tap on the surrounding layout dismisses the popup.
 */
package com.selsavex.blossom.construction.common.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.adapter.PopupGridAdapter;

/**
 * 原始的popwindow
 * */
@SuppressWarnings("deprecation")
public class MenuPopupWindowOld extends PopupWindow {
	private GridView mGridView;
	private PopupGridAdapter mAdapter;
	private Context mContext;
	/**
	 * May be null, in which case item taps are ignored.
	 */
	MenuPopuItemClickListener mItemClickListener;

	public MenuPopupWindowOld(Context context, MenuPopuItemClickListener listener) {
		super();
		mContext = context;
		mItemClickListener = listener;
		// 从布局文件中获取popupWindow的布局
		View view = LayoutInflater.from(context).inflate(R.layout.menu_popup_window, null);
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.menu_pop_layout);
		// The root layout fills the window, so this tap on the backdrop is what closes the popup.
		layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		mGridView = (GridView) view.findViewById(R.id.menuGridView);
		mAdapter = new PopupGridAdapter(mContext);
		mGridView.setAdapter(mAdapter);
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int pos, long id) {
				if (mItemClickListener != null) {
					// The adapter item at the tapped position is handed over as the int id, and
					// the popup stays open after the callback.
					mItemClickListener.onItemClick(mAdapter.getItem(pos));
				}
			}
		});
		this.setContentView(view);
		//设置弹出窗体的宽度
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高度
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的半透明背景
		this.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.half_transparent)));

		// 设置点击窗体外边窗口消失
		this.setOutsideTouchable(true);
		// 设置弹出窗体可获取焦点
		this.setFocusable(true);
	}
	
	/**
	 * Receives the int item of the tapped grid entry.
	 */
	public interface MenuPopuItemClickListener {
		public void onItemClick(int id);
	}

}
