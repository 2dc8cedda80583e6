package com.talriro.androidmonk;

import javax.microedition.lcdui.Image;

/**
 * An image resource by id: the asset named by the id, as Toolkit.getImage reads it.
 */
public class DChocImage {

    private final Image mImage;

    public DChocImage(int imageId) {
        mImage = Toolkit.getImage(imageId);
    }

    /** The image, or null if the id has none. */
    public Image getImage() {
        return mImage;
    }
}
