package com.talriro.androidmonk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.EOFException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(MidpTestRunner.class)
public class ToolkitTest {

    @Before
    public void startMidlet() {
        Robolectric.buildActivity(TestMidlet.class).setup();
    }

    /** A record in the layout saveIntro writes comes back through Toolkit byte for byte. */
    @Test
    public void recordWrittenIsReadBack() throws EOFException {
        DChocByteArray toSave = DChocByteArray.createByteArrayForWriting();
        toSave.writeByte(0);
        toSave.writeBoolean(true);
        toSave.writeBoolean(false);
        toSave.writeInt(-123456);
        Toolkit.writeRecordByteArray("gamedata2", toSave, 0);

        DChocByteArray read = Toolkit.readRecordByteArray("gamedata2");
        assertEquals(7, read.getSize());
        assertEquals(0, read.readUnsignedByte());
        assertTrue(read.readBoolean());
        assertFalse(read.readBoolean());
        assertEquals(-123456, read.readInt());
    }

    /** Game's loaders stop on EOFException when a record is shorter than they read. */
    @Test
    public void readingPastTheEndThrowsEOF() throws EOFException {
        DChocByteArray toSave = DChocByteArray.createByteArrayForWriting();
        toSave.writeByte(3);
        Toolkit.writeRecordByteArray("settings", toSave, 1);
        DChocByteArray read = Toolkit.readRecordByteArray("settings");
        assertEquals(3, read.readUnsignedByte());
        try {
            read.readBoolean();
            fail("no EOFException");
        } catch (EOFException expected) {
        }
    }

    /** Writing null removes the record, as resetGame does, and a missing record reads as null. */
    @Test
    public void nullRemovesTheRecord() {
        DChocByteArray toSave = DChocByteArray.createByteArrayForWriting();
        toSave.writeByte(0);
        Toolkit.writeRecordByteArray("gamedata3", toSave, 0);
        Toolkit.writeRecordByteArray("gamedata3", null, 1);
        assertNull(Toolkit.readRecordByteArray("gamedata3"));
    }

    /** The game actions Game and Monk compare with: d-pad and keypad both map to them. */
    @Test
    public void keysMapToGameActions() {
        assertEquals(9, Toolkit.getToolkitGameAction(19));
        assertEquals(9, Toolkit.getToolkitGameAction(9));
        assertEquals(15, Toolkit.getToolkitGameAction(20));
        assertEquals(11, Toolkit.getToolkitGameAction(21));
        assertEquals(13, Toolkit.getToolkitGameAction(22));
        assertEquals(12, Toolkit.getToolkitGameAction(23));
        assertEquals(12, Toolkit.getToolkitGameAction(12));
        assertEquals(0, Toolkit.getToolkitGameAction(4));
    }
}
