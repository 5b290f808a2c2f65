package unnamed;

/**
 * An ad format, as carried by MediationResult.
 */
public final class AdFormat {
}
