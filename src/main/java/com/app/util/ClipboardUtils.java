/*
 * Wraps the system clipboard service to copy plain text, read the primary clip, clear it, and pull
 * a value out of clipboard text marked with "mz**_". getCopiedValue reads through getClipData and
 * scans the clip's items in order, returning the first value that fits the expected shape.
 * Failures while clearing are caught and printed.
 */
package com.app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

/**
 * 剪贴板工具类
 */
@SuppressWarnings("deprecation")
public class ClipboardUtils {

    /**
     * 清空剪贴板内容
     */
    public static void clearClipboard(Context context) {
        ClipboardManager manager = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The service lookup may yield null, so clearing is skipped entirely in that case.
        if (manager != null) {
            try {
                ClipData clipData = manager.getPrimaryClip();
                manager.setPrimaryClip(clipData);
                // Clearing works by replacing the primary clip with an empty plain-text clip.
                manager.setPrimaryClip(ClipData.newPlainText("", ""));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 复制文本到剪贴板
     *
     * @param context
     * @param text
     */
    public static void copyText(Context context, String text) {
        ClipboardManager copy = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // "lable1" is only the clip's label; the text is stored unchanged.
        ClipData mClipData = ClipData.newPlainText("lable1", text);
        copy.setPrimaryClip(mClipData);
    }

    /**
     * <获取剪贴板ClipData>
     */
    public static ClipData getClipData(Context context) {
        ClipboardManager paste = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // This can be null when the clipboard holds nothing, which getCopiedValue checks before
        // use.
        return paste.getPrimaryClip();
    }

    public static String getCopiedValue(Context context) {
        ClipData copyList = getClipData(context);
        if (copyList == null) {
            return "";
        }
        String itemStr;
        LogUtil.logMessage("copyList.getItemCount():" + copyList.getItemCount());
        if (copyList.getItemCount() > 0) {
            for (int i = 0; i < copyList.getItemCount(); i++) {
                CharSequence itemText = copyList.getItemAt(i).getText();
                // Items without text, such as URI-only items, become null and are skipped by the
                // isEmpty check.
                itemStr = itemText != null ? itemText.toString() : null;
                LogUtil.logMessage("itemStr:" + itemStr);
                if (!TextUtils.isEmpty(itemStr)) {
                    if (itemStr.contains("mz**_")) {
                        // Example: "mz**_abc-XYZ" splits into ["mz**_abc", "XYZ"] and returns
                        // "XYZ"; text with no dash or with two dashes gives a different length,
                        // and the loop moves on to the next item.
                        String[] _aStr = itemStr.split("-");
                        if (_aStr.length == 2) {
                            itemStr = _aStr[1];
                            if (itemStr != null) {
                                return itemStr;
                            }
                        }
                    }
                }
            }
        }
        // "" means no item had the marker in the two-part form.
        return "";
    }
}
