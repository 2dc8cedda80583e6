package com.talriro.androidmonk;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A font drawn from a glyph image: white glyphs with a black outline, drawn recoloured to the
 * font's colour and border colour (grey levels in between are blended). The data gives the cells:
 * {@code short height} (every cell's, the line height), {@code byte overlap} (how far the cells
 * of neighbouring letters overlap, their outlines), {@code short count}, then for each glyph
 * {@code char c, short x, short y, byte width} (its cell in the image). A letter with no glyph is
 * drawn as '?'. With no image or no data, the fallback Font draws in the font's colour.
 */
public class ImageFont {

    private final Image mImage;
    private final Font mFallback;
    private final int mColour;
    private final Paint mPaint = new Paint();
    private final Rect mSource = new Rect();
    private final Rect mDestination = new Rect();
    private int mHeight;
    private int mOverlap;
    /** Per character code (up to the highest in the data): x, y and width of its cell, or null. */
    private short[][] mCells;

    public ImageFont(Image glyphs, DataInputStream data, Font fallback, int colour,
            int borderColour) throws IOException {
        mFallback = fallback;
        mColour = colour;
        if (glyphs == null || data == null) {
            mImage = null;
            if (data != null) {
                data.close();
            }
            return;
        }
        mImage = glyphs;
        try {
            mHeight = data.readShort();
            mOverlap = data.readByte();
            int count = data.readShort();
            char[] chars = new char[count];
            short[][] cells = new short[count][];
            int highest = 0;
            for (int i = 0; i < count; i++) {
                chars[i] = data.readChar();
                cells[i] = new short[] {data.readShort(), data.readShort(),
                        (short) data.readUnsignedByte()};
                highest = Math.max(highest, chars[i]);
            }
            mCells = new short[highest + 1][];
            for (int i = 0; i < count; i++) {
                mCells[chars[i]] = cells[i];
            }
        } finally {
            data.close();
        }
        mPaint.setColorFilter(new ColorMatrixColorFilter(recolouring(colour, borderColour)));
    }

    /** Maps grey g (0 black .. 255 white) to border + g / 255 * (colour - border), alpha kept. */
    private static ColorMatrix recolouring(int colour, int border) {
        float[] matrix = new float[20];
        for (int channel = 0; channel < 3; channel++) {
            int shift = 16 - 8 * channel;
            int to = (colour >> shift) & 0xFF;
            int from = (border >> shift) & 0xFF;
            matrix[channel * 5 + channel] = (to - from) / 255f;
            matrix[channel * 5 + 4] = from;
        }
        matrix[18] = 1;
        return new ColorMatrix(matrix);
    }

    /** The line height. */
    public int getHeight() {
        return (mImage == null) ? mFallback.getHeight() : mHeight;
    }

    public int stringWidth(String s) {
        if (mImage == null) {
            return mFallback.stringWidth(s);
        }
        int width = 0;
        for (int i = 0; i < s.length(); i++) {
            width += cell(s.charAt(i))[2] - mOverlap;
        }
        return (width == 0) ? 0 : width + mOverlap;
    }

    /**
     * Draws the string placed by the MIDP anchor (LEFT, HCENTER, RIGHT with TOP, VCENTER, BOTTOM).
     * Anchor 0 is TOP | LEFT, as in MIDP; any other anchor with no vertical part puts the baseline
     * at y (the glyphs' baseline lies four fifths down their cells).
     */
    public void drawString(Graphics g, String s, int x, int y, int anchor) {
        if (s == null) {
            return;
        }
        int width = stringWidth(s);
        if ((anchor & Graphics.HCENTER) != 0) {
            x -= width / 2;
        } else if ((anchor & Graphics.RIGHT) != 0) {
            x -= width;
        }
        if ((anchor & Graphics.VCENTER) != 0) {
            y -= getHeight() / 2;
        } else if ((anchor & Graphics.BOTTOM) != 0) {
            y -= getHeight();
        } else if (anchor != 0 && (anchor & Graphics.TOP) == 0) {
            y -= getHeight() * 4 / 5;
        }
        if (mImage == null) {
            g.setFont(mFallback);
            g.setColor(mColour);
            g.drawString(s, x, y, Graphics.TOP | Graphics.LEFT);
            return;
        }
        for (int i = 0; i < s.length(); i++) {
            short[] cell = cell(s.charAt(i));
            mSource.set(cell[0], cell[1], cell[0] + cell[2], cell[1] + mHeight);
            mDestination.set(x, y, x + cell[2], y + mHeight);
            g.getCanvas().drawBitmap(mImage.getBitmap(), mSource, mDestination, mPaint);
            x += cell[2] - mOverlap;
        }
    }

    private short[] cell(char c) {
        short[] cell = (c < mCells.length) ? mCells[c] : null;
        return (cell != null) ? cell : mCells['?'];
    }
}
