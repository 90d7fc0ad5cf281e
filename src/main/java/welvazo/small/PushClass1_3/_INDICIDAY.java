/*
 * Adds tendenza, one unsigned byte read between the time and the percentage.
 */
package welvazo.small.PushClass1_3;

public class _INDICIDAY extends _INDICIFIX {
  public short tendenza=0;
}
