/*
 * Holds a shared cached thread pool, with threads named through NamedThreadFactory, and an
 * instance counter as static members for runnables; run itself does nothing.
 */
package FenleRen;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class BaseRunnable
  implements Runnable
{
  /**
   * Creates threads on demand and reuses idle ones, named ThreadPlus-cached-1, -2 and so on.
   */
  public static final ExecutorService cachedExecutor;
  protected static final AtomicInteger instanceCount;
  public final boolean background = false;

  static
  {
	  cachedExecutor = Executors.newCachedThreadPool(new NamedThreadFactory("ThreadPlus-cached"));
    Executors.newFixedThreadPool(5, new NamedThreadFactory("ThreadPlus-fixed"));
    instanceCount = new AtomicInteger();
  }

  @Override
  public void run()
  {
  }
}
