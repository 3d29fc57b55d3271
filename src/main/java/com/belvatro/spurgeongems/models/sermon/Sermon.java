/*
 * Holds one sermon's name, folder, read flag and JSON chapter descriptions, in the same shape as
 * Book. After setNumberOfChapters and setTypeAndNameOfChapterArray, setChapters builds the Chapter
 * list that getChapters and getChapter read. Ids come from a static counter of its own.
 */
package com.belvatro.spurgeongems.models.sermon;

import static com.belvatro.spurgeongems.utils.constants.Constants.JSON_OBJECT_ARRAY_CHAPTER_NUMBER_OF_PARAGRAPHS;
import static com.belvatro.spurgeongems.utils.constants.Constants.JSON_OBJECT_ARRAY_CHAPTER_TYPE;
import static com.belvatro.spurgeongems.utils.constants.Constants.JSON_OBJECT_FOLDERNAME;
import static com.belvatro.spurgeongems.utils.constants.Constants.JSON_OBJECT_NAME;

import com.belvatro.spurgeongems.models.chapter.Chapter;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;

public class Sermon {
	private UUID mSermonId;
	private String mSermonName;
	private boolean mRead;
	private int mNumberOfChapters;
	private ArrayList<Chapter> mChapters;
	private JSONArray mTypeAndNameOfChapterArray;
	private String mSermonFolderName;
	/**
	 * Separate from Book's counter, so the first Sermon and the first Book both get UUID(0, 0). An
	 * id alone does not tell which kind of item it belongs to.
	 */
	private static long sNextId;

	public Sermon() {
		// Ids count up in load order, so the id survives the process being started again.
		mSermonId = new UUID(0, sNextId++);
		mChapters = new ArrayList<Chapter>();
	}

	public UUID getSermonId() {
		return mSermonId;
	}

	public int getNumberOfChapters() {
		return mNumberOfChapters;
	}

	public void setNumberOfChapters(int numberOfChapters) {
		this.mNumberOfChapters = numberOfChapters;
	}

	public String getSermonName() {
		return mSermonName;
	}

	public void setSermonName(String sermonName) {
		mSermonName = sermonName;
	}

	public boolean isRead() {
		return mRead;
	}

	public void setRead(boolean read) {
		this.mRead = read;
	}

	public ArrayList<Chapter> getChapters() {
		return mChapters;
	}

	/**
	 * Each call appends mNumberOfChapters new chapters without clearing the list. A null array
	 * throws from the first getJSONObject unless the count is 0. A missing key or a short array is
	 * only printed, and the partly filled chapter is kept.
	 */
	public void setChapters() {
		for (int i = 0; i < mNumberOfChapters; i++) {
			Chapter c = new Chapter();
			try {
				c.setChapterName(mTypeAndNameOfChapterArray.getJSONObject(i)
						.getString(JSON_OBJECT_NAME));
				c.setChapterType(mTypeAndNameOfChapterArray.getJSONObject(i)
						.getString(JSON_OBJECT_ARRAY_CHAPTER_TYPE));
				c.setNumberOfParagraphs(mTypeAndNameOfChapterArray
						.getJSONObject(i).getInt(
								JSON_OBJECT_ARRAY_CHAPTER_NUMBER_OF_PARAGRAPHS));
				c.setChapterFolderName(mTypeAndNameOfChapterArray
						.getJSONObject(i).getString(JSON_OBJECT_FOLDERNAME));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Index in load order, for example 0 for the first entry.
			c.setId(i);
			mChapters.add(c);
		}
	}

	/**
	 * Matches on the random UUID and returns null when no chapter has it, such as for a chapter of
	 * another sermon.
	 */
	public Chapter getChapter(UUID id) {
		for (Chapter c : mChapters) {
			if (c.getChapterId().equals(id))
				return c;
		}
		return null;
	}

	public JSONArray getTypeAndNameOfChapterArray() {
		return mTypeAndNameOfChapterArray;
	}

	public void setTypeAndNameOfChapterArray(JSONArray typeAndNameOfChapterArray) {
		this.mTypeAndNameOfChapterArray = typeAndNameOfChapterArray;
	}

	public String getSermonFolderName() {
		return mSermonFolderName;
	}

	public void setSermonFolderName(String sermonFolderName) {
		this.mSermonFolderName = sermonFolderName;
	}
}
