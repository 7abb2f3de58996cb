package com.dorvovan.zms.ads.AdsData;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.handles.AuditLogHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZDouble;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZSimpleType;
import com.dorvovan.zms.common.types.ZString;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The <code>ADSAuditLogData</code> class contains an 
 * attribute list of information pertaining to the
 * audit logs of the database.
 *
 * @see ZLong 
 * @see ZString
 * @see ZDouble
 * @see ZInteger
 * @see AuditLogHandle
 * @see EntityData
 * @stereotype main-class 
 */
public class ADSAuditLogData 
extends EntityData {
    static final long serialVersionUID = 2986055202250873339L;
    /**  Number of attributes required by this class (subclasses may require more). 
     * This number is the number of ATTR's defined here
     */
    private static final transient int NUM_ATTRIBUTES = 5;

  
    /** Timestamp attribute name. */
    public static final transient String TIMESTAMP_ATTR = "TimeStamp";
    /** Severity attribute name. */
    public static final transient String SEVERITY_ATTR = "Severity";
    /** Session Id attribute name. */
    public static final transient String SESSION_ID_ATTR = "SessionId";
    /** Send Trap attribute name. */
    public static final transient String SEND_TRAP_ATTR = "SendTrap";
    /** Log Message attribute name. */
    public static final transient String LOG_MESSAGE_ATTR = "LogMessage";


    // hash table of attribute names and datatypes managed by this class
    // (table is initialized once when the class is loaded)
    private static Hashtable attrTypeHash = null;

    /** Send a trap. */
    public static final transient int SENDTRAP_YES = 1;
    /** Do not send a trap. */
    public static final transient int SENDTRAP_NO = 2;


    // one-time initialization of common attributes
    static {
        // static initialization
        Debug.trace("AdminService", 3, "In ADSAuditLogData-init()");
        // A load factor of 1.0 with capacity five holds exactly the five attributes below.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        
        attrTypeHash.put(TIMESTAMP_ATTR, "ZLong");
        attrTypeHash.put(SEVERITY_ATTR, "ZString");
        attrTypeHash.put(SEND_TRAP_ATTR, "ZInteger");
        attrTypeHash.put(LOG_MESSAGE_ATTR, "ZString");
        attrTypeHash.put(SESSION_ID_ATTR, "ZDouble");

    }


    /**
     * Constructor, adds all required attributes.
     *
     * @param alh the <code>AuditLogHandle</code>.
     */
    public ADSAuditLogData(AuditLogHandle alh) {

        // initialize parent
        super(alh, new Hashtable(10, 1.0f));

        // initialize this class
        init();
        // New entries default to no trap and the "<I>" severity until a caller sets them
        // otherwise.
        setSendTrap(ADSAuditLogData.SENDTRAP_NO);
        setSeverity("<I>");
    }


    /** Default constructor. */
    public ADSAuditLogData() {
        // initialize parent
        super(new AuditLogHandle(), new Hashtable(10, 1.0f));

        // initialize this class
        init();
        setSendTrap(ADSAuditLogData.SENDTRAP_NO);
        setSeverity("<I>");
    }


    /**
     * Copy constructor.
     *
     * @param data the <code>ADSAuditLogData</code> to copy.
     */
    public ADSAuditLogData(ADSAuditLogData data) {
        // The copy skips init() and the default trap and severity; it relies on the parent copying
        // the attributes.
        super(data);
    }


    /**  One-time initialization of common attributes. */
    protected void init() {
        // do nothing
    }


    /** Create all of the attributes from the attrTypeHash table. */
    public void createAllAttributes() {
        // lazy initialization of common attributes
        if (attrTypeHash == null) {
            // init() does nothing here, so this guard has no effect; the static block already
            // filled the table.
            init();
        }

        // create attributes managed by this object from
        // attrTypeHash table
        stdCreateAllAttributes(attrTypeHash);
    }


    /**
     * Creates an attribute of this entity for each entry in the requested type table.
     *
     * @param typeHash the <code>Hashtable</code> of attribute types.
     */
    private void stdCreateAllAttributes(Hashtable typeHash) {
        Debug.trace("AdminService", 3, "In stdCreateAllAttributes()");
        if (typeHash != null) {
            // there are attributes in the container to process
            Enumeration e = typeHash.keys();
            while (e.hasMoreElements()) {
                String attrName = (String) e.nextElement();
                // get the string type name of the atribute
                String attrType = (String) typeHash.get(attrName);
                // use the static ZSimpleType method to allocate a new attribute
                // of the requested type and with the requested name
                ZAnyType type = ZSimpleType.makeZAnyType(attrType, attrName);
                // The parent's attrList can be null, for example after some parent constructors,
                // so it is created on demand.
                if (attrList == null) {
                    // create the list first if required
                    attrList = new Hashtable();
                }
                // add the newly allocated attribute to the list
                attrList.put(attrName, type);
            }
        }
    }


    /**
     * Gets the time stamp attribute.
     * @return the <code>ZLong</code> time stamp.
     * @stereotype field
     */
    public ZLong getTimeStamp() {
        return (ZLong) attrList.get(TIMESTAMP_ATTR);
    }


    /**
     * Sets the timestamp attribute.
     * @param time the <code>long</code> time stamp.
     */
    public void setTimeStamp(long time) {
        // The value is stored as a ZLong; setTimeStamp() without arguments uses epoch
        // milliseconds.
        updateLongAttr(TIMESTAMP_ATTR, time);
    }


    /**
     * Sets the current time stamp attribute.
     */
    public void setTimeStamp() {
        // create a current timestamp
        updateLongAttr(TIMESTAMP_ATTR, System.currentTimeMillis());
    }


    /**
     * Gets the severity level attribute.
     * @return the <code>ZString</code> severity level.
     * @stereotype field
     */
    public ZString getSeverity() {
        return (ZString) attrList.get(SEVERITY_ATTR);
    }


    /**
     * Sets the severity level attribute.
     * @param severity the <code>String</code> severity level.
     */
    public void setSeverity(String severity) {
        updateStringAttr(SEVERITY_ATTR, severity);
    }


    /** 
     * Get whether or not a trap should be sent.
     * @return the <code>ZInteger</code> state.
     * @stereotype field 
     */
    public ZInteger getSendTrap() {
        return (ZInteger) attrList.get(SEND_TRAP_ATTR);
    }


    /**
     * Set whether or not a trap should be sent. 
     * @param sendTrap whether or not a trap should be sent.
     */
    public void setSendTrap(int sendTrap) {
        updateIntegerAttr(SEND_TRAP_ATTR, sendTrap);
    }


    /**
     * Gets the session id attribute.
     * @return the <code>ZDouble</code> session id.
     * @stereotype field
     */
    public ZDouble getSessionId() {
        return (ZDouble) attrList.get(SESSION_ID_ATTR);
    }


    /**
     * Sets the session id attribute.
     * @param sessionId the <code>double</code> session id.
     */
    public void setSessionId(double sessionId) {
        updateDoubleAttr(SESSION_ID_ATTR, sessionId);
    }


    /**
     * Sets the session id attribute.
     * @param sessionId the <code>String</code> session id.
     */
    public void setSessionId(String sessionId) {
        // Throws NumberFormatException on text that is not numeric and NullPointerException on
        // null.
        double value = Double.parseDouble(sessionId);
        setSessionId(value);
    }


    /**
     * Gets the log message attribute.
     * @return the <code>ZString</code> log message.
     * @stereotype field
     */
    public ZString getLogMessage() {
        return (ZString) attrList.get(LOG_MESSAGE_ATTR);
    }


    /**
     * Sets the log message attribute.
     * @param logMessage the <code>String</code> log message.
     */
    public void setLogMessage(String logMessage) {
        updateStringAttr(LOG_MESSAGE_ATTR, logMessage);
    }


    /**
     * Extracts the attributes from a hashtable.
     * Simply extract the data and put it in the attributes appropriately.
     * We make no checks whether the values are of the expected class,
     * just use them at face value.
     *
     * @param ht the <code>Hashtable</code> of values.
     */
    public void extractFromAttrList(Hashtable ht) {
        // extract and store local values
        // attrList is inherited from EntityData, allocated in constructor and
        // so will never be null (don't have to recreate it here)
        
        handle.extractFromAttrList(ht);

        // Each value is cast to the expected type, so a value of the wrong type throws
        // ClassCastException instead of being skipped.
        ZString  s = null;
        ZDouble  d = null;
        ZInteger i = null;
        ZLong    l = null;

        // Keys that are absent keep their current value; nothing is cleared.
        l = (ZLong) ht.get(TIMESTAMP_ATTR);
        if (l != null) {
            attrList.put(TIMESTAMP_ATTR, l);
        }
            
        s = (ZString) ht.get(SEVERITY_ATTR);
        if (s != null) {
            attrList.put(SEVERITY_ATTR, s);
        }
            
        d = (ZDouble) ht.get(SESSION_ID_ATTR);
        if (d != null) {
            attrList.put(SESSION_ID_ATTR, d);
        }
            
        i = (ZInteger) ht.get(SEND_TRAP_ATTR);
        if (i != null) {
            attrList.put(SEND_TRAP_ATTR, i);
        }
            
        s = (ZString) ht.get(LOG_MESSAGE_ATTR);
        if (s != null) {
            attrList.put(LOG_MESSAGE_ATTR, s);
        }
    }


    /**
     * Creates a clone of this object.
     * @return the cloned object.
     */
    public Object clone() {
        return new ADSAuditLogData(this);
    }
}
