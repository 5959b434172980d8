package com.selsavex.blossom.construction;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.internal.DebouncingOnClickListener;

import com.selsavex.blossom.construction.reconsitution.data.DataComponentHolder;
import com.selsavex.blossom.construction.reconsitution.manager.session.SessionManager;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.ui.activity.login.LoginActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.login.LoginFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;

/**
 * Base of the tests that run the app's jobs: the back-end stand-in is up before each test, and
 * {@link #waitUntil} lets the main looper run while the app's requests come back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    public interface Condition {
        boolean met();
    }

    /** The app's requests that RxJava's schedulers hold and that have not ended yet. */
    private static final AtomicInteger RUNNING = new AtomicInteger();

    static {
        // each request runs as an action on RxJava's io scheduler, which posts the answer to the
        // main looper before the action ends
        RxJavaHooks.setOnScheduleAction(new Func1<Action0, Action0>() {
            @Override
            public Action0 call(final Action0 action) {
                RUNNING.incrementAndGet();
                return new Action0() {
                    @Override
                    public void call() {
                        try {
                            action.call();
                        } finally {
                            RUNNING.decrementAndGet();
                        }
                    }
                };
            }
        });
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
        // the screen asks for its permissions as it opens: only what the login opens is kept
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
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

    /** Runs the main looper until the requests sent so far are answered, for 15 seconds at most. */
    protected static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            boolean answered = RUNNING.get() == 0;
            shadowOf(Looper.getMainLooper()).idle();
            if ((answered && RUNNING.get() == 0) || System.currentTimeMillis() > end) {
                return;
            }
            Thread.sleep(20);
        }
    }

    /** Logs in and drops the screens the login opened: the job starts from a screen of its own. */
    protected static LoginActivity signIn(String user, String password) throws InterruptedException {
        LoginActivity activity = login(user, password);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return activity;
    }

    /** The project as the app reads it from the back end. */
    protected static CustomerInfoModel customer(String projectId) throws InterruptedException {
        final CustomerInfoModel[] model = new CustomerInfoModel[1];
        DataComponentHolder.getDataComponent().getRemoteManager().getCustomerInfoModel(projectId)
                .subscribe(new Action1<CustomerInfoModel>() {
                    @Override
                    public void call(CustomerInfoModel m) {
                        model[0] = m;
                    }
                });
        waitUntil(new Condition() {
            @Override
            public boolean met() {
                return model[0] != null;
            }
        });
        return model[0];
    }

    /** The first shown TextView (not an input) whose text contains the given text. */
    protected static TextView findText(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && !(view instanceof EditText)
                && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The added fragment of that type, in the manager or the child managers of its fragments. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T findFragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return (T) fragment;
            }
            T inner = fragment.isAdded() ? findFragment(fragment.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
