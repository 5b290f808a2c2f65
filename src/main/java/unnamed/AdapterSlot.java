package unnamed;

/**
 * Where an adapter's answer arrives; it passes the answer on to the request that started it.
 */
final class AdapterSlot implements MediationListener {
  final Object lock = new Object();
  /** Set under lock when the adapter is started. */
  AdapterRequest request;

  @Override
  public void onError(int code) {
    deliver(code, null);
  }

  @Override
  public void onBid(Bid bid) {
    deliver(0, bid);
  }

  private void deliver(int code, Bid bid) {
    AdapterRequest target;
    synchronized (lock) {
      target = request;
    }
    // Outside lock: starting an adapter takes the request's lock before this one.
    if (target != null) {
      target.setResult(code, bid);
    }
  }
}
