/*
 * Runs a console loop on its own thread that reads lines from standard input until the user types
 * quit. Each other line is split into a command, a remote address and a file name, the address is
 * resolved, and a TftpEvent aimed at port 69 is built with this thread as its source.
 */
package com.dorvovan.zms.tftp.io;

import com.dorvovan.zms.tftp.event.TftpEvent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.StringTokenizer;

public class ClientThread extends Thread {
   public void run() {
        try {
            System.out.println("Please enter command desired");
            String line = null;
            boolean finished = false;
            BufferedReader userInputStream = new BufferedReader(new InputStreamReader(System.in));

            while(!finished) {
                // readLine returns null at end of input; the equals call below then throws, and
                // the outer handler ends the loop.
                line = userInputStream.readLine();
                if(line.equals("quit")) {
                    System.out.println("finished receiving user input");
                    finished = true;
                }
                else {
                    try {
                        // Tokens are split on whitespace; a line with fewer than three throws
                        // NoSuchElementException, caught below, and any tokens past the third are
                        // ignored.
                        StringTokenizer tok = new StringTokenizer(line);
                        String cmd   = (String)tok.nextElement();
                        String rAddr = (String)tok.nextElement();
                        String fname = (String)tok.nextElement();

                        // Resolving may do a DNS lookup; an unknown host throws
                        // UnknownHostException into the same handler, so the loop keeps reading.
                        InetAddress address = InetAddress.getByName(rAddr);
                        // 69 is the well-known TFTP port
                        TftpEvent event = new TftpEvent(this, address, 69, 1, 1, fname);
                    }
                    catch(Exception e) {
                        System.err.println("Exception: " + e.toString());
                        System.err.println("Please use: 'put raddr fname'");
                    }
                }

            } // end while
        }
        catch(Exception e) {
            System.err.println("Error reading user input");
        }
    }
}
