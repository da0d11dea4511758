// Stands in for the Umeng update service, which is not served: it never finds an update.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    /**
     * Does nothing here, whereas the Umeng SDK queries its server and may prompt the user to
     * update.
     */
    public static void update(Context context) {
    }
}
