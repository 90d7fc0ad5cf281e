// Stand-in for the quote server that GetURL points at, which can't be had here.
// It answers GET /cgi-bin/preqa.fcgi?modo=M&stcmd=CODE1|CODE2|&u=USER&p=PASSWORD from a data file of
// lines "CODE<TAB>description<TAB>field,field,...", for the codes of stcmd that it holds, in their order:
// modo=d gives "[!QUOT]CODE<TAB>description" a code, modo=t2 "[!QUOT]CODE,field,field,..." a code;
// an empty u or p gives 403, any other modo 404. It listens on 127.0.0.1 only.
// A plain socket server: the JDK's com.sun.net.httpserver answers 400 to the raw '|' that GetURL sends.
// Run: java stubs/QuoteServer.java PORT stubs/quotes.txt
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Hashtable;

public class QuoteServer {
    static Hashtable<String, String[]> quotes = new Hashtable<>();

    public static void main(String[] args) throws Exception {
        for (String line : Files.readAllLines(Paths.get(args[1]))) {
            String[] f = line.split("\t");
            if (f.length == 3) quotes.put(f[0], f);
        }
        try (ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getByName("127.0.0.1"))) {
            System.out.println("QuoteServer on 127.0.0.1:" + args[0]);
            while (true) {
                try (Socket s = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
                    String request = in.readLine();
                    for (String h = request; h != null && !h.isEmpty(); h = in.readLine()) ;
                    String[] risposta = answer((request == null ? "" : request).split(" "));
                    byte[] body = risposta[1].getBytes(StandardCharsets.UTF_8);
                    OutputStream out = s.getOutputStream();
                    out.write(("HTTP/1.0 " + risposta[0] + "\r\nContent-Type: text/plain; charset=UTF-8\r\nContent-Length: "
                            + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                    out.write(body);
                } catch (Exception e) {
                    System.out.println("QuoteServer: " + e);
                }
            }
        }
    }

    // status line and body for the request line "GET target HTTP/1.x"
    static String[] answer(String[] request) {
        String target = request.length > 1 ? request[1] : "";
        int q = target.indexOf('?');
        if (!request[0].equals("GET") || !target.substring(0, q < 0 ? target.length() : q).equals("/cgi-bin/preqa.fcgi"))
            return new String[] { "404 Not Found", "" };
        Hashtable<String, String> params = new Hashtable<>();
        for (String kv : target.substring(q + 1).split("&")) {
            int e = kv.indexOf('=');
            if (e > 0) params.put(kv.substring(0, e), URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8));
        }
        if (params.getOrDefault("u", "").isEmpty() || params.getOrDefault("p", "").isEmpty())
            return new String[] { "403 Forbidden", "" };
        String modo = params.getOrDefault("modo", "");
        if (!modo.equals("d") && !modo.equals("t2"))
            return new String[] { "404 Not Found", "" };
        StringBuilder body = new StringBuilder();
        for (String code : params.getOrDefault("stcmd", "").split("\\|")) {
            String[] f = quotes.get(code);
            if (f != null) body.append("[!QUOT]").append(code).append(modo.equals("d") ? "\t" + f[1] : "," + f[2]).append("\n");
        }
        return new String[] { "200 OK", body.toString() };
    }
}
