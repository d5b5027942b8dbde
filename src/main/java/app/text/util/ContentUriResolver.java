/*
 * Maps three kinds of URI to a path: file URIs directly, media-provider document URIs by looking
 * up their id in the matching MediaStore table, and other content URIs by querying them for the
 * _data column. Both lookups go through getDataColumn, and any other URI gives null.
 */
package app.text.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Turns a picked image's URI into the file path behind it (ImageProcessor copies that file).
 */
public class ContentUriResolver {

    /**
     * A file URI gives its own path; a media document or content URI gives the _data column of its
     * row; null when the path is not known.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // The document id is "type:id", e.g. "image:42".
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            Uri contentUri;
            // Types other than video and audio fall back to the images table.
            if ("video".equals(split[0])) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if ("audio".equals(split[0])) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            } else {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            }
            // Selects the row whose _id is the part after the colon.
            return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
        // A provider that returns no cursor yields null.
        if (cursor == null) {
            return null;
        }
        try {
            // No row gives null; a provider without the _data column makes getColumnIndexOrThrow
            // throw IllegalArgumentException, and the cursor is closed in every case.
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(projection[0])) : null;
        } finally {
            cursor.close();
        }
    }
}
