/*
 * Plain holder for a start character, a type code and a length, all defaulting to zero.
 */
package welvazo.small.PushClass1_3;

public class _HEADER {
public  char start='\0';
public  short tipo=0;
public  int len=0;
}
