/*
 * Wraps one adapter request as an executor task that runs it with the controller's timeouts unless
 * the controller is already cancelled, in which case the result is null.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Callable that runs a single adapter request unless mediation was cancelled.
 */
final class AdapterCallable implements Callable<MediationResult> {
  private MediationController controller;
  private AdapterRequest runner;

  AdapterCallable(MediationController controller, AdapterRequest runner) {
    this.controller = controller;
    this.runner = runner;
  }

  private final MediationResult runAdapter() {
    synchronized (controller.lock) {
      if (controller.cancelled) {
        return null;
      }
    }
    // The lock covers only the cancelled check, so a cancellation that arrives after it is not
    // seen here.
    return runner.run(controller.timeoutMs, controller.maxWaitMs);
  }

  @Override
  public final MediationResult call() {
    return runAdapter();
  }
}
