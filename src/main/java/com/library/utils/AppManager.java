/*
 * Registry of open activities held by one static instance. Callers add and remove activities, and
 * finishAllActivityExceptClsActivity closes those whose class differs from the one given.
 */
package com.library.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities, so that a session end can close all but one.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivityExceptClsActivity(Class<?> cls) {
        // Loops over a copy, so removing from the live list inside the loop is allowed.
        for (Activity activity : new ArrayList<>(activities)) {
            // Exact class match, so a subclass of cls is finished too.
            if (!activity.getClass().equals(cls)) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }
}
