/*
 * Reads the text of one paragraph from the app's assets, using the id set on the instance to
 * choose the file.
 */
package com.belvatro.spurgeongems.models.paragraph;

import static com.belvatro.spurgeongems.utils.constants.Constants.EMPTY_STRING;
import static com.belvatro.spurgeongems.utils.constants.Constants.FILE_PARAGRAPH_NAME;
import static com.belvatro.spurgeongems.utils.constants.Constants.FILE_SEPARATOR;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Paragraph {
	/**
	 * Picks the asset file: id 3 opens <book folder>/<chapter folder>/paragraf3, with no
	 * extension.
	 */
	private int mId;
	private Context mContext;

	public Paragraph(Context c) {
		mContext = c;
	}

	public String getContent(String bookFolderName, String chapterFolderName) {
		String content = EMPTY_STRING;
		try {
			InputStream is = mContext.getAssets().open(
					bookFolderName + FILE_SEPARATOR + chapterFolderName
							+ FILE_SEPARATOR + FILE_PARAGRAPH_NAME
							+ String.valueOf(mId));
			BufferedReader r = new BufferedReader(new InputStreamReader(is));
			StringBuilder total = new StringBuilder();
			String line;
			// readLine drops line terminators and nothing is appended between lines, so a file
			// with lines "a" and "b" yields "ab".
			while ((line = r.readLine()) != null) {
				total.append(line);
			}
			r.close();
			content = total.toString();
		} catch (IOException e) {
		}
		// A missing or unreadable file leaves the empty string in place of content.
		return content;
	}

	public int getId() {
		return mId;
	}

	public void setId(int id) {
		this.mId = id;
	}
}
