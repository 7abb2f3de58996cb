package com.dorvovan.zms.common.events;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;

import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.jms.TemporaryTopic;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;

/**
 * The EventSubscriber provides methods needed for a client to subscribe to 
 * event topics.  An instance of an EventSubscriber is obtained by invoking 
 * one of EventManager's createSubscriber() or createTemporarySubscriber() 
 * methods. To receive messages, the addEventListener() method must be invoked 
 * with an object that implements the EventListenerItf interface. All additional 
 * calls to the addEventListener() method will contain additional EventListenerItf 
 * implementations that will be notified of incoming event messages. 
 * A client can remove an EventListenerItf from this subscriber by calling the 
 * removeEventListener() method.
 */
public class EventSubscriber {

    //////////////////////////////////////////////////////////////////////
    // Constructors
    //////////////////////////////////////////////////////////////////////

    /**
     * Constructor - package private.
     * 
     * @param session The JMS TopicSession instance that was used to create 
     * the TopicSubscriber.
     * @param subscriber The JMS TopicSubscriber instance that receives 
     * published messages from the event server.
     * @param eventManager The EventManager that can be used to delete 
     * temporary topics.
     */
    EventSubscriber(TopicSession session, TopicSubscriber subscriber, EventManager eventManager) {

        // The trace level is read once at construction time.
        debugLevel = Debug.getLevel(DEBUG_CONTEXT);
	    if (debugLevel >= 2) {

		    StringBuffer buf = new StringBuffer(32);
		    buf.append("EventSubscriber(");
		    buf.append("javax.jms.TopicSession,");
		    buf.append("javax.jms.TopicSubscriber)");

		    Debug.trace(DEBUG_CONTEXT, 2, buf.toString());    
	    }
        this.session = session;
        this.subscriber = subscriber;
        this.eventManager = eventManager;
    }
      
    //////////////////////////////////////////////////////////////////////
    // Methods
    //////////////////////////////////////////////////////////////////////

    /**
     * This method is used to register a listener to receive asynchronous 
     * notification of messages consumed by this subscriber. The first call 
     * creates the JMS message listener (using the selector, if one was set) 
     * and installs it on the subscriber; later calls add the EventListenerItf 
     * to the existing message listener.
     * <p>
     * The spawnThread flag tells the message listener whether the event 
     * will be given to the EventListenerItf via a separate thread or in the 
     * context of the delivering thread.
     *
     * @param spawnThread Indicates whether the consumed message will be 
     * handed on using a separate thread (value = true) or in the context 
     * of the delivering thread (value = false).
     * @param eventListener A class that implements EventListenerItf to be 
     * used to handle the incoming events.
     * @exception com.dorvovan.zms.common.basics.ZMSException
     */
    public synchronized void addEventListener(boolean spawnThread, EventListenerItf eventListener) throws ZMSException {

        if (debugLevel >= 2) {

            String listenerStr = null;

            if (eventListener != null) {
                listenerStr = eventListener.getClass().getName();
            }

            StringBuffer buf = new StringBuffer(32);
            buf.append("EventSubscriber.addEventListener(");
            buf.append(spawnThread).append(",");
            buf.append(listenerStr).append(")");

            Debug.trace(DEBUG_CONTEXT, 2, buf.toString());
        }

	    try { 

		    // The last caller's flag is stored even when a listener already exists, and
		    // removeEventListener and close decide from it whether to stop the listener's thread,
		    // although the existing listener keeps the mode it was created with.
		    this.spawnThread = spawnThread;

            // Only the first call installs a JMS listener and fixes the selector and threading
            // mode; later calls just add to it.
            if (listener == null) {

                if (selector != null) {
                    listener = new MessageListenerImpl(spawnThread, eventListener, selector);
                } else {
                    listener = new MessageListenerImpl(spawnThread, eventListener);
                }

		        ((MessageConsumer)subscriber).setMessageListener(listener);

            } else {

                // Listeners added here share the one JMS message listener already installed on the
                // subscriber.
                listener.addEventListener(eventListener);
            }

        } catch (Exception e) {

		    Debug.katch(DEBUG_CONTEXT,e);

		    throw new ZMSException("EM_EVENT_LISTENER_ERROR");
	    }
    }

    /**
     * This is a convenience method that indicates that addEventListener should 
     * always spawn a separate thread for each EventListenerItf.
     *
     * @param eventListener A class that implements EventListenerItf to be used 
     * to handle the incoming events.
     * @exception com.dorvovan.zms.common.basics.ZMSException
     * @see com.dorvovan.zms.common.events.EventSubscriber#addEventListener
     */
    public synchronized void addEventListener(EventListenerItf eventListener) throws ZMSException {

        if (debugLevel >= 2) {

            String listenerStr = null;

            if (eventListener != null) {
                listenerStr = eventListener.getClass().getName();
            }

            StringBuffer buf = new StringBuffer(32);
            buf.append("EventSubscriber.addEventListener(");
            buf.append(listenerStr).append(")");

            Debug.trace(DEBUG_CONTEXT, 2, buf.toString());
        }

        // Defaults to delivery on a separate thread.
        addEventListener(true, eventListener);
    }

    /**
     * This method is used to remove a listener/notifier from this subscriber.
     *
     * @param eventListener An EventListenerItf implementation that should stop 
     * receiving notifications of incoming messages.
     * @exception com.dorvovan.zms.common.basics.ZMSException
     */
    public synchronized void removeEventListener(EventListenerItf eventListener) throws ZMSException {

        if (debugLevel >= 2) {

            String listenerStr = null;

            if (eventListener != null) {
                listenerStr = eventListener.getClass().getName();
            }

            StringBuffer buf = new StringBuffer(32);
            buf.append("EventSubscriber.removeEventListener(");
            buf.append(listenerStr).append(")");

            Debug.trace(DEBUG_CONTEXT, 2, buf.toString());
        }

        try {

            if (listener != null) {

                listener.removeEventListener(eventListener);

                // When the last listener goes, the JMS listener is detached so the subscriber
                // stops dispatching; a later addEventListener builds a new one and reads the
                // selector again.
                if (listener.getListenerCount() <= 0) {

                    // stop() is called only when the stored flag says a thread was spawned.
                    if (spawnThread) {

                        listener.stop();
                    }

                    listener = null;

                    ((MessageConsumer)subscriber).setMessageListener(null);
                }
            }

        } catch (Exception e) {

            Debug.katch(DEBUG_CONTEXT, e);

            throw new ZMSException("EM_EVENT_LISTENER_ERROR");
        }
    }

    /**
     * Method to get the topic name for this subscriber object.
     *
     * @return The name of the topic from which the subscriber receives events.
     */
    public String getTopicName() {

        String topicName = null;

        try {

            // Returns null after close, or if reading the topic fails, instead of throwing.
            topicName = subscriber.getTopic().getTopicName();

        } catch (Exception e) {

            Debug.katch(DEBUG_CONTEXT, e);
        }

        return topicName;
    }

    /**
     * Method to close this EventSubscriber. It stops the message listener, 
     * closes the JMS subscriber and session, and deletes the temporary topic 
     * (if the subscriber was listening on a temporary topic). After calling 
     * this method, no events should be read via this instance.
     *
     * @exception com.dorvovan.zms.common.basics.ZMSException
     */
    public void close() throws ZMSException {

        if (debugLevel >= 2) {
            Debug.trace(DEBUG_CONTEXT, 2, "EventSubscriber.close()");
        }

        try {

	        TemporaryTopic tTopic = null;

            // The listener thread is stopped before the consumer is closed.
            if (spawnThread && listener != null) {

                // Tell the MessageListenerImpl to quit
                listener.stop();
            }

	        if (subscriber != null) {

                // Save this off to delete the TemporaryTopic (maybe)...
                if (subscriber.getTopic() instanceof TemporaryTopic) {

                    // The temporary topic is captured before closing because the consumer cannot
                    // be asked for it afterwards.
                    tTopic = (TemporaryTopic)subscriber.getTopic();
                }

                // Close the "subscriber".     
                ((MessageConsumer)subscriber).close();                    
            }

            if (session != null) {

                ((Session)session).close();
            }
            
            listener = null;
            subscriber = null;
            session = null;
			
            // The temporary topic is deleted only after the consumer and session are closed, and
            // only when an EventManager was given.
            if (tTopic != null && eventManager != null) {

                eventManager.deleteTemporaryTopic(tTopic);
            }

        } catch (Exception e) {

            Debug.katch(DEBUG_CONTEXT,e);

            throw new ZMSException("EM_SUBSCRIBER_CLOSE_ERROR");
        }
    }
    
    /**
     * Method to set the selector for the EventSubscriber. The selector is 
     * handed to the message listener when it is created by the first call 
     * to addEventListener(), so it must be set before that call to take effect.
     * <p>
     * This method is NOT THREAD SAFE.
     *
     * @param filter The filter that should be applied.
     */
    public void setSelector(String filter) {
        // A null filter means the listener is created without a selector.
        selector = filter;
    }


    //////////////////////////////////////////////////////////////////////
    // Instance Variables
    //////////////////////////////////////////////////////////////////////

    private static final String DEBUG_CONTEXT = "EventManager";

    private int debugLevel = 1;
    
    private TopicSession session = null;
    private TopicSubscriber subscriber = null;
    private boolean spawnThread = true;
    private MessageListenerImpl listener = null;
    private String selector = null;
    
    private EventManager	eventManager;
}
