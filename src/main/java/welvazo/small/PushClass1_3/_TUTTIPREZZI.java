/*
 * Holds the type-10 record: a float, an unsigned four-byte count and one byte.
 */
package welvazo.small.PushClass1_3;

public class _TUTTIPREZZI extends _DATA_MSG {
	
 public float val_contr=0.0f;
 public long qta_contr=0;
 public  short cross_order=0;

}
