package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.PingHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSPingBL;

import java.util.Hashtable;

/**
 * Data object for a ping request, holding six attributes keyed by the *_ATTR names and typed by
 * attrTypeHash.
 */
public class CSPingData extends CSEntityData {

	static final long serialVersionUID = 1076852594825772106L;
	/**
	 * Passed to the superclass as the attribute count and used as the initial capacity of
	 * attrTypeHash, so it should match the number of entries put there.
	 */
	private static final transient int NUM_ATTRIBUTES = 6;
	
	public static final transient String INDEX_ATTR = "pingIndex";  // Name of ping index attribute.
	public static final transient String TARGET_ADDRESS_ATTR = "targetAddress";  // Name of target address attribute.
	public static final transient String DATA_SIZE_ATTR = "dataSize";  // Name of data size attribute.
	public static final transient String TIMEOUT_ATTR = "timeOut";  // Name of timeout attribute.
	public static final transient String PROBE_COUNT_ATTR = "probeCount";  // Name of probe count attribute.
	public static final transient String ADMIN_STATUS_ATTR = "adminStatus";  // Name of admin status attribute.

	/**
	 * Maps each attribute name to the name of its value type. It is filled once in the static
	 * block and shared by all instances.
	 */
	private static Hashtable attrTypeHash = null;  // Class attribute type hash table.
	
	static {

		// Create the attribute data type table for this class.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
		// The type names entered here decide the class each getter casts to. A getter reading an
		// attribute of a different type would throw ClassCastException.
		attrTypeHash.put(INDEX_ATTR, "ZInteger");
		attrTypeHash.put(TARGET_ADDRESS_ATTR, "ZIPAddress");
		attrTypeHash.put(DATA_SIZE_ATTR, "ZInteger");
		attrTypeHash.put(TIMEOUT_ATTR, "ZInteger");
		attrTypeHash.put(PROBE_COUNT_ATTR, "ZInteger");
		attrTypeHash.put(ADMIN_STATUS_ATTR, "ZInteger");
	}
	
	/**
	* Default empty constructor.
	*/
	public CSPingData()
	{
		// A new empty PingHandle is made for each default-constructed object.
		super(new PingHandle(), NUM_ATTRIBUTES);
	}

	/**
	* Constructor with PingHandle.
     * 
     * @param handle  Handle Object (PingHandle) to be contained in CSData object.
     */
	public CSPingData(PingHandle handle)
	{
	    super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * 
	 * CSPingData.java
	 * <BR>
	 * 
	 * Copy Constructor support for CSPingData objects.  Make a new copy of  CSPingData.
	 * 
	 * @param data  CSPingData object to be copied.
	 *
	 */
	public CSPingData( CSPingData data ) 
	{
		super(data);
	}

	
	/**
	 * init();
	 * <BR>
	 * Initialize the instance.
	 */
	protected void init() 
	{
		super.init();
	}
	
	/**
	 * createAllAttributes();
	 * <BR>
	 * Creates all attributes of this class and its superclasses.
	 */
	public void createAllAttributes() 
	{

	    // attrTypeHash is set in the static initializer, so this check is false once the class is
	    // loaded. When it does run, init only calls up to the superclass and does not fill the
	    // table.
	    if(attrTypeHash == null)
	    	init();
	    super.createAllAttributes();
	    // Superclass attributes are created first, then this class's own attributes are added from
	    // attrTypeHash.
	    stdCreateAllAttributes(attrTypeHash);
	}
    
	/***************************************************************************
     * Sets the attributes of this object from a table of attribute values.
     * 
     * @param valueHash      <code>Hashtable</code> of attribute-value pairs to be extracted.
     * @param clearAttrList  Flag passed on to the superclass for clearing the attribute list first.
     **************************************************************************/
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
    	if(attrTypeHash == null)
    		init();
       super.extractFromAttrList(valueHash, clearAttrList);
       // The superclass gets clearAttrList, but this class always passes false for its own
       // attributes, so clearing is left to the superclass.
       stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

	
	/**
	 * getTargetAddress();
	 * <BR>
	 * Get the IP address to be ping
	 * @return target address
	 */
	public ZIPAddress getTargetAddress() 
	{
		// Returns null if the attribute has not been created or set.
		return ((ZIPAddress) attrList.get(TARGET_ADDRESS_ATTR));
	}

	/**
	 * setTargetAddress();
	 * <BR>
	 * Set the IP address to be ping
	 * @param ip address to be ping
	 */
	public void setTargetAddress(String ip)
	{
		// Takes the address as a string, and the stored value is a ZIPAddress, as getTargetAddress
		// expects.
		updateIPAddressAttr(TARGET_ADDRESS_ATTR, ip);
	}
	
	/**
	 * getIndex();
	 * <BR>
	 * Get the index 
	 * @return ping index
	 */
	public ZInteger getIndex() 
	{
		return ((ZInteger) attrList.get(INDEX_ATTR));
	}

	/**
	 * setIndex();
	 * <BR>
	 * Set the ping index
	 * @param val index number of this ping
	 */
	public void setIndex(int val)
	{
		updateIntegerAttr(INDEX_ATTR, val);
	}
	
	/**
	 * getDataSize();
	 * <BR>
	 * Get the ping payload size
	 * @return payload size
	 */
	public ZInteger getDataSize() 
	{
		return ((ZInteger) attrList.get(DATA_SIZE_ATTR));
	}

	/**
	 * setDataSize();
	 * <BR>
	 * Set the ping payload size
	 * @param size payload size
	 */
	public void setDataSize(int size)
	{
		updateIntegerAttr(DATA_SIZE_ATTR, size);
	}
	
	/**
	 * getTimeOut();
	 * <BR>
	 * Get the timeout
	 * @return timeout
	 */
	public ZInteger getTimeOut() 
	{
		return ((ZInteger) attrList.get(TIMEOUT_ATTR));
	}

	/**
	 * setTimeOut();
	 * <BR>
	 * Set the timeout
	 * @param val timeout
	 */
	public void setTimeOut(int val)
	{
		updateIntegerAttr(TIMEOUT_ATTR, val);
	}
	
	/**
	 * getProbeCount();
	 * <BR>
	 * Get the request count
	 * @return count
	 */
	public ZInteger getProbeCount() 
	{
		return ((ZInteger) attrList.get(PROBE_COUNT_ATTR));
	}

	/**
	 * setProbeCount();
	 * <BR>
	 * Set the request count
	 * @param val count
	 */
	public void setProbeCount(int val)
	{
		updateIntegerAttr(PROBE_COUNT_ATTR, val);
	}

	/**
	 * getAdminStatus();
	 * <BR>
	 * Get the admin status.
	 * @return admin status
	 */
	public ZInteger getAdminStatus() 
	{
		return ((ZInteger) attrList.get(ADMIN_STATUS_ATTR));
	}

	/**
	 * setAdminStatus();
	 * <BR>
	 * set the admin status.
	 * @param val status
	 */
	public void setAdminStatus(int val)
	{
		updateIntegerAttr(ADMIN_STATUS_ATTR, val);
	}
	
    /**
     * 
     * CSPingData.java
     * <BR>
     * 
     * Factory Method for CSPingBL creation.
     * 
     * @return CSBLOper object for associated rules and carried out operations.
     *
     */
    protected CSBLOper createBL()
    {
        return (CSBLOper)new CSPingBL();
    }
	
	/**
	 * CSPingData.java
	 * <BR>
	 * 
	 * Do a safe cast clone to create a new identical object.
	 * 
	 * @return Object - new identical object.
	 *
	 */
	public Object clone() 
	{
		// Goes through the copy constructor instead of Object.clone, so the copy is built by the
		// superclass copy logic.
		return new CSPingData(this);
    }	
}
