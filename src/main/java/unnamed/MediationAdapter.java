package unnamed;

import android.content.Context;

/**
 * An ad network adapter, named by class in NetworkConfig.adapterClasses. Needs a public no-arg
 * constructor.
 */
public interface MediationAdapter {
  /**
   * Called on the main thread. Asks for a bid for request (its adSize is the size to fill) and
   * answers once, now or later, through listener.
   */
  void requestBid(Context context, AdRequestParcel request, MediationListener listener);
}
