/*
 * Cancels every adapter request in the controller's runner map except the one behind the winning
 * future, run from the main handler once the controller has chosen a result.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.Future;

/**
 * Task that destroys adapters not in use anymore.
 */
final class DestroyOthersTask implements Runnable {
  private MediationController controller;
  private Future<MediationResult> winner;

  DestroyOthersTask(MediationController controller, Future<MediationResult> winner) {
    this.controller = controller;
    this.winner = winner;
  }

  @Override
  public final void run() {
    Iterator<Future<MediationResult>> iter = controller.runners.keySet().iterator();
    while (true) {
      Future<MediationResult> future;
      do {
        if (!iter.hasNext()) {
          return;
        }
        future = iter.next();
      } while (future == winner);
      controller.runners.get(future).cancel();
    }
  }
}
