/*
 * Resets each stored flow-product preference to an empty value: text fields to "", use status and
 * membership to -1, and the error and retry flags to false. FlowProductCheckTask calls it when a
 * check fails or the status is not accepted.
 */
package FenleRen;

import android.content.Context;

/**
 * 清理流量相关信息
 * 
 */
public final class FlowStateCleaner {

	public Context context;

	public FlowStateCleaner(Context holder) {

		context = holder;
	}

	/**
	 * 清理所有的流量相关信息
	 */
	public void clearFlowInfo() {
		PreferenceHelper uStateHelper = PreferenceHelper.getInstance(context);
		uStateHelper.saveUnicomPhoneNo("");
		uStateHelper.setUnicomBeginTime("");
		uStateHelper.setUnicomServiceTime("");
		uStateHelper.setUnicomPhoneSign("");
		uStateHelper.setUnicomUseStatus(-1);
		uStateHelper.setUnicomMembership(-1);
		uStateHelper.setUnicomPrdError(false);
		uStateHelper.setUnicomPrdRetry(false);
		uStateHelper.setUnicomProxyAddress("");
		uStateHelper.setUnicomProxyPort("");
		uStateHelper.setUnicomWapProxyAddress("");
		uStateHelper.setUnicomWapProxyPort("");
	}
}
