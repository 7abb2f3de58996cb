package com.dorvovan.zms.cs.CsData.PseudoDevice;

import com.dorvovan.zms.common.handles.PseudoDevice.DorvovanLinuxPDevSwDnldHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSPDevBulkActionBL;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSDorvovanLinuxPDevSwDnldBL;

/**
 * Software download data for Dorvovan Linux pseudo devices; it builds on file download and changes
 * the logic, name and type.
 */
public class CSDorvovanLinuxPDevSwDnldData extends CSDorvovanLinuxPDevFileDnldData
	{
    
    private static final transient int NUM_ATTRIBUTES = 0;
	// CONSTRUCTORS

	public CSDorvovanLinuxPDevSwDnldData()
		{
		this(new DorvovanLinuxPDevSwDnldHandle());
		}

	public CSDorvovanLinuxPDevSwDnldData(DorvovanLinuxPDevSwDnldHandle handle)
		{
		// Uses the parent's protected counting constructor, so the total is this count of 0 plus
		// the parent's 0.
		super(handle, NUM_ATTRIBUTES);

		}
	
	/**
	 * Used to facilitate support for versions of this packge in different
	 * installed packages.
	 * 
	 * @param handle
	 * @param subclassAttrCount
	 */
	protected CSDorvovanLinuxPDevSwDnldData(DorvovanLinuxPDevSwDnldHandle handle, int subclassAttrCount)
		{
		super(handle, subclassAttrCount + NUM_ATTRIBUTES);
		}

	public CSDorvovanLinuxPDevSwDnldData(CSDorvovanLinuxPDevSwDnldData data)
		{
		super(data);
		}

	protected CSBLOper createBL()
		{
		String hType = handle.getTypeAsString();
		// Overrides the parent's choice, so non-bulk handles get the software download logic
		// instead of the file download logic.
		if(hType.indexOf("Bulk") >= 0) {
		    return new CSPDevBulkActionBL();
		}
		else {
		    return new CSDorvovanLinuxPDevSwDnldBL();
		}
		}

	public Object clone()
		{
		// Overrides the parent clone so the copy is a software download object, not a file
		// download object.
		return new com.dorvovan.zms.cs.CsData.PseudoDevice
				.CSDorvovanLinuxPDevSwDnldData(this);
		}
	
	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cs.CsData.PseudoDevice.CSPDevSysOperationsData#getActionName()
	 */
	public String getActionName() {
	    return "CPE Software Download";
	}
	
	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cs.CsData.PseudoDevice.CSPDevSysOperationsData#getActionType()
	 */
	public int getActionType() {
	    return 8;
	}
	}
