/*
 * Lists the chapters of one sermon and opens the sermon pager when a row is tapped. onCreate
 * fetches the sermon by the EXTRA_SERMON UUID from the intent and hands its chapter list to
 * SermonAdapter. A tap launches SDGSermonPagerActivity with the sermon id and the tapped row's
 * position as EXTRA_CHAPTER_ID. SermonAdapter fills the list_item layout with each chapter's type
 * and name.
 */
package com.belvatro.spurgeongems.activities.sermon_activities;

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
import com.belvatro.spurgeongems.models.chapter.Chapter;
import com.belvatro.spurgeongems.models.sermon.Sermon;
import com.belvatro.spurgeongems.utils.constants.Constants;

import java.util.ArrayList;
import java.util.UUID;

public class SDGSermonListActivity extends SDGBaseActivity {

    Sermon mSermon;
    ArrayList<Chapter> mChapters;
    ListView mSermonListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The extras are needed only here, so they are kept in a local variable instead of a
        // field.
        Bundle extrasBundle = getIntent().getExtras();

        // If the intent has no extras, mSermon stays null and the setTitle call below dereferences
        // it, so EXTRA_SERMON is required to open this screen.
        if (extrasBundle != null) {
            mSermon = CollectionManager.getInstance(getApplicationContext()).getSermon(
                    (UUID) extrasBundle.getSerializable(Constants.EXTRA_SERMON));
            mChapters = mSermon.getChapters();
        }

        mSermonListView = (ListView) findViewById(R.id.listView);
        SermonAdapter sermonAdapter = new SermonAdapter(mChapters);
        mSermonListView.setAdapter(sermonAdapter);
        mSermonListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent myIntent = new Intent(getApplicationContext(), SDGSermonPagerActivity.class);
                myIntent.putExtra(Constants.EXTRA_SERMON, mSermon.getSermonId());
                // The position sent is the zero-based row index in the list.
                myIntent.putExtra(Constants.EXTRA_CHAPTER_ID, position);
                startActivity(myIntent);
            }
        });

        setTitle(mSermon.getSermonName());
    }

    @Override
    protected int getLayoutResourceId() {
        // This is the layout resource given to SDGBaseActivity for this screen; onCreate expects
        // it to contain R.id.listView.
        return R.layout.sermon_list_activity;
    }

    /**
     * ArrayAdapter gets resource id 0 because getView inflates list_item itself and never falls
     * back to the adapter's default view.
     */
    private class SermonAdapter extends ArrayAdapter<Chapter> {

        public SermonAdapter(ArrayList<Chapter> chapters) {
            super(getApplicationContext(), 0, chapters);
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // If we weren't given a view, inflate one:
            if (convertView == null) {
                // A recycled convertView keeps the texts of its previous chapter, so both texts
                // below are reset on every call. The null parent is why InflateParams is
                // suppressed.
                convertView = getLayoutInflater().inflate(R.layout.list_item, null);
            }

            // Configure the view for this Chapter:
            Chapter c = getItem(position);

            TextView chapterIdTextView = (TextView) convertView.findViewById(R.id.chapterId_textView);
            // The view with the chapterId id displays the chapter type, not a number.
            chapterIdTextView.setText(c.getChapterType());

            TextView chapterNameTextView = (TextView) convertView.findViewById(R.id.chapterName_textView);
            chapterNameTextView.setText(c.getChapterName());

            return convertView;
        }
    }
}
