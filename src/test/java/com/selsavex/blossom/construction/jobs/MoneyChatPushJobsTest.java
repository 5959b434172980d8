/*
 * Drives the signed-in app under Robolectric through its chat and push paths: the project group
 * list and its members, binding the device for push, and push payloads handled in the background
 * and in the foreground. Payloads reach the app as broadcasts built by push. pushInForeground
 * first reports MainActivity as the top running task. serverLogged counts exact lines in the log
 * file named by the standin.log system property. The screen helpers launch, showsText, shownDialog
 * and waitForStart come from MoneyJobsTest. Each test signs in first, and log counts are taken
 * before an action and compared after it.
 */
package com.selsavex.blossom.construction.jobs;

import static com.selsavex.blossom.construction.jobs.MoneyJobsTest.launch;
import static com.selsavex.blossom.construction.jobs.MoneyJobsTest.showsText;
import static com.selsavex.blossom.construction.jobs.MoneyJobsTest.shownDialog;
import static com.selsavex.blossom.construction.jobs.MoneyJobsTest.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selsavex.blossom.construction.AppTestCase;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.widget.SideBar;
import com.selsavex.blossom.construction.reconsitution.manager.session.SessionManager;
import com.selsavex.blossom.construction.reconsitution.ui.activity.chat.MemberActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.ProgressContainerActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.main.MainActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.splash.SplashActivity;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.getui.JumpConstrProcessDialog;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.getui.MandatoryReadDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

/** A tall screen, so the lists show all their rows. */
@Config(qualifiers = "h1600dp")
public class MoneyChatPushJobsTest extends AppTestCase {

    @Test
    public void projectGroupsAreListedFilteredAndOpenedWithMembers() throws Exception {
        signIn("zhangwei", "Zw123456");
        // the login connects the IM, which tells the user's chat id
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                // The main screen is opened only after this IM id is set, so the test waits on the
                // id instead of on a fixed delay.
                return SessionManager.getInstance().getAccountInfo().getRongUserId() != null;
            }
        }));
        // The screen is launched from its calling intent rather than through the splash screen,
        // and showsText waits for each group name to appear.
        Activity main = launch(MainActivity.getCallingIntent(ConstructApp.getInstance(), 2, null));
        assertTrue(showsText(main, "碧云花园1201室工地群"));
        assertTrue(showsText(main, "静安新城902室工地群"));

        // the letter bar holds the groups' initials (碧 B, 静 J); touching its lower half picks J
        SideBar bar = (SideBar) main.findViewById(R.id.sidebar);
        // Both events share t as their down time, and the up event 50 ms later ends the touch
        // before the search step.
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() * 0.75f, 0));
        TextView letter = (TextView) main.findViewById(R.id.tv_letter_dialog);
        assertEquals(View.VISIBLE, letter.getVisibility());
        assertEquals("J", letter.getText().toString());
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, bar.getWidth() / 2f, bar.getHeight() * 0.75f, 0));

        ((EditText) main.findViewById(R.id.et_search)).setText("静安");
        // Idling lets the search filtering run first, because the absence check below runs once
        // and does not wait.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(findText(main.getWindow().getDecorView(), "碧云花园1201室工地群"));

        ListView groups = (ListView) main.findViewById(R.id.listview);
        // After filtering, row 0 is the one remaining group, so its view is built from the adapter
        // and clicked at position 0 with id 0.
        groups.performItemClick(groups.getAdapter().getView(0, null, groups), 0, 0);
        // The conversation may start from the application context, which waitForStart also checks,
        // and launch resolves the intent if it has no component.
        Activity conversation = launch(waitForStart(main));
        assertTrue(showsText(conversation, "静安新城902室工地群"));
        assertTrue(showsText(conversation, "grp_1004"));

        // The toolbar's right layout starts the member screen, and its class is asserted before
        // launching so that a wrong target fails clearly.
        conversation.findViewById(R.id.toolbar_right_layout).performClick();
        Intent members = waitForStart(conversation);
        assertEquals(MemberActivity.class.getName(), members.getComponent().getClassName());
        Activity memberList = launch(members);
        assertTrue(showsText(memberList, "孙丽"));
        assertTrue(showsText(memberList, "李娜"));
    }

    @Test
    public void deviceAndUserAreBoundForPush() throws Exception {
        signIn("zhangwei", "Zw123456");
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                // Both flags must hold in the same poll, so the test passes only once both
                // bindings have completed after sign-in.
                return SessionManager.getInstance().isBindDeviceWithDevice()
                        && SessionManager.getInstance().isBindUserWithGeTui();
            }
        }));
    }

    @Test
    public void progressPushInBackgroundIsNotifiedAndOpensTheApp() throws Exception {
        signIn("zhangwei", "Zw123456");
        Context app = ConstructApp.getInstance();
        // target_page is itself a JSON string nested inside the payload, which is why its quotes
        // are escaped twice.
        push("{\"notify_type\":10,\"title\":\"施工进度\",\"message\":\"孙丽家泥木阶段已开工\","
                + "\"target_page\":\"{\\\"customerId\\\":\\\"1004\\\",\\\"username\\\":\\\"孙丽\\\"}\"}");

        // No running task is reported here, unlike in pushInForeground, and the payload must turn
        // into exactly one notification.
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("孙丽家泥木阶段已开工", shadowOf(notification).getContentText().toString());

        // Sending the PendingIntent and then idling records the start on the application's shadow,
        // because no activity is involved.
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(ConstructApp.getInstance()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void progressPushInForegroundShowsDialogThatOpensTheProgress() throws Exception {
        signIn("zhangwei", "Zw123456");
        // The returned screen is the one the push started while MainActivity was reported on top,
        // and its fragment manager holds the dialog.
        Activity container = pushInForeground("{\"notify_type\":9,\"title\":\"施工进度\",\"message\":\"孙丽家油漆阶段待验收\","
                + "\"target_page\":\"{\\\"customerId\\\":\\\"1004\\\",\\\"username\\\":\\\"孙丽\\\"}\"}");
        View dialog = shownDialog(container, JumpConstrProcessDialog.class);
        assertTrue(showsText(dialog, "孙丽家油漆阶段待验收"));
        TextView look = (TextView) dialog.findViewById(R.id.sure_btn);
        assertEquals("查看", look.getText().toString());
        look.performClick();
        Intent progress = waitForStart(container);
        assertEquals(ProgressContainerActivity.class.getName(), progress.getComponent().getClassName());
    }

    /** Hands a pass-through payload to the app as the push SDK does. */
    private static void push(String payload) {
        // setPackage keeps the broadcast inside this app, and the payload goes as UTF-8 bytes, so
        // the Chinese text survives only if the receiver decodes it the same way.
        Intent intent = new Intent("com.igexin.sdk.action.construction");
        intent.setPackage(ConstructApp.getInstance().getPackageName());
        intent.putExtra("action", 10001);
        intent.putExtra("payload", payload.getBytes(StandardCharsets.UTF_8));
        ConstructApp.getInstance().sendBroadcast(intent);
        // Idling runs the receiver and any work it posts before the caller looks for notifications
        // or started screens.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mandatoryReadPushShowsTheNoticeAndSendsTheAgreement() throws Exception {
        signIn("zhangwei", "Zw123456");
        Activity container = showMandatoryRead();
        View dialog = shownDialog(container, MandatoryReadDialog.class);
        assertTrue(showsText(dialog, "《工地施工管理规范（2024版）》确认"));
        // the notice is read from the back end: its page and who published it when
        assertTrue(showsText(dialog, "2024-03-05 09:00:00  工程管理中心"));
        WebView page = (WebView) dialog.findViewById(R.id.wv_content);
        assertEquals("http://h5.app.example/page/agreement.html", shadowOf(page).getLastLoadedUrl());

        TextView agree = (TextView) dialog.findViewById(R.id.btn_confirm);
        assertEquals("同意", agree.getText().toString());
        // The baseline is taken before the tap because the log may already hold the same line, so
        // only an increase shows that this agreement was sent.
        final int agreed = serverLogged("agreement of zhangwei to notice 1902: 同意");
        agree.performClick();
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return serverLogged("agreement of zhangwei to notice 1902: 同意") > agreed;
            }
        }));
        // Agreeing closes the screen that the push opened.
        assertTrue(container.isFinishing());
    }

    @Test
    public void refusingTheMandatoryReadAsksAgainThenSignsOut() throws Exception {
        signIn("zhangwei", "Zw123456");
        Activity container = showMandatoryRead();
        View dialog = shownDialog(container, MandatoryReadDialog.class);
        TextView refuse = (TextView) dialog.findViewById(R.id.btn_cancel);
        assertEquals("拒绝", refuse.getText().toString());
        refuse.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The count is taken after the first refusal tap but before the confirm dialog is
        // answered, so the equality after cancelling shows that cancelling sent nothing.
        final int refused = serverLogged("agreement of zhangwei to notice 1902: 拒绝");
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("拒绝后将自动进入解约流程！", ((TextView) ask.findViewById(R.id.tv_msg)).getText().toString());
        // 取消 keeps the notice up, unanswered
        ask.findViewById(R.id.btn_pos).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The notice's dialog fragment is still attached after cancelling, which is why the
        // refusal button found earlier can be tapped again.
        assertTrue(findFragment(((FragmentActivity) container).getSupportFragmentManager(), MandatoryReadDialog.class) != null);
        assertEquals(refused, serverLogged("agreement of zhangwei to notice 1902: 拒绝"));

        refuse.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // btn_neg on the newest confirm dialog carries the refusal through to the server.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg).performClick();
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return serverLogged("agreement of zhangwei to notice 1902: 拒绝") > refused;
            }
        }));
        // A completed refusal signs the user out: it starts the login screen and clears is_login
        // in the UserInfo preferences.
        Intent login = waitForStart(container);
        assertEquals(com.selsavex.blossom.construction.activity.LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(ConstructApp.getInstance().getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getBoolean("is_login", false));
    }

    /** Pushes the mandatory read of notice 1902 while the app is in front; returns the screen it opens. */
    private static Activity showMandatoryRead() throws Exception {
        // The noticeId 1902 in target_page is the id that the agreement log lines name.
        return pushInForeground("{\"notify_type\":18,\"title\":\"《工地施工管理规范（2024版）》确认\",\"message\":\"请阅读并确认\","
                + "\"target_page\":\"{\\\"noticeId\\\":\\\"1902\\\",\\\"title\\\":\\\"《工地施工管理规范（2024版）》确认\\\"}\"}");
    }

    /** Hands the payload to the app while it is in front; returns the screen it opens. */
    private static Activity pushInForeground(String payload) throws Exception {
        Context app = ConstructApp.getInstance();
        // A RunningTaskInfo with MainActivity on top is set on the shadow ActivityManager, so any
        // running-task query made while the push is handled finds the app in front.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, MainActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        push(payload);
        // A one-element array lets the anonymous Condition hand back the intent, and only the
        // application's shadow is polled because the push is handled outside any activity.
        final Intent[] shown = new Intent[1];
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                shown[0] = shadowOf(ConstructApp.getInstance()).getNextStartedActivity();
                return shown[0] != null;
            }
        }));
        return launch(shown[0]);
    }

    /** How often the back-end stand-in has logged that line. */
    private static int serverLogged(String line) {
        try {
            // Collections.frequency counts whole-line matches only, and the file is reread on each
            // call; a read error becomes an AssertionError, so a missing log fails the test
            // instead of counting zero.
            return Collections.frequency(Files.readAllLines(Paths.get(System.getProperty("standin.log")), StandardCharsets.UTF_8), line);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
