package app.zenvarix;

import java.io.IOException;
import java.io.OutputStream;

import debug.DebugLog;

public class TypedBitWriter extends BitWriter {
    public TypedBitWriter(OutputStream outputStream) {
        super(outputStream);
    }

    public void unsupported() {
        throw new IllegalStateException("todo");
    }

    /**
     * Only the low count bits are written, most significant first.
     */
    public  void writeRawBits(int bits,int count) throws IOException {
        writeBits(bits, count);
    }
    public void writeLongBits(long num, int count,String name) throws IOException {
        DebugLog.log(name+"\t");
        writeBits(num, count);
        DebugLog.logLine("\t"+num);
    }

    public void writeFixed(int num, int count,String name) throws IOException {
        DebugLog.log(name+"\t");
        writeBits(num, count);
        DebugLog.logLine("\t"+num);
    }

    // Exp-Golomb code: n zero bits, a one bit, then n bits of the offset; n stays 0 when no prefix length below 15 fits
    public void writeExpGolomb(int num) throws IOException {
        int n = 0,observer = 0;
        for (int len = 0; len < 15; len++) {
            int ret = (1 << len)+observer;
            if (num  < ret){
                n = len;
                break;
            }
            observer = ret;
        }
        writeBits(0,n);
        writeBit(1);
        // observer is 2^n - 1 here, so 3 encodes as 00 1 00 and 0 as a lone 1.
        writeBits(num-observer,n);
    }
    public void writeUnsigned(int num, String name) throws IOException {
        DebugLog.log(name+"\t");
        writeExpGolomb(num);
        DebugLog.logLine("\t"+num);
    }

    public void writeSigned(int num, String name) throws IOException {
        DebugLog.log(name+"\t");
        // positive values map to 2v-1, zero and negative values to -2v
        int k = (num<0?-1:1)* (num<<1)  + (num>0?-1:0);
        // For example 2 becomes 3 and -2 becomes 4.
        writeExpGolomb(k);
        DebugLog.logLine("\t"+num);
    }

    public void finish() throws IOException {
        // RBSP trailing bits: a stop bit, then zeros up to the byte boundary
        writeBit(1);
        padToByte();
        // padToByte leaves the completed byte buffered with pending at 8; this writes it out.
        flushBits();
    }
    public void writeBoolean(boolean flag, String name) throws IOException {
        DebugLog.log(name+"\t");
        writeBit(flag?1:0);
        DebugLog.logLine("\t"+flag);
    }
}
