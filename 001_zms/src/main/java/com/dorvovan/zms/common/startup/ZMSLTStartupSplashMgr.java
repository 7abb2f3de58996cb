/*
 * Shows a centered splash window with an image, a status line and a progress bar, and runs a
 * line-based socket server that drives them. main builds the window, starts a thread that nudges
 * the bar every 8 seconds, then accepts connections on portNumber. The first connection stops the
 * nudging, and each connection gets its own reader thread. Other code reports progress through the
 * static displayMesg, which opens one shared client socket on first use, sends one line per call
 * and closes it after the exit or done message. The exit message ends the whole process; the done
 * message ends only its own connection.
 */
package com.dorvovan.zms.common.startup;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.cz.resources.CZRImageLoader;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

/**
 * The window holds the shared progress counter taskCompleted. Connection threads write it
 * directly, the updater's Swing tasks advance it through incrementTaskCompleted, and MAX_TASKS is
 * the bar's maximum.
 */
public class ZMSLTStartupSplashMgr extends JWindow {

    /**
     * Protocol lines: EXIT_MESG fills the bar and exits the process, DONE_MESG closes only the
     * sending connection, and ZMSLT_CLIENT_MESG jumps the bar near its end; any other line is just
     * shown as status.
     */
    public static String EXIT_MESG   = "Finished loading ZMS LT";
    public static String DONE_MESG   = "CLIENT_DONE";
    public static String ZMSLT_CLIENT_MESG = "Application ready...bringing up GUI screen";
    /**
     * Status text the updater thread shows while no client has connected yet.
     */
    private static String WEBLOGIC_MESG = "Loading ZMS LT core components...";
    /**
     * Bar maximum; with 40, ZMSLT_CLIENT_MESG moves the counter to 37 and EXIT_MESG to 40.
     */
    private int MAX_TASKS = 40;

    /**
     * Only main creates an instance; the window stays empty until displaySplash runs jbInit.
     */
    private ZMSLTStartupSplashMgr() {
    }

    /**
     * A jbInit failure, such as an image that can't be loaded, is printed and the window is still
     * shown at whatever size had been set.
     */
    private void displaySplash()
    {
    	try
    	{
    		jbInit();
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    	}

        // Must follow jbInit, which sets the window size; centering uses getWidth and getHeight,
        // which would be zero before it.
        positionWindow();
    	setVisible(true);
        toFront();

    }

    /**
     * Sends EXIT_MESG, so a running splash server fills the bar and ends its process; the client
     * connection is then closed.
     */
    public static void exit() {
        displayMesg(EXIT_MESG);
    }

    /**
     * Reuses the static connection across calls and creates it on first use. If no server is
     * listening, the handler keeps a null stream and the line is dropped after a trace. After an
     * exit or done message the connection is closed and cleared, so the next call opens a new one.
     */
    public static void displayMesg(String mesg) {
        if (sendClientHandler != null) {
            sendClientHandler.sendMesg(mesg);
        }
        else {
            sendClientHandler = new SplashClientHandler();
            sendClientHandler.sendMesg(mesg);
        }

        if (mesg.equals(ZMSLTStartupSplashMgr.EXIT_MESG) || mesg.equals(ZMSLTStartupSplashMgr.DONE_MESG)) {
            sendClientHandler.dispose();
            sendClientHandler = null;
        }
    }


    /**
     * Client side of the protocol: one socket to the splash server at the local host's address and
     * portNumber, with an autoflushing writer.
     */
    private static class SplashClientHandler {

        public SplashClientHandler() {
            BufferedReader in = null;
            String hostAddrs = null;

            try {
                // Both failure paths leave the socket and stream null, which sendMesg and dispose
                // check for.
                hostAddrs = InetAddress.getLocalHost().getHostAddress();
                sendClientSocket = new Socket(hostAddrs, ZMSLTStartupSplashMgr.portNumber);
                sendClientOutStream = new PrintWriter(sendClientSocket.getOutputStream(), true);
            }
            catch (UnknownHostException e) {
                Debug.trace("CommonService", 1, new StringBuffer().append("Don't know about host: ").append(
                    hostAddrs).toString());
            }
            catch (IOException e) {
                Debug.trace("CommonService", 1, "Could not contact splash manager (server). Splash manager is not running.");
            }
        }

        /**
         * println supplies the newline that the server's readLine splits on; nothing is sent when
         * the connection was never made.
         */
        public void sendMesg(String mesg) {
            if (sendClientOutStream != null) {
                sendClientOutStream.println(mesg);
                sendClientOutStream.flush();
            }
        }

        /**
         * Closes writer then socket; null members are skipped so a handler whose connect failed
         * can still be disposed.
         */
        public void dispose() {
            try {
                if (sendClientOutStream != null) {
                    sendClientOutStream.flush();
                    sendClientOutStream.close();
                }

                if (sendClientSocket != null) {
                    sendClientSocket.close();
                }
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }


        private Socket sendClientSocket = null;
        private PrintWriter sendClientOutStream = null;
    }


    /*
     * The method created when a thread is spawned does the following:
     * The thread:
     * 1) Reads from the socket
     * 2) Based on the information read it will update its graphic
     * 3) When the read information indicates the server is done it will
     *    shutdown the main server and exit the program (Note: this would
     *    also shutdown the splashmanager)
     */
    private static class SplashServerHandler extends Thread {
        /**
         * startServer passes the same window as owner and splashMgr; owner is used for the UI and
         * counter, splashMgr for shutdown.
         */
        private ZMSLTStartupSplashMgr splashMgr;
        private Socket clientSocket;
        /**
         * Connection sequence number from startServer, used only in the shutdown log line.
         */
        private int counter;
        private BufferedReader in;
        private String inputLine;
        private final ZMSLTStartupSplashMgr owner;

        public SplashServerHandler(ZMSLTStartupSplashMgr owner, ZMSLTStartupSplashMgr splashMgr, Socket clientSocket, int count) {
            this.owner = owner;
            this.splashMgr = splashMgr;
            this.clientSocket = clientSocket;
            this.counter = count;
        }

        /**
         * Makes sure that the UI updates are thread safe.
         */
        public class SplashUpdate implements Runnable {
            private String tempStr;
            private int taskCompleted;

            /**
             * Captures the text and bar value when posted, so later counter changes by the reader
             * thread don't alter what this update shows.
             */
            public SplashUpdate(String tempStr, int taskCompleted) {
                this.tempStr = tempStr;
                this.taskCompleted = taskCompleted;
            }

            /**
             * Runs on the Swing event thread via invokeLater; values above the maximum are held at
             * the maximum by the bar's model.
             */
            public void run() {
                owner.statusLabel.setText(tempStr);
                owner.jProgressBar1.setValue(taskCompleted);
            }
        }

        /**
         * Reads lines until the stream ends or a line starts with DONE_MESG, which is neither
         * shown nor counted. Each other line is posted with the counter's value before the
         * post-increment. Example: with taskCompleted 5, a plain line posts 5 and leaves 6;
         * ZMSLT_CLIENT_MESG posts 37 and leaves 38; EXIT_MESG posts 40 and then exits the process.
         */
        public void run() {
            try {
              //Initiate connection
              in = new BufferedReader(new InputStreamReader(clientSocket.getInputStream()));

              /* Loop while waiting for messages */
              while ((inputLine = in.readLine()) != null && (!inputLine.startsWith(ZMSLTStartupSplashMgr.DONE_MESG))) {

                  // Sets the counter to 37 whatever the earlier count was, so the bar jumps near
                  // its end once the client GUI is coming up.
                  if (inputLine.equals(ZMSLT_CLIENT_MESG)) {
                      owner.taskCompleted = owner.MAX_TASKS - 3;
                  }
                  else if (inputLine.equals(EXIT_MESG)) {
                      owner.taskCompleted = owner.MAX_TASKS;
                  }

                  //Sync to update the graphics
                  SwingUtilities.invokeLater(new SplashUpdate(new String(inputLine), owner.taskCompleted++));

                  // Checked after posting, so the last status is queued before shutdown; shutdown
                  // calls System.exit.
                  if (inputLine.equals(EXIT_MESG)) {
                      exitServer();
                  }
              }
            }
            catch (IOException e) {
                // A read failure also ends only this connection, since shutDownServerHandler still
                // runs after the catch.
                e.printStackTrace();
            }

            //This is when this thread dies.
            shutDownServerHandler();
        }

        /**
         * Closes this connection's reader and socket only; the server socket stays open for
         * further clients.
         */
        private void shutDownServerHandler() {

            System.out.println(new StringBuffer().append("Shutting down server instance: ").append(counter).toString());

            try {
                in.close();
                clientSocket.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Ends this connection, then the whole splash server and process.
         */
        private void exitServer() {
            shutDownServerHandler();
            splashMgr.shutdown();
        }
    }

    /**
     * Set by startServer; shutdown closes it to break the blocking accept.
     */
    private ServerSocket serverSocket = null;
    /**
     * Shared progress counter, starting at 0 and advanced by the updater ticks and by each
     * received line.
     */
    private int taskCompleted = 0;
    /**
     * Cleared by shutdown before closing the socket, so the resulting accept exception is taken as
     * a deliberate stop rather than a listen failure.
     */
    private boolean keepListening = false;

    /**
     * Binds portNumber and loops on accept, starting a SplashServerHandler thread per connection
     * numbered from 1. It ends the process in all the paths shown: on shutdown, on bind failure,
     * and on an accept failure while still listening.
     */
    private void startServer(AutoUpdateWeblogicProgressBar weblogicProgBar) throws IOException {
        Socket clientSocket;
        int i = 1;

        try {
            serverSocket = new ServerSocket(portNumber);
            keepListening = true;

            while (keepListening) {
               clientSocket = null;
               clientSocket = serverSocket.accept();

               //This is to stop the BAR from updating.
               if (weblogicProgBar != null) {
                 weblogicProgBar.setUpdating(false);
                 weblogicProgBar = null;
               }

               System.out.println(new StringBuffer().append("Spawning ").append(i).toString());

               //Start the start up server handler
               SplashServerHandler splashHandler = new SplashServerHandler(this, this, clientSocket, i);
               splashHandler.start();

               i++;
            }

        } catch (IOException e) {
            // Only an accept failure while still listening reports the port; a bind failure
            // happens before keepListening is set, so it, like a shutdown, falls through to the
            // final exit.
            if (keepListening) {
                System.out.println(new StringBuffer().append("Could not listen on port: ").append(portNumber).toString());
                System.exit(1);
            }
        }

        System.out.println("Exiting splash screen server...");
        // Reached after shutdown or a bind failure; the process exits with status 1 here.
        System.exit(1);
    }

    /*
     * Determines when we shutdown. Resets the flag to stop listening then
     * closes the server socket.
     */
    private void shutdown() {
        System.out.println("Shutting down the splash server socket...");

        try {
            keepListening = false;
            if (serverSocket != null) {
              serverSocket.close();
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }

        //Forces the process to exit.
        System.exit(1);
    }


    private void positionWindow() {
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation((screen.width / 2) - (this.getWidth() / 2), (screen.height / 2) - (this.getHeight() / 2));
    }


    /**
     * Starts the 8-second updater with the label, bar and current counter, then blocks in
     * startServer's accept loop.
     */
    public void initServer() {
        try {
            // We will keep updating the status bar until the server gets a
            // connection.
            AutoUpdateWeblogicProgressBar weblogicProgBar = new AutoUpdateWeblogicProgressBar(this, true, statusLabel,
                                                                                              taskCompleted, jProgressBar1);

            weblogicProgBar.start();

            startServer(weblogicProgBar);
        }
        catch (IOException e) {
            e.printStackTrace();
        }

        System.out.println("Successfully started...waiting for messages");
    }


    /**
     * Shows the window first so it is visible while the server waits for connections.
     */
    public static void main(String args[]) {
        ZMSLTStartupSplashMgr zmsLTStartupSplashMgr = new ZMSLTStartupSplashMgr();
        zmsLTStartupSplashMgr.displaySplash();
        zmsLTStartupSplashMgr.initServer();
    }

    /**
     * This thread gets started when
     * ZMSLT is started. It will stay up
     * until a connection is made from the
     * server (when ZMSLT starts up the data is
     * being processed).
     */
    private static class AutoUpdateWeblogicProgressBar extends Thread {

        private ZMSLTStartupSplashMgr splashMgr;

        public AutoUpdateWeblogicProgressBar(ZMSLTStartupSplashMgr splashMgr, boolean keepUpdating, JLabel statusLabel, int taskCompleted, JProgressBar jProgressBar1) {
            this.splashMgr = splashMgr;
            this.keepUpdating = keepUpdating;

            this.statusLabel = statusLabel;
            this.taskCompleted = taskCompleted;
            this.jProgressBar1 = jProgressBar1;
        }

        /**
         * Every 8 seconds, while the flag is set, posts a Swing task that shows WEBLOGIC_MESG and
         * adds 1 to the window's counter. Example: a client connecting after 20 seconds follows
         * two ticks, so its first line shows 2. The flag is rechecked after the sleep, so a tick
         * waking after setUpdating(false) posts nothing.
         */
        public void run() {

            while(true && keepUpdating == true) {
                try {
                     sleep(8000);

                     if (keepUpdating) {
                       //Sync to update the graphics
                       SwingUtilities.invokeLater(new Runnable() {
                       public void run() {
                         statusLabel.setText(WEBLOGIC_MESG);
                         // The increment runs inside the posted task on the Swing thread, not on
                         // this updater thread.
                         jProgressBar1.setValue(splashMgr.incrementTaskCompleted(1));
                       }
                       });
                     }
                }
                catch (InterruptedException e) {
                    // An interrupt is printed and the loop continues while the flag stays set.
                    e.printStackTrace();
                }
            }
        }

        /**
         * Called from startServer's thread on the first connection; the loop ends at its next
         * check.
         */
        public void setUpdating(boolean val) {
          keepUpdating = val;
        }

        private boolean keepUpdating = false;
        private JLabel statusLabel;
        private int taskCompleted;
        private JProgressBar jProgressBar1;
    }

    /**
     * Adds value to the shared counter and returns the new total, which the updater uses directly
     * as the bar value.
     */
    public int incrementTaskCompleted(int value) {
      taskCompleted = taskCompleted + value;
      return(taskCompleted);
    }

    private JLabel statusLabel = new JLabel();
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private Border border1;
    private Border border2;
    private JPanel jPanel1 = new JPanel();
    private GridBagLayout gridBagLayout2 = new GridBagLayout();
    private JLabel splashLabel = new JLabel();
    private Border border3;
    private JProgressBar jProgressBar1 = new JProgressBar();
    private Border border4;

    /**
     * Lays out one panel with the image across two columns above a row holding the status label
     * and the progress bar. The tiny weights give nearly all extra height to the image row, and
     * the bar gets 40 pixels of extra width. The final size adds the status label's preferred
     * height to the image height.
     */
    private void jbInit() throws Exception {
        splashLabel = new JLabel(CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ZMSLtSplash.jpg"));
        border4 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.white,new Color(133, 151, 174),new Color(93, 105, 121));
        // The size is set explicitly so getWidth and getHeight below are non-zero before any
        // layout runs.
        splashLabel.setSize(splashLabel.getPreferredSize());
        setSize(splashLabel.getWidth(), splashLabel.getHeight());
        border1 = BorderFactory.createEtchedBorder(Color.white,new Color(147, 151, 178));
        border2 = BorderFactory.createEmptyBorder();
        border3 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
        this.getContentPane().setLayout(gridBagLayout1);
        jPanel1.setLayout(gridBagLayout2);
        splashLabel.setBorder(border2);
        splashLabel.setDoubleBuffered(true);
        statusLabel.setBackground(new Color(190, 217, 249));
        statusLabel.setForeground(Color.black);
        statusLabel.setBorder(border1);
        statusLabel.setDoubleBuffered(true);
        statusLabel.setOpaque(true);
        statusLabel.setText("Loading ZMS LT...please wait");
        jPanel1.setBorder(border3);
        jProgressBar1.setBackground(new Color(190, 217, 249));
        jProgressBar1.setBorder(border4);
        jProgressBar1.setDoubleBuffered(true);
        getContentPane().add(jPanel1,             new GridBagConstraints(0, 0, 1, 1, 0.09, 0.09
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel1.add(splashLabel,          new GridBagConstraints(1, 1, 2, 1, 0.0099, 0.9999
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel1.add(statusLabel,         new GridBagConstraints(1, 2, 1, 1, 0.0099, 0.00009
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel1.add(jProgressBar1,         new GridBagConstraints(2, 2, 1, 1, 0.0009, 0.00009
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 40, 0));
        jProgressBar1.setBorderPainted(true);
        jProgressBar1.setValue(0);
        jProgressBar1.setMinimum(0);
        // Range 0..MAX_TASKS; counter values posted by the handlers map directly onto this scale.
        jProgressBar1.setMaximum(MAX_TASKS);
        jProgressBar1.setStringPainted(true);
        setSize(splashLabel.getWidth(), splashLabel.getHeight() + (int)statusLabel.getPreferredSize().getHeight());
    }

    /**
     * One client connection per process, shared by all displayMesg calls; null when not connected
     * or after an exit or done message.
     */
    private static SplashClientHandler sendClientHandler = null;

    /**
     * Default port, kept when the properties bundle can't be read.
     */
    private static int portNumber = 10500;

    //Read the splash manager port from its properties bundle
    static {
        // Any failure, such as a missing bundle, a missing key or a non-numeric value, falls back
        // to 10500. Server and client both take the port from here, so they meet only if both
        // processes read the same value.
        try {
          ResourceBundle resources = ResourceBundle.getBundle("com.dorvovan.zms.properties.SplashMgr");
          portNumber = Integer.parseInt((String)resources.getObject("splashMgrPort"));
        }
        catch(Exception e) {
          System.out.println("Not able to find splash mgr properties file...");
          portNumber = 10500;
        }
    }
}
