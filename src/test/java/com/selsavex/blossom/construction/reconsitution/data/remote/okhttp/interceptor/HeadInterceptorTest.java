/*
 * Checks that HeadInterceptor adds a timestamp header and a client-signature header computed over
 * the URL without scheme or query, the method, the body and that timestamp. A second interceptor
 * captures the outgoing request and answers with a canned 200 JSON response, so nothing reaches
 * the network. The expected signature is rebuilt with HeadInterceptor.signature, and that method's
 * output for one fixed input is also pinned.
 */
package com.selsavex.blossom.construction.reconsitution.data.remote.okhttp.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeadInterceptorTest {

    /**
     * Set by the capturing interceptor during execute and read only after execute returns.
     */
    private Request sent;

    @Test
    public void signsUrlWithoutQueryMethodBodyAndTimestamp() throws IOException {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeadInterceptor())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) {
                        sent = chain.request();
                        return new Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                                .body(ResponseBody.create(MediaType.parse("application/json"), "{}")).build();
                    }
                }).build();
        Request request = new Request.Builder().url("https://construction.example/api/login?x=1")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"a\":1}")).build();
        client.newCall(request).execute();

        // Read back from the request, since the value HeadInterceptor chose cannot be known in
        // advance.
        String timestamp = sent.header("timestamp");
        assertNotNull(timestamp);
        String expected = HeadInterceptor.signature("url=construction.example/api/login&method=POST&body={\"a\":1}&timestamp="
                + timestamp, "YOUR_CLIENT_SECRET");
        assertEquals(expected, sent.header("client-signature"));
        // HMAC-SHA256 of "data" under "key", RFC 4231 style check of the hex encoding
        assertEquals("5031fe3d989c6d1537a013fa6e739da23463fdaec3b70137d828e36ace221bd0",
                HeadInterceptor.signature("data", "key"));
    }
}
