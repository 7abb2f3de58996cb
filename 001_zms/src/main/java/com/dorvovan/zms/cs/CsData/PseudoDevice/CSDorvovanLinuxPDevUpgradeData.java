package com.dorvovan.zms.cs.CsData.PseudoDevice;

import com.dorvovan.zms.common.handles.PseudoDevice.DorvovanLinuxPDevUpgradeHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSPDevBulkActionBL;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSDorvovanLinuxPDevUpgradeBL;

/**
 * Software upgrade data for Dorvovan Linux pseudo devices; it adds no attributes of its own.
 */
public class CSDorvovanLinuxPDevUpgradeData extends CSPDevSysOperationsData
	{
    
    private static final transient int NUM_ATTRIBUTES = 0;
	// CONSTRUCTORS

	public CSDorvovanLinuxPDevUpgradeData()
		{
		this(new DorvovanLinuxPDevUpgradeHandle());
		}

	public CSDorvovanLinuxPDevUpgradeData(DorvovanLinuxPDevUpgradeHandle handle)
		{
		super(handle, NUM_ATTRIBUTES);

		}
	
	/**
	 * Used to facilitate support for versions of this packge in different
	 * installed packages.
	 * 
	 * @param handle
	 * @param subclassAttrCount
	 */
	protected CSDorvovanLinuxPDevUpgradeData(DorvovanLinuxPDevUpgradeHandle handle, int subclassAttrCount)
		{
		// Subclass attribute counts are added to this class's count of 0 before going up the
		// chain.
		super(handle, subclassAttrCount + NUM_ATTRIBUTES);
		}

	public CSDorvovanLinuxPDevUpgradeData(CSDorvovanLinuxPDevUpgradeData data)
		{
		super(data);
		}

	protected CSBLOper createBL()
		{
		String hType = handle.getTypeAsString();
		// A type name containing "Bulk" picks the bulk action logic; otherwise the single device
		// upgrade logic is used.
		if(hType.indexOf("Bulk") >= 0) {
		    return new CSPDevBulkActionBL();
		}
		else {
		    return new CSDorvovanLinuxPDevUpgradeBL();
		}
		}

	public Object clone()
		{
		// Clones through the copy constructor, so the copy keeps this runtime class.
		return new com.dorvovan.zms.cs.CsData.PseudoDevice
				.CSDorvovanLinuxPDevUpgradeData(this);
		}
	
	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cs.CsData.PseudoDevice.CSPDevSysOperationsData#getActionName()
	 */
	public String getActionName() {
	    return "CPE Software Upgrade";
	}
	
	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cs.CsData.PseudoDevice.CSPDevSysOperationsData#getActionType()
	 */
	public int getActionType() {
	    return 11;
	}
}
