// Stand-in for the ad network SDK's interstitial ad: it reaches no network and shows nothing.
// An ad is ready once loaded (after the SDK was initialized) and not after it was shown.
package unnamed;

import android.content.Context;

public class InterstitialAd {
	private static String appKey;
	private boolean loaded;

	public static void initialize(Context context, String key) {
		appKey = key;
	}

	public void loadAd() {
		loaded = appKey != null;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
	}
}
