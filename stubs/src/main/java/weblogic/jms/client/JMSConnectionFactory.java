// Stand-in for WebLogic's JMS connection factory (weblogic.jms.client.JMSConnectionFactory): the
// embedded ActiveMQ broker's factory, whose topic publishers, as WebLogic's, also publish to a topic
// other than the one they were made for (publish(Topic, Message)), which ActiveMQ refuses for a
// publisher made for a topic: such a publisher hands its messages on to one made for no topic.
package weblogic.jms.client;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Topic;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;

import org.apache.activemq.ActiveMQConnection;
import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.ActiveMQTopicSession;
import org.apache.activemq.management.JMSStatsImpl;
import org.apache.activemq.transport.Transport;

public class JMSConnectionFactory extends ActiveMQConnectionFactory {

    /** for a client's copy of the factory (it travels externalized) */
    public JMSConnectionFactory() {
    }

    public JMSConnectionFactory(String brokerURL) {
        super(brokerURL);
    }

    protected ActiveMQConnection createActiveMQConnection(Transport transport, JMSStatsImpl stats) throws Exception {
        return new ActiveMQConnection(transport, getClientIdGenerator(), getConnectionIdGenerator(), stats) {
            public TopicSession createTopicSession(boolean transacted, int acknowledgeMode) throws JMSException {
                return new ActiveMQTopicSession(super.createTopicSession(transacted, acknowledgeMode)) {
                    public TopicPublisher createPublisher(Topic topic) throws JMSException {
                        return topic == null ? super.createPublisher(null) : publisher(super.createPublisher(null), topic);
                    }
                };
            }
        };
    }

    /** a publisher of topic that publishes through any (a publisher of no topic) to its topic or the one given */
    private static TopicPublisher publisher(TopicPublisher any, Topic topic) {
        return (TopicPublisher) Proxy.newProxyInstance(JMSConnectionFactory.class.getClassLoader(),
                new Class<?>[] {TopicPublisher.class}, (proxy, m, args) -> {
                    if (m.getName().equals("getTopic") || m.getName().equals("getDestination")) {
                        return topic;
                    }
                    Method target = m;
                    Object[] with = args;
                    if ((m.getName().equals("publish") || m.getName().equals("send")) && args[0] instanceof Message) {
                        Class<?>[] types = new Class<?>[args.length + 1];
                        types[0] = m.getName().equals("publish") ? Topic.class : Destination.class;
                        System.arraycopy(m.getParameterTypes(), 0, types, 1, args.length);
                        target = TopicPublisher.class.getMethod(m.getName(), types);
                        with = new Object[args.length + 1];
                        with[0] = topic;
                        System.arraycopy(args, 0, with, 1, args.length);
                    }
                    try {
                        return target.invoke(any, with);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }
}
