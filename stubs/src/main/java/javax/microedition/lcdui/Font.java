/*
 * Stand-in for MIDP's javax.microedition.lcdui.Font on Android: a Paint with a Typeface, with the
 * MIDP face, style and size numbers.
 */
package javax.microedition.lcdui;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Unlike MIDP, whose getFont throws IllegalArgumentException on an unknown face, style or size,
 * this stub falls back to defaults and ignores STYLE_UNDERLINED.
 */
public class Font {
    public static final int FACE_SYSTEM = 0;
    public static final int FACE_MONOSPACE = 32;
    public static final int FACE_PROPORTIONAL = 64;
    public static final int STYLE_PLAIN = 0;
    public static final int STYLE_BOLD = 1;
    public static final int STYLE_ITALIC = 2;
    public static final int SIZE_MEDIUM = 0;
    public static final int SIZE_SMALL = 8;
    public static final int SIZE_LARGE = 16;

    private static Font smDefault;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mHeight;

    private Font(int face, int style, int size) {
        Typeface family = (face == FACE_MONOSPACE) ? Typeface.MONOSPACE
                : (face == FACE_PROPORTIONAL) ? Typeface.SERIF : Typeface.SANS_SERIF;
        mPaint.setTypeface(Typeface.create(family, style & (STYLE_BOLD | STYLE_ITALIC)));
        mPaint.setTextSize(size == SIZE_SMALL ? 18 : size == SIZE_LARGE ? 28 : 22);
        Paint.FontMetricsInt metrics = mPaint.getFontMetricsInt();
        mHeight = metrics.descent - metrics.ascent;
    }

    public static Font getFont(int face, int style, int size) {
        return new Font(face, style, size);
    }

    public static Font getDefaultFont() {
        if (smDefault == null) {
            smDefault = new Font(FACE_SYSTEM, STYLE_PLAIN, SIZE_MEDIUM);
        }
        return smDefault;
    }

    public int getHeight() {
        return mHeight;
    }

    public int stringWidth(String str) {
        return Math.round(mPaint.measureText(str));
    }

    public Paint getPaint() {
        return mPaint;
    }
}
