/*
 * Shows a full-width popup with a three-column grid that starts with five fixed entries. Each
 * showAtLocation first sends an asynchronous request about the current project. If the popup is
 * still showing when the reply arrives, the handler rebuilds the menu from the returned status,
 * adding a sixth entry for some statuses. The status is stored in mSixModel and sent with every
 * tap, so the callback can tell which sixth entry it was. Taps and dismissals reach the callback
 * as in the two-item menu.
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

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.adapter.BottomMenuAdapter;
import com.selsavex.blossom.construction.common.util.DensityUtils;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.ResponseBean;

public class BottomProjectMenuPopWindow extends PopupWindow
		implements PopupWindow.OnDismissListener {

	private View mArrow;

	private BottomMenuPopCallback mCallback;
	private String[] mMenuNameArray;
	private BottomMenuAdapter mMenuAdapter;
	private int[] mMenuIconArray;
	/**
	 * The last status from a successful reply. It stays 0 until such a reply arrives, and it
	 * carries over between shows, because nothing resets it when the popup closes.
	 */
	private int mSixModel = 0;

	public BottomProjectMenuPopWindow(Context context) {
		View mContentView = LayoutInflater.from(context)
				.inflate(R.layout.bottom_menu_popup_window,null);
		mArrow = mContentView.findViewById(R.id.arrow);
		FixGridView gridView = (FixGridView) mContentView.findViewById(R.id.menuGridView);
		gridView.setNumColumns(3);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				if(mCallback!=null){
					mCallback.onItemClick(position,mSixModel);
				}
				dismiss();
			}
		});

		// The five-entry default. Names and icons are matched by index, so both arrays need the
		// same order and length.
		mMenuNameArray = new String[]{"收货清点","创建通知","申请补货","图纸审核","测量安装"};
		mMenuIconArray = new int[]{R.drawable.material_receiving,
				R.drawable.tongzhi,R.drawable.buhuo,
				R.drawable.drawing_review, R.drawable.install_ico};
		mMenuAdapter = new BottomMenuAdapter(context,mMenuNameArray,mMenuIconArray);
		gridView.setAdapter(mMenuAdapter);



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
		layoutParams.rightMargin = x - DensityUtils.dip2px(10);
	}

	public interface BottomMenuPopCallback{
		void onDissmiss();

		void onItemClick(int pos,int sixModel);
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		// The request goes out before the window is shown. Its reply is processed only if the
		// popup is still open when it arrives.
		requestServer();
		super.showAtLocation(parent, gravity, x, y);
	}

	//询问客户是否支持工程收款
	public void requestServer() {
		// Any exception while building or sending the request, for example from the
		// current-project lookup chain, is printed and swallowed, so the menu keeps its current
		// entries.
		try {
			RpcFramework.produce(ServiceApi.class, new JsonHandler(ResponseBean.class), isSupportTakeFundHandler).isSupportTakeFund(ConstructApp.getInstance().getCurrProjectInfo().getProject_id());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	UI_Handler<JsonResponse> isSupportTakeFundHandler = new UI_Handler<JsonResponse>() {
		@Override
		public void onResponse(JsonResponse testResponse) {
			ResponseBean json = (ResponseBean) testResponse.jsonBean;
			// Replies that arrive after the popup has been dismissed are dropped, so they do not
			// change the menu.
			if(!isShowing()){
				return;
			}
			boolean showFundMenu = false;
			if (testResponse.isSuccess() && json != null) {
				// Status 0 restores the five entries. Statuses 2 and 5 add a sixth entry with
				// create_receipt_icon, and 1 and 3 add one with take_fund_ico. Any other status
				// updates mSixModel but leaves the menu unchanged.
				mSixModel = json.getStatus();
				// 根据状态追加第六个菜单项
				switch (mSixModel){
					// Refreshes the adapter here because showFundMenu stays false, which skips the
					// shared refresh below. This removes a sixth entry left from an earlier show.
					case 0:
						showFundMenu = false;
						mMenuNameArray = new String[]{"收货清点","创建通知","申请补货","图纸审核","测量安装"};
						mMenuIconArray = new int[]{R.drawable.material_receiving,
								R.drawable.tongzhi,R.drawable.buhuo,
								R.drawable.drawing_review, R.drawable.install_ico};
						mMenuAdapter.setData(mMenuNameArray,mMenuIconArray);
						mMenuAdapter.notifyDataSetChanged();
						break;
					case 2:
					case 5:
						showFundMenu = true;
						mMenuNameArray = new String[]{"收货清点","创建通知","申请补货","图纸审核","测量安装","工程开单"};
						mMenuIconArray = new int[]{R.drawable.material_receiving,
								R.drawable.tongzhi,R.drawable.buhuo,
								R.drawable.drawing_review, R.drawable.install_ico,R.drawable.create_receipt_icon};
						break;
					case 1:
					case 3:
						showFundMenu = true;
						mMenuNameArray = new String[]{"收货清点","创建通知","申请补货","图纸审核","测量安装","工程收款"};
						mMenuIconArray = new int[]{R.drawable.material_receiving,
								R.drawable.tongzhi,R.drawable.buhuo,
								R.drawable.drawing_review, R.drawable.install_ico,R.drawable.take_fund_ico};
						break;
				}

			}
			// Only the six-entry cases reach this refresh.
			if(showFundMenu){
				mMenuAdapter.setData(mMenuNameArray,mMenuIconArray);
				mMenuAdapter.notifyDataSetChanged();
			}
		}

		// Failures are ignored, so the menu keeps whatever entries an earlier reply left.
		@Override
		public void onErrorResponse(VolleyError volleyError) {
		}
	};
}
