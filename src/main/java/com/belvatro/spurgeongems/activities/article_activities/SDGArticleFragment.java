/*
 * Shows one chapter of an article as HTML in a WebView. newInstance packs the chapter id, type,
 * name and article UUID into the arguments. onCreate resolves the article and its chapter list
 * through CollectionManager. onCreateView reads the chapter's text from the app assets and wraps
 * it between ContentHelper's start and end content. onCreate must run before onCreateView, because
 * the view code reads mArticle, mChapters and the arguments stored there.
 */
package com.belvatro.spurgeongems.activities.article_activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.belvatro.spurgeongems.R;
import com.belvatro.spurgeongems.managers.CollectionManager;
import com.belvatro.spurgeongems.models.article.Article;
import com.belvatro.spurgeongems.models.chapter.Chapter;
import com.belvatro.spurgeongems.utils.ContentHelper;
import com.belvatro.spurgeongems.utils.constants.Constants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.UUID;

public class SDGArticleFragment extends Fragment {

    /**
     * Arguments set by newInstance; onCreateView reads the chapter id from them again.
     */
    private Bundle mExtrasBundle;
    private Article mArticle;
    private ArrayList<Chapter> mChapters;

    /**
     * Use this factory rather than the constructor, because onCreate loads the article only when
     * arguments are present. The chapter type and name are stored, but this fragment reads only
     * the chapter id and the article id.
     */
    public static SDGArticleFragment newInstance(int chapterID, String chapterType, String chapterName, UUID articleId) {
        final Bundle args = new Bundle();
        args.putInt(Constants.EXTRA_CHAPTER_ID, chapterID);
        args.putString(Constants.EXTRA_CHAPTER_TYPE, chapterType);
        args.putString(Constants.EXTRA_CHAPTER_NAME, chapterName);
        args.putSerializable(Constants.EXTRA_ARTICLE, articleId);

        SDGArticleFragment af = new SDGArticleFragment();
        af.setArguments(args);
        return af;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mExtrasBundle = getArguments();

        if (mExtrasBundle != null) {
            mArticle = CollectionManager.getInstance(getActivity()).getArticle((UUID)mExtrasBundle.getSerializable(
                    Constants.EXTRA_ARTICLE));
            mChapters = mArticle.getChapters();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_general, container, false);

        final WebView webView = (WebView) v.findViewById(R.id.webView);
        webView.getSettings().setBuiltInZoomControls(true);
        // The chapter id argument is used as a position in mChapters, so id 2 loads the third
        // chapter's file. The page is built as start content, then the file text, then end
        // content, and is loaded with no base URL.
        webView.loadDataWithBaseURL(null, ContentHelper.getInstance(getActivity().getApplicationContext()).getStartContent() +
                getContentFromAssetFile(mArticle.getArticleFolderName(), mChapters.get(mExtrasBundle.getInt(
                        Constants.EXTRA_CHAPTER_ID))
                        .getChapterFolderName()) +
                ContentHelper.getInstance(getActivity().getApplicationContext()).getEndContent(), "text/html", "utf-8", null);

        return v;
    }

    /**
     * Builds the asset path from misc, the article folder and the chapter folder, joined by
     * Constants.FILE_SEPARATOR, plus .txt. readLine strips line breaks and the lines are joined
     * with nothing between them, so any layout must come from markup in the file. If the file
     * can't be opened or read, the placeholder text is returned.
     */
    private String getContentFromAssetFile(String articleFolderName, String chapterFolderName) {
        String content = "No content available.";
        try {
            InputStream is = getActivity().getAssets().open("misc" + Constants.FILE_SEPARATOR + articleFolderName +
                    Constants.FILE_SEPARATOR + chapterFolderName + ".txt");
            BufferedReader r = new BufferedReader(new InputStreamReader(is));

            StringBuilder total = new StringBuilder();
            String line;
            while ((line = r.readLine()) != null) {
                total.append(line);
            }
            r.close();
            content = total.toString();
        } catch (IOException e) {
            return content;
        }

        return content;
    }
}
