package com.dorvovan.zms.telnet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class NVTInputStreamTest {

    @Test
    public void optionsAreRefusedAndAnEscapedIacIsData() throws Exception {
        byte[] in = {(byte) 255, (byte) 251, 1, 'o', (byte) 255, (byte) 253, 3, 'k', (byte) 255, (byte) 255, 'x', 13, 10};
        ByteArrayOutputStream replies = new ByteArrayOutputStream();
        NVTInputStream nvt = new NVTInputStream(new ByteArrayInputStream(in), replies);
        assertEquals('o', nvt.read());
        assertEquals('k', nvt.read());
        assertEquals(255, nvt.read());
        assertEquals("x", nvt.readLine());
        // WILL ECHO gets DONT ECHO, DO SGA gets WONT SGA
        assertArrayEquals(new byte[] {(byte) 255, (byte) 254, 1, (byte) 255, (byte) 252, 3}, replies.toByteArray());
    }

    @Test
    public void anUnknownHostSetsTheErrorFlag() {
        TelnetRequest req = new TelnetRequest("no-such-host.invalid", "admin", "x");
        assertTrue(req.getError());
        assertEquals("Error", req.sendString("slots"));
    }

    /** A line from the client, its option replies (IAC and two bytes) skipped. */
    private static String readLine(InputStream in) throws Exception {
        StringBuilder line = new StringBuilder();
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b == 255) {
                in.read();
                in.read();
            } else if (b != '\r') {
                line.append((char) b);
            }
        }
        return line.toString();
    }

    /** TelnetApp as its user runs it, against a device shell on a local port: one good, one bad login. */
    @Test
    public void telnetAppTalksToALocalDevice() throws Exception {
        ServerSocket server = new ServerSocket(0);
        Thread device = new Thread(() -> {
            for (int n = 0; n < 2; n++) {
                try (Socket c = server.accept()) {
                    InputStream in = c.getInputStream();
                    OutputStream out = c.getOutputStream();
                    out.write(new byte[] {(byte) 255, (byte) 251, 1});
                    out.write("login: ".getBytes());
                    String user = readLine(in);
                    out.write("Password: ".getBytes());
                    if (!(user + "/" + readLine(in)).equals("admin/secret")) {
                        out.write("Login incorrect\r\n".getBytes());
                        continue;
                    }
                    out.write("\r\nzSH> ".getBytes());
                    for (String cmd = readLine(in); !cmd.equals("logout"); cmd = readLine(in)) {
                        out.write((cmd.equals("slots") ? "1: ADSL-24 (RUNNING)" : "ERROR: " + cmd).getBytes());
                        out.write("\r\nzSH> ".getBytes());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        device.start();
        String good = runTelnetApp(server.getLocalPort(), "login: ", "admin", "Password: ", "secret",
                "zSH> ", "slots", "zSH> ", "bogus", "zSH> ", "logout");
        assertTrue(good, good.contains("zSH> 1: ADSL-24 (RUNNING)") && good.contains("ERROR: bogus"));
        assertTrue(good, good.contains("Connection broken"));
        String bad = runTelnetApp(server.getLocalPort(), "login: ", "admin", "Password: ", "wrong");
        assertTrue(bad, bad.contains("Login incorrect") && !bad.contains("zSH>"));
        device.join(10000);
        server.close();
    }

    /** Runs TelnetApp and types each line once its prompt has come, as a user does. */
    private static String runTelnetApp(int port, String... promptsAndLines) throws Exception {
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), TelnetApp.class.getName(), "localhost", "" + port)
                .redirectErrorStream(true).start();
        InputStream shown = p.getInputStream();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < promptsAndLines.length; i += 2) {
            int seen = out.length();
            while (out.indexOf(promptsAndLines[i], seen) < 0) {
                int c = shown.read();
                if (c < 0) {
                    return out.toString();
                }
                out.append((char) c);
            }
            p.getOutputStream().write((promptsAndLines[i + 1] + "\n").getBytes());
            p.getOutputStream().flush();
        }
        // stdin stays open: the device closes the connection, and the client then ends
        out.append(new String(shown.readAllBytes()));
        p.waitFor();
        return out.toString();
    }
}
