/*
 * Runs work on a background executor and reports the result through a shared handler. The
 * constructor wraps this task in a worker callable and a FutureTask, and executeOnExecutor stores
 * the params on the worker and hands the future to an executor. Results are posted as message 1
 * carrying an AsyncTaskResult. finish then calls onCancelled or onPostExecute, depending on the
 * cancelled flag, and marks the task FINISHED. The static executors and handler are shared by all
 * instances.
 */
package com.baidu.music.image.component;

import FenleRen.AsyncTaskResult;
import FenleRen.InternalHandler;
import FenleRen.SerialExecutor;
import FenleRen.TaskFutureTask;
import FenleRen.ThreadFactoryImpl;
import FenleRen.ViewUtils;
import FenleRen.WorkerCallable;
import FenleRen.WorkerRunnable;

import android.os.Message;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AsyncTask<Params, Progress, Result> {
	// 自定义线程工厂
	private static final ThreadFactory sThreadFactory = new ThreadFactoryImpl();
	// 线程等待队列，对应的工作队列
	private static final BlockingQueue<Runnable> sPoolWorkQueue = new LinkedBlockingQueue<Runnable>(
			10);

	// 自建线程池
	public static final Executor threadPoolExecutor = new ThreadPoolExecutor(5,
			128, 1, TimeUnit.SECONDS, sPoolWorkQueue, sThreadFactory,
			new ThreadPoolExecutor.DiscardOldestPolicy());

	// 默认Executor，单线程执行
	private static Executor sDefaultExecutor = ViewUtils.useSerialExecutor() ? new SerialExecutor((byte) 0)
			: Executors.newSingleThreadExecutor(sThreadFactory);

	// 固定2个线程的线程池
	public static final Executor fixedThreadPool = Executors.newFixedThreadPool(2,sThreadFactory);

	private static final InternalHandler sHandler = new InternalHandler((byte) 0);

	// volatile关键字保证多线程间的可见性
	private static volatile Executor defaultExecutor = sDefaultExecutor;

	private volatile Status status = Status.PENDING;

	protected final AtomicBoolean cancelled = new AtomicBoolean();

	private final AtomicBoolean taskInvoked = new AtomicBoolean();

	private final WorkerRunnable<Params, Result> worker;
	private final FutureTask<Result> future;

	public AsyncTask() {
		worker = new WorkerCallable(this);
		future = new TaskFutureTask(this, worker);
	}

	public enum Status {
		/**
		 * Indicates that the task has not been executed yet.
		 */
		PENDING,
		/**
		 * Indicates that the task is running.
		 */
		RUNNING,
		/**
		 * Indicates that {@link AsyncTask#onPostExecute} has finished.
		 */
		FINISHED,
	}

    /**
     * The flag is set before the future is cancelled, so that finish, if it runs afterwards,
     * routes the result to onCancelled. Passing true lets the future interrupt a worker that is
     * already running.
     */
    public final boolean cancel() {
        cancelled.set(true);
        return future.cancel(true);
    }
	
	public void onPostExecute(Result result) {
	};
	
	public static void init() {
	};
	
	public void onCancelled(Result result) {
	};

	public final AsyncTask<Params, Progress, Result> execute(Params... params) {
		return executeOnExecutor(defaultExecutor, params);
	}

	public final AsyncTask<Params, Progress, Result> executeOnExecutor(
			Executor exec, Params... params) {
		// Only PENDING gets past this check: RUNNING and FINISHED both throw, so one instance is
		// never submitted twice.
		if (status != Status.PENDING) {
			switch (status) {
			case RUNNING:
				throw new IllegalStateException(
						"Cannot execute task: the task is already running.");
			case FINISHED:
				throw new IllegalStateException(
						"Cannot execute task: the task has already been executed (a task can be executed only once)");
			default:
				break;
			}
		}
		// Status and params are set before the future is handed over, because the executor may
		// start the worker on another thread straight away.
		status = Status.RUNNING;
		worker.params = params;
		exec.execute(future);
		return this;
	}

	public abstract Result doInBackground(Params... params);

	public static AtomicBoolean getTaskInvoked(AsyncTask asynctask) {
		return asynctask.taskInvoked;
	}

	public static void postResultIfNotInvoked(AsyncTask asynctask,
			Object obj) {
		if(!asynctask.taskInvoked.get()) {
			asynctask.sendResultMessage(obj);
		}
	}

	public static Object postResult(AsyncTask asynctask,
			Object result) {
		return asynctask.sendResultMessage(result);
	}

	/**
	 * Exactly one callback runs, onCancelled if cancel() set the flag and onPostExecute otherwise;
	 * the status becomes FINISHED only after that callback returns.
	 */
	public static void finish(AsyncTask asynctask, Object result) {
		if (asynctask.cancelled.get()) {
			asynctask.onCancelled(result);
		} else {
			asynctask.onPostExecute(result);
		}
		asynctask.status = Status.FINISHED;
	}
	
	private Result sendResultMessage(Result result) {
		// what = 1：投递执行结果
		Message message = sHandler
				.obtainMessage(1, new AsyncTaskResult(this, result));
		message.sendToTarget();
		return result;
	}

}
