package unnamed;

/**
 * One pass of a bitsliced circuit over a shared state; implementations may ignore the arrays.
 */
interface BlockTransform {
  void transform(byte[] input, byte[] output);
}
