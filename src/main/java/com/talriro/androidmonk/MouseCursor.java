/*
 * Bundles a DChocImage with a hot-spot x and y. The constructor sets all three fields, nothing
 * changes them afterwards, and the getters return them as stored.
 */
package com.talriro.androidmonk;

public class MouseCursor {

    private int hotSpotX;
    private int hotSpotY;
    private DChocImage cursorImage;

    public MouseCursor(DChocImage cursorImage, int hotSpotX, int hotSpotY) {    
        this.cursorImage = cursorImage;
        this.hotSpotX = hotSpotX;
        this.hotSpotY = hotSpotY;
    }

    public int getHotSpotX() {
        return hotSpotX;
    }

    public int getHotSpotY() {
        return hotSpotY;
    }

    public DChocImage getImage() {
        return cursorImage;
    }



}
