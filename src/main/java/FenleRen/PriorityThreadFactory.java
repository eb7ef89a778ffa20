/*
 * Makes plain threads at NORM_PRIORITY - 1, which is 4, for the download pool.
 */
package FenleRen;

import java.util.concurrent.ThreadFactory;

final class PriorityThreadFactory implements ThreadFactory{

	
	@Override
	public Thread newThread(Runnable r) {
		
		Thread thread = new Thread(r);
		thread.setPriority(Thread.NORM_PRIORITY-1);
		return thread;
	}

	
}
