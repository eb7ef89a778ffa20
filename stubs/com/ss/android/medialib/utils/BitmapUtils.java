// Stand-in for the native engine's bitmap helper (com.ss.android.medialib.utils).
package com.ss.android.medialib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtils {

    /** Decodes a drawable resource at its own size (no density scaling), for a GL texture. */
    public static Bitmap loadBitmap(Context context, int resourceId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        return BitmapFactory.decodeResource(context.getResources(), resourceId, options);
    }
}
