/*
 * Application subclass that keeps one process-wide instance and caches the signed-in user, the
 * account, the current project, the stage list, the access token and the authorization code. Each
 * getter reads its value from SharedPreferences on first use, and each setter writes the value
 * back and updates the cache. onCreate records the instance, loads device info and sets up the RPC
 * layer with headers sent on every request, including the stored access token, then loads the user
 * into the cache. setAccessToken replaces the token header, so later requests carry the new value.
 */
package com.selsavex.blossom.construction;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.alibaba.fastjson.JSON;
import com.android.volley.rpc.RpcFramework;
import com.bumptech.glide.request.target.ViewTarget;
import com.selsavex.blossom.construction.common.util.DeviceInfoUtil;
import com.selsavex.blossom.construction.receiver.Error_Handler;
import com.selsavex.blossom.construction.reconsitution.BaseApplication;
import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.utils.android.DeviceUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.VersionUtils;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.selsavex.blossom.modle.imple.CustomerBean;
import com.selsavex.blossom.modle.imple.ProjectBean;
import com.selsavex.blossom.modle.imple.StageInfoBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class ConstructApp extends BaseApplication {
    static {
        // Adapters keep their items in the plain view tag of the images Glide loads into; Glide
        // takes its own tag key, once per process.
        ViewTarget.setTagId(R.id.glide_tag);
    }

    /**
     * Assigned in onCreate, so getInstance returns null before the application has been created.
     */
    private static ConstructApp mInstance;
    /**
     * Object caches stay null until a stored value is found, so each get repeats the preference
     * read while nothing is stored.
     */
    private ProjectBean currProjectInfo;
    private ArrayList<StageInfoBean> projectStageList;
    private String accessToken;
    private String authorization_code;
    private String userAccount;
    private CustomerBean userInfo;

    /**
     * 获取用户信息对象
     */
    public CustomerBean getUserInfo() {
        // Reads the JSON written by setUserInfo under the same file ("UserInfo") and key
        // ("suerinfo"); returns null when nothing was ever saved.
        if (null == userInfo) {
            SharedPreferences shp = getSharedPreferences("UserInfo",
                    Context.MODE_PRIVATE);
            String s = shp.getString("suerinfo", null);
            if (!TextUtils.isEmpty(s)) {
                userInfo = JSON.parseObject(s, CustomerBean.class);
            }
        }
        return userInfo;
    }

    /**
     * 设置用户信息
     */
    public void setUserInfo(CustomerBean customer) {
        SharedPreferences shp = getSharedPreferences("UserInfo",
                Context.MODE_PRIVATE);
        // apply() writes in the background, but the cache is set at once, so getUserInfo returns
        // the new object without re-reading.
        String s = JSON.toJSONString(customer);
        shp.edit().putString("suerinfo", s).apply();
        this.userInfo = customer;
    }

    /**
     * 获取用户账户信息
     */
    public String getUserAccount() {
        // An empty string counts as not loaded, and the default is "", so this returns "" rather
        // than null when no account is stored.
        if (TextUtils.isEmpty(userAccount)) {
            SharedPreferences sharedPreferences = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
            userAccount = sharedPreferences.getString("U_account", "");
        }
        return userAccount;
    }

    /**
     * 保存用户账户信息
     */
    public void setUserAccount(String userAccount) {
        SharedPreferences shp = getSharedPreferences("UserInfo",
                Context.MODE_PRIVATE);
        shp.edit().putString("U_account", userAccount).apply();
        this.userAccount = userAccount;
    }

    public static synchronized ConstructApp getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before initRpcFramework, which passes mInstance to DeviceInfoUtil.
        mInstance = this;

        MobclickAgent.openActivityDurationTrack(false);
        try {
            // A failure is printed and reported, and startup continues without stopping.
            DeviceInfoUtil.initDevcieInfo(this.getApplicationContext());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
        }
        // Sets up the request queue and its headers before any screen can send a request.
        initRpcFramework();
        getUserInfo();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }

    /**
     * 获取位置信息
     */
    public String getLatAndLongitude() {
        // Joins the last location from the inherited location manager as "latitude,longitude"; for
        // example, 31.2 and 121.5 give "31.2,121.5".
        GpsModel gps = mLocationManager.getLastLocation();
        return String.valueOf(gps.getLatitude() + "," + gps.getLongitude());
    }

    /**
     * 获取定位类型
     */
    public String getLocationType() {
        return mLocationManager.getLocationType();
    }

    /**
     * Turns logging off, creates the request queue, registers the error handler, then adds headers
     * that apply to every request, ending with the access token.
     */
    private void initRpcFramework() {
        try {
            DeviceInfoUtil.initDevcieInfo(mInstance);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        RpcFramework.LOG_DEBUG = false;
        RpcFramework.LOG_DEBUG_HEADER = false;
        RpcFramework.initRequestQueue(this.getApplicationContext());
        // A Handler created with no arguments binds to the calling thread's looper, which during
        // onCreate is the main thread.
        RpcFramework.register(new Error_Handler(this
                .getApplicationContext(), new Handler()));

        // the header values will be applied to all http-requests
        RpcFramework.addHeader("Accept", "application/json");
        RpcFramework.addHeader("jia-erp-api-version", "1.1.0");
        RpcFramework.addHeader("jia-erp-channel", "test");
        RpcFramework.addHeader("jia-erp-app-version", VersionUtils.getAppVersionName(this));

        RpcFramework.addHeader("jia-app-id", "com.selsavex.app.worksite.android");
        RpcFramework.addHeader("jia-oauth2-api-version", "1.1.0");//Oauth2
        RpcFramework.addHeader("device-id", DeviceUtils.getDeviceId("unknown"));
        RpcFramework.addHeader("platform", "Android");
        // At startup the field is still null, so the token comes from preferences; if none is
        // stored, the header is added with a null value until setAccessToken runs.
        String auth = this.accessToken;
        if (auth == null) {
            auth = getAccessToken();
        }
        RpcFramework.addHeader("jia-access-token", auth);
    }

    /**
     * 获取当前工地详情
     */
    public ProjectBean getCurrProjectInfo() {
        // Same lazy pattern as getUserInfo, using file and key "curr_project_info".
        if (null == currProjectInfo) {
            SharedPreferences shp = getSharedPreferences("curr_project_info",
                    Context.MODE_PRIVATE);
            String s = shp.getString("curr_project_info", null);
            if (!TextUtils.isEmpty(s)) {
                currProjectInfo = JSON.parseObject(s, ProjectBean.class);
            }
        }
        return currProjectInfo;
    }

    /**
     * 保存当前工地详情
     */
    public void setCurrProjectInfo(ProjectBean currProjectInfo) {
        SharedPreferences shp = getSharedPreferences("curr_project_info",
                Context.MODE_PRIVATE);
        String s = JSON.toJSONString(currProjectInfo);
        shp.edit().putString("curr_project_info", s).apply();
        this.currProjectInfo = currProjectInfo;
    }

    /**
     * 获取工地阶段列表
     */
    public ArrayList<StageInfoBean> getProjectStageList() {
        // The list is stored inside a StageInfoBean wrapper, so it is parsed as that wrapper and
        // its stages are taken out.
        if (null == projectStageList) {
            SharedPreferences shp = getSharedPreferences("project_state_list",
                    Context.MODE_PRIVATE);
            String s = shp.getString("project_state_list", null);
            if (!TextUtils.isEmpty(s)) {
                StageInfoBean data = JSON.parseObject(s, StageInfoBean.class);
                projectStageList = data.getStages();
            }
        }
        return projectStageList;
    }

    /**
     * 保存工地阶段列表
     */
    public void setProjectStageList(ArrayList<StageInfoBean> stateList) {
        // Wraps the list the same way getProjectStageList expects to unwrap it, so the two keep
        // the same JSON shape.
        StageInfoBean data = new StageInfoBean();
        data.setStages(stateList);
        SharedPreferences shp = getSharedPreferences("project_state_list",
                Context.MODE_PRIVATE);
        String s = JSON.toJSONString(data);
        shp.edit().putString("project_state_list", s).apply();
        this.projectStageList = stateList;
    }

    public String getAccessToken() {
        // An empty token is treated as missing and read again from the "access_token" key.
        if (TextUtils.isEmpty(accessToken)) {
            SharedPreferences shp = getSharedPreferences("UserInfo",
                    Context.MODE_PRIVATE);
            accessToken = shp.getString("access_token", null);
        }
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        SharedPreferences shp = getSharedPreferences("UserInfo",
                Context.MODE_PRIVATE);
        shp.edit().putString("access_token", accessToken).apply();
        // Runs after the field is set, so the header carries the new token on every later request.
        RpcFramework.addHeader("jia-access-token", this.accessToken);
    }

    public String getAuthorization_code() {
        // Empty counts as unloaded; the value is stored under "authorizationCode" in the same
        // "UserInfo" file.
        if (TextUtils.isEmpty(authorization_code)) {
            SharedPreferences shp = getSharedPreferences("UserInfo",
                    Context.MODE_PRIVATE);
            authorization_code = shp.getString("authorizationCode", null);
        }
        return authorization_code;
    }

    public void setAuthorization_code(String authorization_code) {
        SharedPreferences shp = getSharedPreferences("UserInfo",
                Context.MODE_PRIVATE);
        shp.edit().putString("authorizationCode", authorization_code)
                .apply();
        this.authorization_code = authorization_code;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before onCreate, so classes in them can be loaded
        // during startup.
        MultiDex.install(this);
    }

    /**
     * 回到桌面并退出应用
     */
    public void exit() {
        try {
            // Brings up the home screen, then ends the process with System.exit(0); any exception
            // is printed and reported.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            // The Application context is not an activity, so the home activity has to be started
            // in a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
        }
    }
}
