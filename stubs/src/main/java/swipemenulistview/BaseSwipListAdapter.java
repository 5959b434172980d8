// Stand-in for the swipe-menu list library's BaseSwipListAdapter: a list adapter that says which rows
// may open their swipe menu.
package swipemenulistview;

import android.widget.BaseAdapter;

public abstract class BaseSwipListAdapter extends BaseAdapter {

    public boolean getSwipEnableByPosition(int position) {
        return true;
    }
}
