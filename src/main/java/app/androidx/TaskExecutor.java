/*
 * Executor that forwards every submitted Runnable unchanged to a ThreadPools.Pool created along
 * with the instance.
 */
package app.androidx;

import androidx.annotation.NonNull;
import java.util.concurrent.Executor;

/**
 * 线程执行器
 */
public class TaskExecutor implements Executor {

   public final ThreadPools.Pool executor;

   public TaskExecutor() {
      executor = new ThreadPools.Pool();
  }

   @Override
   public void execute(@NonNull Runnable command) {
  executor.execute(command);
 }
}
