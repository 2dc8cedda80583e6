package com.talriro.androidmonk;

import android.content.Context;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The toolkit's static façade: screen, rendering platform, resources, records, input, texts,
 * sounds, soft keys and the licence manager. Resources are the files in the assets named by
 * their resource id; records are private files named by the record's name.
 */
public class Toolkit {

    // ---- screen, resources, records and input ----

    private static final IRenderingPlatform smRenderingPlatform = new RenderingPlatform();

    /** The view the game is drawn in; set by DChocMIDlet. */
    static View smGameView;

    private static Context context() {
        return MIDlet.getMIDletInstance();
    }

    /** The game view's width; the window's until the view is laid out. */
    public static int getScreenWidth() {
        if (smGameView != null && smGameView.getWidth() > 0) {
            return smGameView.getWidth();
        }
        return context().getResources().getDisplayMetrics().widthPixels;
    }

    /** The game view's height; the window's until the view is laid out. */
    public static int getScreenHeight() {
        if (smGameView != null && smGameView.getHeight() > 0) {
            return smGameView.getHeight();
        }
        return context().getResources().getDisplayMetrics().heightPixels;
    }

    public static IRenderingPlatform getRenderingPlatform() {
        return smRenderingPlatform;
    }

    /** A new stream over the resource, or null when there is none (as for id -1). */
    public static DataInputStream getResourceStream(int resourceId) {
        if (resourceId == -1) {
            return null;
        }
        try {
            return new DataInputStream(context().getAssets().open(String.valueOf(resourceId)));
        } catch (IOException e) {
            return null;
        }
    }

    /** The whole resource, or null when there is none. */
    public static IByteArray getResourceByteArray(int resourceId) {
        InputStream stream = getResourceStream(resourceId);
        if (stream == null) {
            return null;
        }
        try {
            return new DChocByteArray(readAll(stream));
        } catch (IOException e) {
            return null;
        }
    }

    /** The resource decoded as an image, or null when there is none. */
    public static Image getImage(int resourceId) {
        InputStream stream = getResourceStream(resourceId);
        if (stream == null) {
            return null;
        }
        try {
            return Image.createImage(stream);
        } catch (IOException e) {
            return null;
        } finally {
            close(stream);
        }
    }

    /** The record saved under the name, or null when there is none. */
    public static DChocByteArray readRecordByteArray(String name) {
        try {
            return new DChocByteArray(readAll(context().openFileInput(name)));
        } catch (FileNotFoundException e) {
            return null;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Saves the record under the name; null removes it. The flag (0 or 1, as the callers pass it)
     * does not change how a record is kept here.
     */
    public static void writeRecordByteArray(String name, DChocByteArray array, int flag) {
        if (array == null) {
            context().deleteFile(name);
            return;
        }
        OutputStream out = null;
        try {
            out = context().openFileOutput(name, Context.MODE_PRIVATE);
            out.write(array.toByteArray());
        } catch (IOException e) {
        } finally {
            close(out);
        }
    }

    /**
     * The game action of a key: the code of the keypad digit that stands for it, 9 up (2),
     * 15 down (8), 11 left (4), 13 right (6) and 12 fire (5); 0 for a key with no game action.
     */
    public static int getToolkitGameAction(int keyCode) {
        switch (keyCode) {
            case 19: // d-pad up
            case 9: // key 2
                return 9;
            case 20: // d-pad down
            case 15: // key 8
                return 15;
            case 21: // d-pad left
            case 11: // key 4
                return 11;
            case 22: // d-pad right
            case 13: // key 6
                return 13;
            case 23: // d-pad centre
            case 66: // enter
            case 12: // key 5
                return 12;
            default:
                return 0;
        }
    }

    /** Hands a controller's event on as a key event: value1 is the key code, value2 its type. */
    public static void translateControllerEventToKeyEvent(int value1, int value2, int value3,
            int value4) {
        DChocMIDlet midlet = DChocMIDlet.getInstance();
        if (midlet instanceof ApplicationControl) {
            ((ApplicationControl) midlet).keyEventOccurred(value1, value2);
        }
    }

    /**
     * This toolkit sets no properties, so every id gives null; in particular it never picks a
     * language itself (property 7), and the game asks for one.
     */
    public static String getToolkitProperty(int propertyId) {
        return null;
    }

    private static byte[] readAll(InputStream stream) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = stream.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            return bytes.toByteArray();
        } finally {
            close(stream);
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }


    // ---- texts and languages ----


    // ---- sounds ----


    // ---- soft keys ----

    /** The id of the soft key drawn at x, y, or -1. */
    static int getSoftKeyAt(int x, int y) {
        return -1;
    }

    /** Draws the soft keys on screen over the frame. */
    static void drawSoftKeys(Graphics graphics) {
    }


    // ---- licence manager ----

}
