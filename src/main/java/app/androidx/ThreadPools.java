package app.androidx;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPools {

    /**
     * A pool of worker threads that grows as commands come and reuses idle threads (TaskExecutor).
     */
    public static final class Pool {
        private final ExecutorService service = Executors.newCachedThreadPool();

        public void execute(Runnable command) {
            service.execute(command);
        }
    }
}
