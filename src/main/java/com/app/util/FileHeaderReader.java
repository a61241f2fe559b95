/*
 * Reads the first seven bytes of a file into a BitReader and checks that they begin with a 12-bit
 * sync pattern. It then reads three following fields into a DecoderState, whose getHeaderValue
 * gives the result. readHeaderValue works on its own stream and reader; the constructor only
 * prepares matching buffers and opens the file for an instance.
 */
package com.app.util;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileHeaderReader {
    private BitReader bitReader;
    private FileInputStream input;
    private DecoderState state;
    private byte[] shortBuffer;
    private byte[] buffer;

    public FileHeaderReader(String path) throws FileNotFoundException {
        super();
        this.state = new DecoderState();
        this.bitReader = new BitReader(new byte[7]);
        this.shortBuffer = new byte[2];
        this.buffer = new byte[1024];
        this.input = new FileInputStream(path);
    }

    /**
     * Returns 0 when the file is shorter than seven bytes, the sync word does not match, or any
     * I/O or other error occurs. Errors are logged and not rethrown.
     */
    public static int readHeaderValue(String path) {
        int value = 0;

        try {
            try {
                final FileInputStream fileReader = new FileInputStream(path);
                final DecoderState decoderState = new DecoderState();
                final BitReader bitReader = new BitReader(new byte[7]);
                if (fileReader.read(bitReader.data) < 7) {
                    DebugLog.logMessage("");
                    return 0;
                }

                // Reading starts at the first bit, right after the bytes are filled.
                bitReader.bitOffset = 0;
                // 12位同步字必须为 0xFFF
                if (bitReader.readBits(12) != 4095) {
                    throw new IOException("");
                }

                // Fields are read in the order they follow the sync word: one bit, two bits, then
                // one bit.
                decoderState.versionFlag = bitReader.readBits(1);
                decoderState.layer = bitReader.readBits(2);
                decoderState.protectionAbsent = bitReader.readBits(1);
                value = decoderState.getHeaderValue();
                fileReader.close();

            } catch (IOException e) {
                DebugLog.logMessage("" + e.toString());
                e.printStackTrace();
            }
        } catch (Throwable ignored) {
            // 其他异常时返回当前已得到的值
        }

        if (value == 0) {
            DebugLog.logMessage("");
        }
        else {
            DebugLog.logMessage("" + value);
        }

        return value;
    }
}
