package com.selsavex.blossom.construction.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.utils.android.DensityUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ViewInjectionUtils;

/**
 * 消息中心内容
 */
public class CenterMsgItemView extends LinearLayout {

	@BindView(R.id.iv_icon)
	ImageView mIvIcon;
	@BindView(R.id.tv_title)
	TextView mTvTitle;
	@BindView(R.id.tv_content)
	TextView mTvContent;
	@BindView(R.id.tv_count)
	TextView mTvCount;
	@BindView(R.id.tv_date)
	TextView mTvDate;

	public CenterMsgItemView(Context context) {
		super(context);
		init(context);
	}

	public CenterMsgItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CenterMsgItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.item_msg_center, this);
		ViewInjectionUtils.bind(this, this);
		setOrientation(VERTICAL);
		setPadding(0, DensityUtils.dip2px(5),0,DensityUtils.dip2px(5));
		setBackgroundResource(R.color.white);
		setTvCount(0);
	}

	public void setIconResource(int resId){
		mIvIcon.setBackgroundResource(resId);
	}

	public void setTvTitle(String text){
		mTvTitle.setText(text);
	}

	public void setTvContent(String text){
		mTvContent.setText(text);
	}

	public void setTvDate(String text){
		mTvDate.setText(text);
	}

	public void setTvCount(int count){
		if (count>0){
			mTvCount.setText(String.valueOf(count));
			mTvCount.setVisibility(VISIBLE);
		}else {
			mTvCount.setVisibility(GONE);
		}
	}

	public int getCount(){
		return Integer.parseInt(mTvCount.getText().toString());
	}

	public void subtract(){
		mTvCount.setText(String.valueOf(getCount()-1));
	}
}
