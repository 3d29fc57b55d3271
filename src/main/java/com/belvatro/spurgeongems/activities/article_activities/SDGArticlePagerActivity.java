/*
 * Pages through an article's chapters, one SDGArticleFragment per chapter, starting at the chapter
 * named in the intent. It applies the saved theme before super.onCreate and loads the article by
 * the UUID extra. It then gives the ViewPager a FragmentStatePagerAdapter that builds each
 * fragment from the chapter at that position.
 */
package com.belvatro.spurgeongems.activities.article_activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.belvatro.spurgeongems.R;
import com.belvatro.spurgeongems.managers.CollectionManager;
import com.belvatro.spurgeongems.managers.SettingsManager;
import com.belvatro.spurgeongems.models.article.Article;
import com.belvatro.spurgeongems.models.chapter.Chapter;
import com.belvatro.spurgeongems.utils.constants.Constants;

import java.util.ArrayList;
import java.util.UUID;

public class SDGArticlePagerActivity extends FragmentActivity {

    private Bundle mExtrasBundle;
    private Article mArticle;
    private ArrayList<Chapter> mChapters;
    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SettingsManager.setThemeOnActivityCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_view_pager);

        mViewPager = (ViewPager) findViewById(R.id.pager);

        mExtrasBundle = getIntent().getExtras();
        if (mExtrasBundle != null) {
            mArticle = CollectionManager.getInstance(getApplicationContext()).getArticle((UUID)mExtrasBundle.getSerializable(
                    Constants.EXTRA_ARTICLE));
            mChapters = mArticle.getChapters();
        }

        setTitle(mArticle.getArticleName());

        final FragmentManager fm = getSupportFragmentManager();
        // FragmentStatePagerAdapter builds pages on demand and may destroy off-screen ones while
        // keeping their saved state. getItem runs again whenever a page has to be recreated.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(fm) {
            @Override
            public int getCount() {
                return mChapters.size();
            }

            @Override
            public Fragment getItem(int position) {
                Chapter item = mChapters.get(position);
                int id = item.getId();
                String type = item.getChapterType();
                String name = item.getChapterName();
                // The article id is read again from the extras, the same source mArticle was
                // loaded from.
                UUID articleId = (UUID)mExtrasBundle.getSerializable(Constants.EXTRA_ARTICLE);

                return SDGArticleFragment.newInstance(id, type, name, articleId);
            }
        });

        int chapterId = mExtrasBundle.getInt(Constants.EXTRA_CHAPTER_ID);

        // Finds the first page whose chapter getId() equals the requested id; for example, id 2
        // selects the first chapter with id 2. If no chapter matches, the pager stays on page 0.
        for (int j = 0; j < mChapters.size(); j++) {
            if (mChapters.get(j).getId() == chapterId) {
                mViewPager.setCurrentItem(j);
                break;
            }
        }
    }
}
