// Stand-in for the SwipeBackLayout library's SwipeBackActivity: an AppCompatActivity with the
// swipe-back switch. The edge-swipe gesture itself is not part of this stand-in.
package me.imid.swipebacklayout.lib.app;

import androidx.appcompat.app.AppCompatActivity;

public class SwipeBackActivity extends AppCompatActivity {

    /**
     * Nothing to switch: there is no gesture.
     */
    public void setSwipeBackEnable(boolean enable) {
    }
}
