package com.talriro.androidmonk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.microedition.midlet.MIDlet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(MidpTestRunner.class)
public class TextsTest {

    @Before
    public void startMidlet() {
        Robolectric.buildActivity(TestMidlet.class).setup();
    }

    @After
    public void selectFirstLanguage() {
        Toolkit.setSelectedLanguage(0);
    }

    /**
     * Each language of the build has all 159 texts in its own file: its code and name come back
     * after it is selected, as in the descriptions the language menus list.
     */
    @Test
    public void everyLanguageGivesItsOwnTexts() {
        String[] codes = {"en", "fr", "it", "de", "es", "pt"};
        String[][] descriptions = Toolkit.getLanguageDescriptions();
        assertEquals(codes.length, descriptions.length);
        for (int i = 0; i < codes.length; i++) {
            Toolkit.setSelectedLanguage(i);
            assertEquals(i, Toolkit.getSelectedLanguageIndex());
            assertEquals(codes[i], Toolkit.getSelectedLanguageCode());
            assertEquals(codes[i], Toolkit.getText(TextIDs.TID_LANGUAGE_CODE));
            assertEquals(descriptions[i][0], Toolkit.getText(TextIDs.TID_LANGUAGE_NAME));
            assertEquals(descriptions[i][1], Toolkit.getText(TextIDs.TID_GEN_SK_SELECT));
            assertFalse(Toolkit.getText(TextIDs.TID_DEMO_DEMO).isEmpty());
            assertEquals("", Toolkit.getText(TextIDs.TEXT_COUNT));
        }
        Toolkit.setSelectedLanguage(0);
        assertEquals("Water", Toolkit.getText(TextIDs.TID_WATER));
        Toolkit.setSelectedLanguage(3);
        assertEquals("Wasser", Toolkit.getText(TextIDs.TID_WATER));
    }

    /** The lock message takes the two area names, as Game fills it in, in every language. */
    @Test
    public void lockMessageTakesTwoAreas() {
        assertEquals("The Air area is locked. Find the relic of the Water area to open it,"
                + " or buy it now.", Toolkit.replaceParameters(Toolkit.getText(59),
                new String[] {Toolkit.getText(55), Toolkit.getText(56)}));
        for (int i = 1; i < Toolkit.getLanguageDescriptions().length; i++) {
            Toolkit.setSelectedLanguage(i);
            String text = Toolkit.replaceParameters(Toolkit.getText(59),
                    new String[] {Toolkit.getText(53), Toolkit.getText(55)});
            assertTrue(text, text.indexOf(Toolkit.getText(53)) >= 0
                    && text.indexOf(Toolkit.getText(55)) > text.indexOf(Toolkit.getText(53))
                    && text.indexOf('{') < 0);
        }
    }

    /** DCMonk asks for text -2 (not included in this build): it is empty. */
    @Test
    public void negativeIdGivesEmptyText() {
        assertEquals("", Toolkit.getText(-2));
    }

    /**
     * Every sound the game plays has its file, and loading it from the assets works on this
     * host (closing the asset's descriptor needs java.io opened to Robolectric).
     */
    @Test
    public void soundsOfTheGameLoad() throws IOException {
        List<String> files = Arrays.asList(MIDlet.getMIDletInstance().getAssets().list("sounds"));
        int[] sounds = {0, 1, 2, 3, 4, 5, 6, 7, 13, 14, 15, 16, 17, 18};
        for (int sound : sounds) {
            assertTrue(sound + ".wav", files.contains(sound + ".wav"));
            Toolkit.preloadSound(sound);
        }
    }
}
