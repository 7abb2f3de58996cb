/*
 * Drives a scripted telnet session on port 23. The constructors open the socket, wrap its streams
 * in NVT streams, read the first prompt, then send the login name and password line by line; the
 * four-argument form also sends one command. Each send is followed by readResponse, which collects
 * bytes up to a prompt-like trailing space. Any failure only sets the shared error flag. After
 * that, sendString and readResponse return "Error" instead of touching the streams. Callers check
 * getError and call shutdown; the four-argument constructor closes the socket itself.
 */
package com.dorvovan.zms.telnet;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;

public final class TelnetRequest {

    //================================================================================
    //
    // Class Variables
    // 

    public static final boolean DEBUG = false;

    //================================================================================
    //
    // Member Variables
    //

    private Socket connection = null;
    /**
     * Applied to the socket when it is created and again by setTimeout; a read that waits longer
     * than this throws, which sets the error flag.
     */
    private int timeout = 1000;    // response timeout, in milliseconds

    private NVTOutputStream outStream = null;
    private NVTInputStream inStream = null;

    /**
     * Set by any failure and never cleared, so a single failure makes every later sendString
     * return "Error".
     */
    private boolean error = false;

    //================================================================================
    //
    // Member Methods
    // 

    public TelnetRequest(String dest, String name, String password, String request) {
        try {
            // create connection
            connection = new Socket(dest, 23);
            // Set before the first read so that a silent server cannot block readResponse
            // indefinitely.
            connection.setSoTimeout(timeout);

            // connect to the output stream and input stream
            outStream = new NVTOutputStream(connection.getOutputStream());
            inStream = new NVTInputStream(connection.getInputStream(), outStream);

            // discard logon prompt
            readResponse();

            // name prompt
            sendString(name);

            // password prompt
            sendString(password);

            // send request
            sendString(request);
        } catch (UnknownHostException ue) {
            error("Unknown host: " + ue.toString());
        } catch (IOException ie) {
            error("IO error creating socket: " + ie.toString());
        } catch (Exception e) {
            error("Exception: " + e.toString());
        }
        // Runs on both success and failure, so this instance cannot be used for further commands
        // once the constructor returns.
        shutdown();
    }

    /**
     * Logs in and leaves the connection open for sendString; a failed login shows up only through
     * getError.
     */
    public TelnetRequest(String dest, String name, String password) {
        try {
            // create connection
            connection = new Socket(dest, 23);
            connection.setSoTimeout(timeout);

            // connect to the output stream and input stream
            outStream = new NVTOutputStream(connection.getOutputStream());
            inStream = new NVTInputStream(connection.getInputStream(), outStream);

            // discard logon prompt
            String response = readResponse();

            // name prompt
            response = sendString(name);

            if (response.equals("No Response")) {
                // login failed
                error("Login failed");
            } else {
                // password prompt
                response = sendString(password);
                if (response.equals("No Response")) {
                    // login failed
                    error("Login failed");
                }
            }
        } catch (UnknownHostException ue) {
            error("Unknown host: " + ue.toString());
        } catch (IOException ie) {
            error("IO error creating socket: " + ie.toString());
        } catch (Exception e) {
            error("Exception: " + e.toString());
        }
    }

    // sets the amount of time to wait for a response before giving up
    public void setTimeout(int millis) throws SocketException {
        // Values under 100 ms are ignored and the previous timeout is kept. If socket creation
        // failed, connection is null and this call throws NullPointerException.
        if (millis >= 100) {
            timeout = millis;
            connection.setSoTimeout(timeout);
        }
    }

    /**
     * Writes cmd as one line and returns the text read up to the next prompt. If an earlier step
     * failed, it returns "Error" without sending anything.
     */
    public final String sendString(String cmd) {
        String response = null;
        if (!error) {
            outStream.println(cmd);
            response = readResponse();
        } else {
            response = "Error";
        }
        return response;
    }

    // reads until a space arrives with no further input pending (the prompt)
    private final String readResponse() {
        String response = null;
        if (!error) {
            String temp = "";
            StringBuffer buf = new StringBuffer();
            try {
                byte[] ascii = new byte[1];
                int val = 0;
                // The loop stops only when the byte just read is a space and available() reports
                // nothing buffered. For "Password: " with nothing after it, reading ends at the
                // final space; a space inside "ok done" keeps the loop going if the following
                // bytes have already arrived.
                while (val != (int) ' ') {
                    val = inStream.read();
                    // A -1 from EOF ends the read and sets the error flag.
                    if (val == -1) {
                        throw new IOException("connection closed");
                    }
                    // Each byte is turned into a one-character string on its own, using the
                    // platform default charset.
                    ascii[0] = (byte) val;
                    temp = new String(ascii);
                    buf.append(temp);
                    if (inStream.available() > 0) {
                        val = 0;
                    }
                }
            } catch (Exception e) {
                // A timeout or closed connection ends the read here. The partial text gathered so
                // far is still returned, but the error flag blocks all later sends.
                error("exception: " + e.toString());
            }
            response = buf.toString();
        } else {
            response = "Error";
        }
        return response;
    }

    /**
     * Does nothing if the socket was never created; a failure while closing only sets the error
     * flag.
     */
    public final void shutdown() {
        if (connection != null) {
            try {
                connection.close();
            } catch (Exception e) {
                error("IO error closing socket: " + e.toString());
            }
        }
    }

    public final boolean getError() {
        return error;
    }

    private final void error(String message) {
        error = true;
    }

    protected void finalize() {
        connection = null;
        outStream = null;
        inStream = null;
    }

    //================================================================================
    //
    // Debug Methods
    //

    public static void main(String[] args) {
        System.out.println("connecting...");

        // The host comes from the TelnetHost system property and defaults to localhost.
        TelnetRequest req = new TelnetRequest(System.getProperty("TelnetHost", "localhost"), "admin", "<password>");

        String response = req.sendString("swversion");
        System.out.println("swversion: " + response);

        response = req.sendString("slots");
        System.out.println("slots: " + response);

        response = req.sendString("list card-profile");
        System.out.println("card profiles: " + response);

        System.out.println("done");
        req.shutdown();
    }
}
