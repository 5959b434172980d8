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

    private static final int THUMB_SIZE = 150;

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
     * JPEG bytes of the bitmap scaled to a THUMB_SIZE square, as WeChat takes thumbnails of at most
     * 64 KB; with needRecycle the bitmap is recycled afterwards.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true).compress(Bitmap.CompressFormat.JPEG, 85, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
