/*
 * Resolves a picker Uri to a file path. File Uris give their path directly, and media-document
 * Uris are mapped to a MediaStore table and row id. Other content Uris are queried as they are.
 * Both content cases read the DATA column of the first matching row through queryDataColumn.
 */
package com.selsavex.blossom.construction.reconsitution.utils.android;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Turns a Uri returned by a picker into a file path.
 */
public final class FilePathUtils {

    private FilePathUtils() {
    }

    /**
     * The file path behind uri, or null when the provider does not expose one.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Any scheme other than file or content yields null.
        if (!ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            return null;
        }
        if (DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // Document ids look like "video:1234": the media type and the row id.
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            Uri contentUri;
            // Example: "image:42" selects the Images table and row 42; any type other than image
            // or audio, not only video, falls through to the Video table.
            if ("image".equals(split[0])) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if ("audio".equals(split[0])) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            } else {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            }
            // An id with no colon queries with an empty row id.
            return queryDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?",
                    new String[]{split.length > 1 ? split[1] : ""});
        }
        return queryDataColumn(context, uri, null, null);
    }

    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                    selection, selectionArgs, null);
            // No cursor or no row gives null. A provider without a DATA column makes
            // getColumnIndexOrThrow throw, which is not caught here, though the finally block
            // still closes the cursor.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
