import java.awt.Font;
import java.awt.Graphics;

public class PlotBookBA extends PlotBook{
    protected static final int QTA_ACQ=6;
    protected static final int QTA_VEN=7;
    // costruttori
    public PlotBookBA(){
        // Eight header cells: the six shared ones plus QTA_ACQ and QTA_VEN.
        super(8);
    }
    public PlotBookBA(int width, int height, int x, int y){
        this();
        resize(width,height,x,y);
        font=AdaptFont();
    }
    public void drawIntestazione(Graphics g){
        super.drawIntestazione(g);
        super.drawDescOraIntest(g);
        g.setFont(new Font(font.getName(),Font.BOLD,font.getSize()));
        int w = (int)(widthBook*widthElem[2]);

        // The lower half of the header puts labels over the body columns: cell 6 over column 1,
        // cell 4 over column 2, cell 3 over column 3 and cell 7 over column 4. Each one is centred
        // the same way as a body cell.
        g.setClip(x+widthBook/4, y+hIntestazione/2, widthBook/4, hIntestazione/2);
        g.setColor(elementsHead[4].fgColor);
        g.drawString(elementsHead[4].sElement,posElemBook[2]-g.getFontMetrics().stringWidth(elementsHead[4].sElement)-(w-g.getFontMetrics().stringWidth(elementsHead[4].sElement))/2,y+hIntestazione/2+(hIntestazione/2+g.getFontMetrics().getAscent()-g.getFontMetrics().getDescent())/2+1);
        g.setClip(posElemBook[2]+1, y+hIntestazione/2, posElemBook[3]-posElemBook[2]-1, hIntestazione/2);
        g.setColor(elementsHead[3].fgColor);
        w = (int)(widthBook*widthElem[3]);
        g.drawString(elementsHead[3].sElement,posElemBook[3]-g.getFontMetrics().stringWidth(elementsHead[3].sElement)-(w-g.getFontMetrics().stringWidth(elementsHead[3].sElement))/2,y+hIntestazione/2+(hIntestazione/2+g.getFontMetrics().getAscent()-g.getFontMetrics().getDescent())/2+1);
        g.setFont(font);
        g.setClip(posElemBook[3], (y+hIntestazione/2),posElemBook[4]-posElemBook[3]-1, hIntestazione/2);
        g.setColor(elementsHead[7].fgColor);
        w = (int)(widthBook*widthElem[4]);
        g.drawString(elementsHead[7].sElement,posElemBook[4]-g.getFontMetrics().stringWidth(elementsHead[7].sElement)-(w-g.getFontMetrics().stringWidth(elementsHead[7].sElement))/2,y+hIntestazione/2+(hIntestazione/2+g.getFontMetrics().getAscent()-g.getFontMetrics().getDescent())/2+1);
        g.setClip(posElemBook[0], y+hIntestazione/2,posElemBook[1]-posElemBook[0]-1, hIntestazione/2);
        g.setColor(elementsHead[6].fgColor);
        w = (int)(widthBook*widthElem[1]);
        g.drawString(elementsHead[6].sElement,posElemBook[1]-g.getFontMetrics().stringWidth(elementsHead[6].sElement)-(w-g.getFontMetrics().stringWidth(elementsHead[6].sElement))/2,y+hIntestazione/2+(hIntestazione/2+g.getFontMetrics().getAscent()-g.getFontMetrics().getDescent())/2+1);
    }
}
