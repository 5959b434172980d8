// Stand-in for the Getui push SDK's PushManager: no push server; initialize() gives the device a
// client id (kept across starts) and hands it to the app's receiver as the SDK does, in a
// broadcast "com.igexin.sdk.action.<PUSH_APPID meta-data>" whose extras hold action 10002 and
// "clientid".
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.UUID;

public class PushManager {

    private static final int GET_CLIENTID = 10002;
    private static final String PREFS = "getui_push";
    private static final String KEY_CLIENT_ID = "clientid";

    private static PushManager instance;

    private PushManager() {
    }

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public void initialize(Context context) {
        Context app = context.getApplicationContext();
        String cid = clientId(app);

        Bundle extras = new Bundle();
        extras.putInt("action", GET_CLIENTID);
        extras.putString("clientid", cid);
        Intent intent = new Intent("com.igexin.sdk.action." + appId(app));
        intent.setPackage(app.getPackageName());
        intent.putExtras(extras);
        app.sendBroadcast(intent);
    }

    /**
     * The device's client id: made once, then read back from the preferences.
     */
    private static String clientId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String clientId = prefs.getString(KEY_CLIENT_ID, null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_CLIENT_ID, clientId).apply();
        }
        return clientId;
    }

    private static String appId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("PUSH_APPID") != null) {
                return String.valueOf(info.metaData.get("PUSH_APPID"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
