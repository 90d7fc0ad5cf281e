// Esempio: carica descrizioni e dati dei codici dal server delle quotazioni (o dal sostituto in stubs/),
// stampa una riga per codice e li disegna in un PlotNTitle scritto in book.png.
// Dopo la build: java -cp target/classes examples/BookExample.java HOST:PORT USER PASSWORD CODICE...
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;
import javax.imageio.ImageIO;
import welvazo.small.bookclass.GetURL;
import welvazo.small.bookclass.Load;

public class BookExample {
    public static void main(String[] args) throws Exception {
        // The first three arguments are host, user and password, so the codes start at index 3.
        String[] codici = Arrays.copyOfRange(args, 3, args.length);
        Hashtable descrizioni = Load.loadDescription(GetURL.createURLalpha(codici, GetURL.DESCRIPTION, args[0], args[1], args[2]), new Hashtable());
        // The error is read right after each load and before the next one starts.
        if (Load.getError() != Load.NO_ERROR) {
            System.out.println("errore " + Load.getError() + " nel caricare le descrizioni");
            return;
        }
        Hashtable dati = Load.LoadMpushData(GetURL.createURLalpha(codici, GetURL.DATI, args[0], args[1], args[2]), new Hashtable(), true);
        if (Load.getError() != Load.NO_ERROR) {
            System.out.println("errore " + Load.getError() + " nel caricare i dati");
            return;
        }
        // una riga per ogni codice che il server conosce
        Vector presenti = new Vector();
        for (int i = 0; i < codici.length; i++) {
            String[] campi = (String[]) dati.get(codici[i]);
            // Codes the server did not return are skipped, so only known codes reach presenti and
            // the book.
            if (campi == null) continue;
            presenti.addElement(codici[i]);
            // Only the first five fields are printed; each array from LoadMpushData is LEN_DATA
            // long.
            System.out.println(codici[i] + "\t" + descrizioni.get(codici[i]) + "\t" + String.join(" ", Arrays.copyOf(campi, 5)));
        }
        PlotNTitle book = new PlotNTitle(400, 200, 0, 0, String.join(",", presenti));
        for (int i = 0; i < presenti.size(); i++) {
            String[] campi = (String[]) dati.get(presenti.elementAt(i));
            int pos = ((Integer) book.hashPosition.get(presenti.elementAt(i))).intValue();
            for (int k = 0; k < 5; k++)
                book.elementsBody[pos + 1 + k].sElement = campi[k];
        }
        BufferedImage im = new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB);
        book.drawAll(im.getGraphics());
        ImageIO.write(im, "png", new File("book.png"));
        System.out.println("book.png");
    }
}
