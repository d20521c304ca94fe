// Stand-in for XXPermissions' com.hjq.permissions.OnPermissionCallback (not served).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** The granted ones; all is true when nothing was denied. */
    void onGranted(List<String> permissions, boolean all);

    /** The denied ones; never is true when Android will not ask again. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
