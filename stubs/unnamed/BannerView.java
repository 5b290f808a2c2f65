// Stand-in for the ad network SDK's banner: reaches no network; a loaded banner is a plain grey
// view of its size's height.
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class BannerView extends View {
	private BannerSize size = BannerSize.DEFAULT;
	private String adUnitId;
	private int heightPx;

	public BannerView(Context context) {
		super(context);
	}

	public void setAdSize(BannerSize size) {
		this.size = size;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(BannerRequest request) {
		heightPx = Math.round(size.height * getResources().getDisplayMetrics().density);
		setBackgroundColor(Color.LTGRAY);
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), heightPx);
	}
}
