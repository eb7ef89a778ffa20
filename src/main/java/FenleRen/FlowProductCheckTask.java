/*
 * Checks the user's flow product on a background thread and stores or clears the result in
 * PreferenceHelper. doInBackground builds the request parameters and fetches a FlowProduct through
 * DataAcquirer with cache time 0. onPostExecute saves the product fields when the user status is
 * 1, 2 or 3, and otherwise calls FlowStateCleaner.clearFlowInfo. The public constructor ignores
 * its byte argument.
 */
package FenleRen;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.baidu.music.model.FlowProduct;
import com.baidu.utils.MD5Util;

import java.util.Date;
import java.util.HashMap;

/**
 * 检查流量产品Task
 * 
 */
public final class FlowProductCheckTask extends AsyncTask<Object, Void, Object> {

	private FlowStateCleaner holder;

	@Override
	protected Object doInBackground(Object... contexts) {

		new EmptyMarker();
		final Context context = holder.context;
		final HashMap<String, String> param = new HashMap<String, String>();

		String phoneNo = PreferenceHelper.getInstance(context)
				.getUnicomPhoneNo();
		// A stored phone number identifies the user. Without one, a unikey is sent instead: the
		// upper-case MD5 of the current time followed by the device id, or "NULL" when there is
		// none. For example, time 42 and device id X hash "42X".
		if (!TextUtils.isEmpty(phoneNo)) {
			param.put("phone_no", phoneNo);
		} else {
			final Long time = (new Date()).getTime();
			final String deviceId = new DeviceInfo(context).telephonyManager.getDeviceId();
			final String deviceIdMD5 = TextUtils.isEmpty(deviceId) ? "NULL"
					: deviceId;
			final String unikey = String.valueOf(time) + deviceIdMD5;
			param.put("unikey", MD5Util.encode(unikey).toUpperCase());
		}
		// The subscriber id is added only when it is present.
		String imsi = DeviceInfo.getSubscriberId2(context);
		if (!TextUtils.isEmpty(imsi)) {
			param.put("imsi", imsi);
		}

		// request server
		final FlowProduct flowProduct = new FlowProduct();
		new DataAcquirer<FlowProduct>();
		return (FlowProduct) DataAcquirer.fetchObject(context,
				"http://tingapi.ting.baidu.com/v1/restserver/ting?from=android&version=5.5.2.3&method=baidu.ting.flow.checkProduct&",
				param, flowProduct, 0L);
	}

	@Override
	protected void onPostExecute(Object object) {
		FlowProduct flowProduct = (FlowProduct) object;
		super.onPostExecute(flowProduct);
		// A null result, an unavailable product or a user status outside 1, 2 and 3 all clear the
		// stored flow info.
		if (null != flowProduct && flowProduct.isAvailable()) {
			LogUtil.debug("UnicomFlowController", "check Flow Product!"
					+ flowProduct);
			// save to preference
			if (flowProduct.mUserStatus != 1
					&& flowProduct.mUserStatus != 3
					&& flowProduct.mUserStatus != 2) {
				holder.clearFlowInfo();
			} else {
				FlowStateCleaner uFlowHodler = holder;
				if (null != flowProduct) {
					PreferenceHelper uStateHelper = PreferenceHelper.getInstance(uFlowHodler.context);
					// Empty or null text fields are stored as "". The error and retry flags are
					// set true, the opposite of what clearFlowInfo writes.
					uStateHelper
							.saveUnicomPhoneNo(!TextUtils
									.isEmpty(flowProduct.mPhoneNo) ? flowProduct.mPhoneNo
									: "");
					uStateHelper
							.setUnicomBeginTime(!TextUtils
									.isEmpty(flowProduct.mStartTime) ? flowProduct.mStartTime
									: "");
					uStateHelper
							.setUnicomServiceTime(!TextUtils
									.isEmpty(flowProduct.mServiceTime) ? flowProduct.mServiceTime
									: "");
					uStateHelper
							.setUnicomPhoneSign(!TextUtils
									.isEmpty(flowProduct.mPhoneSign) ? flowProduct.mPhoneSign
									: "");
					uStateHelper.setUnicomUseStatus(flowProduct.mUserStatus);
					uStateHelper.setUnicomMembership(flowProduct.mMemberShip);
					uStateHelper.setUnicomPrdError(true);
					uStateHelper.setUnicomPrdRetry(true);
					uStateHelper.setUnicomProxyAddress(flowProduct.mAgentUrl);
					uStateHelper.setUnicomProxyPort(flowProduct.mAgentPort);
					uStateHelper.setUnicomWapProxyAddress(flowProduct.mAgentWapUrl);
					uStateHelper.setUnicomWapProxyPort(flowProduct.mAgentWapPort);
				}
			}
		} else {
			holder.clearFlowInfo();
		}

	}

	private FlowProductCheckTask(FlowStateCleaner flowStateHolder) {

		holder = flowStateHolder;
	}

	public FlowProductCheckTask(FlowStateCleaner flowStateHolder, byte b) {

		this(flowStateHolder);
	}

}
