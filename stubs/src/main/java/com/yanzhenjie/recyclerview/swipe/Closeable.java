// Stand-in for recyclerview-swipe 1.0.x's Closeable, which the served 1.1.4 no longer has: the handle
// a menu-item click gets for closing the swiped row's menu.
package com.yanzhenjie.recyclerview.swipe;

public interface Closeable {

    void smoothCloseMenu();
}
