/*
 * Builds raw stream messages byte by byte and checks that Read_DATA_MSG decodes each message type
 * into its class with every field. A message is a type byte, a 4-byte little endian time, a byte
 * holding the decade flag and the key length minus one, the key, and then a payload whose layout
 * depends on the type. Expected times come from a calendar built from year 2000 plus ten times the
 * decade, with the day offset and time of day from the same fields.
 */
package welvazo.small.PushClass1_3;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.GregorianCalendar;
import org.junit.Test;

public class PushClassTest {

	// tempo come lo manda lo stream: giorni dal 1 gennaio nei 12 bit alti, dodicesimi di secondo nei 20 bassi
	static int tempo(int giorni, int h, int m, int s) {
		// For example, 9:30:15 is 34215 seconds, which gives 410580 twelfths; a full day is
		// 1036800, which still fits in 20 bits.
		return (giorni << 20) | ((h * 3600 + m * 60 + s) * 12);
	}

	static long ora(int decade, int giorni, int h, int m, int s) {
		// Month 0 is January, and the calendar rolls a day such as 1+100 over into later months,
		// using the default time zone.
		return new GregorianCalendar(2000 + decade * 10, 0, 1 + giorni, h, m, s).getTimeInMillis();
	}

	// float e tempi little endian, quantita' big endian
	static ByteBuffer payload(int n) {
		return ByteBuffer.allocate(n).order(ByteOrder.LITTLE_ENDIAN);
	}

	static ByteBuffer q(ByteBuffer b, long v) {
		// Only the quantity is written big endian; the buffer is then switched back.
		return b.order(ByteOrder.BIG_ENDIAN).putInt((int) v).order(ByteOrder.LITTLE_ENDIAN);
	}

	static byte[] msg(int tipo, int decade, int tempo, String key, ByteBuffer payload) {
		// The 6 bytes are the type, the four time bytes and the length byte.
		ByteBuffer b = ByteBuffer.allocate(6 + key.length() + payload.capacity()).order(ByteOrder.LITTLE_ENDIAN);
		// The low bits carry the key length minus one, so "ENI" stores 2, and decade 1 sets the
		// top bit.
		b.put((byte) tipo).putInt(tempo).put((byte) ((decade == 1 ? 0x80 : 0) | (key.length() - 1)));
		return b.put(key.getBytes()).put(payload.array()).array();
	}

	static _DATA_MSG decode(int tipo, String key, ByteBuffer payload) {
		// Every decode call uses decade 1 and day 100 at 9:30:15, so each header is checked the
		// same way.
		_DATA_MSG dm = new Read_DATA_MSG(msg(tipo, 1, tempo(100, 9, 30, 15), key, payload)).getMsg();
		assertEquals(tipo, dm.head.tipo);
		assertEquals(key, dm.head.key);
		assertEquals(1, dm.head.decade);
		assertEquals(ora(1, 100, 9, 30, 15), dm.head.oraMsg);
		return dm;
	}

	@Test
	public void price() {
		// The price payload is 8 four-byte fields: price, time, quantity, average price, total
		// quantity, minimum, maximum and trade count.
		ByteBuffer p = payload(32).putFloat(12.5f).putInt(tempo(3000, 17, 35, 0));
		q(q(q(p, 1500).putFloat(12.25f), 3000000000L).putFloat(11.9f).putFloat(12.8f), 4321);
		// giorni oltre 2047 e quantita' oltre 2^31 si leggono senza segno
		_PRICE prc = (_PRICE) new Read_DATA_MSG(msg(1, 0, tempo(3000, 9, 0, 1), "ENI", p)).getMsg();
		assertEquals("ENI", prc.head.key);
		assertEquals(ora(0, 3000, 9, 0, 1), prc.head.oraMsg);
		assertEquals(12.5f, prc.val_ult, 0);
		assertEquals(ora(0, 3000, 17, 35, 0), prc.ora_ult);
		assertEquals(1500, prc.qta_ult);
		assertEquals(12.25f, prc.val_prgs, 0);
		// 3000000000 was written through an int cast as a negative value, and it must come back as
		// the full long.
		assertEquals(3000000000L, prc.qta_prgs);
		assertEquals(11.9f, prc.min, 0);
		assertEquals(12.8f, prc.max, 0);
		assertEquals(4321, prc.num_contr);
	}

	@Test
	public void book() {
		// Each side takes 50 bytes: five 2-byte counts, five quantities and five prices.
		ByteBuffer p = payload(100);
		// Side 0 fills the buy arrays (suffix c), and side 1 fills the sell arrays (suffix v).
		for (int lato = 0; lato < 2; lato++) {
			for (int i = 0; i < 5; i++) p.order(ByteOrder.BIG_ENDIAN).putShort((short) (lato * 10 + i + 1));
			for (int i = 0; i < 5; i++) q(p, lato * 1000 + i * 100);
			for (int i = 0; i < 5; i++) p.order(ByteOrder.LITTLE_ENDIAN).putFloat(lato + i / 4f);
		}
		_BOOK book = (_BOOK) decode(2, "FIAT", p);
		for (int i = 0; i < 5; i++) {
			assertEquals(i + 1, book.n_pdn_c[i]);
			assertEquals(i * 100, book.q_pdn_c[i]);
			assertEquals(i / 4f, book.val_c[i], 0);
			assertEquals(10 + i + 1, book.n_pdn_v[i]);
			assertEquals(1000 + i * 100, book.q_pdn_v[i]);
			assertEquals(1 + i / 4f, book.val_v[i], 0);
		}
	}

	@Test
	public void bidAsk() {
		// Bid and ask payload: quantity and price for the buy side, then the same for the sell
		// side.
		_BIDASK ba = (_BIDASK) decode(3, "TIT", q(q(payload(16), 700).putFloat(0.25f), 900).putFloat(0.255f));
		assertEquals(700, ba.qmpc);
		assertEquals(0.25f, ba.pmpc, 0);
		assertEquals(900, ba.qmpv);
		assertEquals(0.255f, ba.pmpv, 0);
	}

	@Test
	public void asta() {
		// The 18 bytes are price, time, quantity, trade count and a 2-byte big endian count.
		ByteBuffer p = q(q(payload(18).putFloat(4.5f).putInt(tempo(100, 9, 5, 0)), 25000), 42);
		_ASTA asta = (_ASTA) decode(4, "ISP", p.order(ByteOrder.BIG_ENDIAN).putShort((short) 3));
		assertEquals(4.5f, asta.val_aper, 0);
		assertEquals(ora(1, 100, 9, 5, 0), asta.ora_aper);
		assertEquals(25000, asta.qta_aper);
		assertEquals(42, asta.num_contr);
		assertEquals(3, asta.num_aper);
	}

	@Test
	public void indiciDay() {
		// 21 bytes: price, time, one trend byte, then percent change, maximum and minimum.
		ByteBuffer p = payload(21).putFloat(22000f).putInt(tempo(100, 17, 30, 0)).put((byte) 200);
		_INDICIDAY ind = (_INDICIDAY) decode(8, "FTSEMIB", p.putFloat(-1.5f).putFloat(22100f).putFloat(21800f));
		assertEquals(22000f, ind.val_ult, 0);
		assertEquals(ora(1, 100, 17, 30, 0), ind.ora_ult);
		// The byte 200 must decode as 200, not as a negative value; 255 below is checked the same
		// way.
		assertEquals(200, ind.tendenza);
		assertEquals(-1.5f, ind.percent, 0);
		assertEquals(22100f, ind.max, 0);
		assertEquals(21800f, ind.min, 0);
	}

	@Test
	public void astaChiusura() {
		_ASTACHIUSURA asc = (_ASTACHIUSURA) decode(9, "G", payload(8).putFloat(15.75f).putInt(tempo(100, 17, 35, 30)));
		assertEquals(15.75f, asc.val_chiu, 0);
		assertEquals(ora(1, 100, 17, 35, 30), asc.ora_chiu);
	}

	@Test
	public void tuttiPrezzi() {
		_TUTTIPREZZI prz = (_TUTTIPREZZI) decode(10, "ENEL", q(payload(9).putFloat(6.1f), 800).put((byte) 255));
		assertEquals(6.1f, prz.val_contr, 0);
		assertEquals(800, prz.qta_contr);
		assertEquals(255, prz.cross_order);
	}

	@Test
	public void messaggiNonValidiDannoNull() {
		// Type 5 is not decoded, a book payload of 99 bytes instead of 100 is rejected, and a
		// frame that ends right after the length byte has neither key nor payload.
		assertNull(new Read_DATA_MSG(msg(5, 0, 0, "ENI", payload(32))).getMsg());
		assertNull(new Read_DATA_MSG(msg(2, 0, 0, "ENI", payload(99))).getMsg());
		assertNull(new Read_DATA_MSG(new byte[] { 1, 0, 0, 0, 0, 0 }).getMsg());
	}

	@Test
	public void lunghezzaFrameEMessaggioDiErrore() {
		// The length is read as two little endian bytes from the offset: 1 + 2*256 = 513.
		assertEquals(513, Convert.getLEN_MSG(new byte[] { '#', 1, 2 }, 1));
		// The first byte is the error type, and the remaining bytes are the text.
		_ERROR_MSG err = new _ERROR_MSG(new byte[] { 7, 'K', 'O' });
		assertEquals(7, err.nTipeError);
		assertEquals("KO", err.sMessageError);
	}
}
