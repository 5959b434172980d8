package com.selsavex.blossom.construction.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.selsavex.blossom.construction.AppTestCase;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.manager.session.SessionManager;
import com.selsavex.blossom.construction.reconsitution.ui.activity.login.LoginActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.main.MainActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.login.LoginFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginJobTest extends AppTestCase {

    @Test
    public void passwordLoginStoresTokenAndOpensWorkbench() throws Exception {
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_login4erp).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View form = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoginFragment) {
                form = fragment.getView();
            }
        }
        ((EditText) form.findViewById(R.id.edit_username)).setText("zhangwei");
        ((EditText) form.findViewById(R.id.edit_pswd)).setText("Zw123456");
        form.findViewById(R.id.btn_login).performClick();

        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return SessionManager.getInstance().isLogin();
            }
        }));
        assertTrue(SessionManager.getInstance().getAccountInfo().getQjOauthToken().length() > 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
