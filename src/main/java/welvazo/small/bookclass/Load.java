/*
 * Downloads text from a URL and fills a caller-supplied Hashtable keyed by quote code, either with
 * one description string per code or with an array of LEN_DATA fields per code. Both loaders reset
 * the shared static error code on entry, catch every exception, record its kind there and still
 * return the same table with whatever was added before the failure. Callers therefore check
 * getError() after each call.
 */
package welvazo.small.bookclass;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StreamTokenizer;
import java.net.NoRouteToHostException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

    public class Load
    {
        public static int nTime=5000;
        
        public static final int LEN_DATA = 43;

        public static final int CONNECTION_ERROR=1;
        
        public static final int IO_ERROR=2;
        
        public static final int GENERIC_ERROR=3;
 
        
        public static final int SECURITY_ERROR=4;
        
        private static int error=0;
        
        public static final int NO_ERROR=0;
        
        /**
         * Gives the result of the most recent load call, NO_ERROR when it ended without an
         * exception.
         */
        public static int getError()
        {
            return error;
        }


      
		 public static Hashtable loadDescription(URL urlToRead,Hashtable hashtableToFill)
		{
                    error=0;
                    
                    Hashtable ht=hashtableToFill;
                    
                    try (InputStreamReader   in = new InputStreamReader(urlToRead.openStream())) {
                    
                    StreamTokenizer     st = new StreamTokenizer(in);
                    // These seven calls make space through '@', the backslash and '{' to 128 word
                    // characters. Space stops being whitespace, and digits, '.', '-', quotes and
                    // '/' lose their number, string and comment roles, so a word runs across
                    // spaces and ends only at a tab, a line end or a still-ordinary character such
                    // as '[' or ']'.
                    st.ordinaryChars(32,64);
                    st.ordinaryChars(92,92);
                    st.ordinaryChars(123,128);
                    st.slashSlashComments(false);
                    // Line ends come back as TT_EOL, where all flags are cleared, so an entry must
                    // fit on one line.
                    st.eolIsSignificant(true);
                    st.wordChars(32,64);     
                    st.wordChars(92,92);     
                    st.wordChars(123,128); 

                    // entries look like [!QUOT] followed by a key word and a value word
                    int closed_square_parenthesis=0;
                    int in_square_parenthesis=0;
                    int next_is_quotation= 0;
                    int isFillHashTable=0;
                    String ticker="";
                                
                    int token=st.nextToken();
                    
                    while (token != StreamTokenizer.TT_EOF)
                    {
                        switch(token)
                        {
                            case StreamTokenizer.TT_NUMBER:
                                break;
                                
                            case StreamTokenizer.TT_EOL: 
                                closed_square_parenthesis=0;
                                next_is_quotation=0;
                                isFillHashTable=0;
                                in_square_parenthesis=0;                                
                                break;
                            case '[':
                                in_square_parenthesis=1;
                                break;
                            case ']':
                                closed_square_parenthesis=1;
                                break;
                            case StreamTokenizer.TT_WORD:
                                
                                // "!QUOT" is one word because '!' is now a word character; it only
                                // counts after a '['.
                                if(in_square_parenthesis!=0 && st.sval.equals("!QUOT"))
                                        {
                                            next_is_quotation=1;
                                        }
                                
                                // The first word after ']' becomes the key, trimmed; the next word
                                // on the same line is stored untrimmed as its value. For example,
                                // '[', "!QUOT", ']', " ABC ", "Some name" stores "ABC" -> "Some
                                // name".
                                if(in_square_parenthesis!=0 && closed_square_parenthesis!=0 && next_is_quotation!=0 && isFillHashTable==0)
                                        {
                                             ticker=st.sval.trim();
                                             isFillHashTable=1;
                                        }
                                   else
                                   if(in_square_parenthesis!=0 && closed_square_parenthesis!=0 && next_is_quotation!=0&& isFillHashTable!=0)
                                        {
                                            // A null table throws here and is reported as
                                            // GENERIC_ERROR; clearing the flags makes further
                                            // words on the line be ignored until another '['.
                                            ht.put(ticker,st.sval);
                                            in_square_parenthesis=0;
                                            next_is_quotation=0;
                                            isFillHashTable=0;
                                            closed_square_parenthesis=0;
                                        }
                                
                                break;
                        }
                        
                        token = st.nextToken();
                    }
                                        
                    return  ht;
                    
                    }
                    catch(IOException e) {System.out.println("Load.loadDescription --> " + e.toString());
                                          error=IO_ERROR;
                                         
                                         
                    return ht;}
                    catch(Exception e){System.out.println("Load.loadDescription --> " + e.toString());
                                       error=GENERIC_ERROR;
                                       
                    return ht;}
        }
		 
		 
		 public static Hashtable LoadMpushData(URL urlToReading,Hashtable hashtableToFill, boolean addNewData)
		 {
			 error=0;
			 
			 Hashtable ht=hashtableToFill;
			 
			 String header="[!QUOT]";
			 String line="",pr="";
			 String CAMPO;
		
			 try (BufferedReader  in = new BufferedReader(new InputStreamReader(urlToReading.openStream())))
			 {   
		 
			 // skip up to the first quote line
			 do
				 {line=in.readLine();
					 // Reaching the end of the stream before any header line returns the table
					 // unchanged with NO_ERROR.
					 if(line==null) return ht; 
					}
				 while (!line.startsWith(header));
			
			 do 
			 {
			  if(line.startsWith(header))
			  {
			  int i;
			  // Every slot starts as "0", so fields missing at the end of a short line read as
			  // "0".
			  String[] databuffer=new String[LEN_DATA];
			  for (i=0;i<LEN_DATA; i++)
			  databuffer[i]="0";
		
			  StringTokenizer st=new StringTokenizer(line,",\t");
			  CAMPO=st.nextToken();
			  // The key is the first comma- or tab-separated field without the header, e.g.
			  // "[!QUOT]ABC,1,2" gives key "ABC" with fields "1","2".
			  CAMPO=CAMPO.substring(CAMPO.indexOf(header)+header.length());
			  CAMPO=CAMPO.trim();
			 	 
			 for (i=0;i<LEN_DATA; i++)
			 { 
			  // StringTokenizer skips empty fields between adjacent delimiters, so later values
			  // move left; only an all-blank field becomes "0", and fields past LEN_DATA are
			  // ignored.
			  try{pr=st.nextToken();
			      pr=pr.trim();
			      if(pr.equals("")) pr="0";}
			  catch(NoSuchElementException e)
			  { ht.put(CAMPO,databuffer);
				    break;
			  }
				
			  databuffer[i]=pr;
			 
			 }
	        // HHMMSS -> HH:MM:SS and YYYYMMDD -> DD.MM.YYYY
	        if(databuffer[2].length()==6)databuffer[2]=databuffer[2].substring(0,2)+":"+databuffer[2].substring(2,4)+":"+databuffer[2].substring(4,6);
		    if(databuffer[3].length()==8)databuffer[3]=databuffer[3].substring(6,8)+"."+databuffer[3].substring(4,6)+"."+databuffer[3].substring(0,4);
			 
			 
			
			   ht.put(CAMPO,databuffer);
			  }
			 
			 }while ((line=in.readLine())!=null);
				
			 }
			 catch (SecurityException s)
					{
				 s.printStackTrace();
				 error=SECURITY_ERROR;
					}
			 catch (NoRouteToHostException nr)
			 {
			 nr.printStackTrace();
			 error=CONNECTION_ERROR;
			 }
			 
			 catch (UnknownHostException uhn)
			 {
			  System.out.println ("HOST SCONOSCIUTO "+uhn.toString());
		      error=CONNECTION_ERROR;
			 }
			 catch (IOException io)
			 {
			  // The two connection catches sit above this one because both exception types extend
			  // IOException; in the other order the compiler rejects them as unreachable.
			  io.printStackTrace();
		      error=IO_ERROR;
		      
			 }
			 catch (Exception generic)
			 {
			    generic.printStackTrace();
			   error=GENERIC_ERROR;
			 }
		 
			 return ht;
		}
		         
    }
