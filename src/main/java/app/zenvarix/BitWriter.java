/*
 * Packs single bits into bytes on an OutputStream, most significant bit first. Up to eight bits
 * wait in buffer, and pending counts how many are held.
 */
package app.zenvarix;

import java.io.IOException;
import java.io.OutputStream;

import debug.DebugLog;

public class BitWriter {
    private final OutputStream out;
    private int pending;
    private int[] buffer = new int[8];

    public BitWriter(OutputStream outputStream) {
        this.out = outputStream;
    }

    // packs the eight buffered bits into one byte, first bit as the most significant
    private void emitBuffer() throws IOException {
        out.write(
                buffer[0] << 7
                | buffer[1] << 6
                | buffer[2] << 5
                | buffer[3] << 4
                | buffer[4] << 3
                | buffer[5] << 2
                | buffer[6] << 1
                |buffer[7]);
    }
    public void flushBits() throws IOException {
        for(int i=pending;i<8;i++){
            buffer[i] = 0;
        }
        pending = 0;
        emitBuffer();
    }
    public void writeByte(int b) throws IOException {
        // Goes straight to the stream and bypasses the bit buffer, so any bits still pending are
        // written after this byte.
        out.write(b);
    }
    public void writeBit(int i) throws IOException {
        DebugLog.logBit(i);
        // A full buffer is written only when the ninth bit arrives, so right after exactly eight
        // bits nothing has reached the stream yet.
        if(pending == 8){
            pending = 0;
            emitBuffer();
        }
        buffer[pending++] = i;
    }
    public void writeBits(long num,int count) throws IOException {
        for(int i=0;i<count;i++){
            // Writes the low count bits of num from the highest down; for example, num 5 with
            // count 3 gives 1, 0, 1.
            writeBit((int) ((num >> (count-i-1))&1));
        }
    }
    public void padToByte() throws IOException {
        // When pending is 8 this writes nothing; when pending is 0 it writes eight zero bits.
        writeBits(0,8-pending);
    }
}
