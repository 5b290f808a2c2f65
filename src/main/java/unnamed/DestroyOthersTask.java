package unnamed;

import java.util.Iterator;

/**
 * Task that destroys adapters not in use anymore.
 */
final class DestroyOthersTask implements Runnable {
  private MediationController controller;
  private PendingResult winner;

  DestroyOthersTask(MediationController controller, PendingResult winner) {
    this.controller = controller;
    this.winner = winner;
  }

  @Override
  public final void run() {
    // Cancels every runner except the winner's. The winner is matched by reference, so a null
    // winner cancels all of them.
    Iterator iter = controller.runners.keySet().iterator();
    while (true) {
      PendingResult<MediationResult> mediationResult;
      do {
        if (!iter.hasNext()) {
          return;
        }
        mediationResult = (PendingResult) iter.next();
      } while (mediationResult == winner);
      controller.runners.get(mediationResult).cancel();
    }
  }
}
