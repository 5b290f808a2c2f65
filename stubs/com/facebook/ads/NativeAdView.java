// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): renders a native ad as a
// plain grey view of the type's height.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class NativeAdView {
	public enum Type {
		HEIGHT_120(120), HEIGHT_300(300);

		/** Height in dp. */
		final int height;

		Type(int height) {
			this.height = height;
		}
	}

	public static View render(Context context, NativeAd ad, Type type) {
		View view = new View(context);
		float density = context.getResources().getDisplayMetrics().density;
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(type.height * density)));
		view.setBackgroundColor(Color.LTGRAY);
		return view;
	}
}
