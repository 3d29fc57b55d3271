/*
 * Gathers the app's shared strings: intent extra keys, JSON keys and file names for the bundled
 * content, asset folder names, punctuation and a few status flags.
 */
package com.belvatro.spurgeongems.utils.constants;

public final class Constants {
	/**
	 * Throws even when reached through reflection, so no instance is ever created.
	 */
	private Constants() {
		throw new AssertionError();
	}

	/**
	 * Extra keys carry the package prefix so they stay distinct from keys that other code puts in
	 * the same intent.
	 */
	public static final String EXTRA_BOOK = "com.belvatro.spurgeongems.models"
			+ ".constants.extra_book";
	public static final String EXTRA_SERMON = "com.belvatro.spurgeongems.models"
			+ ".constants.extra_sermon";
	public static final String EXTRA_CHAPTER_NAME = "com.belvatro.spurgeongems"
			+ ".models.constants.extra_chapter_name";
	public static final String EXTRA_CHAPTER_ID = "com.belvatro.spurgeongems"
			+ ".models.constants.extra_chapter_id";
	public static final String EXTRA_CHAPTER_TYPE = "com.belvatro.spurgeongems"
			+ ".models.constants.extra_chapter_type";
	public static final String EXTRA_ARTICLE = "com.belvatro.spurgeongems.models"
			+ ".constants.extra_article";
	public static final String JSON_SETTINGS_FILENAME = "settings.json";
	public static final String JSON_DAY_MODE = "day_mode";
	public static final String JSON_NIGHT_MODE = "night_mode";
	public static final String JSON_BOOK_ARRAY_NAME = "books";
	public static final String JSON_SERMON_ARRAY_NAME = "sermons";
	public static final String JSON_ARTICLE_ARRAY_NAME = "articles";
	/**
	 * Keys that the setChapters loops of Book and Sermon read from each chapter entry.
	 */
	public static final String JSON_OBJECT_FOLDERNAME = "folderName";
	public static final String JSON_OBJECT_CHAPTERS = "chapters";
	public static final String JSON_OBJECT_ARRAY = "namesOfChapters";
	public static final String JSON_OBJECT_ARRAY_CHAPTER_TYPE = "type";
	public static final String JSON_OBJECT_ARRAY_CHAPTER_NUMBER_OF_PARAGRAPHS = "numberOfParagraphs";
	public static final String JSON_OBJECT_NAME = "name";
	public static final String SERMONS_FOLDER = "sermons";
	public static final String BOOKS_FOLDER = "books";
	public static final String ARTICLES_FOLDER = "misc";
	public static final String COLLECTION_FILE = "collection.txt";
	public static final String FILE_TEXT_EXTENSION = ".txt";
	/**
	 * Paragraph appends the numeric id to this name with no extension, giving names such as
	 * paragraf0.
	 */
	public static final String FILE_PARAGRAPH_NAME = "paragraf";
	public static final String CHAPTER = "Capitolul";
	public static final String EMPTY_STRING = "";
	public static final String SPACE = " ";
	public static final String TAB = "\t";
	/**
	 * Read from system properties when the class loads, not fixed in the source.
	 */
	public static final String NEW_LINE = System.getProperty("line.separator");
	public static final String FILE_SEPARATOR = System
			.getProperty("file.separator");
	public static final String PATH_SEPARATOR = System
			.getProperty("path.separator");
	public static final String LINE = "-";
	public static final String SINGLE_QUOTE = "'";
	public static final String DOUBLE_QUOTE = "\"";
	public static final String UNDERSCORE = "_";
	public static final String PERIOD = ".";
	/**
	 * Negative, so it never equals a valid index.
	 */
	public static final int NOT_FOUND = -1;
	/**
	 * PASSES and SUCCESS are both true and FAILS and FAILURE are both false, so each pair can be
	 * used interchangeably.
	 */
	public static final boolean FAILS = false;
	public static final boolean PASSES = true;
	public static final boolean SUCCESS = true;
	public static final boolean FAILURE = false;
}
