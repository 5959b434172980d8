/*
 * Checks three things the jobs rely on: the session token header on outgoing requests, how a
 * reply's status or a failure is turned into dialog callbacks, and the account saved in shared
 * preferences. The Answer interceptor is placed last in a client's chain. It records the request
 * it receives and returns a canned reply, or throws a set IOException, so no server is reached.
 * The run helper subscribes a dialog request and condenses the callbacks it received into one
 * space-joined string that each case compares. The @After method logs out, because the session
 * singleton lives on into later tests.
 */
package com.selsavex.blossom.construction.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selsavex.blossom.construction.AppTestCase;
import com.selsavex.blossom.construction.reconsitution.constants.SharedPreferenceKey;
import com.selsavex.blossom.construction.reconsitution.data.DataComponentHolder;
import com.selsavex.blossom.construction.reconsitution.data.manager.SharePreferenceManager;
import com.selsavex.blossom.construction.reconsitution.data.remote.QjZxerpRestApi;
import com.selsavex.blossom.construction.reconsitution.data.remote.okhttp.HttpClientFactory;
import com.selsavex.blossom.construction.reconsitution.manager.session.AccountMode;
import com.selsavex.blossom.construction.reconsitution.manager.session.SessionManager;
import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.main.me.UserInfoModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.pv_interface.rx.DialogReqCallback;
import com.selsavex.blossom.construction.reconsitution.pv_interface.rx.RequestSubscriber;
import com.selsavex.blossom.construction.reconsitution.pv_interface.rx.RequestType;
import com.selsavex.blossom.construction.reconsitution.ui.activity.login.LoginActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

/**
 * The rules the jobs rest on: the session token sent with requests, how a reply's status or a
 * failure reaches the screens, and the account kept in shared preferences.
 */
public class CoreRulesJobsTest extends AppTestCase {

    /** Answers every call at the end of the app's interceptor chain and keeps what was sent. */
    private static final class Answer implements Interceptor {
        /**
         * Overwritten on every call, so after several calls it holds only the latest request.
         */
        Request sent;
        /**
         * Tests change code, body and failure between calls, and the new values apply to the next
         * call on the same instance.
         */
        int code = 200;
        String body = "{}";
        IOException failure;

        @Override
        public Response intercept(Chain chain) throws IOException {
            sent = chain.request();
            // A set failure takes precedence over code and body, so once it is set, every later
            // call fails before any response is built.
            if (failure != null) {
                throw failure;
            }
            // OkHttp needs request, protocol, code and message to build a Response. The JSON media
            // type lets the converter parse the body.
            return new Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(code).message("answer")
                    .body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
        }
    }

    /** The session outlives the test in this JVM: leave none behind for the next one. */
    @After
    public void logOut() {
        SessionManager.getInstance().logout();
    }

    @Test
    public void loginTokenGoesWithLaterRequestsUntilLogout() throws Exception {
        LoginActivity activity = login("zhangwei", "Zw123456");
        // Logging in must have opened the main screen; otherwise the token read on the next line
        // would not come from a finished login.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        String token = SessionManager.getInstance().getAccountInfo().getQjOauthToken();

        Answer answer = new Answer();
        // The factory's client is extended rather than replaced, so Answer sees headers that the
        // client's own interceptors have already added.
        OkHttpClient client = HttpClientFactory.createOkHttpClient().newBuilder().addInterceptor(answer).build();
        Request userInfo = new Request.Builder().url(QjZxerpRestApi.Creator.API_HOST + "user/info").build();
        client.newCall(userInfo).execute();
        assertEquals(token, answer.sent.header("jia-access-token"));
        // the back end knows the caller by that token alone
        UserInfoModel info = DataComponentHolder.getDataComponent().getRemoteManager().getUserInfo().toBlocking().first();
        assertEquals("张伟", info.getName());

        // The same client and request are sent again after logout, so the header is evidently read
        // from the session at call time, not when the client is built.
        SessionManager.getInstance().logout();
        client.newCall(userInfo).execute();
        assertNull(answer.sent.header("jia-access-token"));
    }

    @Test
    public void replyStatusAndFailuresReachTheRightCallback() throws Exception {
        Answer answer = new Answer();
        // A bare client without the app's interceptors, so only the reply handling of the request
        // subscriber is exercised here.
        QjZxerpRestApi api = new Retrofit.Builder().baseUrl(QjZxerpRestApi.Creator.API_HOST)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(new OkHttpClient.Builder().addInterceptor(answer).build())
                .build().create(QjZxerpRestApi.class);

        // Status 1 gives next with the parsed model, then completed.
        answer.body = "{\"status\":1,\"message\":\"ok\",\"name\":\"张伟\"}";
        assertEquals("next:张伟 completed", run(api));

        answer.body = "{\"status\":2,\"message\":\"已提交，等待审核\"}";
        // Status 2 also ends in next and completed, but the model has no name, so it prints null.
        // Its message is shown as a toast.
        assertEquals("next:null completed", run(api));
        // The toast becomes readable only after the main looper runs its pending tasks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已提交，等待审核", ShadowToast.getTextOfLatestToast());

        answer.body = "{\"status\":-1,\"message\":\"请输入图形验证码\"}";
        assertEquals("next:null completed", run(api));

        answer.body = "{\"status\":0,\"message\":\"原密码错误\"}";
        // Status 0 turns into a failure whose tips text is the server's message, and completed
        // still follows.
        assertEquals("fail:ERROR_RESULT_STATUS_ERROR:原密码错误 completed", run(api));

        answer.code = 500;
        // An HTTP 500 reports a failure with no completed after it.
        assertEquals("fail:ERROR_HTTP_CODE_500:服务器运算异常", run(api));

        // The 500 code is still set, but the thrown failure comes first, so this checks the
        // network-error path.
        answer.failure = new ConnectException("refused");
        assertEquals("fail:ERROR_HTTP_NET_ERROR:网络不给力，请点击重试", run(api));
    }

    @Test
    public void accountIsSavedReadBackAndCleared() throws Exception {
        // Logging out first gives the account empty fields before they are set.
        SessionManager.getInstance().logout();
        SharePreferenceManager preferences = DataComponentHolder.getDataComponent().getSharePreferenceManager();
        AccountMode account = SessionManager.getInstance().getAccountInfo();
        account.setName("zhangwei").setQjOauthToken("token-1").setAuthorizationCode("code-1").save();

        AccountMode stored = preferences.getSharePreferenceModel(SharedPreferenceKey.PREF_ACCOUNT_INFO);
        // The stored account is a separate object read back from preferences, not the session's
        // instance.
        assertNotSame(account, stored);
        assertEquals("zhangwei", stored.getName());
        assertEquals("token-1", stored.getQjOauthToken());
        assertEquals("code-1", stored.getAuthorizationCode());
        // a restart restores the same values into the session's account
        account.setQjOauthToken(null);
        account.restore();
        assertEquals("token-1", account.getQjOauthToken());
        // Restore fills the existing session account rather than swapping in a new one.
        assertSame(account, SessionManager.getInstance().getAccountInfo());

        SessionManager.getInstance().logout();
        // Logout both removes the stored entry and clears the fields of the same account instance.
        assertNull(preferences.getSharePreferenceModel(SharedPreferenceKey.PREF_ACCOUNT_INFO));
        assertNull(account.getName());
        assertFalse(SessionManager.getInstance().isLogin());
    }

    /** Subscribes a dialog request to user/info and lists the callbacks it received. */
    private static String run(QjZxerpRestApi api) {
        // The string is built right after subscribe returns, so only callbacks delivered by then
        // are counted. RxJavaCallAdapterFactory.create() runs the call on the subscribing thread.
        final List<String> events = new ArrayList<String>();
        api.getUserInfo().subscribe(RequestSubscriber.request(RequestType.DIALOG, "info")
                .setDialogReqCallback(new DialogReqCallback() {
                    @Override
                    public void reqStart4Dialog(String reqKey) {
                    }

                    @Override
                    public void reqNext4Dialog(String reqKey, JsonModel data) {
                        // next receives a JsonModel, so it is cast to read the name. The name is
                        // null when the reply carries none.
                        events.add("next:" + ((UserInfoModel) data).getName());
                    }

                    @Override
                    public void reqFail4Dialog(String reqKey, TipsMsg error) {
                        // Records both the error's enum name and its user-facing tips text, so
                        // both can be asserted.
                        events.add("fail:" + error.getError().name() + ":" + error.getError().getTipsMsg());
                    }

                    @Override
                    public void reqCompleted4Dialog(String reqKey) {
                        events.add("completed");
                    }
                }));
        StringBuilder out = new StringBuilder();
        for (String event : events) {
            // Separates events with single spaces and adds no leading space. No events give an
            // empty string.
            out.append(out.length() == 0 ? "" : " ").append(event);
        }
        return out.toString();
    }
}
