package com.talriro.androidmonk;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Loads the animations by id from the art table, the asset art/animations, and the placeholder
 * images its frames are drawn from, the assets art/NAME.png.
 * <p>
 * Each line of the table adds frames to the animations of the ids it names:
 * {@code ids image WxH anchor ms[*count] [box ...]}: comma-separated ids; the image's name; the
 * frame size; the draw point on the frame (TL, T, TR, L, C, R, BL, B, BR for its corners, edge
 * middles and centre, or an explicit "dx,dy" offset of the frame's top-left from the draw point);
 * the frame's duration in milliseconds, with "*count" for that many such frames; and the frame's
 * collision boxes, each "x,y,w,h" relative to the draw point or "*" for the frame itself.
 * A '#' starts a comment line.
 */
public class DavinciUtilities {

    private static final String TABLE = "art/animations";

    private static Map<Integer, Animation.Frame[]> smFrames;
    private static List<String> smImageNames;
    private static Map<String, Image> smImages = new HashMap<String, Image>();
    private static Map<Integer, DChocImage> smDChocImages = new HashMap<Integer, DChocImage>();
    private static int smNextImage;

    /** Reads the art table (once). */
    public static void initialize() {
        if (smFrames != null) {
            return;
        }
        Map<Integer, List<Animation.Frame>> frames = new HashMap<Integer, List<Animation.Frame>>();
        List<String> imageNames = new ArrayList<String>();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(open(TABLE), "UTF-8"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    if (line.length() > 0 && line.charAt(0) != '#') {
                        readLine(line, frames, imageNames);
                    }
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + TABLE, e);
        }
        smFrames = new HashMap<Integer, Animation.Frame[]>();
        for (Map.Entry<Integer, List<Animation.Frame>> entry : frames.entrySet()) {
            smFrames.put(entry.getKey(), entry.getValue().toArray(new Animation.Frame[0]));
        }
        smImageNames = imageNames;
    }

    /** The animation of the id, its images taken at their first draw; see loadAnimation(int, boolean). */
    public static Animation loadAnimation(int animationId) {
        return loadAnimation(animationId, false);
    }

    /**
     * A new Animation of the id (sharing the id's frame data), or null for -1 or an id that has
     * no art. loadImages takes the frames' images now rather than at their first draw.
     */
    public static Animation loadAnimation(int animationId, boolean loadImages) {
        initialize();
        Animation.Frame[] frames = smFrames.get(animationId);
        if (frames == null) {
            return null;
        }
        Animation animation = new Animation(frames);
        if (loadImages) {
            animation.loadImages();
        }
        return animation;
    }

    /** The image of the id, loaded once and kept (a preloaded soft-key image). */
    public static DChocImage getDChocImage(int imageId) {
        DChocImage image = smDChocImages.get(imageId);
        if (image == null) {
            image = new DChocImage(imageId);
            smDChocImages.put(imageId, image);
        }
        return image;
    }

    /** How many placeholder images loadNext can load ahead of their first draw. */
    public static int getAdditionalLoadingCount() {
        initialize();
        return smImageNames.size();
    }

    /** Loads the next placeholder image not loaded yet, if any. */
    public static void loadNext() {
        initialize();
        if (smNextImage < smImageNames.size()) {
            getPlaceholderImage(smImageNames.get(smNextImage++));
        }
    }

    /** The placeholder image of the name (the asset art/NAME.png), loaded once and kept. */
    static Image getPlaceholderImage(String name) {
        Image image = smImages.get(name);
        if (image == null) {
            try {
                InputStream stream = open("art/" + name + ".png");
                try {
                    image = Image.createImage(stream);
                } finally {
                    stream.close();
                }
            } catch (IOException e) {
                throw new IllegalStateException("no placeholder image " + name, e);
            }
            smImages.put(name, image);
        }
        return image;
    }

    private static InputStream open(String asset) throws IOException {
        return MIDlet.getMIDletInstance().getAssets().open(asset);
    }

    private static void readLine(String line, Map<Integer, List<Animation.Frame>> frames,
            List<String> imageNames) {
        String[] fields = line.split("\\s+");
        String image = fields[1];
        if (!imageNames.contains(image)) {
            imageNames.add(image);
        }
        int[] size = numbers(fields[2].replace('x', ','));
        int[] offset = offset(fields[3], size[0], size[1]);
        int[] time = numbers(fields[4].replace('*', ','));
        CollisionBox[] boxes = new CollisionBox[fields.length - 5];
        for (int i = 0; i < boxes.length; i++) {
            if (fields[5 + i].equals("*")) {
                boxes[i] = new CollisionBox(offset[0], offset[1], size[0], size[1]);
            } else {
                int[] box = numbers(fields[5 + i]);
                boxes[i] = new CollisionBox(box[0], box[1], box[2], box[3]);
            }
        }
        Animation.Frame frame = new Animation.Frame(image, size[0], size[1], offset[0], offset[1],
                time[0], boxes);
        int count = (time.length > 1) ? time[1] : 1;
        for (String id : fields[0].split(",")) {
            Integer key = Integer.valueOf(id);
            List<Animation.Frame> list = frames.get(key);
            if (list == null) {
                list = new ArrayList<Animation.Frame>();
                frames.put(key, list);
            }
            for (int i = 0; i < count; i++) {
                list.add(frame);
            }
        }
    }

    /** The offset of the frame's top-left from the draw point, for an anchor name or "dx,dy". */
    private static int[] offset(String anchor, int width, int height) {
        if (anchor.indexOf(',') >= 0) {
            return numbers(anchor);
        }
        int dx = anchor.endsWith("R") ? -width : (anchor.endsWith("L") ? 0 : -width / 2);
        int dy = anchor.startsWith("B") ? -height : (anchor.startsWith("T") ? 0 : -height / 2);
        return new int[] {dx, dy};
    }

    private static int[] numbers(String text) {
        String[] parts = text.split(",");
        int[] numbers = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            numbers[i] = Integer.parseInt(parts[i]);
        }
        return numbers;
    }
}
