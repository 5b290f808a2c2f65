// Stand-in for the ad network SDK's banner size: only the height that BannerView takes.
package unnamed;

public final class BannerSize {
	public static final BannerSize DEFAULT = new BannerSize(50);

	/** Height in dp. */
	public final int height;

	private BannerSize(int height) {
		this.height = height;
	}
}
