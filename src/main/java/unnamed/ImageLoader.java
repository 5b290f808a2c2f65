package unnamed;

import android.content.Context;

import com.squareup.picasso.Picasso;

/**
 * Loads the app icons: hands on to Picasso ({@code ImageLoader.with(context).load(url).into(view)}).
 */
public final class ImageLoader {
	private ImageLoader() {
	}

	public static Picasso with(Context context) {
		return Picasso.with(context);
	}
}
