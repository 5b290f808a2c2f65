package unnamed;

/**
 * A bid whose priority is a local score, so reading it never fails.
 */
abstract class Scored implements Bid {
  @Override
  public abstract int getPriority();
}
