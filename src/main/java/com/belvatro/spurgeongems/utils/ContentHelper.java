/*
 * Builds the HTML head and body opening that wraps chapter text, styled for night mode and screen
 * size, plus the closing tags. Callers place content between getStartContent and getEndContent.
 */
package com.belvatro.spurgeongems.utils;

import android.content.Context;

import com.belvatro.spurgeongems.R;
import com.belvatro.spurgeongems.managers.SettingsManager;

public class ContentHelper {
	private static ContentHelper sContentHelper;
	private Context mContext;

	public ContentHelper(Context context) {
		mContext = context;
	}

	public static ContentHelper getInstance(Context c) {
		if (sContentHelper == null) {
			// The application context keeps the static instance from holding an activity.
			sContentHelper = new ContentHelper(c.getApplicationContext());
		}
		return sContentHelper;
	}

	public String getStartContent() {
		String style = "<html><head><style>body {margin-top: 0; padding: 12px;";
		// Read on every call, so a mode change shows on the next page built.
		if (SettingsManager.isNight) {
			style += "background-color: #000000; color:white;";
		} else {
			style += "background-color: #e8e8e8; color:black;";
		}
		style += "} h2   {text-align:center;} p    {text-align:justify;font-size:";
		if (mContext.getResources().getBoolean(R.bool.isTablet)) {
			style += "180%; } </style></head><body>";
		} else {
			style += "100%; } </style></head><body>";
		}
		return style;
	}

	public String getEndContent() {
		return "</body> </html>";
	}
}
