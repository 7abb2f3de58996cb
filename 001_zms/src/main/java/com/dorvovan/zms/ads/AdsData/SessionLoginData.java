package com.dorvovan.zms.ads.AdsData;

import com.dorvovan.zms.ads.AdsOper.SessionActionTable;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZDump;

import java.util.Hashtable;

/**
 * Pairs a session action table with the session data for one login.
 */
public class SessionLoginData extends BaseData
{
    static final long serialVersionUID = 7448791074859572739L;

    private SessionActionTable sessionTable;
    private SessionData sessionData;    

    /**
     * Creates the data for the given handle with an empty session table.
     * @param bh The baseHandle specifying the object.
     */
    public SessionLoginData(BaseHandle bh)
    {
	// The table is always created here, so the copy constructor can clone it; sessionData stays
	// null.
	super(bh, new Hashtable(5, 1));
	sessionTable = new SessionActionTable();
    }

    public SessionLoginData(SessionActionTable table, SessionData data) 
    {
	// Either argument may be null. A null table, however, makes the copy constructor and clone
	// throw NullPointerException.
	super(null, new Hashtable(5, 1));

	sessionTable = table;
	sessionData = data;    
    }

    /**
     * the copy constructor
     * @param data The SessionLoginData object to be copied.
     */
    public SessionLoginData(SessionLoginData data) 
    {
	super(data);

	SessionData temp = data.getSessionData();
	// Deep copy: the session data is cloned when present, so the copy and the source do not share
	// it.
	if (temp != null) 	sessionData = (SessionData) temp.clone();
	else 			sessionData = null;

	// Requires a non-null table in the source object.
	sessionTable 	= (SessionActionTable) data.getSessionTable().clone();	
    }

    /**
     * Gets the loginTable.
     * @return the loginTable
     */
    public SessionActionTable getSessionTable() 
    {
	return sessionTable;
    }
    /**
     * Sets the loginTable.
     * @param loginTable the loginTable to set
     */
    public void setSessionTable(SessionActionTable loginTable) 
    {
	this.sessionTable = loginTable;
    }

    /**
     * Sets the loginData.
     * @param loginData the loginData to set
     */
    public void setSessionData(SessionData loginData) 
    {
	this.sessionData = loginData;
    }

    /**
     * Gets the loginData.
     * @return the loginData
     */
    public SessionData getSessionData() 
    {
	return sessionData;
    }

    /**
     * Not used for this class.
     * @param list The attribs to be added.
     */
    public void extractFromAttrList(Hashtable list)
    {}

    /**
     * gets the object in a string to be presented in a readable format. One line for each data member.
     */
    public String toString()
    {
	// Output comes from ZDump over this object, including the session table and data.
	return ZDump.toString(this);
    }

    /**
     * Returns a clone of this object.
     * @return The cloned object.
     */
    public Object clone()
    {
	return new SessionLoginData(this);
    }

    /**
     * Called before garbage collection removes this object from memory. Allows for clean up of data.
     */
    public void finalize() throws Throwable
    {
	super.finalize();

	sessionTable = null;
	sessionData = null;    
    }    
}
