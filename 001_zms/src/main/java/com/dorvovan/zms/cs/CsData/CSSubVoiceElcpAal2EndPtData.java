package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.SubVoiceElcpAal2EndPtHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.bl.CSSubVoiceElcpAal2EndPointBL;

import java.util.Hashtable;

/**
 * Data object for an ELCP AAL2 subscriber voice endpoint: six integer attributes kept in the
 * inherited attribute list, each keyed by the attribute name strings below.
 */
public class CSSubVoiceElcpAal2EndPtData extends CSEndPointData  {
	
    /**
     * Keep this value fixed while the serialized form stays compatible, or previously serialized
     * instances will no longer deserialize.
     */
    static final long serialVersionUID = 5246339291885359190L;
    
	/**************************** Constants ******************************/
	private final static transient int NUM_ATTRIBUTES = 6;
	/**
	 * These strings, not the constant names, are the attribute list keys, so renaming a value
	 * changes what the getters look up.
	 */
	public final static transient String LINEGROUPID_ATTR = "lineGroupId";
	public final static transient String VPI_ATTR = "vpi";
	public final static transient String VCI_ATTR = "vci";
    public final static transient String PORT_ID_ATTR = "portId";
    public final static transient String PORT_TYPE_ATTR = "portType";
    public final static transient String ISDN_CHANNEL_ID_ATTR = "isdnChannelId";
    
	/**************************** Attributes *****************************/
	private static Hashtable attrTypeHash=null;

    static {
		// Capacity equals NUM_ATTRIBUTES with load factor 1.0, so the six entries fit without a
		// rehash; keep NUM_ATTRIBUTES equal to the number of puts below.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES,(float)1.0);
		// Each type string must match the cast in the matching getter, or that getter throws
		// ClassCastException.
		attrTypeHash.put(LINEGROUPID_ATTR, "ZInteger");
        attrTypeHash.put(VPI_ATTR, "ZInteger");
		attrTypeHash.put(VCI_ATTR, "ZInteger");
        attrTypeHash.put(PORT_ID_ATTR, "ZInteger");
        attrTypeHash.put(PORT_TYPE_ATTR, "ZInteger");
        attrTypeHash.put(ISDN_CHANNEL_ID_ATTR, "ZInteger");
    }

	/*****************************  Methods ******************************/
	/**
	 * Default constructor; uses a new handle.
	 */
	public CSSubVoiceElcpAal2EndPtData() {
		// NUM_ATTRIBUTES is passed to the parent as the size of this type's own attribute set.
		super(new SubVoiceElcpAal2EndPtHandle(),NUM_ATTRIBUTES);
	}


	/**
	 * specific constructor
	 */
	public CSSubVoiceElcpAal2EndPtData(SubVoiceElcpAal2EndPtHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}


	/**
	 * Copy constructor.
	 */
	public CSSubVoiceElcpAal2EndPtData(CSSubVoiceElcpAal2EndPtData data) {
		super(data);
	}


	/**
	 * Delegates to the parent initialization.
	 */
	protected void init() {
		super.init();
	}

	/**
	 * Initializes the attribute list with objects of the right type
	 * with each entry referenced by its attribute name.
	 */
	public void createAllAttributes() {
		if (attrTypeHash == null) init();
		// Parent attributes are created first, then this type's six are added from attrTypeHash.
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}


	/**
	 * Extract each attribute of type Z... from a hashtable of values
	 * and use it to update its counterpart in the attribute list.
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if (attrTypeHash == null) init();
		// Only the parent call receives clearAttrList; this step always passes false, so it
		// doesn't clear what the parent call just extracted.
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
	
	/**
     * Returns the vpi for this data object
     *
     * @return vpi
     */
	public ZInteger getVPI() {
		// Returns whatever is stored under the key, cast to ZInteger.
		return (ZInteger) (attrList.get(VPI_ATTR));
	}

    /**
     * Updates the vpi for this data object.
     *
     * @param vpi the new vpi
     */
	public void setVPI(int vpi) {
		updateIntegerAttr(VPI_ATTR, vpi);
	}
	
	/**
     * Returns the vci for this data object
     *
     * @return vci
     */
	public ZInteger getVCI() {
	    return (ZInteger) (attrList.get(VCI_ATTR));
	}

    /**
     * Updates the vci for this data object.
     *
     * @param vci the new vci
     */
	public void setVCI(int vci) {
	    updateIntegerAttr(VCI_ATTR, vci);
	}
	
	/**
     * Returns the portId for this data object
     *
     * @return portId
     */
	public ZInteger getPortId() {
	    return (ZInteger) (attrList.get(PORT_ID_ATTR));
	}

    /**
     * Updates the portId for this data object.
     *
     * @param id the new portId
     */
	public void setPortId(int id) {
	    updateIntegerAttr(PORT_ID_ATTR, id);
	}
	
	/**
     * Returns the portType for this data object
     *
     * @return portType
     */
	public ZInteger getPortType() {
	    return (ZInteger) (attrList.get(PORT_TYPE_ATTR));
	}

    /**
     * Updates the portType for this data object.
     *
     * @param type the new portType
     */
	public void setPortType(int type) {
	    updateIntegerAttr(PORT_TYPE_ATTR, type);
	}
	
	
	/**
     * Returns the lineGroupId for this data object
     *
     * @return lineGroupId
     */
	public ZInteger getLineGroupId() {
	    return (ZInteger) (attrList.get(LINEGROUPID_ATTR));
	}

    /**
     * Updates the line Group ID for this data object.
     *
     * @param lineGoupId the new line group id
     */
	public void setLineGroupId(int lineGoupId) {
	    updateIntegerAttr(LINEGROUPID_ATTR, lineGoupId);
	}
	
	/**
	 * Returns the ISDN Channel ID for this data object
	 * 
	 * @return isdnChannelId
	 */
	public ZInteger getIsdnChannelId() {
	    return (ZInteger) (attrList.get(ISDN_CHANNEL_ID_ATTR));
	}
	
	 /**
     * Updates the isdnChannelId for this data object.
     *
     * @param id the new isdnChannelId
     */
	public void setIsdnChannelId(int id) {
	    updateIntegerAttr(ISDN_CHANNEL_ID_ATTR, id);
	}

	/**
	 * Factory method that returns a business logic (BL) object
	 * of the right type. 
	 */
	protected CSBLOper createBL() {
		return new CSSubVoiceElcpAal2EndPointBL();
	}


	/**
	 * Method to clone itself.
	 */
	public Object clone() {
		// Goes through the copy constructor, so the clone keeps this exact runtime type.
		return new CSSubVoiceElcpAal2EndPtData(this);
	}


}
