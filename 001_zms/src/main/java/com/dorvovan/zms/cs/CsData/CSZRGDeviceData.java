package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.ZRGDeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSZRGDeviceBL;

import java.util.Hashtable;

/**
 * Data object for a ZRG device: five ZInteger attributes on top of those of CSDeviceData, each
 * stored in attrList under the name constant below.
 */
public class CSZRGDeviceData extends CSDeviceData {
	
	static final long serialVersionUID = 1603094133519303595L;

	//attribute list
	public static final transient int NUM_ATTRIBUTES = 5;
	public static final transient String ATTACHED_CARD_ID_ATTR = "attachedCardId";
	public static final transient String ATTACHED_DEVICE_ID_ATTR = "attachedDeviceId";
	public static final transient String ATTACHED_PHYSICAL_ID_ATTR = "attachedPhysicalId";
	public static final transient String ATTACHED_SHELF_ID_ATTR = "attachedShelfId";
	public static final transient String IP_FILTER_TRANSACT_TIMEOUT_ATTR = "ipFilterTransactTimeout";
	
	//the hash table: key = attribute name; t = attribute type
	private static Hashtable attrTypeHash = null;
	 
	
	static {
		// Capacity equals NUM_ATTRIBUTES with load factor 1, so the five entries fit without a
		// rehash; adding an attribute means raising NUM_ATTRIBUTES too.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES,1);
		attrTypeHash.put(ATTACHED_CARD_ID_ATTR, "ZInteger");
		attrTypeHash.put(ATTACHED_DEVICE_ID_ATTR, "ZInteger");
		attrTypeHash.put(ATTACHED_PHYSICAL_ID_ATTR, "ZInteger");
		attrTypeHash.put(ATTACHED_SHELF_ID_ATTR, "ZInteger");
		attrTypeHash.put(IP_FILTER_TRANSACT_TIMEOUT_ATTR, "ZInteger");
	}
	
	//
	// Constructors
	//
	
	public CSZRGDeviceData() {
		// The default handle is a fresh ZRGDeviceHandle, so the object is not tied to a particular
		// device until one is set.
		super(new ZRGDeviceHandle(), NUM_ATTRIBUTES);
	}
	
	public CSZRGDeviceData(ZRGDeviceHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}
	
	public CSZRGDeviceData(CSZRGDeviceData data) {
		super(data);
	}

	
	
	//
	// Methods to be overridden
	//
	
	/**
	 * Initialize
	 */
	protected void init() {
		super.init();
	}
	
	/**
	 * get methods
	 * @return the ZInteger attribute value.  If the attribute has not 
	 * been created yet, null is returned. 
	 */
    public ZInteger getAttachedCardId() {
        // Returns null until the attribute has been created or extracted, so callers must check
        // before using the value.
        return (ZInteger) attrList.get(ATTACHED_CARD_ID_ATTR);
    }
    public ZInteger getAttachedDeviceId() {
        return (ZInteger) attrList.get(ATTACHED_DEVICE_ID_ATTR);
    }
    public ZInteger getAttachedPhysicalId() {
        return (ZInteger) attrList.get(ATTACHED_PHYSICAL_ID_ATTR);
    }
    public ZInteger getAttachedShelfId() {
        return (ZInteger) attrList.get(ATTACHED_SHELF_ID_ATTR);
    }
    public ZInteger getIpFilterTransactTimeout() {
        return (ZInteger) attrList.get(IP_FILTER_TRANSACT_TIMEOUT_ATTR);
    }

    /**
     * set methods
     */
    public void setAttachedCardId(int attachedCardId) {
    	updateIntegerAttr(ATTACHED_CARD_ID_ATTR, attachedCardId);
    }
    public void setAttachedDeviceId(int attachedDeviceId) {
    	updateIntegerAttr(ATTACHED_DEVICE_ID_ATTR, attachedDeviceId);
    }
    public void setAttachedPhysicalId(int attachedPhysicalId) {
    	updateIntegerAttr(ATTACHED_PHYSICAL_ID_ATTR, attachedPhysicalId);
    }
    public void setAttachedShelfId(int attachedShelfId) {
    	updateIntegerAttr(ATTACHED_SHELF_ID_ATTR, attachedShelfId);
    }
    public void setIpFilterTransactTimeout(int ipFilterTransactTimeout) {
    	updateIntegerAttr(IP_FILTER_TRANSACT_TIMEOUT_ATTR, ipFilterTransactTimeout);
    }
	
	/**
	 * The parent's attributes are created first, then the five ZRG attributes from attrTypeHash
	 * are added on top.
	 */
	public void createAllAttributes(){
        if (attrTypeHash == null) {
        	init();
        }
		super.createAllAttributes();
    	this.stdCreateAllAttributes(attrTypeHash);
	}
	
	/*
	 * this method extract attribute values from the hash table
	 * passed in.
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
        if (attrTypeHash == null) {
        	init();
        }
		// The parent extracts its own attributes first and honours clearAttrList; the ZRG values
		// are then extracted with false so that clearing does not run a second time and wipe the
		// parent's values.
		super.extractFromAttrList(valueHash, clearAttrList);
		this.stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
	
	/*
	 * create an instance of the BL oper class
	 */
	protected CSBLOper createBL() {
		return (new CSZRGDeviceBL());
	}
	
	/**
	 * this method needs to be overidden by all children
	 * in order to return an actual object instead of this one.
	 */
	public Object clone() {
		// Uses the copy constructor so the clone keeps the runtime type CSZRGDeviceData.
		return (new CSZRGDeviceData(this));
	}

}
