/*
 * Holds the type-3 record: two pairs of unsigned quantity and float, read in field order.
 */
package welvazo.small.PushClass1_3;

public class _BIDASK extends _DATA_MSG {
 public long qmpc=0;
 public float pmpc=0.0f;
 public long qmpv=0;
 public float pmpv=0.0f;
}
