package unnamed;

/**
 * An ad size, with the alternative sizes the request accepts (or null).
 */
public final class AdSizeParcel {
  public final int width;
  public final int height;
  public final AdSizeParcel[] sizes;

  public AdSizeParcel(int width, int height, AdSizeParcel[] sizes) {
    this.width = width;
    this.height = height;
    this.sizes = sizes;
  }
}
