// Stands in for weblogic.jms.extensions.JMSHelper (WebLogic Server, not served by any registry):
// creates a topic on the host's JMS broker (the embedded ActiveMQ broker, which makes a topic on
// first use) and binds it under its JNDI name.
package weblogic.jms.extensions;

import javax.jms.JMSException;
import javax.naming.Context;

import org.apache.activemq.command.ActiveMQTopic;

public class JMSHelper {
    public static void createPermanentTopicAsync(Context ctx, String jmsServerName, String topicName,
            String jndiName) throws JMSException {
        try {
            ctx.rebind(jndiName, new ActiveMQTopic(topicName));
        } catch (Exception e) {
            JMSException je = new JMSException("Cannot bind topic " + jndiName + " on " + jmsServerName);
            je.setLinkedException(e);
            throw je;
        }
    }
}
