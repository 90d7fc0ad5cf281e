/*
 * Holds the type-1 record: eight four-byte fields, with floats read little-endian and counts read
 * as unsigned big-endian.
 */
package welvazo.small.PushClass1_3;

public class _PRICE extends _DATA_MSG {
public  float val_ult=0.0f;
public  long ora_ult=0;
public  long qta_ult=0;
public  float val_prgs=0.0f;
public  long qta_prgs=0;
public float min=0.0f;
public float max=0.0f;
public  long num_contr=0;
}
