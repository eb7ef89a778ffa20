/*
 * Wraps a Bitmap with a reference count so it can be shown in several ImageViews and freed only
 * once none of them hold it. renderTo stores the Image as a keyed tag on the view and counts each
 * new view; putting a different Image on that view releases the old one. recycle marks the Image
 * for freeing and frees the bitmap at once only when the count is zero or lower; otherwise each
 * later release retries until the count reaches zero. revise produces a resized copy, and
 * Parcelable support carries the digest, count, recycled flag and bitmap.
 */
package com.baidu.music.manager;

import FenleRen.LogUtil;
import FenleRen.AutoUgcFiles;
import FenleRen.ViewUtils;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;
import android.widget.ListView;

import com.baidu.music.R;
import com.baidu.utils.TextUtil;

public class Image implements Parcelable {

	private static final String TAG = "ImageClass";

	private String mDigest;

	private Bitmap mBitmap;

	int mReferenceCount;

	private boolean mNeedRecycle;

	boolean mRecycled;

	private Image(Bitmap bitmap, String digest) {
		mBitmap = bitmap;
		mDigest = digest;
	}

	private Image(Bitmap bitmap) {
		mBitmap = bitmap;
	}

	/**
	 * Returns null for a null or already recycled bitmap, so callers must check the result.
	 */
	public static Image create(Bitmap bitmap, String digest) {
		Image image = null;
		if (bitmap != null && !bitmap.isRecycled()) {
			image = new Image(bitmap, digest);
		}
		return image;
	}

	public static Image create(Bitmap bitmap) {
		Image image = null;
		if (bitmap != null && !bitmap.isRecycled()) {
			image = new Image(bitmap);
		}
		return image;
	}

	public String getDigest() {
		return mDigest;
	}

	/**
	 * Render image to an {@link ImageView}
	 */
	public synchronized void renderTo(ImageView imageView) {
		renderTo(imageView, R.id.a);
	}

	/**
	 * Render image to an {@link ImageView}
	 * 
	 * @param viewId
	 *            key of the tag that holds the rendered image
	 */
	public synchronized void renderTo(ImageView imageView, int viewId) {
		LogUtil.debug(TAG, " iv == null : " + (imageView == null));
		LogUtil.debug(TAG, " mReferenceCount < 0 : " + (mReferenceCount < 0));
		LogUtil.debug(TAG, " mRecycled : " + mRecycled);
		// finalize sets the count to -1, so finalized or recycled images are never drawn.
		if (imageView != null && mReferenceCount >= 0 && !mRecycled) {
			Image oldImage = getTagImage(imageView, viewId);
			LogUtil.debug(TAG, mBitmap + " renderTo : " + imageView);
			// Re-rendering into a view that already holds this Image sets the bitmap again but
			// leaves the count alone, so one view is never counted twice.
			if (oldImage == this) {
				LogUtil.debug(TAG, "already rendered : " + oldImage);
				imageView.setImageBitmap(mBitmap);
			} else {
				// Example: an Image A shown in views V1 and V2 has count 2. Rendering an Image B
				// into V1 releases A to 1 and raises B to 1.
				if (oldImage != null) {
					oldImage.release();
				}
				imageView.setImageBitmap(mBitmap);
				imageView.setTag(viewId, this);
				mReferenceCount++;
				LogUtil.debug(TAG, "render mReferenceCount = " + mReferenceCount
						+ " " + mBitmap);
			}
		}
	}

	public synchronized void renderToListView(ListView listView, Object albumId,
			int key) {
		if ((listView != null) && (albumId != null)) {
			// Finds the view whose plain tag equals albumId. If none is found, renderTo receives
			// null and draws nothing.
			ImageView imageView = getImageViewByTag(listView, albumId);
			renderTo(imageView, key);
		}
	}

	/**
	 * Create image with expected size
	 * 
	 * @param width
	 *            target width
	 * @param height
	 *            target height
	 * @return new image, or null if the bitmap is missing or recycled
	 */
	public Image revise(int width, int height, int alignMode,
			boolean keepScaleType, boolean keepAlign, boolean forceNew) {
		Image image = null;
		Bitmap bitmap = null;

		LogUtil.debug(TAG,
				"revise (mBitmap == null) : " + (mBitmap == null));
		if (mBitmap != null) {
			LogUtil.debug(TAG,
					"revise mBitmap.isRecycled() : " + mBitmap.isRecycled());
		}
		if ((mBitmap != null) && (!mBitmap.isRecycled())) {
			LogUtil.debug(TAG, "revise to width : " + width + " height : "
					+ height);
			bitmap = ViewUtils.resizeBitmap(mBitmap, width, height, alignMode,
					keepScaleType, keepAlign, forceNew);
			// resizeBitmap may hand back the source bitmap itself; copying it keeps the new Image
			// from sharing a bitmap that this Image can recycle.
			if (bitmap == mBitmap) {
				// No new bitmap created, need to make a copy
				bitmap = ViewUtils.copyBitmap(mBitmap);
			}
			image = create(bitmap);
		}
		return image;
	}

	public int getWidth() {
		int w = 0;
		if (mBitmap != null && !mBitmap.isRecycled()) {
			w = mBitmap.getWidth();
		}
		return w;
	}

	public int getHeight() {
		int h = 0;
		if (mBitmap != null && !mBitmap.isRecycled()) {
			h = mBitmap.getHeight();
		}
		return h;
	}

	public void save(String path) {
		if (mBitmap != null && !mBitmap.isRecycled()
				&& !TextUtil.isEmpty(path)) {
			AutoUgcFiles.saveBitmap(path, mBitmap, false);
		}
	}

	public synchronized void release() {
		// The count never drops below zero, so extra release calls leave it at 0.
		if (mReferenceCount > 0) {
			mReferenceCount--;
		}

		// A deferred recycle is retried on each release. With count 2, recycle() frees nothing;
		// the first release leaves 1, and the second reaches 0 and frees the bitmap.
		if (mNeedRecycle) {
			recycle();
		}
		LogUtil.debug(TAG, "release mReferenceCount = " + mReferenceCount
				+ " " + mBitmap);
	}

	public synchronized void recycle() {
		mNeedRecycle = true;

		if (mReferenceCount <= 0 && mBitmap != null) {
			ViewUtils.recycleBitmap(mBitmap);
			// mRecycled is set only if the bitmap reports itself recycled after the call.
			if (mBitmap.isRecycled()) {
				mRecycled = true;
			}
		}

		LogUtil.debug(TAG, " recycle mReferenceCount = " + mReferenceCount
				+ " " + mBitmap);
	}

	private Image getTagImage(ImageView imageView, int key) {
		Image image = null;

		if (imageView != null) {
			// A tag of another type fails the cast and is treated as no previous image.
			Object tag = imageView.getTag(key);
			if (tag != null) {
				try {
					image = (Image) tag;
				} catch (ClassCastException e) {
					e.printStackTrace();
					image = null;
				} catch (Exception e) {
					e.printStackTrace();
					image = null;
				}
			}
		}

		return image;
	}

	/**
	 * get {@link ImageView} with specified tag under given {@link ListView}
	 */
	private ImageView getImageViewByTag(ListView listView, Object tag) {
		ImageView imageView = null;
		try {
			if (listView != null && tag != null) {
				imageView = (ImageView) listView.findViewWithTag(tag);
			}
		} catch (ClassCastException e) {
			e.printStackTrace();
			imageView = null;
		} catch (Exception e) {
			e.printStackTrace();
			imageView = null;
		}
		return imageView;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// createFromParcel reads these fields in the same order, so the two methods must change
		// together.
		dest.writeString(mDigest);
		dest.writeInt(mReferenceCount);
		dest.writeInt(mRecycled ? 1 : 0);
		dest.writeParcelable(mBitmap, flags);
	}

	public static final Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>() {

		@Override
		public Image createFromParcel(Parcel source) {
			Image i = new Image(null, source.readString());
			i.mReferenceCount = source.readInt();
			int flag = source.readInt();
			i.mRecycled = (flag != 0);
			i.mBitmap = source.readParcelable(Bitmap.class.getClassLoader());
			return i;
		}

		@Override
		public Image[] newArray(int size) {
			return new Image[size];
		}

	};

	@Override
	protected void finalize() throws Throwable {
		ViewUtils.recycleBitmap(mBitmap);
		// A count of -1 and mRecycled set to true make any later renderTo do nothing.
		mReferenceCount = -1;
		mRecycled = true;
		super.finalize();
	}

	public Bitmap getBitmap() {
		return mBitmap;
	}

	public boolean isRecycled() {
		return mRecycled;
	}
}
