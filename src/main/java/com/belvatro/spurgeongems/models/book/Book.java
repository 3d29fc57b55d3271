/*
 * Holds one book's name, folder, read flag and a JSON array of chapter descriptions, and turns
 * that array into Chapter objects. The loader must call setNumberOfChapters and
 * setTypeAndNameOfChapterArray before setChapters. setChapters fills the list that getChapters and
 * getChapter read. Each new Book takes its UUID from a static counter shared by every Book.
 */
package com.belvatro.spurgeongems.models.book;

import static com.belvatro.spurgeongems.utils.constants.Constants.JSON_OBJECT_ARRAY_CHAPTER_NUMBER_OF_PARAGRAPHS;
import static com.belvatro.spurgeongems.utils.constants.Constants.JSON_OBJECT_ARRAY_CHAPTER_TYPE;
import static com.belvatro.spurgeongems.utils.constants.Constants.JSON_OBJECT_FOLDERNAME;
import static com.belvatro.spurgeongems.utils.constants.Constants.JSON_OBJECT_NAME;

import com.belvatro.spurgeongems.models.chapter.Chapter;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;

public class Book {
	private UUID mBookId;
	private String mBookName;
	private int mNumberOfChapters;
	private boolean mRead;
	private ArrayList<Chapter> mChapters;
	private JSONArray mTypeAndNameOfChapterArray;
	private String mBookFolderName;
	/**
	 * Shared by all Book instances and bumped once per constructor call, so the first Book gets
	 * UUID(0, 0) and the second UUID(0, 1).
	 */
	private static long sNextId;

	public Book() {
		// Ids count up in load order, so a book gets the same id in every process, and an id kept in
		// an intent still finds it after the process is started again.
		mBookId = new UUID(0, sNextId++);
		mChapters = new ArrayList<Chapter>();
	}

	public UUID getBookId() {
		return mBookId;
	}

	public String getBookName() {
		return mBookName;
	}

	public void setBookName(String bookName) {
		mBookName = bookName;
	}

	public int getNumberOfChapters() {
		return mNumberOfChapters;
	}

	public void setNumberOfChapters(int numberOfChapters) {
		this.mNumberOfChapters = numberOfChapters;
	}

	public ArrayList<Chapter> getChapters() {
		return mChapters;
	}

	/**
	 * Appends one Chapter for each index from 0 to mNumberOfChapters - 1 and never clears the list
	 * first, so each call adds another full set. If an entry lacks a key, or the count exceeds the
	 * array length, the exception is only printed and the chapter is still added with the fields
	 * set before the failure.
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
			// The position index, so the third entry gets 2. It is kept apart from the chapter's
			// random UUID.
			c.setId(i);
			mChapters.add(c);
		}
	}

	/**
	 * Linear search by the UUID made in the Chapter constructor; returns null if no chapter here
	 * has it, including before setChapters runs.
	 */
	public Chapter getChapter(UUID id) {
		for (Chapter c : mChapters) {
			if (c.getChapterId().equals(id))
				return c;
		}
		return null;
	}

	public boolean isRead() {
		return mRead;
	}

	public void setRead(boolean read) {
		this.mRead = read;
	}

	public JSONArray getTypeAndNameOfChapterArray() {
		return mTypeAndNameOfChapterArray;
	}

	public void setTypeAndNameOfChapterArray(JSONArray typeAndNameOfChapterArray) {
		this.mTypeAndNameOfChapterArray = typeAndNameOfChapterArray;
	}

	public String getBookFolderName() {
		return mBookFolderName;
	}

	public void setBookFolderName(String bookFolderName) {
		this.mBookFolderName = bookFolderName;
	}
}
