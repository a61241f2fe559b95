// Stand-in for the QQ open SDK, which no registry here serves: the app only tells it that the
// user has granted the permissions; there is no QQ here to talk to.
package com.tencent.tauth;

public class Tencent {
    public static void setIsPermissionGranted(boolean granted) {
    }
}
