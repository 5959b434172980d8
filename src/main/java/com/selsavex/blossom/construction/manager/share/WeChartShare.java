package com.selsavex.blossom.construction.manager.share;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;

import java.io.ByteArrayOutputStream;

/**
 * Shares a web page to WeChat. No WeChat SDK is in the build, so the page goes to the WeChat app
 * as a plain text share (title, description and link); the thumbnail is accepted for the SDK's
 * message form but a text share cannot carry it.
 */
public class WeChartShare {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private static WeChartShare sInstance;

    private Context mContext;

    private WeChartShare() {
    }

    public static synchronized WeChartShare getInstance() {
        if (sInstance == null) {
            sInstance = new WeChartShare();
        }
        return sInstance;
    }

    /**
     * Must run before shareWeb.
     */
    public void init() {
        mContext = ConstructApp.getInstance().getApplicationContext();
    }

    public void shareWeb(String title, String description, byte[] thumb, String url) {
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(title)) {
            text.append(title).append('\n');
        }
        if (!TextUtils.isEmpty(description)) {
            text.append(description).append('\n');
        }
        text.append(url);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        intent.setPackage(WECHAT_PACKAGE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("请先安装微信");
        }
    }

    /**
     * PNG bytes of the bitmap; with needRecycle the bitmap is recycled afterwards.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
