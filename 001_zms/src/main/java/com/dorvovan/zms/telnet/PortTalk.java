package com.dorvovan.zms.telnet;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;

/**
 * Interactive telnet client: connects to host [port] (port 23 by default), prints what the remote
 * side sends through an NVTPrinter, and sends each line typed on standard input.
 */
public class PortTalk extends Thread {

    String[] args;

    public PortTalk(String[] args) {
        this.args = args;
    }

    public void run() {
        if (args == null || args.length < 1) {
            System.out.println("usage: TelnetApp host [port]");
            return;
        }
        int port = 23;
        if (args.length > 1) {
            port = Integer.parseInt(args[1]);
        }
        try {
            Socket connection = new Socket(args[0], port);
            NVTOutputStream outStream = new NVTOutputStream(connection.getOutputStream());
            NVTInputStream inStream = new NVTInputStream(connection.getInputStream(), outStream);

            NVTPrinter printer = new NVTPrinter(inStream);
            printer.start();

            BufferedReader keyboard = new BufferedReader(new InputStreamReader(System.in));
            String line;
            while ((line = keyboard.readLine()) != null && !outStream.checkError()) {
                outStream.println(line);
            }
            // end of typed input: close the connection, the printer then ends the process
            printer.setFinished(true);
            connection.close();
        } catch (IOException e) {
            System.out.println("PortTalk error: " + e.toString());
        }
    }
}
