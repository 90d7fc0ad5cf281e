import java.awt.Font;
import java.awt.Graphics;

// classe che rappresenta con un libro da finestra descrittiva
// è una classe base astratta da cui si ereditano (per esempio) PlotIndex, PlotBookBA, PlotNTitle

public abstract class Plot {
    /**
     * Width, height and the top-left corner x, y are all fixed by resize, and every drawing
     * routine reads them.
     */
    public int widthBook, heightBook; // dimensioni
    // coordinate angolo sinistro rettangolo
    public int x,y;
    protected Font font;
    protected String sFontType="Helvetica";
    public ElementDraw[] elementsHead;
    public ElementDraw[] elementsBody;
    // row: numero di righe del libro (dinamico a seconda del tipo)
    public int row=1;
    /**
     * The body holds row*col cells in row-major order, so the cell at line r, column c is
     * elementsBody[r*col+c].
     */
    public int col=1;
    public int[] nLight=null;
    // altezza dell'intestazione
    public int hIntestazione;
    // costruttore di default
    protected Plot(){
        super();
    }
    // setta il font
    public void setFont(Font f) {
        font = f;
    }
    // restituisce il font
    public Font getFont(Font f) {
        return font;
    }

    // azzera il contenuto di un libro
    public void clearAll(){
        // Only text and background are reset; fgColor is kept, so colours set by setColorBook
        // survive a clear.
        for (int i=0;i<elementsHead.length;i++){
            elementsHead[i].sElement="";
			elementsHead[i].bgColor=null;
		}
        for (int i=0;i<elementsBody.length;i++){
            elementsBody[i].sElement="";
			elementsBody[i].bgColor=null;			
		}
    }

    // routines per l'adattamento e il disegno del libro

    // calcola automaticamente il font in base allo spazio a disposizione
    public abstract Font AdaptFont();
    // resize: fissa le nuove dimensioni e la nuova origine del libro
    public abstract void resize(int width, int height, int x, int y);
    // ridisegna tutto il libro
    public abstract void drawAll(Graphics g);
    // ridisegna la riga line-esima del libro
    protected abstract void drawLineBook(Graphics g, int line);
    // ridisegna l'intestazione del libro
    public abstract void drawIntestazione(Graphics g);
    // ridisegna tutte le righe
    public abstract void drawBook(Graphics g);

}
