/*
 * Holds the client-side attribute set of a GM6400 device, adding a GM6400DeviceHandle and
 * CSGM6400DeviceBL business logic to CSDeviceData. Its own type table is created empty, so
 * createAllAttributes and extractFromAttrList add nothing beyond what the parent does.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400DeviceBL;

import java.util.Hashtable;

@SuppressWarnings("serial")
public class CSGM6400DeviceData extends CSDeviceData {
	
	 static final long serialVersionUID = -9044201082841621986L;

	private static Hashtable attrTypeHash = null;
	
	public final transient static int NUM_ATTRIBUTES = 1;
    
    /**
     * Attribute-name key that is not registered in this class's type table.
     */
    public final transient static String TRAP_HOST = "gncHostAddress"; 
    

    static {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES , 1.0F);

    }
    
    public CSGM6400DeviceData(){
    	// Passes only this level's count, 1, to the parent.
    	super(new GM6400DeviceHandle(),NUM_ATTRIBUTES);
    }
    
    public CSGM6400DeviceData(GM6400DeviceHandle handle){
    	super(handle,NUM_ATTRIBUTES);
    }
    
    public CSGM6400DeviceData(CSGM6400DeviceData other) {
    	super(other);
    }
    
    @Override
    protected CSBLOper createBL() {
    	return new CSGM6400DeviceBL();
    }

	@Override
	public Object clone() {
		// Copies through the copy constructor so the clone stays a CSGM6400DeviceData.
		return new CSGM6400DeviceData(this);
	}
	
    public void createAllAttributes() {
        if (attrTypeHash == null) {
            init();
        }
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    protected void init() {
        super.init();
    }
    

    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
        if (attrTypeHash == null) {
            init();
        }
		super.extractFromAttrList(valueHash,clearAttrList);
        // This level always passes false, whatever the caller gave; clearAttrList reaches only the
        // parent call.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }
    
}
