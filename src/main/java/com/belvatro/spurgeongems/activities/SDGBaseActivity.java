package com.belvatro.spurgeongems.activities;

import android.app.Activity;
import android.os.Bundle;

import com.belvatro.spurgeongems.managers.SettingsManager;

/**
 * Abstract base class for SDG Activities.
 * This class should be used whenever an activity uses a single layout xml.
 */
public abstract class SDGBaseActivity extends Activity {

    /**
     * Base activity that applies the saved theme, then inflates the layout id its subclass
     * supplies.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Check the theme preference
        SettingsManager.setThemeOnActivityCreate(this);
        // The theme must be set before super.onCreate and before the layout is inflated, or it has
        // no effect on this activity.
        super.onCreate(savedInstanceState);

        // Allow our subclasses to provide a layout resource id to us
        // This allows for us to reuse this code
        int layoutResId = getLayoutResourceId();
        setContentView(layoutResId);
    }

    protected abstract int getLayoutResourceId();

}
