package unnamed;

/**
 * Mediation settings.
 */
public final class MediationConfig {
  /** The time budget shared by all adapters; -1 means 10000 ms. */
  public final long defaultTimeoutMs;

  public MediationConfig(long defaultTimeoutMs) {
    this.defaultTimeoutMs = defaultTimeoutMs;
  }
}
