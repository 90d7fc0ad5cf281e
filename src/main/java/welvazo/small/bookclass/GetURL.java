/*
 * Builds the request URL for a CGI script on a given host. The three overloads turn one code, an
 * array or a Vector into an array and pass it to buildURL with the fixed script name. buildURL
 * maps the type to a mode, joins the codes and appends the URL-encoded user and password. It
 * returns null instead of throwing when the host or either credential is null or empty, or when
 * the URL cannot be formed.
 */
package welvazo.small.bookclass;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Vector;

    public class GetURL
    {
        public static final int DESCRIPTION = 1;
        public static final int DATI = 2;
        public static final int GRAPH = 3;
        private static final String SCRIPT_NAME ="preqa.fcgi";
        
        public static URL createURLalpha(String isin,int type,String HOST,String user, String password) 
        {
            return buildURL(new String[]{isin},type,HOST,user,password,SCRIPT_NAME);
        }
        
        public static URL createURLalpha(String[] ISINnumber,int type,String HOST,String user, String password)
        {
            return buildURL(ISINnumber,type,HOST,user,password,SCRIPT_NAME);
        }
        
        public static URL createURLalpha(Vector isin,int type,String HOST,String user, String password) 
        {
            // copyInto throws ArrayStoreException if the Vector holds anything that is not a
            // String.
            String[] s = new String[isin.size()];
            isin.copyInto(s);
            return buildURL(s,type,HOST,user,password,SCRIPT_NAME);
        }
        
        private static URL buildURL(String[] isin,int type,String HOST,String user, String password,String SCRIPT_NAME) 
        {
            if(user == null || password == null || user.equals("") || password.equals("") || HOST == null || HOST.equals(""))
            return null;
            
            int i;
		   String modo="";
		   // Any type other than the three constants gets the same mode as DATI.
		   switch(type)
		   {
		   case DESCRIPTION: modo="d"; break;
		   case DATI: modo="t2"; break;
		  
		   case GRAPH : modo="g"; break;
		   
		   default : modo="t2"; break;
		   }
		
		   String  fullURL = "http://"+HOST+"/cgi-bin/"+SCRIPT_NAME+"?modo="+modo+"&stcmd=";
		
		   // every code is followed by a "|" separator
		   for (i=0; i < isin.length; i++) 
				 { fullURL += codifica(isin[i]) + "|";
				 }
			
			fullURL+="&u="+codifica(user)+"&p="+codifica(password);
			try {URL urlToSend= new URL(fullURL);
					 return urlToSend;}
			catch (MalformedURLException e) 
			{ System.out.println ("GetURL.createURLIsin --> " + e.toString());return null;}
		}
        
        // codifica un valore per la query, cosi' &, #, spazi e simili non la spezzano
        private static String codifica(String valore)
        {
            // UTF-8 is a charset every Java platform must support, so the fallback to the raw
            // value is not expected to run.
            try {return URLEncoder.encode(valore,"UTF-8");}
            catch (UnsupportedEncodingException e) {return valore;}
        }
	}
