/* Stand-in for Matisse 0.5.3's SelectionCreator (see com.zhihu.matisse.Matisse): the settings of one pick. */
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;

import java.util.Set;

public final class SelectionCreator {
    private final Matisse matisse;
    private final Set<MimeType> types;
    private int maxSelectable = 1;

    SelectionCreator(Matisse matisse, Set<MimeType> types) {
        this.matisse = matisse;
        this.types = types;
    }

    /** The system picker shows its own selection count; kept for the caller. */
    public SelectionCreator countable(boolean countable) {
        return this;
    }

    /** As in Matisse, a cap below one is refused. */
    public SelectionCreator maxSelectable(int maxSelectable) {
        if (maxSelectable < 1) throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        this.maxSelectable = maxSelectable;
        return this;
    }

    /** The system picker chooses its own orientation; kept for the caller. */
    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    /** The system picker draws its own thumbnails; kept for the caller. */
    public SelectionCreator thumbnailScale(float scale) {
        // Any scale is accepted and ignored here; Matisse throws for a scale outside (0, 1].
        return this;
    }

    /** The system picker loads its own images; kept for the caller. */
    public SelectionCreator imageEngine(ImageEngine engine) {
        return this;
    }

    /** Opens the system's image picker; the pick comes back to onActivityResult(requestCode, ...). */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        String[] mimes = new String[types.size()];
        int i = 0;
        for (MimeType t : types) mimes[i++] = t.mimeType;
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimes);
        // The system picker sets no cap, so more than maxSelectable images can come back, unlike
        // Matisse's picker.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        Matisse.maxSelectable = maxSelectable;
        matisse.activity.startActivityForResult(intent, requestCode);
    }
}
