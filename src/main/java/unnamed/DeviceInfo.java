/*
 * Returns the platform build id, device model and OS release string from android.os.Build.
 */
package unnamed;

import android.os.Build;

public class DeviceInfo {
    public String getId() {
        return Build.ID;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getVersionRelease() {
        return Build.VERSION.RELEASE;
    }
}
