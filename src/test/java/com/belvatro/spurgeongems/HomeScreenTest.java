/*
 * Checks that the home screen lists three groups with their two titles each, in that order, and
 * that tapping a book starts the book's chapter list. The tapped item, group 0 item 1, is "The
 * Quiet Garden". The extra is compared with the id that CollectionManager holds for the book at
 * the same position.
 */
package com.belvatro.spurgeongems;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.belvatro.spurgeongems.activities.MainActivity;
import com.belvatro.spurgeongems.activities.book_activities.SDGBookListActivity;
import com.belvatro.spurgeongems.managers.CollectionManager;
import com.belvatro.spurgeongems.utils.constants.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void showsTheCollectionAndOpensTheTappedBook() {
        MainActivity home = Screens.home();
        assertEquals(Arrays.asList(
                Arrays.asList("Books", "Morning Light", "The Quiet Garden"),
                Arrays.asList("Sermons", "A Lamp in the Dark", "Water from the Rock"),
                Arrays.asList("Misc", "Notes on Prayer", "Letters to a Student")), Screens.homeList(home));

        Intent intent = Screens.tapHomeItem(home, 0, 1);
        assertEquals(SDGBookListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(CollectionManager.getInstance(home).getBookCollection().get(1).getBookId(),
                intent.getSerializableExtra(Constants.EXTRA_BOOK));
    }
}
