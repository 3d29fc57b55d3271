package com.belvatro.spurgeongems;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.belvatro.spurgeongems.activities.MainActivity;
import com.belvatro.spurgeongems.activities.book_activities.SDGBookListActivity;
import com.belvatro.spurgeongems.managers.CollectionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void showsTheCollectionAndOpensTheTappedBook() {
        MainActivity home = Screens.home();
        ExpandableListView list = (ExpandableListView) home.findViewById(R.id.expandableListView);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();

        List<List<String>> shown = new ArrayList<>();
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            List<String> rows = new ArrayList<>();
            rows.add(Screens.text(adapter.getGroupView(group, true, null, list), R.id.labelListHeader));
            for (int child = 0; child < adapter.getChildrenCount(group); child++) {
                rows.add(Screens.text(adapter.getChildView(group, child, false, null, list), R.id.labelListItem));
            }
            shown.add(rows);
        }
        assertEquals(Arrays.asList(
                Arrays.asList("Books", "Morning Light", "The Quiet Garden"),
                Arrays.asList("Sermons", "A Lamp in the Dark", "Water from the Rock"),
                Arrays.asList("Misc", "Notes on Prayer", "Letters to a Student")), shown);

        Intent intent = Screens.tapHomeItem(home, 0, 1);
        assertEquals(SDGBookListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(CollectionManager.getInstance(home).getBookCollection().get(1).getBookId(),
                intent.getSerializableExtra("com.belvatro.spurgeongems.models.constants.extra_book"));
    }
}
