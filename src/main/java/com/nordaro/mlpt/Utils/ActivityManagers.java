/*
 * One process-wide list that code uses to find the newest activity or close them all. Entries
 * exist only while callers add and remove them; nothing here follows activity lifecycles, so the
 * order of adds decides which activity counts as top.
 */
package com.nordaro.mlpt.Utils;

import android.app.Activity;

import java.util.ArrayList;

/** The open activities that registered themselves, newest last. */
public class ActivityManagers {
    private static final ActivityManagers instance = new ActivityManagers();
    private final ArrayList<Activity> activities = new ArrayList<>();

    public static ActivityManagers getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public int getSize() {
        return activities.size();
    }

    /** The newest registered activity, or null when none is open. */
    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void finishAll() {
        // Loops over a copy, since finish may lead to removeActivity changing the list during the
        // loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Cleared afterwards, so no finished activity stays listed even if it never removes
        // itself.
        activities.clear();
    }
}
