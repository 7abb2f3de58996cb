package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.SubVoiceGr303EndPointHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.bl.CSSubVoiceGr303EndPointBL;

import java.util.Hashtable;

/**
 * Data object for a GR-303 subscriber voice endpoint, holding an interface group name and CRV.
 */
public class CSSubVoiceGr303EndPointData extends CSEndPointData  {
	
    /**
     * Keep this value fixed while the serialized form stays compatible.
     */
    static final long serialVersionUID = 1344078277007412484L;
    
	
	/**************************** Constants ******************************/
	private final static transient int NUM_ATTRIBUTES = 2;
	public final static transient String IG_NAME_ATTR = "igName";
	public final static transient String IG_CRV_ATTR = "igCrv";
 
	/**************************** Attributes *****************************/
	private static Hashtable attrTypeHash=null;

    static {
		// Two entries at load factor 1.0 fit the initial capacity; keep NUM_ATTRIBUTES in step
		// with the puts.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES,(float)1.0);
		// This is the only string-typed attribute here; getIgName casts to ZString, so both must
		// change together.
		attrTypeHash.put(IG_NAME_ATTR, "ZString");
		attrTypeHash.put(IG_CRV_ATTR, "ZInteger");
     }

	/*****************************  Methods ******************************/
	/**
	 * Default constructor; uses a new handle.
	 */
	public CSSubVoiceGr303EndPointData() {
		super(new SubVoiceGr303EndPointHandle(),NUM_ATTRIBUTES);
	}


	/**
	 * specific constructor
	 */
	public CSSubVoiceGr303EndPointData(SubVoiceGr303EndPointHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}


	/**
	 * Copy constructor.
	 */
	public CSSubVoiceGr303EndPointData(CSSubVoiceGr303EndPointData data) {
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
		// Parent attributes come first, then the two declared in attrTypeHash.
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}


	/**
	 * Extract each attribute of type Z... from a hashtable of values
	 * and use it to update its counterpart in the attribute list.
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if (attrTypeHash == null) init();
		// The clear flag goes only to the parent; this step passes false so it keeps the parent's
		// extracted values.
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}


	
	public ZString getIgName() {
	       return (ZString) (attrList.get(IG_NAME_ATTR));
	}

    public void setIgName(String igName) {
        // Stored through the string updater because the attribute is typed ZString.
        updateStringAttr(IG_NAME_ATTR, igName);
    }
    
    
	public ZInteger getIgCrv() {
        return (ZInteger) (attrList.get(IG_CRV_ATTR));
	}

    public void setIgCrv(int igCrv) {
        updateIntegerAttr(IG_CRV_ATTR, igCrv);
    }

	/**
	 * Factory method that returns a business logic (BL) object
	 * of the right type. 
	 */
	protected CSBLOper createBL() {
		return new CSSubVoiceGr303EndPointBL();
	}


	/**
	 * Method to clone itself.
	 */
	public Object clone() {
		// Uses the copy constructor, so the clone keeps this class as its runtime type.
		return new CSSubVoiceGr303EndPointData(this);
	}


}
