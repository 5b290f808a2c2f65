package unnamed;

/**
 * Task that initializes an adapter.
 */
final class AdapterStartTask implements Runnable {
  private AdapterRequest request;
  private AdapterSlot slot;

  AdapterStartTask(AdapterRequest request, AdapterSlot slot) {
    this.request = request;
    this.slot = slot;
  }

  @Override
  public final void run() {
    // Everything below holds the request's lock, so the state check and adapter creation cannot
    // interleave with other holders of that lock.
    synchronized (request.lock) {
      // Only a request in state -2 is started; any other state returns without creating an
      // adapter.
      if (request.state != -2) {
        return;
      }
      request.adapter = request.createAdapter();
      AdapterRequest sendAdapter = this.request;
      // A null adapter yields result code 4. A delayed-impression request without flag 1 yields
      // code 2 and never reaches the slot.
      if (this.request.adapter == null) {
        this.request.setResultCode(4);
      } else if (this.request.isDelayedImpression() && !this.request.hasFlag(1)) {
        String str = this.request.adapterName;
        Log2.e(new StringBuilder(String.valueOf(str).length() + 56)
            .append("Ignoring adapter ")
            .append(str)
            .append(" as delayed impression is not supported")
            .toString());
        this.request.setResultCode(2);
      } else {
        final AdapterSlot slot = this.slot;
        final AdapterRequest request = sendAdapter;
        synchronized (slot.lock) {
          slot.request = request;
        }
        AdapterRequest.runWithSlot(request, slot);
      }
    }
  }
}
