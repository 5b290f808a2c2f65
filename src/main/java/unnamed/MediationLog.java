package unnamed;

import android.util.Log;

/**
 * Logging under one tag.
 */
final class MediationLog {
  private static final String TAG = "Mediation";

  private MediationLog() {}

  /** Info. */
  static void i(String msg) {
    Log.i(TAG, msg);
  }

  /** Warning with its cause. */
  static void w(String msg, Throwable t) {
    Log.w(TAG, msg, t);
  }

  /** Debug. */
  static void d(String msg) {
    Log.d(TAG, msg);
  }

  /** Error. */
  static void e(String msg) {
    Log.e(TAG, msg);
  }
}
