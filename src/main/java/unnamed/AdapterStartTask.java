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
      // Only a request in state NOT_STARTED is started; any other state returns without creating
      // an adapter.
      if (request.state != AdapterRequest.NOT_STARTED) {
        return;
      }
      request.adapter = request.createAdapter();
      // A null adapter yields result code 4. A delayed-impression request without flag 1 yields
      // code 2 and never reaches the slot.
      if (this.request.adapter == null) {
        this.request.setResultCode(4);
      } else if (this.request.isDelayedImpression() && !this.request.hasFlag(1)) {
        MediationLog.e("Ignoring adapter " + this.request.adapterName
            + " as delayed impression is not supported");
        this.request.setResultCode(2);
      } else {
        synchronized (slot.lock) {
          slot.request = request;
        }
        AdapterRequest.runWithSlot(request, slot);
      }
    }
  }
}
