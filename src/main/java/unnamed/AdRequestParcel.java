/*
 * Holds the fields of one ad request in final fields; AdapterRequest builds one per adapter with
 * the size chosen for that mediation and passes it to requestBid.
 */
package unnamed;

import android.location.Location;
import android.os.Bundle;

/**
 * An ad request.
 */
public final class AdRequestParcel {
  public final String requestId;
  public final AdSizeParcel adSize;
  public final Bundle targeting;
  public final Bundle extras;
  public final Location location;
  public final int sdkVersion;
  public final String hashId;

  /**
   * Stores each reference as passed, with no null check, so later changes to the caller's Bundles
   * show through.
   */
  public AdRequestParcel(String requestId, AdSizeParcel adSize, Bundle targeting, Bundle extras,
      Location location, int sdkVersion, String hashId) {
    this.requestId = requestId;
    this.adSize = adSize;
    this.targeting = targeting;
    this.extras = extras;
    this.location = location;
    this.sdkVersion = sdkVersion;
    this.hashId = hashId;
  }
}
