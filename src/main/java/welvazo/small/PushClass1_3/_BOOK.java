/*
 * Holds the type-2 record: five levels per side, with all _c arrays filled before the _v arrays.
 */
package welvazo.small.PushClass1_3;

public class _BOOK extends _DATA_MSG{
	
 public int n_pdn_c[] = new int[5];
 public  long q_pdn_c[]= new long[5];
	public  float val_c[]= new float[5];
	 public int n_pdn_v[] = new int[5];
    public  long q_pdn_v[]= new long[5];
	public  float val_v[]= new float[5];
}
