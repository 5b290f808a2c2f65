/*
 * Tests MediationController, which asks each adapter named in a network list for a bid and returns
 * one result. The cases are: the highest priority wins while the loser is cancelled, per-adapter
 * answers are kept when none succeeds, a silent adapter is bounded by the budget, destroy prevents
 * any run, and adapters receive the size registered for the ad unit. mediate runs on its own
 * thread through idling, which keeps idling the main looper until it returns. The adapters record
 * into static fields that are reset before each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediationControllerTest {
  /**
   * These fields are volatile because adapters write them on the mediation side, while the test
   * thread reads them afterwards.
   */
  static volatile int calls;
  static volatile AdSizeParcel sizeSeen;

  /** Bids its priority at once. */
  public static class Bid3 implements MediationAdapter {
    /**
     * The field is not final so that Bid7's constructor can raise it; the bid carries it as a
     * FixedScore.
     */
    int priority = 3;

    @Override
    public void requestBid(Context context, AdRequestParcel request, MediationListener listener) {
      calls++;
      sizeSeen = request.adSize;
      listener.onBid(new FixedScore(priority));
    }
  }

  public static class Bid7 extends Bid3 {
    public Bid7() {
      priority = 7;
    }
  }

  public static class NoFill implements MediationAdapter {
    @Override
    public void requestBid(Context context, AdRequestParcel request, MediationListener listener) {
      // The code 3 is the first entry the no-success test expects to find in getResults.
      listener.onError(3);
    }
  }

  public static class Silent implements MediationAdapter {
    /**
     * It never calls back, so only the budget or a cancel ends its wait.
     */
    @Override
    public void requestBid(Context context, AdRequestParcel request, MediationListener listener) {}
  }

  @Before
  public void reset() {
    calls = 0;
    sizeSeen = null;
  }

  private static MediationController controller(AdSizeParcel size, long budgetMs) {
    AdRequestParcel request = new AdRequestParcel("req", size, null, null, null, 35, null);
    return new MediationController(RuntimeEnvironment.getApplication(), request, new AdConfig(),
        new MediationConfig(budgetMs), false, false, "unit", 60_000, 60_000, false);
  }

  private static MediationController controller() {
    return controller(new AdSizeParcel(320, 50, null), -1);
  }

  /**
   * Each class name serves both as the network name and as its only adapter. A null entry becomes
   * a class name that does not exist, and that entry's recorded code is 4 in the no-success test.
   */
  private static List<NetworkConfig> networks(Class<?>... adapters) {
    List<NetworkConfig> list = new ArrayList<>();
    for (Class<?> adapter : adapters) {
      String name = adapter == null ? "unnamed.NoSuchAdapter" : adapter.getName();
      list.add(new NetworkConfig(name, Arrays.asList(name), 0));
    }
    return list;
  }

  /** Runs call off the main thread while the main looper runs, then drains the looper. */
  private static <T> T idling(Callable<T> call) throws Exception {
    FutureTask<T> task = new FutureTask<>(call);
    new Thread(task).start();
    // The loop idles, then sleeps 2 ms, until the call finishes, with no time limit of its own. A
    // call that never returns hangs the test.
    while (!task.isDone()) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(2);
    }
    // A last idle runs anything posted as the call finished.
    shadowOf(Looper.getMainLooper()).idle();
    return task.get();
  }

  private static AdapterRequest runner(MediationController c, Class<?> adapter) {
    // The search matches runners by adapter class name and fails the test when none matches.
    for (AdapterRequest r : c.runners.values()) {
      if (r.adapterName.equals(adapter.getName())) {
        return r;
      }
    }
    throw new AssertionError(adapter);
  }

  @Test
  public void highestPriorityWinsAndLoserIsCancelled() throws Exception {
    // Both orders, so neither "first bid wins" nor "last bid wins" passes.
    for (List<NetworkConfig> list
        : Arrays.asList(networks(Bid3.class, Bid7.class), networks(Bid7.class, Bid3.class))) {
      MediationController c = controller();
      MediationResult result = idling(() -> c.mediate(list));
      // 0 marks success. With priorities 3 and 7, Bid7 must win in both list orders.
      assertEquals(0, result.resultCode);
      assertEquals(7, result.bid.getPriority());
      assertEquals(Bid7.class.getName(), result.adapterName);
      assertEquals(AdapterRequest.CANCELLED, runner(c, Bid3.class).state);
      assertEquals(0, runner(c, Bid7.class).state);
    }
  }

  @Test
  public void noSuccessGivesOneAndKeepsEachAnswer() throws Exception {
    MediationController c = controller();
    MediationResult result = idling(() -> c.mediate(networks(NoFill.class, null)));
    // 1 means no adapter succeeded, while getResults still keeps each answer in list order:
    // NoFill's 3, then 4 for the missing class.
    assertEquals(1, result.resultCode);
    List<Integer> codes = new ArrayList<>();
    for (MediationResult r : c.getResults()) {
      codes.add(r.resultCode);
    }
    assertEquals(Arrays.asList(3, 4), codes);
  }

  @Test
  public void silentAdapterDoesNotOutlastTheBudget() throws Exception {
    MediationController c = controller(new AdSizeParcel(320, 50, null), 300);
    long start = System.currentTimeMillis();
    MediationResult result = idling(() -> c.mediate(networks(Silent.class)));
    // With a 300 ms budget, the whole mediation must finish well under 5 s.
    assertTrue(System.currentTimeMillis() - start < 5_000);
    assertEquals(1, result.resultCode);
    // The loser's waiting run is woken by the cancel, long before its own 60 s timeout.
    Future<MediationResult> pending = c.runners.keySet().iterator().next();
    assertEquals(AdapterRequest.CANCELLED,
        idling(() -> pending.get(5, TimeUnit.SECONDS)).resultCode);
  }

  @Test
  public void destroyBeforeMediateRunsNothing() throws Exception {
    MediationController c = controller();
    c.destroy();
    MediationResult result = idling(() -> c.mediate(networks(Bid7.class)));
    // After destroy, mediate answers -1, every runner's future gives null, and calls staying 0
    // shows no adapter was asked.
    assertEquals(-1, result.resultCode);
    for (Future<MediationResult> pending : c.runners.keySet()) {
      assertNull(idling(pending::get));
    }
    assertEquals(0, calls);
  }

  @Test
  public void adaptersGetTheSizeMatchingTheAdUnit() throws Exception {
    AdSizeParcel banner = new AdSizeParcel(728, 90, null);
    AdSizeParcel[] sizes = {new AdSizeParcel(300, 250, null), banner};
    // "unit" is registered at 728x90. The request's own size is 320x50 with two alternatives, and
    // the adapter must receive the 728x90 instance itself, as assertSame checks.
    SizeMatcher.register("unit", 728, 90);
    MediationController c = controller(new AdSizeParcel(320, 50, sizes), -1);
    assertEquals(0, idling(() -> c.mediate(networks(Bid7.class))).resultCode);
    assertSame(banner, sizeSeen);
  }
}
