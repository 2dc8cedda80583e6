/*
 * Stand-in for MIDP's javax.microedition.lcdui.Graphics on Android: draws on an
 * android.graphics.Canvas. Only the members the game and its toolkit call.
 */
package javax.microedition.lcdui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class Graphics {
    public static final int HCENTER = 1;
    public static final int VCENTER = 2;
    public static final int LEFT = 4;
    public static final int RIGHT = 8;
    public static final int TOP = 16;
    public static final int BOTTOM = 32;

    public static final int TRANS_NONE = 0;
    public static final int TRANS_MIRROR = 2;

    private final Canvas mCanvas;
    private final Paint mPaint = new Paint();
    private final Rect mSrc = new Rect();
    private final Rect mDst = new Rect();
    private Font mFont = Font.getDefaultFont();
    private int mTranslateX;
    private int mTranslateY;
    private final int mBaseSave;

    public Graphics(Canvas canvas) {
        mCanvas = canvas;
        mPaint.setColor(0xFF000000);
        mBaseSave = canvas.save();
    }

    public Canvas getCanvas() {
        return mCanvas;
    }

    public void setColor(int rgb) {
        mPaint.setColor(0xFF000000 | rgb);
    }

    public void setColor(int red, int green, int blue) {
        setColor(((red & 0xFF) << 16) | ((green & 0xFF) << 8) | (blue & 0xFF));
    }

    /** Sets a colour with its alpha byte; the MIDP colours are always opaque. */
    public void setColorARGB(int argb) {
        mPaint.setColor(argb);
    }

    public void setFont(Font font) {
        mFont = (font == null) ? Font.getDefaultFont() : font;
    }

    public Font getFont() {
        return mFont;
    }

    public void translate(int x, int y) {
        mTranslateX += x;
        mTranslateY += y;
        mCanvas.translate(x, y);
    }

    public int getTranslateX() {
        return mTranslateX;
    }

    public int getTranslateY() {
        return mTranslateY;
    }

    /** Replaces the clip with the given rectangle, in translated coordinates. */
    public void setClip(int x, int y, int width, int height) {
        mCanvas.restoreToCount(mBaseSave);
        mCanvas.save();
        mCanvas.translate(mTranslateX, mTranslateY);
        mCanvas.clipRect(x, y, x + width, y + height);
    }

    public void fillRect(int x, int y, int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mCanvas.drawRect(x, y, x + width, y + height, mPaint);
    }

    /** Outlines a rectangle covering width + 1 by height + 1 pixels, as MIDP does. */
    public void drawRect(int x, int y, int width, int height) {
        if (width < 0 || height < 0) {
            return;
        }
        fillRect(x, y, width + 1, 1);
        fillRect(x, y + height, width + 1, 1);
        fillRect(x, y, 1, height + 1);
        fillRect(x + width, y, 1, height + 1);
    }

    public void drawLine(int x1, int y1, int x2, int y2) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(0);
        mCanvas.drawLine(x1 + 0.5f, y1 + 0.5f, x2 + 0.5f, y2 + 0.5f, mPaint);
    }

    public void drawImage(Image image, int x, int y, int anchor) {
        // A null image is skipped here, where MIDP's drawImage throws NullPointerException.
        if (image != null) {
            drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), TRANS_NONE, x, y, anchor);
        }
    }

    /** Draws a part of an image, as is or mirrored left to right, placed by its anchor. */
    public void drawRegion(Image image, int xSrc, int ySrc, int width, int height, int transform,
            int x, int y, int anchor) {
        x = anchorX(x, width, anchor);
        y = anchorY(y, height, anchor);
        mSrc.set(xSrc, ySrc, xSrc + width, ySrc + height);
        mDst.set(x, y, x + width, y + height);
        // Only TRANS_MIRROR is honoured here: MIDP's rotation transforms draw the region
        // unchanged, and a region outside the image is not rejected, unlike MIDP, which throws
        // IllegalArgumentException.
        if (transform == TRANS_MIRROR) {
            mCanvas.save();
            mCanvas.scale(-1, 1, x + width / 2f, 0);
            mCanvas.drawBitmap(image.getBitmap(), mSrc, mDst, null);
            mCanvas.restore();
        } else {
            mCanvas.drawBitmap(image.getBitmap(), mSrc, mDst, null);
        }
    }

    /** Draws ARGB pixels, row by row scanlength apart; without processAlpha they are opaque. */
    public void drawRGB(int[] rgbData, int offset, int scanlength, int x, int y, int width,
            int height, boolean processAlpha) {
        mCanvas.drawBitmap(rgbData, offset, scanlength, x, y, width, height, processAlpha, null);
    }

    public void drawString(String str, int x, int y, int anchor) {
        // A null string is skipped, where MIDP throws NullPointerException. VCENTER is accepted,
        // where MIDP's drawString throws, and MIDP's BASELINE anchor (64) is placed as if TOP.
        if (str == null) {
            return;
        }
        Paint paint = mFont.getPaint();
        paint.setColor(mPaint.getColor());
        x = anchorX(x, mFont.stringWidth(str), anchor);
        y = anchorY(y, mFont.getHeight(), anchor);
        mCanvas.drawText(str, x, y - paint.ascent(), paint);
    }

    static int anchorX(int x, int width, int anchor) {
        if ((anchor & HCENTER) != 0) {
            return x - width / 2;
        }
        if ((anchor & RIGHT) != 0) {
            return x - width;
        }
        return x;
    }

    static int anchorY(int y, int height, int anchor) {
        if ((anchor & VCENTER) != 0) {
            return y - height / 2;
        }
        if ((anchor & BOTTOM) != 0) {
            return y - height;
        }
        return y;
    }
}
