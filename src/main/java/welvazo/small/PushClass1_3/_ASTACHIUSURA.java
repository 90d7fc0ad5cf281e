/*
 * Holds the type-9 record: an 8-byte payload made of a float followed by a time.
 */
package welvazo.small.PushClass1_3;

public class _ASTACHIUSURA extends _DATA_MSG {
 public float val_chiu=0.0f;
 public long ora_chiu=0;
}
