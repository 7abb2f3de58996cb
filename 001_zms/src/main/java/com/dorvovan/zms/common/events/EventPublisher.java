package com.dorvovan.zms.common.events;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.NotificationResponse;
import com.dorvovan.zms.common.types.ZBoolean;
import com.dorvovan.zms.common.types.ZByte;
import com.dorvovan.zms.common.types.ZDouble;
import com.dorvovan.zms.common.types.ZFloat;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZShort;
import com.dorvovan.zms.common.types.ZSimpleBoolean;
import com.dorvovan.zms.common.types.ZSimpleByte;
import com.dorvovan.zms.common.types.ZSimpleDouble;
import com.dorvovan.zms.common.types.ZSimpleFloat;
import com.dorvovan.zms.common.types.ZSimpleInteger;
import com.dorvovan.zms.common.types.ZSimpleLong;
import com.dorvovan.zms.common.types.ZSimpleShort;
import com.dorvovan.zms.common.types.ZSimpleType;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import javax.jms.Message;
import javax.jms.MessageProducer;
import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.naming.Context;

/**
 * The EventPublisher is used to deliver published messages to topics 
 * on the event server. An instance of this class should be obtained by calling 
 * EventManager's createPublisher() method. The topic that each event message will 
 * be sent to can be specified via the EventFilterItf.
 */
public final class EventPublisher {

    //////////////////////////////////////////////////////////////////////
    // Constructors
    //////////////////////////////////////////////////////////////////////

    /**
     * Constructor - package private. A EventPublisher instance should be 
     * obtained from EventManager's createPublisher() method. The 
     * EventFilterItf can be used to specify the topic to which each message 
     * will be sent and to set message properties that can be used for finer 
     * grain subscription.
     *
     * @param session A TopicSession instance that is used to create an 
     *                ObjectMessage to contain the event's data.
     * @param publisher The TopicPublisher instance to which messages will be 
     *                  sent.
     * @param ctx The context instance that can be used to dynamically lookup 
     *            topics for which events are delivered.
     * @param eventFilter An implementation of the EventFilterItf interface that 
     *                    can be used to specify the topic and message properties
     *                    for each message delivered to the event server.
     */
    EventPublisher(TopicSession session, TopicPublisher publisher, Context ctx, EventFilterItf eventFilter) {

        // The trace level is read once here, so a change to the level for this context after
        // construction does not affect this instance's tracing.
        debugLevel = Debug.getLevel(DEBUG_CONTEXT);

        if (debugLevel >= 2) {

            String filterStr = null;

            if (eventFilter != null) {
                filterStr = eventFilter.getClass().getName();
            }

            StringBuffer buf = new StringBuffer(32);
            buf.append("EventPublisher(");
            buf.append("javax.jms.TopicSession,");
            buf.append("javax.jms.TopicPublisher,");
            buf.append("javax.naming.Context,");
            buf.append(filterStr).append(")");

            Debug.trace(DEBUG_CONTEXT, 2, buf.toString());
        }

        // Any failure below is only traced and swallowed, so a caller can receive a publisher
        // whose fields are partly set; for example, if publisher is null, topic and eventFilter
        // stay null and the time-to-live is never applied.
        try {
            this.session = session;
            this.publisher = publisher;
            this.ctx = ctx;

            // The publisher's own topic is cached as the default destination; the sendEvent and
            // sendBulkEvent forms that take actionType compare the filter's topic name against it
            // to decide whether a lookup is needed.
            topic = publisher.getTopic();

            // A null eventFilter is allowed; every send then goes to the cached default topic with
            // no filter-supplied properties.
            this.eventFilter = eventFilter;

            // time-to-live is set to 2 minutes.
            ((MessageProducer)publisher).setTimeToLive(2 * 60 * 1000);

        } catch (Exception e) {

            Debug.trace(DEBUG_CONTEXT, 1, "Error creating EventPublisher");

        } // there is no exception thrown
    }

    //////////////////////////////////////////////////////////////////////
    // Methods
    //////////////////////////////////////////////////////////////////////

    /**
     * Method to send a single event to the subscribers.
     *
     * @param zmsSession The SessionData that represents the user session.
     * @param event The Serializable event object - this can be any type of object 
     * that implements the Serializable interface.
     * @exception com.dorvovan.zms.common.basics.ZMSException
     */
    public void sendEvent(SessionData zmsSession, Serializable event) throws ZMSException {

        // The event's class name is read only when tracing, so a null event raises
        // NullPointerException here at level 2 or higher, but at lower levels it is handed on to
        // createObjectMessage.
        if (debugLevel >= 2) {

            StringBuffer buf = new StringBuffer(32);
            buf.append("EventPublisher.sendEvent(");
            buf.append("zmsSession,");
            buf.append(event.getClass().getName()).append(")");

            Debug.trace(DEBUG_CONTEXT, 2, buf.toString());
        }

        try {
            // Create the ObjectMessage instance
            ObjectMessage msg = ((Session)session).createObjectMessage(event);

            publisher.publish(msg);

            // The trace names the publisher's default topic, which is also the topic this form
            // always publishes to.
            printMessage(getTopicName(), msg);

        } catch (Exception e) {

            Debug.katch(DEBUG_CONTEXT, e);

            // The cause is only traced; callers see just this error key, never the underlying JMS
            // or naming exception.
            throw new ZMSException("EM_SEND_EVENT_ERROR");
        }
    }

    /**
     * Method to send a single event to the subscribers. The only difference 
     * between this method and the previous method is the additional parameter 
     * for message properties, which the publisher can send in addition to the 
     * session ID property.
     *
     * @param zmsSession The SessionData that represents the user session.
     * @param event The Serializable event object - this can be any type of object 
     * that implements the Serializable interface.
     * @param msgProperties A Hashtable that contains properties that the publisher 
     * wants to be available to subscribers for filtering.
     * @exception com.dorvovan.zms.common.basics.ZMSException
     */
    public void sendEvent(SessionData zmsSession, Serializable event, Hashtable msgProperties) throws ZMSException {

        if (debugLevel >= 2) {

            StringBuffer buf = new StringBuffer(32);
            buf.append("EventPublisher.sendEvent(");
            buf.append("zmsSession,");
            buf.append(event.getClass().getName()).append(",");
            buf.append("msgProperties)");

            Debug.trace(DEBUG_CONTEXT, 2, buf.toString());
        }

        try {
            // Create the ObjectMessage instance and fill-in the message properties
            ObjectMessage msg = ((Session)session).createObjectMessage(event);

            // Properties must be set before publish, because a message's properties cannot be
            // changed by the sender once it has been sent.
            setMsgProperties(msg, zmsSession, msgProperties);

            publisher.publish(msg);

            printMessage(getTopicName(), msg);

        } catch (Exception e) {

            Debug.katch(DEBUG_CONTEXT, e);

            throw new ZMSException("EM_SEND_EVENT_ERROR");
        }
    }

    /**
     * Method to send several events to the subscribers. Unless the overall 
     * status of the CommonResponse is 2 or the response is empty, each 
     * CommonResponseElement whose status is 1 is sent as a separate event; 
     * otherwise nothing is sent.
     *
     * @param zmsSession The SessionData that represents the user session.
     * @param response The CommonResponse whose elements are sent as events.
     * @param actionType The action type to put in the NotificationResponse. 
     * The actionType typically indicates what type of operation was 
     * performed on the entities (ADD, UPDATE, etc.).
     * @exception com.dorvovan.zms.common.basics.ZMSException
     */	
    public void sendEvent(SessionData zmsSession, CommonResponse response, byte actionType)throws ZMSException {

        Iterator keyIter = null;
        Integer key = null;
        CommonResponseElement rspElement = null;

        if (debugLevel >= 2) {

            StringBuffer buf = new StringBuffer(32);
            buf.append("EventPublisher.sendEvent(");
            buf.append("session, response,");
            buf.append(actionType).append(")");

            Debug.trace(DEBUG_CONTEXT, 2, buf.toString());
        }

        // An overall status of 2 or an empty response sends nothing and returns normally, so
        // callers cannot tell from this method whether any event went out.
        if (response.getOverallStatus().getStatus() == OperationStatus.FAILURE
            || response.size() == 0) {

            Debug.trace(DEBUG_CONTEXT, 2, "EventPublisher.sendEvent() -- Nothing to publish...");

            return;
        }

        keyIter = response.getKeys();

        // Each element with status 1 becomes its own message; if one send throws, the elements
        // that follow are not sent, while those already published stay published.
        while (keyIter.hasNext()) {

            key = (Integer) keyIter.next();

            rspElement = response.getCommonResponseElement(key);

            // Need to make sure that this was a successful response
            if (rspElement.getStatus().getStatus() == OperationStatus.SUCCESS) {

                sendEvent(zmsSession, rspElement, actionType);
            }
        }
    }

    /**
     * Method to send a single event to the subscribers.
     *
     * @param zmsSession The SessionData that represents the user session.
     * @param rspElement The CommonResponseElement to be sent as an event.
     * @param actionType The action type to put in the NotificationResponse. 
     * The actionType typically indicates what type of operation was 
     * performed on the entity (ADD, UPDATE, etc.).
     * @exception com.dorvovan.zms.common.basics.ZMSException
     */	
    public void sendEvent(SessionData zmsSession, CommonResponseElement rspElement, byte actionType)throws ZMSException {

        NotificationResponse notifyRsp = null;

        if (debugLevel >= 2) {

            StringBuffer buf = new StringBuffer(32);
            buf.append("EventPublisher.sendEvent(");
            buf.append("session, rspElement,");
            buf.append(actionType).append(")");

            Debug.trace(DEBUG_CONTEXT, 2, buf.toString());
        }

        try {

            notifyRsp = null;

            String topicName = topic.getTopicName();
            String subject = null;

            if (eventFilter != null) {

                // The element's data must be an EntityData, otherwise the cast throws and the send
                // fails with EM_SEND_EVENT_ERROR.
                subject = eventFilter.getSubject((EntityData)rspElement.getData());

                String tName = eventFilter.getTopicName(subject);

                // A null topic name from the filter means keep the publisher's default topic.
                if (tName != null) {

                    topicName = tName;
                }
            }

            notifyRsp = new NotificationResponse(actionType);

            // The notification carries the element's own status as its overall status, so each
            // single-element event stands on its own.
            notifyRsp.setOverallStatus(rspElement.getStatus());
            notifyRsp.addCommonResponseElement(rspElement);

            ObjectMessage msg = ((Session)session).createObjectMessage(notifyRsp);

            if (eventFilter != null) {

                EntityHandle handle = (EntityHandle)rspElement.getHandle();

                // zmsSession is dereferenced only when a filter is present, so a null session is
                // accepted without a filter and fails the send with one.
                eventFilter.setMsgProperties(msg, zmsSession.getSessionId(), handle, subject);
            }

            // The default topic is published to directly; any other name is resolved through the
            // naming context on every send, and a failed lookup or a non-Topic result fails the
            // send.
            if (topicName.equals(topic.getTopicName())) {

                publisher.publish(msg);

            } else {

                Topic tpc = (Topic) ctx.lookup(topicName);
                publisher.publish(tpc, msg);
            }

            printMessage(topicName, msg);

        } catch (Exception e) {

            Debug.katch(DEBUG_CONTEXT, e);

            throw new ZMSException("EM_SEND_EVENT_ERROR");
        }
    }

    /**
     * Method to delivery several events as a single event to the subscribers.
     *
     * @param zmsSession The SessionData that represents the user session.
     * @param response The CommonResponse to be sent as a single event.
     * @param actionType The ActionType for the event.
     * @exception com.dorvovan.zms.common.basics.ZMSException
     */
    public void sendBulkEvent(SessionData zmsSession, CommonResponse response, byte actionType)throws ZMSException {

        NotificationResponse notifyRsp = null;

        if (debugLevel >= 2) {

            StringBuffer buf = new StringBuffer(32);
            buf.append("EventPublisher.sendBulkEvent(");
            buf.append("session, response,");
            buf.append(actionType).append(")");

            Debug.trace(DEBUG_CONTEXT, 2, buf.toString());
        }

        try {

            notifyRsp = null;
            String topicName = topic.getTopicName();
            String subject = null;

            // Element 0 decides both the subject and the routing topic for the whole batch, so the
            // response must contain key 0 even though the other elements are read by iterating the
            // keys.
            EntityData data = (EntityData)response.getCommonResponseElement(0).getData();

            if (eventFilter != null) {

                subject = eventFilter.getSubject(data);

                String tName = eventFilter.getTopicName(subject);

                if (tName != null) {

                    topicName = tName;
                }
            }

            notifyRsp = new NotificationResponse(actionType);

            // The overall status is copied from the response as is, even when elements that were
            // not status 1 are left out below.
            notifyRsp.setOverallStatus(response.getOverallStatus());

            Integer key = null;
            CommonResponseElement rspElement = null;
            Iterator keyIter = response.getKeys();

            // Only elements with status 1 are added; if none qualify, a notification with no
            // elements is still published.
            while (keyIter.hasNext()) {

                key = (Integer) keyIter.next();

                rspElement = response.getCommonResponseElement(key);

                // Need to make sure that this was a successful response
                if (rspElement.getStatus().getStatus() == OperationStatus.SUCCESS) {

                    notifyRsp.addCommonResponseElement(rspElement);
                }
            }

            ObjectMessage msg = ((Session)session).createObjectMessage(notifyRsp);

            if (eventFilter != null) {

                // The message properties come from element 0's entity handle, whichever elements
                // were actually included.
                eventFilter.setMsgProperties(msg, zmsSession.getSessionId(), data.getEntityHandle(), subject);
            }

            if (topicName.equals(topic.getTopicName())) {

                publisher.publish(msg);

            } else {

                Topic tpc = (Topic) ctx.lookup(topicName);
                publisher.publish(tpc, msg);
            }

            printMessage(topicName, msg);

        } catch (Exception e) {

            Debug.katch(DEBUG_CONTEXT, e);

            throw new ZMSException("EM_SEND_BULK_EVENT_ERROR");
        }
    }

    /**
     * Method to deliver several events as a single event to the subscribers.
     *
     * @param zmsSession The SessionData that represents the user session.
     * @param response The CommonResponse to be sent as a single event.
     * @param actionType The ActionType for the event.
     * @param msgProperties The message properties to use.
     * @exception com.dorvovan.zms.common.basics.ZMSException
     */
    public void sendBulkEvent(SessionData zmsSession, CommonResponse response, byte actionType, Hashtable msgProperties) throws ZMSException {

        NotificationResponse notifyRsp = null;

        if (debugLevel >= 2) {

            StringBuffer buf = new StringBuffer(32);
            buf.append("EventPublisher.sendBulkEvent(");
            buf.append("session, response,");
            buf.append(actionType).append(",msgProperties)");

            Debug.trace(DEBUG_CONTEXT, 2, buf.toString());
        }

        try {

            // Unlike the other bulk form, this one ignores the event filter, does not need element
            // 0, and always publishes to the default topic.
            notifyRsp = new NotificationResponse(actionType);

            notifyRsp.setOverallStatus(response.getOverallStatus());

            Integer key = null;
            CommonResponseElement rspElement = null;
            Iterator keyIter = response.getKeys();

            while (keyIter.hasNext()) {

                key = (Integer) keyIter.next();

                rspElement = response.getCommonResponseElement(key);

                // Need to make sure that this was a successful response
                if (rspElement.getStatus().getStatus() == OperationStatus.SUCCESS) {

                    notifyRsp.addCommonResponseElement(rspElement);
                }
            }

            ObjectMessage msg = ((Session)session).createObjectMessage(notifyRsp);

            // Properties are applied after the notification is built but before publish; a
            // property value of an unexpected type fails the whole send.
            setMsgProperties(msg, zmsSession, msgProperties);

            publisher.publish(msg);

            printMessage(getTopicName(), msg);

        } catch (Exception e) {

            Debug.katch(DEBUG_CONTEXT, e);

            throw new ZMSException("EM_SEND_BULK_EVENT_ERROR");
        }
    }

    /**
     * Method to set the priority of the event. The JMS provides values of 0 to 9 
     * as being valid priority values with 9 being the highest priority.
     *
     * @param priority The priority value for the TopicPublisher.
     * @exception com.dorvovan.zms.common.basics.ZMSException
     */
    public void setPriority(int priority) throws ZMSException {

        // The value is passed to JMS without checking; an invalid priority is reported as
        // EM_PUBLISHER_PROPERTY_ERROR.
        try {

            ((MessageProducer)publisher).setPriority(priority);

        } catch (Exception e) {

            Debug.katch(DEBUG_CONTEXT, e);

            throw new ZMSException("EM_PUBLISHER_PROPERTY_ERROR");
        }
    }

    /**
     * Method to get the priority of the event. The JMS provides values of 0 to 9 
     * as being valid priority values with 9 being the highest priority.
     *
     * @return The priority of the TopicPublisher's messages.
     * @exception com.dorvovan.zms.common.basics.ZMSException
     */
    public int getPriority() throws ZMSException {

        // -1 is never returned; a failure throws instead.
        int priority = -1;

        try {

            priority = ((MessageProducer)publisher).getPriority();

        } catch (Exception e) {

            Debug.katch(DEBUG_CONTEXT, e);

            throw new ZMSException("EM_PUBLISHER_PROPERTY_ERROR");
        }

        return priority;
    }

    /**
     * Method to set the time-to-live of the event. If the event is not delivered 
     * in this time interval, the event will be discarded from the event server.
     * <p>
     * Note: The value is specified in milliseconds. The default time-to-live is 
     * 2 minutes (time = (120 * 1000) milliseconds). A value of zero means 
     * "live forever."
     *
     * @param time The time-to-live value in milliseconds.
     * @exception com.dorvovan.zms.common.basics.ZMSException
     */
    public void setTimeToLive(long time) throws ZMSException {

        try {

            ((MessageProducer)publisher).setTimeToLive(time);

        } catch (Exception e) {

            Debug.katch(DEBUG_CONTEXT, e);

            throw new ZMSException("EM_PUBLISHER_PROPERTY_ERROR");
        }
    }

    /**
     * Method to obtain the time-to-live of the event. If the event is not delivered 
     * in this time interval, the event will be discarded from the event server.
     * <p>
     * Note: The time-to-live value is specified in milliseconds. A value of zero 
     * means "live forever."
     *
     * @return The time-to-live value in milliseconds.
     * @exception com.dorvovan.zms.common.basics.ZMSException
     */
    public long getTimeToLive() throws ZMSException {

        // -1 is never returned; a failure throws instead.
        long time = -1;

        try {

            time = ((MessageProducer)publisher).getTimeToLive();

        } catch (Exception e) {

            Debug.katch(DEBUG_CONTEXT, e);

            throw new ZMSException("EM_PUBLISHER_PROPERTY_ERROR");
        }

        return time;
    }

    /**
     * Method to obtain the name of the topic to which this publisher sends events. 
     * Note that the topic name returned by this method is the default topic name 
     * to be used unless the EventFilterItf returns a different topic name.
     *
     * @return The name of the topic for this publisher.
     * @exception com.dorvovan.zms.common.basics.ZMSException
     */
    public String getTopicName() throws ZMSException {

        String topicName = null;

        try {

            // This reads the publisher's topic each time and ignores any topic chosen by the
            // filter.
            Topic t = publisher.getTopic();
            topicName = t.getTopicName();

        } catch (Exception e) {

            Debug.katch(DEBUG_CONTEXT, e);

            throw new ZMSException("EM_PUBLISHER_PROPERTY_ERROR");
        }

        return topicName;
    }

    /**
     * Method to close the publisher and release its resources. It will close 
     * the JMS TopicPublisher and its corresponding JMS TopicSession instances. 
     * After calling this method, no events should be sent through this instance.
     *
     * @exception com.dorvovan.zms.common.basics.ZMSException
     */
    public void close() throws ZMSException {

        Debug.trace(DEBUG_CONTEXT, 2, "EventPublisher.close()");

        try {
            // The publisher is closed before its session; if closing the publisher throws, the
            // session is left open and the fields keep their values.
            if (publisher != null) {
                ((MessageProducer)publisher).close();
            }

            if (session != null) {
                ((Session)session).close();
            }

            // Fields are cleared only after both closes succeed; after a successful close, any
            // send fails with a NullPointerException that becomes the usual ZMSException.
            ctx = null;
            publisher = null;
            session = null;

        } catch (Exception e) {

            Debug.katch(DEBUG_CONTEXT, e);

            throw new ZMSException("EM_PUBLISHER_CLOSE_ERROR");
        }
    }

    //////////////////////////////////////////////////////////////////////
    // Private Methods
    //////////////////////////////////////////////////////////////////////

    private void setMsgProperties(ObjectMessage msg, SessionData zmsSession, Hashtable msgProperties) throws Exception {

        // The session id is sent as a double property named Session_Id so subscribers can filter
        // on it; a null session simply omits it.
        if (zmsSession != null) {

            // Set the session ID property for this message
            double sessionId = zmsSession.getSessionId();

            ((Message)msg).setDoubleProperty("Session_Id", sessionId);
        }

        // Now, the event's custom properties need to be set.

        if (msgProperties != null && msgProperties.size() != 0) {

            // The keys of the Hashtable are not used; each property name comes from the value's
            // getAttrName(), so two values with the same attribute name overwrite each other in
            // enumeration order.
            Enumeration e = msgProperties.elements();
            ZSimpleType elem = null;

            while (e.hasMoreElements()) {

                // Every value must be a ZSimpleType, otherwise the cast throws ClassCastException
                // and the send fails.
                elem = (ZSimpleType) e.nextElement();

                if (elem instanceof ZSimpleBoolean) {

                    ((Message)msg).setBooleanProperty(elem.getAttrName(), ((ZSimpleBoolean)elem).getCurrentValue());
                }
                else if (elem instanceof ZBoolean) {

                    ((Message)msg).setBooleanProperty(elem.getAttrName(), ((ZBoolean)elem).getCurrentValue());
                }
                else if (elem instanceof ZSimpleByte) {

                    ((Message)msg).setByteProperty(elem.getAttrName(), ((ZSimpleByte)elem).getCurrentValue());
                }
                else if (elem instanceof ZByte) {

                    ((Message)msg).setByteProperty(elem.getAttrName(), ((ZByte)elem).getCurrentValue());
                }
                else if (elem instanceof ZSimpleShort) {

                    ((Message)msg).setShortProperty(elem.getAttrName(), ((ZSimpleShort)elem).getCurrentValue());
                }
                else if (elem instanceof ZShort) {

                    ((Message)msg).setShortProperty(elem.getAttrName(), ((ZShort)elem).getCurrentValue());
                }
                else if (elem instanceof ZSimpleInteger) {

                    ((Message)msg).setIntProperty(elem.getAttrName(), ((ZSimpleInteger)elem).getCurrentValue());
                }
                else if (elem instanceof ZInteger) {

                    ((Message)msg).setIntProperty(elem.getAttrName(), ((ZInteger)elem).getCurrentValue());
                }
                else if (elem instanceof ZSimpleLong) {

                    ((Message)msg).setLongProperty(elem.getAttrName(), ((ZSimpleLong)elem).getCurrentValue());
                }
                else if (elem instanceof ZLong) {

                    ((Message)msg).setLongProperty(elem.getAttrName(), ((ZLong)elem).getCurrentValue());
                }
                else if (elem instanceof ZSimpleFloat) {

                    ((Message)msg).setFloatProperty(elem.getAttrName(), ((ZSimpleFloat)elem).getCurrentValue());
                }
                else if (elem instanceof ZFloat) {

                    ((Message)msg).setFloatProperty(elem.getAttrName(), ((ZFloat)elem).getCurrentValue());
                }
                else if (elem instanceof ZSimpleDouble) {

                    ((Message)msg).setDoubleProperty(elem.getAttrName(), ((ZSimpleDouble)elem).getCurrentValue());
                }
                else if (elem instanceof ZDouble) {

                    ((Message)msg).setDoubleProperty(elem.getAttrName(), ((ZDouble)elem).getCurrentValue());
                }
                else {

                    ((Message)msg).setStringProperty(elem.getAttrName(), elem.getCurrentValueAsString());
                }

            } // end while
        }
    }

    private void printMessage(String topicName, ObjectMessage msg) {

	    // Property dumping runs only at level 3 or higher, and any error in it is only traced so
	    // it never fails a send that has already been published.
	    if (debugLevel >= 3) {

		    try {

			    StringBuffer debug = new StringBuffer(500);
			    String attrName = null;
			    Object attr = null;
			    Enumeration propNames = ((Message)msg).getPropertyNames();

			    debug.append("----------------");
			    debug.append("Message sent to : ");
			    debug.append(topicName);
			    debug.append("----------------");

			    while (propNames.hasMoreElements()) {

				    attrName = (String)propNames.nextElement();

				    attr = ((Message)msg).getObjectProperty(attrName);

				    debug.append("\n").append(attrName).append(" = ");
				    // A property reported by name but holding a null value would throw here; the
				    // catch below keeps that to a trace entry.
				    debug.append(attr.toString());
			    }

			    Debug.trace(DEBUG_CONTEXT, 3, debug.toString());

		    } catch (Exception e) {

			    Debug.katch(DEBUG_CONTEXT, e);
		    }
	    }
    }

    //////////////////////////////////////////////////////////////////////
    // Instance Variables
    //////////////////////////////////////////////////////////////////////

    private static final String DEBUG_CONTEXT = "EventManager";

    /**
     * 1 is only the value before the constructor reads the configured level.
     */
    private int debugLevel = 1;
    private EventFilterItf eventFilter = null;
    private TopicPublisher publisher = null;
    private TopicSession session = null;
    private Topic topic = null;
    private Context ctx = null;
}
