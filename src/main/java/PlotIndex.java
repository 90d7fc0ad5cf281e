import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;

// classe riferita ad un libro da finestra descrittiva: in particolare alle due colonne dell'indice
class PlotIndex extends PlotBook{

    // metodi base
    public PlotIndex(){
        // Three header cells with 5 rows of 8 columns. widthElem is replaced with eight widths, so
        // the resize call made later builds eight column edges.
        super(3,5,8);
        // widthBook ed heightBook sono le dimensioni del rettangolo in cui sono
        // stati inscritti i libri
        // larghezze relative dei campi, nell'ordine in cui sono gestiti nella routine drawLineBook()
        double[] WD={0.11f,0.15f,0.12f,0.12f,
                     0.11f,0.15f,0.12f,0.12f};
        widthElem=new double[WD.length];
        System.arraycopy(WD,0,widthElem,0,widthElem.length);
    }
    public PlotIndex(int width, int height, int x, int y){
        this();
        // This array is built again by resize, so it is not needed here before the call.
        posElemBook=new int[widthElem.length];
        // With more than 5 rows the code box is moved further in, using 0.15 instead of 0.05.
        // Because this constructor always sets 5 rows, the first branch is not reached as written.
        if(row>5)
            resize(width, height, x, y,0.15f);
        else
            resize(width, height, x, y);
        font=AdaptFont();
    }

    // Calcola automaticamente il font in base allo spazio a disposizione
    public Font AdaptFont(){
        FontMetrics fm;
        // variabili di decisione
        boolean trovato=true;
        // dimensione dei caratteri
        int fsize=10;
        // stringhe caratteristiche
        String sCode="m30*";
        String sQta="00.000";
        String sDelta="+0.00";
        String sOra="00:00";
        int h;
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        do{
            fm=toolkit.getFontMetrics(new Font(sFontType,Font.PLAIN,fsize));
            h = fm.getAscent() + fm.getDescent();
            // Widths are cut down to int before the test and allow equality, so a sample string
            // that fits the column exactly is accepted.
            if(( (int)(widthElem[0]*widthBook) >= fm.stringWidth(sCode)) &&
               ( (int)(widthElem[1]*widthBook) >= fm.stringWidth(sQta)) &&
               ( (int)(widthElem[2]*widthBook) >= fm.stringWidth(sDelta) ) &&
               ( (int)(widthElem[3]*widthBook) >= fm.stringWidth(sOra) ) &&
               (hElem>h) ){
                fsize++;
                trovato = true;
            }else{
                fsize--;
                trovato =false;
            }
        }while(trovato);
        return new Font(sFontType,Font.PLAIN,fsize);
    }

    // Ridisegna l'intestazione del libro
    public void drawIntestazione(Graphics g){
        super.drawIntestazione(g);

        super.drawDescOraIntest(g);
    }
    protected void drawLineBook(Graphics g, int line){
        int yy=y+hElem*line+hIntestazione;
        g.setClip(x,yy,widthBook,heightBook - hIntestazione);
        FontMetrics fm = g.getFontMetrics(font);
        g.setFont(font);
        int base=((hElem) + fm.getAscent() - fm.getDescent())/2+1;
        int colLength;
        String sElement;
        int pos = line * col;
        for(int i=pos;i<pos+col;i++){
            // Column widths here are worked out from widthBook without the gap, unlike the edges
            // set by resize, so the clip is a little narrower than the column.
            colLength=(int)(widthElem[i - pos] * (widthBook-nSpaceElem));
            g.setClip(posElemBook[i - pos]-colLength, yy, colLength, hElem);
            g.setColor(elementsBody[i].fgColor);
            sElement=elementsBody[i].sElement;
            // disegna il primo campo di ciascuna metà allineato a sinistra
            if(i % col == 0 || i % col == 4)
                g.drawString(sElement, posElemBook[i % col] - colLength+2, yy+base);
            else{
                if(i % col == 2 || i % col == 6 || i % col == 1 || i % col == 5)
                    g.setFont(new Font(font.getName(),Font.BOLD,font.getSize()));
                if(i % col == 3 || i % col == 7)
                    g.setFont(new Font(font.getName(), font.getStyle(), font.getSize()-1));
                g.drawString(sElement, posElemBook[i % col] - g.getFontMetrics().stringWidth(sElement), yy+base);
                g.setFont(font);
            }
        }
    }
}
