/*
 * Shows the splash screen with the logo and a version label, asks the server whether an update is
 * needed, and after 2000 ms opens MainActivity or LoginActivity based on the stored "is_login"
 * flag. The delayed runnable and verCheckHandler share handler. An auto-update reply removes the
 * pending runnable and opens UpdateActivity instead, which only takes effect if the reply arrives
 * before the delay ends. A failed check, or one that asks for no update, leaves the timed
 * navigation in place.
 */
package com.selsavex.blossom.construction.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.BaseActivity;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.Utils;
import com.selsavex.blossom.construction.reconsitution.WeakRefenceRunnable;
import com.selsavex.blossom.construction.reconsitution.ui.activity.main.MainActivity;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.UpdateInfoBean;

/**
 * 启动界面 首先显示一个启动界面，完成后跳入到主界面或登录界面
 */
public class SplashActivity extends BaseActivity {

    {
        // Runs during construction, so TAG is set before onCreate.
        TAG = "SplashActivity";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        TextView verText = (TextView) findViewById(R.id.version_tv);
        ImageView imageView = (ImageView) findViewById(R.id.iv_logo);
        imageView.setImageResource(R.drawable.logo_jia);
        ((TextView) findViewById(R.id.tv_logo)).setText(R.string.title_zxpt_construction_manage);
        // 版本名称
        verText.setText("V" + Utils.getVersionName(this) + "_prod_zxpt");
        // 先去版本更新
        getVersion();
        // The version request is sent before the 2000 ms timer starts, so its reply can cancel the
        // timer if it arrives in time.
        initData();
    }

    private void initData() {
        handler.postDelayed(runnable, 2000);
    }

    protected Handler handler = new Handler();
    /**
     * run receives the activity, or null, and skips navigation when it is null or already
     * finishing.
     */
    private WeakRefenceRunnable<SplashActivity> runnable = new WeakRefenceRunnable<SplashActivity>(this) {
        @Override
        public void run(SplashActivity splashActivity) {
            if (splashActivity == null || splashActivity.isFinishing()) {
                return;
            }

            // Login state comes from the private "UserInfo" preferences; a missing flag counts as
            // not logged in.
            SharedPreferences preferences = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
            boolean islogin = preferences.getBoolean("is_login", false);
            Intent intent;
            if (islogin) {
                intent = new Intent(getApplicationContext(), MainActivity.class);
            } else {
                intent = new Intent(getApplicationContext(), LoginActivity.class);
            }
            // Any "intent.extra.NOTIFY_MSG" payload this activity was started with is passed on,
            // or null if there is none.
            intent.putExtra("intent.extra.NOTIFY_MSG", getIntent().getSerializableExtra("intent.extra.NOTIFY_MSG"));
            splashActivity.startActivity(intent);
            splashActivity.finish();
        }
    };

    /**
     * 版本检查
     */
    UI_Handler<JsonResponse> verCheckHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onResponse(JsonResponse token) {

            if (token.isSuccess()) {
                UpdateInfoBean data = (UpdateInfoBean) token.jsonBean;
                // Only an auto-update reply cancels navigation; other replies let the timer open
                // the next screen.
                if (data != null && data.is_auto_update()) {
                    if (runnable != null && handler != null) {
                        handler.removeCallbacks(runnable);
                    }
                    // Starting an activity from the application context requires
                    // FLAG_ACTIVITY_NEW_TASK. The splash itself is not finished here.
                    Intent updateIntent = new Intent(ConstructApp.getInstance(), UpdateActivity.class);
                    updateIntent.putExtra("update_info", data);
                    updateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ConstructApp.getInstance().startActivity(updateIntent);
                }
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
        }
    };

    private void getVersion() {
        try {
            RpcFramework.produce(ServiceApi.class, new JsonHandler(UpdateInfoBean.class), verCheckHandler)
                    .getVersionCheck(Utils.getVersionCode(this) + "", "Android", Utils.getVersionName(this));
        } catch (Exception e) {
            // Failures are printed and reported to StatisticsManager, and the splash still moves
            // on when its timer fires.
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
        }
    }
}
