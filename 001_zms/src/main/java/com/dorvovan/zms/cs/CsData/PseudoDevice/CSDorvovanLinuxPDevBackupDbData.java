package com.dorvovan.zms.cs.CsData.PseudoDevice;

import com.dorvovan.zms.common.handles.PseudoDevice.DorvovanLinuxPDevBackupDbHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSPDevBulkActionBL;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSDorvovanLinuxPDevBackupDbBL;

/**
 * Database backup action data for Dorvovan Linux pseudo devices; it adds no attributes of its own.
 */
public class CSDorvovanLinuxPDevBackupDbData extends CSPDevSysOperationsData
	{
    
    private static final transient int NUM_ATTRIBUTES = 0;
	// CONSTRUCTORS

	public CSDorvovanLinuxPDevBackupDbData()
		{
		this(new DorvovanLinuxPDevBackupDbHandle());
		}

	public CSDorvovanLinuxPDevBackupDbData(DorvovanLinuxPDevBackupDbHandle handle)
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
	protected CSDorvovanLinuxPDevBackupDbData(DorvovanLinuxPDevBackupDbHandle handle, int subclassAttrCount)
		{
		// Subclass counts are added to this class's count of 0, so the parent sizes the table for
		// the whole chain.
		super(handle, subclassAttrCount + NUM_ATTRIBUTES);
		}

	public CSDorvovanLinuxPDevBackupDbData(CSDorvovanLinuxPDevBackupDbData data)
		{
		super(data);
		}

	protected CSBLOper createBL()
		{
		String hType = handle.getTypeAsString();
		// A type name containing "Bulk" routes to the bulk action logic; anything else goes to the
		// single device backup logic.
		if(hType.indexOf("Bulk") >= 0) {
		    return new CSPDevBulkActionBL();
		}
		else {
		    return new CSDorvovanLinuxPDevBackupDbBL();
		}
		}

	public Object clone()
		{
		// Clones through the copy constructor, so the copy keeps this runtime class.
		return new com.dorvovan.zms.cs.CsData.PseudoDevice
				.CSDorvovanLinuxPDevBackupDbData(this);
		}
	
	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cs.CsData.PseudoDevice.CSPDevSysOperationsData#getActionName()
	 */
	public String getActionName() {
	    return "CPE Database Backup";
	}
	
	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cs.CsData.PseudoDevice.CSPDevSysOperationsData#getActionType()
	 */
	public int getActionType() {
	    return 9;
	}
	}
