// Stand-in for the ad network SDK's banner request: carries nothing.
package unnamed;

public final class BannerRequest {
	public static final class Builder {
		public BannerRequest build() {
			return new BannerRequest();
		}
	}
}
