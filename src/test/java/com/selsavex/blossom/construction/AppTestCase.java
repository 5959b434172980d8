package com.selsavex.blossom.construction;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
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
