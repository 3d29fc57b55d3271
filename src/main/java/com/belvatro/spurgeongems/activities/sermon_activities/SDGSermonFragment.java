/*
 * Shows one chapter of a sermon as HTML in a WebView. newInstance stores the chapter id and the
 * sermon's UUID in the fragment arguments. onCreate reads them back and fetches the sermon and its
 * chapters from CollectionManager. onCreateView concatenates ContentHelper's start content, the
 * chapter's text asset and ContentHelper's end content, and loads the result. Because onCreateView
 * reads the fields filled in onCreate, the fragment must be created through newInstance or given
 * arguments under the same keys.
 */
package com.belvatro.spurgeongems.activities.sermon_activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.belvatro.spurgeongems.R;
import com.belvatro.spurgeongems.managers.CollectionManager;
import com.belvatro.spurgeongems.models.chapter.Chapter;
import com.belvatro.spurgeongems.models.sermon.Sermon;
import com.belvatro.spurgeongems.utils.ContentHelper;
import com.belvatro.spurgeongems.utils.constants.Constants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.UUID;

@SuppressWarnings("SameParameterValue")
public class SDGSermonFragment extends Fragment {

    /**
     * Chapters of mSermon; onCreateView looks one up by using EXTRA_CHAPTER_ID as a list index.
     */
    private ArrayList<Chapter> mChapters;
    private Sermon mSermon;
    private Bundle mExtrasBundle;

    @SuppressWarnings("SameParameterValue")
    public static SDGSermonFragment newInstance(int chapterId, String chapterType,
                                                String chapterName, UUID sermonId) {
        // The arguments bundle survives recreation of the fragment by the framework, for example
        // when the pager adapter rebuilds a page, so the values are stored there rather than in
        // fields.
        Bundle args = new Bundle();
        args.putInt(Constants.EXTRA_CHAPTER_ID, chapterId);
        args.putString(Constants.EXTRA_CHAPTER_TYPE, chapterType);
        args.putString(Constants.EXTRA_CHAPTER_NAME, chapterName);
        args.putSerializable(Constants.EXTRA_SERMON, sermonId);
        SDGSermonFragment sf = new SDGSermonFragment();
        sf.setArguments(args);
        return sf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        mExtrasBundle = getArguments();

        // The bundle is null only if setArguments was never called, which leaves mSermon and
        // mChapters null for onCreateView.
        if (mExtrasBundle != null) {
            mSermon = CollectionManager.getInstance(getActivity()).getSermon(
                    (UUID) mExtrasBundle.getSerializable(Constants.EXTRA_SERMON));
            mChapters = mSermon.getChapters();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_general, container, false);

        WebView webView = (WebView) v.findViewById(R.id.webView);
        webView.getSettings().setBuiltInZoomControls(true);
        // The HTML is start content plus chapter text plus end content, loaded as UTF-8 with no
        // base URL. EXTRA_CHAPTER_ID must be a valid index from 0 to size-1 into mChapters, or get
        // throws.
        webView.loadDataWithBaseURL(null, ContentHelper.getInstance
                (getActivity().getApplicationContext()).getStartContent() +
                getContentFromAssetFile(mSermon.getSermonFolderName(),
                mChapters.get(mExtrasBundle.getInt(Constants.EXTRA_CHAPTER_ID)).getChapterFolderName()) +
                ContentHelper.getInstance(getActivity().getApplicationContext()).getEndContent(),
                "text/html", "utf-8", null);

        return v;
    }

    // getContentFromAssetFile()
    /*
     * @desc: This method gets the content from a text file in our assets directory
     */
    private String getContentFromAssetFile(String sermonFolderName, String chapterFileName) {

        StringBuilder total;
        String content = "No content available.";

        //The techniques below are used to open a text file and save the contents
        //of the text file in a String buffer.
        try {
            // Sermon assets sit one folder level shallower than book assets:
            // sermons/<sermonFolder>/<chapterFolder>.txt. For example, sermon folder "s" and
            // chapter folder "c" open sermons/s/c.txt when the separator is "/". The value passed
            // as chapterFileName is the chapter's folder name.
            InputStream is = getActivity().getAssets().open("sermons" + Constants.FILE_SEPARATOR +
                    sermonFolderName + Constants.FILE_SEPARATOR + chapterFileName + ".txt");
            BufferedReader r = new BufferedReader(new InputStreamReader(is));
            total = new StringBuilder();
            String line;
            // Line terminators are dropped by readLine and not re-added, so the text lines run
            // together with no separator.
            while ((line = r.readLine()) != null) {
                total.append(line);
            }
            r.close();
            content = total.toString();
        } catch (IOException ex) {
            // Fall back to the default content.
        }

        // Any IOException while opening or reading leaves the "No content available." text as the
        // result.
        return content;
    }
}
