/*
 * Builds an error from a buffer: byte 0 is an unsigned code and the rest is text in the default
 * charset; a null or empty buffer keeps the defaults 0 and "".
 */
package welvazo.small.PushClass1_3;

public class _ERROR_MSG {
	
public    _ERROR_MSG(byte []buf) {
  if (buf==null || buf.length < 1) return;
  
  nTipeError=Convert.getByte(buf[0]);
  if (buf.length > 1) sMessageError=new String(buf,1,buf.length-1);
}

public short nTipeError=0;
public String sMessageError="";
}
