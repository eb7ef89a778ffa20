/*
 * Starts a payment: pay stores the host activity, binds the remote pay service through the
 * application context if no service is held yet, and hands the order info and callback to a PayJob
 * on a shared thread pool.
 */
package FenleRen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.alipay.android.app.IAlixPay;
import com.alipay.android.app.IRemoteServiceCallback;
import com.baidu.music.manager.DataRequestThreadPool;

public final class AlipayClient {

	/**
	 * 保存结果码
	 */
	Integer resultCode = 0;
	
	IAlixPay payService = null;

	/**
	 * 支付流程是否进行中
	 */
	boolean inProgress = false;

	Activity activity = null;

	ServiceConnection serviceConnection = new PayServiceConnection(this);

	IRemoteServiceCallback remoteCallback = new PayRemoteCallback();

	public final boolean pay(String info, PayCallback callback, Activity host){

		// A second call while a payment is under way returns false and starts nothing.
		if (inProgress) {
			return false;
		}
		inProgress = true;
		this.activity = host;

		if (payService == null) {
			Intent intent = new Intent(IAlixPay.class.getName());
			this.activity.getApplicationContext().bindService(intent,
					serviceConnection, Context.BIND_AUTO_CREATE);
		}

		DataRequestThreadPool.submit(new PayJob(this, info, callback));

		return true;
	}
	
}
