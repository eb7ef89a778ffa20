package FenleRen;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Makes sure the image loader (Fresco) is set up.
 */
public final class ImageLoaderInitializer {

    /**
     * Sets up Fresco with its defaults unless it has been initialized already, as VideoApplication
     * does with its own pipeline config first.
     */
    public static void initialize(Context context) {
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(context);
        }
    }
}
