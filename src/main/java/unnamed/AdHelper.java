package unnamed;

/**
 * The home screen's interstitial placement.
 */
public final class AdHelper {
	public final Interstitial interstitial = new Interstitial();

	public void showInterstitial() {
		interstitial.show();
	}
}
