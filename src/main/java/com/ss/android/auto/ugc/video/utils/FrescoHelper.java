/*
 * Loads images into Fresco drawee views: a drawable resource through its resource URI, a URL
 * through a controller carrying a resize hint. Calls with a null view are ignored.
 */
package com.ss.android.auto.ugc.video.utils;

import android.net.Uri;

import com.bytedance.common.utility.StringUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class FrescoHelper {

    /**
     * Only the request's source URI is kept, so the built request itself carries no options to the
     * view.
     */
    public static void bindDrawableResource(SimpleDraweeView view, int resId) {
        if (view != null) {
            ImageRequest request = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithResourceId(resId).build();
            view.setImageURI(request.getSourceUri());
        }
    }

    public static void displayImage(SimpleDraweeView view, String imageUrl, int width,
                                    int height) {
        if (view != null && !StringUtils.isEmpty(imageUrl)) {
            // A zero or negative size returns silently and leaves the view's current image
            // unchanged.
            if (height <= 0) {
                return;
            }
            if (width <= 0) {
                return;
            }
            ImageRequest request =
                    com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                            .setResizeOptions(new ResizeOptions(width, height)).build();
            // Passing the view's current controller lets the builder reuse it instead of
            // allocating a new one.
            view.setController(Fresco.newDraweeControllerBuilder().setImageRequest(request)
                    .setOldController(view.getController()).build());
        }
    }

}
