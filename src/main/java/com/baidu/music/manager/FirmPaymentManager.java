/*
 * Fetches the purchasable product list and the user's current product from remote endpoints and
 * reports them through a listener. Each public method runs the matching blocking fetch on
 * DataRequestThreadPool. A response whose code is 22000 goes to onSuccess on the main looper, and
 * a null or non-22000 response goes to onFailed. With a null listener the fetch still runs, but
 * nothing is reported.
 */
package com.baidu.music.manager;

import FenleRen.DataAcquirer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.music.model.FirmProductList;
import com.baidu.music.model.VipProduct;

import java.util.Map;

public class FirmPaymentManager {

	private static FirmPaymentManager instance;

	protected FirmPaymentManager(Context context) {

	}

	/**
	 * The context argument is ignored; the constructor keeps no state.
	 */
	public static FirmPaymentManager getInstance(Context context) {
		if (null == instance) {
			synchronized (FirmPaymentManager.class) {
				if (null == instance) {
					instance = new FirmPaymentManager(context);
				}
			}
		}
		return instance;
	}

	/**
	 * 1 * 10 * 60 * 1000 = 600000 ms, or ten minutes, passed to both fetches.
	 */
	private static final long CACHE_VAILD_TIME = 1 * 10 * 60 * 1000;

	final FirmProductList getFirmProduct(Context context) {
		FirmProductList firmProduct = new FirmProductList();
		// There are no query parameters: fetchObject receives null for the params map.
		final Map<String, String> params = null;
		firmProduct = (FirmProductList) new DataAcquirer<FirmProductList>().fetchObject(
				context,
				"https://openapi.baidu.com/rest/2.0/music/user/buyvipcheck?",
				params, firmProduct, CACHE_VAILD_TIME,
				3);
		return firmProduct;
	}

	public void getFirmProduct(final Context context,
			final FirmPaymentManager$FirmPaymentListener listener) {
		DataRequestThreadPool.submit(new Runnable() {

			@Override
			public void run() {
				final FirmProductList firmlist = getFirmProduct(context);
				if (null != listener && null != firmlist
						&& firmlist.getCode() == 22000) {
					new Handler(Looper.getMainLooper()).post(new Runnable() {

						@Override
						public void run() {
							listener.onSuccess(firmlist);
						}
					});

				} else if (null != listener) {
					listener.onFailed();
				}
			}
		});
	}

	final VipProduct getUserProduct(Context context) {
		VipProduct vipProduct = new VipProduct();
		final Map<String, String> params = null;
		vipProduct = (VipProduct) new DataAcquirer<VipProduct>().fetchObject(context,
				"https://openapi.baidu.com/rest/2.0/music/user/userProduct?",
				params, vipProduct, CACHE_VAILD_TIME,
				3);
		return vipProduct;
	}


	public void getUserProduct(final Context context,
			final FirmPaymentManager$FirmPaymentListener listener) {
		DataRequestThreadPool.submit(new Runnable() {

			@Override
			public void run() {
				final VipProduct vip = getUserProduct(context);
				// Same success rule as getFirmProduct: a non-null response whose code is 22000.
				if (null != listener && null != vip && vip.getCode() == 22000) {
					new Handler(Looper.getMainLooper()).post(new Runnable() {

						@Override
						public void run() {
							listener.onSuccess(vip);
						}
					});
				} else if (null != listener) {
					listener.onFailed();
				}
			}
		});
	}

}
