/*
 * Adds two integer attributes, ipFilterTransactTimeout and voiceBandWidthCheck, to the device
 * record that CSDeviceData already holds. Its static attrTypeHash is processed by the inherited
 * std helpers only after CSDeviceData has created or extracted its own attributes. createBL pairs
 * the record with CSBANDeviceBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BANDeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBANDeviceBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

public class CSBANDeviceData extends CSDeviceData {

	static final long serialVersionUID = 9059779472384777989L;
	private static final transient int NUM_ATTRIBUTES = 2;

	public static final transient String IP_FILTER_TRANSACT_TIMEOUT_ATTR = "ipFilterTransactTimeout";
	public static final transient String VOICE_BANDWIDTH_CHECK_ATTR = "voiceBandWidthCheck";

   
	/**
	 * Filled once at class load and shared by all instances; both entries are "ZInteger".
	 */
	private static Hashtable attrTypeHash = null;
	   
	// static block to initialize attibutes
	static {
		attrTypeHash = 
			new Hashtable(CSBANDeviceData.NUM_ATTRIBUTES, 1);
		
		attrTypeHash.put(CSBANDeviceData.IP_FILTER_TRANSACT_TIMEOUT_ATTR, "ZInteger");
		attrTypeHash.put(CSBANDeviceData.VOICE_BANDWIDTH_CHECK_ATTR, "ZInteger");
		
	}

	// construct a CSBANDeviceData with default database handle
    public CSBANDeviceData() {
		// Each record built with this constructor gets a new BANDeviceHandle, and the handle and
		// attribute count both go to the CSDeviceData constructor.
		super(new BANDeviceHandle(), CSBANDeviceData.NUM_ATTRIBUTES);
    }
    
   
	// construct a CSBANDeviceData with a given database handle
    public CSBANDeviceData(BANDeviceHandle handle) {
		super(handle, CSBANDeviceData.NUM_ATTRIBUTES);
    }

	// copy constructor
    public CSBANDeviceData(CSBANDeviceData data) {
		super(data);
    }
    
    
    protected void init() {
       super.init();
    }
   
    public ZInteger getIpFilterTransactTimeout() {
		return (ZInteger) attrList.get(IP_FILTER_TRANSACT_TIMEOUT_ATTR);
    }

    public void setIpFilterTransactTimeout(int ipFilterTransactTimeout) {
		updateIntegerAttr(IP_FILTER_TRANSACT_TIMEOUT_ATTR, ipFilterTransactTimeout);
    }
    
    public ZInteger getVoiceBandWidthCheck() {
		return (ZInteger) attrList.get(VOICE_BANDWIDTH_CHECK_ATTR);
    }

    public void setVoiceBandWidthCheck(int check) {
    		updateIntegerAttr(VOICE_BANDWIDTH_CHECK_ATTR, check);
    }

	public void createAllAttributes()
    {
    	if( attrTypeHash == null )
    		init();
    		
		// CSDeviceData's attributes are created before the two listed here.
		super.createAllAttributes();
    	stdCreateAllAttributes(attrTypeHash);
    }

	public void extractFromAttrList( Hashtable valueHash, boolean clearAttrList ) {
    	if( attrTypeHash == null )
    		init();
    	    	
  	  	super.extractFromAttrList( valueHash, clearAttrList );
    	// This class's two attributes are extracted with clearAttrList fixed to false; only the
    	// superclass call gets the caller's flag.
    	stdExtractFromAttrList( valueHash, attrTypeHash, false );
	}

 
    protected CSBLOper createBL() {
        return new CSBANDeviceBL();
    }
    
    
	public Object clone() {
    	// Building through the copy constructor keeps the copy a CSBANDeviceData.
    	return new CSBANDeviceData(this);
    }
}
