/*
 * Decodes one binary record into a typed message. getMsg first parses the header at the start of
 * the buffer into recHead. It then uses the type byte to copy a fixed-size payload from just after
 * the header and passes it to the matching parse method. Each parser reads its fields in order
 * through Convert and sets the result's head to that same recHead, whose decade also selects the
 * base year for time fields. Any failure yields null.
 */
package welvazo.small.PushClass1_3;

public class Read_DATA_MSG {
	/**
	 * Stored as given by the constructor, not copied.
	 */
	byte[] msg;
	/**
	 * Rebuilt by parseHeader on each getMsg call; the parsers read its decade and share the
	 * object, so they may only run after a successful header parse.
	 */
	private _HEAD_REC recHead;
	
	public Read_DATA_MSG(byte[] buf) {
		msg=buf;
	}
	
	/**
	 * Returns null when the header is invalid, when the type is not 1, 2, 3, 4, 8, 9 or 10, or
	 * when the buffer is shorter than the header plus that type's payload size. Example: a header
	 * length of 10 with type 3 needs at least 26 bytes.
	 */
	public _DATA_MSG getMsg() {
		
		if (parseHeader(msg)==false) return(null);
		
		_DATA_MSG dm=null;
		byte []bb=null;
		
		switch (recHead.tipo) {
		case 1:
			 // Each payload size equals the bytes its parser reads; here that is eight four-byte
			 // fields.
			 bb=new byte[32];
			 if (msg.length < recHead.lenHeader+bb.length) return(null);
			 System.arraycopy(msg,recHead.lenHeader,bb,0,bb.length);
			 dm=parsePrice(bb);
		break;
		case 2:
			 bb=new byte[100];
			 if (msg.length < recHead.lenHeader+bb.length) return(null);
			 System.arraycopy(msg,recHead.lenHeader,bb,0,bb.length);
			 dm=parseBook(bb);
		break;
		case 3:
			 bb=new byte[16];
			 if (msg.length < recHead.lenHeader+bb.length) return(null);
			 System.arraycopy(msg,recHead.lenHeader,bb,0,bb.length);
			 dm=parseBidAsk(bb);
		break;
		case 4:
			 bb=new byte[18];
			 if (msg.length < recHead.lenHeader+bb.length) return(null);
			 System.arraycopy(msg,recHead.lenHeader,bb,0,bb.length);
			 dm=parseAsta(bb);
		break;
		case 8:
			 bb=new byte[21];
			 if (msg.length < recHead.lenHeader+bb.length) return(null);
			 System.arraycopy(msg,recHead.lenHeader,bb,0,bb.length);
			 dm=parseIndiciDay(bb);
		break;
		case 9:
			 bb=new byte[8];
			 if (msg.length < recHead.lenHeader+bb.length) return(null);
			 System.arraycopy(msg,recHead.lenHeader,bb,0,bb.length);
			 dm=parseAstaChiusura(bb);
		break;
		case 10:
			bb=new byte[9];
			if (msg.length < recHead.lenHeader+bb.length) return(null);
			System.arraycopy(msg,recHead.lenHeader,bb,0,bb.length);
			 dm=parseTuttiPrezzi(bb);
		break;	
		default:
			return(null);
		}
	
		return(dm);
	}
	
	/**
	 * Layout: byte 0 is the type, bytes 1-4 the message time, byte 5 the flags, and the key starts
	 * at byte 6.
	 */
	private boolean parseHeader(byte []buf)
	{
		if (buf.length < 7) return(false);
		recHead=new _HEAD_REC();
		recHead.tipo=Convert.getByte(buf[0]);
		// OFF 5
		int bb=Convert.bytetoInt(buf[5]);
		
		// The top bit of the flag byte gives decade 0 or 1, which Convert.getDataOra turns into
		// base year 2000 or 2010.
		int bDecade=bb & 0x80;
		if (bDecade==0) recHead.decade=0;
		else recHead.decade=1;
		
		// The low four bits hold the key length minus one, so the key is 1 to 16 bytes. Example:
		// flags 0x83 give decade 1, a 4-byte key at bytes 6-9 and a payload starting at byte 10.
		int nLenCode= (bb & 15);
		if (buf.length < 7+nLenCode) return(false);
		recHead.key=new String(buf,6,nLenCode+1);
		recHead.oraMsg=Convert.getDataOra(buf,1,recHead.decade);
		recHead.lenHeader=7+nLenCode;
		
		return(true);
	}
	
private _PRICE parsePrice(byte []buf) {
        int off=0;
		if (buf.length < 32) return(null);
        _PRICE prc=new _PRICE();
        prc.head=recHead;
        
        prc.val_ult=Convert.getFloat(buf,off);
        off+=4;
        
	    prc.ora_ult=Convert.getDataOra(buf,off,recHead.decade);
	    off+=4;
        
	    prc.qta_ult=Convert.getUlong(buf,off);
        off+=4;
  
	    prc.val_prgs=Convert.getFloat(buf,off);
	    off+=4;
	    
	    prc.qta_prgs=Convert.getUlong(buf,off);
	    off+=4;
	    
	    prc.min=Convert.getFloat(buf,off);
	    off+=4;
	    
	    prc.max=Convert.getFloat(buf,off);
	    off+=4;
	    
	    prc.num_contr=Convert.getUlong(buf,off);
	    
	    return(prc);
}

private _BOOK parseBook(byte []buf) {
	int off=0;
	if (buf.length < 100) return(null);
    _BOOK book=new _BOOK();
    book.head=recHead;
	// Two-byte counts are read big-endian, four-byte quantities as unsigned big-endian and prices
	// as little-endian floats; the five _c levels come before the five _v levels, 100 bytes in
	// all.
	for (int i=0;i<5;i++) { 
		book.n_pdn_c[i]=Convert.getUInt(buf,off);
	    off+=2;
	}
	
	for (int i=0;i<5;i++) { 
		book.q_pdn_c[i]=Convert.getUlong(buf,off);
		off+=4;
	}
    
    for (int i=0;i<5;i++) { 
		book.val_c[i]=Convert.getFloat(buf,off);
		off+=4;
	}
    
	for (int i=0;i<5;i++) { 
		book.n_pdn_v[i]=Convert.getUInt(buf,off);
	    off+=2;
	}
	
	for (int i=0;i<5;i++) { 
		book.q_pdn_v[i]=Convert.getUlong(buf,off);
		off+=4;
	}
    
    for (int i=0;i<5;i++) { 
		book.val_v[i]=Convert.getFloat(buf,off);
		off+=4;
	}
	
    return(book);
}
        
private _BIDASK parseBidAsk(byte []buf) {
	if (buf.length < 16) return(null);
    _BIDASK bidask=new _BIDASK();
    bidask.head=recHead;
    int off=0;
    bidask.qmpc=Convert.getUlong(buf,off);
    off+=4;
    bidask.pmpc=Convert.getFloat(buf,off);
    off+=4;
    bidask.qmpv=Convert.getUlong(buf,off);
    off+=4;
    bidask.pmpv=Convert.getFloat(buf,off);
    
   return(bidask); 
}

private _TUTTIPREZZI parseTuttiPrezzi(byte []buf) {
	if (buf.length < 9) return(null);
    _TUTTIPREZZI prz=new _TUTTIPREZZI();
    prz.head=recHead;
    int off=0;
    
    prz.val_contr=Convert.getFloat(buf,off);
    off+=4;
    
    prz.qta_contr=Convert.getUlong(buf,off);
    off+=4;
    
    // The ninth payload byte, read unsigned as 0..255.
    prz.cross_order=Convert.getByte(buf[off]);    
    return(prz);
}

private _INDICIDAY parseIndiciDay(byte []buf) {

	if (buf.length < 8) return(null);
    _INDICIDAY ind=new _INDICIDAY();
    ind.head=recHead;
    int off=0;
 
    ind.val_ult=Convert.getFloat(buf,off);
    off+=4;

	ind.ora_ult=Convert.getDataOra(buf,off,recHead.decade);
	off+=4;
	
	// One byte sits between the time and the percentage, so the three floats after it start at
	// offsets 9, 13 and 17.
	ind.tendenza=Convert.getByte(buf[off]);
	off++;
	
	
	ind.percent=Convert.getFloat(buf,off);
	off+=4;
	

	ind.max=Convert.getFloat(buf,off);
	off+=4;
    
	ind.min=Convert.getFloat(buf,off);
	off+=4;
    
    return(ind);
}

private _ASTA parseAsta(byte []buf) {
		int off=0;
	    if (buf.length < 4) return(null);
	    _ASTA asta=new _ASTA();
	    asta.head=recHead;
	    
	    asta.val_aper=Convert.getFloat(buf,off);
	    off+=4;
	    
	    asta.ora_aper=Convert.getDataOra(buf,off,recHead.decade);
	    off+=4;
	    
	    asta.qta_aper=Convert.getUlong(buf,off);
	    off+=4;
	    
	    asta.num_contr=Convert.getUlong(buf,off);
	    off+=4;
	    
	    // The last two bytes, 16-17, are read as an unsigned big-endian value.
	    asta.num_aper=Convert.getUInt(buf,off);	   
	    return(asta);  
}

private _ASTACHIUSURA parseAstaChiusura(byte []buf) {
    if (buf.length < 8) return(null);
    _ASTACHIUSURA asc=new _ASTACHIUSURA();
    asc.head=recHead;
    int off=0;
    asc.val_chiu=Convert.getFloat(buf,off);
    off+=4;
    
    asc.ora_chiu=Convert.getDataOra(buf,off,recHead.decade);
    
    return(asc);  

}
	
}
