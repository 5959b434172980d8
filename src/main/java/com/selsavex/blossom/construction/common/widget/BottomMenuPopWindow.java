/*
 * Shows a full-width, wrap-height popup with a two-column grid holding two fixed menu entries.
 * Tapping an entry passes its position to the registered callback and dismisses the popup. The
 * popup is its own dismiss listener and forwards every dismissal to the callback's onDissmiss. A
 * tap therefore yields onItemClick followed by onDissmiss, and any other dismissal yields only
 * onDissmiss.
 */
package com.selsavex.blossom.construction.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.adapter.BottomMenuAdapter;
import com.selsavex.blossom.construction.common.util.DensityUtils;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;

public class BottomMenuPopWindow extends PopupWindow
		implements PopupWindow.OnDismissListener {

	/**
	 * The arrow view from the inflated layout, whose right margin setArrowMarginRight adjusts.
	 */
	private View mArrow;

	/**
	 * May be null, in which case taps and dismissals only close the popup.
	 */
	private BottomMenuPopCallback mCallback;

	public BottomMenuPopWindow(Context context) {
		View mContentView = LayoutInflater.from(context)
				.inflate(R.layout.bottom_menu_popup_window,null);
		mArrow = mContentView.findViewById(R.id.arrow);
		FixGridView gridView = (FixGridView) mContentView.findViewById(R.id.menuGridView);
		gridView.setNumColumns(2);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				if(mCallback!=null){
					mCallback.onItemClick(position);
				}
				dismiss();
			}
		});

		// Names and icons pair up by index, so both arrays must keep the same order and length.
		String[] mMenuNameArray = new String[]{"上报客户","创建通知"};
		int[] mMenuIconArray = new int[]{R.drawable.qishang,R.drawable.tongzhi};
		BottomMenuAdapter menuAdapter = new BottomMenuAdapter(context,mMenuNameArray,mMenuIconArray);
		gridView.setAdapter(menuAdapter);

		this.setFocusable(true);
		this.setOnDismissListener(this);
		setAnimationStyle(R.style.bottom_pop_menu_anim_style);
		this.setContentView(mContentView);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	@Override
	public void onDismiss() {
		if(mCallback!=null){
			mCallback.onDissmiss();
		}
	}

	public void setCallback(BottomMenuPopCallback callback) {
		this.mCallback = callback;
	}

	public void setArrowMarginRight(int x) {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)mArrow.getLayoutParams();
		// Places the arrow 10 dp to the left of x by editing the existing LinearLayout params
		// object in place, without calling requestLayout.
		layoutParams.rightMargin = x - DensityUtils.dip2px(10);
	}

	public interface BottomMenuPopCallback{
		void onDissmiss();

		void onItemClick(int pos);
	}
}
