// Stand-in for the swipe-menu list library's SwipeMenuItem: one titled button of a row's swipe menu.
package swipemenulistview;

import android.content.Context;

public class SwipeMenuItem {

    private String mTitle;
    private int mTitleSize;
    private int mTitleColor;
    private int mWidth;
    private int mMarginTop;

    public SwipeMenuItem(Context context) {
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * In sp; 0 keeps the default text size.
     */
    public int getTitleSize() {
        return mTitleSize;
    }

    public void setTitleSize(int titleSize) {
        mTitleSize = titleSize;
    }

    public int getTitleColor() {
        return mTitleColor;
    }

    public void setTitleColor(int titleColor) {
        mTitleColor = titleColor;
    }

    /**
     * In px.
     */
    public int getWidth() {
        return mWidth;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    /**
     * Gap in px above the item, so it can line up with a row whose card starts lower.
     */
    public int getMarginTop() {
        return mMarginTop;
    }

    public void setMarginTop(int marginTop) {
        mMarginTop = marginTop;
    }
}
