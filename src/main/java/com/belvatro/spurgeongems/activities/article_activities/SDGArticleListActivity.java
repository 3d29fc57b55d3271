/*
 * Lists the chapters of one article and opens the pager at the tapped chapter. onCreate looks up
 * the article by the UUID in the launching intent's extras and binds its chapter list to the
 * ListView through ArticleAdapter. A click starts SDGArticlePagerActivity with the article id and
 * the row position. SDGBaseActivity sets the layout from getLayoutResourceId, so findViewById
 * works only after super.onCreate.
 */
package com.belvatro.spurgeongems.activities.article_activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvatro.spurgeongems.R;
import com.belvatro.spurgeongems.activities.SDGBaseActivity;
import com.belvatro.spurgeongems.managers.CollectionManager;
import com.belvatro.spurgeongems.models.article.Article;
import com.belvatro.spurgeongems.models.chapter.Chapter;
import com.belvatro.spurgeongems.utils.constants.Constants;

import java.util.ArrayList;
import java.util.UUID;

public class SDGArticleListActivity extends SDGBaseActivity {

    private Bundle mExtrasBundle;
    private Article mArticle;
    private ArrayList<Chapter> mChapters;
    private ListView mArticleListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mExtrasBundle = getIntent().getExtras();

        if (mExtrasBundle != null) {
            // Callers must put the article UUID in the extras, as MainActivity does. Without
            // extras, mArticle stays null and the setTitle call below throws.
            mArticle = CollectionManager.getInstance(getApplicationContext()).getArticle((UUID) mExtrasBundle.getSerializable(Constants.EXTRA_ARTICLE));
            mChapters = mArticle.getChapters();
        }

        mArticleListView = (ListView) findViewById(R.id.listView);

        ArticleAdapter articleAdapter = new ArticleAdapter(mChapters);
        mArticleListView.setAdapter(articleAdapter);

        mArticleListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent myIntent = new Intent(getApplicationContext(), SDGArticlePagerActivity.class);
                myIntent.putExtra(Constants.EXTRA_ARTICLE, mArticle.getArticleId());
                // The row position is sent as the chapter id, and the pager then selects the page
                // whose chapter getId() equals it. For example, tapping the third row sends 2.
                myIntent.putExtra(Constants.EXTRA_CHAPTER_ID, position);
                startActivity(myIntent);
            }
        });

        setTitle(mArticle.getArticleName());
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.article_list_activity;
    }

    /**
     * Inner class for our List Adapter.
     */
    private class ArticleAdapter extends ArrayAdapter<Chapter> {
        public ArticleAdapter(ArrayList<Chapter> chapters) {
            // Resource id 0 is passed because getView inflates its own rows instead of using
            // ArrayAdapter's default view.
            super(getApplicationContext(), 0, chapters);
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // If we weren't given a view, inflate one
            if (convertView == null) {
                // Recycled rows are reused as they are. Only new rows are inflated, and they are
                // inflated with no parent, hence the lint suppression.
                convertView = getLayoutInflater().inflate(R.layout.list_item, null);
            }

            // Configure the view for this Chapter
            Chapter c = getItem(position);

            TextView chapterIdTextView = (TextView)convertView.findViewById(R.id.chapterId_textView);
            // The chapter's type, not its id, goes in the view named for the id.
            chapterIdTextView.setText(c.getChapterType());

            TextView chapterNameTextView = (TextView)convertView.findViewById(R.id.chapterName_textView);
            chapterNameTextView.setText(c.getChapterName());

            return convertView;
        }
    }
}
