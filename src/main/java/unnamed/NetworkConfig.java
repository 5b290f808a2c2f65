package unnamed;

import java.util.List;

/**
 * An ad network: its name, its adapter classes and its flags (1: supports delayed impressions).
 */
public final class NetworkConfig {
  public final String name;
  public final List<String> adapterClasses;
  public final int flags;

  public NetworkConfig(String name, List<String> adapterClasses, int flags) {
    this.name = name;
    this.adapterClasses = adapterClasses;
    this.flags = flags;
  }
}
