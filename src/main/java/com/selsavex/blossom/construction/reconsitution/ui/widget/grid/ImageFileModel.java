/*
 * Describes one grid tile: a picture path, or an example or add tile marked by a positive drawable
 * resource id, which item views read to choose what to draw and which callback a tap fires.
 */
package com.selsavex.blossom.construction.reconsitution.ui.widget.grid;

public class ImageFileModel implements FileModel {
    private String mFilePath;
    private int mExampleResId;
    private int mAddResId;

    public String getFilePath() {
        return mFilePath;
    }

    public void setFilePath(String filePath) {
        mFilePath = filePath;
    }

    /**
     * Zero or negative ids count as unset, so a fresh model is a plain picture tile.
     */
    public boolean isExample() {
        return getExampleResId() > 0;
    }

    public boolean isAdd() {
        return getAddResId() > 0;
    }

    public int getExampleResId() {
        return mExampleResId;
    }

    public void setExampleResId(int exampleResId) {
        mExampleResId = exampleResId;
    }

    public int getAddResId() {
        return mAddResId;
    }

    public void setAddResId(int addResId) {
        mAddResId = addResId;
    }
}
