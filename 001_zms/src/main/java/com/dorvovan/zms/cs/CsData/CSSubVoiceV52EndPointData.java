package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.SubVoiceV52EndPointHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.bl.CSSubVoiceV52EndPointBL;

import java.util.Hashtable;

/**
 * Data object for a V5.2 subscriber voice endpoint: interface group name, user port id, user type
 * and channel id.
 */
public class CSSubVoiceV52EndPointData extends CSEndPointData {
	
    /**
     * Keep this value fixed while the serialized form stays compatible.
     */
    static final long serialVersionUID = 879886265240510238L;
    
	/**************************** Constants ******************************/
	private final static transient int NUM_ATTRIBUTES = 4;
	public final static transient String IG_NAME_ATTR = "igName";
	public final static transient String USER_PORT_ID_ATTR = "userPortId";
	public final static transient String USER_TYPE_ATTR = "userType";
	/**
	 * The constant is CHANNEL_ID_ATTR but the key is "isdnChannelId", the same key the ELCP AAL2
	 * class uses.
	 */
	public final static transient String CHANNEL_ID_ATTR = "isdnChannelId";

	/**************************** Attributes *****************************/
	private static Hashtable attrTypeHash=null;

    static {
		// Four entries at load factor 1.0 fit without a rehash; NUM_ATTRIBUTES must match the
		// puts.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES,(float)1.0);
		// The name is ZString and the rest are ZInteger; the getters cast to exactly these types.
		attrTypeHash.put(IG_NAME_ATTR, "ZString");
		attrTypeHash.put(USER_PORT_ID_ATTR, "ZInteger");
		attrTypeHash.put(USER_TYPE_ATTR, "ZInteger");
		attrTypeHash.put(CHANNEL_ID_ATTR, "ZInteger");
    }

	/*****************************  Methods ******************************/
	/**
	 * Default constructor; uses a new handle.
	 */
	public CSSubVoiceV52EndPointData() {
		super(new SubVoiceV52EndPointHandle(),NUM_ATTRIBUTES);
	}


	/**
	 * specific constructor
	 */
	public CSSubVoiceV52EndPointData(SubVoiceV52EndPointHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}


	/**
	 * Copy constructor.
	 */
	public CSSubVoiceV52EndPointData(CSSubVoiceV52EndPointData data) {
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
		// Parent attributes first, then this type's four.
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}


	/**
	 * Extract each attribute of type Z... from a hashtable of values
	 * and use it to update its counterpart in the attribute list.
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if (attrTypeHash == null) init();
		// The clear flag goes only to the parent; this step passes false.
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}


	/**
     * Returns the name for this data object
     *
     * @return name
     */
	public ZString getIgName() {
       return (ZString) (attrList.get(IG_NAME_ATTR));
	}

    /**
     * Updates the name for this data object.
     *
     * @param name the new name
     */
	public void setIgName(String name) {
        updateStringAttr(IG_NAME_ATTR, name);
	}
	
    
    /**
     * Returns the portId for this data object
     *
     * @return portId
     */
	public ZInteger getUserPortId() {
        return (ZInteger) (attrList.get(USER_PORT_ID_ATTR));
	}

    /**
     * Updates the portId for this data object.
     *
     * @param portId the new portId
     */
	public void setUserPortId(int portId) {
        updateIntegerAttr(USER_PORT_ID_ATTR, portId);
	}
	
	   /**
     * Returns the user type for this data object
     *
     * @return userType
     */
	public ZInteger getUserType() {
        return (ZInteger) (attrList.get(USER_TYPE_ATTR));
	}

    /**
     * Updates the user type for this data object.
     *
     * @param userType the new user type
     */
	public void setUserType(int userType) {
        updateIntegerAttr(USER_TYPE_ATTR, userType);
	}
	
	
	/**
     * Returns the isdn channel id for this data object
     *
     * @return isdn channel id
     */
	public ZInteger getIsdnChannelId() {
        // Reads the "isdnChannelId" key through CHANNEL_ID_ATTR.
        return (ZInteger) (attrList.get(CHANNEL_ID_ATTR));
	}

    /**
     * Updates the isdn channel id for this data object.
     *
     * @param isdnChannelId the new isdn channel id
     */
	public void setIsdnChannelId(int isdnChannelId) {
        updateIntegerAttr(CHANNEL_ID_ATTR, isdnChannelId);
	}
	
	

	/**
	 * Factory method that returns a business logic (BL) object
	 * of the right type. 
	 */
	protected CSBLOper createBL() {
		return new CSSubVoiceV52EndPointBL();
	}


	/**
	 * Method to clone itself.
	 */
	public Object clone() {
		// Copy constructor keeps the clone's runtime type.
		return new CSSubVoiceV52EndPointData(this);
	}


}
