/*
 * Describes an SLMS pseudo device. It adds no attributes of its own and answers each capability
 * query with a fixed true or false. createAllAttributes and extractFromAttrList let the superclass
 * handle its attributes first, then apply this class's type table, which is empty.
 */
package com.dorvovan.zms.cs.CsData.PseudoDevice;

import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.SlmsPseudoDeviceHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSPseudoDeviceBL;

import java.util.Hashtable;

public class CSSlmsPseudoDeviceData extends CSPseudoDeviceData {

    static final long serialVersionUID = 1604094133519303595L;


    public static final transient int NUM_ATTRIBUTES = 0;

    /**
     * Maps attribute names to type names. The static block fills it once and all instances share
     * it; since NUM_ATTRIBUTES is zero, it stays empty.
     */
    private static Hashtable attrTypeHash = null;
    
	/**
	 * @param handle
	 */
	public CSSlmsPseudoDeviceData(SlmsPseudoDeviceHandle handle)
		{
		super(handle, NUM_ATTRIBUTES);
		}

	/**
	 * Used by subclasses in different installed packages
	 * to facilitate support for versions of this package.
	 *
	 * @param handle
	 * @param subclassAttrCount
	 */
	public CSSlmsPseudoDeviceData(PseudoDeviceHandle handle,
	        int subclassAttrCount)
		{
		// Accepts any PseudoDeviceHandle. It adds the subclass's attribute count to this class's
		// zero, so the superclass sizes storage for both.
		super(handle, subclassAttrCount + NUM_ATTRIBUTES);
		}

	public CSSlmsPseudoDeviceData(CSSlmsPseudoDeviceData data)
		{
		super(data);
		}

	protected CSBLOper createBL()
		{
		// There is no bulk check here, unlike the action data classes; every instance gets the
		// generic pseudo device logic.
		return new CSPseudoDeviceBL();
		}

	public Object clone()
		{
		return new CSSlmsPseudoDeviceData(this);
		}

	static
	    {
		// Attribute Type hash
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
	    }

	protected void init()
	    {
		super.init();
	    }

	public void createAllAttributes()
	    {
		if (attrTypeHash == null) init();
		super.createAllAttributes();

		stdCreateAllAttributes(attrTypeHash);
	    }

	public void extractFromAttrList(Hashtable valueHash, 
	        boolean clearAttrList)
	    {
		if (attrTypeHash == null) init();
		super.extractFromAttrList(valueHash, clearAttrList);

		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	    }
	
	/**
	 * The flags are fixed: activate database, config script execution and initialize report false,
	 * and every other flag here reports true.
	 */
	public boolean isActivateDbSupported() {
	    return false;
	}
	
	public boolean isActivateSwSupported() {
	    return true;
	}
	
	public boolean isAlarmSyncSupported() {
	    return true;
	}
	
	public boolean isBackupDbSupported() {
	    return true;
	}
	
	public boolean isExecCfgScriptSupported() {
	    return false;
	}	
	public boolean isFileDnldSupported() {
	    return true;
	}
	
	public boolean isHttpsSupported() {
	    return true;
	}
	
	//Initialize probably shouldn't be supported unless its an ONU or something.
	public boolean isInitializeSupported() {
	    return false;
	}	
	
	public boolean isRestoreDbSupported() {
	    return true;
	}	
	
	public boolean isSshSupported() {
	    return true;
	}
	
	public boolean isSwDnldSupported() {
	    return true;
	}
	
	public boolean isTelnetSupported() {
	    return true;
	}	
	public boolean isTrapDestManagementSupported() {
	    return true;
	}	
	
	public boolean isUpgradeSupported() {
	    return true;
	}
	public boolean isWebUISupported() {
	    return true;
	}
    }
