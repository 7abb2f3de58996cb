/*
 * Backup-database action for a pseudo device, with no attributes beyond CSPDevSysOperationsData.
 * It names the action, gives its type code and picks the logic that runs it.
 */
package com.dorvovan.zms.cs.CsData.PseudoDevice;

import com.dorvovan.zms.common.handles.PseudoDevice.SlmsPDevBackupDbHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSPDevBulkActionBL;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSSlmsPDevBackupDbBL;

public class CSSlmsPDevBackupDbData extends CSPDevSysOperationsData {
	// Attribute count
	private static final transient int NUM_ATTRIBUTES = 0;

	public CSSlmsPDevBackupDbData() {
		this(new SlmsPDevBackupDbHandle());
	}

	public CSSlmsPDevBackupDbData(SlmsPDevBackupDbHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	protected CSSlmsPDevBackupDbData(SlmsPDevBackupDbHandle handle, int subclassAttrCount) {
		super(handle, subclassAttrCount + NUM_ATTRIBUTES);
	}

	public CSSlmsPDevBackupDbData(CSSlmsPDevBackupDbData data) {
		super(data);
	}

	protected CSBLOper createBL() {
		// Uses the same "Bulk" substring test as the other actions: bulk handles share
		// CSPDevBulkActionBL, and all others get the backup logic.
		if (handle.getTypeAsString().indexOf("Bulk") >= 0) {
			return (new CSPDevBulkActionBL());
		} else {
			return (new CSSlmsPDevBackupDbBL());
		}
	}

	public Object clone() {
		return (new CSSlmsPDevBackupDbData(this));
	}
	
	public String getActionName(){
		return "CPE Database Backup";
	}

	public int getActionType() {
		// Type code 9; each action class here returns its own distinct code.
		return 9;
	}
}
