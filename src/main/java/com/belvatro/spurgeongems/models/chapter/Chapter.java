/*
 * Carries one chapter's name, type, paragraph count, folder and read flag, which the setChapters
 * loops of Book and Sermon fill in.
 */
package com.belvatro.spurgeongems.models.chapter;

import java.util.UUID;

public class Chapter {
	private UUID mChapterId;
	/**
	 * Position of the chapter within its parent's list, set by setChapters; unlike the UUID, the
	 * same value repeats across books.
	 */
	private int mId;
	private String mChapterName;
	private boolean mRead;
	private String mChapterType;
	private int mNumberOfParagraphs;
	private String mChapterFolderName;

	public Chapter() {
		// Each instance gets a fresh random UUID, so rebuilding the same chapter yields an id that
		// getChapter will not match to the old one.
		mChapterId = UUID.randomUUID();
	}

	public UUID getChapterId() {
		return mChapterId;
	}

	public String getChapterName() {
		return mChapterName;
	}

	public void setChapterName(String chapterName) {
		this.mChapterName = chapterName;
	}

	public boolean isRead() {
		return mRead;
	}

	public void setRead(boolean read) {
		this.mRead = read;
	}

	public int getId() {
		return mId;
	}

	public void setId(int id) {
		this.mId = id;
	}

	public String getChapterType() {
		return mChapterType;
	}

	public void setChapterType(String chapterType) {
		this.mChapterType = chapterType;
	}

	public int getNumberOfParagraphs() {
		return mNumberOfParagraphs;
	}

	public void setNumberOfParagraphs(int numberOfParagraphs) {
		this.mNumberOfParagraphs = numberOfParagraphs;
	}

	public String getChapterFolderName() {
		return mChapterFolderName;
	}

	public void setChapterFolderName(String chapterFolderName) {
		this.mChapterFolderName = chapterFolderName;
	}
}
