/*
 * Static registry mapping Double session ids to SessionActionTable objects. The Hashtable holding
 * them lives in JNDI under "SessionTable", and each method fetches it again through
 * lookupSessionTable. createSession draws a SecureRandom id, stores the table under it and rebinds
 * the Hashtable. The set, remove and create methods are synchronized on the class; the getter is
 * not.
 */
package com.dorvovan.zms.ads.AdsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.utils.ZMSUtils;

import java.security.SecureRandom;
import java.util.Hashtable;

public final class SessionInfoTable
{
    /**
     *Source of the session ids.
     */
    private static final SecureRandom SESSION_RANDOM = new SecureRandom();
    
    /**
     *Gets the ActionTable for the given session.
     *@param sessionId Session's Id for which the Action Table is to be 
     *obtained. 
     *@return Returns null if there are no actions that have been specified for
     *the given session.
     */
    public static ActionTable getActionsforSession(double sessionId)
    {
        Hashtable sessionTable = lookupSessionTable();
        Double id = new Double(sessionId);
        
        // Every stored value must be a SessionActionTable for this cast to succeed. An unknown id
        // returns null.
        SessionActionTable sat = (SessionActionTable)sessionTable.get(id);
        
        Debug.trace( "AdminService", 3, "Getting table for session: " + sessionId);
        
        return sat;
    }
    
    public static synchronized void setActionsForSession(double sessionId, SessionActionTable sat)
    {
        Hashtable sessionTable = lookupSessionTable();
        Double id = new Double(sessionId);
        // The Hashtable is changed in place and not rebound to JNDI, unlike in createSession.
        sessionTable.put(id, sat);
    }
    
    public static synchronized void removeSession(double sessionId)
    {
        Debug.trace( "AdminService", 3, "removing session: " + sessionId);
        Hashtable sessionTable = lookupSessionTable();
        Double id = new Double(sessionId);
        sessionTable.remove(id);
    }
    
    public static synchronized double createSession(SessionActionTable sat)
    {
        Hashtable sessionTable = lookupSessionTable();
        // The id is a double in [0.0, 1.0), used as drawn, without rounding.
        double newId = SESSION_RANDOM.nextDouble();
        
        Double id = new Double(newId);
        sessionTable.put(id, sat);
        try
        {       
            // A failure to bind is only logged, and the new id is still returned.
            ZMSUtils.jndiBind("JNDI", "SessionTable", sessionTable);
        }
        catch (Exception e)
        {
            Debug.katch( "AdminService", e);
        }

        // The Double is auto-unboxed to the primitive return type.
        return id;
    }
    
    public static Hashtable lookupSessionTable()
    {
        Hashtable ht = null;
        
        try
        {
            // On any lookup failure the exception is logged and null is returned.
            ht = (Hashtable)ZMSUtils.jndiLookup("JNDI", "SessionTable");
        }
        catch (Exception e)
        {
            Debug.katch( "AdminService", e);
        }
        
        return ht;
    }
}
