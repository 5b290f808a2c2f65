/*
 * One shared Handler whose posted tasks run on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread's handler.
 */
final class MainHandler {
  static final Handler handler = new Handler(Looper.getMainLooper());

  private MainHandler() {}
}
