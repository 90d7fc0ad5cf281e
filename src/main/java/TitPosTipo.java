/**
 * Pairs a position with a type, both -1 until the two-argument constructor sets them.
 */
public class TitPosTipo{
    int posizione=-1;
    int tipo=-1;
    public TitPosTipo(){
    }
    public TitPosTipo(int posizione, int tipo){
        this.posizione=posizione;
        this.tipo=tipo;
    }
}
