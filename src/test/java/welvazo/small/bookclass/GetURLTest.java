/*
 * Checks how GetURL.createURLalpha builds the request URL. A single code, an array and a Vector of
 * codes give the same form, with each code followed by '|' in stcmd. The kind of request selects
 * the modo letter, and an empty host, user or password gives null instead of a URL.
 */
package welvazo.small.bookclass;

import static org.junit.Assert.*;

import java.util.Vector;
import org.junit.Test;

public class GetURLTest {

	@Test
	public void unCodiceUnArrayEUnVectorDannoLoStessoURL() {
		Vector v = new Vector();
		v.addElement("ENI");
		v.addElement("FIAT");
		String url = "http://host:8080/cgi-bin/preqa.fcgi?modo=t2&stcmd=ENI|FIAT|&u=u&p=p";
		assertEquals(url, GetURL.createURLalpha(new String[] { "ENI", "FIAT" }, GetURL.DATI, "host:8080", "u", "p").toString());
		assertEquals(url, GetURL.createURLalpha(v, GetURL.DATI, "host:8080", "u", "p").toString());
		assertEquals(url.replace("FIAT|", ""), GetURL.createURLalpha("ENI", GetURL.DATI, "host:8080", "u", "p").toString());
	}

	@Test
	public void modoPerTipo() {
		// DESCRIPTION maps to modo=d and GRAPH to modo=g, while DATI gives t2 above.
		assertTrue(GetURL.createURLalpha("ENI", GetURL.DESCRIPTION, "h", "u", "p").toString().contains("?modo=d&stcmd=ENI|&"));
		assertTrue(GetURL.createURLalpha("ENI", GetURL.GRAPH, "h", "u", "p").toString().contains("?modo=g&"));
	}

	@Test
	public void credenzialiOHostVuotiDannoNull() {
		// An empty user, a null password and an empty host each give null.
		assertNull(GetURL.createURLalpha("ENI", GetURL.DATI, "h", "", "p"));
		assertNull(GetURL.createURLalpha("ENI", GetURL.DATI, "h", "u", null));
		assertNull(GetURL.createURLalpha("ENI", GetURL.DATI, "", "u", "p"));
	}

	@Test
	public void codiceECredenzialiCodificatiNellaQuery() {
		// Values are form-encoded, so a space becomes '+', '&' becomes %26 and '#' becomes %23,
		// while the separating '|' stays raw.
		assertEquals("modo=t2&stcmd=A+B|&u=u&p=a%26b+%23c", GetURL.createURLalpha("A B", GetURL.DATI, "h", "u", "a&b #c").getQuery());
	}
}
