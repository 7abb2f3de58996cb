package com.dorvovan.zms.ads.AdsData;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;

import java.util.Hashtable;

/**
 * Holds an operator name and a numeric session id, or a base handle when built from one.
 */
public class SessionData extends BaseData
{
    static final long serialVersionUID = 5849887299221007963L;
    private String operatorName;
    /**
     * A double, so it is compared and printed as a floating-point value; toString shows, for
     * example, 42 as "42.0".
     */
    private double sessionId;

    /**
     * Creates the session data for the given handle.
     * @param bh The baseHandle specifying the object.
     */
    public SessionData(BaseHandle bh)
    {
	// Built this way, the operator name is null and the session id is 0.0.
	super(bh, new Hashtable(5, 1));
    }

    /**
     * Creates the session data for a session id and the operator name.
     * @param id The sessionId
     * @param name The operatorName
     */
    public SessionData(double id, String name) 
    {
	super(null, new Hashtable(5, 1));
	sessionId 	= id;
	operatorName 	= name;
    }

    /**
     * the copy constructor
     */
    public SessionData(SessionData data)
    {
	// The name reference and the id value are copied; nothing else is rebuilt.
	super(data);

	operatorName 	= data.getOperatorName();
	sessionId 	= data.getSessionId();
    }

    /**
     * Gets the operatorName.
     * @return the operatorName
     */
    public String getOperatorName()
    {
	return operatorName;
    }

    /**
     * Sets the operatorName.
     * @param operatorName the operatorName to set
     */
    public void setOperatorName(String operatorName)
    {
	this.operatorName = operatorName;
    }

    /**
     * Sets the sessionId.
     * @param sessionId the sessionId to set
     */
    public void setSessionId(double sessionId)
    {
	this.sessionId = sessionId;
    }

    /**
     * Gets the sessionId.
     * @return the sessionId
     */
    public double getSessionId()
    {
	return sessionId;
    }

    /**
     * Not used for this class.
     */
    public void extractFromAttrList(Hashtable list)
    {}

    /**
     * gets the object in a string to be presented in a readable format. One line for each data member.
     */
    public String toString() 
    {
	StringBuffer buf = new StringBuffer();
	buf.append("SessionData [");
	buf.append("name="+operatorName);
	buf.append(", Id="+sessionId+"]");
	return buf.toString();
    }

    /**
     * Returns a clone of this object.
     * @return The cloned object.
     */
    public Object clone()
    {
	return new SessionData(this);
    }

    /**
     * Called before garbage collection removes this object from memory. Allows for clean up of data.
     */
    public void finalize() throws Throwable
    {
	super.finalize();

	// sessionId is a primitive and is left as it is.
	operatorName 	= null;
    }
}
