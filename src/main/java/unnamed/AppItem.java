package unnamed;

/**
 * One entry of the more-apps list, as the screens read it from the fetched JSON and store it.
 */
public class AppItem {
	public String name;
	public String link;
	public String accountLink;
	public String icon;
}
