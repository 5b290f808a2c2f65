/*
 * Runs mediation over a list of network configurations. mediate builds one adapter request per
 * adapter class, submits each to a cached thread pool and records its future in runners. It then
 * reads the futures either in parallel, waiting on all within one time budget and keeping the
 * highest-priority successful bid, or sequentially, taking the first success. A task posted to the
 * main handler then cancels the other requests. destroy sets cancelled, which makes adapter tasks
 * that have not started and any later collection return early, and cancels every runner.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Runs a configured series of mediation adapters and returns the mediation result.
 */
@Keep
public final class MediationController implements Mediator {
  private final Context context;
  private final AdConfig adConfig;
  private final MediationConfig mediationConfig;
  private final boolean verbose;
  private final boolean trackImpressions;
  private final String adUnitId;
  /**
   * Passed with maxWaitMs to each AdapterRequest.run by AdapterCallable.
   */
  final long timeoutMs;
  final long maxWaitMs;
  /**
   * Guards cancelled and runners, which destroy touches from another thread.
   */
  final Object lock = new Object();
  // All information needed about the request. Contains the desired ad size.
  private final AdRequestParcel request;
  private final int mediationMode;
  private final boolean optimizeOrder;
  /**
   * Once true, AdapterCallable returns null without running, and both collection methods return a
   * result with code -1.
   */
  boolean cancelled = false;
  // Maps the pending results (futures of MediationResults) to the AdapterRequests producing them.
  final Map<Future<MediationResult>, AdapterRequest> runners = new HashMap<>();
  /**
   * Every result read from a future, null ones included, in the order read; getResults hands out
   * this list itself.
   */
  private List<MediationResult> results = new ArrayList<>();

  public MediationController(Context context, AdRequestParcel request, AdConfig adConfig,
      MediationConfig mediationConfig, boolean verbose, boolean trackImpressions, String adUnitId,
      long timeoutMs, long maxWaitMs, boolean optimizeOrder) {
    this.context = context;
    this.request = request;
    this.adConfig = adConfig;
    this.mediationConfig = mediationConfig;
    this.verbose = verbose;
    this.trackImpressions = trackImpressions;
    this.adUnitId = adUnitId;
    this.timeoutMs = timeoutMs;
    this.maxWaitMs = maxWaitMs;
    // Fixed at 2, so mediate takes the parallel branch.
    mediationMode = 2;
    this.optimizeOrder = optimizeOrder;
  }

  /**
   * Passing null cancels every adapter request.
   */
  private final void destroyOthers(Future<MediationResult> pendingResult) {
    MainHandler.handler.post(new DestroyOthersTask(this, pendingResult));
  }

  // Takes the first successful result in order.
  private final MediationResult runSequential(List<Future<MediationResult>> results) {
    synchronized (lock) {
      if (cancelled) {
        return new MediationResult(-1);
      }
    }
    for (Future<MediationResult> pr : results) {
      try {
        // Waits with no timeout, so one slow adapter holds up the whole loop.
        MediationResult result = pr.get();
        this.results.add(result);
        // Code 0 counts as success; a null result from a cancelled task falls through to the next
        // future.
        if (result != null && result.resultCode == 0) {
          destroyOthers(pr);
          return result;
        }
      } catch (InterruptedException | ExecutionException e) {
        MediationLog.w("Exception while processing an adapter; continuing with other adapters", e);
      }
    }
    // No success at all: every request is cancelled and code 1 is returned.
    destroyOthers(null);
    return new MediationResult(1);
  }

  // Waits for all results within a shared time budget and picks the highest-priority bid.
  private final MediationResult runParallel(List<Future<MediationResult>> results) {
    long timeoutRemaining;
    synchronized (lock) {
      if (cancelled) {
        return new MediationResult(-1);
      }
    }
    MediationResult toDeliver = null;
    int bestPriority = -1;
    Future<MediationResult> bestResult = null;
    // The budget is shared by all futures, not per adapter; -1 means unset and falls back to 10000
    // ms.
    if (mediationConfig.defaultTimeoutMs != -1) {
      timeoutRemaining = mediationConfig.defaultTimeoutMs;
    } else {
      timeoutRemaining = 10000;
    }
    for (Future<MediationResult> pr : results) {
      long startWaitMs = AdTiming.getClock().now();
      try {
        MediationResult result;
        // With the budget used up, a finished future is still read; an unfinished one would make
        // get with 0 ms throw TimeoutException, which is logged and skipped.
        if (timeoutRemaining == 0 && pr.isDone()) {
          result = pr.get();
        } else {
          result = pr.get(timeoutRemaining, TimeUnit.MILLISECONDS);
        }
        this.results.add(result);
        if (result != null && result.resultCode == 0) {
          Bid bid = result.bid;
          // Strictly greater, so on a tie the earlier future wins; with priorities 3, 5, 5 the
          // second is kept. Starting at -1 means a bid of -1 or lower is never chosen.
          if (bid != null && bid.getPriority() > bestPriority) {
            toDeliver = result;
            bestPriority = bid.getPriority();
            bestResult = pr;
          }
        }
      } catch (InterruptedException | ExecutionException | RemoteException | TimeoutException e) {
        MediationLog.w("Exception while processing an adapter; continuing with other adapters", e);
      } finally {
        // Runs even on an exception; budget 10000 with a 4000 ms wait leaves 6000, and max clamps
        // it at 0.
        long waitTime = AdTiming.getClock().now() - startWaitMs;
        timeoutRemaining = Math.max(timeoutRemaining - waitTime, 0);
      }
    }
    // Null when no bid was chosen, which cancels every request.
    destroyOthers(bestResult);
    if (toDeliver == null) {
      toDeliver = new MediationResult(1);
    }
    return toDeliver;
  }

  @Override
  public final MediationResult mediate(List<NetworkConfig> networkList) {
    MediationLog.i("Starting mediation.");
    ExecutorService exec = Executors.newCachedThreadPool();
    List<Future<MediationResult>> submittedRequests = new ArrayList<>();
    AdSizeParcel adSize = request.adSize;
    // SizeMatcher fills this with the ad unit's width and height; a listed size equal to both
    // replaces the requested size.
    int[] adUnitDimensions = new int[2];
    AdSizeParcel actualAdSize = adSize;  // Default to the requested size.
    if (adSize.sizes != null) {
      AdTiming.recordMediationStart();
      if (SizeMatcher.matches(adUnitId, adUnitDimensions)) {
        int w = adUnitDimensions[0];
        int h = adUnitDimensions[1];
        for (AdSizeParcel size : adSize.sizes) {
          if (w == size.width && h == size.height) {
            actualAdSize = size;
            break;
          }
        }
      }
    }
    for (NetworkConfig network : networkList) {
      MediationLog.d("Trying mediation network: " + network.name);
      for (final String adapterName : network.adapterClasses) {
        final AdapterRequest adapterRequest = new AdapterRequest(context, adapterName, adConfig,
            mediationConfig, network, request.requestId, actualAdSize, request.targeting, verbose,
            trackImpressions, request.extras, request.location, request.sdkVersion, request.hashId,
            optimizeOrder);
        // Each adapter class becomes its own task, so adapters run concurrently.
        Future<MediationResult> pendingResult = exec.submit(new AdapterCallable(this, adapterRequest));
        synchronized (lock) {
          // Under lock because destroy iterates runners from another thread.
          runners.put(pendingResult, adapterRequest);
        }
        submittedRequests.add(pendingResult);
      }
    }
    // No more tasks come; the pool's threads end once the submitted adapters are done.
    exec.shutdown();
    switch (mediationMode) {
      // Parallel, then pick the highest priority bid.
      case 2:
        return runParallel(submittedRequests);
      // Sequential, first success wins.
      default:
        return runSequential(submittedRequests);
    }
  }

  @Override
  public final List<MediationResult> getResults() {
    // The live list, which the collection methods keep appending to.
    return results;
  }

  @Override
  public final void destroy() {
    synchronized (lock) {
      // Set before cancelling the runners, so a task that checks afterwards does not start its
      // adapter.
      cancelled = true;
      for (AdapterRequest runner : runners.values()) {
        runner.cancel();
      }
    }
  }
}
