/*
 * Checks IdCardValidator on 18- and 15-digit numbers, and FileHeaderReader on ADTS headers read
 * from small files in a temporary folder.
 */
package com.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The identity-number check and the ADTS header reader. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IdCardAndFileHeaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes each int as one byte (its low 8 bits) and returns the file path.
     */
    private String fileOf(int... bytes) throws IOException {
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (int b : bytes) {
                out.write(b);
            }
        }
        return file.getPath();
    }

    @Test
    public void idNumberNeedsItsCheckCharacterAndARealDate() {
        IdCardValidator validator = new IdCardValidator();
        // The final check character may be X or x.
        assertTrue(validator.isValidIdNumber("11010519491231002X"));
        assertTrue(validator.isValidIdNumber("11010519491231002x"));
        // 2000 is a leap year, so 29 February passes. Below, 1900's 29 February fails, as do 30
        // February and a wrong check character.
        assertTrue(validator.isValidIdNumber("110105200002290013"));
        assertFalse(validator.isValidIdNumber("110105194912310021"));
        assertFalse(validator.isValidIdNumber("110105194902300020"));
        assertFalse(validator.isValidIdNumber("110105190002290017"));
        assertTrue(validator.isValidIdNumber("110105491231002"));
        // Conversion puts 19 before the two-digit year and appends the computed check character,
        // here X.
        assertEquals("11010519491231002X", validator.convertTo18Digits("110105491231002"));
    }

    @Test
    public void headerLengthFollowsTheProtectionBit() throws IOException {
        // The lowest bit of the second byte is ADTS protection_absent: 1 gives a 7-byte header,
        // and 0 adds a 2-byte CRC for 9.
        assertEquals(7, FileHeaderReader.readHeaderValue(fileOf(0xFF, 0xF1, 0x50, 0x80, 0x01, 0x7F, 0xFC)));
        assertEquals(9, FileHeaderReader.readHeaderValue(fileOf(0xFF, 0xF0, 0x50, 0x80, 0x01, 0x7F, 0xFC)));
        // 0xF3 sets the layer bits, which ADTS requires to be 0. The test expects 0 for this, for
        // a file not starting with 0xFF, and for a file shorter than seven bytes.
        assertEquals(0, FileHeaderReader.readHeaderValue(fileOf(0xFF, 0xF3, 0x50, 0x80, 0x01, 0x7F, 0xFC)));
        assertEquals(0, FileHeaderReader.readHeaderValue(fileOf(0x49, 0x44, 0x33, 0x04, 0x00, 0x00, 0x00)));
        assertEquals(0, FileHeaderReader.readHeaderValue(fileOf(0xFF, 0xF1, 0x50)));
    }
}
