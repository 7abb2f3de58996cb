package com.dorvovan.zms.common.events;

import com.dorvovan.zms.common.basics.Debug;

import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;

/**
 * Holds a topic subscriber together with its session.
 */
class SubInfo {

    /**
     * Constructor
     * @param session - the TopicSession to hold this subscriber
     * @param subscriber - the TopicSubscriber to hold onto.
     */
    public SubInfo(TopicSession session, TopicSubscriber subscriber) {
        this.subscriber = subscriber;
        this.session = session;
    }

    /**
     * Closes this SubInfo. This stops the MessageListenerImpl of the
     * subscriber if present and closes the session.
     * @throws Exception - upon error
     */
    public void close() throws Exception {
        // Stops the listener before closing the session so that its delivery thread, if any,
        // exits. A failure to stop is logged and does not prevent the session from closing.
        if (subscriber!=null) {
            try {
                // The cast assumes every listener set on these subscribers is a
                // MessageListenerImpl. Any other type lands in the catch.
                MessageListenerImpl ml = (MessageListenerImpl)
                     ((MessageConsumer)subscriber).getMessageListener();
                if ( ml != null ) ml.stop();
            } catch (Exception e) {
                Debug.trace("EventManager",1,
                    "Error calling MessageListenerImpl.stop(): "+e);
            }
        }
        if (session!=null) {
            ((Session)session).close();
        }
    }

    /** Subscriber to hold onto */
    public TopicSubscriber subscriber;
    /** TopicSession that this holds for */
    public TopicSession session;
}
