package com.belvatro.spurgeongems.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.belvatro.spurgeongems.R;
import com.belvatro.spurgeongems.activities.article_activities.SDGArticleListActivity;
import com.belvatro.spurgeongems.activities.book_activities.SDGBookListActivity;
import com.belvatro.spurgeongems.activities.sermon_activities.SDGSermonListActivity;
import com.belvatro.spurgeongems.adapters.SDGCustomListAdapter;
import com.belvatro.spurgeongems.managers.CollectionManager;
import com.belvatro.spurgeongems.managers.SettingsManager;
import com.belvatro.spurgeongems.models.article.Article;
import com.belvatro.spurgeongems.models.book.Book;
import com.belvatro.spurgeongems.models.sermon.Sermon;
import com.belvatro.spurgeongems.utils.constants.Constants;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Home screen that lists books, sermons and articles in one expandable list, grouped under three
 * headers, and opens the matching list activity for a tapped item.
 */
public class MainActivity extends Activity {

    TextView mTitleTextView;
    ExpandableListView collectionListView;

    private CollectionManager mCollectionManager;

    ArrayList<String> listDataHeader;
    SDGCustomListAdapter listAdapter;
    HashMap<String, ArrayList<?>> listDataChild;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Check the theme preferences
        SettingsManager.setThemeOnActivityCreate(this);
        // The theme is applied before super.onCreate and setContentView so the inflated views pick
        // it up; moving it later would leave this screen in the default theme.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Load the collection manager
        mCollectionManager = CollectionManager.getInstance(getApplicationContext());

        // Find views
        collectionListView = (ExpandableListView) findViewById(R.id.expandableListView);

        // Set up the listview with adapter
        prepareListData();
        // prepareListData must run first, because the adapter is built from listDataHeader and
        // listDataChild, which are null until then.
        listAdapter = new SDGCustomListAdapter(this, listDataHeader, listDataChild);
        collectionListView.setAdapter(listAdapter);

        // A listener to handle click events on the child items of list view
        collectionListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                SDGCustomListAdapter customListAdapter = (SDGCustomListAdapter) parent.getExpandableListAdapter();
                Object object = customListAdapter.getChild(groupPosition, childPosition);

                // Check if the object is of type book and starting SDGBookListActivity
                if (object instanceof Book) {
                    startNewActivity(SDGBookListActivity.class, object);
                }
                // Check if the object is of type sermon and starting SDGSermonListActivity
                else if (object instanceof Sermon) {
                    startNewActivity(SDGSermonListActivity.class, object);
                }
                // Check if the object is of type article and starting SDGArticleListActivity
                else if (object instanceof Article) {
                    startNewActivity(SDGArticleListActivity.class, object);
                }

                // Returning false reports the click as unhandled, so the list's default
                // child-click handling still runs after the new activity is started.
                return false;
            }
        });
    }

    /**
     * Builds the three groups in a fixed order: books, sermons, misc. The children map is keyed by
     * the header strings, so two headers with the same text would overwrite each other's items.
     */
    private void prepareListData() {
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, ArrayList<?>>();

        // Add header data
        listDataHeader.add(getResources().getString(R.string.books));
        listDataHeader.add(getResources().getString(R.string.sermons));
        listDataHeader.add(getResources().getString(R.string.misc));

        // Load the items
        final ArrayList<?> books = mCollectionManager.getBookCollection();
        final ArrayList<?> sermons = mCollectionManager.getSermonCollection();
        final ArrayList<?> articles = mCollectionManager.getArticleCollection();

        // Add the items
        listDataChild.put(listDataHeader.get(0), books);
        listDataChild.put(listDataHeader.get(1), sermons);
        listDataChild.put(listDataHeader.get(2), articles);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.settings_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays true for the two theme items; any other id defers to the superclass result.
        boolean handled = true;
        switch (item.getItemId()) {
            // If the user selects the settings menu item
            // Change the theme of the application
            case R.id.setDayMode: {
                SettingsManager.changeActivityTheme(this, SettingsManager.DAY);
                break;
            }
            case R.id.setNightMode: {
                SettingsManager.changeActivityTheme(this, SettingsManager.NIGHT);
                break;
            }
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * Starts a new Activity and adds extra information.
     *
     * @param myClass represents the new activity that needs to be started.
     * @param object represents the selected book, article, or sermon.
     */
    public void startNewActivity(Class<?> myClass, Object object) {
        // The extra key depends on the item's type, and the target activity reads its item id back
        // under that same key. An object of any other type starts the activity with no extra.
        final Intent myIntent = new Intent(getApplicationContext(), myClass);

        if (object instanceof Book) {
            myIntent.putExtra(Constants.EXTRA_BOOK, ((Book) object).getBookId());
        }

        else if (object instanceof Sermon) {
            myIntent.putExtra(Constants.EXTRA_SERMON, ((Sermon) object).getSermonId());
        }

        else if (object instanceof Article) {
            myIntent.putExtra(Constants.EXTRA_ARTICLE, ((Article) object).getArticleId());
        }

        startActivity(myIntent);
    }

}
