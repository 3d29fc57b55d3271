/*
 * Holds one article's name, folder name, read flag and chapter count, and builds its Chapter list
 * from a JSON array of chapter descriptions. setNumberOfChapters and setTypeAndNameOfChapterArray
 * must run before setChapters, which loops over the count and reads entry i of the array;
 * getChapter then searches the built list.
 */
package com.belvatro.spurgeongems.models.article;

import com.belvatro.spurgeongems.models.chapter.Chapter;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;

public class Article {

    private ArrayList<Chapter> mChapters;
    private UUID mArticleId;
    private String mArticleName;
    private int mNumberOfChapters;
    private boolean mRead;
    private String mArticleFolderName;

    private JSONArray mTypeAndNameOfChapterArray;
    /**
     * Shared by every Article and only incremented, so ids run 0, 1, 2 in creation order across
     * all articles in the process.
     */
    private static long sNextId;

    /**
     * Ids count up in load order, so the same JSON entry gets the same id in every process, and an
     * id kept in an intent still finds its article after the process is started again.
     */
    public Article() {
        mArticleId = new UUID(0, sNextId++);
        mChapters = new ArrayList<Chapter>();
    }

    public ArrayList<Chapter> getChapters() {
        return mChapters;
    }

    public UUID getArticleId() {
        return mArticleId;
    }

    public int getNumberOfChapters() {
        return mNumberOfChapters;
    }

    public void setNumberOfChapters(int numberOfChapters) {
        this.mNumberOfChapters = numberOfChapters;
    }

    public String getArticleName() {
        return mArticleName;
    }

    public void setArticleName(String articleName) {
        this.mArticleName = articleName;
    }

    public boolean isRead() {
        return mRead;
    }

    public void setRead(boolean read) {
        this.mRead = read;
    }

    public void setChapters() {
        // The bound is the stored count, not the array length. With a count of 5 and a 3-element
        // array, i = 3 and 4 throw JSONException, which is printed, and those chapters are still
        // added with only their id set. Each call appends to mChapters.
        for (int i = 0; i < this.mNumberOfChapters; i++) {
            Chapter c = new Chapter();
            try {
                c.setChapterName(mTypeAndNameOfChapterArray.getJSONObject(i).getString("name"));
                c.setChapterType(mTypeAndNameOfChapterArray.getJSONObject(i).getString("type"));
                c.setNumberOfParagraphs(mTypeAndNameOfChapterArray.getJSONObject(i).getInt("numberOfParagraphs"));
                c.setChapterFolderName(mTypeAndNameOfChapterArray.getJSONObject(i).getString("folderName"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The position i is passed as the id whether or not the reads above succeeded.
            c.setId(i);
            mChapters.add(c);
        }
    }

    public JSONArray getTypeAndNameOfChapterArray() {
        return mTypeAndNameOfChapterArray;
    }

    public void setTypeAndNameOfChapterArray(JSONArray typeAndNameOfChapterArray) {
        mTypeAndNameOfChapterArray = typeAndNameOfChapterArray;
    }

    /**
     * Linear scan that returns null when no chapter's id equals chapterId.
     */
    public Chapter getChapter(UUID chapterId) {
        for (Chapter c : mChapters) {
            if (c.getChapterId().equals(chapterId))
                return c;
        }
        return null;
    }

    public String getArticleFolderName() {
        return mArticleFolderName;
    }

    public void setArticleFolderName(String articleFolderName) {
        this.mArticleFolderName = articleFolderName;
    }
}
