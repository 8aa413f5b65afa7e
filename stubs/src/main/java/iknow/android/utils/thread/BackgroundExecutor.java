// Stand-in for iknow.android.utils.thread.BackgroundExecutor (utility module of a video-trimmer
// library): runs each task off the main thread after its delay.
package iknow.android.utils.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class BackgroundExecutor {
    private static final ScheduledExecutorService EXECUTOR =
            Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors(), new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "BackgroundExecutor");
                    t.setDaemon(true);
                    return t;
                }
            });

    public static void execute(final Task task) {
        EXECUTOR.schedule(new Runnable() {
            @Override
            public void run() {
                task.execute();
            }
        }, task.delay, TimeUnit.MILLISECONDS);
    }

    public abstract static class Task {
        private final String id;
        private final long delay;
        private final String serial;

        public Task(String id, long delay, String serial) {
            this.id = id;
            this.delay = delay;
            this.serial = serial;
        }

        public abstract void execute();
    }
}
