/*
 * A score whose priority is the constant given at construction.
 */
package unnamed;

/**
 * A fixed priority.
 */
final class FixedScore extends Scored {
  private int priority;

  FixedScore(int priority) {
    this.priority = priority;
  }

  @Override
  public final int getPriority() {
    return priority;
  }
}
