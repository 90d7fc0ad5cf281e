/*
 * Index fields filled in payload order by Read_DATA_MSG through the _INDICIDAY subclass.
 */
package welvazo.small.PushClass1_3;

public class _INDICIFIX extends _DATA_MSG {
 public float val_ult=0.0f;
 public long ora_ult=0;
 
 public float percent=0.0f;
 public float max=0.0f;
 public float min=0.0f;
}
