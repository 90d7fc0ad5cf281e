/*
 * Holds the text and colours of one book cell; a null background lets the row colour show through,
 * and constructors without a foreground default it to white.
 */
import java.awt.Color;

// singolo elemento di un libro da finestra descrittiva
public class ElementDraw{
    public String sElement="";
    public Color bgColor=null;
    public Color fgColor=Color.white;

    public ElementDraw(String sElement,Color bgColor,Color fgColor){
        this.sElement=sElement;
        this.bgColor=bgColor;
        this.fgColor=fgColor;
    }
    public ElementDraw(String sElement, Color bgColor){
        this(sElement,bgColor,Color.white);
    }
    public ElementDraw(String sElement){
        this(sElement,null,Color.white);
    }
    public ElementDraw(){
    }
}
