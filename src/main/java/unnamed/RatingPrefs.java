package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The rating prompt's state, kept in the "Mosquito" preferences beside the toggle's tap counter.
 */
public final class RatingPrefs {
	private RatingPrefs() {
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("Mosquito", Context.MODE_PRIVATE);
	}

	/** The toggle taps counted so far under "COUNTER", 0 before the first. */
	public static int getCounter(Context context) {
		return prefs(context).getInt("COUNTER", 0);
	}

	public static boolean hasRated(Context context) {
		return prefs(context).getBoolean("RATED", false);
	}

	public static void setRated(Context context) {
		prefs(context).edit().putBoolean("RATED", true).commit();
	}
}
