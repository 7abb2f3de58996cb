// Stands in for weblogic.jms.common.LostServerException (WebLogic Server, not served by any registry):
// the JMSException a connection's ExceptionListener receives when the JMS server is lost.
package weblogic.jms.common;

import javax.jms.JMSException;

public class LostServerException extends JMSException {
    public LostServerException(String reason) {
        super(reason);
    }
}
