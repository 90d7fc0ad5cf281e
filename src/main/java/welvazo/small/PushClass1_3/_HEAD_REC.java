/*
 * Header fields filled by Read_DATA_MSG; lenHeader gives the offset where that record's payload
 * begins.
 */
package welvazo.small.PushClass1_3;

public class _HEAD_REC {
public short tipo=0;
public String key="";
public int decade=0;
public long oraMsg=0;

boolean bSerale=false;
int lenHeader=0;
}
