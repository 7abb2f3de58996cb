package com.dorvovan.zms.common.events;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.utils.ZMSHandleUtil;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.jms.Message;
import javax.jms.ObjectMessage;

/**
 *	FSNotificationFilter implements EventFilterItf for Fault notification
 */

public class FSNotificationFilter implements EventFilterItf {
	
    public FSNotificationFilter() {
		String fileName = "com.dorvovan.zms.properties.FSNotification"; //$NON-NLS-1$		
		// Filled once at construction. If the bundle is missing or malformed, initTopics only logs
		// and topics stays empty or partial.
		topics = new Hashtable();
        initTopics(topics, fileName);
    }
    
   
    /* (non-Javadoc)
     * @see com.dorvovan.zms.common.events.EventFilterItf#createSelector(com.dorvovan.zms.ads.AdsData.SessionData, com.dorvovan.zms.common.handles.EntityHandle, java.lang.String)
     */
    public String createSelector(SessionData zmsSession, EntityHandle handle, String subject) {
        StringBuffer selector = new StringBuffer();
        String and = " AND ";   //$NON-NLS-1$
		String or = " OR ";   //$NON-NLS-1$
		int andLen = and.length();
		String type = null;
		
       

        if (zmsSession != null) {
            zmsSession.getSessionId();
        }
        
        if (subject != null) {
           	selector.append(and);
            // topics maps each subject token to its topic name. So containsValue tests whether the
            // subject is itself a topic name. A topic name matches any subject ending in it, while
            // any other subject must match exactly.
            if (topics.containsValue(subject)) {

				selector.append("Subject").append(" LIKE '%").append(subject).append("'");  //$NON-NLS-1$  //$NON-NLS-2$
			} else {
				selector.append("Subject").append("='").append(subject).append("'");   //$NON-NLS-1$  //$NON-NLS-2$
			}
        }
		// Walks from the handle up through its parents, adding one id clause per level until it
		// reaches Root. Root adds no clause, so a Root handle filters on nothing.
		while (handle != null) {
			type = handle.getTypeAsString();	
			/* No filter for Root level */	
			if (type.equals("Root")) {  //$NON-NLS-1$
				break;
			}
			
			selector.append(and);
			selector.append(handle.getIdAttrName()).append("=");   //$NON-NLS-1$
			selector.append(handle.getHandleId());
			handle = handle.getParentHandle();
		}       
		// Drops the leading " AND " so the selector never starts with a conjunction. With subject
		// "X" and one non-root handle the result is "Subject='X' AND id=5". When nothing was
		// appended the selector is empty, and an empty selector matches every message.
		String selectorStr = (selector.length() > andLen) ? selector.substring(andLen) : ""; //$NON-NLS-1$
	    	    
        return selectorStr;  
    }
 
    public void initTopics(Hashtable topics, String fileName) {
        ResourceBundle rs = null;
        String topicName = null;
		String listSub = null;
		StringTokenizer token = null;
		String sub = null;
		Enumeration keys = null;

        try {
            rs = ResourceBundle.getBundle(fileName);
            keys = rs.getKeys(); 

            while( keys.hasMoreElements() ) {
				topicName = (String)keys.nextElement();
				listSub = rs.getString(topicName);
				// Each property value is a comma-separated list of subjects, and every subject
				// maps back to the key as its topic. A subject that appears under two keys keeps
				// whichever key is enumerated last.
				token = new StringTokenizer(listSub, ",");
				while (token.hasMoreTokens()) {
					topics.put(token.nextToken(),topicName);
				} 
            }

        } catch (MissingResourceException e) {
            Debug.trace("EventManager", 1,
                "Could not locate the property file:" + fileName +      //$NON-NLS-1$
                " Please check the property file, and restart server"); //$NON-NLS-1$
        } catch (Exception e) {
            Debug.trace("EventManager", 1, 
                "Could not intialize the notification topics "+         //$NON-NLS-1$
                "Please check the property file, and restart server");  //$NON-NLS-1$
            Debug.katch("EventManager",e);
        } 

    }
    
	 
    /**
     * Returns the topic mapped to the given subject, or the trap event topic
     * if there is none.
     */
    public String getTopicName(String subject) throws Exception {
        String topicName = null;
        // A null or blank subject, or one not listed in the bundle, falls back to the trap event
        // topic. So this overload never returns null.
        if (subject != null && subject.trim().length() > 0) {
        	topicName = (String)topics.get(subject);
        }
        if (topicName == null) {
        	topicName = EventConstants.FSNotifyTopics.TRAPEVENT;
        }
        
        return topicName;
    }
   
    /**
     * This method sets properties to ObjectMessage before sending.
     * @param msg ObjectMessage
     * @param sessionId double
     * @param handle EntityHandle
     * @param subject String
     * @throws Exception
     */
    public void setMsgProperties(ObjectMessage msg, double sessionId, EntityHandle handle, String subject) 
    throws Exception {
	    EntityHandle entityHandle = null; 
        try {

            ((Message)msg).setDoubleProperty("Session_Id",sessionId);
            ((Message)msg).setStringProperty("Subject",subject);
			((Message)msg).setStringProperty("Type",handle.getParentHandle().getTypeAsString());
            
			/* For Logical Events */
            if (handle.getSuperType().equals("AlarmEvent") 
				&& handle.getTypeString().indexOf("Logical") > 0) {
				ZMSHandleUtil handleUtil = new ZMSHandleUtil();
				entityHandle = handleUtil.getRedundantPhysicalHandle(handle);
				if (entityHandle != null) {
					((Message)msg).setIntProperty(entityHandle.getIdAttrName(),
							entityHandle.getHandleId());
					// A level-2 physical handle has one more ancestor than others, so it gets an
					// extra id property before the two common parent levels are added.
					if (entityHandle.getLevel() == 2) {
						entityHandle = entityHandle.getParentHandle();
						((Message)msg).setIntProperty(entityHandle.getIdAttrName(),
							entityHandle.getHandleId());
					}
					entityHandle = entityHandle.getParentHandle();
					((Message)msg).setIntProperty(entityHandle.getIdAttrName(),
							entityHandle.getHandleId());
					entityHandle = entityHandle.getParentHandle();
					((Message)msg).setIntProperty(entityHandle.getIdAttrName(),
							entityHandle.getHandleId());
				}
			}
            while (handle != null) {
				/* No topics at the Root level */
				String type = handle.getTypeAsString();	
				if (type.equals("Root")) { //$NON-NLS-1$
					break;
				}
                ((Message)msg).setIntProperty(handle.getIdAttrName(),handle.getHandleId());        
                handle = handle.getParentHandle();
            }
            
        } catch (Exception e) {
        	Debug.katch("EventManager",e);
            // Every failure, including a null handle or parent, is logged and reported as the
            // single ZMSException code.
            throw new ZMSException("EM_MESSAGE_PROPERTIES_ERROR");
        }
    }

    /**
     * This method gets the correct topicName against the given subject & handle
     * @param subject String
     * @param handle EntityHandle
     * @return String topicName
     * @throws Exception
     */
    public String getTopicName(String subject, EntityHandle handle) throws Exception {
        String topicName = null;
        String superType = handle.getSuperType();
		
		// Every supertype ending in "Pvc" is compared as plain "Pvc" when it is checked against
		// the subject prefix below.
		if (superType.endsWith("Pvc")) {  //$NON-NLS-1$
			superType = "Pvc"; //$NON-NLS-1$
		}
         
        /* Validate the subject */
        if (subject == null){
            Debug.trace("EventManager",1,"Subject is null"); //$NON-NLS-1$
            throw new ZMSException("EM_INVALID_SUBJECT_ERROR");
        }
        
        /* For TrapEvents subject should be the handle/entity type */
        if (topics.containsValue(subject)) {
            topicName  = subject;
        } else {
            topicName = getTopicName(subject);
            
			// Subjects here have the form "<entityType>_<eventType>". The prefix before the first
			// "_" must equal the handle's supertype, unless the handle has no ancestor of that
			// type. A subject with no "_" makes substring throw.
			if (topicName != null && !topicName.equals("TrapEvent")) {
			    //For InfoEvents subject consists of entity type and subType
			    // Validate the subject by comparing the handle supertype with the subject name
			    String eventSubType = subject.substring(0,subject.indexOf("_")); //$NON-NLS-1$
				if (!superType.equals(eventSubType) && handle.getHandle(eventSubType) != null) {
				    Debug.trace("EventManager", 1,
				        "Invalid subject: " + subject + " for " + superType); //$NON-NLS-1$ //$NON-NLS-2$
					throw new ZMSException("EM_INVALID_SUBJECT_HANDLE_ERROR");
				}
			}	            
        }

        // The fallback overload never returns null, so this branch cannot be reached from the
        // paths above.
        if (topicName == null) {
            Debug.trace("EventManager", 1,
                "Topic not found for subject: " + subject); //$NON-NLS-1$
            throw new ZMSException("EM_INVALID_SUBJECT_ERROR");
        }
        
        return topicName;
    }    

    
    /**
     * This method gets the corresponding subject, given the entity object.
     * @param data EntityData
     * @return String subject
     * @throws Exception
     */
    public String getSubject(EntityData data) throws Exception {
        String subject = null;
		EntityHandle handle = data.getEntityHandle(); 
		String type = handle.getTypeAsString();
		if (type.equals("TrapEvent")) {
			subject = ((FSTrapEventData)data).getNameAsString();
		} 
		else if (type.equals("InfoEvent")) {
            String parentType = handle.getParentHandle().getSuperType(); 
            // Every supertype ending in "AtmEndPoint" yields the subject "AtmEndPoint_InfoEvent".
            if (parentType.endsWith("AtmEndPoint")) { //$NON-NLS-1$
                parentType = "AtmEndPoint"; //$NON-NLS-1$
            }
			subject = parentType + "_" + type; //$NON-NLS-1$
		} 
		else {
			subject = type; 
		}
        
        return subject;        
    }
    
    private Hashtable topics = null;
}
