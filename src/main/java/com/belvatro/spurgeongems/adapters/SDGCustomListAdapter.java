/*
 * Adapts a list of header strings and a map from each header to a list of model objects into the
 * two levels of an expandable list. Every count and lookup goes first through the header list and
 * then through the map, so each header must be a key of the map whose list is not null. Group rows
 * show the header text. Child rows show the name of the Book, Sermon or Article found at that
 * position, while getChild hands back the model object itself. A row view is inflated only when
 * the list passes in no recycled view.
 */
package com.belvatro.spurgeongems.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.belvatro.spurgeongems.R;
import com.belvatro.spurgeongems.models.article.Article;
import com.belvatro.spurgeongems.models.book.Book;
import com.belvatro.spurgeongems.models.sermon.Sermon;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Expandable list adapter for the home screen: one group per header, and under each header the
 * books, sermons or articles that the map holds for it.
 */
public class SDGCustomListAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private ArrayList<String> mListDataHeader;
    /**
     * The wildcard lets one map hold lists of different model types; getChildView tells them apart
     * with instanceof.
     */
    private HashMap<String, ArrayList<?>> mListDataChild;

    public SDGCustomListAdapter(Context context, ArrayList<String> listDataHeader,
                                HashMap<String, ArrayList<?>> listDataChild) {
        // The header list and the map are stored as given, with no copy.
        mContext = context;
        mListDataHeader = listDataHeader;
        mListDataChild = listDataChild;
    }

    @Override
    public int getGroupCount() {
        return mListDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A header with no key in the map makes HashMap.get return null, and size() then throws.
        return mListDataChild.get(mListDataHeader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mListDataHeader.get(groupPosition);
    }

    /**
     * Returns the model object itself (a Book, Sermon or Article), which the click listener tests.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mListDataChild.get(mListDataHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is only the position within its group, so child 0 of every group gets id 0; that
        // is why hasStableIds reports false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The view is inflated against the parent for its layout params but with attachToRoot
            // false, because the list attaches the returned row itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.expandable_list_group, parent, false);
        }
        TextView labelListHeader = (TextView) convertView.findViewById(R.id.labelListHeader);
        labelListHeader.setText((String) getGroup(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.expandable_list_item, parent, false);
        }
        Object child = getChild(groupPosition, childPosition);
        // A child of any other type keeps this empty label instead of throwing.
        String name = "";
        if (child instanceof Book) {
            name = ((Book) child).getBookName();
        } else if (child instanceof Sermon) {
            name = ((Sermon) child).getSermonName();
        } else if (child instanceof Article) {
            name = ((Article) child).getArticleName();
        }
        TextView labelListItem = (TextView) convertView.findViewById(R.id.labelListItem);
        labelListItem.setText(name);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets taps on child rows reach the list's child click listener.
        return true;
    }
}
