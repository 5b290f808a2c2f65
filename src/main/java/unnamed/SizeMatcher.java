package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Knows the dimensions of the ad units registered with it.
 */
public final class SizeMatcher {
  private static final Map<String, int[]> dimensions = new ConcurrentHashMap<String, int[]>();

  private SizeMatcher() {}

  /** Records the width and height of adUnitId. */
  public static void register(String adUnitId, int width, int height) {
    dimensions.put(adUnitId, new int[] {width, height});
  }

  /** Fills out with the width and height of adUnitId; false when they are unknown. */
  static boolean matches(String adUnitId, int[] out) {
    int[] size = adUnitId == null ? null : dimensions.get(adUnitId);
    if (size == null) {
      return false;
    }
    out[0] = size[0];
    out[1] = size[1];
    return true;
  }
}
