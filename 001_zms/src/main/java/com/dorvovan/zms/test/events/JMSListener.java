package com.dorvovan.zms.test.events;

import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.NotificationResponse;

import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.Date;
import java.util.Iterator;

/** 
 * This class acts as a JMS Client listener for the Message Testing Tool. 
 */

public class JMSListener implements EventListenerItf {

    /** This constructor instantiates the class to write events received to
     *  a log file for viewing.
     */
    public JMSListener() {
        // Opens MsgLog.log in the working directory and truncates any existing file. Autoflush
        // writes each line out right away. If opening fails, log stays null and output goes to
        // stdout.
        try {
            log = new PrintWriter(new FileOutputStream("MsgLog.log"), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** This constructor instantiates the class to use the provided PrintWriter
     *  object when writing messages.
     */
    public JMSListener(PrintWriter output) {
        // A null writer leaves log null, which sends all output to stdout.
        if (output != null) {
            log = output;
        }
    }

    /** This method should be initiated when an event has been received.  It expects
     *  a single Object that was user-defined and available to all consumers on the
     *  topic.  If the event is a standard Messaging event, then the response will try
     *  to be parsed for data received and logged accordingly.
     *
     * @param event - Object received on the topic
     */
    public void onEvent(Object event) {
        output("Received Event at Time: " + new Date().toString());
        Class c = event.getClass();
        output("Event Class type: " + c);
        if (event instanceof CommonResponse) {
            CommonResponse rsp = null;
            // NotificationResponse is checked first because only it carries an action type. Both
            // branches end with the same CommonResponse.
            if (event instanceof NotificationResponse) {
                NotificationResponse nrsp = (NotificationResponse) event;
                output("Message type: " + nrsp.getActionType());
                rsp = (CommonResponse) nrsp;
            } else {
                rsp = (CommonResponse) event;
            }

            // only the first response element is inspected
            Iterator iter = rsp.getKeys();
            if (iter.hasNext()) {
                // Response keys are expected to be Integer. Any other key type fails this cast.
                Integer next = (Integer) iter.next();
                CommonResponseElement respElem =
                        rsp.getCommonResponseElement(next);

                Object data = respElem.getData();
                // Only the class of the delivered data is logged, not its contents.
                if (data != null) {
                    output("data being delivered: " + data.getClass());
                }
            }
        }
    }

    /**
     * Falls back to stdout when no log writer is available.
     */
    private void output(String str) {
        if (log != null) {
            log.println(str);
        } else {
            System.out.println(str);
        }
    }

    private static final boolean verbose = false;

    private PrintWriter log = null;
}
