package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.widget.RelativeLayout;

import com.app.anti.mosquito.sound.repellent.prank.R;

/**
 * The app's settings: where the more-apps lists come from, the ad ids, and the ad set-up.
 */
public final class AppConfig {
	/** The home screen's more-apps list; a run or test points it at its own server. */
	public static String url = "http://localhost:8080/apps.json";
	/** The exit screen's more-apps list. */
	public static String appListUrl = url;
	public static String marketUrl = "market://details?id=com.app.anti.mosquito.sound.repellent.prank";

	/** Default-preferences key of the banner setting; banners show unless it is false. */
	public static final String bannerEnabledKey = "banner_enabled";

	// Placeholder ids: the ad stand-ins take any.
	public static String adsKey = "ads-app-key";
	public static String bannerAdUnitId = "banner-ad-unit";
	public static String bannerPlacementId = "banner-placement";
	public static String nativeAdId = "native-ad";
	public static String exitNativeAdId = "exit-native-ad";
	public static String nativeAdPlacementId = "native-ad-placement";

	/** MosquitoActivity's interstitial, shown on its back. */
	public static final Interstitial interstitial = new Interstitial();
	/** The home screen's interstitial, shown on its Start. */
	public static final AdHelper adHelper = new AdHelper();

	private AppConfig() {
	}

	/** Sets up the ad SDK with the app's key and loads both interstitials. */
	public static void initAds(Activity activity, String key) {
		InterstitialAd.initialize(activity, key);
		interstitial.ad.loadAd();
		adHelper.interstitial.ad.loadAd();
	}

	public static boolean isBannerEnabled(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(bannerEnabledKey, true);
	}

	/** Puts a banner with this id into the screen's admob container, when banners are enabled. */
	public static void loadBanner(Activity activity, String adUnitId) {
		if (!isBannerEnabled(activity))
			return;
		BannerView banner = new BannerView(activity);
		banner.setAdSize(BannerSize.DEFAULT);
		banner.setAdUnitId(adUnitId);
		((RelativeLayout) activity.findViewById(R.id.admob)).addView(banner);
		banner.loadAd(new BannerRequest.Builder().build());
	}

	public static boolean isConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnectedOrConnecting();
	}
}
