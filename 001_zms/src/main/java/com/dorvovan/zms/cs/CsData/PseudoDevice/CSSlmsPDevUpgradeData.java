package com.dorvovan.zms.cs.CsData.PseudoDevice;

import com.dorvovan.zms.common.handles.PseudoDevice.SlmsPDevUpgradeHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSPDevBulkActionBL;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSSlmsPDevUpgradeBL;

/**
 * Software upgrade data for SLMS pseudo devices; it adds no attributes of its own.
 */
public class CSSlmsPDevUpgradeData extends CSPDevSysOperationsData {

    private static final transient int NUM_ATTRIBUTES = 0;
	// CONSTRUCTORS

	public CSSlmsPDevUpgradeData()
		{
		this(new SlmsPDevUpgradeHandle());
		}

	public CSSlmsPDevUpgradeData(SlmsPDevUpgradeHandle handle)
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
	protected CSSlmsPDevUpgradeData(SlmsPDevUpgradeHandle handle, int subclassAttrCount)
		{
		// Subclass attribute counts are added to this class's count of 0 before going up the
		// chain.
		super(handle, subclassAttrCount + NUM_ATTRIBUTES);
		}

	public CSSlmsPDevUpgradeData(CSSlmsPDevUpgradeData data)
		{
		super(data);
		}

	protected CSBLOper createBL()
		{
	    // A handle type name containing "Bulk" picks the bulk action logic; otherwise the single
	    // device upgrade logic is used.
	    String hType = handle.getTypeAsString();
		if(hType.indexOf("Bulk") >= 0) {
		    return new CSPDevBulkActionBL();
		}
		else {
		    return new CSSlmsPDevUpgradeBL();
		}
		}

	public Object clone()
		{
		// Clones through the copy constructor, so the copy keeps this runtime class.
		return new com.dorvovan.zms.cs.CsData.PseudoDevice
				.CSSlmsPDevUpgradeData(this);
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
	    // Action type 11 is shared with the Dorvovan Linux upgrade data.
	    return 11;
	}
}
