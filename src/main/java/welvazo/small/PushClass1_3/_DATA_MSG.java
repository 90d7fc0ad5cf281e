/*
 * Common base whose head is replaced by the shared header record when Read_DATA_MSG builds a
 * message.
 */
package welvazo.small.PushClass1_3;

public abstract class _DATA_MSG {
 
  public  _HEAD_REC head=new _HEAD_REC();
  

}
