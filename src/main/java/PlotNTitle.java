import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.util.Hashtable;
import java.util.StringTokenizer;

public class PlotNTitle extends PlotBook{
    public Hashtable hashPosition;
    
    // costruttori
    public PlotNTitle(String stringaSplit){
        super(6);
        double[] width={0.175f,0.19f,0.135f,
                        0.16f,0.16f,0.18f};
        // Overwrites the six shared widths in place. This only works because PlotBook(6) kept its
        // own six-entry array.
        System.arraycopy(width,0,widthElem,0,widthElem.length);
        parseTitles(stringaSplit);
    }
    public PlotNTitle(int width, int height, int x, int y, String stringaSplit){
        this(stringaSplit);
        resize(width,height,x,y);
        font=AdaptFont();
        // This repeats the height of the code box that resize already set, so it does not change
        // it.
        posCodice.height=(int)(hIntestazione-0.1f)/2;
    }
    // assegna ad ogni titolo distinto della lista separata da virgole la prima cella di una riga
    private void parseTitles(String stringaSplit){
        StringTokenizer st = new StringTokenizer(stringaSplit,",");
        String[] array = new String[st.countTokens()];
        for(int i=0;i<array.length;i++)
            array[i]=st.nextToken();
        hashPosition = new Hashtable();
        // Duplicate titles are skipped. Each new title takes column 0 of the next row, and its
        // index is stored in hashPosition. Titles are read until every row has one.
        for(int pos=0, i=0;i<array.length && pos<row*col;i++){
            if(hashPosition.get(array[i])==null){
                hashPosition.put(array[i],new Integer(pos));
                elementsBody[pos].sElement=array[i];
                pos+=col;
            }
        }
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
            // Uses fixed fractions instead of widthElem, so changing the column widths does not
            // change how the font size is chosen.
            if(( (int)(0.11f*widthBook) >= fm.stringWidth(sCode)) &&
               ( (int)(0.15f*widthBook) >= fm.stringWidth(sQta)) &&
               ( (int)(0.12f*widthBook) >= fm.stringWidth(sDelta) ) &&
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

    // Ridisegna la riga line-esima del libro
    protected void drawLineBook(Graphics g, int line){
        int yy=y+hElem*line+hIntestazione;
        g.setClip(x,yy,widthBook,heightBook - hIntestazione);
        FontMetrics fm = g.getFontMetrics(font);
        g.setFont(font);
		Font fontBold = new Font(font.getName(),Font.BOLD,font.getSize());
        int base=((hElem) + fm.getAscent() - fm.getDescent())/2+1;
        int colLength;
        String sElement;
        int pos = line * col;
        for(int i=pos;i<pos+col;i++){
            colLength=(int)(widthElem[i - pos] * widthBook);
            g.setClip(posElemBook[i - pos]-colLength, yy, colLength, hElem);
            g.setColor(elementsBody[i].fgColor);
            sElement=elementsBody[i].sElement;
            // disegna il primo campo in grassetto allineato a sinistra
            if(i % col == 0){
                g.setFont(fontBold);
                g.drawString(sElement, posElemBook[i % col] - colLength+2, yy+base);
                g.setFont(font);
            }else{
                if(i%col==5)
                    g.setFont(new Font(font.getName(),Font.PLAIN,font.getSize()-1));
                if(i%col==1)
                    g.setFont(new Font(font.getName(),Font.BOLD,font.getSize()));
                // Uses fm from the plain font to centre the text while drawing it with the font
                // currently set, so bold or smaller text can be off centre by a few pixels.
                g.drawString(sElement, posElemBook[i % col] - g.getFontMetrics().stringWidth(sElement)-(colLength-fm.stringWidth(sElement))/2, yy+base);
                g.setFont(font);
            }
        }
    }
}
