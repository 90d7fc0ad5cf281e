/*
 * Writes small text files into a temporary folder and loads them through file URLs with Load. Only
 * the data lines marked [!QUOT] are taken: they are split on commas into an array of LEN_DATA
 * fields, padded with "0", with the time and date fields reformatted. Descriptions map each code
 * to the text after the tab. Errors are read back through the static getError, so each check
 * follows right after its load.
 */
package welvazo.small.bookclass;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.Hashtable;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LoadTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * Text is written as UTF-8, and the file URL stands in for the server address.
	 */
	URL file(String testo) throws Exception {
		File f = dir.newFile();
		FileOutputStream out = new FileOutputStream(f);
		out.write(testo.getBytes("UTF-8"));
		out.close();
		return f.toURI().toURL();
	}

	@Test
	public void datiDelleRigheQuot() throws Exception {
		// The header line and the [!QUOX] line are skipped, which leaves 2 entries.
		Hashtable ht = Load.LoadMpushData(file("intestazione\n[!QUOX]X,1\n[!QUOT]ENI,12.5,1.2,093015,20261211\n[!QUOT]FIAT,9\n"), new Hashtable(), true);
		assertEquals(Load.NO_ERROR, Load.getError());
		assertEquals(2, ht.size());
		String[] eni = (String[]) ht.get("ENI");
		assertEquals(Load.LEN_DATA, eni.length);
		assertEquals("12.5", eni[0]);
		assertEquals("1.2", eni[1]);
		// 093015 becomes 09:30:15 and 20261211 becomes 11.12.2026.
		assertEquals("09:30:15", eni[2]);
		assertEquals("11.12.2026", eni[3]);
		assertEquals("0", eni[4]);
		assertEquals("0", eni[42]);
		assertEquals("9", ((String[]) ht.get("FIAT"))[0]);
	}

	@Test
	public void fileMancanteDaIoError() throws Exception {
		// A file that does not exist sets IO_ERROR instead of throwing.
		Load.LoadMpushData(new File(dir.getRoot(), "manca.txt").toURI().toURL(), new Hashtable(), true);
		assertEquals(Load.IO_ERROR, Load.getError());
	}

	@Test
	public void descrizioni() throws Exception {
		Hashtable ht = Load.loadDescription(file("[!QUOT]ENI\tEni S.p.A.\n[!QUOT]TIT\t\n[!QUOT]FIAT\tFiat Auto\n"), new Hashtable());
		assertEquals(Load.NO_ERROR, Load.getError());
		assertEquals("Eni S.p.A.", ht.get("ENI"));
		assertEquals("Fiat Auto", ht.get("FIAT"));
		// A code with an empty description gets no entry.
		assertNull(ht.get("TIT"));
	}
}
