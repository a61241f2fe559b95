package com.app.util;

/**
 * Fields FileHeaderReader reads after the 12-bit sync word of an ADTS (AAC) frame header.
 */
public class DecoderState {
    public int versionFlag;
    public int layer;
    public int protectionAbsent;

    /**
     * The header's length in bytes: 7, or 9 when a CRC follows (protectionAbsent 0). 0 when layer
     * is not 0, as no ADTS header has another layer.
     */
    public int getHeaderValue() {
        if (layer != 0) {
            return 0;
        }
        return protectionAbsent == 1 ? 7 : 9;
    }
}
