package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for the permission request library's callback (not served by any registry).
 */
public interface OnPermissionCallback {

    /** permissions: those granted; allGranted: whether every requested one was. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** permissions: those denied; doNotAskAgain: whether the system will no longer ask for them. */
    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
