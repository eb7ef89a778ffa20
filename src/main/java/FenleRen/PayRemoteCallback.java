/*
 * Remote-service callback stub with no overrides, adding no behavior to its base class.
 */
package FenleRen;

import com.alipay.android.app.IRemoteServiceCallback;

final class PayRemoteCallback extends IRemoteServiceCallback.Stub
{
}
