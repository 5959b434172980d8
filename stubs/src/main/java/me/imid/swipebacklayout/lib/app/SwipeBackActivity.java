// Stand-in for the SwipeBackLayout library's SwipeBackActivity: an AppCompatActivity that keeps the
// swipe-back switch. The edge-swipe gesture itself is not part of this stand-in.
package me.imid.swipebacklayout.lib.app;

import androidx.appcompat.app.AppCompatActivity;

public class SwipeBackActivity extends AppCompatActivity {

    private boolean mSwipeBackEnable = true;

    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackEnable = enable;
    }
}
