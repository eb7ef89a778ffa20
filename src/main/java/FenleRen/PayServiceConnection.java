/*
 * Stores the bound pay service on its owner and wakes a PayJob waiting on the owner's resultCode
 * monitor. notify wakes a single waiter, so one pending job resumes for each connection.
 * Disconnection clears the stored service.
 */
package FenleRen;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alipay.android.app.IAlixPay;

final class PayServiceConnection implements ServiceConnection
{
  private AlipayClient owner;

  PayServiceConnection(AlipayClient paramAlipayClient)
  {
    this.owner = paramAlipayClient;
  }

  @Override
  public final void onServiceConnected(ComponentName paramComponentName, IBinder paramIBinder)
  {
    synchronized (this.owner.resultCode)
    {
      this.owner.payService = IAlixPay.Stub.asInterface(paramIBinder);
      this.owner.resultCode.notify();
      return;
    }
  }

  @Override
  public final void onServiceDisconnected(ComponentName paramComponentName)
  {
    this.owner.payService = null;
  }
}
