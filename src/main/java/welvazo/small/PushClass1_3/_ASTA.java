/*
 * Holds the type-4 record: four four-byte fields, then a two-byte count.
 */
package welvazo.small.PushClass1_3;

public class _ASTA extends _DATA_MSG {
  public float val_aper=0.0f;
  public long ora_aper=0;
  public long qta_aper=0;
  public long num_contr=0;
  public int num_aper=0;
}
