/*
 * Keeps a single, eagerly created list of live screens. BaseActivity adds each screen in onCreate
 * and removes it in onDestroy, and exit finishes every screen still listed.
 */
package com.dalvonix.facaiwuliu.Base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open screens, so that exit() can close them all (session end, back to home).
 */
public class ActivityManager {
    private static final ActivityManager instance = new ActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every tracked screen; the process stays, so a screen started just before keeps running.
     */
    public void exit() {
        // Loops over a copy, so a removal from activities during the loop cannot break the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // The list is cleared right away because each screen's onDestroy runs later. Its
        // removeActivity call then finds nothing and changes nothing.
        activities.clear();
    }
}
