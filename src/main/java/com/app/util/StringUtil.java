/*
 * Static string helpers for measuring and truncating text, blank checks, reading streams, tidying
 * whitespace and formatting dates, file sizes and IPv4 addresses. The width helpers test each
 * character with a one-character regex and count those from U+0391 to U+FFE5 as two columns and
 * all others as one. truncateWithSuffix measures length in GBK bytes through getByteLength.
 */
package com.app.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StringUtil {
    /**
     * Returns the index where the running width first reaches len, and 0 if it never does or len
     * is 1 or less; e.g. one narrow char then two wide ones with len 3 gives widths 1 then 3, so
     * index 1.
     */
    public static int findWidthIndex(String source, int len) {
        int currLen = 0;
        int result = 0;
        for (int i = 0; i < source.length(); i++) {
            if (source.substring(i, i + 1).matches("[\u0391-\uFFE5]")) {
                currLen += 2;
            } else {
                currLen += 1;
            }
            if (currLen >= len) {
                result = i;
                break;
            }
        }
        return result;
    }

    public static int getDisplayWidth(String a) {
        // Whitespace-only input returns 0 rather than the width of its spaces.
        if (StringUtil.isBlank(a)) {
            return 0;
        } else {
            int result = 0;
            for (int i = 0; i < a.length(); i++) {
                if (a.substring(i, i + 1).matches("[\u0391-\uFFE5]")) {
                    result += 2;
                } else {
                    result += 1;
                }
            }
            return result;
        }

    }

    public static boolean isBlank(String input) {
        // trim() strips chars at or below U+0020, so such strings count as blank.
        return null == input || input.trim().length() == 0;
    }

    public static boolean isNotEmpty(String input) {
        // Gives the same result as !isBlank.
        if (input != null && !input.equals("") && !input.trim().equals("")) {
            return true;
        }
        return false;
    }

    public static int countChineseWidth(String input) {
        int result = 0;

        if (!StringUtil.isBlank(input)) {
            for (int i = 0; i < input.length(); i++) {
                // Narrow characters add nothing here; only wide ones count, two each.
                if (input.substring(i, i + 1).matches("[\u0391-\uFFE5]")) {
                    result += 2;
                }
            }
        }

        return result;
    }

    // Reads the whole stream line by line and drops the final line break.
    public static String readStream(InputStream inputStream) {
        // Decodes with the platform default charset; line breaks of any style come back as "\n".
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder resultStr = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                resultStr.append(line + "\n");
            }
            // On an IOException the text read so far is returned, and the stream is closed in
            // finally either way.
            if (resultStr.indexOf("\n") != -1 && resultStr.lastIndexOf("\n") == resultStr.length() - 1) {
                resultStr.delete(resultStr.lastIndexOf("\n"), resultStr.lastIndexOf("\n") + 1);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return resultStr.toString();
    }

    public static int getByteLength(String input, String charsetName) {
        int valueLength = 0;
        // Null, empty input or an unknown charset give 0.
        if (input != null && input.length() != 0) {
            try {
                valueLength = input.getBytes(charsetName).length;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return valueLength;
    }

    public static Boolean isAllChinese(String input) {
        Boolean result = true;
        // Blank input returns true because no character is checked.
        if (!StringUtil.isBlank(input)) {
            for (int i = 0; i < input.length(); i++) {
                if (!input.substring(i, i + 1).matches("[\u0391-\uFFE5]")) {
                    result = false;
                }
            }
        }
        return result;
    }


    public static Boolean containsChinese(String input) {
        Boolean result = false;
        if (!StringUtil.isBlank(input)) {
            for (int i = 0; i < input.length(); i++) {
                if (input.substring(i, i + 1).matches("[\u0391-\uFFE5]")) {
                    result = true;
                }
            }
        }
        return result;
    }

    public static String trimTrailing(String input) {
        return input.replaceAll("\\s*$", "");
    }

    public static String normalizeLeadingSpace(String input) {
        // (?s) lets . match line breaks; three or more leading whitespace chars become exactly two
        // spaces and fewer are removed, e.g. "    x" gives "  x" and "  x" gives "x".
        if (input.matches("(?s)\\s{3,}.*")) {
            return input.replaceAll("^\\s*", "  ");
        } else {
            return input.replaceAll("^\\s*", "");
        }

    }

    public static String normalizeSpaces(String input) {

        // Trailing space is cut first, so an all-whitespace string ends up empty.
        return normalizeLeadingSpace(trimTrailing(input));
    }

    public static long ipToLong(String ip) {
        String[] ips = ip.replace(".", ",").split(",");
        return Long.valueOf(ips[0]) << 24 | Long.valueOf(ips[1]) << 16
                | Long.valueOf(ips[2]) << 8 | Long.valueOf(ips[3]);
    }

    public static Boolean isDigits(String input) {
        Boolean result = false;
        // The + needs at least one char, so the empty string gives false.
        if (input.matches("^[0-9]+$")) {
            result = true;
        }
        return result;
    }

    public static Boolean isAlphanumeric(String input) {
        Boolean result = false;
        if (input.matches("^[A-Za-z0-9]+$")) {
            result = true;
        }
        return result;
    }

    public static String nullToEmpty(String s) {
        // The text "null", with or without surrounding whitespace, also maps to empty.
        if (s == null || "null".equals(s.trim())) {
            s = "";
        }
        return s.trim();
    }

    public static String padZero(String s) {
        try {
            // Empty or one-char input gets one leading zero, so "5" becomes "05"; a null input is
            // caught and returned as null.
            if (s.length() <= 1) {
                return "0" + s;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * Splits on spaces; a token with '-' is rebuilt with zero-padded parts, a token with ':' is
     * added after a space the same way, and other tokens are dropped.
     */
    public static String formatDateTime(String dateStr) {

        StringBuilder resultStr = new StringBuilder();
        try {
            if (StringUtil.isBlank(dateStr)) {
                // Blank input returns null rather than an empty string.
                return null;
            }

            String[] datestr = dateStr.split(" ");

            if (datestr.length > 0) {
                for (String temp : datestr) {
                    if (-1 != temp.indexOf("-")) {
                        String[] tempArray = temp.split("-");
                        for (int i = 0; i < tempArray.length; i++) {
                            resultStr.append(padZero(tempArray[i]));
                            if (i < tempArray.length - 1) {
                                resultStr.append("-");
                            }
                        }
                    } else if (-1 != temp.indexOf(":")) {
                        resultStr.append(" ");
                        String[] tempArray = temp.split(":");
                        for (int i = 0; i < tempArray.length; i++) {
                            resultStr.append(padZero(tempArray[i]));
                            if (i < tempArray.length - 1) {
                                resultStr.append(":");
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return resultStr.toString();
    }

    public static String formatFileSize(long fileSize) {
        String size = "";
        long fileS = fileSize;
        String wrongSize = "0B";
        if (fileS == 0) {
            return wrongSize;
        }
        // Shifting truncates rather than rounds: 1536 gives "1K" and 5000000 gives "4M"; negative
        // sizes take the B branch.
        if (fileS < 1024) {
            size = "B";
        } else if (fileS < 1048576) {
            fileS >>= 10;
            size = "K";
        } else if (fileS < 1073741824) {
            fileS >>= 20;
            size = "M";
        } else {
            fileS >>= 30;
            size = "G";
        }
        return fileS + size;
    }

    public static String maskString(String str, int beginIndex, int endIndex) {
        // Invalid or empty ranges return the input unchanged; otherwise each char in [beginIndex,
        // endIndex) becomes '*', e.g. ("abcdef", 1, 4) gives "a***ef".
        if (beginIndex >= str.length() || beginIndex < 0 || endIndex > str.length() || endIndex < 0) {
            return str;
        }
        if (beginIndex >= endIndex) {
            return str;
        }
        String maskStr = "";
        for (int i = beginIndex; i < endIndex; i++) {
            maskStr += "*";
        }
        return str.substring(0, beginIndex) + maskStr
                + str.substring(endIndex, str.length());
    }

    public static String truncate(String str, int length) {

        return truncateWithSuffix(str, length, "");
    }

    public static String substringAfterOffset(String source, String after, int offset) {
        String result = "";
        if (isBlank(source)) {
            return result;
        }

        int idx = source.indexOf(after);
        // The result starts offset chars after the start of the first match, not after its end;
        // e.g. ("key=val", "=", 1) gives "val". It is empty if there is no match or that index is
        // at or past the end.
        if (idx != -1 && source.length() > idx + offset) {
            result = source.substring(idx + offset);
        }

        return result;
    }

    public static String truncateWithSuffix(String str, int length, String suffix) {

        // Text that already fits in length GBK bytes comes back unchanged, without the suffix.
        if (StringUtil.getByteLength(str, "GBK") <= length) {
            return str;
        }
        StringBuffer buff = new StringBuffer(length);

        int actualLength = 0;
        char[] charArray = str.toCharArray();
        for (char c : charArray) {
            buff.append(c);
            // Chars above U+0100 count two and others one; the char that reaches length is kept
            // before the suffix, e.g. ("abcdef", 3, "..") gives "abc..".
            if (c > 0x100) {
                actualLength += 2;
            } else {
                actualLength += 1;
            }
            if (actualLength < length) {
                continue;
            } else if (suffix != null) {
                buff.append(suffix);
            }
            break;
        }
        return buff.toString();
    }

}
