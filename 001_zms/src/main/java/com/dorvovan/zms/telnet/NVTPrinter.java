package com.dorvovan.zms.telnet;

import java.io.IOException;

/**
 * Copies decoded bytes from the remote host to the console until EOF, then ends the whole process.
 */
public class NVTPrinter extends Thread {

    NVTInputStream inStream;

    /**
     * Not volatile, so setFinished from another thread is not guaranteed to be seen by the loop.
     */
    boolean finished = false;

    public NVTPrinter(NVTInputStream in) {
        inStream = in;
    }

    public void setFinished(boolean value) {
        finished = value;
    }

    public void run() {
        int value = 0;

        try {
            while (!finished) {

                // Blocks until a byte arrives, so setFinished takes effect only after the next
                // byte or EOF.
                value = inStream.read();

                // check for EOF
                if (value == -1) {
                    // finished printing
                    finished = true;
                    continue;
                }

                // print out character received from remote machine
                System.out.print((char) value);

                // print immediately
                System.out.flush();

                // allow input thread to run
                Thread.yield();

            }

            // connection is broken
            System.out.println("\nConnection broken");

            // forces all threads to finish
            System.exit(0);

        } catch (IOException ie) {
            // error reading input stream
            System.out.println("NVTPrinter error");
            System.exit(1);
        }
    }
}
