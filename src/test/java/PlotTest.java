/*
 * Exercises three table painters, PlotBookBA, PlotIndex and PlotNTitle, by drawing them into a
 * 400x200 image and checking single pixels. The shared helper controlla sets the colors, fills one
 * cell with text that is too wide for it, gives another cell its own background, paints with
 * drawAll and then checks the header, the row stripes, that the text stays in its column and that
 * clearAll resets the cells. The PlotNTitle tests also check how a comma-separated code list maps
 * each distinct code to the first cell of its own row.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class PlotTest {
    static final Color HEAD=new Color(10,20,30), RIGA_A=new Color(40,50,60), RIGA_B=new Color(70,80,90), TESTO=new Color(250,0,0);

    static Color pixel(BufferedImage im, int x, int y){
        return new Color(im.getRGB(x,y));
    }

    // disegna con drawAll e controlla intestazione, colori delle righe, testo nella sua colonna e sfondo di mezza riga
    static void controlla(PlotBook p){
        // The array holds the header color followed by the two colors that alternate on the rows.
        p.setColorBook(new Color[]{HEAD,RIGA_A,RIGA_B},Color.white);
        int c=2;
        // Cells are stored row-major, so row 2, column c is at index 2*col+c.
        ElementDraw cella=p.elementsBody[2*p.col+c];
        // The text is far wider than any column, so the checks below prove that drawing is clipped
        // to the cell.
        cella.sElement="WWWWWWWWWWWWWWWWWWWWWWWW";
        cella.fgColor=TESTO;
        // This is the cell in row 1 at column col/2.
        p.elementsBody[p.col+p.col/2].bgColor=Color.green;
        BufferedImage im=new BufferedImage(400,200,BufferedImage.TYPE_INT_RGB);
        p.drawAll(im.getGraphics());

        assertEquals(HEAD,pixel(im,1,p.hIntestazione-1));
        for(int r=0;r<p.row;r++)
            assertEquals(r%2==0?RIGA_A:RIGA_B,pixel(im,1,p.hIntestazione+r*p.hElem+1));
        int y1=p.hIntestazione+p.hElem+1;
        assertEquals(Color.green,pixel(im,p.widthBook*3/4,y1));
        assertEquals(RIGA_B,pixel(im,p.widthBook/4,y1));

        // posElemBook holds the right edge of a column, and widthElem is a fraction of the table
        // width; for example, 0.25 on a width of 400 gives a column 100 pixels wide.
        int destra=p.posElemBook[c], sinistra=destra-(int)(p.widthElem[c]*p.widthBook), n=0;
        for(int y=p.hIntestazione+2*p.hElem;y<p.hIntestazione+3*p.hElem;y++)
            for(int x=0;x<p.widthBook;x++)
                if(!pixel(im,x,y).equals(RIGA_A)){
                    n++;
                    assertEquals(TESTO,pixel(im,x,y));
                    assertTrue("x="+x,x>=sinistra && x<destra);
                }
        assertTrue(n>0);

        p.clearAll();
        for(int i=0;i<p.elementsBody.length;i++){
            assertEquals("",p.elementsBody[i].sElement);
            assertNull(p.elementsBody[i].bgColor);
        }
        // clearAll empties the text and the background but leaves the foreground color as it was.
        assertEquals(TESTO,cella.fgColor);
    }

    @Test
    public void bookBidAsk(){
        controlla(new PlotBookBA(400,200,0,0));
    }

    @Test
    public void indice(){
        controlla(new PlotIndex(400,200,0,0));
    }

    @Test
    public void titoli(){
        // The second ENI is a duplicate and is dropped, so FIAT takes row 1 and its code is
        // written into that row's first cell.
        PlotNTitle p=new PlotNTitle(400,200,0,0,"ENI,FIAT,ENI");
        assertEquals(2,p.hashPosition.size());
        assertEquals(0,p.hashPosition.get("ENI"));
        assertEquals(p.col,p.hashPosition.get("FIAT"));
        assertEquals("FIAT",p.elementsBody[p.col].sElement);
        controlla(p);
    }

    /**
     * The timeout fails the test if drawAll does not return when only one color is given.
     */
    @Test(timeout=5000)
    public void soloIlColoreDellIntestazione(){
        PlotBookBA p=new PlotBookBA(400,200,0,0);
        p.setColorBook(new Color[]{HEAD},Color.white);
        BufferedImage im=new BufferedImage(400,200,BufferedImage.TYPE_INT_RGB);
        p.drawAll(im.getGraphics());
        assertEquals(HEAD,pixel(im,1,p.hIntestazione-1));
        // With no row colors given, the rows are painted mid grey.
        assertEquals(new Color(128,128,128),pixel(im,1,p.hIntestazione+1));
    }

    @Test
    public void altezzaIntestazioneVistaDaPlot(){
        Plot p=new PlotBookBA(400,200,0,0);
        assertEquals(50,p.hIntestazione);
    }

    @Test
    public void titoliLettiFinoARiempireLeRighe(){
        PlotNTitle p=new PlotNTitle(400,200,0,0,"ENI,FIAT,ENI,TIT,ISP,G");
        // G is the fifth distinct code, so it lands on row 4, at index 4*col.
        assertEquals(4*p.col,p.hashPosition.get("G"));
        assertEquals("G",p.elementsBody[4*p.col].sElement);
    }
}
