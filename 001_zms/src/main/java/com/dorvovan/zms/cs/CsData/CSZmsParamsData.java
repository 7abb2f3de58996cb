package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.ZmsParamsHandle;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSZmsParamsBL;

import java.util.Hashtable;

/**
 * Name/value parameter record held as two ZString attributes; NUM_ATTRIBUTES is 5 although only
 * two types are registered.
 */
public class CSZmsParamsData extends CSEntityData {
	
	static final long serialVersionUID = -8183921797483385006L;
	private final static transient int NUM_ATTRIBUTES = 5;
	
	//attribute list
	public final static transient String PARAM_NAME = "paramName";
	public final static transient String PARAM_VALUE = "paramValue";
	
	//the hash table: key = attribute name; t = attribute type
	private static Hashtable attrTypeHash = null;
	
	static {
		// The static initializer runs only once per class load, so this null check always passes.
		if (attrTypeHash == null) {
			attrTypeHash = new Hashtable(NUM_ATTRIBUTES,1);
    		attrTypeHash.put(PARAM_NAME, "ZString");
    		attrTypeHash.put(PARAM_VALUE, "ZString");
		}
	}

	//
	// Constructors
	//
	
	public CSZmsParamsData() {
		// With no arguments the object gets a RootHandle instead of a ZmsParamsHandle.
		super(new RootHandle(), NUM_ATTRIBUTES);
	}
	
	/*
	 * This is the contructor. The Handle passed
	 * in uniquely defines this object.
	 */
	public CSZmsParamsData(ZmsParamsHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}
	
	/*
	 * This is a copy constructor.
	 */
	public CSZmsParamsData(CSZmsParamsData data) {
		super(data);
	}
	
		
	/*
	 * initialize object
	 */
	protected void init() {
		super.init();
	}
	
	/*
	 * this method goes through the attribute list
	 * of this object and adds additional attributes
	 * if runtime attributes are needed.
	 */
	public void createAllAttributes(){
	   if (attrTypeHash == null) {
        	init();
        }
		// Parent attributes come first, then paramName and paramValue are added from attrTypeHash.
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
		// Only the parent call honours clearAttrList; the local extract always passes false.
		super.extractFromAttrList(valueHash, clearAttrList);
		this.stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
	
	/*
	 * create an instance of the BL oper class
	 */
	public CSBLOper createBL() {
	   return new CSZmsParamsBL();
	}
	
	/**
	 * this method needs to be overidden by all children
	 * in order to return an actual object instead of this one.
	 */
	public Object clone() {
		// Keeps the runtime type through the copy constructor.
		return new CSZmsParamsData(this);
	}
	
	/*
	 * get methods - attribute access methods
	 */
	
	public ZString getParamName() {
	    // Null until the attribute exists.
	    return (ZString) attrList.get(PARAM_NAME);
	}
	public void setParamName(String name) {
	    updateStringAttr(PARAM_NAME, name);
	}
	
	public ZString getParamValue() {
	    return (ZString) attrList.get(PARAM_VALUE);
	}
	public void setParamValue(String value) {
	    updateStringAttr(PARAM_VALUE, value);
	}
}
