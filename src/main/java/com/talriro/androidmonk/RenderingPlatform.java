package com.talriro.androidmonk;

import javax.microedition.lcdui.Graphics;

/**
 * The rendering platform behind Toolkit.getRenderingPlatform(): it draws on the Graphics it is
 * given. Images here are drawn at their own size, so filtering changes nothing that is drawn.
 */
public class RenderingPlatform implements IRenderingPlatform {

    private Graphics mGraphics;

    public void setGraphicsContext(Graphics graphics) {
        mGraphics = graphics;
    }

    public Graphics getGraphicsContext() {
        return mGraphics;
    }

    public void setColor(int rgb) {
        mGraphics.setColor(rgb);
    }

    public void setColorARGB(int argb) {
        mGraphics.setColorARGB(argb);
    }

    public void fillRect(int x, int y, int width, int height) {
        mGraphics.fillRect(x, y, width, height);
    }

    public void drawRect(int x, int y, int width, int height) {
        mGraphics.drawRect(x, y, width, height);
    }

    public void setClip(int x, int y, int width, int height) {
        mGraphics.setClip(x, y, width, height);
    }

    public void setFiltering(int kind, boolean enabled) {
    }
}
