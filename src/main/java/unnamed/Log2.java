package unnamed;

import android.util.Log;

/**
 * Logging under one tag.
 */
final class Log2 {
  private static final String TAG = "Mediation";

  private Log2() {}

  /** Info. */
  static void b(String msg) {
    Log.i(TAG, msg);
  }

  /** Warning with its cause. */
  static void c(String msg, Throwable t) {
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
