/*
 * Launches one activity under Robolectric once the back-end process is listening, prints its
 * window's view tree and, when asked, saves the window as a PNG. show reads the screen property to
 * pick the activity class, runs setup and one pass of the main looper, then passes the decor view
 * to dump. dump walks the tree depth first and appends every line to one StringBuilder, which is
 * printed in a single call at the end.
 */
package com.selsavex.blossom.construction;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * "Starts the program" for a person: starts the back-end stand-in, launches one activity under
 * Robolectric (the launcher unless -Dscreen names another) and prints its screen as a tree of views
 * (class, id, text, size). Not a *Test, so `mvn test` skips it; scripts/start.sh runs it.
 *
 *   mvn -q test -Dtest=ShowScreen -Dsurefire.failIfNoSpecifiedTests=false
 *   mvn -q test -Dtest=ShowScreen -Dscreen=com.selsavex.blossom.construction.reconsitution.ui.activity.login.LoginActivity
 *   mvn -q test -Dtest=ShowScreen -Drobolectric.graphicsMode=NATIVE -Dscreenshot=$PWD/screen.png
 */
@RunWith(RobolectricTestRunner.class)
public class ShowScreen {

    @Test
    public void show() throws Exception {
        // The server is started before the activity is built, so any request the screen sends
        // while it opens has something to reach.
        StandInServer.ensureStarted();
        String name = System.getProperty("screen",
                "com.selsavex.blossom.construction.reconsitution.ui.activity.splash.SplashActivity");
        // A name that is not a class on the test classpath ends the run with
        // ClassNotFoundException.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        Activity activity = Robolectric.buildActivity(cls).setup().get();
        // One idle runs the messages that are due after setup, so the printed tree shows their
        // effect; messages posted with a delay are not run.
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        StringBuilder out = new StringBuilder();
        out.append("=== ").append(name).append(" — title: ").append(activity.getTitle()).append('\n');
        dump(root, 0, out);
        System.out.print(out);

        String png = System.getProperty("screenshot");
        // An empty property counts as absent and no file is written.
        if (png != null && !png.isEmpty()) {
            // The bitmap takes the decor view's laid-out size, and root.draw paints the whole tree
            // into it; a width or height of zero makes createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream os = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("=== screenshot: " + png + " (" + root.getWidth() + "x" + root.getHeight() + ")");
        }
    }

    private static void dump(View v, int depth, StringBuilder out) {
        // A GONE view and its whole subtree are left out, while INVISIBLE views are still printed.
        if (v.getVisibility() == View.GONE) return;
        // Each level adds two spaces: a grandchild of the decor view starts with four spaces.
        out.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            // If an id has no resource entry, it is printed in hex instead; for example, id
            // 0x7f0a0012 prints as #0x7f0a0012.
            try {
                out.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException e) {
                out.append(" #0x").append(Integer.toHexString(v.getId()));
            }
        }
        if (v instanceof TextView) {
            out.append(" \"").append(((TextView) v).getText()).append('"');
        }
        out.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append("]\n");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // The children share the same builder and get one more level of depth, so the output
            // reads in layout order.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, out);
        }
    }
}
