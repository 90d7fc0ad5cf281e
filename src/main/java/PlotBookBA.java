/*
 * Extends the two-half book to eight header elements and adds a second header line of labels over
 * the body columns, below the description and time drawn by PlotBook. As with the other books, it
 * must be resized before AdaptFont runs and before any drawing.
 */
import java.awt.Font;
import java.awt.Graphics;

public class PlotBookBA extends PlotBook{
    /**
     * Header indices after PlotBook's six, which is why the constructor asks for eight header
     * elements.
     */
    protected static final int QTA_ACQ=6;
    protected static final int QTA_VEN=7;
    // costruttori
    public PlotBookBA(){
        super(8);
    }
    /**
     * resize fixes widthBook and hElem before AdaptFont measures against them.
     */
    public PlotBookBA(int width, int height, int x, int y){
        this();
        resize(width,height,x,y);
        font=AdaptFont();
    }
    public void drawIntestazione(Graphics g){
        super.drawIntestazione(g);
        super.drawDescOraIntest(g);
        g.setFont(new Font(font.getName(),Font.BOLD,font.getSize()));
        // w is the label's column width, used to centre the label as drawLineBook centres a cell;
        // the y expression centres it in the lower half of the header.
        int w = (int)(widthBook*widthElem[2]);

        // The lower half of the header puts labels over the body columns: QTA_ACQ over column 1,
        // PREZZO over column 2, VAR over column 3 and QTA_VEN over column 4. Each one is centred
        // the same way as a body cell.
        g.setClip(x+widthBook/4, y+hIntestazione/2, widthBook/4, hIntestazione/2);
        g.setColor(elementsHead[PREZZO].fgColor);
        g.drawString(elementsHead[PREZZO].sElement,posElemBook[2]-g.getFontMetrics().stringWidth(elementsHead[PREZZO].sElement)-(w-g.getFontMetrics().stringWidth(elementsHead[PREZZO].sElement))/2,y+hIntestazione/2+(hIntestazione/2+g.getFontMetrics().getAscent()-g.getFontMetrics().getDescent())/2+1);
        // Each label is clipped between the right edges of neighbouring columns so it cannot spill
        // into the next label.
        g.setClip(posElemBook[2]+1, y+hIntestazione/2, posElemBook[3]-posElemBook[2]-1, hIntestazione/2);
        g.setColor(elementsHead[VAR].fgColor);
        w = (int)(widthBook*widthElem[3]);
        g.drawString(elementsHead[VAR].sElement,posElemBook[3]-g.getFontMetrics().stringWidth(elementsHead[VAR].sElement)-(w-g.getFontMetrics().stringWidth(elementsHead[VAR].sElement))/2,y+hIntestazione/2+(hIntestazione/2+g.getFontMetrics().getAscent()-g.getFontMetrics().getDescent())/2+1);
        // PREZZO and VAR are drawn bold, the two quantity labels in the regular font.
        g.setFont(font);
        g.setClip(posElemBook[3], (y+hIntestazione/2),posElemBook[4]-posElemBook[3]-1, hIntestazione/2);
        g.setColor(elementsHead[QTA_VEN].fgColor);
        w = (int)(widthBook*widthElem[4]);
        g.drawString(elementsHead[QTA_VEN].sElement,posElemBook[4]-g.getFontMetrics().stringWidth(elementsHead[QTA_VEN].sElement)-(w-g.getFontMetrics().stringWidth(elementsHead[QTA_VEN].sElement))/2,y+hIntestazione/2+(hIntestazione/2+g.getFontMetrics().getAscent()-g.getFontMetrics().getDescent())/2+1);
        g.setClip(posElemBook[0], y+hIntestazione/2,posElemBook[1]-posElemBook[0]-1, hIntestazione/2);
        g.setColor(elementsHead[QTA_ACQ].fgColor);
        w = (int)(widthBook*widthElem[1]);
        g.drawString(elementsHead[QTA_ACQ].sElement,posElemBook[1]-g.getFontMetrics().stringWidth(elementsHead[QTA_ACQ].sElement)-(w-g.getFontMetrics().stringWidth(elementsHead[QTA_ACQ].sElement))/2,y+hIntestazione/2+(hIntestazione/2+g.getFontMetrics().getAscent()-g.getFontMetrics().getDescent())/2+1);
    }
}
