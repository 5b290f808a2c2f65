package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

/**
 * One adapter class of one network, started once on the main thread and awaited.
 */
final class AdapterRequest {
  /** state before the adapter is started. */
  static final int NOT_STARTED = -2;
  /** state while the started adapter has not answered. Any other state is a final result code. */
  static final int WAITING = -1;
  /** Final codes set here; the others are 0 (bid), 2 and 4 (AdapterStartTask), adapter errors. */
  static final int TIMED_OUT = 5;
  static final int CANCELLED = 6;

  final Object lock = new Object();
  /** Guarded by lock, like adapter, bid and startedMs. */
  int state = NOT_STARTED;
  MediationAdapter adapter;
  private Bid bid;
  private long startedMs;
  final String adapterName;
  private final Context context;
  private final NetworkConfig network;
  private final AdRequestParcel adRequest;
  private final boolean trackImpressions;

  // adConfig, mediationConfig, verbose and optimizeOrder are the controller's; not needed here.
  AdapterRequest(Context context, String adapterName, AdConfig adConfig,
      MediationConfig mediationConfig, NetworkConfig network, String requestId,
      AdSizeParcel adSize, Bundle targeting, boolean verbose, boolean trackImpressions,
      Bundle extras, Location location, int sdkVersion, String hashId, boolean optimizeOrder) {
    this.context = context;
    this.adapterName = adapterName;
    this.network = network;
    this.trackImpressions = trackImpressions;
    // What the adapter gets: the request, with the size chosen for this mediation.
    adRequest = new AdRequestParcel(requestId, adSize, targeting, extras, location, sdkVersion,
        hashId);
  }

  /**
   * Starts the adapter on the main thread and waits for its answer: at most timeoutMs after it
   * started, and at most maxWaitMs in all (the main thread may be slow to start it).
   */
  MediationResult run(long timeoutMs, long maxWaitMs) {
    long startMs = AdTiming.getClock().now();
    AdapterSlot slot = new AdapterSlot();
    MainHandler.handler.post(new AdapterStartTask(this, slot));
    synchronized (lock) {
      while (state == NOT_STARTED || state == WAITING) {
        long deadline = startMs + maxWaitMs;
        if (state == WAITING) {
          deadline = Math.min(deadline, startedMs + timeoutMs);
        }
        long left = deadline - AdTiming.getClock().now();
        if (left <= 0) {
          state = TIMED_OUT;
          break;
        }
        try {
          lock.wait(left);
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
          state = CANCELLED;
        }
      }
      return new MediationResult(network, null, adapterName, slot, state, bid,
          AdTiming.getClock().now() - startMs);
    }
  }

  /**
   * Marks the request cancelled, whatever it reached: it will not start, a waiting run returns at
   * once, and a late answer is ignored.
   */
  void cancel() {
    synchronized (lock) {
      state = CANCELLED;
      adapter = null;
      lock.notifyAll();
    }
  }

  /** The adapter named by adapterName, or null when it cannot be made. */
  MediationAdapter createAdapter() {
    try {
      return (MediationAdapter) Class.forName(adapterName).getDeclaredConstructor().newInstance();
    } catch (Exception | LinkageError e) {
      MediationLog.w("Could not create adapter " + adapterName, e);
      return null;
    }
  }

  void setResultCode(int code) {
    setResult(code, null);
  }

  /** Records the first answer and wakes run; ignored once the request has a final state. */
  void setResult(int code, Bid bid) {
    synchronized (lock) {
      if (state != NOT_STARTED && state != WAITING) {
        return;
      }
      state = code;
      this.bid = bid;
      lock.notifyAll();
    }
  }

  /** Whether the caller tracks impressions itself, i.e. the impression comes later. */
  boolean isDelayedImpression() {
    return trackImpressions;
  }

  boolean hasFlag(int flag) {
    return (network.flags & flag) != 0;
  }

  /** Asks the created adapter for a bid, to be answered through slot. */
  static void runWithSlot(AdapterRequest request, AdapterSlot slot) {
    synchronized (request.lock) {
      request.state = WAITING;
      request.startedMs = AdTiming.getClock().now();
      request.adapter.requestBid(request.context, request.adRequest, slot);
    }
  }
}
