/*
 * Tracks open activities in one static list: callers add and remove them, and exitApp finishes
 * every listed activity that is not already finishing.
 */
package com.zl.taoqbao.customer.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live activities so the app can close them all at once.
 */
public class ActivityCollector {
    /**
     * A plain list, so adding the same activity twice keeps two entries, and remove drops only the
     * first match.
     */
    private static List<Activity> activities = new ArrayList<Activity>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every activity; iterates a copy because onDestroy removes from the list.
     */
    public static void exitApp() {
        for (Activity activity : new ArrayList<Activity>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
