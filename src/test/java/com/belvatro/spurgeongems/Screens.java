package com.belvatro.spurgeongems;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvatro.spurgeongems.activities.MainActivity;
import com.belvatro.spurgeongems.managers.CollectionManager;
import com.belvatro.spurgeongems.models.article.Article;
import com.belvatro.spurgeongems.models.book.Book;
import com.belvatro.spurgeongems.models.sermon.Sermon;
import com.belvatro.spurgeongems.utils.constants.Constants;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Taps through the app's screens the way a user does, for the tests. */
final class Screens {

    private Screens() {
    }

    static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    static MainActivity home() {
        return start(MainActivity.class, null);
    }

    /** Expands every group of the home screen; returns each group's header followed by its items. */
    static List<List<String>> homeList(MainActivity home) {
        ExpandableListView list = (ExpandableListView) home.findViewById(R.id.expandableListView);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        List<List<String>> shown = new ArrayList<>();
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            list.expandGroup(group);
            List<String> rows = new ArrayList<>();
            // Rows are built straight from the adapter with no view to recycle, so each is freshly
            // inflated, whether or not the list has laid it out.
            rows.add(text(adapter.getGroupView(group, true, null, list), R.id.labelListHeader));
            for (int child = 0; child < adapter.getChildrenCount(group); child++) {
                rows.add(text(adapter.getChildView(group, child, false, null, list), R.id.labelListItem));
            }
            shown.add(rows);
        }
        return shown;
    }

    /** Taps the given item of the given group on the home screen; returns the intent it started. */
    static Intent tapHomeItem(MainActivity home, int group, int child) {
        ExpandableListView list = (ExpandableListView) home.findViewById(R.id.expandableListView);
        // A child of a collapsed group has no flat position.
        list.expandGroup(group);
        // Flat positions count headers and expanded children. For group 0 child 1 with only group
        // 0 open: header 0, child 0, child 1, so flat = 2.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        // The listener gets a null view and the child position as the id.
        list.performItemClick(null, flat, child);
        // Null if the tap started nothing.
        return shadowOf(home).getNextStartedActivity();
    }

    /** Taps a row of a chapter list; returns the intent it started. */
    static Intent tapRow(Activity chapterList, int position) {
        ListView list = (ListView) chapterList.findViewById(R.id.listView);
        // The row position is also passed as the id.
        list.performItemClick(null, position, position);
        return shadowOf(chapterList).getNextStartedActivity();
    }

    /** The HTML each page of a pager was given, in page order; null for a page not built. */
    static List<String> pageHtml(FragmentActivity pager) {
        List<String> html = new ArrayList<>();
        // The fragment list can hold null entries, which are skipped.
        for (Fragment page : pager.getSupportFragmentManager().getFragments()) {
            if (page == null) {
                continue;
            }
            // Pages are placed by their chapter id, not by their order in the fragment manager.
            // Gaps stay null.
            int chapter = page.getArguments().getInt(Constants.EXTRA_CHAPTER_ID);
            while (html.size() <= chapter) {
                html.add(null);
            }
            WebView webView = (WebView) page.getView().findViewById(R.id.webView);
            // The data last passed to loadDataWithBaseURL.
            html.set(chapter, shadowOf(webView).getLastLoadDataWithBaseURL().data);
        }
        return html;
    }

    /** Clears what a new process of the app starts without: the loaded collection and the id counts. */
    static void restartProcess() {
        // Field names must match the classes exactly; a renamed field fails here at run time.
        ReflectionHelpers.setStaticField(CollectionManager.class, "sCollectionManager", null);
        // Id counts start again at 0, so a reload gives the same ids as the first load and saved
        // intents still match.
        ReflectionHelpers.setStaticField(Book.class, "sNextId", 0L);
        ReflectionHelpers.setStaticField(Sermon.class, "sNextId", 0L);
        ReflectionHelpers.setStaticField(Article.class, "sNextId", 0L);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static boolean isLightTheme(Activity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.isLightTheme, value, true);
        // A true boolean attribute resolves to non-zero data.
        return value.data != 0;
    }
}
