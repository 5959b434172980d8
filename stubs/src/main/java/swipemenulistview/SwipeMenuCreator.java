// Stand-in for the swipe-menu list library's SwipeMenuCreator: fills the menu of each new row.
package swipemenulistview;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
