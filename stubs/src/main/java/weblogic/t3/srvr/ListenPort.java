// Stands in for the one listen port of the WebLogic server (part of the app-server stand-in): as
// there, t3 (here RMI) and HTTP are served on weblogic.system.listenPort, so the clients' pages and
// log viewers at http://host:listenPort/... are reached. A connection that does not open with the
// RMI header is handed on to the embedded Jetty (weblogic.httpd.port).
package weblogic.t3.srvr;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketImpl;
import java.rmi.server.RMIServerSocketFactory;

public final class ListenPort implements RMIServerSocketFactory {

    /** the one factory of the port: RMI shares a port among exports of equal factories */
    public static final ListenPort INSTANCE = new ListenPort();

    private static final byte[] RMI_HEADER = {'J', 'R', 'M', 'I'};

    private volatile String httpHost = "localhost";
    private volatile int httpPort;

    private ListenPort() {
    }

    /** where connections other than RMI go */
    void handOnTo(String host, int port) {
        httpHost = host;
        httpPort = port;
    }

    public ServerSocket createServerSocket(int port) throws IOException {
        return new ServerSocket(port) {
            public Socket accept() throws IOException {
                while (true) {
                    Accepted s = new Accepted();
                    implAccept(s);
                    PushbackInputStream in = (PushbackInputStream) s.getInputStream();
                    byte[] head = new byte[RMI_HEADER.length];
                    int n = 0;
                    try {
                        s.setSoTimeout(10000);
                        for (int r; n < head.length && (r = in.read(head, n, head.length - n)) >= 0; n += r) {
                        }
                        s.setSoTimeout(0);
                        in.unread(head, 0, n);
                    } catch (IOException e) {
                        s.close();
                        continue;
                    }
                    if (n == head.length && java.util.Arrays.equals(head, RMI_HEADER)) {
                        return s;
                    }
                    relay(s);
                }
            }
        };
    }

    /** HTTP (anything but RMI) goes on to Jetty, both ways */
    private void relay(Socket client) {
        try {
            Socket http = new Socket(InetAddress.getByName(httpHost), httpPort);
            pipe(client.getInputStream(), http);
            pipe(http.getInputStream(), client);
        } catch (IOException e) {
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static void pipe(final InputStream from, final Socket to) {
        Thread t = new Thread("t3-http") {
            public void run() {
                byte[] buf = new byte[8192];
                try {
                    OutputStream out = to.getOutputStream();
                    for (int n; (n = from.read(buf)) >= 0;) {
                        out.write(buf, 0, n);
                        out.flush();
                    }
                    to.shutdownOutput();
                } catch (IOException e) {
                    try {
                        to.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        };
        t.setDaemon(true);
        t.start();
    }

    /** an accepted connection whose first bytes are read again by RMI */
    private static final class Accepted extends Socket {
        private InputStream in;

        Accepted() throws SocketException {
            super((SocketImpl) null);
        }

        public synchronized InputStream getInputStream() throws IOException {
            if (in == null) {
                in = new PushbackInputStream(super.getInputStream(), RMI_HEADER.length);
            }
            return in;
        }
    }
}
