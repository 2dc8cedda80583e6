package com.talriro.androidmonk;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A menu: a vertical list of items (plain, switch with its options, slider, input), addressed by
 * item id, drawn with image fonts in the bounds it is given, or (style 2) a text box whose item
 * text is wrapped to its width. The selection moves with the up and down game actions and is
 * chosen by fire or a tap; scroll arrows show when the items do not fit. logicUpdate reports
 * what was chosen: {0, soft key} for one of the menu's soft keys, {1, item id, item event} for an
 * item.
 */
public class MenuObject {

    /** Style of a text box: the item text is wrapped to the width and nothing is selectable. */
    private static final int STYLE_TEXT_BOX = 2;
    private static final int MARGIN = 16;

    private static ImageFont smTitleFont;
    private static ImageFont smTextFont;
    private static ImageFont smSelectionFont;
    private static ImageFont smHighlightFont;
    private static SpriteObject smArrowUp;
    private static SpriteObject smArrowDown;

    /** One entry of the menu. */
    private static class Item {
        int mId;
        String mText;
        String[] mOptions;
        String mContent;
        boolean mSlider;
        int mValue;
        int mMin;
        int mMax;
        int mEvent = -1;
        ImageFont mFont;
        int[] mBlinkTimes;
    }

    /** Index of the selected item in the list, -1 for none. */
    public int mSelectedIndex = -1;

    private final List<Item> mItems = new ArrayList<Item>();
    private final List<int[]> mSoftkeys = new ArrayList<int[]>();
    private ImageFont mTitleFont = smTitleFont;
    private ImageFont mTextFont = smTextFont;
    private ImageFont mSelectionFont = smSelectionFont;
    private ImageFont mHighlightFont = smHighlightFont;
    private String mTitle;
    private int mStyle;
    private int mX;
    private int mY;
    private int mWidth;
    private int mHeight;
    private int mFirstVisible;
    private int mPressedIndex = -1;
    private int mBlinkTime;
    private int[] mResult;

    /** The fonts of every menu made from now on: title bar, text, selection, highlight. */
    public static void setDefaultImageFonts(ImageFont title, ImageFont text, ImageFont selection,
            ImageFont highlight) {
        smTitleFont = title;
        smTextFont = text;
        smSelectionFont = selection;
        smHighlightFont = highlight;
    }

    /** The arrows shown when the items do not fit (each with its normal, click and pressed states). */
    public static void setScrollArrowsDvc(SpriteObject up, SpriteObject down) {
        smArrowUp = up;
        smArrowDown = down;
    }

    /**
     * Breaks the text into lines no wider than width in the font: at spaces and line breaks, and
     * inside a word only where the word alone is wider.
     */
    public static String[] splitString(String text, ImageFont font, int width) {
        List<String> lines = new ArrayList<String>();
        if (text == null) {
            return new String[0];
        }
        for (String paragraph : text.split("\n", -1)) {
            String line = "";
            for (String word : paragraph.split(" ")) {
                String candidate = line.length() == 0 ? word : line + " " + word;
                if (font.stringWidth(candidate) <= width) {
                    line = candidate;
                    continue;
                }
                if (line.length() > 0) {
                    lines.add(line);
                }
                line = word;
                while (line.length() > 1 && font.stringWidth(line) > width) {
                    int end = line.length() - 1;
                    while (end > 1 && font.stringWidth(line.substring(0, end)) > width) {
                        end--;
                    }
                    lines.add(line.substring(0, end));
                    line = line.substring(end);
                }
            }
            lines.add(line);
        }
        return lines.toArray(new String[lines.size()]);
    }

    /** Starts the menu afresh, for size items. */
    public void setScreen(int alignment, int size, int style) {
        mItems.clear();
        mSoftkeys.clear();
        mSelectedIndex = -1;
        mFirstVisible = 0;
        mResult = null;
    }

    public void setStyle(int style) {
        mStyle = style;
    }

    public int getStyle() {
        return mStyle;
    }

    /** Title bar, text and selection fonts; a null font keeps the default. */
    public void setImageFonts(ImageFont title, ImageFont text, ImageFont selection) {
        setImageFonts(title, text, selection, mHighlightFont);
    }

    public void setImageFonts(ImageFont title, ImageFont text, ImageFont selection,
            ImageFont highlight) {
        mTitleFont = (title != null) ? title : mTitleFont;
        mTextFont = (text != null) ? text : mTextFont;
        mSelectionFont = (selection != null) ? selection : mSelectionFont;
        mHighlightFont = (highlight != null) ? highlight : mHighlightFont;
    }

    public void setTitleBar(String title, Image image, int flags) {
        mTitle = title;
    }

    public void setTitleBarDvc(String title, SpriteObject sprite, int flags) {
        mTitle = title;
    }

    private Item item(int id) {
        for (Item item : mItems) {
            if (item.mId == id) {
                return item;
            }
        }
        Item item = new Item();
        item.mId = id;
        mItems.add(item);
        return item;
    }

    /** A plain item that, when chosen, reports the event given. */
    public void setItem(int id, int style, String text, Image[] images, int event) {
        Item item = item(id);
        item.mText = text;
        item.mEvent = event;
    }

    public void setItemDvc(int id, int style, String text, SpriteObject sprite, int event) {
        setItem(id, style, text, null, event);
    }

    /** An item that shows its label and its content after it. */
    public void setInputItem(int id, int style, String text, String content, Image[] images,
            int imageStyle, int inputType) {
        item(id).mText = text;
        item(id).mContent = content;
    }

    public void setInputItemDvc(int id, int style, String text, String content,
            SpriteObject sprite, int imageStyle, int inputType) {
        setInputItem(id, style, text, content, null, imageStyle, inputType);
    }

    /** An item that flips between its options when chosen; value is the option shown. */
    public void setSwitchItem(int id, String text, Image[] images, String[] options,
            Image[] optionImages, int value) {
        Item item = item(id);
        item.mText = text;
        item.mOptions = options;
        item.mValue = value;
    }

    public void setSwitchItemDvc(int id, String text, SpriteObject sprite, String[] options,
            SpriteObject optionSprite, int value) {
        setSwitchItem(id, text, null, options, null, value);
    }

    /** An item whose value the left and right game actions move between min and max. */
    public void setSliderItem(int id, String text, Image[] images, int value, int min, int max) {
        Item item = item(id);
        item.mText = text;
        item.mSlider = true;
        item.mValue = value;
        item.mMin = min;
        item.mMax = max;
    }

    public void setSliderItemDvc(int id, String text, SpriteObject sprite, int value, int min,
            int max) {
        setSliderItem(id, text, null, value, min, max);
    }

    public void setItemIntValue(int id, int value) {
        item(id).mValue = value;
    }

    public int getItemIntValue(int id) {
        return item(id).mValue;
    }

    public void setMenuItemFont(int id, ImageFont font) {
        item(id).mFont = font;
    }

    /** The item blinks: shown and hidden in turn for the given times (ms). */
    public void setItemBlink(int id, int[] times) {
        item(id).mBlinkTimes = times;
    }

    /** The id of the selected item, -1 for none. */
    public int getSelectedItem() {
        return (mSelectedIndex >= 0 && mSelectedIndex < mItems.size())
                ? mItems.get(mSelectedIndex).mId : -1;
    }

    public void setSelectedItem(int id) {
        mSelectedIndex = -1;
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).mId == id) {
                mSelectedIndex = i;
            }
        }
    }

    /** The soft key (its id) the menu shows at the position (0 left, 1 right) once visible. */
    public void setSoftkey(int softkey, int position) {
        mSoftkeys.add(new int[] {softkey, position});
    }

    /** Puts the menu's soft keys on screen. */
    public void setVisible() {
        for (int[] softkey : mSoftkeys) {
            Toolkit.setSoftKey(softkey[0], softkey[1]);
        }
    }

    /** Lets go of the items. */
    public void releaseScreen() {
        mItems.clear();
        mSoftkeys.clear();
        mResult = null;
    }

    public void setBounds(int x, int y, int width, int height) {
        mX = x;
        mY = y;
        setSize(width, height);
    }

    public void setSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    private int lineHeight() {
        return mTextFont.getHeight() * 3 / 2;
    }

    private String label(Item item) {
        String text = (item.mText != null) ? item.mText : "";
        if (item.mOptions != null) {
            return text + ": " + item.mOptions[item.mValue];
        }
        if (item.mSlider) {
            return text + ": " + item.mValue;
        }
        if (item.mContent != null) {
            return text + " " + item.mContent;
        }
        return text;
    }

    private String[] textBoxLines(int width) {
        String text = mItems.isEmpty() ? "" : label(mItems.get(0));
        return splitString(text, mTextFont, width - 2 * MARGIN);
    }

    /** The width the items need, at most maxWidth. */
    public int getPreferredWidth(int maxWidth) {
        int width = 0;
        for (Item item : mItems) {
            width = Math.max(width, mSelectionFont.stringWidth(label(item)));
        }
        return Math.min(width + 2 * MARGIN, maxWidth);
    }

    /** The height the menu needs at the width, at most maxHeight. */
    public int getPreferredHeight(int width, int maxHeight) {
        int height;
        if (mStyle == STYLE_TEXT_BOX) {
            height = textBoxLines(width).length * mTextFont.getHeight();
        } else {
            height = mItems.size() * lineHeight();
        }
        if (mTitle != null) {
            height += lineHeight();
        }
        return Math.min(height + 2 * MARGIN, maxHeight);
    }

    /** How many items fit, with room for the arrows when not all of them do. */
    private int visibleCount() {
        int room = mHeight - 2 * MARGIN - (mTitle != null ? lineHeight() : 0);
        int count = room / lineHeight();
        if (count < mItems.size() && smArrowUp != null) {
            count = (room - smArrowUp.getHeight() - smArrowDown.getHeight()) / lineHeight();
        }
        return Math.max(1, Math.min(count, mItems.size()));
    }

    private int listTop(int y) {
        int top = y + (mTitle != null ? lineHeight() : 0);
        int room = mHeight - (top - y);
        return top + (room - visibleCount() * lineHeight()) / 2;
    }

    public void doDraw(Graphics g) {
        doDraw(g, mX, mY);
    }

    public void doDraw(Graphics g, int x, int y) {
        int centreX = x + mWidth / 2;
        if (mTitle != null) {
            mTitleFont.drawString(g, mTitle, centreX, y + MARGIN, Graphics.HCENTER | Graphics.TOP);
        }
        if (mStyle == STYLE_TEXT_BOX) {
            String[] lines = textBoxLines(mWidth);
            int lineY = y + (mHeight - lines.length * mTextFont.getHeight()) / 2;
            for (String line : lines) {
                mTextFont.drawString(g, line, centreX, lineY, Graphics.HCENTER | Graphics.TOP);
                lineY += mTextFont.getHeight();
            }
            return;
        }
        int count = visibleCount();
        int top = listTop(y);
        for (int i = mFirstVisible; i < mFirstVisible + count && i < mItems.size(); i++) {
            Item item = mItems.get(i);
            if (blinkedOff(item)) {
                continue;
            }
            ImageFont font = (i == mSelectedIndex) ? mSelectionFont
                    : (item.mFont != null) ? item.mFont : mTextFont;
            int lineY = top + (i - mFirstVisible) * lineHeight()
                    + (lineHeight() - font.getHeight()) / 2;
            font.drawString(g, label(item), centreX, lineY, Graphics.HCENTER | Graphics.TOP);
        }
        if (count < mItems.size() && smArrowUp != null) {
            if (mFirstVisible > 0) {
                smArrowUp.draw(g, centreX - smArrowUp.getWidth() / 2,
                        top - smArrowUp.getHeight());
            }
            if (mFirstVisible + count < mItems.size()) {
                smArrowDown.draw(g, centreX - smArrowDown.getWidth() / 2,
                        top + count * lineHeight());
            }
        }
    }

    private boolean blinkedOff(Item item) {
        if (item.mBlinkTimes == null) {
            return false;
        }
        int total = 0;
        for (int time : item.mBlinkTimes) {
            total += time;
        }
        int t = mBlinkTime % total;
        for (int i = 0; i < item.mBlinkTimes.length; i++) {
            if (t < item.mBlinkTimes[i]) {
                return (i & 1) == 1;
            }
            t -= item.mBlinkTimes[i];
        }
        return false;
    }

    /** What was chosen since the last call, or null. */
    public int[] logicUpdate(int deltaTime) {
        mBlinkTime += deltaTime;
        int[] result = mResult;
        mResult = null;
        return result;
    }

    private void select(int index) {
        mSelectedIndex = index;
        int count = visibleCount();
        if (index < mFirstVisible) {
            mFirstVisible = index;
        } else if (index >= mFirstVisible + count) {
            mFirstVisible = index - count + 1;
        }
    }

    private void choose(int index) {
        Item item = mItems.get(index);
        if (item.mOptions != null) {
            item.mValue = (item.mValue + 1) % item.mOptions.length;
        }
        mResult = new int[] {1, item.mId, item.mEvent};
    }

    /**
     * type 0: pressed (moves or chooses), 3: a soft key command. One of the menu's own soft keys
     * that is positive (type 0) chooses the selected item, as fire does; any other is reported.
     */
    public void keyEventOccurred(int keyCode, int type) {
        if (type == 3) {
            for (int[] softkey : mSoftkeys) {
                if (softkey[0] != keyCode) {
                    continue;
                }
                if (Toolkit.getSoftKeyType(keyCode) == 0 && mStyle != STYLE_TEXT_BOX
                        && mSelectedIndex >= 0) {
                    choose(mSelectedIndex);
                } else {
                    mResult = new int[] {0, keyCode};
                }
            }
            return;
        }
        if (type != 0 || mStyle == STYLE_TEXT_BOX || mItems.isEmpty()) {
            return;
        }
        int action = Toolkit.getToolkitGameAction(keyCode);
        if (action == 9) {
            select(mSelectedIndex <= 0 ? mItems.size() - 1 : mSelectedIndex - 1);
        } else if (action == 15) {
            select((mSelectedIndex + 1) % mItems.size());
        } else if (action == 12 && mSelectedIndex >= 0) {
            choose(mSelectedIndex);
        } else if ((action == 11 || action == 13) && mSelectedIndex >= 0
                && mItems.get(mSelectedIndex).mSlider) {
            Item item = mItems.get(mSelectedIndex);
            item.mValue = Math.max(item.mMin,
                    Math.min(item.mMax, item.mValue + (action == 13 ? 1 : -1)));
        }
    }

    /** A press selects the item under it (or scrolls on an arrow), a release on it chooses it. */
    public void pointerEventOccurred(int x, int y, int type) {
        if (mStyle == STYLE_TEXT_BOX || mItems.isEmpty() || x < mX || x >= mX + mWidth) {
            return;
        }
        int count = visibleCount();
        int top = listTop(mY);
        int row = (y - top) / lineHeight();
        if (y < top) {
            row = -1;
        }
        if (type == 0) {
            if (row < 0 && mFirstVisible > 0) {
                mFirstVisible--;
            } else if (row >= count && mFirstVisible + count < mItems.size()) {
                mFirstVisible++;
            } else if (row >= 0 && row < count) {
                mPressedIndex = mFirstVisible + row;
                select(mPressedIndex);
            }
        } else if (type == 1) {
            if (row >= 0 && row < count && mFirstVisible + row == mPressedIndex) {
                choose(mPressedIndex);
            }
            mPressedIndex = -1;
        }
    }
}
