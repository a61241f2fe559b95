/*
 * Html tag handler that colors the text enclosed by style tags. On each callback it first copies
 * the current element's attributes into a map by reflecting on the parser's private fields. For a
 * style tag it records the output length at the opening tag. At the closing tag it spans from that
 * start to the current length with a background and a foreground color. The start offset is a
 * single field, so in nested style tags an inner opening tag moves the start used by the outer
 * close.
 */
package com.app.util;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.xml.sax.XMLReader;

public class StyleTagHandler implements Html.TagHandler {

    private int spanStart = 0;
    private int spanEnd = 0;

    final HashMap<String, String> attributes = new HashMap<String, String>();

    /**
     * style开始标签
     */
    public void markStart(String tag, Editable output, XMLReader xmlReader) {
        this.spanStart = output.length();
    }

    /**
     * style结束标签
     */
    public void applyHighlight(String tag, Editable output, XMLReader xmlReader) {
        // Example: the text ab<style>cd</style> gives start 2 and end 4, so the spans cover cd;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the colors.
        this.spanEnd = output.length();

        if (!StringUtil.isBlank("#FDF695")) {
            output.setSpan(new BackgroundColorSpan(Color.parseColor("#FDF695")), this.spanStart, this.spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            output.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")), this.spanStart, this.spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            output.setSpan(new ForegroundColorSpan(Color.BLACK), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 回调方法
     * tag ： html标签
     * output：生成的文本
     * xmlReader
     */
    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader){

        collectAttributes(xmlReader);

        if (tag.equalsIgnoreCase("style")) {
            // 标签开始
            if (opening) {
                markStart(tag, output, xmlReader);
            } else {
                // 结束标签
                applyHighlight(tag, output, xmlReader);
            }
        }
    }

    /**
     * 获取当前标签属性，放到Map中
     *
     * 由于 android.text.Html 默认未提供属性，这里通过获取私有属性获取到了属性
     */
    private void collectAttributes(XMLReader xmlReader) {
        try {
            // Walks the parser's private theNewElement, its theAtts, and that object's data array
            // and length. A missing field or a changed type throws, and the exception is
            // swallowed, leaving the map as it was.
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            Object atts = attsField.get(element);
            Field dataField = atts.getClass().getDeclaredField("data");
            dataField.setAccessible(true);
            String[] data = (String[]) dataField.get(atts);
            Field lengthField = atts.getClass().getDeclaredField("length");
            lengthField.setAccessible(true);
            int len = (Integer) lengthField.get(atts);

            for (int i = 0; i < len; i++) {
                // data holds five strings per attribute, with index 1 used as the key and index 4
                // as the value: attribute 0 reads data[1] and data[4], attribute 1 reads data[6]
                // and data[9]. Entries are never removed, so a later attribute with the same name
                // replaces the earlier value.
                attributes.put(data[i * 5 + 1], data[i * 5 + 4]);
            }
        } catch (Exception e) {
        }
    }
}
