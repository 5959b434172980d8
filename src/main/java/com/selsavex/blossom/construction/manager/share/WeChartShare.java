package com.selsavex.blossom.construction.manager.share;

import android.graphics.Bitmap;

import com.selsavex.blossom.construction.BuildConfig;
import com.selsavex.blossom.construction.ConstructApp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares a web page to WeChat through the WeChat open SDK, as a web-page message with its
 * thumbnail. WeChat answers at the flavour's wxapi.WXEntryActivity.
 */
public class WeChartShare {

    private static WeChartShare sInstance;

    private IWXAPI mApi;

    private WeChartShare() {
    }

    public static synchronized WeChartShare getInstance() {
        if (sInstance == null) {
            sInstance = new WeChartShare();
        }
        return sInstance;
    }

    /**
     * Registers the app with WeChat; must run before shareWeb.
     */
    public void init() {
        mApi = WXAPIFactory.createWXAPI(ConstructApp.getInstance().getApplicationContext(), BuildConfig.WECHAT_APP_ID);
        mApi.registerApp(BuildConfig.WECHAT_APP_ID);
    }

    public void shareWeb(String title, String description, byte[] thumb, String url) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        msg.thumbData = thumb;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        mApi.sendReq(req);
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
