/*
 * Reads unsigned bit fields from a byte array, most significant bit first, with bitOffset moving
 * past each field read.
 */
package com.app.util;

public class BitReader {
    public byte[] data;
    public int bitOffset;

    public BitReader(byte[] data) {
        this.data = data;
    }
    
    public int readBits(int numBits) {
        int intValue;
        int remainBits;
        int ret = 0;

        if (data[bitOffset / 8] >= 0) {
            intValue = data[bitOffset / 8];
        } else {
            intValue = data[bitOffset / 8] + 256;
        }
        remainBits = 8 - (bitOffset % 8);
        if (numBits <= remainBits) {
            // The left shift drops bits already read, the right shift drops bits after the field;
            // e.g. offset 3, numBits 2 on 0xB4: (0xB4<<3)&0xff is 0xA0, shifted right 6 gives 2.
            intValue = (intValue << (bitOffset % 8) & 0xff) >> (bitOffset % 8 + (remainBits - numBits));
            bitOffset += numBits;
            ret = intValue;
        } else {
            int nextBits = numBits - remainBits;
            // A field crossing a byte boundary is split; the rest of this byte becomes the high
            // bits.
            ret = (readBits(remainBits) << nextBits) + readBits(nextBits);
        }

        return ret;
    }

}
