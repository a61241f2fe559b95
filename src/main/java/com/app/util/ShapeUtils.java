/*
 * Builds a white GradientDrawable with a 1 dp border in the given color and 5 dp rounded corners,
 * converting both sizes to pixels for the context's density.
 */
package com.app.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class ShapeUtils {

    // 创建具有边框且白色背景的圆角 GradientDrawable
    public static GradientDrawable createBorderDrawable(Context context, int borderColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#ffffff"));  // 设置为白色
        // 边框宽度和颜色
        int borderWidth = DensityUtil2.dpToPx(context, 1.0F); // 转换为像素
        drawable.setStroke(borderWidth, borderColor);    // 设置边框
        // 圆角半径
        int cornerRadius = DensityUtil2.dpToPx(context, 5.0F); // 转换为像素
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }
}
