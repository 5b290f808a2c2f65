package unnamed;

import android.os.RemoteException;

/**
 * An adapter's bid. Its priority may come from another process, hence RemoteException.
 */
public interface Bid {
  int getPriority() throws RemoteException;
}
