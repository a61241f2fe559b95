// Stand-in for Umeng's one-click login: the look of its login page, which never opens here, so
// the builder keeps none of it.
package com.umeng.umverify.view;

import android.graphics.drawable.Drawable;

/**
 * Each setter ignores its argument and returns the same builder, so calls can still be chained,
 * and create() gives a new, empty UMAuthUIConfig.
 */
public class UMAuthUIConfig {
    public static class Builder {
        public Builder setStatusBarColor(int color) { return this; }
        public Builder setLightColor(boolean light) { return this; }
        public Builder setNavColor(int color) { return this; }
        public Builder setBottomNavColor(int color) { return this; }
        public Builder setWebViewStatusBarColor(int color) { return this; }
        public Builder setWebNavColor(int color) { return this; }
        public Builder setLogoImgDrawable(Drawable drawable) { return this; }
        public Builder setLogoHeight(int dp) { return this; }
        public Builder setLogoWidth(int dp) { return this; }
        public Builder setLogoOffsetY(int dp) { return this; }
        public Builder setSloganTextSize(int sp) { return this; }
        public Builder setSloganOffsetY(int dp) { return this; }
        public Builder setNumberSizeDp(int dp) { return this; }
        public Builder setNumFieldOffsetY(int dp) { return this; }
        public Builder setLogBtnHeight(int dp) { return this; }
        public Builder setLogBtnOffsetY(int dp) { return this; }
        public Builder setLogBtnBackgroundDrawable(Drawable drawable) { return this; }
        public Builder setSwitchOffsetY(int dp) { return this; }
        public Builder setSwitchAccTextSize(int sp) { return this; }
        public Builder setSwitchAccTextColor(int color) { return this; }
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return this; }
        public Builder setProtocolGravity(int gravity) { return this; }
        public Builder setProtocolLayoutGravity(int gravity) { return this; }
        public Builder setUncheckedImgDrawable(Drawable drawable) { return this; }
        public Builder setCheckedImgDrawable(Drawable drawable) { return this; }
        public Builder setCheckBoxHeight(int dp) { return this; }
        public Builder setCheckBoxWidth(int dp) { return this; }
        public Builder setVendorPrivacyPrefix(String prefix) { return this; }
        public Builder setVendorPrivacySuffix(String suffix) { return this; }

        public UMAuthUIConfig create() {
            return new UMAuthUIConfig();
        }
    }
}
