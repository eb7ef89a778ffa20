/*
 * Creates threads named prefix-N, where N counts up from 1 for each factory, e.g.
 * ThreadPlus-cached-1.
 */
package FenleRen;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory
  implements ThreadFactory
{
  private AtomicInteger threadCount;
  private String namePrefix;
  private boolean inheritSettings;

  public NamedThreadFactory(String paramString)
  {
	  this.threadCount = new AtomicInteger();
    this.namePrefix = paramString;
    // With inheritSettings true, new threads keep the creating thread's daemon flag and priority;
    // the reset branch in newThread runs only when it is false.
    this.inheritSettings = true;
  }

  @Override
  public final Thread newThread(Runnable paramRunnable)
  {
    String str = this.namePrefix + "-" + this.threadCount.incrementAndGet();
    Thread localThread = new Thread(paramRunnable, str);
    if (!this.inheritSettings)
    {
      if (localThread.isDaemon())
        localThread.setDaemon(false);
      // 5 is Thread.NORM_PRIORITY.
      if (localThread.getPriority() != 5)
        localThread.setPriority(5);
    }
    return localThread;
  }
}
