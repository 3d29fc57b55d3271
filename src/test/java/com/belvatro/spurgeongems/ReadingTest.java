/*
 * Follows each kind of content from the home screen to its pages. The second item of a group opens
 * a chapter list, and the list's second row opens a pager that holds both chapters with the second
 * one selected. Each page's HTML must be wrapped in ContentHelper's start and end content and
 * carry the chapter name as a heading. It must also come back unchanged after a simulated process
 * death. Two further tests cover a chapter whose file is missing and the larger font on a screen
 * 600dp wide.
 */
package com.belvatro.spurgeongems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.belvatro.spurgeongems.activities.article_activities.SDGArticleListActivity;
import com.belvatro.spurgeongems.activities.article_activities.SDGArticlePagerActivity;
import com.belvatro.spurgeongems.activities.book_activities.SDGBookListActivity;
import com.belvatro.spurgeongems.activities.book_activities.SDGBookPagerActivity;
import com.belvatro.spurgeongems.activities.sermon_activities.SDGSermonListActivity;
import com.belvatro.spurgeongems.activities.sermon_activities.SDGSermonPagerActivity;
import com.belvatro.spurgeongems.managers.CollectionManager;
import com.belvatro.spurgeongems.models.chapter.Chapter;
import com.belvatro.spurgeongems.utils.ContentHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

    @Test
    public void readsABook() {
        // The trailing strings come in pairs, a label and then a name for each chapter in order.
        read(0, SDGBookListActivity.class, SDGBookPagerActivity.class, "The Quiet Garden",
                "Chapter 1", "Seeds in Winter", "Chapter 2", "The Harvest Field");
    }

    @Test
    public void readsASermon() {
        read(1, SDGSermonListActivity.class, SDGSermonPagerActivity.class, "Water from the Rock",
                "Part 1", "The Dry Land", "Part 2", "The Spring Opened");
    }

    @Test
    public void readsAnArticle() {
        read(2, SDGArticleListActivity.class, SDGArticlePagerActivity.class, "Letters to a Student",
                "Letter 1", "On Reading", "Letter 2", "On Speaking");
    }

    /**
     * Taps the second item of the group on the home screen, then its second chapter, and checks
     * the list, the pager's page and the HTML each page shows.
     */
    private static void read(int group, Class<? extends Activity> listClass,
                             Class<? extends FragmentActivity> pagerClass, String title, String... rows) {
        Intent listIntent = Screens.tapHomeItem(Screens.home(), group, 1);
        Activity chapterList = Screens.start(listClass, listIntent);
        assertEquals(title, chapterList.getTitle().toString());
        ListView listView = (ListView) chapterList.findViewById(R.id.listView);
        ListAdapter adapter = listView.getAdapter();
        // Each test item has exactly two chapters, so i takes the values 0 and 1 and reads rows[0]
        // to rows[3].
        assertEquals(2, adapter.getCount());
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, listView);
            assertEquals(rows[2 * i], Screens.text(row, R.id.chapterId_textView));
            assertEquals(rows[2 * i + 1], Screens.text(row, R.id.chapterName_textView));
        }

        // Row 1 is tapped so the pager must open on page 1 rather than its default page 0.
        Intent pagerIntent = Screens.tapRow(chapterList, 1);
        ActivityController<? extends FragmentActivity> pagerController =
                Robolectric.buildActivity(pagerClass, pagerIntent).setup();
        FragmentActivity pager = pagerController.get();
        assertEquals(title, pager.getTitle().toString());
        assertEquals(1, ((ViewPager) pager.findViewById(R.id.pager)).getCurrentItem());
        List<String> html = Screens.pageHtml(pager);
        // A size of 2 means pages for both chapter ids 0 and 1 were built, because pageHtml pads
        // the list up to the highest id it finds.
        assertEquals(2, html.size());
        ContentHelper helper = ContentHelper.getInstance(pager);
        for (int i = 0; i < 2; i++) {
            String page = html.get(i);
            assertTrue(page, page.startsWith(helper.getStartContent()));
            assertTrue(page, page.endsWith("</p>" + helper.getEndContent()));
            // For the book this means the page at index 1 has the heading <h2>The Harvest
            // Field</h2> followed by the opening of its first paragraph.
            assertTrue(page, page.contains("<h2>" + rows[2 * i + 1] + "</h2><p>"));
        }

        // Android may end the process in the background; the new one loads the collection again
        // and restores the pager from the same intent and saved pages.
        Screens.restartProcess();
        // recreate() rebuilds the pager from its intent and saved state; the whole list is
        // compared, so a page that is missing, reordered or changed fails the test.
        assertEquals(html, Screens.pageHtml(pagerController.recreate().get()));
    }

    @Test
    public void aChapterWithoutItsFileShowsNoContent() {
        // The test relies on the screens reading this same chapter object, so renaming its folder
        // changes what they load; finally puts the name back for later tests.
        Chapter chapter = CollectionManager.getInstance(RuntimeEnvironment.getApplication())
                .getBookCollection().get(0).getChapters().get(0);
        String folder = chapter.getChapterFolderName();
        // The folder name has no matching file, which should lead to the fallback page.
        chapter.setChapterFolderName("missing");
        try {
            List<String> html = Screens.pageHtml(Screens.start(SDGBookPagerActivity.class,
                    Screens.tapRow(Screens.start(SDGBookListActivity.class,
                            Screens.tapHomeItem(Screens.home(), 0, 0)), 0)));
            ContentHelper helper = ContentHelper.getInstance(RuntimeEnvironment.getApplication());
            // The expected page has nothing between the start and end content except the fixed
            // message.
            assertEquals(helper.getStartContent() + "No content available." + helper.getEndContent(),
                    html.get(0));
        } finally {
            chapter.setChapterFolderName(folder);
        }
    }

    @Test
    public void paragraphsAreLargerOnAScreen600dpWide() {
        ContentHelper helper = new ContentHelper(RuntimeEnvironment.getApplication());
        assertTrue(helper.getStartContent().contains("font-size:100%;"));
        // The same helper is asked again after the qualifiers change, so the test expects the
        // width to be read on each getStartContent call and not when the helper is built.
        RuntimeEnvironment.setQualifiers("sw600dp");
        // The paragraph size goes from 100% on the default screen to 180% at sw600dp.
        assertTrue(helper.getStartContent().contains("font-size:180%;"));
    }
}
