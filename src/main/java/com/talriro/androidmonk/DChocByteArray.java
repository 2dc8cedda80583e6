package com.talriro.androidmonk;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;

/**
 * A block of bytes read or written in the J2ME DataInput/DataOutput layout: big-endian ints and
 * one byte (0 or 1) per boolean. Reading past the end throws EOFException.
 */
public class DChocByteArray implements IByteArray {

    private byte[] mData;
    private int mPosition;
    private ByteArrayOutputStream mOutput;

    /** A block to read, over the given bytes. */
    public DChocByteArray(byte[] data) {
        mData = data;
    }

    /** An empty block to fill with the write methods. */
    public static DChocByteArray createByteArrayForWriting() {
        DChocByteArray array = new DChocByteArray(new byte[0]);
        array.mOutput = new ByteArrayOutputStream();
        return array;
    }

    /** The bytes read from, or written so far. */
    public byte[] toByteArray() {
        return (mOutput != null) ? mOutput.toByteArray() : mData;
    }

    public int getSize() {
        return (mOutput != null) ? mOutput.size() : mData.length;
    }

    public int readUnsignedByte() throws EOFException {
        if (mPosition >= mData.length) {
            throw new EOFException();
        }
        return mData[mPosition++] & 0xFF;
    }

    public boolean readBoolean() throws EOFException {
        return readUnsignedByte() != 0;
    }

    public int readInt() throws EOFException {
        if (mPosition + 4 > mData.length) {
            mPosition = mData.length;
            throw new EOFException();
        }
        return (readUnsignedByte() << 24) | (readUnsignedByte() << 16)
                | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public void writeByte(int value) {
        mOutput.write(value);
    }

    public void writeBoolean(boolean value) {
        mOutput.write(value ? 1 : 0);
    }

    public void writeInt(int value) {
        mOutput.write(value >>> 24);
        mOutput.write(value >>> 16);
        mOutput.write(value >>> 8);
        mOutput.write(value);
    }
}
