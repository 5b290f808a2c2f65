// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): a native ad that reaches no
// network; loadAd answers onAdLoaded on the main thread, unless the ad was destroyed first.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAd implements Ad {
	private AdListener listener;
	private boolean destroyed;

	public NativeAd(Context context, String placementId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (!destroyed && listener != null)
					listener.onAdLoaded(NativeAd.this);
			}
		});
	}

	public void destroy() {
		destroyed = true;
	}
}
