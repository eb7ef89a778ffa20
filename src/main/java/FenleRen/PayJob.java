/*
 * Runs one payment as a background Job against the owner's bound pay service and passes the result
 * string to the PayCallback in onPostRun. run blocks on the owner's resultCode monitor until
 * PayServiceConnection stores the service and notifies. It then registers the remote callback,
 * pays, clears the owner's paying flag, unregisters the callback and unbinds.
 */
package FenleRen;

import com.baidu.music.manager.Job;

final class PayJob extends Job
{
  private AlipayClient owner;
  private final PayCallback callback;
  private final String payOrder;
  private String result;

  PayJob(AlipayClient paramAlipayClient, String paramString, PayCallback paramNubClient)
  {
    super();
    this.result = null;
    this.owner = paramAlipayClient;
    this.payOrder = paramString;
    this.callback = paramNubClient;
  }

  @Override
  protected final void onPostRun()
  {
    super.onPostRun();
    this.callback.onFinish(this.result);
  }

  @Override
  protected final void run()
  {
    try
    {
      // Wait until the pay service has been bound
      synchronized (this.owner.resultCode)
      {
        // Checked under the same lock that PayServiceConnection holds when it assigns the service,
        // so the notify can't slip in between the check and the wait.
        if (this.owner.payService == null)
          this.owner.resultCode.wait();
      }
      this.owner.payService.registerCallback(this.owner.remoteCallback);
      this.result = this.owner.payService.Pay(this.payOrder);
      this.owner.paying = false;
      this.owner.payService.unregisterCallback(this.owner.remoteCallback);
      this.owner.activity.getApplicationContext().unbindService(this.owner.serviceConnection);
      return;
    }
    catch (Exception localException)
    {
      // On any exception the result stays null.
      localException.printStackTrace();
    }
  }
}
