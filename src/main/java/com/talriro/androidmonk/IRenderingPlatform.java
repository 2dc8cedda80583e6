package com.talriro.androidmonk;

import javax.microedition.lcdui.Graphics;

/**
 * Draws plain shapes on the Graphics of the frame being drawn.
 */
public interface IRenderingPlatform {

    /** Sets the Graphics that the other calls draw on. */
    public void setGraphicsContext(Graphics graphics);

    /** The Graphics set last: the one of the frame being drawn. */
    public Graphics getGraphicsContext();

    public void setColor(int rgb);

    public void setColorARGB(int argb);

    public void fillRect(int x, int y, int width, int height);

    public void drawRect(int x, int y, int width, int height);

    public void setClip(int x, int y, int width, int height);

    /** Turns bitmap filtering of the given kind on or off. */
    public void setFiltering(int kind, boolean enabled);
}
