package unnamed;

/**
 * One interstitial placement: the network's ad, shown only once it has loaded.
 */
public final class Interstitial {
	public final InterstitialAd ad = new InterstitialAd();

	public boolean isReady() {
		return ad.isLoaded();
	}

	public void show() {
		ad.show();
	}
}
