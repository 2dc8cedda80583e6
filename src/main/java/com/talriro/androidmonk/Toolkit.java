package com.talriro.androidmonk;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.view.KeyEvent;
import android.view.View;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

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
            case KeyEvent.KEYCODE_DPAD_UP: // d-pad up
            case KeyEvent.KEYCODE_2: // key 2
                return 9;
            case KeyEvent.KEYCODE_DPAD_DOWN: // d-pad down
            case KeyEvent.KEYCODE_8: // key 8
                return 15;
            case KeyEvent.KEYCODE_DPAD_LEFT: // d-pad left
            case KeyEvent.KEYCODE_4: // key 4
                return 11;
            case KeyEvent.KEYCODE_DPAD_RIGHT: // d-pad right
            case KeyEvent.KEYCODE_6: // key 6
                return 13;
            case KeyEvent.KEYCODE_DPAD_CENTER: // d-pad centre
            case KeyEvent.KEYCODE_ENTER: // enter
            case KeyEvent.KEYCODE_5: // key 5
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

    /** The whole stream, which is closed after. */
    static byte[] readAll(InputStream stream) throws IOException {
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

    /** The language codes in menu order; language i has its texts in assets/texts/<code>.txt. */
    private static final String[] LANGUAGE_CODES = Statics.BUILD_LANGUAGES.split("-");

    /** Each language's texts by text id (one line of its file per id), read on first use. */
    private static final String[][] smTexts = new String[LANGUAGE_CODES.length][];

    private static String[][] smLanguageDescriptions;

    /** Index into LANGUAGE_CODES; the first language until one is chosen. */
    private static int smSelectedLanguage;

    /** The text in the selected language; an empty text for an id that names none, such as -2. */
    public static String getText(int textId) {
        String[] texts = texts(smSelectedLanguage);
        if (textId < 0 || textId >= texts.length) {
            return "";
        }
        return texts[textId];
    }

    /** The text with each placeholder {i} replaced by values[i]. */
    public static String replaceParameters(String text, String[] values) {
        for (int i = 0; i < values.length; i++) {
            text = text.replace("{" + i + "}", values[i]);
        }
        return text;
    }

    /**
     * Per language, in menu order: its name, and the label of the select soft key in it (each
     * language's own texts TID_LANGUAGE_NAME and TID_GEN_SK_SELECT).
     */
    public static String[][] getLanguageDescriptions() {
        if (smLanguageDescriptions == null) {
            String[][] descriptions = new String[LANGUAGE_CODES.length][];
            for (int i = 0; i < descriptions.length; i++) {
                descriptions[i] = new String[] {texts(i)[TextIDs.TID_LANGUAGE_NAME],
                        texts(i)[TextIDs.TID_GEN_SK_SELECT]};
            }
            smLanguageDescriptions = descriptions;
        }
        return smLanguageDescriptions;
    }

    public static int getSelectedLanguageIndex() {
        return smSelectedLanguage;
    }

    /** The selected language's code: en, fr, it, de, es or pt. */
    public static String getSelectedLanguageCode() {
        return LANGUAGE_CODES[smSelectedLanguage];
    }

    /** Selects the language at the index of getLanguageDescriptions. */
    public static void setSelectedLanguage(int languageIndex) {
        smSelectedLanguage = languageIndex;
    }

    private static String[] texts(int language) {
        if (smTexts[language] == null) {
            String file = "texts/" + LANGUAGE_CODES[language] + ".txt";
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(
                        context().getAssets().open(file), StandardCharsets.UTF_8));
                try {
                    ArrayList<String> lines = new ArrayList<String>();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        lines.add(line);
                    }
                    smTexts[language] = lines.toArray(new String[lines.size()]);
                } finally {
                    close(reader);
                }
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        }
        return smTexts[language];
    }


    // ---- sounds ----

    /**
     * Sound ids run from 0 to 18: music 0 to 7 and effects 13 to 18. Sound id i is the file
     * assets/sounds/i.wav, loaded into one SoundPool that plays the music (one looping or
     * counted stream at a time) and the effects (several at once).
     */
    private static final int SOUND_COUNT = 19;

    /** How many effects may sound at once; stopSoundEffect stops those. */
    private static final int EFFECT_STREAMS = 4;

    /** Volumes run from 0 (silent) to 3 (full), as Game.setSoundsEnabled sets them. */
    private static final int FULL_VOLUME = 3;

    private static SoundPool smSoundPool;

    /** Per sound id: whether its load was asked, its sample in the pool, whether it is ready. */
    private static final boolean[] smLoadAsked = new boolean[SOUND_COUNT];
    private static final int[] smSamples = new int[SOUND_COUNT];
    private static final boolean[] smLoaded = new boolean[SOUND_COUNT];

    /** The sound asked for on the music channel (-1 for none), its count and its stream (0 none). */
    private static int smMusicSound = -1;
    private static int smMusicCount;
    private static int smMusicStream;

    private static final int[] smEffectStreams = new int[EFFECT_STREAMS];
    private static int smNextEffectStream;

    private static int smMusicVolume = FULL_VOLUME;
    private static int smSoundEffectVolume = FULL_VOLUME;

    /** Starts loading the sound, if not yet asked, so that it plays without delay later. */
    public static void preloadSound(int soundId) {
        if (smLoadAsked[soundId]) {
            return;
        }
        smLoadAsked[soundId] = true;
        try {
            AssetFileDescriptor file = context().getAssets().openFd("sounds/" + soundId + ".wav");
            try {
                smSamples[soundId] = soundPool().load(file, 1);
            } finally {
                file.close();
            }
        } catch (IOException e) {
        }
    }

    /**
     * Plays the effect count times (-1 for ever), beside the music and other effects. An effect
     * not loaded yet is loaded and skipped this time; at volume 0 nothing plays.
     */
    public static void playSoundEffect(int soundId, int count) {
        if (smSoundEffectVolume == 0) {
            return;
        }
        if (!smLoaded[soundId]) {
            preloadSound(soundId);
            return;
        }
        float volume = (float) smSoundEffectVolume / FULL_VOLUME;
        smEffectStreams[smNextEffectStream] = soundPool().play(smSamples[soundId], volume, volume,
                0, loops(count), 1f);
        smNextEffectStream = (smNextEffectStream + 1) % EFFECT_STREAMS;
    }

    /** Stops every effect that may still sound. */
    public static void stopSoundEffect() {
        for (int i = 0; i < EFFECT_STREAMS; i++) {
            if (smEffectStreams[i] != 0) {
                smSoundPool.stop(smEffectStreams[i]);
                smEffectStreams[i] = 0;
            }
        }
    }

    /**
     * Plays the sound on the music channel count times (-1 for ever) in place of the music
     * playing; a sound not loaded yet starts as soon as it is. At volume 0 it plays silently, so
     * that raising the volume makes it heard.
     */
    public static void playMusic(int soundId, int count) {
        stopMusic();
        smMusicSound = soundId;
        smMusicCount = count;
        if (smLoaded[soundId]) {
            startMusic();
        } else {
            preloadSound(soundId);
        }
    }

    /** Stops the music, and forgets a music still waiting for its load. */
    public static void stopMusic() {
        if (smMusicStream != 0) {
            smSoundPool.stop(smMusicStream);
            smMusicStream = 0;
        }
        smMusicSound = -1;
    }

    /** Sets the music volume, 0 to 3, also of the music playing. */
    public static void setMusicVolume(int volume) {
        smMusicVolume = volume;
        if (smMusicStream != 0) {
            float level = (float) volume / FULL_VOLUME;
            smSoundPool.setVolume(smMusicStream, level, level);
        }
    }

    public static int getMusicVolume() {
        return smMusicVolume;
    }

    /** Sets the volume of the effects played from now on, 0 to 3. */
    public static void setSoundEffectVolume(int volume) {
        smSoundEffectVolume = volume;
    }

    private static void startMusic() {
        float volume = (float) smMusicVolume / FULL_VOLUME;
        // Priority 1 over the effects' 0, so that a busy pool drops an effect, not the music.
        smMusicStream = soundPool().play(smSamples[smMusicSound], volume, volume, 1,
                loops(smMusicCount), 1f);
    }

    /** SoundPool's loop argument for a play count: -1 for ever, else the repeats after the first. */
    private static int loops(int count) {
        return count < 0 ? -1 : Math.max(count - 1, 0);
    }

    private static SoundPool soundPool() {
        if (smSoundPool == null) {
            smSoundPool = new SoundPool.Builder()
                    .setMaxStreams(EFFECT_STREAMS + 1)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_GAME)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build())
                    .build();
            smSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool pool, int sample, int status) {
                    soundLoaded(sample, status == 0);
                }
            });
        }
        return smSoundPool;
    }

    /** Marks the sound of the sample ready, and starts it if it is the music waiting for it. */
    private static void soundLoaded(int sample, boolean success) {
        for (int soundId = 0; soundId < SOUND_COUNT; soundId++) {
            if (smLoadAsked[soundId] && smSamples[soundId] == sample) {
                smLoaded[soundId] = success;
                if (success && soundId == smMusicSound && smMusicStream == 0) {
                    startMusic();
                }
            }
        }
    }


    // ---- soft keys ----

    /** Margin around a soft key's label. */
    private static final int SOFT_KEY_MARGIN = 8;

    /** The soft keys the table defines: id to {label text id, type}. */
    private static final HashMap<Integer, int[]> smSoftKeys = new HashMap<Integer, int[]>();
    /** Labels set over the table's, by soft key id. */
    private static final HashMap<Integer, String> smSoftKeyLabels = new HashMap<Integer, String>();
    /** The soft keys on screen: left, right and centre (-1 for none). */
    private static final int[] smSoftKeysOnScreen = {-1, -1, -1};
    private static ImageFont smSoftKeyFont;

    /**
     * Defines a soft key from the soft-key table: its label text and its type (the table's
     * alignment: 0 positive, as OK, 1 negative, as Back). Soft keys here have no images.
     */
    public static void createSoftKey(int softkey, int textId, Image image, int alignment) {
        smSoftKeys.put(softkey, new int[] {textId, alignment});
        smSoftKeyLabels.remove(softkey);
    }

    public static void setSoftkeyImageFont(ImageFont font) {
        smSoftKeyFont = font;
    }

    /** Shows the soft key at the position: 0 left, 1 right, any other the centre. */
    public static void setSoftKey(int softkey, int position) {
        smSoftKeysOnScreen[(position == 0 || position == 1) ? position : 2] = softkey;
    }

    /** Sets the label of a soft key on screen; a key not on screen keeps its own. */
    public static void setSoftKeyLabel(int softkey, String label) {
        for (int shown : smSoftKeysOnScreen) {
            if (shown == softkey) {
                smSoftKeyLabels.put(softkey, label);
            }
        }
    }

    public static void removeAllSoftKeys() {
        for (int i = 0; i < smSoftKeysOnScreen.length; i++) {
            if (smSoftKeysOnScreen[i] != -1) {
                smSoftKeyLabels.remove(smSoftKeysOnScreen[i]);
                smSoftKeysOnScreen[i] = -1;
            }
        }
    }

    /** The type of the soft key (0 positive, 1 negative), -1 for a soft key not defined. */
    public static int getSoftKeyType(int softkey) {
        int[] definition = smSoftKeys.get(softkey);
        return (definition != null) ? definition[1] : -1;
    }

    /** The height of the strip at the bottom of the screen where the soft keys are drawn. */
    public static int getSoftKeyAreaHeight() {
        return ((smSoftKeyFont != null) ? smSoftKeyFont.getHeight() : 0) + 2 * SOFT_KEY_MARGIN;
    }

    /** The label the soft key shows: the one set over it, else its text from the table. */
    static String softKeyLabel(int softkey) {
        String label = smSoftKeyLabels.get(softkey);
        return (label != null) ? label : getText(smSoftKeys.containsKey(softkey)
                ? smSoftKeys.get(softkey)[0] : -1);
    }

    /** The id of the soft key drawn at x, y, or -1. */
    static int getSoftKeyAt(int x, int y) {
        if (y < getScreenHeight() - getSoftKeyAreaHeight()) {
            return -1;
        }
        int third = getScreenWidth() / 3;
        return smSoftKeysOnScreen[(x < third) ? 0 : (x >= 2 * third) ? 1 : 2];
    }

    /** The soft key a device's left or right soft key button presses, or -1. */
    static int getSoftKeyOfKey(int keyCode) {
        return (keyCode == KeyEvent.KEYCODE_SOFT_LEFT) ? smSoftKeysOnScreen[0]
                : (keyCode == KeyEvent.KEYCODE_SOFT_RIGHT) ? smSoftKeysOnScreen[1] : -1;
    }

    /** Draws the soft keys on screen, at the bottom corners (and centre), over the frame. */
    static void drawSoftKeys(Graphics graphics) {
        if (smSoftKeyFont == null) {
            return;
        }
        int y = getScreenHeight() - SOFT_KEY_MARGIN;
        int[] anchors = {Graphics.LEFT, Graphics.RIGHT, Graphics.HCENTER};
        int[] xs = {SOFT_KEY_MARGIN, getScreenWidth() - SOFT_KEY_MARGIN, getScreenWidth() / 2};
        for (int i = 0; i < smSoftKeysOnScreen.length; i++) {
            if (smSoftKeysOnScreen[i] != -1) {
                smSoftKeyFont.drawString(graphics, softKeyLabel(smSoftKeysOnScreen[i]), xs[i], y,
                        anchors[i] | Graphics.BOTTOM);
            }
        }
    }


    // ---- licence manager ----

    private static ILicenseManager smLicenseManager;

    /** The one licence manager: the free trial, which nothing here can lift (LicenseManager). */
    public static ILicenseManager getLicenseManager() {
        if (smLicenseManager == null) {
            smLicenseManager = new LicenseManager();
        }
        return smLicenseManager;
    }
}
