package com.dorvovan.zms.test.events;

import com.dorvovan.zms.common.events.EventSubscriber;
import com.dorvovan.zms.test.oper.GenOper;

import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.ResourceBundle;

/** <P> This class is the core execution class for listening for received
 *  event Messages generated from the ZMS.  Upon loading for the first time,
 *  this class will connect to the JMS server, login, and register itself for
 *  all topics to which the ZMS will send messages.  Any Message received will
 *  be logged to a log file, "MsgLog.log" for future review.</P>
 */
public class MsgTestClient {

    /** This constructor sets up the listener for Message events, as well as
     *  creating the GenOper to provide the necessary connections and handle
     *  the Authentication.
     */
    public MsgTestClient(String propsName) {
        // The log is created first so that every later step, including topic registration, can
        // write to it.
        createLog("MsgLog.log");
        output("Starting Message Testing Client");

        // Offline mode and authentication are set before the GenOper thread starts, so both are in
        // place when it begins running.
        oper = new GenOper(propsName, false);
        oper.setOffline(true);
        oper.authenticate("dorvovan", "PASSWORD_PLACEHOLDER");

        toper = new Thread(oper);
        toper.start();

        registerListener();
    }

    /** This method "touches" the given file and sets up a global PrintWriter
     *  to write to the file.  If the file cannot be opened, output is written
     *  to stdout.
     */
    public void createLog(String logName) {
        try {
            // FileOutputStream truncates an existing file, and autoflush keeps the log current. If
            // opening fails, log stays null and output() writes to stdout.
            log = new PrintWriter(new FileOutputStream(logName), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** This method retrieves all "weblogic.jms.topic" entries from the weblogic
     *  resource bundle and uses that value to try to subscribe to it.  By default
     *  all of those resources are setup for the ZMS and imported into this machine
     *  for active use by registering itself to those topics.
     */
    private void registerListener() {
        // One listener, sharing this client's log, is used for every topic.
        JMSListener jms = new JMSListener(log);

        ResourceBundle resBundle = null;
        // getBundle throws MissingResourceException instead of returning null, so a missing
        // weblogic bundle stops construction here.
        resBundle = ResourceBundle.getBundle("weblogic");

        if (resBundle != null) {
            for (Enumeration e = resBundle.getKeys();
                    e.hasMoreElements();) {
                String key = (String) e.nextElement();

                // Only keys with this prefix are treated as topics. The value, trimmed, is the
                // topic name.
                if (key.startsWith("weblogic.jms.topic.")) {
                    output("retrieving topic: " + key);

                    // Each topic has its own try block, so one failed subscription does not stop
                    // the others.
                    try {
                        String topic = resBundle.getString(key);
                        topic = topic.trim();
                        topics.put(key, topic);

                        EventSubscriber subscriber =
                                oper.subscribe(topic, jms);

                        output("received subscriber for: " + subscriber.getTopicName());
                        idList.add(subscriber);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }

    private void output(String str) {
        if (log != null) {
            log.println(str);
        } else {
            System.out.println(str);
        }
    }

    /** This method is the main entry point which allows this process to be started
     *  externally.  Once generated, then this process will register itself as a
     *  listener, thus, its available to receive any supplied messages.  Of course,
     *  to test whether messages are being received, create some modules on the
     *  system.
     *  Finally, this will be accepting messages until the process is killed.
     */
    public static void main(String[] args) {
        String propsName = null;

        // At least two arguments are required. If "-props" is not followed by a value, propsName
        // stays null.
        if (args.length > 1) {
            for (int i = 0; i < args.length; i++) {
                String str = args[i];
                if (str.equals("-props") && args.length > (i + 1)) {
                    propsName = args[++i];
                }
            }
        } else {
            System.out.println("Please provide all necessary arguments:");
            System.out.println("-props $HOME/cli.txt");
            System.exit(1);
        }

        MsgTestClient mtc = new MsgTestClient(propsName);

        // Keeps the main thread alive so the process goes on receiving messages until it is
        // killed.
        while (true) {
            ;
        }

    }

    private GenOper oper = null;
    private Thread toper = null;
    private HashMap topics = new HashMap(13, 1f);
    private LinkedList idList = new LinkedList();
    private PrintWriter log = null;
}
