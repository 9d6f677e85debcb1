/*
 * Finds a way to address a picture path. It asks the media store for an image row whose file path
 * equals path and builds a content Uri from that row's id, falling back to a file Uri.
 * getSDKVersionNumber lets callers pick between the two ways of showing.
 */
package com.dalvonix.facaiwuliu.Utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;

/**
 * Shows a picked local picture: from API 29 a shared file is read through its media-store Uri.
 */
public class ShowImgLocalUtils {
    public static int getSDKVersionNumber() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * The media-store Uri of the picture at path, or a file Uri when the media store doesn't hold it.
     */
    public static Uri getImageContentUri(Context context, String path) {
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?", new String[]{path}, null);
        // The finally closes the cursor on every path, including the early return.
        try {
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first matching row is used.
                return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return Uri.fromFile(new File(path));
    }
}
