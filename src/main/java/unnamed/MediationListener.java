package unnamed;

/**
 * Listener for mediation results.
 */
public interface MediationListener {
  /**
   * Receives only an integer failure code, with no result object.
   */
  void onError(int code);

  void onBid(Bid bid);
}
