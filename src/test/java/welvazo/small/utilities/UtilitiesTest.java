/*
 * Checks the number helpers: percent change, decimals and tick size by price band, and parsing and
 * trimming of numbers written with a comma as the decimal separator.
 */
package welvazo.small.utilities;

import static org.junit.Assert.*;

import java.text.DecimalFormat;
import org.junit.Test;

public class UtilitiesTest {

	@Test
	public void variazionePercentuale() {
		// (11-10)/10*100 gives 10; a zero for either price gives 0 instead of a division.
		assertEquals(10.0, StockFunction.VariazionePerc(10, 11), 1e-9);
		assertEquals(0.0, StockFunction.VariazionePerc(0, 11), 0);
		assertEquals(0.0, StockFunction.VariazionePerc(10, 0), 0);
	}

	@Test
	public void decimaliPerFasciaDiPrezzo() {
		// Each price must give a format whose minimum and maximum decimals are both the expected
		// count, such as 4 for 0.2 and 0 for 5000.
		double[] prezzi = { 0.2, 2, 50, 5000 };
		int[] decimali = { 4, 3, 2, 0 };
		for (int i = 0; i < prezzi.length; i++) {
			DecimalFormat df = StockFunction.decimaliSignificativi(prezzi[i]);
			assertEquals(decimali[i], df.getMinimumFractionDigits());
			assertEquals(decimali[i], df.getMaximumFractionDigits());
		}
	}

	@Test
	public void tickPerFasciaDiPrezzo() {
		float[] prezzi = { 0.002f, 0.1f, 1f, 2f, 10f, 50f };
		float[] tick = { 0.0001f, 0.0005f, 0.001f, 0.005f, 0.01f, 0.05f };
		for (int i = 0; i < prezzi.length; i++)
			assertEquals(tick[i], StockFunction.Tick(prezzi[i]), 0);
	}

	@Test
	public void numeriAllItaliana() {
		double[] val = new double[1];
		// The dot groups thousands and the comma marks the decimals; the result goes into val[0],
		// and the boolean reports whether parsing worked.
		assertTrue(StringNumber.StringToDouble("1.234,5", val));
		assertEquals(1234.5, val[0], 0);
		assertFalse(StringNumber.StringToDouble("abc", val));

		// The one-element array is both input and output: trailing zeros are cut from "12,3400",
		// which returns 2, and "12" gains ",0", which returns 1.
		String[] s = { "12,3400" };
		assertEquals(2, StringNumber.NumberOfDecimal(s, ','));
		assertEquals("12,34", s[0]);
		s[0] = "12";
		assertEquals(1, StringNumber.NumberOfDecimal(s, ','));
		assertEquals("12,0", s[0]);
	}
}
