/*
 * Stateless class with only a constructor, preserved through @Keep annotation.
 */
package com.ss.android.medialib.presenter;

import android.support.annotation.Keep;

@Keep
public class VideoInfoPresenter {
    public VideoInfoPresenter() {
    }
}
