package unnamed;

import java.util.List;

/**
 * Mediates an ad request between ad networks.
 */
public interface Mediator {
  MediationResult mediate(List<NetworkConfig> networkList);

  List<MediationResult> getResults();

  void destroy();
}
