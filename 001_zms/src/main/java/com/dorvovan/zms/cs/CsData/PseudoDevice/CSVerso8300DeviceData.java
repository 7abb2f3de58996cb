/*
 * Holds the data of a Verso 8300 pseudo device, whose one attribute of its own is the trap host,
 * stored as a ZString. Attribute creation and extraction run the superclass first, then apply the
 * one-entry type table built by the static block. Processing goes to a device-specific logic
 * object, and HTTPS is reported as supported while the device web UI is not.
 */
package com.dorvovan.zms.cs.CsData.PseudoDevice;

import com.dorvovan.zms.common.handles.PseudoDevice.Verso8300DeviceHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSVerso8300DeviceBL;

import java.util.Hashtable;

public class CSVerso8300DeviceData extends CSPseudoDeviceData
	{

	static final long serialVersionUID = 1603091133519303595L;
    // Attribute Types and Default Values
    
    public static final transient int NUM_ATTRIBUTES = 1;

    // This is the only attribute. All others like user/password/telnet port 
    // etc to be a part of individual attributes.
    public static final transient String TRAP_HOST = "ipadTrapDestination";
    
    private static Hashtable attrTypeHash = null;
    
    // CONSTRUCTORS
    public CSVerso8300DeviceData()
        {
        super(new Verso8300DeviceHandle(), NUM_ATTRIBUTES);
        }

    public CSVerso8300DeviceData(Verso8300DeviceHandle handle)
        {
        super(handle, NUM_ATTRIBUTES);
        
        }

    public CSVerso8300DeviceData(CSVerso8300DeviceData data)
        {
        super(data);
        }
    
    
	// CONSTRUCTION STATICS
   
    static
	    {
		// Attribute Type hash
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);        
		// The value is the attribute's type name, and the whole table is passed to
		// stdCreateAllAttributes and stdExtractFromAttrList.
		attrTypeHash.put(TRAP_HOST, "ZString");
	    }

	protected void init()
	    {
		super.init();
	    }

	public void createAllAttributes()
	    {
		if (attrTypeHash == null) { init(); }
		
		super.createAllAttributes();

		stdCreateAllAttributes(attrTypeHash);
	    }

	public void extractFromAttrList(Hashtable valueHash, 
	        boolean clearAttrList)
	    {
		if (attrTypeHash == null) { init(); }

		// Same order as createAllAttributes: inherited attributes first, then TRAP_HOST from this
		// class's table.
		super.extractFromAttrList(valueHash, clearAttrList);
		
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	    }
	
    
    protected CSBLOper createBL()
        {
        return new CSVerso8300DeviceBL();
        }

    public Object clone()
        {
        return new CSVerso8300DeviceData(this);
        }
    
    //This device doesn't have WebUI hosted directly from device.
	public boolean isWebUISupported() {
	    return false;
	}
	
	/**
	 * HTTPS stays true even though the web UI is off, so the two flags are independent.
	 */
	public boolean isHttpsSupported() {
	    return true;
	}	

    }
