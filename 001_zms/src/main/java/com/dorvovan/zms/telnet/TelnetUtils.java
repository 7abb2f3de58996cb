/*
 * Each method runs one command against a device's telnet interface. It logs in with a new
 * TelnetRequest, sends a single command, closes the socket and returns the raw reply text.
 */
package com.dorvovan.zms.telnet;

public final class TelnetUtils {

    //================================================================================
    //
    // Class Methods
    // 

    public static final String slots(String ip, String name, String pass) {
        // Stays null only if an exception escapes. A failed login or connection yields "Error"
        // from sendString instead, because TelnetRequest records failures in its error flag rather
        // than throwing.
        String result = null;

        try {
            TelnetRequest req = new TelnetRequest(ip, name, pass);

            result = req.sendString("slots");

            req.shutdown();

        } catch (Exception e) {
        }

        return result;
    }

    public static final String listCards(String ip, String name, String pass) {
        String result = null;

        try {
            TelnetRequest req = new TelnetRequest(ip, name, pass);

            result = req.sendString("list card-profile");

            req.shutdown();

        } catch (Exception e) {
        }

        return result;
    }

    public static final String swversion(String ip) {
        String result = null;

        try {
            // Have to use a hard coded username and password here,
            // so we can query the system for admin account info
            TelnetRequest req = new TelnetRequest(ip, "admin", "<password>");

            result = req.sendString("swversion");

            req.shutdown();

        } catch (Exception e) {
        }

        return result;
    }

}
