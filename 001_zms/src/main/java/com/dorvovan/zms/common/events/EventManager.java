/*
 * Manages one WebLogic JMS topic connection and one JNDI context, and builds publishers and
 * subscribers on them. A constructor first calls initConnection. That method gets a context from
 * getInitialContext, looks up the connection factory, opens and starts the connection, and
 * registers this object as its exception listener. Each create method then opens a new
 * non-transacted TopicSession on the shared connection, looks the topic up by name in the shared
 * context, and wraps the session and endpoint in an EventPublisher or EventSubscriber. The topic
 * and selector for a subscriber may come from an EventFilterItf. close releases the shared context
 * and connection, so it must come after the last create call.
 */
package com.dorvovan.zms.common.events;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.EntityHandle;

import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.TemporaryTopic;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import weblogic.jms.common.LostServerException;
import weblogic.jms.extensions.JMSHelper;

/**
 * This class manage the JMS topic and provide the interface
 * to create publishers and subscribes.
 * <P>
 * The debug id is "EventManager".
 *
 */

public final class EventManager implements ExceptionListener {
    /**
     * Starts at 1, but each constructor replaces it with the configured level for the
     * "EventManager" debug id; levels 2 and 3 turn on the trace calls below.
     */
    private int debugLevel = 1;

    /**
     * Milliseconds slept between connection attempts in the url constructor; stays 0 if the
     * DISTSERV bundle or its value cannot be read.
     */
    private static long servicePollInterval;
    /**
     * Maximum number of connection attempts in the url constructor; when it is 0 the loop there
     * never runs and no connection is made.
     */
    private static long servicePollRetry;

    /**
     * Shared by every session this manager creates, and replaced on each initConnection call.
     */
    private TopicConnection conn = null;
    /**
     * When null, getInitialContext fills it from the Server_Home key of the framework bundle.
     */
    private String url = null;
    private Context ctx = null;

    public final static String JNDI_FACTORY = "weblogic.jndi.WLInitialContextFactory";
    public final static String JMS_FACTORY="weblogic.jms.ConnectionFactory";

    public static final String SESSION_ID= "Session_Id";
    public static final String SUBJECT="Subject";
    public static final String TYPE="Type";
    public static final String ROOT_ID="Root_Id";

    static{
    // Runs once when the class loads; a missing bundle or key, or a non-numeric value, is logged
    // and leaves both poll settings at 0.
    try{
         ResourceBundle resBundle = ResourceBundle.getBundle("com.dorvovan.zms.properties.DISTSERV");
         if(resBundle!=null)
         {
          servicePollInterval = Long.parseLong(resBundle.getString("ServicePollInterval"));
          servicePollRetry = Long.parseLong(resBundle.getString("ServicePollRetry"));
          }
        }
      catch(Exception e)
      {
         Debug.katch("EventManager",e);

      }
    }
    /**
     * Constructor
     * create a connection with the default url
     */
    public EventManager() {
        debugLevel = Debug.getLevel("EventManager");
        if (debugLevel >= 2)
           Debug.trace("EventManager", 2, "EventManager()");
        //Get Connection
	try {
            
            // The URL is fixed here, so this constructor never uses the Server_Home lookup in
            // getInitialContext.
            url = "t3://localhost:7001";
	    initConnection();
	} catch (Exception e) {
            // A failed connection is only traced; ctx or conn may then be null, and later calls
            // end in a ZMSException.
            Debug.trace("EventManager",1,"Error creating EventManager");
	}
    }
    
    /**
     * Constructor
     *
     * @param url URL for the connection
     */

    public EventManager(String url) {
        debugLevel = Debug.getLevel("EventManager");
        if (debugLevel >= 2)
           Debug.trace("EventManager", 2, "EventManager("+url+")");
        this.url=url;
 	boolean tag = true;
	// The counter is advanced inside the try, and tag is cleared only after initConnection
	// succeeds, so the loop ends on the first success or after servicePollRetry attempts. Example:
	// retry 3 and interval 5000 give at most three attempts and about 15 seconds of sleep, because
	// a sleep follows every failure, the last one included.
	for (long i =0; i < servicePollRetry && tag; ) {
	    try {
		i++;
		initConnection();
		tag = false;
	    }
	    catch (Exception e) {
		Debug.katch("EventManager",e);
                Debug.trace("EventManager",1,
		       "Make sure " + url +
		       " is deployed at the location " +
		       "specified in weblogic.properties");
		Debug.trace("EventManager",1,"Trying again... ");
		try {
		    // An interrupted sleep is only logged and does not stop the retries.
		    Thread.sleep(servicePollInterval);
		}
		catch (Exception ex) {
		    Debug.katch("EventManager",e);
		}
	    }
	}
    }

    /**
     * Creates a new topic
     *
     * @param topicName name of the topic to be created
     * @exception ZMSException
     */
    public void createTopic(
            String topicName)
        throws ZMSException
    {
        if (debugLevel >= 2) Debug.trace("EventManager", 2, "EventManager.createTopic("+topicName+")");

        try {

            // The topic is created on the server named JMSServer, using the same string as both
            // its topic name and its JNDI name.
            JMSHelper.createPermanentTopicAsync(ctx, "JMSServer", topicName, topicName);

            // the topic is created asynchronously, so look it up until
            // it becomes available
            Topic topic = null;
            // Up to ten lookups one second apart, so a caller may block for about ten seconds.
            int retryCount = 10;
            for ( int i = 0 ; i < retryCount ; i++ )
            {
                try
                {
                    topic = ( Topic ) ctx.lookup( topicName ) ;

                    // A successful lookup ends the method at once; if every lookup returns null
                    // without throwing, the loop just ends and the method returns without error.
                    if ( topic != null )
                        return ;
                }
                catch ( Exception ex )
                {
                    // Lookup failures before the last attempt are swallowed so the retry goes on;
                    // only the final one propagates, and it becomes EM_CREATE_TOPIC_ERROR.
                    if (i == retryCount - 1)
                    {
                        throw ex;
                    }
                }

                // wait for a second
                try
                {
                    Thread.sleep( 1000 ) ;
                }
                catch ( InterruptedException ie )
                {
                    //ignore
                }
            }
        }
        catch (Exception e)
        {
            Debug.katch("EventManager",e);
            throw new ZMSException("EM_CREATE_TOPIC_ERROR");
        }
    }


    /**
    * Creates a temporary subscriber
    *
    * @exception ZMSException
    */
    public EventSubscriber createTemporarySubscriber()
        throws ZMSException
    {
        if (debugLevel >= 2) Debug.trace("EventManager", 2, "EventManager.createTemporarySubscriber()");
        EventSubscriber subscriber=null;
        String topicName = null;
        try {
            // Each temporary subscriber gets its own session; under JMS, the temporary topic lives
            // only as long as the connection that made it.
            TopicSession session = conn.createTopicSession(false,4);
            Topic topic = session.createTemporaryTopic();
            topicName=topic.getTopicName();
            // Binding the provider-generated name in JNDI lets others find this topic with an
            // ordinary lookup, as createPublisher does; deleteTemporaryTopic removes the binding.
            ctx.bind(topicName,(Object)topic);
            TopicSubscriber tSubscriber = session.createSubscriber(topic);
            subscriber= new EventSubscriber(session, tSubscriber, this);
            return subscriber;
      }
      catch (Exception e)
      {
          Debug.katch("EventManager",e);
          throw new ZMSException("EM_CREATE_TEMPORARY_TOPIC_ERROR");
      }
    }
    /**
    * delete temporary topic
    * @param tTopic  temporary topic
    */

    public void deleteTemporaryTopic(TemporaryTopic tTopic) {
      // Removes the JNDI binding before deleting the topic, undoing createTemporarySubscriber;
      // every failure is traced and swallowed, so callers never see an exception.
      try {
        String tName=((Topic)tTopic).getTopicName();
        if(tName.indexOf("Temporary") < 0) return;   //Temporary topic name must have tag of "Temporary"
        if(ctx != null) ctx.unbind(((Topic)tTopic).getTopicName());
        if(tTopic != null) tTopic.delete();
        Debug.trace("EventManager",3,"Deleting Temporary Topic : " + tName);
      }catch(Exception e) {
        // Building the trace text calls getTopicName again, so that call is wrapped too, and a
        // second failure falls back to logging the first exception.
        try { Debug.trace("EventManager",1,e + " occurred while attempting to delete " + ((Topic)tTopic).getTopicName());
        }catch(Exception e2) { Debug.katch("EventManager",e); }
      }
    }

    /**
    * Creates a new publisher
    *
    * @param topicName name of the topic to publish to
    * @param eventFilter event filter
    * @exception ZMSException
    */

    public EventPublisher createPublisher(String topicName, EventFilterItf eventFilter)
    	throws ZMSException {
        if (debugLevel >= 2){
            StringBuffer buf=new StringBuffer(32);
            String filterStr= eventFilter!=null?eventFilter.getClass().getName():null;
            buf.append("EventManager.createPublisher(");
            buf.append(topicName).append(",").append(filterStr).append(")");
            Debug.trace("EventManager", 2, buf.toString());
       }
    	
        EventPublisher publisher=null;
    	try {
    		TopicSession tSession;

            // provider-specific acknowledge mode 4
            tSession = conn.createTopicSession(false, 4);

    		// The topic must already be bound in JNDI, for example by createTopic or
    		// createTemporarySubscriber; an unknown name fails the lookup and becomes
    		// EM_CREATE_PUBLISHER_ERROR.
    		Topic topic = (Topic)ctx.lookup(topicName);
    		TopicPublisher tPublisher=tSession.createPublisher(topic);
            // The filter is passed on unchecked and may be null here.
            publisher= new EventPublisher(tSession,tPublisher, ctx, eventFilter);

    	} catch (Exception e) {
    		Debug.katch("EventManager",e);
    		throw new ZMSException("EM_CREATE_PUBLISHER_ERROR");
        }

    	return publisher;
    }

    /**
     * Creates a new subscriber
     *
     * @param topicName name of the topic to subscribe to
     * @exception ZMSException
     */

    public EventSubscriber createSubscriber(String topicName)
    	throws ZMSException {

        if (debugLevel >= 2)
           Debug.trace("EventManager", 2, "EventManager.createSubscriber("+topicName+")");

        EventSubscriber subscriber = null;
    	try {
            // provider-specific acknowledge mode 4
            TopicSession tSession = conn.createTopicSession(false,
                                                            4);

    		Topic topic = (Topic)ctx.lookup(topicName);
    		TopicSubscriber tSubscriber=tSession.createSubscriber(topic);
            subscriber= new EventSubscriber(tSession,tSubscriber, this);
            // With no selector, the topic name is stored as the subscriber's selector value.
            subscriber.setSelector(topicName);
    	} catch (Exception e) {
    		Debug.katch("EventManager",e);
    		throw new ZMSException("EM_CREATE_SUBSCRIBER_ERROR");
    	}

    	return subscriber;
    }

    /**
     * Creates a new subscriber with a filter
     *
     * @param topicName name of the topic to subscribe to
     * @param selector the Message selector
     * @exception ZMSException
     */

    public EventSubscriber createSubscriber(String topicName,String selector)
             throws ZMSException {

        if (debugLevel >= 2){
            StringBuffer buf=new StringBuffer(32);
            buf.append("EventManager.createSubscriber(");
            buf.append(topicName).append(",").append(selector).append(")");
            Debug.trace("EventManager", 2, buf.toString());
       }

        EventSubscriber subscriber = null;
        try {
            // provider-specific acknowledge mode 4
            TopicSession tSession= conn.createTopicSession(false,
                                                           4);

            Topic topic = (Topic)ctx.lookup(topicName);
            TopicSubscriber tSubscriber=null;
            // The third argument is the JMS noLocal flag; false means messages published over this
            // same connection are still delivered.
            if(selector!=null) tSubscriber=tSession.createSubscriber(topic,selector,false);
            else tSubscriber=tSession.createSubscriber(topic);
            subscriber= new EventSubscriber(tSession,tSubscriber, this);
            // The stored value matches what was used: the selector string, or the topic name when
            // no selector was given.
            if(selector!=null) subscriber.setSelector(selector);
            else subscriber.setSelector(topicName);
        } catch (Exception e) {
            Debug.katch("EventManager",e);
            throw new ZMSException("EM_CREATE_SUBSCRIBER_ERROR");
        }

        return subscriber;
    }

   /**
    * Creates a new subscriber with a  entityFilter
    *
    * @param zmsSession the current ZmsSession
    * @param entityHandle the entity handle
    * @param subject event subject
    * @param eventFilter event filter
    * @exception ZMSException
    */

   public EventSubscriber createSubscriber(SessionData zmsSession, EntityHandle entityHandle,
                                           String subject, EventFilterItf eventFilter)
            throws ZMSException {

       if (debugLevel >= 2){
            StringBuffer buf=new StringBuffer(48);
            String handleStr= entityHandle!=null?entityHandle.getClass().getName():null;
            String filterStr= eventFilter!=null?eventFilter.getClass().getName():null;
            String sessionStr= zmsSession!=null?"session":null;
            buf.append("EventManager.createSubscriber(").append(sessionStr);
            buf.append(",").append(handleStr);
            buf.append(",").append(subject);
            buf.append(",").append(filterStr).append(")");
            Debug.trace("EventManager", 2, buf.toString());
       }

       EventSubscriber subscriber = null;
       // A null filter is rejected before any JMS work, with its own error code rather than
       // EM_CREATE_SUBSCRIBER_ERROR.
       if(eventFilter==null) throw new ZMSException("EM_INVALID_FILTER_ERROR");

       try {
           // The filter picks both the topic and the selector from the session, handle and
           // subject; a null selector receives every message on the topic.
           String topicName=eventFilter.getTopicName(subject, entityHandle);
           String selector=eventFilter.createSelector(zmsSession, entityHandle, subject);
           // The catch below converts this, so a null topic name reaches the caller as
           // EM_CREATE_SUBSCRIBER_ERROR; createSelector has already run by then.
           if(topicName==null) throw new Exception("EM_INVALID_TOPIC_ERROR");

           // provider-specific acknowledge mode 4
           TopicSession tSession = conn.createTopicSession(false,
                                                           4);

           Topic topic = (Topic)ctx.lookup(topicName);
           TopicSubscriber tSubscriber=null;

           if(selector!=null) tSubscriber=tSession.createSubscriber(topic,selector,false);
           else tSubscriber=tSession.createSubscriber(topic);

           if (debugLevel >= 3)
               Debug.trace("EventManager", 3, "Subscribed for Topic|Subject:"+topicName+"|"+subject);

           subscriber= new EventSubscriber(tSession,tSubscriber, this);
           if(selector!=null) subscriber.setSelector(selector);
           else subscriber.setSelector(topicName);

       } catch (Exception e) {
           Debug.katch("EventManager",e);
           throw new ZMSException("EM_CREATE_SUBSCRIBER_ERROR");
       }

       return subscriber;
   }

    /**
     * Close the EventManager
     *
     * @exception ZMSException
     */
    public void close()
            throws ZMSException
    {
        if (debugLevel >= 2) Debug.trace("EventManager", 2, "EventManager.close()");

        try
        {
            // The context is closed before the connection; if that close throws, the connection is
            // left open and EM_EVENT_MANAGER_CLOSE_ERROR is raised.
            ctx.close();
            conn.close();
        }
        catch (Exception e)
        {
            Debug.katch("EventManager",e);
            throw new ZMSException("EM_EVENT_MANAGER_CLOSE_ERROR");
        }
    }

    private TopicConnection initConnection()
            throws Exception
    {
        if (debugLevel >= 2) Debug.trace("EventManager", 2, "EventManager.initConnection()");
    	
        // Stored in the field because every create method later looks topics up in this same
        // context.
        ctx=this.getInitialContext();
    	TopicConnectionFactory conFactory = (TopicConnectionFactory)ctx.lookup(JMS_FACTORY);
    	conn = conFactory.createTopicConnection();
    	// The listener is registered before start so that connection failures reach onException.
    	conn.setExceptionListener(this);
    	// Under JMS, a connection delivers nothing to its subscribers until started, so one start
    	// here covers every session created later.
    	conn.start();
    	return conn;
    }

    private Context getInitialContext()
    	throws NamingException {

        if (debugLevel >= 2) Debug.trace("EventManager", 2, "EventManager.getInitialContext()");
    	    	
            // Reached only when the url constructor was given null; a missing bundle or key falls
            // back to the local default URL.
            if(url==null)
            {   try{
                ResourceBundle resBundle = ResourceBundle.getBundle("com.dorvovan.zms.cz.resources.properties.framework");
                        url = resBundle.getString("Server_Home");
                }
                catch(Exception e) {
                    Debug.trace("EventManager",1,"Error getting com.dorvovan.zms.cz.resources.properties.framework");
                    url="t3://localhost:7001";
                }
            }
    	    Hashtable env = new Hashtable();
    	    env.put(Context.INITIAL_CONTEXT_FACTORY,"weblogic.jndi.WLInitialContextFactory");
    	    env.put(Context.PROVIDER_URL, url);
    	    // WebLogic property that lets JNDI create missing intermediate contexts when binding,
    	    // as the temporary-topic bind may need.
    	    env.put("weblogic.jndi.createIntermediateContexts","true");
    	    return new InitialContext(env);
    }

    // Overriding the onException() method in the ExceptionListener interface

    public void onException(JMSException e){
        Debug.trace("EventManager",1,"JMSException: " + e.getMessage());
        Debug.katch("EventManager",e);
        // Every JMSException is logged, and only a lost server ends the whole JVM with exit status
        // -10.
        if (e instanceof LostServerException) {
        	System.exit(-10);
        }
    }
}
