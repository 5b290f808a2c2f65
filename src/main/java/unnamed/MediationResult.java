package unnamed;

import androidx.annotation.Keep;

/**
 * The result of mediating between a set of mediation adapters.
 */
@Keep
public final class MediationResult {
  public final NetworkConfig network;
  public final AdFormat format;
  public final String adapterName;
  public final AdapterSlot slot;
  /**
   * The controller uses 0 for success, -1 when cancelled and 1 when no adapter succeeded.
   */
  public final int resultCode;
  /** The adapter's bid, if any. */
  public final Bid bid;
  public final long durationMs;

  /** Creates a result that carries only a result code. */
  public MediationResult(int resultCode) {
    // Every other field is null and durationMs is 0, so readers must null-check network, slot and
    // bid.
    this(null, null, null, null, resultCode, null, 0);
  }

  public MediationResult(NetworkConfig network, AdFormat format, String adapterName, AdapterSlot slot,
      int resultCode, Bid bid, long durationMs) {
    this.network = network;
    this.format = format;
    this.adapterName = adapterName;
    this.slot = slot;
    this.resultCode = resultCode;
    this.bid = bid;
    this.durationMs = durationMs;
  }
}
