/*
 * Shows a warning whose title and message come from the intent extras "title" and "msg". Pressing
 * the sure button logs the user out: it unbinds the Getui user and clears the RongCloud
 * preferences and the "UserInfo" preferences. It then opens LoginActivity in a fresh task through
 * nextActivity.
 */
package com.selsavex.blossom.construction.receiver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selsavex.blossom.construction.BaseActivity;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.activity.LoginActivity;
import com.selsavex.blossom.construction.manager.share_preference.RongCloudSharePreference;
import com.selsavex.blossom.construction.reconsitution.manager.getui.GetuiManager;

/**
 * 警告提示信息框
 */
public class TokenHit_Dialog extends BaseActivity implements View.OnClickListener {
	
	
	TextView txt_title;
	TextView txt_msg;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_token_hit__dialog);
		txt_title = (TextView) findViewById(R.id.txt_title);
		txt_msg = (TextView) findViewById(R.id.txt_msg);
		
		Intent intent = getIntent();
		// A missing extra gives null, which TextView shows as empty text.
		txt_title.setText(intent.getStringExtra("title"));
		txt_msg.setText(intent.getStringExtra("msg"));
		
		findViewById(R.id.sure).setOnClickListener(this);
		
	}
	
	@Override
	public void onClick(View v) {
		/*注销个推*/
		GetuiManager.getInstance().unbindUser();
		/*清除融云数据*/
		RongCloudSharePreference.getsInstance().clear();
		this.getSharedPreferences("UserInfo", MODE_PRIVATE).edit().clear()
				.apply();
		
		getSharedPreferences("UserInfo", MODE_PRIVATE).edit()
				.clear()
				.apply();
		
		Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
		// CLEAR_TASK with NEW_TASK removes every existing activity, so pressing back after login
		// cannot return to the screens from the expired session.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
		nextActivity(intent,1500);
		
	}
}
