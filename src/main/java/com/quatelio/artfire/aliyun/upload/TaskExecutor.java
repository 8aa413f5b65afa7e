/*
 * Runs upload tasks one at a time on a single worker thread, with extra tasks waiting in an
 * unbounded first-in, first-out queue. The pool is created on first use and created again after a
 * shutdown, so execute keeps working after cancelAll. removeTask and containsTask only see the
 * waiting queue, so a task already running is neither found nor stopped.
 */
package com.quatelio.artfire.aliyun.upload;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {

	private static final int CORE_POOL_SIZE = 1;
	private static final int MAX_POOL_SIZE = 1;
	private static final long KEEP_ALIVE_MS = 5;

	private static ThreadPoolExecutor executor;

	/**
	 * 执行线程
	 *
	 * @param runnable 任务
	 */
	public static synchronized void execute(Runnable runnable) {
		if (runnable == null) {
			return;
		}
		// A shut-down pool rejects new work, so it is replaced rather than reused.
		if (executor == null || executor.isShutdown()) {
			executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_MS,
					TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());
		}
		executor.execute(runnable);
	}

	/**
	 * 取消线程
	 *
	 * @param runnable 任务
	 */
	public static synchronized boolean removeTask(Runnable runnable) {
		// Returns false only when there is no pool or it has fully terminated; a pool that is
		// still terminating after shutdownNow is still queried.
		if (executor == null || executor.isShutdown() && !executor.isTerminating()) {
			return false;
		}
		return executor.getQueue().remove(runnable);
	}

	/**
	 * 判断任务是否仍在队列中
	 *
	 * @param runnable 任务
	 */
	public static synchronized boolean containsTask(Runnable runnable) {
		if (executor == null || executor.isShutdown() && !executor.isTerminating()) {
			return false;
		}
		return executor.getQueue().contains(runnable);
	}

	/**
	 * 取消全部任务
	 */
	public static void cancelAll() {
		if (executor != null && !(executor.isShutdown() && !executor.isTerminating())) {
			executor.shutdownNow();
		}
	}

	public static synchronized void cancelAllSync() {
		if (executor != null && !(executor.isShutdown() && !executor.isTerminating())) {
			executor.shutdownNow();
		}
	}
}
