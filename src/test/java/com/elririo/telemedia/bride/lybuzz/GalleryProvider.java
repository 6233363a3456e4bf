/*
 * Stands in for the media content provider under the MediaStore authority in Robolectric tests.
 * install writes a real JPEG to a temp file and registers the provider. query then answers any Uri
 * with one row holding that file's path in the DATA column, and call points the picture at a path
 * the app supplies. The static picture field is the only state these share, so install or call
 * must run before query.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.Robolectric;

/**
 * The device's gallery for the tests: every picked image is one small JPEG file, whose
 * path the gallery gives back in the MediaStore DATA column.
 */
public class GalleryProvider extends ContentProvider {

    /**
     * Set by install and replaced by call; every later query returns its path.
     */
    static File picture;

    /** Puts the gallery in place and returns the Uri of the one picture it holds. */
    static Uri install() throws Exception {
        picture = File.createTempFile("wedding", ".jpg");
        FileOutputStream out = new FileOutputStream(picture);
        try {
            // A 40 by 30 bitmap compressed at quality 80 yields a decodable JPEG, so code that
            // opens the returned path reads a real image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        } finally {
            // Closed in finally so the bytes are flushed before any reader opens the file, even if
            // compress throws.
            out.close();
        }
        // Registered under MediaStore.AUTHORITY, so the app's resolver queries for media Uris
        // reach this class.
        Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
        // The id segment is never read, because query answers every Uri the same way.
        return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // One column and one row: a cursor moved to first and read by DATA gives the current
        // picture's absolute path, whatever the projection or selection.
        MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
        cursor.addRow(new Object[] {picture.getAbsolutePath()});
        return cursor;
    }

    /** The scan of a file the app hands a camera: the file becomes the picture, under a media Uri. */
    @Override
    public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
        // arg is taken as a file path, so queries after this return the app's own file.
        picture = new File(arg);
        android.os.Bundle out = new android.os.Bundle();
        out.putParcelable(android.content.Intent.EXTRA_STREAM, Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "8"));
        return out;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
