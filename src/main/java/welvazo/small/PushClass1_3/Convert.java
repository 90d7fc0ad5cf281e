package welvazo.small.PushClass1_3;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class Convert {


	// CONVERSIONE DA BYTE A INT
	public static int bytetoInt(byte b)
   { int i=b;


	   // Java bytes are signed, so adding 256 to a negative one maps it into 0..255, e.g. -1
	   // becomes 255.
	   if (b<0) i=256+b;
				
	   return i;
		 }

	
	// CONVERSIONE DA BYTE[] A FLOAT
	public static float getFloat(byte[] buf,int ioff)
	{  if (buf.length < ioff+4) return(0);
		int doff,mol,molt;
		int intbits = 0;
		doff = 0;
		// Four bytes assembled least significant first, so bytes 00 00 80 3F give the bits
		// 0x3F800000, which is 1.0f.
		for (int i = 0; i < 4; i++) {
			mol = bytetoInt(buf[i+ioff]);
			molt = mol << doff;
			intbits = intbits + molt;
			doff += 8;
		}
		return Float.intBitsToFloat(intbits);
	}
	
	// CONVERSIONE DA BYTE[] A LONG (BYTE PIU' SIGNIFICATIVO PER PRIMO)
		private static long getBigEndian(byte[] buf,int ioff,int parti) {
			if (buf.length < ioff+parti) return(0);
			int mol,doff;
			long l;
			l=0;
			// ATTENZIONE:  ESTRAGGO 8 BIT  da un byte
				 doff=(parti-1)*8;
				// A buffer too short for the requested width yields 0, not an exception, so a zero
				// value can also mean missing data.
				for (int i = 0; i < parti; i++) {
					mol = bytetoInt(buf[i+ioff]) << doff;
					l = l + (mol & 0xFFFFFFFFL);
					doff-=8;
				}
			return(l);
		}

		// CONVERSIONE DA BYTE[] A INT
		public static int getUInt(byte[] buf,int ioff) {
			return((int) getBigEndian(buf,ioff,2));
		}
	
	// CONVERSIONE DA BYTE[] A INT
	public static int getLEN_MSG(byte[] buf,int ioff) {
		if (buf.length < ioff+2) return(0);
		int doff,mol,molt;
		int intbits = 0;
		doff = 0;
		// Unlike getUInt this reads little endian: bytes 01 02 give 0x0201 = 513.
		for (int i = 0; i < 2; i++) {
			mol = bytetoInt(buf[i+ioff]);
			molt = mol << doff;
			intbits = intbits + molt;
			doff += 8;
		}
		return(intbits);
	}

	// CONVERSIONE DA BYTE A SHORT
	public static short getByte(byte b) {
			return ((short)bytetoInt(b));
		}

	// CONVERSIONE DA BYTE[] A LONG
	public static long getUlong(byte[] buf,int ioff) {
		return(getBigEndian(buf,ioff,4));
	}
	
	// CONVERSIONE DA BYTE[] A DATA/ORA (MILLISECONDI)
	// 4 byte: i 12 bit alti sono i giorni dal 1 gennaio dell'anno base (2000 + bPrec*10),
	// i 20 bit bassi sono dodicesimi di secondo dalla mezzanotte
	public static long getDataOra(byte buf[ ], int ioff,int bPrec)
	{
		long mol;
		int i,doff,intdata = 0;

		doff = 0;
		for (i = 0; i < 4; i++)
		{ mol = bytetoInt(buf[i+ioff]);
			mol <<= doff;
			intdata += mol;
			doff += 8;
		}
		// The top 12 bits hold the day count, so giorni falls in 0..4095.
		int giorni = (intdata >>> 20);
		       
		// The low 20 bits are twelfths of a second; integer division drops the sub-second part,
		// e.g. 120 gives 10 seconds.
		int sec = (intdata - (giorni << 20))/12;

		
     int ore = (sec / 3600);
     int anno = 2000+(bPrec * 10);
     // The base year is chosen by bPrec, so 0 means 2000 and 1 means 2010; the calendar uses the
     // default time zone.
     Calendar cc=new GregorianCalendar(anno,0,1,0,0,0);
      long lcc=cc.getTime().getTime();
      
      lcc += ((long) giorni*3600*24*1000)+(sec*1000);
     
      cc.setTime(new Date(lcc));
      // Forcing the hour back to the value decoded from the seconds keeps the wall-clock hour even
      // across a DST shift.
      cc.set(Calendar.HOUR_OF_DAY, ore);
		return (cc.getTime().getTime());   
	}
	
	
}
