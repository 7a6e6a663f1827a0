package com.welranor.stickyrecyclerview;

/**
 * Chooses whether headers are drawn in onDraw or onDrawOver of the decoration.
 */
public enum DrawOrder {
    /**
     * Draw the headers over the items.
     */
    OverItems,
    /**
     * Draw the headers below the items.
     * <p/>
     * When using UnderItems the headers only show where the items leave room
     * or contain transparent areas.
     */
    UnderItems

}
