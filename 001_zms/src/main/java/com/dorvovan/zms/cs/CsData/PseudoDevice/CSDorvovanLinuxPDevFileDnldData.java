package com.dorvovan.zms.cs.CsData.PseudoDevice;

import com.dorvovan.zms.common.handles.PseudoDevice.DorvovanLinuxPDevFileDnldHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSPDevBulkActionBL;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSDorvovanLinuxPDevFileDnldBL;

/**
 * File download data for Dorvovan Linux pseudo devices, and the base of the Dorvovan Linux software
 * download data.
 */
public class CSDorvovanLinuxPDevFileDnldData extends CSPDevSysOperationsData
	{
    
    private static final transient int NUM_ATTRIBUTES = 0;
    
	// CONSTRUCTORS
    public CSDorvovanLinuxPDevFileDnldData()
		{
		this(new DorvovanLinuxPDevFileDnldHandle());
		}

	public CSDorvovanLinuxPDevFileDnldData(DorvovanLinuxPDevFileDnldHandle handle)
		{
		super(handle, NUM_ATTRIBUTES);
		}

	/**
	 * Used to facilitate support for versions of this packge 
	 * in different installed packages.
	 * 
	 * @param handle
	 * @param subclassAttrCount
	 */
	protected CSDorvovanLinuxPDevFileDnldData(DorvovanLinuxPDevFileDnldHandle handle,
	        int subclassAttrCount)
		{
		// The software download subclass passes its own count here, and it is added to this
		// class's count of 0.
		super(handle, subclassAttrCount + NUM_ATTRIBUTES);
		}

	public CSDorvovanLinuxPDevFileDnldData(CSDorvovanLinuxPDevFileDnldData data)
		{
		super(data);
		}

	protected CSBLOper createBL()
		{
		String hType = handle.getTypeAsString();
		// A type name containing "Bulk" routes to the bulk action logic; otherwise the single
		// device download logic is used. Subclasses override this.
		if(hType.indexOf("Bulk") >= 0) {
		    return new CSPDevBulkActionBL();
		}
		else {
		    return new CSDorvovanLinuxPDevFileDnldBL();
		}
		}

	public Object clone()
		{
		// Clones through the copy constructor; subclasses override this so their copies keep their
		// own type.
		return new com.dorvovan.zms.cs.CsData.PseudoDevice
				.CSDorvovanLinuxPDevFileDnldData(this);
		}
	
	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cs.CsData.PseudoDevice.CSPDevSysOperationsData#getActionName()
	 */
	public String getActionName() {
	    return "CPE File Download";
	}
	
	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cs.CsData.PseudoDevice.CSPDevSysOperationsData#getActionType()
	 */
	public int getActionType() {
	    return 7;
	}
	}
