/*
 * Runs download tasks on one shared worker thread, creating the pool on first use and again after
 * a shutdown. The core and maximum sizes are both 1 and the queue is unbounded, so tasks run one
 * at a time in submission order. The others wait in the queue, where they can be found or removed
 * before they start.
 */
package com.quatelio.artfire.aliyun.DownloadUtils.manager;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 管理线程池
 */
public class DownloadExecutor {
    private static final int CORE_POOL_SIZE = 1;
    private static final int MAX_POOL_SIZE = 1;
    private static final long KEEP_ALIVE_TIME = 5;

    private static ThreadPoolExecutor executor;

    /** 保证可见性与禁止指令重排 */
    public static synchronized void execute(Runnable task) {
        if (task == null) {
            return;
        }
        // A shut-down pool cannot accept tasks, so a new one is built here; this lets work be
        // queued again after a shutdown.
        if (executor == null || executor.isShutdown()) {
            executor = new ThreadPoolExecutor(
                    CORE_POOL_SIZE,
                    MAX_POOL_SIZE,
                    KEEP_ALIVE_TIME,
                    TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(),
                    Executors.defaultThreadFactory(),
                    new ThreadPoolExecutor.AbortPolicy()
            );
        }
        executor.execute(task);
    }

    /** 保证可见性与禁止指令重排 */
    public static synchronized boolean remove2(Runnable task) {
        boolean rv = false;
        // The test passes unless the pool has fully terminated, since isTerminating implies
        // isShutdown. Only tasks still waiting in the queue are removed; a running task is not in
        // the queue, so this returns false for it.
        if (executor != null && (!executor.isShutdown() || executor.isTerminating())) {
            rv = executor.getQueue().remove(task);
        }
        return rv;
    }

    /** 保证可见性与禁止指令重排 */
    public static synchronized boolean contains2(Runnable task) {
        boolean rv = false;
        if (executor != null && (!executor.isShutdown() || executor.isTerminating())) {
            rv = executor.getQueue().contains(task);
        }
        return rv;
    }

    /**
     * 这个关闭动作不保证可见性
     */
    public static void shutdown() {
        if (executor != null && (!executor.isShutdown() || executor.isTerminating())) {
            executor.shutdownNow();
        }
    }

    /**
     * 这个关闭动作保证可见性
     */
    public static synchronized void forceShutdown() {
        if (executor != null && (!executor.isShutdown() || executor.isTerminating())) {
            executor.shutdownNow();
        }
    }

}
