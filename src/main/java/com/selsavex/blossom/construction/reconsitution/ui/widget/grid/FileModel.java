/*
 * Empty marker type that image-tile models such as ImageFileModel implement.
 */
package com.selsavex.blossom.construction.reconsitution.ui.widget.grid;

public interface FileModel {
}
