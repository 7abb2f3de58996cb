package com.dorvovan.zms.cs.CsData.PseudoDevice;

import com.dorvovan.zms.common.handles.PseudoDevice.DorvovanLinuxPDevRestoreDbHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSPDevBulkActionBL;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSDorvovanLinuxPDevRestoreDbBL;

/**
 * Database restore action data for Dorvovan Linux pseudo devices; it adds no attributes of its own.
 */
public class CSDorvovanLinuxPDevRestoreDbData extends CSPDevSysOperationsData
	{
    
    private static final transient int NUM_ATTRIBUTES = 0;
	// CONSTRUCTORS

	public CSDorvovanLinuxPDevRestoreDbData()
		{
		this(new DorvovanLinuxPDevRestoreDbHandle());
		}

	public CSDorvovanLinuxPDevRestoreDbData(DorvovanLinuxPDevRestoreDbHandle handle)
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
	protected CSDorvovanLinuxPDevRestoreDbData(DorvovanLinuxPDevRestoreDbHandle handle, int subclassAttrCount)
		{
		// Subclass attribute counts are added to this class's count of 0 before going up the
		// chain.
		super(handle, subclassAttrCount + NUM_ATTRIBUTES);
		}

	public CSDorvovanLinuxPDevRestoreDbData(CSDorvovanLinuxPDevRestoreDbData data)
		{
		super(data);
		}

	protected CSBLOper createBL()
		{
		String hType = handle.getTypeAsString();
		// A type name containing "Bulk" picks the bulk action logic; anything else gets the single
		// device restore logic.
		if(hType.indexOf("Bulk") >= 0) {
		    return new CSPDevBulkActionBL();
		}
		else {
		    return new CSDorvovanLinuxPDevRestoreDbBL();
		}
		}

	public Object clone()
		{
		// Clones through the copy constructor, so the copy keeps this runtime class.
		return new com.dorvovan.zms.cs.CsData.PseudoDevice
				.CSDorvovanLinuxPDevRestoreDbData(this);
		}
	
	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cs.CsData.PseudoDevice.CSPDevSysOperationsData#getActionName()
	 */
	public String getActionName() {
	    return "CPE Database Restore";
	}
	
	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cs.CsData.PseudoDevice.CSPDevSysOperationsData#getActionType()
	 */
	public int getActionType() {
	    return 10;
	}
	}
