package com.dorvovan.zms.ads.AdsBean.AdsSession;

import com.dorvovan.zms.ads.AdsOper.ActionTable;
import com.dorvovan.zms.ads.AdsOper.SessionActionTable;
import com.dorvovan.zms.common.basics.Debug;

import java.security.SecureRandom;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;

/**
 * The <code>SessionTable</code> class provides a set of
 * methods for manipulating the map of session keys to <code>ActionTables</code>.
 *
 * @stereotype main-class 
 * @composed 1 * ActionTable
 */
public class SessionTable {
  // source of unpredictable session keys
  private static final SecureRandom RANDOM = new SecureRandom();

  /** 
   * Gets the <code>ActionTable</code> corresponding to a specified session.
   * @param sessionId the session key.
   * @return the <code>ActionTable</code> of actions.
   */
  public static ActionTable getActionsforSession(double sessionId) {
    // The table is fetched from JNDI on every call; if the lookup fails it returns null and the
    // get below throws a NullPointerException.
    Hashtable sessionTable = lookupSessionTable();
    Double id = new Double(sessionId);
    // Keys are boxed Doubles, so the key must match the stored value exactly; an unknown session
    // returns null.
    return (ActionTable)sessionTable.get(id);
  }

  /** 
   * Sets the <code>ActionTable</code> for a specified session.
   * @param sessionId the session key.
   * @param at the <code>SessionActionTable</code> of actions.
   */
  public static void setActionsForSession(double sessionId, SessionActionTable at) {
    Hashtable sessionTable = lookupSessionTable();
    Double id = new Double(sessionId);
    // Replaces any table already stored under this key; a null table is rejected by Hashtable with
    // a NullPointerException.
    sessionTable.put(id, at);
  }

  /** 
   * Creates a new session using the specified <code>ActionTable</code>.
   * @param at the <code>SessionActionTable</code> of actions.
   * @return the session key
   */
  public static double createSession(SessionActionTable at) {
    Hashtable sessionTable = lookupSessionTable();
    // Keys are random doubles in [0.0, 1.0); a repeated value would silently replace another
    // session's table.
    Double id = new Double(RANDOM.nextDouble());
    sessionTable.put(id, at);
    // Auto-unboxed; callers must hand back this exact double to find the session again.
    return id;
  }

  private static Hashtable lookupSessionTable() {     
    Hashtable ht = null;
    try {
      // System properties are passed as the JNDI environment, so the provider settings come from
      // the JVM's -D options.
      Context ctx = new InitialContext(System.getProperties());
      ht = (Hashtable)ctx.lookup("ZMSSessionTable");
    } catch (Exception e) {
      // Failures are only logged, so callers receive null rather than an exception.
      Debug.katch("AdminService", e);
    }
    return ht;
  }
}
