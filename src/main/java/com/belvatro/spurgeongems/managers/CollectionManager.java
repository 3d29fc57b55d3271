/*
 * Loads the app's catalogue from the asset collection.txt, parses it as one JSON object and turns
 * its "books", "sermons" and "articles" arrays into lists of Book, Sermon and Article objects. The
 * constructor runs the steps in a fixed order: read and parse the asset, take the three arrays,
 * record their lengths, then build each typed list from the name, chapters, folderName and
 * namesOfChapters of entry i. getInstance keeps one shared manager built from the application
 * context. Callers then read the lists, or the combined list of lists, or look an item up by id.
 */
package com.belvatro.spurgeongems.managers;

import android.content.Context;

import com.belvatro.spurgeongems.models.article.Article;
import com.belvatro.spurgeongems.models.book.Book;
import com.belvatro.spurgeongems.models.sermon.Sermon;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectionManager {
    private int mNumberOfBooks;
    private int mNumberOfArticles;
    private int mNumberOfSermons;
    /**
     * The parsed asset, from which all three array fields are taken; it stays null if the asset
     * could not be read or parsed.
     */
    private JSONObject mCollectionJSONObject;
    private JSONArray mBookJSONArray;
    private JSONArray mSermonJSONArray;
    private JSONArray mArticleJSONArray;
    /**
     * Used only to open the asset; getInstance passes the application context rather than the
     * caller's own.
     */
    private Context mAppContext;
    /**
     * Created lazily by getInstance and then reused for every later call.
     */
    private static CollectionManager sCollectionManager;

    /**
     * Holds the three typed lists themselves in the order books, sermons, articles, so index 0, 1
     * and 2 select the kind.
     */
    private ArrayList<ArrayList<?>> mCollection;

    private ArrayList<Book> mBookCollection;
    private ArrayList<Article> mArticleCollection;
    private ArrayList<Sermon> mSermonCollection;


    public CollectionManager(Context appContext) {
        mAppContext = appContext;
        mCollection = new ArrayList<>();
        mBookCollection = new ArrayList<>();
        mArticleCollection = new ArrayList<>();
        mSermonCollection = new ArrayList<>();

        // Order matters here: each array setter reads mCollectionJSONObject, each count setter
        // reads its array's length, and each list loop runs up to that count, so moving a step
        // earlier would read a field not yet set.
        setCollectionJSONObject();
        setBookJSONArray();
        setArticleJSONArray();
        setSermonJSONArray();
        setNumberOfBooks();
        setNumberOfArticles();
        setNumberOfSermons();

        setBookCollection();
        setArticleCollection();
        setSermonCollection();

        // Runs last, and it stores references rather than copies, so later changes to a typed list
        // also show through getCollection.
        setCollection();
    }

    /**
     * The first call does the whole asset read and parse; every later call returns that same
     * manager and ignores its Context argument.
     */
    public static CollectionManager getInstance(Context c) {
        if (sCollectionManager == null)
            sCollectionManager = new CollectionManager(c.getApplicationContext());

        return sCollectionManager;
    }

    public ArrayList<ArrayList<?>> getCollection() {
        return mCollection;
    }
    /**
     * The outer order is books, sermons, articles, unlike the constructor's build order of books,
     * articles, sermons. Calling it again adds the same three lists once more, giving six entries.
     */
    public void setCollection() {
        mCollection.add(mBookCollection);
        mCollection.add(mSermonCollection);
        mCollection.add(mArticleCollection);
    }


    public ArrayList<Book> getBookCollection() {
        return mBookCollection;
    }

    /**
     * Each call appends to the existing list. Entries get fresh ids, so a second call
     * duplicates every book under new ids.
     */
    public void setBookCollection() {
        // Position i of the "books" array becomes the i-th list entry, so with three entries the
        // loop reads 0, 1 and 2, and list order matches file order.
        for (int i = 0; i < mNumberOfBooks; i++) {
            Book b = new Book();
            b.setBookName(getJSONBookName(i));
            b.setNumberOfChapters(getJSONBookNumberOfChapters(i));
            b.setBookFolderName(getJSONBookFolderName(i));
            b.setTypeAndNameOfChapterArray(getJSONBookNameAndTypeOfChapterArray(i));
            b.setChapters();
            mBookCollection.add(b);
        }
    }

    public ArrayList<Article> getArticleCollection() {
        return mArticleCollection;
    }

    /**
     * Same rules as the books: the list is appended to, and each article gets a new id.
     */
    public void setArticleCollection() {
        // Article.setChapters loops over the chapter count and reads the chapter array, so both
        // setters must run before it, as they do here.
        for (int i = 0; i < mNumberOfArticles; i++) {
            Article a = new Article();
            a.setArticleName(getJSONArticleName(i));
            a.setNumberOfChapters(getJSONArticleNumberOfChapters(i));
            a.setArticleFolderName(getJSONArticleFolderName(i));
            a.setTypeAndNameOfChapterArray(getJSONArticleNameAndTypeOfChapterArray(i));
            a.setChapters();
            mArticleCollection.add(a);
        }
    }
    public ArrayList<Sermon> getSermonCollection() {
        return mSermonCollection;
    }

    /**
     * Same rules as the books: the list is appended to, and each sermon gets a new id.
     */
    public void setSermonCollection() {
        // Missing or mistyped fields in a sermon entry arrive as the helpers' fallback values
        // rather than stopping the loop.
        for (int i = 0; i < mNumberOfSermons; i++) {
            Sermon s = new Sermon();
            s.setSermonName(getJSONSermonName(i));
            s.setNumberOfChapters(getJSONSermonNumberOfChapters(i));
            s.setSermonFolderName(getJSONSermonFolderName(i));
            s.setTypeAndNameOfChapterArray(getJSONSermonNameAndTypeOfChapterArray(i));
            s.setChapters();
            mSermonCollection.add(s);
        }
    }


    public void setCollectionJSONObject() {
        // An IOException or JSONException is caught and dropped, leaving mCollectionJSONObject as
        // it was, which is null on a first load.
        try {
            // readLine strips line endings and the lines are joined with no separator; JSON tokens
            // do not depend on line breaks outside strings.
            InputStream is =  mAppContext.getAssets().open("collection.txt");
            BufferedReader r = new BufferedReader(new InputStreamReader(is));
            StringBuilder total = new StringBuilder();
            for (String line; (line = r.readLine()) != null; ) {
                total.append(line);
            }
            r.close();
            mCollectionJSONObject = new JSONObject(total.toString());
        } catch (IOException | JSONException e) {

        }
    }

    public JSONObject getCollectionJSONObject() {
        return mCollectionJSONObject;
    }

    public int getNumberOfBooks() {
        return mNumberOfBooks;
    }

    public void setNumberOfBooks() {
        // The count is the array length, so a "books" array of 12 entries gives 12; it must run
        // after setBookJSONArray.
        mNumberOfBooks = mBookJSONArray.length();
    }
    public int getNumberOfSermons() {
        return mNumberOfSermons;
    }

    public void setNumberOfSermons() {
        mNumberOfSermons = mSermonJSONArray.length();
    }
    public int getNumberOfArticles() {
        return mNumberOfArticles;
    }

    public void setNumberOfArticles() {
        mNumberOfArticles = mArticleJSONArray.length();
    }

    public JSONArray getBookJSONArray() {
        return mBookJSONArray;
    }


    public void setBookJSONArray() {
        try {
            // If the key is missing or not an array, the exception is dropped and the field keeps
            // its previous value; the sermon and article setters follow the same rule.
            mBookJSONArray = mCollectionJSONObject.getJSONArray("books");
        } catch (JSONException e) {
        }
    }
    public JSONArray getSermonJSONArray() {
        return mSermonJSONArray;
    }

    public void setSermonJSONArray() {
        try {
            mSermonJSONArray = mCollectionJSONObject.getJSONArray("sermons");
        } catch (JSONException e) {
        }
    }
    public JSONArray getArticleJSONArray() {
        return mArticleJSONArray;
    }

    public void setArticleJSONArray() {
        try {
            mArticleJSONArray = mCollectionJSONObject.getJSONArray("articles");
        } catch (JSONException e) {
        }
    }

    /**
     * This is a linear scan that returns null when nothing matches. Ids follow the load order, so
     * an id saved by an earlier process of the app still matches.
     */
    public Book getBook(UUID bookId) {
        for (Book b : mBookCollection) {
            if (b.getBookId().equals(bookId))
                return b;
        }
        return null;
    }
    public Sermon getSermon(UUID sermonId) {
        for (Sermon s : mSermonCollection) {
            if (s.getSermonId().equals(sermonId))
                return s;
        }
        return null;
    }
    /**
     * A null articleId matches nothing, because UUID.equals(null) is false, so the result is null.
     */
    public Article getArticle(UUID articleId) {
        for (Article a : mArticleCollection) {
            if (a.getArticleId().equals(articleId))
                return a;
        }
        return null;
    }

    /**
     * Each helper reads one field of the entry at position and returns a fallback when the entry
     * or key is missing or of the wrong type: "" for text, 0 for counts, null for the chapter
     * array.
     */
    private String getJSONBookName(int position) {
        String bookName = "";
        try {
            bookName = mBookJSONArray.getJSONObject(position).getString("name");
        } catch (JSONException e) {
        }
        return bookName;
    }

    private int getJSONBookNumberOfChapters(int position) {
        int numberOfChapters = 0;
        try {
            numberOfChapters = mBookJSONArray.getJSONObject(position).getInt("chapters");
        } catch (JSONException e) {
        }
        return numberOfChapters;
    }

    private JSONArray getJSONBookNameAndTypeOfChapterArray(int position) {
        JSONArray namesOfChapters = null;
        try {
            namesOfChapters = mBookJSONArray.getJSONObject(position).getJSONArray("namesOfChapters");
        } catch (JSONException e) {
        }
        return namesOfChapters;
    }

    private String getJSONBookFolderName(int position) {
        String bookFolderName = "";
        try {
            bookFolderName = mBookJSONArray.getJSONObject(position).getString("folderName");
        } catch (JSONException e) {
        }
        return bookFolderName;
    }

    /**
     * Same fallback as the book helpers: "" when the sermon entry has no string "name".
     */
    private String getJSONSermonName(int position) {
        String sermonName = "";
        try {
            sermonName = mSermonJSONArray.getJSONObject(position).getString("name");
        } catch (JSONException e) {
        }
        return sermonName;
    }

    private int getJSONSermonNumberOfChapters(int position) {
        int numberOfChapters = 0;
        try {
            numberOfChapters = mSermonJSONArray.getJSONObject(position).getInt("chapters");
        } catch (JSONException e) {
        }
        return numberOfChapters;
    }

    private JSONArray getJSONSermonNameAndTypeOfChapterArray(int position) {
        JSONArray namesOfChapters = null;
        try {
            namesOfChapters = mSermonJSONArray.getJSONObject(position).getJSONArray("namesOfChapters");
        } catch (JSONException e) {
        }
        return namesOfChapters;
    }

    /**
     * The folder name is passed through unchanged; an empty string comes back when the key is
     * missing.
     */
    private String getJSONSermonFolderName(int position) {
        String sermonFolderName = "";
        try {
            sermonFolderName = mSermonJSONArray.getJSONObject(position).getString("folderName");
        } catch (JSONException e) {
        }
        return sermonFolderName;
    }

    private String getJSONArticleName(int position) {
        String articleName = "";
        try {
            articleName = mArticleJSONArray.getJSONObject(position).getString("name");
        } catch (JSONException e) {
        }
        return articleName;
    }

    /**
     * A failed read returns 0, and Article.setChapters then adds no chapters for that article.
     */
    private int getJSONArticleNumberOfChapters(int position) {
        int numberOfChapters = 0;
        try {
            numberOfChapters = mArticleJSONArray.getJSONObject(position).getInt("chapters");
        } catch (JSONException e) {
        }
        return numberOfChapters;
    }
    private String getJSONArticleFolderName(int position) {
        String articleFolderName = "";
        try {
            articleFolderName = mArticleJSONArray.getJSONObject(position).getString("folderName");
        } catch (JSONException e) {
        }
        return articleFolderName;
    }
    /**
     * Each element is an object with name, type, numberOfParagraphs and folderName, the keys
     * Article.setChapters reads.
     */
    private JSONArray getJSONArticleNameAndTypeOfChapterArray(int position) {
        JSONArray namesOfChapters = null;
        try {
            namesOfChapters = mArticleJSONArray.getJSONObject(position).getJSONArray("namesOfChapters");
        } catch (JSONException e) {
        }
        return namesOfChapters;
    }
}
