package com.talriro.androidmonk;

import java.io.EOFException;

/**
 * Read access to a block of bytes in the J2ME DataInput layout (big-endian ints).
 */
public interface IByteArray {

    /** The number of bytes in the block. */
    public int getSize();

    public int readInt() throws EOFException;

    public int readUnsignedByte() throws EOFException;
}
