package com.fenrebex.citysharehouse.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open screens so that a flow can close several of them at once.
 */
public class ActivityUtil {

    /**
     * Static, so a screen stays listed until removeActivity or one of the finish calls drops it.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        // Adding the same screen twice keeps a single entry.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Closes every kept screen. */
    public static void finishActivity() {
        finishAllActivity();
    }

    /** Closes the kept screens of the given class. */
    public static void finishActivity(Class<?> cls) {
        // Loops over a copy because matching entries are removed from the list inside the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    public static void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Emptied in one step after the loop, which walks a copy.
        activities.clear();
    }

    /** Closes every kept screen except those of the two given classes. */
    public static void AppointActivity(Class<?> cls, Class<?> other) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.getClass().equals(cls) && !activity.getClass().equals(other)) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }
}
