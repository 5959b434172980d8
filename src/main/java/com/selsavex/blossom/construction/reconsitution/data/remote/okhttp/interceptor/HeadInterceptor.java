/*
 * Signs every outgoing request before it is sent. The URL is cut down to host and path, and the
 * body is read as UTF-8 text. These are joined with the upper-cased method and a millisecond
 * timestamp into one string. That string is HMAC-SHA256 hashed into hex, and the request proceeds
 * with "timestamp" and "client-signature" headers added.
 */
package com.selsavex.blossom.construction.reconsitution.data.remote.okhttp.interceptor;

import android.text.TextUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class HeadInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().url().toString();
        //去掉get参数
        if (url.indexOf("?") > 0) {
            url = url.substring(0, url.indexOf("?"));
        }
        //去掉安全协议
        url = url.replace("http://", "");
        url = url.replace("https://", "");
        String bodyStr = "";
        if (request.body() != null) {
            // A body that cannot be read signs as the empty string.
            bodyStr = getBodyString(request.body());
        }
        // The same timestamp goes into both the signed string and the header, so the receiver can
        // rebuild the string.
        String timestamp = String.valueOf(System.currentTimeMillis());
        // For example: "url=h/p&method=POST&body={}&timestamp=123".
        String signStr = "url=" + url + "&method=" + request.method().toUpperCase() + "&body=" + bodyStr + "&timestamp=" + timestamp;
        String sign = signature(signStr, "YOUR_CLIENT_SECRET");
        Request.Builder requestBuilder = chain.request().newBuilder();
        requestBuilder.addHeader("timestamp", timestamp);
        // A null signature means the HMAC failed, and the request is sent with only the timestamp
        // header.
        if (!TextUtils.isEmpty(sign)) {
            requestBuilder.addHeader("client-signature", sign);
        }
        Request build = requestBuilder.build();
        return chain.proceed(build);
    }

    /**
     * Copies the body into an in-memory okio Buffer and decodes it as UTF-8, returning "" on
     * IOException.
     */
    private String getBodyString(RequestBody body) {
        try {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            Charset charset = UTF8;
            return buffer.readString(charset);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    private static final Charset UTF8 = Charset.forName("UTF-8");


    /**
     * Returns the lowercase hex HMAC-SHA256 of data under key (64 characters for the 32-byte
     * digest), or null if computing it threw.
     */
    public static String signature(String data, String key) {
        // RFC 2104 HMAC implementation for javax.crypto.Mac
        // Compute the HMAC on input data bytes
        Mac mac;
        byte[] rawHmac = null;
        try {
            mac = Mac.getInstance("HmacSHA256");
            SecretKeySpec secret = new SecretKeySpec(key.getBytes("utf-8"), "HmacSHA256");
            mac.init(secret);
            rawHmac = mac.doFinal(data.getBytes("utf-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (rawHmac == null || rawHmac.length == 0) {
            return null;
        }

        StringBuilder sb = new StringBuilder(rawHmac.length * 2);
        for (byte b : rawHmac) {
            // Masks to 0–255 and pads values below 16, so byte 0x0A becomes "0a" and every byte
            // gives two characters.
            int i = b & 0xFF;
            if (i < 0x10)
                sb.append('0');
            sb.append(Integer.toHexString(i));
        }
        return sb.toString();
    }
}
