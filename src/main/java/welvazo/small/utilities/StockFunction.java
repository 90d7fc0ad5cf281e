/*
 * Stock price helpers: percentage change between two prices, a display format chosen by the size
 * of a value, and the tick size for a price band.
 */
package welvazo.small.utilities;

import java.text.DecimalFormat;

    public class StockFunction 
    {
        
        public static double VariazionePerc(double vOld , double vNew) {
		    // A zero on either side returns 0 rather than dividing by zero; otherwise 50 to 55
		    // gives 5*100/50 = 10.
		    if (vNew == 0 || vOld == 0) {
		        return 0;
		    }
		    double val = (vNew - vOld) * 100 / vOld;
		    return val;
		}
        
        public static DecimalFormat decimaliSignificativi(double val) {
            DecimalFormat df;
            df = new DecimalFormat("#,##0.00");
            // Values from 0 to 0.3 get four decimals, up to 3 get three and from 1000 get none;
            // negatives and values between 3 and 1000 keep two, e.g. 0.25 prints as 0.2500.
            if (val >= 0 && val <= 0.3000) {
                df = new DecimalFormat("###,##0.0000");
            }
            if (val >= 0.3001 && val <= 3.0000) {
                df = new DecimalFormat("##,##0.000");
            }
            if (val >= 1000) {
                df = new DecimalFormat("##,##0");
            }
            return df;
        }
        
        public static float Tick(float prezzo)
        {
            float tick=0;
            // For example, 2.0 falls in the 1.5001–3 band and gets 0.005; a negative price matches
            // no band and returns 0.
            if (prezzo >= 0 && prezzo <= 0.003F) {
                tick = 0.0001F;
            }
            if (prezzo >= 0.0031F && prezzo <= 0.3000F) {
                tick = 0.0005F;
            }
            if (prezzo >= 0.3001F && prezzo <= 1.5000F) {
                tick = 0.001F;
            }
            if (prezzo >= 1.5001F && prezzo <= 3.0000F) {
                tick = 0.005F;
            }
            if (prezzo >= 3.0001F && prezzo <= 30.0000F) {
                tick = 0.01F;
            }
            if (prezzo > 30.0000F) {
                tick = 0.05F;
            }
            
            return tick;
        }
        
    }
