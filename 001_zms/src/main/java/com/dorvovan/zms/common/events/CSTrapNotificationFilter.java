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

import javax.jms.ObjectMessage;

/**
 * Trap variant: topics and subjects are the handle's object name with "Trap" appended.
 */
public class CSTrapNotificationFilter implements EventFilterItf {

    /** Creates a new instance of CSTrapNotificationFilter */
    public CSTrapNotificationFilter() {
        String fileName = "com.dorvovan.zms.properties.CSTrapNotification";
        topics= new Hashtable();
        initTopics(topics, fileName);
    }

	/**
	 * This method should be implemented ascendent to create the proper selection string for the CS
	 * notifications.
	 *
	 */
	public String createSelector(SessionData zmsSession, EntityHandle handle, String subject) {
		StringBuffer selector = new StringBuffer();
        String and = " AND ";
        String or = " OR ";
        int andLen = and.length();
		if (zmsSession != null) {
			zmsSession.getSessionId();
		}

		/**
		 * Build the selection for the subject and for all the parents of the subscription
		 * managed object handle up to the root.
		 */

		if(subject != null) {
			//If target is root of system or root of some entity, add Subject as selector
			selector.append(and);
			// Unlike the CS filter, only the Subject property is matched, not Type.
			selector.append("Subject").append("='").append(subject.replace("'", "''")).append("'");
		}

		while (handle!=null) {
			// If handle is root, don't create selector on it
            if (handle.getTypeAsString().equals("Root")) break;
    
            selector.append(and);
    
            selector.append(handle.getIdAttrName()).append("=");
			selector.append(handle.getHandleId());
    
            handle = handle.getParentHandle();
        }
    
        return ((selector.length() > andLen) ? selector.substring(andLen) : "");
	}

	/**
	* Set custom properties on the object message if these need it or nedd any.
	*/
	public void setMsgProperties(ObjectMessage msg, double sessionId, EntityHandle handle, String subject) throws Exception{
		try{
			msg.setDoubleProperty("Session_Id",sessionId);
			msg.setStringProperty("Subject", subject);
			while (handle!=null) {
				// If handle is root, don't create selector on it
				if (handle.getTypeAsString().equals("Root")) break;
				// set property ex: "Region_Id"=1
				msg.setIntProperty(handle.getIdAttrName(), handle.getHandleId());
				handle = handle.getParentHandle ();
			}
		}catch(Exception e){
			Debug.katch("ConfigService", e);
    
			throw new ZMSException("EM_SET_PROPERTIES_ERROR");
		}

	}

	/**This method should be implemented ascendent to create a Topic given the subject. The rationale behind
	* this is that depending on the isuued subject some topics are subscribed with different selector
	*
	*/
    public String getTopicName(String subject) throws Exception
    {
        String topicName = null;
        if((subject==null) || (subject.trim().length()<=0))
        {
            throw new ZMSException("INVALID_SUBJECT");
        }
        topicName = (String)topics.get(subject);
        
        return topicName;
    }
    
    /**This method should be implemented ascendent to create a Topic given the subject. The rationale behind
	* this is that depending on the isuued subject some topics are subscribed with different selector
	*
	*/
	public String getTopicName(String subject, EntityHandle handle) throws Exception
    {
        String topicName = null;
        // A given subject must equal exactly the object name plus "Trap", e.g. "CardTrap" for
        // object "Card".
        String objType = handle.getObjectName() + "Trap";
        if (subject == null)
        {
            if (topics.containsValue(objType))
            {
                topicName = objType;
            }
        }
        else if (objType.equals(subject))
        {
            topicName = getTopicName(subject);
        }
        
        if (topicName == null)
        {
            Debug.trace("EventManager", 1,
                        "Invalid subject: " + subject + " for " + objType);
            throw new ZMSException("EM_INVALID_SUBJECT_HANDLE_ERROR");
        }
        return topicName;
    }

    public String getSubject(EntityData data) throws Exception
    {
        String subject = null;
        if ((data != null) && ((data.getHandle()) != null))
        {
            subject = (data.getHandle()).getObjectName() + "Trap";
        }
        return subject;
    }

    /**
     * Same parsing as the CS filter but reads the trap property file.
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

    protected Hashtable topics = null;
}
