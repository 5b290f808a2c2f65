package unnamed;

/**
 * Wall-clock timing of mediation.
 */
final class AdTiming {
  /** Milliseconds since the epoch. */
  interface Clock {
    long now();
  }

  private static final Clock CLOCK = System::currentTimeMillis;
  /** When mediation last started, 0 before. */
  static volatile long mediationStartMs;

  private AdTiming() {}

  static Clock getClock() {
    return CLOCK;
  }

  static void recordMediationStart() {
    mediationStartMs = CLOCK.now();
  }
}
