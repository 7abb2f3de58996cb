/*
 * Holds the nine ZInteger attributes of one PPP NCP entity in the inherited attrList, keyed by the
 * string constants below. The static attrTypeHash lists each key with its type.
 * createAllAttributes and extractFromAttrList pass that table to the inherited std* helpers after
 * their superclass versions run. Getters cast the stored value to ZInteger, setters store through
 * updateIntegerAttr under the same key, and clone copies through the copy constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.PppNcpHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.ppp.bl.CSPppNcpBL;

import java.util.Hashtable;

/**
 * Attributes of one PPP NCP entity.
 */
public class CSPppNcpData extends CSEntityData {
	static final long serialVersionUID = 8616509244428781348L;

	/**
	 * Equals the nine entries put into attrTypeHash below and is passed to the superclass
	 * constructors.
	 */
	public static final transient int NUM_ATTRIBUTES = 9;	
	
	public static final transient String MAX_SLOT_ID_ATTR = "maxSlotId";
	public static final transient String COMP_SLOT_ID_ATTR = "compSlotId"; 
	public static final transient String IP_IF_INDEX_ATTR = "ipIfIndex";
	public static final transient String IP_ADDR_ENABLE_ATTR = "ipAddrEnable";
	/**
	 * restartTimer and the three retry keys use the same strings as in CSPppLcpData. This class's
	 * table and accessors are declared independently of that one.
	 */
	public static final transient String RESTART_TIMER_ATTR = "restartTimer"; 
	public static final transient String MAX_CFG_RETRY_ATTR = "maxConfigRetries";
	public static final transient String MAX_TERM_RETRY_ATTR = "maxTermRetries";
	public static final transient String MAX_FAIL_RETRY_ATTR = "maxFailRetries";
	public static final transient String COMP_PROTOCOL_ATTR = "compProtocol";
	
	/**
	 * One table shared by all instances and filled once at class initialisation. Its put order
	 * differs from the declaration order, which is harmless because a Hashtable keeps no order.
	 */
	private static Hashtable attrTypeHash = null;
	
	static {
		
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1.0);
		
		attrTypeHash.put(IP_IF_INDEX_ATTR, "ZInteger");
		attrTypeHash.put(MAX_CFG_RETRY_ATTR, "ZInteger");
		attrTypeHash.put(MAX_SLOT_ID_ATTR, "ZInteger");
		attrTypeHash.put(MAX_FAIL_RETRY_ATTR, "ZInteger");
		attrTypeHash.put(MAX_TERM_RETRY_ATTR, "ZInteger");
		attrTypeHash.put(COMP_SLOT_ID_ATTR, "ZInteger");
		attrTypeHash.put(IP_ADDR_ENABLE_ATTR, "ZInteger");
		attrTypeHash.put(RESTART_TIMER_ATTR, "ZInteger");
		attrTypeHash.put(COMP_PROTOCOL_ATTR, "ZInteger");
		
		
	}
	
	/**
	 * Creates its own new PppNcpHandle; the handle constructor binds to a handle that already
	 * exists.
	 */
	public CSPppNcpData() {
    	super(new PppNcpHandle(), NUM_ATTRIBUTES);
    }
	
	public CSPppNcpData(PppNcpHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	public CSPppNcpData(CSPppNcpData data) {
    	super(data);
	}
	
    /**
     * Adds nothing to super.init. It runs from createAllAttributes or extractFromAttrList only
     * when attrTypeHash is null.
     */
    protected void init() {
      	super.init();
	}

    /**
     * Every getter casts to ZInteger, which matches the all-ZInteger table. A value of another
     * class under a key would throw ClassCastException.
     */
    public ZInteger getMaxSlotId() {
    	return ((ZInteger) attrList.get(MAX_SLOT_ID_ATTR));
    }
    
    public ZInteger getCompSlotId() {
    	return ((ZInteger) attrList.get(COMP_SLOT_ID_ATTR));
    }
    
    public ZInteger getIpIfIndex() {
    	return ((ZInteger) attrList.get(IP_IF_INDEX_ATTR));
    }
    
    public ZInteger getRestartTimer() {
    	return ((ZInteger) attrList.get(RESTART_TIMER_ATTR));
    }
    
    public ZInteger getMaxConfigRetries() {
    	return ((ZInteger) attrList.get(MAX_CFG_RETRY_ATTR));
    }
    
    public ZInteger getMaxTermRetries() {
    	return ((ZInteger) attrList.get(MAX_TERM_RETRY_ATTR));
    }
    
    public ZInteger getMaxFailRetries() {
    	return ((ZInteger) attrList.get(MAX_FAIL_RETRY_ATTR));
    }
    
    public ZInteger getIpAddrEnable() {
    	return ((ZInteger) attrList.get(IP_ADDR_ENABLE_ATTR));
    }
    
    public ZInteger getCompProtocol() {
    	return ((ZInteger) attrList.get(COMP_PROTOCOL_ATTR));
    }
    
    
    
    /**
     * Every setter here takes an int, matching the all-ZInteger table. For example,
     * setCompSlotId(2) stores under compSlotId, the key getCompSlotId reads.
     */
    public void setMaxSlotId(int attr) {
        updateIntegerAttr(MAX_SLOT_ID_ATTR, attr);
    }
    
    public void setCompSlotId(int attr) {
        updateIntegerAttr(COMP_SLOT_ID_ATTR, attr);
    }
    
    public void setIpIfIndex(int attr) {
        updateIntegerAttr(IP_IF_INDEX_ATTR, attr);
    }
    
    public void setIpAddrEnable(int attr) {
        updateIntegerAttr(IP_ADDR_ENABLE_ATTR, attr);
    }
    
    public void setRestartTimer(int attr) {
        updateIntegerAttr(RESTART_TIMER_ATTR, attr);
    }
    
    public void setMaxConfigRetries(int attr) {
        updateIntegerAttr(MAX_CFG_RETRY_ATTR, attr);
    }
    
    public void setMaxTermRetries(int attr) {
        updateIntegerAttr(MAX_TERM_RETRY_ATTR, attr);
    }
    
    public void setMaxFailRetries(int attr) {
        updateIntegerAttr(MAX_FAIL_RETRY_ATTR, attr);
    }
    
    public void setCompProtocol(int attr) {
        updateIntegerAttr(COMP_PROTOCOL_ATTR, attr);
    }

	/**
	 * The superclass creates its attributes before this class creates its nine.
	 */
	public void createAllAttributes() {
		if (attrTypeHash == null) {
			init();
		}
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}

	/**
	 * clearAttrList reaches only the superclass call; the local extraction always passes false.
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if (attrTypeHash == null) {
			init();
		}
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
	
	/**
	 * Returns a new CSPppNcpBL on each call.
	 */
	protected CSBLOper createBL() {
		return new CSPppNcpBL();
	}
	
	/** 
     * Clone a copy of this object
     */
    public Object clone() {
        // Built by the copy constructor, so how deep the copy goes depends on the superclass copy
        // constructor.
        return new CSPppNcpData(this);
    }

}
