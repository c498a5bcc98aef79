/*
 * Backs the contacts, blocked-number and call-log authorities with one in-memory SQLite database,
 * so tests can seed rows and see what the app reads and writes. install registers a primary
 * instance and then two more, whose database and cursor list are replaced with the primary's, so
 * all three authorities share one state. Every URI is mapped to a table or view by its path, and
 * query also turns phone_lookup paths into a number match. The views rename plain columns to the
 * names the app asks for; for example, phones.number appears as both data1 and data4.
 */
package com.milaren.idialer.icontactsapp.callscreen;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * Stands in for the phone's contacts, blocked-number and call-log providers in tests: one SQLite
 * database with the providers' column names, as views over plain tables.
 */
public class PhoneProvider extends ContentProvider {
    /**
     * Created in onCreate; install overwrites the field on the two extra instances, so writes
     * through any authority land in the primary's database.
     */
    private SQLiteDatabase db;
    /** Every cursor the three providers gave out, for tests that check the app closes them. */
    public List<Cursor> cursors = new ArrayList<>();

    /** Registers a fresh provider for the three authorities the app reads. */
    public static PhoneProvider install() {
        // setupContentProvider runs onCreate, so the schema exists before contact() or any query
        // is used.
        PhoneProvider provider = Robolectric.setupContentProvider(PhoneProvider.class, "com.android.contacts");
        for (String authority : new String[]{"com.android.blockednumber", "call_log"}) {
            PhoneProvider other = Robolectric.setupContentProvider(PhoneProvider.class, authority);
            other.db = provider.db;
            other.cursors = provider.cursors;
        }
        return provider;
    }

    /** Adds a contact with its numbers; returns its id. */
    public long contact(String name, boolean starred, String... numbers) {
        ContentValues values = new ContentValues();
        values.put("display_name", name);
        values.put("starred", starred ? 1 : 0);
        // The lookup key is the name with a fixed prefix, e.g. Ann gets keyAnn, so two contacts
        // with the same name share a lookup key.
        values.put("lookup", "key" + name);
        // The returned row id is what each phone row references through contact_id.
        long id = db.insert("contacts", null, values);
        // With no numbers the contact still exists but has no row in data_phones or phone_lookup,
        // because both views inner-join phones to contacts.
        for (String number : numbers) {
            ContentValues phone = new ContentValues();
            phone.put("contact_id", id);
            phone.put("number", number);
            db.insert("phones", null, phone);
        }
        return id;
    }

    @Override
    public boolean onCreate() {
        // A null path gives a database held only in memory, so each provider starts empty.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT, photo_uri TEXT, starred INTEGER, lookup TEXT)");
        db.execSQL("CREATE TABLE phones (contact_id INTEGER, number TEXT)");
        db.execSQL("CREATE TABLE emails (contact_id INTEGER, data1 TEXT, data2 INTEGER, data3 TEXT)");
        db.execSQL("CREATE TABLE blocked (_id INTEGER PRIMARY KEY, original_number TEXT)");
        db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, name TEXT, photo_uri TEXT, date INTEGER,"
                + " duration INTEGER, type INTEGER, phone_account_address TEXT)");
        // There is one view row per phone row, so a contact with two numbers appears twice.
        db.execSQL("CREATE VIEW data_phones AS SELECT c._id AS contact_id, display_name, photo_uri, starred, number AS data1,"
                + " number AS data4 FROM phones p JOIN contacts c ON p.contact_id = c._id");
        db.execSQL("CREATE VIEW phone_lookup AS SELECT c._id AS _id, display_name, number FROM phones p JOIN contacts c ON p.contact_id = c._id");
        return true;
    }

    /**
     * Picks the table by path prefix; any other path uses the path minus its leading slash, e.g.
     * /blocked reads the blocked table and /calls reads calls.
     */
    private static String table(Uri uri) {
        String path = uri.getPath();
        if (path.startsWith("/data/phones")) return "data_phones";
        if (path.startsWith("/data/emails")) return "emails";
        if (path.startsWith("/phone_lookup")) return "phone_lookup";
        // Lookup-key URIs read the contacts table directly; their extra segments become no
        // selection, so the caller's selection alone decides the rows.
        if (path.startsWith("/contacts/lookup/")) return "contacts";
        return path.substring(1);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // A phone lookup carries the number as its last path segment, e.g. /phone_lookup/5550100
        // becomes number = ? with 5550100, replacing any selection the caller passed.
        if (uri.getPath().startsWith("/phone_lookup/")) {
            selection = "number = ?";
            args = new String[]{uri.getLastPathSegment()};
        }
        Cursor cursor = db.query(table(uri), projection, selection, args, null, null, sortOrder);
        // Recorded before it is returned, so a test can later check whether each cursor was
        // closed.
        cursors.add(cursor);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The new row id is appended to the request URI, e.g. an insert into .../blocked that
        // returns 3 gives .../blocked/3.
        return Uri.withAppendedPath(uri, String.valueOf(db.insert(table(uri), null, values)));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(table(uri), values, selection, args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete(table(uri), selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
