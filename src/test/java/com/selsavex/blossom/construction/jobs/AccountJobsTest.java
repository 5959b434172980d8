/*
 * Drives the account screens end to end under Robolectric against the back end that AppTestCase
 * starts. Each test builds the screens it needs, fills their inputs and taps their controls, then
 * waits on the main looper until the outcome shows: the session, a started intent, a dialog or a
 * toast. Robolectric only records the activities a screen starts, so every next screen is built by
 * hand from the recorded intent. SMS codes and captcha answers come from the newest matching line
 * of the log file that standin.log names. The session singleton is shared by all tests, so each
 * test logs out or logs in afresh. Tests that change wangqiang's password restore Wq123456 in a
 * finally block.
 */
package com.selsavex.blossom.construction.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selsavex.blossom.construction.AppTestCase;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.SharePreferenceUtil;
import com.selsavex.blossom.construction.receiver.TokenHit_Dialog;
import com.selsavex.blossom.construction.activity.UpdateActivity;
import com.selsavex.blossom.construction.common.util.Utils;
import com.selsavex.blossom.construction.reconsitution.data.DataComponentHolder;
import com.selsavex.blossom.construction.reconsitution.manager.session.SessionManager;
import com.selsavex.blossom.construction.reconsitution.ui.activity.feedback.FeedbackActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.forget_pswd.ForgetPswdActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.forget_pswd.ResetPswdActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.login.LoginActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.main.MainActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.process_record.ProcessRecordActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.setting.ChangePswdActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.setting.SettingActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.splash.SplashActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.login.Login4PhoneFragment;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.login.LoginFragment;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.main.MeFragment;
import com.selsavex.blossom.construction.xview.MyPrivacyAgreementDialog;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.modle.imple.UpdateInfoBean;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start and the account jobs: splash routing, SMS login (with the image captcha the server
 * asks for on a repeated code), forgotten password, change password, settings, feedback and the
 * Me tab. SMS codes and captcha texts are read from the stand-in's log, as a phone would get them.
 */
public class AccountJobsTest extends AppTestCase {

    /** The session outlives the test in this JVM: leave none behind for the next one. */
    @After
    public void logOut() {
        // An @After method runs even when the test fails, so a failed test cannot pass a logged-in
        // session to the next one.
        SessionManager.getInstance().logout();
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void splashOpensLoginWithoutSessionAndWorkbenchWithOne() throws Exception {
        // With no session, the splash is expected to route to login; the same splash is checked
        // again at the end with a session.
        SessionManager.getInstance().logout();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                SplashActivity.getCallIntent(context(), null)).setup().get();
        // Advances the looper's clock two seconds, so whatever the splash posted within that time
        // runs, its routing included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // nextStarted fails the test if nothing was started, and it takes the intent off the
        // queue, so later reads do not see it.
        Intent loginIntent = nextStarted(splash);
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());

        // the first start asks to agree to the privacy notice; agreeing closes it for good
        SharePreferenceUtil.getInstance(context()).setStartNum(0);
        Robolectric.buildActivity(LoginActivity.class, loginIntent).setup();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof MyPrivacyAgreementDialog && privacy.isShowing());
        assertEquals("不同意", words(privacy.getWindow().getDecorView(), R.id.tvOnlyBrowse));
        assertEquals("同意", words(privacy.getWindow().getDecorView(), R.id.tvAgree));
        privacy.findViewById(R.id.tvAgree).performClick();
        assertFalse(privacy.isShowing());
        Robolectric.buildActivity(LoginActivity.class, loginIntent).setup();
        // getLatestDialog still returns the dialog of the first build, which shows that the second
        // build opened no new one after the agreement.
        assertSame(privacy, ShadowDialog.getLatestDialog());

        // relogin stores a session, so a fresh splash now routes to MainActivity instead of
        // LoginActivity.
        relogin("wangqiang", "Wq123456");
        splash = Robolectric.buildActivity(SplashActivity.class, SplashActivity.getCallIntent(context(), null)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void smsCodeLoginOpensWorkbench() throws Exception {
        SessionManager.getInstance().logout();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The phone form is the one LoginActivity shows on opening; fragmentView would throw if it
        // were not, and no tab tap is needed here, unlike in login().
        View form = fragmentView(activity, Login4PhoneFragment.class);
        assertEquals("手机号", hint(form, R.id.edit_mobile));
        assertEquals("验证码", hint(form, R.id.edit_check_code));
        text(form, R.id.edit_mobile, "13800138002");

        // The code is read from the server log after the tap, as the phone would receive it.
        String code = requestSmsCode(form, "13800138002", "login");
        text(form, R.id.edit_check_code, code);
        form.findViewById(R.id.btn_login).performClick();

        // waitUntil returns false after 15 seconds, so a login that never completes fails the
        // assertion instead of hanging the test.
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return SessionManager.getInstance().isLogin();
            }
        }));
        // The seed ties 13800138002 to lina; the next test's 13800138001 belongs to zhangwei.
        assertEquals("lina", SessionManager.getInstance().getAccountInfo().getName());
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void repeatedSmsCodeAsksForImageCaptchaThenLogsIn() throws Exception {
        SessionManager.getInstance().logout();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        final View form = fragmentView(activity, Login4PhoneFragment.class);
        text(form, R.id.edit_mobile, "13800138001");
        requestSmsCode(form, "13800138001", "login");
        // the button counts down a minute before it takes a new tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(form.findViewById(R.id.captcha_view).isEnabled());

        // Counting captcha lines first ties the next line to this tap: with 2 lines before and 3
        // after, index 2 is this tap's captcha.
        int captchas = logLines("image captcha ").size();
        form.findViewById(R.id.captcha_view).performClick();
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return form.findViewById(R.id.image_captcha_layout).getVisibility() == View.VISIBLE;
            }
        }));
        assertNotNull(((ImageView) form.findViewById(R.id.image_captcha_iv)).getDrawable());
        List<String> lines = logLines("image captcha ");
        assertEquals(captchas + 1, lines.size());
        String captchaLine = lines.get(lines.size() - 1);
        // The answer is everything after the first " = "; a line ending in " = abcd" yields
        // "abcd".
        text(form, R.id.image_captcha_edit, captchaLine.substring(captchaLine.indexOf(" = ") + 3));

        // This second request for the same mobile goes out with the captcha answer typed in, and
        // its SMS line is found by a fresh count inside requestSmsCode.
        String code = requestSmsCode(form, "13800138001", "login");
        text(form, R.id.edit_check_code, code);
        form.findViewById(R.id.btn_login).performClick();
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return SessionManager.getInstance().isLogin();
            }
        }));
        assertEquals("zhangwei", SessionManager.getInstance().getAccountInfo().getName());
    }

    @Test
    public void forgottenPasswordIsResetWithSmsCode() throws Exception {
        SessionManager.getInstance().logout();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Empties the queue of started activities, so the next nextStarted returns the forget
        // screen and not something the login screen started while opening.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // tv_login4erp switches the login screen to the username and password form, where the
        // forget link lives.
        login.findViewById(R.id.tv_login4erp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View passwordForm = fragmentView(login, LoginFragment.class);
        assertEquals("用户名", hint(passwordForm, R.id.edit_username));
        assertEquals("密码", hint(passwordForm, R.id.edit_pswd));
        assertEquals("忘记密码", words(passwordForm, R.id.tv_forget_pswd));
        passwordForm.findViewById(R.id.tv_forget_pswd).performClick();
        Intent forgetIntent = nextStarted(login);
        assertEquals(ForgetPswdActivity.class.getName(), forgetIntent.getComponent().getClassName());

        // The recorded intent is built into a real activity here, because Robolectric does not
        // launch started activities itself.
        final ForgetPswdActivity forget = Robolectric.buildActivity(ForgetPswdActivity.class, forgetIntent).setup().get();
        text(forget.getWindow().getDecorView(), R.id.user_name_edit, "wangqiang");
        text(forget.getWindow().getDecorView(), R.id.user_mobile_edit, "13800138003");
        assertEquals("提交", words(forget.getWindow().getDecorView(), R.id.btn_login));
        forget.findViewById(R.id.btn_login).performClick();
        // Submitting sends a request, and the reset screen is only started once the answer comes
        // back on the main looper.
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return shadowOf(forget).peekNextStartedActivity() != null;
            }
        }));
        Intent resetIntent = nextStarted(forget);
        assertEquals(ResetPswdActivity.class.getName(), resetIntent.getComponent().getClassName());

        final ResetPswdActivity reset = Robolectric.buildActivity(ResetPswdActivity.class, resetIntent).setup().get();
        View form = reset.getWindow().getDecorView();
        // The reset screen's get-code button has the id captcha_view, which the three-argument
        // requestSmsCode assumes; the purpose in the log line is "reset".
        String code = requestSmsCode(form, "13800138003", "reset");
        text(form, R.id.new_pswd_edit, "Wq000000");
        text(form, R.id.confirm_pswd_edit, "Wq000000");
        text(form, R.id.captcha_edit, code);
        form.findViewById(R.id.submit_btn).performClick();
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return shadowOf(reset).peekNextStartedActivity() != null;
            }
        }));
        Intent back = nextStarted(reset);
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        // CLEAR_TOP sends the user back to the existing login screen instead of stacking a new one
        // on the reset screens.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // The finally block puts Wq123456 back even if the new password is rejected, because other
        // tests log wangqiang in with it.
        try {
            relogin("wangqiang", "Wq000000");
            assertTrue(SessionManager.getInstance().isLogin());
        } finally {
            restorePassword("Wq000000", "Wq123456");
        }
    }

    /** The older screens, reached from the older login screen a 401 of the older client opens. */
    @Test
    public void olderForgotPasswordScreensResetWithSmsCode() throws Exception {
        SessionManager.getInstance().logout();
        // The older LoginActivity is fully qualified, because the imported newer class has the
        // same simple name.
        com.selsavex.blossom.construction.activity.LoginActivity login = Robolectric.buildActivity(
                com.selsavex.blossom.construction.activity.LoginActivity.class).setup().get();
        View older = login.getWindow().getDecorView();
        assertEquals("用户名", hint(older, R.id.email));
        assertEquals("密码", hint(older, R.id.password));
        assertEquals("登录", words(older, R.id.email_sign_in_button));
        assertEquals("忘记密码", words(older, R.id.forget_pswd));
        login.findViewById(R.id.forget_pswd).performClick();
        Intent forgetIntent = nextStarted(login);
        assertEquals(com.selsavex.blossom.construction.activity.ForgetPswdActivity.class.getName(),
                forgetIntent.getComponent().getClassName());

        final Activity forget = Robolectric.buildActivity(
                com.selsavex.blossom.construction.activity.ForgetPswdActivity.class, forgetIntent).setup().get();
        View form = forget.getWindow().getDecorView();
        text(form, R.id.et_user_name, "wangqiang");
        text(form, R.id.et_phone_number, "13800138003");
        // The older form's get-code button has a different id, so the four-argument requestSmsCode
        // is used, and the code goes straight into et_captcha.
        text(form, R.id.et_captcha, requestSmsCode(form, R.id.view_get_captcha, "13800138003", "reset"));
        form.findViewById(R.id.email_sign_in_button).performClick();
        // This screen finishes once the server accepts, and only then is the reset intent in the
        // queue.
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return forget.isFinishing();
            }
        }));
        Intent resetIntent = nextStarted(forget);
        // member_name is how the user name reaches the older reset screen.
        assertEquals("wangqiang", resetIntent.getStringExtra("member_name"));

        Activity reset = Robolectric.buildActivity(
                com.selsavex.blossom.construction.activity.ResetPswdActivity.class, resetIntent).setup().get();
        text(reset.getWindow().getDecorView(), R.id.et_input_pswd, "Wq111111");
        text(reset.getWindow().getDecorView(), R.id.et_input_pswd_agin, "Wq111111");
        reset.findViewById(R.id.email_sign_in_button).performClick();
        // Only a showing dialog that holds tv_msg ends the wait; any other latest dialog leaves
        // the condition false.
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                Dialog shown = ShadowDialog.getLatestDialog();
                return shown != null && shown.isShowing() && shown.findViewById(R.id.tv_msg) != null;
            }
        }));
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("恭喜！重置密码成功！", ((TextView) done.findViewById(R.id.tv_msg)).getText().toString());
        done.findViewById(R.id.btn_pos).performClick();
        // The positive button of the success dialog closes the reset screen as well.
        assertTrue(reset.isFinishing());

        try {
            relogin("wangqiang", "Wq111111");
            assertTrue(SessionManager.getInstance().isLogin());
        } finally {
            restorePassword("Wq111111", "Wq123456");
        }
    }

    @Test
    public void passwordIsChangedFromSettings() throws Exception {
        relogin("wangqiang", "Wq123456");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                SettingActivity.getCallingIntent(context())).setup().get();
        // Row 0 is the change-password row; settingRow steps over the divider lines.
        settingRow(settings, 0).performClick();
        Intent intent = nextStarted(settings);
        assertEquals(ChangePswdActivity.class.getName(), intent.getComponent().getClassName());

        final ChangePswdActivity change = Robolectric.buildActivity(ChangePswdActivity.class, intent).setup().get();
        View form = change.getWindow().getDecorView();
        text(form, R.id.edit_old, "Wq123456");
        text(form, R.id.edit_new, "Wq777777");
        text(form, R.id.edit_new_check, "Wq777777");
        assertEquals("提交", words(form, R.id.btn_login));
        form.findViewById(R.id.btn_login).performClick();
        // The change screen finishes only after the server has accepted the new password.
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return change.isFinishing();
            }
        }));

        try {
            relogin("wangqiang", "Wq777777");
            assertTrue(SessionManager.getInstance().isLogin());
        } finally {
            restorePassword("Wq777777", "Wq123456");
        }
    }

    @Test
    public void settingsChecksVersionAndLogsOut() throws Exception {
        relogin("lina", "Ln123456");
        final SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                SettingActivity.getCallingIntent(context())).setup().get();
        // The version shown comes from the app's own build, and 2.2.25 from the server is one step
        // newer.
        assertEquals("当前版本 2.2.24", ((TextView) settings.findViewById(R.id.tv_verison)).getText().toString());

        // the server offers 2.2.25, an optional update: the update screen offers it with 取消 and 确定
        settingRow(settings, 1).performClick();
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            }
        }));
        Intent offer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), offer.getComponent().getClassName());
        final UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, offer).setup().get();
        assertEquals("发现新版本 2.2.25", ((TextView) update.findViewById(R.id.title)).getText().toString());
        // A visible 取消 button marks the update as optional.
        assertEquals(View.VISIBLE, update.findViewById(R.id.negative_tv).getVisibility());

        // 确定 downloads the package into the cache and hands it to the installer; the device reads
        // the stand-in's file as this app's package signed with the installed app's key
        File apk = new File(Utils.getCacheDir(update), "V2.2.25brs_construction.apk");
        // This has to run before 确定 is tapped, so the package check finds registered info for the
        // downloaded file's path.
        signedAsThisApp(apk);
        // The loop body is empty on purpose: each call takes one intent off the queue until none
        // is left.
        while (shadowOf(update).getNextStartedActivity() != null) {
            // what was started on the way (a permission request) is not this job's
        }
        update.findViewById(R.id.positive_tv).performClick();
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return shadowOf(update).peekNextStartedActivity() != null;
            }
        }));
        Intent install = nextStarted(update);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file the installer receives is the cached file that was named above.
        assertTrue(install.getData().toString().endsWith("/V2.2.25brs_construction.apk"));
        // The bytes on disk are exactly what the server served for 2.2.25.
        assertEquals("stand-in package file of version 2.2.25 (not a real package)",
                new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));

        // a package the server does not keep: the failure is told with the string and the message
        UpdateInfoBean missing = (UpdateInfoBean) offer.getSerializableExtra(UpdateActivity.EXTRA_UPDATE_INFO);
        // The served UpdateInfoBean is reused with a version and a URL the server does not hold;
        // the toast joins 更新失败 with the HTTP message Not Found.
        missing.setVersion("2.2.26");
        missing.setDownload_url("app/download/construction-2.2.26.apk");
        UpdateActivity failing = Robolectric.buildActivity(UpdateActivity.class,
                new Intent(offer).putExtra(UpdateActivity.EXTRA_UPDATE_INFO, missing)).setup().get();
        failing.findViewById(R.id.positive_tv).performClick();
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return "更新失败Not Found".equals(ShadowToast.getTextOfLatestToast());
            }
        }));
        // A failed download leaves no package file in the cache under the new version's name.
        assertFalse(new File(Utils.getCacheDir(failing), "V2.2.26brs_construction.apk").exists());

        // Logging out returns to the splash and clears the session, so isLogin is false right
        // after.
        settings.findViewById(R.id.btn_logout).performClick();
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return shadowOf(settings).peekNextStartedActivity() != null;
            }
        }));
        assertEquals(SplashActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        assertFalse(SessionManager.getInstance().isLogin());
    }

    @Test
    public void feedbackIsSentAndPageCloses() throws Exception {
        relogin("zhangwei", "Zw123456");
        final FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class,
                FeedbackActivity.getCallingIntent(context())).setup().get();
        // An empty input is refused with a toast and the page stays open; one idle is enough,
        // since no request is sent.
        feedback.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        text(feedback.getWindow().getDecorView(), R.id.et_input, "工地照片上传太慢");
        feedback.findViewById(R.id.btn_submit).performClick();
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return feedback.isFinishing();
            }
        }));
    }

    @Test
    public void meTabShowsAccountAndOpensFeedbackAndSettings() throws Exception {
        // relogin returns the intent the login started for MainActivity, so the workbench is built
        // from exactly that intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, relogin("lina", "Ln123456")).setup().get();
        main.findViewById(R.id.tab_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final View me = fragmentView(main, MeFragment.class);
        // The company, department and role line is filled from a server answer, so it is waited
        // for; the name is checked after it.
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return "示例装饰工程有限公司 质检部 工程监理".equals(
                        ((TextView) me.findViewById(R.id.tv_other)).getText().toString());
            }
        }));
        assertEquals("李娜", ((TextView) me.findViewById(R.id.tv_name)).getText().toString());

        ViewGroup rows = (ViewGroup) me.findViewById(R.id.view_item_group);
        // The loop drains everything the workbench started while opening, so nextStarted below
        // sees only the row taps.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the workbench opened on the way is not this job's
        }
        // Rows are read by position: child 0 opens feedback and child 2 opens settings.
        rows.getChildAt(0).performClick();
        assertEquals(FeedbackActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        rows.getChildAt(2).performClick();
        assertEquals(SettingActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** Logs in through the password screen and returns the workbench intent the login started. */
    private static Intent relogin(String user, String password) throws InterruptedException {
        LoginActivity activity = login(user, password);
        // The extra idle lets the login screen start the workbench after the session is stored, so
        // nextStarted finds that intent.
        shadowOf(Looper.getMainLooper()).idle();
        return nextStarted(activity);
    }

    /** Logs in with the changed password's account and changes it back through the app's API. */
    private static void restorePassword(String current, String original) throws InterruptedException {
        relogin("wangqiang", current);
        // toBlocking().first() waits for the answer on this thread; the test counts status 1 as
        // success.
        assertEquals(1, DataComponentHolder.getDataComponent().getRemoteManager()
                .changePswd(current, original).toBlocking().first().getStatus());
        // Logging out here keeps the restore from leaving a session behind, whatever the test did
        // before.
        SessionManager.getInstance().logout();
    }

    /** Taps "get code" and returns the code the server then texts to the mobile (its log). */
    private static String requestSmsCode(View form, String mobile, String purpose) throws InterruptedException {
        return requestSmsCode(form, R.id.captcha_view, mobile, purpose);
    }

    private static String requestSmsCode(View form, int button, String mobile, String purpose) throws InterruptedException {
        // For mobile 13800138003 and purpose reset, the prefix is "SMS to 13800138003 (reset): ",
        // so a line "SMS to 13800138003 (reset): 482913" yields 482913 through
        // substring(prefix.length()).
        final String prefix = "SMS to " + mobile + " (" + purpose + "): ";
        // The count taken before the tap makes the wait end only on a new line, never on a code
        // sent earlier.
        final int before = logLines(prefix).size();
        form.findViewById(button).performClick();
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return logLines(prefix).size() > before;
            }
        }));
        // settle lets the tap's other requests finish and post their answers, so the screen has
        // caught up before the caller types the code.
        settle();
        List<String> lines = logLines(prefix);
        return lines.get(lines.size() - 1).substring(prefix.length());
    }

    private static List<String> logLines(final String prefix) {
        try {
            // The whole log is read again on every call, so each poll of a wait sees lines the
            // server wrote since the last one; an IOException becomes an AssertionError, so
            // callers declare no checked exception.
            List<String> lines = Files.readAllLines(Paths.get(System.getProperty("standin.log")), StandardCharsets.UTF_8);
            List<String> out = new ArrayList<String>();
            for (String line : lines) {
                if (line.startsWith(prefix)) {
                    out.add(line);
                }
            }
            return out;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static View settingRow(SettingActivity settings, int index) {
        // rows are separated by divider lines
        return ((ViewGroup) settings.findViewById(R.id.view_item_group)).getChildAt(index * 2);
    }

    private static View fragmentView(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The first fragment of the type in the top manager is taken, with no isAdded check
            // and no child managers searched; getView may be null if it has no view.
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static void text(View root, int id, String value) {
        ((EditText) root.findViewById(id)).setText(value);
    }

    private static Intent nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return intent;
    }

    /** The word a control shows. */
    private static String words(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The hint an empty input shows. */
    private static String hint(View root, int id) {
        CharSequence hint = ((TextView) root.findViewById(id)).getHint();
        // A missing hint stays null, so assertEquals compares it as null instead of throwing.
        return hint == null ? null : hint.toString();
    }

    /** A 401 of the older client sends the user to the older login; a login there serves the newer screens again. */
    @Test
    public void expiredSessionLogsInAgainOnTheOlderLoginScreen() throws Exception {
        relogin("zhangwei", "Zw123456");
        // customer loads project 1001 through the app's API, and the navigation helper starts the
        // records screen, whose intent is then taken from the application's queue.
        NaviUtils.naviToProcessRecordActivity(context(), customer("1001"));
        Intent recordsIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // the session expires at the back end: its token is dropped, as a sign-out elsewhere does
        assertEquals(1, DataComponentHolder.getDataComponent().getRemoteManager().logout().toBlocking().first().getStatus());

        Robolectric.buildActivity(ProcessRecordActivity.class, recordsIntent).setup();
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            }
        }));
        Intent hitIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TokenHit_Dialog.class.getName(), hitIntent.getComponent().getClassName());
        TokenHit_Dialog hit = Robolectric.buildActivity(TokenHit_Dialog.class, hitIntent).setup().get();
        assertEquals("登录过期", ((TextView) hit.findViewById(R.id.txt_title)).getText().toString());
        hit.findViewById(R.id.sure).performClick();
        // Advancing two seconds runs whatever the dialog posts after sure is tapped, before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent olderIntent = nextStarted(hit);
        assertEquals(com.selsavex.blossom.construction.activity.LoginActivity.class.getName(), olderIntent.getComponent().getClassName());

        final com.selsavex.blossom.construction.activity.LoginActivity older = Robolectric.buildActivity(
                com.selsavex.blossom.construction.activity.LoginActivity.class, olderIntent).setup().get();
        text(older.getWindow().getDecorView(), R.id.email, "zhangwei");
        text(older.getWindow().getDecorView(), R.id.password, "Zw123456");
        older.findViewById(R.id.email_sign_in_button).performClick();
        // each request the records screen made got its 401: further notices of the expiry are passed by
        final Intent[] mainIntent = new Intent[1];
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                // Each poll advances the clock 100 ms and takes one started intent; any intent
                // that is not MainActivity, such as another expiry notice, is thrown away.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Intent next = shadowOf(older).getNextStartedActivity();
                if (next != null && next.getComponent() != null
                        && MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                    mainIntent[0] = next;
                }
                return mainIntent[0] != null;
            }
        }));

        // the newer screens send the new session's token: the workbench fills
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent[0]).setup().get();
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                // Five sites is what the seed gives zhangwei, so this text appears only when the
                // workbench's requests succeed with the new token.
                return "5".equals(((TextView) main.findViewById(R.id.tv_site_count)).getText().toString());
            }
        }));
    }

    /** The device's package parser reads the file as this app's package, signed as the installed app. */
    private static void signedAsThisApp(File apk) {
        PackageManager pm = context().getPackageManager();
        // The same Signature object goes to the installed package and to the archive, so the two
        // compare as equal.
        Signature key = new Signature("3082010a0282010100c0ffee");
        // Overwrites the signatures of the installed app's package info that the shadow package
        // manager keeps.
        shadowOf(pm).getInternalMutablePackageInfo(context().getPackageName()).signatures = new Signature[]{key};
        PackageInfo archive = new PackageInfo();
        archive.packageName = context().getPackageName();
        archive.signatures = new Signature[]{key};
        // getPackageArchiveInfo for this path now returns the archive info, with this app's
        // package name and the same signature.
        shadowOf(pm).setPackageArchiveInfo(apk.getAbsolutePath(), archive);
    }
}
