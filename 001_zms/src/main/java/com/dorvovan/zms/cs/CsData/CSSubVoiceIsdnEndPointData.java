package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.SubVoiceIsdnEndPointHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.bl.CSSubVoiceIsdnEndPointBL;

import java.util.Hashtable;

/**
 * Data object for an ISDN subscriber voice endpoint: line group, ISDN type and channel id, all
 * integers.
 */
public class CSSubVoiceIsdnEndPointData extends CSEndPointData {
	
    /**
     * Keep this value fixed while the serialized form stays compatible.
     */
    static final long serialVersionUID = 9137684582814977124L;    
	
	/**************************** Constants ******************************/
	private final static transient int NUM_ATTRIBUTES = 3;
	public final static transient String LINEGROUPID_ATTR = "lineGroupId";
    public final static transient String ISDN_TYPE_ATTR = "isdnType";
    /**
     * The key is "channelId", unlike the "isdnChannelId" key used by the ELCP AAL2 and V5.2
     * endpoint classes, so values don't carry across by name.
     */
    public final static transient String ISDN_CHANNEL_ID_ATTR = "channelId";

	/**************************** Attributes *****************************/
	private static Hashtable attrTypeHash=null;

    static {
		// Three entries at load factor 1.0 fit without a rehash; NUM_ATTRIBUTES must equal the
		// number of puts.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES,(float)1.0);
        // All three are ZInteger, which every getter in this class relies on when it casts.
        attrTypeHash.put(LINEGROUPID_ATTR, "ZInteger");
        attrTypeHash.put(ISDN_TYPE_ATTR, "ZInteger");
        attrTypeHash.put(ISDN_CHANNEL_ID_ATTR, "ZInteger");
    }

	/*****************************  Methods ******************************/
	/**
	 * Default constructor; uses a new handle.
	 */
	public CSSubVoiceIsdnEndPointData() {
		super(new SubVoiceIsdnEndPointHandle(),NUM_ATTRIBUTES);
	}


	/**
	 * specific constructor
	 */
	public CSSubVoiceIsdnEndPointData(SubVoiceIsdnEndPointHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}


	/**
	 * Copy constructor.
	 */
	public CSSubVoiceIsdnEndPointData(CSSubVoiceIsdnEndPointData data) {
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
		// Parent attributes first, then this type's three.
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}


	/**
	 * Extract each attribute of type Z... from a hashtable of values
	 * and use it to update its counterpart in the attribute list.
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if (attrTypeHash == null) init();
		// Only the parent call sees clearAttrList; this step passes false so it keeps the parent's
		// result.
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
	
	/**
     * Returns the isdnType for this data object
     *
     * @return isdnType
     */
	public ZInteger getIsdnType() {
	    return (ZInteger) (attrList.get(ISDN_TYPE_ATTR));
	}

    /**
     * Updates the isdnType for this data object.
     *
     * @param isdnType the new isdnType
     */
	public void setIsdnType(int isdnType) {
		updateIntegerAttr(ISDN_TYPE_ATTR, isdnType);
	}
	
	/**
	 * Returns the ISDN Channel ID for this data object
	 * 
	 * @return isdnChannelId
	 */
	public ZInteger getIsdnChannelId() {
	    // Reads the "channelId" key, cast to ZInteger.
	    return (ZInteger) (attrList.get(ISDN_CHANNEL_ID_ATTR));
	}
	
	 /**
     * Updates the isdnChannelId for this data object.
     *
     * @param isdnChannelId the new isdnChannelId
     */
	public void setIsdnChannelId(int isdnChannelId) {
	    updateIntegerAttr(ISDN_CHANNEL_ID_ATTR, isdnChannelId);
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
	 * Factory method that returns a business logic (BL) object
	 * of the right type. 
	 */
	protected CSBLOper createBL() {
		return new CSSubVoiceIsdnEndPointBL();
	}


	/**
	 * Method to clone itself.
	 */
	public Object clone() {
		// Copy constructor keeps the clone's runtime type.
		return new CSSubVoiceIsdnEndPointData(this);
	}


}
