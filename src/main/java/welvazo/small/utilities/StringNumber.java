/*
 * Number-string helpers that use a one-element array to return a value: one parses
 * Italian-formatted text into a double, the other trims or completes the decimal part of a string
 * in place and returns its decimal count.
 */
package welvazo.small.utilities;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Locale;

    public class StringNumber 
    {
        public static boolean StringToDouble(String val, double[] valF) 
        {
            // The Italian locale reads ',' as the decimal separator and '.' as grouping, so
            // "1.234,5" gives 1234.5; when false is returned, valF[0] is left unchanged.
            Locale loc = Locale.ITALIAN;
            try {
                ParsePosition pos = new ParsePosition(0);
                Number aNumber = NumberFormat.getNumberInstance(loc).parse(val, pos);
                // the whole string must be a number, not only its start
                if (aNumber == null || pos.getIndex() < val.length())
                    throw new ParseException(val, pos.getIndex());

                valF[0] = aNumber.doubleValue();
                return true;

            } catch (ParseException e) {
                return false;
            }
        }

        public static int NumberOfDecimal(String[] nString, char tipo) 
        {
            // With ',' as tipo, "12,500" becomes "12,5" and returns 1, "12,000" becomes "12," and
            // returns 0, "12" becomes "12,0" and returns 1, and "" becomes "0,0".
            int beginPosition = nString[0].indexOf(tipo);
            if (beginPosition == -1) {
                if (nString[0].length() == 0) {
                    nString[0] = "0";
                }
                nString[0] = nString[0].concat(String.valueOf(tipo));
                nString[0] = nString[0].concat("0");
                return 1;
            }
            int PostDecPos = nString[0].length() - 1;

            // drop trailing zeros after the separator
            for (; PostDecPos > beginPosition; PostDecPos--) {
                if (nString[0].charAt(PostDecPos) != '0') {
                    break;
                }
            }
            int nDecimal = PostDecPos - beginPosition;
            nString[0] = nString[0].substring(0, beginPosition + nDecimal + 1);
            return nDecimal;
        }

    }
