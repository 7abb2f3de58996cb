package com.dorvovan.zms.ads.AdsOper;

import com.dorvovan.zms.ads.AdsData.ADSOperatorData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.types.ZDouble;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Keeps two static tables in this JVM: session id to operator data, and operator id to that
 * operator's session ids. Writers synchronize on the class so both tables change together.
 */
public final class SessionUserInfoTable
{
	
	/**
	 *Source of the session ids.
	 */
	private static final SecureRandom SESSION_RANDOM = new SecureRandom();

	/**
	 *Gets the operator data for the given session.
	 *@param sessionId Session's Id for which the operator data is to be 
	 *obtained. 
	 *@return Returns null if there is no operator data for the given session.
	 */
	public static ADSOperatorData getUserInfoForSession(double sessionId)
	{
		Debug.trace("AdminService", 3, 
		    "Getting User Information for session: " + sessionId);
        
    Double id = new Double(sessionId);
        
    // Unsynchronized read. It returns null for an unknown or removed session.
    return (ADSOperatorData)sessionTable.get(id);
	}
    
    /**
     *Sets user Info for the session.
     */
    public static synchronized void setUserInfoForSession(double sessionId, ADSOperatorData opd)
    {
    	Debug.trace("AdminService", 3, 
        		"Setting User Information for session: " + sessionId);
    	
    	Double id = new Double(sessionId);
    	
      // The session id is stored on the data as well as used as the table key.
      opd.setSessionId(sessionId);
      ADSOperatorData prev = (ADSOperatorData) sessionTable.put(id, opd);
      if (prev != null)
          removeSessionFromUserTable(prev.getOperatorHandle().getOperatorId().getCurrentValue(), id);
        
      //update the list 
      int userId = opd.getOperatorHandle().getOperatorId().getCurrentValue();
      // Any earlier entry for this session was taken out of its operator's list above.
      addSessionToUserTable(userId, id);
    }
	
	/**
	 * Removes the user info of the given session.
	 * @param sessionId
	 */
	public static synchronized void removeUserInfoForSession(double sessionId)
	{
    Debug.trace("AdminService", 3, 
        	"Removing User Information for session: " + sessionId);
        Double id = new Double(sessionId);
        
        // An unknown session id makes remove return null, and there is nothing more to do.
        ADSOperatorData data = (ADSOperatorData) sessionTable.remove(id);
        if (data == null) return;
        
        //update userTable entries
        int userId = data.getOperatorHandle().getOperatorId().getCurrentValue();
        removeSessionFromUserTable(userId, id);
	}
    
  /**
   * Creates a new session for the operator and puts the user info
   * in the session table
   * 
   * @param opd
   * @return the sessionId
   */
  public static synchronized double createSession(ADSOperatorData opd)
  {
  	Debug.trace("AdminService", 3, 
    		"Creating a new session for operator '" +
        opd.getOperatorName().getCurrentValue() + "'" );
    
    //generate sessionid.  generate new one if one already exists in the table
  	boolean found = true;
  	Object obj;
  	BigDecimal rnd_val;
  	Double id = null;
          
    //verify that id isn't currently in the table
  	while (found)
  	{
  		id = new Double(SESSION_RANDOM.nextDouble());
        
      //round to 15 numbers after decimal
      double val = id.doubleValue();
      // Rounding happens before the collision check, so the check uses the final key. For example
      // 0.12345678901234567 becomes 0.123456789012346.
      rnd_val = new BigDecimal(val);
      rnd_val = rnd_val.setScale(15, BigDecimal.ROUND_HALF_UP);
      id = new Double(rnd_val.doubleValue());
          
  	  obj = sessionTable.get(id);
        
  		if (obj == null)
      {
  			found = false;
  		}
    }
    
    opd.setSessionId(id.doubleValue());
    opd.getSessionId();
    sessionTable.put(id, opd);
    
    //update the list 
    int userId = opd.getOperatorHandle().getOperatorId().getCurrentValue();
    addSessionToUserTable(userId, id);
        
    return id.doubleValue();
  }
	
	/**
	 *Replaces the user info of every open session of the operator with a
	 *clone of the given data.
	 *@param opd
	 */
	public static synchronized void updateUserInfo(ADSOperatorData opd)
	{
		Integer Id = (Integer) opd.getOperatorHandle().getOperatorId().getCurrentVal();
        
   	LinkedList ls = (LinkedList) userTable.get(Id);
        
  	if (ls == null || ls.size() == 0)
    {
  		StringBuffer buf = new StringBuffer(32);
  		buf.append("User " + opd.getOperatorName().getCurrentValue());
  		buf.append(" does not currently have a session open");
        
  		Debug.trace("AdminService", 3, buf.toString());
        return;
  	}
      
  	Iterator iter = ls.iterator();
      
  	while (iter.hasNext())
    {
  		Double sid = (Double) iter.next();
          
      //get a clone of the new user profile
      ADSOperatorData cloned = (ADSOperatorData) opd.clone();
          
      //now some manipulation
      cloned.setSessionId(sid.doubleValue());
      ZDouble zd = cloned.getSessionId();
      // Sets the old value equal to the new one, so the session id field shows no pending change.
      zd.setOldValue(zd.getCurrentValue());
      
      // userTable is left as is, because the session ids do not change.
      sessionTable.remove(sid); //remove old info
      sessionTable.put(sid, cloned);
          
  		StringBuffer buf = new StringBuffer(32);
  		buf.append("Updating user info for ");
  		buf.append(opd.getOperatorName().getCurrentValue());
  		buf.append(", session id " + sid);
          
  		Debug.trace("AdminService", 3, buf.toString());
    
    }
    
  }
    
  /**
   * Removes the user info of every open session of the operator and
   * the operator's entry in the user table.
   * 
   * @param opd
   */
  public static synchronized void removeUserInfoForOperator(ADSOperatorData opd)
  {
      Integer Id = (Integer) opd.getOperatorHandle().getOperatorId().getCurrentVal();
        
      LinkedList ls = (LinkedList) userTable.get(Id);
        
      if (ls == null || ls.size() == 0)
      {
          StringBuffer buf = new StringBuffer(32);
          buf.append("User " + opd.getOperatorName().getCurrentValue());
          buf.append(" does not currently have a session open");
                
          Debug.trace("AdminService", 3, buf.toString());
      }
      else
      {
          Iterator iter = ls.iterator();
              
          while (iter.hasNext())
          {
              Double sid = (Double) iter.next();
              
              sessionTable.remove(sid);
                  
              StringBuffer buf = new StringBuffer(32);
              buf.append("Removing user info for ");
              buf.append(opd.getOperatorName().getCurrentValue());
              buf.append(", session id " + sid);
                  
              Debug.trace("AdminService", 3, buf.toString());
            
          }
      }
        
      // remove the user entry
      userTable.remove(Id);
  }
  /**
   * Used to determine whether the operator has a session open
   * 
   * @param opd
   * @return boolean
   */
  public static boolean hasOpenSession(ADSOperatorData opd)
  {
  	boolean found = false;
    Integer Id = (Integer) opd.getOperatorHandle().getOperatorId().getCurrentVal();
        
    // In the shown code a key is only present while its list is non-empty, because emptied lists
    // are removed.
    if (userTable.containsKey(Id))
    {
  		Debug.trace("AdminService", 3, "User Session for operator '" +
        opd.getOperatorName().getCurrentValue() + "' exists");
  		
      found = true;
  	}
        
  	return found;
  }
    
  private static void addSessionToUserTable(int userId, Double sessionId)
  {
      Integer uid = new Integer(userId);
      LinkedList ls = (LinkedList) userTable.get(uid);
        
      //if no data present, create a new int id LL and add it to table
      if (ls == null)
      {
          ls = new LinkedList();
          ls.add(sessionId);
          userTable.put(uid, ls);
      }
      else
      {
          ls.add(sessionId);
      }
  }
    
  private static void removeSessionFromUserTable(int userId, Double sessionId)
  {
      Integer uid = new Integer(userId);
      LinkedList ls = (LinkedList) userTable.get(uid);
      
      if (ls != null)
      {
          // Removes only the first equal Double. A duplicated id stays in the list once more.
          ls.remove(sessionId);
          
          //if this was the last session of the user, remove it from the table
          if (ls.size() == 0) userTable.remove(uid);
      }
	}
	
    /**
     *Key is the session ID Double, value is the ADSOperatorData
     *This is the session table.
     */
    private static Hashtable sessionTable = new Hashtable();
        
    /**
     * Key is the operator id Integer from the ADSOperatorData
     * Value is a LinkedList of session ids.
     * This table associates users with sessions.
     */
    private static Hashtable userTable = new Hashtable();
}
