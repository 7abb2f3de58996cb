package com.dorvovan.zms.cs.CsData.PseudoDevice;

import com.dorvovan.zms.common.handles.PseudoDevice.DorvovanLinuxPDevExecCfgScriptHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSPDevBulkActionBL;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSDorvovanLinuxPDevExecCfgScriptBL;

/**
 * Config script execution data for Dorvovan Linux pseudo devices; it adds no attributes of its own.
 */
public class CSDorvovanLinuxPDevExecCfgScriptData extends CSPDevSysOperationsData
	{
    
    private static final transient int NUM_ATTRIBUTES = 0;
	// CONSTRUCTORS

	public CSDorvovanLinuxPDevExecCfgScriptData()
		{
		this(new DorvovanLinuxPDevExecCfgScriptHandle());
		}

	public CSDorvovanLinuxPDevExecCfgScriptData(DorvovanLinuxPDevExecCfgScriptHandle handle)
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
	protected CSDorvovanLinuxPDevExecCfgScriptData(DorvovanLinuxPDevExecCfgScriptHandle handle, int subclassAttrCount)
		{
		// Subclass attribute counts are added to this class's count of 0 before going up the
		// chain.
		super(handle, subclassAttrCount + NUM_ATTRIBUTES);
		}

	public CSDorvovanLinuxPDevExecCfgScriptData(CSDorvovanLinuxPDevExecCfgScriptData data)
		{
		super(data);
		}

	protected CSBLOper createBL()
		{
		String hType = handle.getTypeAsString();
		// Handles whose type name contains "Bulk" use the bulk action logic; all others run the
		// single device script logic.
		if(hType.indexOf("Bulk") >= 0) {
		    return new CSPDevBulkActionBL();
		}
		else {
		    return new CSDorvovanLinuxPDevExecCfgScriptBL();
		}
		}

	public Object clone()
		{
		// Clones through the copy constructor, so the copy keeps this runtime class.
		return new com.dorvovan.zms.cs.CsData.PseudoDevice
				.CSDorvovanLinuxPDevExecCfgScriptData(this);
		}
	
	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cs.CsData.PseudoDevice.CSPDevSysOperationsData#getActionName()
	 */
	public String getActionName() {
	    return "CPE Execute Config Script";
	}
	
	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cs.CsData.PseudoDevice.CSPDevSysOperationsData#getActionType()
	 */
	public int getActionType() {
	    return 6;
	}
	}
