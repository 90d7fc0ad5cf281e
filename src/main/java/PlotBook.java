/*
 * Lays out and paints a book split into two side-by-side halves under a header band, with cells
 * stored row by row in elementsBody. resize derives the row height, header height, code box and
 * column edges. AdaptFont then picks a font from those sizes, so it must run after resize and
 * before any drawing. drawAll paints the header, then every row background, then every row's text,
 * and each step sets its own clip on the Graphics.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;

abstract class PlotBook extends Plot{
    /**
     * Width of each column as a fraction of widthBook; the first three belong to the left half and
     * the rest to the right, each half adding up to 0.495.
     */
    protected double[] widthElem={0.115f,0.21f,0.17f,0.17f,0.21f,0.115f};
    public int hElem; // altezza di una riga del libro
    /**
     * Entry nColorIntest is the header colour and the entries after it are row colours, so the
     * array holds row+1 colours.
     */
    protected Color[] bgColor;
    protected int nColorIntest=0;
    protected int nSpaceElem;  // spaziatura tra le due metà del libro
    /**
     * Code box in the header, left at -1 until resize fills it in.
     */
    public Rectangle posCodice = new Rectangle(-1,-1,-1,-1);
    protected int nElemHead;
    protected final static int CODICE=0;
    protected final static int DESC=1;
    protected final static int ORA=2;
    protected final static int VAR=3;
    protected final static int PREZZO=4;
    protected final static int DATA=5;
    /**
     * Absolute x of the right edge of each column, built by resize; cell text is clipped and
     * aligned against these edges.
     */
    protected int[] posElemBook;
    // metodi base
    public PlotBook(int nElemHead, int Row, int Col){
        super();
        row=Row;
        col=Col;
        nLight=new int[row*col];
        elementsBody=new ElementDraw[row*col];
        for (int i=0;i<(col*row);i++){
            nLight[i]=0;
            elementsBody[i]=new ElementDraw();
        }
        this.nElemHead=nElemHead;
        elementsHead=new ElementDraw[this.nElemHead];
        for (int i=0;i<elementsHead.length;i++)
            elementsHead[i]=new ElementDraw();
        bgColor=new Color[row+1];
        setColorBook(new Color[]{new Color(0,51,102),new Color(128,128,128),new Color(102,102,153)},Color.white);
    }
    public PlotBook(int nElemHead){
        this(nElemHead,5,6);
    }
    /**
     * resize has to come before AdaptFont because the font test reads widthBook and hElem.
     */
    public PlotBook(int width, int height, int x, int y){
        this(6);
        resize(width,height,x,y);
        font=AdaptFont();
    }
    public void drawBook(Graphics g){
        for (int i=0; i<row;i++)
            drawBgBook(g,i);
        for (int i=0;i<row;i++)
            drawLineBook(g,i);
        return;
    }
    /**
     * Repaints one row, background first so the new text covers the old.
     */
    public void drawLine(Graphics g,int line){
        drawBgBook(g,line);
        drawLineBook(g,line);
    }
    public void drawAll(Graphics g){
        drawIntestazione(g);
        drawBook(g);
    }
    // setta il colore di sfondo
    public void setColorBook(Color[] colArray, Color fgcolor){
        if (colArray==null) return;
        // Entry nColorIntest always comes from the header colour; the row colours that follow
        // repeat the rest of colArray in a cycle, for example with three colours and five rows the
        // rows get 1,2,1,2,1. Given only the header colour, the rows keep the colours they had.
        bgColor[nColorIntest]=colArray[nColorIntest];
        // se meno colori vengono dati li applica ciclicamente
        for (int i=nColorIntest+1;i<bgColor.length && colArray.length>nColorIntest+1;){
            for (int j=nColorIntest+1;(j<colArray.length)&&(i<bgColor.length); i++, j++)
                bgColor[i]=colArray[j];
        }
        // The foreground goes to every body cell; header elements keep their own.
        for (int i=0; i<elementsBody.length;i++)
            elementsBody[i].fgColor=fgcolor;
    }

    // routines per l'adattamento e il disegno del libro

    public Font AdaptFont(){
        // Starting at size 10, grows the font one point at a time while the sample strings fit
        // their columns and the text height stays below hElem. It then returns one size below the
        // first failing one, so if 10 to 13 fit and 14 does not, the result is 13; if 10 already
        // fails the result is 9.
        FontMetrics fm;
        // variabili di decisione
        boolean trovato=true;
        // dimensione dei caratteri
        int fsize=10;
        // stringhe caratteristiche
        String sCode="000";
        String sQuantita="0.000.000";
        String sPrezzo="0,0000";
        int h;
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        do{
            fm=toolkit.getFontMetrics(new Font(sFontType,Font.PLAIN,fsize));
            h = fm.getAscent() + fm.getDescent();
            if(( widthElem[0]*widthBook > fm.stringWidth(sCode)) &&
               ( widthElem[1]*widthBook > fm.stringWidth(sQuantita)) &&
               ( widthElem[2]*widthBook > toolkit.getFontMetrics(new Font(sFontType,Font.BOLD,fsize)).stringWidth(sPrezzo) ) &&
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

    protected void resize(int width, int height, int x, int y, float ratio){
        this.x=x;this.y=y;
        widthBook=width;heightBook=height;
        // Each row takes 15% of the height and the header gets the rest; for a 200-pixel book with
        // 5 rows, hElem is 30 and hIntestazione is 50.
        hElem=(int)(heightBook*0.15f);
        nSpaceElem=(int)(widthBook*0.01f);
        hIntestazione=heightBook - hElem*row;
        // With that 50-pixel header, ratio 0.05 insets the code box 2 pixels, and a width of 400
        // gives a box 80 wide and 49/2 = 24 high.
        int delta=(int)(hIntestazione*ratio);
        posCodice.width=(int)(widthBook/4*0.8f);
        posCodice.height=(int)(hIntestazione-0.1f)/2;
        posCodice.x=this.x+delta;
        posCodice.y=this.y+delta;
        posElemBook=new int[widthElem.length];
        posElemBook[0]=this.x+(int)(widthBook*widthElem[0]);
        for(int i=1;i<posElemBook.length/2;i++){
            posElemBook[i]=posElemBook[i-1]+(int)(widthBook*widthElem[i]);
        }
        // The right half starts (widthBook+nSpaceElem)/2 past x, leaving the gap between the
        // halves that drawBgBook paints.
        int i=(widthBook+this.nSpaceElem)/2;
        posElemBook[posElemBook.length/2]=this.x+i+(int)(widthBook*widthElem[posElemBook.length/2]);
        for(i=posElemBook.length/2+1;i<posElemBook.length;i++){
            posElemBook[i]=posElemBook[i-1]+(int)(widthBook*widthElem[i]);
        }
        // When the column fractions sum past the available width, the last edge would fall outside
        // the book, so it is clamped to the right border.
        if(posElemBook[posElemBook.length-1]>this.x+widthBook)
            posElemBook[posElemBook.length-1]=this.x+widthBook;
    }

    public void resize(int width, int height, int x, int y){
        resize(width,height,x,y,0.05f);
    }

    // ridisegna lo sfondo della riga line-esima del libro
    protected void drawBgBook(Graphics g, int line){
        int xx,yy;
        xx=x;
        yy=y+hElem*line+hIntestazione;

        g.setClip(x,yy,widthBook,heightBook - hIntestazione);

        int first = line * col;
        // Row line uses colour nColorIntest+1+line, so row 0 takes the first row colour.
        g.setColor(bgColor[nColorIntest+1+line]);
        g.fillRect(x,yy,widthBook,hElem);
        // disegna i colori di sfondo dei vari elementi
        for(int i=first;i<first +col;i+=col/2){
            if(elementsBody[i].bgColor !=null){
                g.setColor(elementsBody[i].bgColor);
                int colLength=(int)(widthElem[i % col] * widthBook);
                g.fillRect(posElemBook[i % col]-colLength,yy,widthBook/2,hElem);
            }
        }
        g.setClip(x,yy,widthBook,hElem);
        g.setColor(bgColor[nColorIntest+1]);
        g.fillRect(x+(widthBook-nSpaceElem)/2,yy,nSpaceElem,hElem);
    }

    // ridisegna la riga line-esima del libro
    protected void drawLineBook(Graphics g,int line){
        int yy;
        yy=y+hElem*line+hIntestazione;
        g.setClip(x,yy,widthBook,heightBook - hIntestazione);
        FontMetrics fm = g.getFontMetrics(font);
        g.setFont(font);
        Font fontBold = new Font(font.getName(),Font.BOLD,font.getSize());
        // Baseline offset that centres the glyphs vertically in a row of height hElem.
        int base=((hElem) + fm.getAscent() - fm.getDescent())/2+1;
        String sElement;
        int colLength;
        int pos = line * col;
        for(int i=pos;i<pos+col;i++){
            colLength=(int)(widthElem[i - pos] * widthBook);
            // Each cell is clipped to its column, which ends at posElemBook and is colLength wide,
            // so long text is cut at the border.
            g.setClip(posElemBook[i - pos]-colLength, yy, colLength, hElem);
            g.setColor(elementsBody[i].fgColor);
            sElement=elementsBody[i].sElement;
            if(i%col==2 || i%col==3)
               g.setFont(fontBold);

            // Centres the text: with colLength 68 and a 20-pixel string, x is the right edge minus
            // 44, leaving 24 pixels each side.
            g.drawString(sElement, posElemBook[i%col] - fm.stringWidth(sElement)-(colLength-fm.stringWidth(sElement))/2, yy+base);
            g.setFont(font);
        }
    }
    // metodi specifici
    // ridisegna l'intestazione del libro
    public void drawIntestazione(Graphics g){
        // Paints the band, then a sunken light-gray box with a white interior inset one pixel,
        // then the code in bold 2 pixels from the box's left, vertically centred.
        g.setColor(bgColor[nColorIntest]);
        g.setClip(x,y,widthBook,hIntestazione);
        g.fillRect(x,y,widthBook,hIntestazione);
        // ridisegna il codice
        Font fHead=new Font(font.getName(),Font.BOLD,font.getSize()+5);
        g.setFont(fHead);
        g.setColor(Color.lightGray);
        g.fill3DRect(posCodice.x, posCodice.y, posCodice.width, posCodice.height, false);
        g.setClip(posCodice.x, posCodice.y, posCodice.width, posCodice.height);
        g.setColor(Color.white);
        g.fillRect(posCodice.x+1,posCodice.y+1,posCodice.width-1-1,posCodice.height-1-1);
        g.setColor(elementsHead[CODICE].fgColor);
        Font fCodice=new Font(font.getName(),Font.BOLD,font.getSize());
        g.setFont(fCodice);
        g.drawString(elementsHead[CODICE].sElement,posCodice.x+2, (posCodice.y+1)+(posCodice.height-2+g.getFontMetrics(fCodice).getAscent()-g.getFontMetrics(fCodice).getDescent())/2);
    }

    /**
     * Upper half of the header: the description in bold capitals from a quarter of the width,
     * clipped to stop before the time text, which is right-aligned one pixel inside the right
     * edge.
     */
    protected void drawDescOraIntest(Graphics g){
        Font fontBold=new Font(font.getName(),Font.BOLD,font.getSize());
        g.setFont(fontBold);
        g.setColor(elementsHead[DESC].fgColor);
        g.setClip(x+widthBook/4, y, widthBook*3/4-nSpaceElem-g.getFontMetrics().stringWidth(elementsHead[ORA].sElement)-1, hIntestazione/2);
        g.drawString(elementsHead[DESC].sElement.toUpperCase(), x+widthBook/4, y+(hIntestazione/2+g.getFontMetrics(fontBold).getAscent()-g.getFontMetrics(fontBold).getDescent())/2);
        // Intestazione su ora.
        g.setFont(font);
        FontMetrics fm = g.getFontMetrics(fontBold);
        g.setClip(x+widthBook-(fm.stringWidth(elementsHead[ORA].sElement)+1),y,fm.stringWidth(elementsHead[ORA].sElement)+2,hIntestazione/2);
        g.setColor(elementsHead[ORA].fgColor);
        g.drawString(elementsHead[ORA].sElement, x+widthBook-fm.stringWidth(elementsHead[ORA].sElement)-1,y+(hIntestazione/2+fm.getAscent()-fm.getDescent())/2);
    }

}
