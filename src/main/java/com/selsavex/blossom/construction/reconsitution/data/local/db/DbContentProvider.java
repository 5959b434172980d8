/*
 * In onCreate the provider gets its database helper and registers each table's authority, name and
 * code with a UriMatcher. Every query, insert, update and delete resolves the uri to a Table
 * through getTable and passes the table name to the helper. Write operations notify observers of
 * the uri only when something changed. onCreate must run before any of them.
 */
package com.selsavex.blossom.construction.reconsitution.data.local.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import java.util.Collection;

/**
 * Content provider over one SQLite database. Subclasses name the database and its version and
 * list its tables; each table is reached at content://authority/tableName.
 */
public abstract class DbContentProvider extends ContentProvider {

    /**
     * Set in onCreate; every CRUD method goes through it.
     */
    private SqliteDatabaseHelper mDbHelper;
    private UriMatcher mUriMatcher;

    protected abstract Collection<Table> provideTables();

    protected abstract String getDbName();

    protected abstract int getDbVersion();

    public String getTag() {
        return getClass().getSimpleName();
    }

    @Override
    public boolean onCreate() {
        mDbHelper = SqliteDatabaseHelper.getInstance(getContext(), getDbName(), getDbVersion(), this);
        mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        for (Table table : provideTables()) {
            // getTable returns the first table whose code matches, so two tables sharing a code
            // would both resolve to the earlier one.
            mUriMatcher.addURI(table.getAauthorities(), table.mTableName, table.getTableCode());
        }
        return true;
    }

    /**
     * Throws IllegalArgumentException for a uri that names none of this provider's tables.
     */
    private Table getTable(Uri uri) {
        // An unknown uri yields UriMatcher.NO_MATCH, -1, and reaches the exception below unless
        // some table uses -1 as its code.
        int code = mUriMatcher.match(uri);
        for (Table table : provideTables()) {
            if (table.getTableCode() == code) {
                return table;
            }
        }
        throw new IllegalArgumentException(getTag() + " unknown uri " + uri);
    }

    private void notifyChange(Uri uri) {
        // A null observer means every observer registered for this uri is told.
        getContext().getContentResolver().notifyChange(uri, null);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // groupBy and having are passed as null.
        return mDbHelper.query(getTable(uri).mTableName, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return getTable(uri).getQueryResutlType();
    }

    /**
     * Returns the row's uri, whose last segment is the new row id, or null when the insert fails.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long rowId = mDbHelper.insert(getTable(uri).mTableName, values);
        // A row id of -1 is treated as failure: observers are not notified and null is returned.
        if (rowId == -1) {
            return null;
        }
        notifyChange(uri);
        return ContentUris.withAppendedId(uri, rowId);
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        int count = mDbHelper.bulkInsert(getTable(uri).mTableName, values);
        // Observers hear of a change only when rows were affected, so they don't requery after a
        // no-op.
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = mDbHelper.delete(getTable(uri).mTableName, selection, selectionArgs);
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = mDbHelper.update(getTable(uri).mTableName, values, selection, selectionArgs);
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }
}
