package unnamed;

/**
 * Ad configuration handed through to the adapter requests; nothing here reads it yet.
 */
public final class AdConfig {
}
