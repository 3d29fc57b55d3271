/*
 * Checks the theme and page colours after night or day is chosen from the menu, and the theme
 * picked by the hour when no choice has been made. Choosing a mode finishes the home activity; the
 * test follows the restart intent to the new instance and opens a sermon's first part from it. The
 * hour test changes static SettingsManager state and the default time zone, and it puts both back
 * in finally so that later tests start unchanged.
 */
package com.belvatro.spurgeongems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.belvatro.spurgeongems.activities.MainActivity;
import com.belvatro.spurgeongems.activities.sermon_activities.SDGSermonListActivity;
import com.belvatro.spurgeongems.activities.sermon_activities.SDGSermonPagerActivity;
import com.belvatro.spurgeongems.managers.SettingsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DayNightModeTest {

    @Test
    public void theMenuSwitchesBetweenNightAndDay() {
        MainActivity night = choose(Screens.home(), R.id.setNightMode);
        assertFalse(Screens.isLightTheme(night));
        assertReadingPage(night, false, "background-color: #000000; color:white;");

        MainActivity day = choose(night, R.id.setDayMode);
        assertTrue(Screens.isLightTheme(day));
        assertReadingPage(day, true, "background-color: #e8e8e8; color:black;");
    }

    @Test
    public void beforeAnyChoiceHours19To5AreNight() {
        TimeZone zone = TimeZone.getDefault();
        // The field is read as an Object so the test needs no knowledge of its type to restore it.
        Object chosen = ReflectionHelpers.getStaticField(SettingsManager.class, "isThemeChangedByUser");
        boolean wasNight = SettingsManager.isNight;
        // With no user choice recorded, the theme should follow the local hour.
        ReflectionHelpers.setStaticField(SettingsManager.class, "isThemeChangedByUser", false);
        try {
            // 18:30 is light, 19:30 is night, 05:30 is night and 06:30 is light, so night runs
            // from 19:00 until before 06:00.
            int[] hours = {18, 19, 5, 6};
            boolean[] light = {true, false, false, true};
            for (int i = 0; i < hours.length; i++) {
                // A zone in which it is now half past the hour.
                long now = System.currentTimeMillis() % (24 * 3600000L);
                // Example: at 10:00 UTC, now is 36,000,000 ms; for hour 19 the offset is
                // 68,400,000 + 1,800,000 − 36,000,000 = 34,200,000 ms (+9:30), giving 19:30 local
                // time; for hour 5 it is −16,200,000 ms (−4:30), giving 05:30.
                TimeZone.setDefault(new SimpleTimeZone((int) (hours[i] * 3600000L + 1800000L - now), "test"));
                // A new home activity is started on each pass so the theme is chosen again under
                // the new zone.
                assertEquals("hour " + hours[i], light[i], Screens.isLightTheme(Screens.home()));
            }
        } finally {
            TimeZone.setDefault(zone);
            ReflectionHelpers.setStaticField(SettingsManager.class, "isThemeChangedByUser", chosen);
            SettingsManager.isNight = wasNight;
        }
    }

    /** Chooses a mode from the menu; checks the home screen restarted itself and returns the new one. */
    private static MainActivity choose(MainActivity home, int modeItem) {
        // clickMenuItem returns whether the activity handled the item, so an unknown id fails
        // here.
        assertTrue(shadowOf(home).clickMenuItem(modeItem));
        // The old home screen must finish and start a new MainActivity, which is the instance
        // whose theme is then checked.
        assertTrue(home.isFinishing());
        Intent restart = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        return Screens.start(MainActivity.class, restart);
    }

    private static void assertReadingPage(MainActivity home, boolean light, String colours) {
        // Group 1, item 0 is the first sermon; row 0 of its list then opens the pager on its first
        // part.
        SDGSermonListActivity chapters = Screens.start(SDGSermonListActivity.class,
                Screens.tapHomeItem(home, 1, 0));
        assertEquals(light, Screens.isLightTheme(chapters));
        FragmentActivity pager = Screens.start(SDGSermonPagerActivity.class, Screens.tapRow(chapters, 0));
        assertEquals(light, Screens.isLightTheme(pager));
        String page = Screens.pageHtml(pager).get(0);
        assertTrue(page, page.contains(colours));
    }
}
