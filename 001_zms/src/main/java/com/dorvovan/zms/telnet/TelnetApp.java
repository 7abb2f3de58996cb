/*
 * Starts a PortTalk instance with the command-line arguments.
 */
package com.dorvovan.zms.telnet;

public class TelnetApp {

    public static void main(String[] args) {
        PortTalk portTalk = new PortTalk(args);
        portTalk.start();

    }

}
