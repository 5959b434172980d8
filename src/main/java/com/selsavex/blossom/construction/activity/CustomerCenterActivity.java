/*
 * Shows the signed-in user's profile and handles the profile screen's actions. onCreate fills the
 * views from the user cached in ConstructApp, then requests fresh data. On success the fresh data
 * replaces the cache and redraws the views. Clicks post an EventBus event, open the password
 * change screen, or log out. Logout posts a request, and on success, on failure or on a network
 * error, clearInfo wipes local session data and restarts at LoginActivity.
 */
package com.selsavex.blossom.construction.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.BaseActivity;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.ImageUtil;
import com.selsavex.blossom.construction.common.util.ToastUtil;
import com.selsavex.blossom.construction.common.widget.TitleBarLayout;
import com.selsavex.blossom.construction.manager.share_preference.RongCloudSharePreference;
import com.selsavex.blossom.construction.reconsitution.manager.getui.GetuiManager;
import com.selsavex.blossom.construction.service_api.Oauth2APIService;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.CommonResBean;
import com.selsavex.blossom.modle.imple.CustomerBean;

import org.greenrobot.eventbus.EventBus;

public class CustomerCenterActivity extends BaseActivity implements  View.OnClickListener{

  private ImageView header_iv;
  private TextView name;
  private TextView department;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_customer_center);
    mTitleLayout = (TitleBarLayout) findViewById(R.id.titlebarLayout);
    mTitleLayout.setTitle("个人中心");
    mTitleLayout.setBackClickListener(new ImageView.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    header_iv = (ImageView)findViewById(R.id.header_iv);
    name = (TextView)findViewById(R.id.name);
    department = (TextView)findViewById(R.id.department);

    CustomerBean bean = ConstructApp.getInstance().getUserInfo();
    // The cached user may be null before any load. The views then stay empty until
    // getCustomerCenter answers.
    if(bean != null) setViewInfo(bean);

    getCustomerCenter();
  }

  private void setViewInfo(CustomerBean bean){
    ImageUtil.displayUserIcon(this,bean.getPortrait_url(),header_iv);
    name.setText(bean.getName());
    // Example: department "D" and role "R" show as "D·R".
    department.setText(bean.getDepartment()+"·"+bean.getRole());
    // The sex value must match these strings exactly. Any other value clears the icon, which
    // removes one set earlier from the cached bean.
    if("男".equals(bean.getSex())){
      Drawable drawable = getResources().getDrawable(R.drawable.m);
      // setCompoundDrawables draws nothing unless bounds are set, so bounds are set to the
      // drawable's minimum size.
      drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
      name.setCompoundDrawables(null,null,drawable,null);
    }else if("女".equals(bean.getSex())){
      Drawable drawable = getResources().getDrawable(R.drawable.w);
      drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
      name.setCompoundDrawables(null,null,drawable,null);
    }else{
      name.setCompoundDrawables(null,null,null,null);
    }
  }

  UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>(){
    @Override
    public void onErrorResponse(VolleyError error) {
      error.printStackTrace();
      ToastUtil.showToast(getApplicationContext(),"加载个人信息失败");
    }
    @Override public void onResponse(JsonResponse response) {
      // Ignores a late response once the activity is finishing, so views and cache aren't touched.
      if (isFinishing()) return;
      if (response.isSuccess()) {
        CustomerBean bean = (CustomerBean) response.jsonBean;
        ConstructApp.getInstance().setUserInfo(bean);
        setViewInfo(bean);
      } else {
        ToastUtil.showToast(getApplicationContext(),"加载个人信息失败");
      }
    }
  };

  public void getCustomerCenter() {
    try {
      RpcFramework.produce(ServiceApi.class, new JsonHandler(CustomerBean.class),
          uiHandler).getCustomerCenter();
    } catch (Exception e) {
      e.printStackTrace();
      StatisticsManager.getInstance().sendException(e);
    }
  }

  @Override public void onClick(View v) {
    switch (v.getId()){
      case R.id.project_manager:
        // Posts the integer -1001 on the default EventBus for a subscriber elsewhere, then closes
        // this screen.
        EventBus.getDefault().post(-1001);
        finish();
        break;
      case R.id.password_change_ll:
         startActivity(new Intent(this,ChangePasswordActivity.class));
        break;
      case R.id.logout:
        logout();
        break;
    }
  }


  /**
   * description：登出
   */
  public void logout() {
    try {
      RpcFramework.produce(Oauth2APIService.class, new JsonHandler(CommonResBean.class),
          postHandler).postLogout(ConstructApp.getInstance().getAccessToken(),
          ConstructApp.getInstance().getAuthorization_code());
      // The dialog is shown after the request is issued. If produce throws, no dialog appears and
      // clearInfo never runs.
      showProgress("正在退出...",false);
    } catch (Exception e) {
      e.printStackTrace();
      StatisticsManager.getInstance().sendException(e);
    }
  }

  UI_Handler<JsonResponse> postHandler = new UI_Handler<JsonResponse>() {
    @Override public void onErrorResponse(VolleyError error) {
      error.printStackTrace();
      closeProgress("强制退出",1500L);
      // Local data is cleared even when the server call fails, so the user is still logged out on
      // this device.
      clearInfo();
    }

    @Override public void onResponse(JsonResponse response) {
      if(response.isSuccess()){
        closeProgress("退出成功",1000L);
      }else{
        closeProgress("强制退出",1500L);
      }
      // Runs after both success and failure responses, so the outcome only changes the message.
      clearInfo();
    }
  };

  public void clearInfo(){
    GetuiManager.getInstance().unbindUser();
    RongCloudSharePreference.getsInstance().clear();
    // Clears the "UserInfo" preferences file with apply, which writes to disk asynchronously.
    SharedPreferences.Editor editor = getSharedPreferences("UserInfo", MODE_PRIVATE).edit();
    editor.clear().apply();
    editor = getSharedPreferences("UserInfo",MODE_PRIVATE).edit();
    editor.clear().apply();
    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
    // The login screen starts a fresh task and the old task is cleared, so Back cannot return to
    // signed-in screens.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    // The 1500 ms delay matches the longest closeProgress duration used by postHandler.
    nextActivity(intent,1500L);
  }

}
