/*
 * Holds the attribute values of an ATM PVC path record: a device type string and three integers,
 * kept in the inherited attrList under the name constants below. The static attrTypeHash pairs
 * each name with a type name. createAllAttributes and extractFromAttrList hand that map to the
 * inherited std helpers, after the superclass has handled its own attributes. Getters cast the
 * stored object back to its type, and setters take plain values and pass them to the inherited
 * update helpers. createBL ties the record to CSAtmPvcPathBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.AtmPvcPathHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSAtmPvcPathBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

public class CSAtmPvcPathData extends CSEntityData {

	static final long serialVersionUID = 6081630238319515566L;
	
	public static final transient int NUM_ATTRIBUTES = 4;
   
	public static final transient String DEVICE_TYPE_ATTR = "deviceType";
	public static final transient String NUMBER_CKT_ATTR = "numberCkt";
	public static final transient String TERM_DEVICE_KEY_ATTR = "termDeviceKey";
	public static final transient String PATH_TYPE_ATTR = "pathType";
	   
	/**
	 * Filled once when the class loads and shared by every instance. Each key is one of the
	 * attribute name constants, and each value is the name of its Z type as a string.
	 */
	private static Hashtable attrTypeHash = null;
	   
	// static block to initialize attibutes
	static {
		attrTypeHash = 
			new Hashtable(CSAtmPvcPathData.NUM_ATTRIBUTES, 1);
		
		attrTypeHash.put(CSAtmPvcPathData.DEVICE_TYPE_ATTR, "ZString");
		attrTypeHash.put(CSAtmPvcPathData.NUMBER_CKT_ATTR, "ZInteger");
		attrTypeHash.put(CSAtmPvcPathData.TERM_DEVICE_KEY_ATTR, "ZInteger");			
		attrTypeHash.put(CSAtmPvcPathData.PATH_TYPE_ATTR, "ZInteger");
		
	}


	// construct a CSAtmPvcPathData with default database handle
    public CSAtmPvcPathData() {
		// Each record built with this constructor gets its own new AtmPvcPathHandle.
		super(new AtmPvcPathHandle(), CSAtmPvcPathData.NUM_ATTRIBUTES);
    }
    
   
	// construct a CSAtmPvcPathData with a given database handle
    public CSAtmPvcPathData(AtmPvcPathHandle handle) {
		super(handle, CSAtmPvcPathData.NUM_ATTRIBUTES);
    }

	// copy constructor
    public CSAtmPvcPathData(CSAtmPvcPathData data) {
		super(data);
    }
    
    
    protected void init() {
       super.init();
    }
   
   
    public ZString getDeviceType() {
		return (ZString) attrList.get(DEVICE_TYPE_ATTR);
    }

    public ZInteger getNumberCkt() {
		return (ZInteger) attrList.get(NUMBER_CKT_ATTR);
    }

    public ZInteger getTermDeviceKey() {
		return (ZInteger) attrList.get(TERM_DEVICE_KEY_ATTR);
    }
    
    public ZInteger getPathType() {
		return (ZInteger) attrList.get(PATH_TYPE_ATTR);
    }

    public void setDeviceType(String deviceType) {
		updateStringAttr(DEVICE_TYPE_ATTR, deviceType);
    }

    public void setNumberCkt(int numberCkt) {
		updateIntegerAttr(NUMBER_CKT_ATTR, numberCkt);
    }
    
    public void setTermDeviceKey(int termDeviceKey) {
		updateIntegerAttr(TERM_DEVICE_KEY_ATTR, termDeviceKey);
    }

    public void setPathType(int pathType) {
		updateIntegerAttr(PATH_TYPE_ATTR, pathType);
    }
   

	public void createAllAttributes()
    {
    	if( attrTypeHash == null )
    		init();
    		
		// The superclass attributes are set up first, then the four attributes listed in
		// attrTypeHash.
		super.createAllAttributes();
    	stdCreateAllAttributes(attrTypeHash);
    }

	public void extractFromAttrList( Hashtable valueHash, boolean clearAttrList ) {
    	if( attrTypeHash == null )
    		init();
    	    	
  	  	super.extractFromAttrList( valueHash, clearAttrList );
    	// Only the superclass step receives the caller's clearAttrList; this class's step always
    	// passes false.
    	stdExtractFromAttrList( valueHash, attrTypeHash, false );
	}

 
    protected CSBLOper createBL() {
        return new CSAtmPvcPathBL();
    }
    
    
	public Object clone() {
    	return new CSAtmPvcPathData(this);
    }
}
