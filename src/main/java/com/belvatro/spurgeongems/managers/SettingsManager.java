/*
 * Picks a dark or light Holo theme for activities, keeping the choice in static fields shared
 * across the process. setThemeOnActivityCreate applies the theme from the clock until
 * changeActivityTheme records a user choice; after that the stored choice wins.
 */
package com.belvatro.spurgeongems.managers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class SettingsManager {
    public static final int DAY = 0;
    public static final int NIGHT = 1;
    private static int sTheme;
    private static boolean isThemeChangedByUser;
    public static boolean isNight;
    private static SettingsManager sSettingsManager;

    /**
     * Keeps nothing: all state is static, so the instance carries no data.
     */
    public SettingsManager(Context appContext) {
    }
    public static SettingsManager getInstance(Context c) {
        if (sSettingsManager == null)
            sSettingsManager = new SettingsManager(c.getApplicationContext());
        return sSettingsManager;
    }

    /**
     * Any code other than NIGHT means day. The activity is finished and restarted from a new
     * intent of its own class, so its creation runs again and applies the theme.
     */
    public static void changeActivityTheme(Activity activity, int theme) {
        isThemeChangedByUser = true;
        sTheme = theme;
        switch (sTheme) {
            case DAY:
                isNight = false;
                break;
            case NIGHT:
                isNight = true;
                break;
            default:
                isNight = false;
                break;
        }
        activity.finish();
        Intent intent = new Intent(activity, activity.getClass());
        activity.startActivity(intent);
    }

    public static void setThemeOnActivityCreate(Activity activity) {
        if (!isThemeChangedByUser) {
            Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            // Night covers hours 0–5 and 19–23: at 18:45 hour is 18 and the light theme is used.
            isNight = (hour < 6 || hour > 18);
        }
        if (isNight)
            activity.setTheme(android.R.style.Theme_Holo);
        else
            activity.setTheme(android.R.style.Theme_Holo_Light);
    }
}
