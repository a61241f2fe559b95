/*
 * Splits HTML text around img tags and extracts their src values, plus a few unrelated string and
 * number helpers. splitByImageTags is the base step: toSegmentList copies its output unchanged,
 * and getImageOrTextSegments sorts its segments into image sources (through extractImageSrc) or
 * plain text. The other methods join collections, format numbers to two decimals, mask names and
 * map small integers to circled number characters, and they share no state.
 */
package com.app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlTextUtil {
    public static List<String> splitByImageTags(String htmlStr) {
        List<String> splitTextList = new ArrayList<>();
        // Only lowercase img tags with a double-quoted src match; other img tags stay inside the
        // surrounding text segments.
        Pattern pattern = Pattern.compile("<img.*?src=\\\"(.*?)\\\".*?>");
        Matcher matcher = pattern.matcher(htmlStr);
        int start = 0;
        // Text before each match is added only when non-empty, so for "a<img src=\"x\">b" the
        // result is "a", the whole tag, then "b"; an empty input gives an empty list.
        while (matcher.find()) {
            if (matcher.start() > start) {
                splitTextList.add(htmlStr.substring(start, matcher.start()));
            }
            splitTextList.add(htmlStr.substring(matcher.start(), matcher.end()));
            start = matcher.end();
        }
        if (start != htmlStr.length()) {
            splitTextList.add(htmlStr.substring(start, htmlStr.length()));
        }
        return splitTextList;
    }

    public static String extractImageSrc(String imageTag) {
        String imageSrc = null;
        Pattern p = Pattern.compile("<(img|IMG)(.*?)(/>|></img>|>)");
        Matcher m = p.matcher(imageTag);
        // Every tag is scanned and each src found overwrites the last, so the result is the src of
        // the last img tag; the result is null when no tag has a quoted src.
        for (boolean result = m.find(); result; result = m.find()) {
            String attributes = m.group(2);
            Pattern pa = Pattern.compile("(src|SRC)=(\"|\')(.*?)(\"|\')");
            Matcher ma = pa.matcher(attributes);
            if (ma.find()) {
                imageSrc = ma.group(3);
            }
        }
        return imageSrc;
    }

    public static ArrayList<String> toSegmentList(String htmlStr) {
        ArrayList<String> contentlist = new ArrayList<>();
        List<String> splitTextList = splitByImageTags(htmlStr);
        for (int i = 0; i < splitTextList.size(); i++) {
            contentlist.add(splitTextList.get(i));
        }
        return contentlist;
    }

    public static ArrayList<String> getImageOrTextSegments(String htmlStr, boolean isImage) {
        ArrayList<String> imageList = new ArrayList<>();
        ArrayList<String> contentlist = new ArrayList<>();
        List<String> splitTextList = splitByImageTags(htmlStr);
        for (int i = 0; i < splitTextList.size(); i++) {
            // A segment is treated as an image only if it contains both "<img" and "src="; all
            // other segments go to the text list.
            if (splitTextList.get(i).contains("<img") && splitTextList.get(i).contains("src=")) {
                imageList.add(extractImageSrc(splitTextList.get(i)));
            } else {
                contentlist.add(splitTextList.get(i));
            }
        }
        if (isImage) {
            return imageList;
        }
        return contentlist;
    }

    public static String joinWithSeparator(Collection aCollection, String aSeparator) {
        // A null collection gives null and an empty one gives "". Otherwise elements are appended
        // through StringBuffer.append, so a null element appears as "null".
        if (aCollection == null) {
            return null;
        }
        if (aCollection.size() == 0) {
            return "";
        }
        Iterator iter = aCollection.iterator();
        StringBuffer sbJoin = new StringBuffer();
        sbJoin.append(iter.next());
        while (iter.hasNext()) {
            sbJoin.append(aSeparator).append(iter.next());
        }
        return sbJoin.toString();
    }

    public static String formatTwoDecimals(double value) {
        // Zero returns "0" rather than "0.00"; any other value gets exactly two decimals with
        // HALF_UP rounding and no grouping, so 3.1 becomes "3.10". The decimal separator follows
        // the default locale.
        if (value == 0.0d) {
            return "0";
        }
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMaximumFractionDigits(2);
        format.setMinimumFractionDigits(2);
        format.setRoundingMode(RoundingMode.HALF_UP);
        format.setGroupingUsed(false);
        return format.format(value);
    }

    public static String formatTrimmedDecimals(double value) {
        if (value == 0.0d) {
            return "0";
        }
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMaximumFractionDigits(2);
        format.setMinimumFractionDigits(2);
        format.setRoundingMode(RoundingMode.HALF_UP);
        format.setGroupingUsed(false);
        String result = format.format(value);
        // Trailing zeros are then stripped, so "3.10" becomes "3.1" and "3.00" becomes "3".
        return new BigDecimal(result).stripTrailingZeros().toPlainString();
    }

    public static String maskMiddle(String source) {
        char[] chs = source.toCharArray();
        String name = "";
        // A single character is kept, two characters become the first plus "*", and longer strings
        // keep only the first and last characters around one "*", so "abcd" becomes "a*d". An
        // empty string gives "".
        if (chs.length == 1) {
            name = source;
        }
        if (chs.length == 2) {
            name = source.substring(0, 1) + "*";
        }
        if (chs.length > 2) {
            return source.substring(0, 1) + "*" + source.substring(chs.length - 1);
        }
        return name;
    }

    public static String toCircledNumber(int i) {
        switch (i) {
            case 1:
                return "①";
            case 2:
                return "②";
            case 3:
                return "③";
            case 4:
                return "④";
            case 5:
                return "⑤";
            case 6:
                return "⑥";
            case 7:
                return "⑦";
            case 8:
                return "⑧";
            case 9:
                return "⑨";
            case 10:
                return "⑩";
            case 11:
                return "⑪";
            case 12:
                return "⑫";
            case 13:
                return "⑬";
            case 14:
                return "⑭";
            case 15:
                return "⑮";
            case 16:
                return "⑯";
            case 17:
                return "⑰";
            case 18:
                return "⑱";
            case 19:
                return "⑲";
            case 20:
                return "⑳";
            default:
                // Values outside 1 to 20 fall back to plain decimal text, so 21 gives "21".
                return i + "";
        }
    }
}
