package com.dorvovan.zms.common.events;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.handles.EntityHandle;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

/**
 * This is a generic Notification Service filter class that can be used by others who need to send JMS
 * Event notifications.
 *
 */

public class CSNotificationFilter implements EventFilterItf {

	/** Creates a new instance of CSNotificationFilter */
	public CSNotificationFilter() {
        String fileName = "com.dorvovan.zms.properties.CSNotification";
		topics= new Hashtable();
		initTopics(topics, fileName);
	}

	/**
	 * This method should be implemented ascendent to create the proper selection string for the CS
	 * notifications.
	 *
	 */
	public String createSelector(SessionData zmsSession, EntityHandle handle, String subject) {
		// Clauses are each prefixed with " AND " and the first prefix is dropped at the end; with
		// no subject and only a root handle the selector is empty.
		StringBuffer selector = new StringBuffer();
        String and = " AND ";
        String or = " OR ";
        int andLen = and.length();
		// The session id is computed here but not used in the selector.
		double sessionId = ((zmsSession!=null) ? zmsSession.getSessionId() : -1);
		/**
		 * Build the selection for the subject and for all the parents of the subscription
		 * managed object handle up to the root.
		 */

if(subject != null) {
    //If target is root of system or root of some entity, add Subject as selector
    String quotedSubject = subject.replace("'", "''");
    // Single quotes are doubled so the subject stays a valid JMS selector string literal, as in
    // "O'Neil" becoming 'O''Neil'.
    selector.append(and);
    selector.append("(");
    selector.append("Subject").append("='").append(quotedSubject).append("'");
    selector.append(or);
    selector.append("Type").append("='").append(quotedSubject).append("'");
    selector.append(")");
}
    
		// Adds one id clause per ancestor, stopping at the first Root handle or when the chain
		// ends.
		while (handle!=null) {
			// If handle is root, don't create selector on it
            if (handle.getTypeAsString().equals("Root")) break;
    
            selector.append(and);
    
            selector.append(handle.getIdAttrName()).append("=");
			selector.append(handle.getHandleId());
    
            handle = handle.getParentHandle();
}

		// drop the leading " AND "
        return ((selector.length() > andLen) ? selector.substring(andLen) : "");
	}

    /**
     * Each property value is a comma list of subjects, each mapped to its property key as the
     * topic; a later key silently replaces an earlier mapping for the same subject.
     */
    protected void initTopics(Hashtable topics, String fileName)
    {
        ResourceBundle rs = null;
        String name = null;
        String listSub = null;
        StringTokenizer token = null;
        String sub = null;
        Enumeration keys = null;
        try
        {
            rs = ResourceBundle.getBundle(fileName);
            keys = rs.getKeys();
            while (keys.hasMoreElements())
            {
                name = (String) keys.nextElement();
                listSub = rs.getString(name);
                token = new StringTokenizer(listSub, ",");
                while(token.hasMoreTokens())
                {
                    sub = token.nextToken();
                    topics.put(sub,name);
                }
            }
        }
        catch (MissingResourceException e)
        {
            Debug.trace("EventManager", 1, "Could not locate the property file:"
            + fileName + " Please check the property file, and restart server");
        }
        catch (Exception e)
        {
            Debug.trace("EventManager", 1, "Could not intialize the notification topics" +
            " Please check the property file, and restart server");
            Debug.katch("EventManager", e);
    
        }
    }
    
	/**This method should be implemented ascendent to create a Topic given the subject. The rationale behind
	* this is that depending on the isuued subject some topics are subscribed with different selector
	*
	*/
	public String getTopicName(String subject) throws Exception{
        String topicName = null;
        // A null or blank subject is an error; an unknown subject returns null.
        if((subject==null) || (subject.trim().length()<=0)){
            throw new ZMSException("INVALID_SUBJECT");
        }
        topicName = (String)topics.get(subject);
		return topicName;
	}

	/**
	* Set custom properties on the object message if these need it or nedd any.
	*/
	public void setMsgProperties(ObjectMessage msg, double sessionId, EntityHandle handle, String subject) throws Exception{
		try {
			// Property names set here must match those used in createSelector, or subscriptions
			// will not match.
			msg.setDoubleProperty("Session_Id",sessionId);
			msg.setStringProperty("Subject", subject);
			msg.setStringProperty("Type", handle.getTypeAsString());
			while (handle!=null) {
				// If handle is root, don't create selector on it
				if (handle.getTypeAsString().equals("Root")) break;
				// set property ex: "Region_Id"=1
				msg.setIntProperty(handle.getIdAttrName(), handle.getHandleId());
				handle = handle.getParentHandle ();
			}
		}catch (JMSException jmsExp) {
			Debug.trace("EventManager", 3, "CSNotificationFilter::setMsgProperties():");
			Debug.katch("ConfigService", jmsExp);
			throw new ZMSException("CS_JMS_SET_PROPERTIES_ERROR");
		}catch ( Exception e){
			Debug.trace("EventManager", 3, "CSNotificationFilter::setMsgProperties():");
			Debug.katch("ConfigService", e);
    
			throw new ZMSException("CS_JMS_SET_PROPERTIES_ERROR");
		}
	}
    /**This method should be implemented ascendent to create a Topic given the subject
  * and handle. The rationale behind this is that depending on the isuued subject
  * some topics are subscribed with different selector. We pass in the handle to get
  * the appropriate root in the handle case
  *
  */
    public String getTopicName(String subject, EntityHandle handle) throws Exception
    {
      String topicName = null;
      // With no subject, the super type is taken as the topic when it is itself a topic name, else
      // looked up as a subject.
      String superType = handle.getSuperType();
      if (subject == null)
      {
          if(topics.containsValue(superType))
          {
              topicName = superType;
          }
          else
          {
               topicName = getTopicName(superType);
          }
      }
      else
      {
        String sub = subject;
        // Only the text after the last underscore is used: "Device_Card" becomes "Card"; a leading
        // underscore alone is kept.
        int index = subject.lastIndexOf("_");
        if (index > 0)
        {
          sub = subject.substring(index+1);
        }
        // A subject naming an ancestor type in the handle, other than the handle's own super type,
        // is rejected.
        if (handle.getHandle(sub) != null && !superType.equals(sub)) {
          // the subject is not the entity handle of current session
          // can not perform the transaction on its child
          topicName = null;
        }else {
          topicName = getTopicName(sub);
        }
      }
    
      // Every unresolved path ends here as an exception, so a successful return is never null.
      if (topicName == null) {
        Debug.trace("EventManager", 1,
                    "Invalid subject: " + subject + " for " + superType);
        throw new ZMSException("EM_INVALID_SUBJECT_HANDLE_ERROR");
      }
      return topicName;
    }
    
    /** Returns the super type of the data's handle as the subject.
	*/
	public String getSubject(EntityData data) throws Exception
    {
        String subject = null;
        if ((data != null) && ((data.getHandle()) != null))
        {
            subject = ((data.getHandle()).getSuperType());
        }
        return subject;
    }

    protected Hashtable topics = null;

}
