package com.selsavex.blossom.construction;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import butterknife.internal.DebouncingOnClickListener;

import com.selsavex.blossom.construction.reconsitution.manager.session.SessionManager;
import com.selsavex.blossom.construction.reconsitution.ui.activity.login.LoginActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.login.LoginFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the tests that run the app's jobs: the back-end stand-in is up before each test, and
 * {@link #waitUntil} lets the main looper run while the app's requests come back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    public interface Condition {
        boolean met();
    }

    @Before
    public void startBackEnd() throws Exception {
        StandInServer.ensureStarted();
        // ButterKnife's click guard is static and re-armed by a message on the main looper, which a
        // test that ends right after a click never runs: re-arm it for the next test
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // screens of an earlier test stay subscribed to the static default bus: start a new one
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * Logs in through the app's own password login screen, as a person would, and returns that
     * screen once the session holds the token.
     */
    protected static LoginActivity login(String user, String password) throws InterruptedException {
        // the session outlives a test in this JVM: a login starts from none
        SessionManager.getInstance().logout();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_login4erp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View form = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoginFragment) {
                form = fragment.getView();
            }
        }
        ((EditText) form.findViewById(R.id.edit_username)).setText(user);
        ((EditText) form.findViewById(R.id.edit_pswd)).setText(password);
        form.findViewById(R.id.btn_login).performClick();
        waitUntil(new Condition() {
            @Override
            public boolean met() {
                return SessionManager.getInstance().isLogin();
            }
        });
        return activity;
    }

    /** Runs the main looper until the condition holds, for 15 seconds at most. */
    protected static boolean waitUntil(Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.met()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
