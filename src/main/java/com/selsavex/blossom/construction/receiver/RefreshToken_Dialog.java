/*
 * Shows a loading layout while it requests a new access token, then either closes or hands off to
 * TokenHit_Dialog. onCreate calls refreshToken, which builds an Oauth2APIService proxy through
 * RpcFramework. The proxy uses a JsonHandler that parses AccessTokenBean and sends results to
 * uiHandler. A successful response stores the new token in ConstructApp and finishes. Error
 * responses, unsuccessful responses and exceptions thrown while starting the call all go through
 * msgHit, which opens TokenHit_Dialog and finishes this activity.
 */
package com.selsavex.blossom.construction.receiver;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.BaseActivity;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.service_api.Oauth2APIService;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.AccessTokenBean;

public class RefreshToken_Dialog extends BaseActivity {
	TextView msg ;
	UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {
		@Override
		public void onErrorResponse(VolleyError error) {
			msgHit("错误信息", "获取访问数据令牌失败，请及时与管理员联系！");
		}
		
		@Override
		public void onResponse(JsonResponse response) {
			// A response arriving after the activity began finishing is dropped, and no token is
			// stored.
			if ( isFinishing()){
				return;
			}
			if(response.isSuccess()){
				// The cast relies on the JsonHandler having been built for AccessTokenBean.
				AccessTokenBean bean = (AccessTokenBean)response.jsonBean;
				ConstructApp.getInstance().setAccessToken(bean.getAccess_token());
				finish();
			}else{
				msgHit("错误信息", "无法解析服务器返回数据，请及时与管理员联系！");
			}
		}
	};
	/**
	 * No NEW_TASK flag is needed here because an Activity context starts the dialog.
	 */
	private void msgHit(String title, String message){
		Intent i  = new Intent(this,TokenHit_Dialog.class);
		i.putExtra("title", title);
		i.putExtra("msg", message);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(i);
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_refresh_token__dialog);
		msg =(TextView) findViewById(R.id.id_dialog_loading_msg);
		refreshToken();
	}
	
	
	
	public void refreshToken() {
		// This only catches exceptions thrown while building or invoking the proxy; failures after
		// that arrive through onErrorResponse.
		try {
			RpcFramework.produce(Oauth2APIService.class, new JsonHandler(AccessTokenBean.class), uiHandler)
					.refreshToken(ConstructApp.getInstance().getAccessToken(), ConstructApp.getInstance().getAuthorization_code());
		} catch (Exception e) {
			e.printStackTrace();
			msgHit("异常信息", "程序异常崩溃，请及时与管理员联系");
		}
		
	}
	
}
