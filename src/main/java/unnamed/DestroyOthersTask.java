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
    // Cancels every runner except the winner's. The winner is matched by reference, so a null
    // winner cancels all of them.
    Iterator<Future<MediationResult>> iter = controller.runners.keySet().iterator();
    while (true) {
      Future<MediationResult> mediationResult;
      do {
        if (!iter.hasNext()) {
          return;
        }
        mediationResult = iter.next();
      } while (mediationResult == winner);
      controller.runners.get(mediationResult).cancel();
    }
  }
}
