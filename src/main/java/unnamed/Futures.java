package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;

/**
 * Runs callables on an executor as PendingResults.
 */
final class Futures {
  private Futures() {}

  static <V> PendingResult<V> submit(ExecutorService executor, Callable<V> callable) {
    Task<V> task = new Task<V>(callable);
    executor.execute(task);
    return task;
  }

  private static final class Task<V> extends FutureTask<V> implements PendingResult<V> {
    Task(Callable<V> callable) {
      super(callable);
    }
  }
}
