/*
 * Pages through the chapters of one sermon, one SDGSermonFragment per page. onCreate sets the
 * stored theme and finds the sermon from the EXTRA_SERMON UUID. It then attaches a
 * FragmentStatePagerAdapter over the sermon's chapters and selects the page whose chapter id
 * equals the EXTRA_CHAPTER_ID extra.
 */
package com.belvatro.spurgeongems.activities.sermon_activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.belvatro.spurgeongems.R;
import com.belvatro.spurgeongems.managers.CollectionManager;
import com.belvatro.spurgeongems.managers.SettingsManager;
import com.belvatro.spurgeongems.models.chapter.Chapter;
import com.belvatro.spurgeongems.models.sermon.Sermon;
import com.belvatro.spurgeongems.utils.constants.Constants;

import java.util.ArrayList;
import java.util.UUID;

public class SDGSermonPagerActivity extends FragmentActivity {

    private ArrayList<Chapter> mChapters;
    private Sermon mSermon;
    private ViewPager mViewPager;
    private Bundle mExtrasBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Need to call this before calling super so that we're initializing the proper theme:
        SettingsManager.setThemeOnActivityCreate(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_view_pager);

        mViewPager = (ViewPager) findViewById(R.id.pager);

        mExtrasBundle = getIntent().getExtras();

        if (mExtrasBundle != null) {
            mSermon = CollectionManager.getInstance(getApplicationContext()).getSermon(
                    (UUID) mExtrasBundle.getSerializable(Constants.EXTRA_SERMON));
            mChapters = mSermon.getChapters();
        }

        // mSermon must have been found by this point, so the intent has to carry EXTRA_SERMON;
        // mExtrasBundle is used again below without a null check.
        setTitle(mSermon.getSermonName());

        FragmentManager fm = getSupportFragmentManager();
        // Pages off screen may be destroyed and later recreated through getItem, so every page is
        // built from newInstance arguments alone.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(fm) {

            @Override
            public int getCount() {
                return mChapters.size();
            }

            @Override
            public Fragment getItem(int pos) {
                Chapter item = mChapters.get(pos);
                // The fragment receives the chapter's id, not pos, and SDGSermonFragment uses that
                // value as an index into its chapter list.
                int id = item.getId();
                String type = item.getChapterType();
                String name = item.getChapterName();

                // The sermon UUID comes from the extras on each call rather than from mSermon.
                UUID sermonId = (UUID) mExtrasBundle.getSerializable(Constants.EXTRA_SERMON);
                return SDGSermonFragment.newInstance(id, type, name, sermonId);
            }
        });

        // If no chapter's getId() equals chapterId, the pager stays on page 0.
        int chapterId = mExtrasBundle.getInt(Constants.EXTRA_CHAPTER_ID);

        // A missing key makes getInt return 0. For example, with chapter ids 3, 4 and 5 and
        // chapterId 5, the loop breaks at j = 2 and opens the third page; if ids repeat, the first
        // one found is used.
        for (int j = 0; j < mChapters.size(); j++) {
            if (mChapters.get(j).getId() == chapterId) {
                mViewPager.setCurrentItem(j);
                break;
            }
        }
    }
}
