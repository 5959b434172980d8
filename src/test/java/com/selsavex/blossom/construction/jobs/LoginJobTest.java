package com.selsavex.blossom.construction.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selsavex.blossom.construction.AppTestCase;
import com.selsavex.blossom.construction.reconsitution.manager.session.SessionManager;
import com.selsavex.blossom.construction.reconsitution.ui.activity.login.LoginActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.main.MainActivity;

import org.junit.Test;

public class LoginJobTest extends AppTestCase {

    @Test
    public void passwordLoginStoresTokenAndOpensWorkbench() throws Exception {
        LoginActivity activity = login("zhangwei", "Zw123456");

        assertTrue(SessionManager.getInstance().isLogin());
        assertTrue(SessionManager.getInstance().getAccountInfo().getQjOauthToken().length() > 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
