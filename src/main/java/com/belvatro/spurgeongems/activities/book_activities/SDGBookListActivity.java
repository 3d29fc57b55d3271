/*
 * Lists the chapters of one book and opens the chapter pager when a row is tapped. onCreate
 * resolves the book from the EXTRA_BOOK UUID in the launching intent and feeds its chapter list to
 * BookAdapter. A click starts SDGBookPagerActivity with the book id and the tapped list position
 * as EXTRA_CHAPTER_ID. BookAdapter renders each Chapter into the list_item layout, showing its
 * type and its name.
 */
package com.belvatro.spurgeongems.activities.book_activities;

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
import com.belvatro.spurgeongems.models.book.Book;
import com.belvatro.spurgeongems.models.chapter.Chapter;
import com.belvatro.spurgeongems.utils.constants.Constants;

import java.util.ArrayList;
import java.util.UUID;

public class SDGBookListActivity extends SDGBaseActivity {

    private Book mBook;
    private ArrayList<Chapter> mChapters;
    private ListView mBookListView;
    private Bundle mExtrasBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        mExtrasBundle = getIntent().getExtras();

        // Without extras mBook stays null, and the later setTitle call dereferences it, so this
        // screen expects to be launched with EXTRA_BOOK.
        if (mExtrasBundle != null) {
            mBook = CollectionManager.getInstance(getApplicationContext()).getBook(
                    (UUID) mExtrasBundle.getSerializable(Constants.EXTRA_BOOK));
            mChapters = mBook.getChapters();
        }

        mBookListView = (ListView) findViewById(R.id.listView);
        BookAdapter bookAdapter = new BookAdapter(mChapters);
        mBookListView.setAdapter(bookAdapter);
        mBookListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent myIntent = new Intent(getApplicationContext(), SDGBookPagerActivity.class);
                myIntent.putExtra(Constants.EXTRA_BOOK, mBook.getBookId());
                // The zero-based list position of the tapped row is what travels as the chapter id
                // extra.
                myIntent.putExtra(Constants.EXTRA_CHAPTER_ID, position);
                startActivity(myIntent);
            }
        });

        setTitle(mBook.getBookName());
    }

    @Override
    protected int getLayoutResourceId() {
        // This is the layout resource this screen hands to SDGBaseActivity; it has to contain the
        // R.id.listView that onCreate looks up.
        return R.layout.book_list_activity;
    }

    /**
     * Resource id 0 is passed to ArrayAdapter because getView is overridden and inflates list_item
     * itself, so the adapter's default view creation is never used.
     */
    private class BookAdapter extends ArrayAdapter<Chapter> {

        public BookAdapter(ArrayList<Chapter> chapters) {
            super(getApplicationContext(), 0, chapters);
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // If we weren't given a view, inflate one:
            if (convertView == null) {
                // A recycled convertView is reused as it is, so every text set below has to be set
                // on each call, or a row would show stale text from another chapter. Inflating
                // with a null parent is what the InflateParams suppression covers.
                convertView = getLayoutInflater().inflate(R.layout.list_item, null);
            }

            // Configure the view for this Chapter:
            Chapter c = getItem(position);

            TextView chapterIdTextView = (TextView) convertView.findViewById(R.id.chapterId_textView);
            // The view with the chapterId id shows the chapter type string, not a numeric id.
            chapterIdTextView.setText(c.getChapterType());

            TextView chapterNameTextView = (TextView) convertView.findViewById(R.id.chapterName_textView);
            chapterNameTextView.setText(c.getChapterName());

            return convertView;
        }
    }
}
