// Part of the WebLogic host stand-in: WebLogic answered t3 and HTTP on its one listen port, and the
// servlets build their links from the t3 address. This RMI socket factory keeps the RMI listener on
// that port and hands each connection that starts with an HTTP method on to the HTTP port (Jetty).
package weblogic.t3.srvr;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.rmi.server.RMISocketFactory;

class SharedPortSocketFactory extends RMISocketFactory {
    private final int httpPort;

    SharedPortSocketFactory(int httpPort) {
        this.httpPort = httpPort;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return new Socket(host, port);
    }

    @Override
    public ServerSocket createServerSocket(int port) throws IOException {
        return new ServerSocket(port) {
            @Override
            public Socket accept() throws IOException {
                while (true) {
                    Socket s = new PeekedSocket();
                    implAccept(s);
                    PushbackInputStream in = (PushbackInputStream) s.getInputStream();
                    byte[] head = new byte[4];
                    int n = 0;
                    s.setSoTimeout(5000);
                    try {
                        for (int r; n < head.length && (r = in.read(head, n, head.length - n)) > 0; ) {
                            n += r;
                        }
                    } catch (java.net.SocketTimeoutException quiet) {
                        // a client that sends nothing first is left to RMI
                    }
                    s.setSoTimeout(0);
                    in.unread(head, 0, n);
                    String method = new String(head, 0, n, StandardCharsets.ISO_8859_1);
                    if (!method.matches("GET |POST|HEAD|PUT |OPTI|DELE")) {
                        return s;
                    }
                    Socket web = new Socket("localhost", httpPort);
                    pump(in, web.getOutputStream(), () -> web.shutdownOutput());
                    pump(web.getInputStream(), s.getOutputStream(), () -> {
                        web.close();
                        s.close();
                    });
                }
            }
        };
    }

    private interface End {
        void run() throws IOException;
    }

    private static void pump(InputStream from, OutputStream to, End end) {
        Thread t = new Thread(() -> {
            byte[] buf = new byte[8192];
            try {
                for (int n; (n = from.read(buf)) > 0; ) {
                    to.write(buf, 0, n);
                    to.flush();
                }
            } catch (IOException closed) {
                // the other side went away
            }
            try {
                end.run();
            } catch (IOException ignored) {
                // already closed
            }
        }, "http-on-t3-port");
        t.setDaemon(true);
        t.start();
    }

    /** A socket whose first bytes can be read ahead and put back. */
    private static class PeekedSocket extends Socket {
        private PushbackInputStream in;

        @Override
        public InputStream getInputStream() throws IOException {
            if (in == null) {
                in = new PushbackInputStream(super.getInputStream(), 4);
            }
            return in;
        }
    }
}
