/*
 * Builds the data object for one pseudo-device type and fixes which operations it reports as
 * supported. Each constructor passes a handle and an attribute count to CSPseudoDeviceData, adding
 * this class's zero own attributes to the count. Attribute creation and extraction run the
 * superclass step first and then this class's empty table. createBL supplies the business-logic
 * operator.
 */
package com.dorvovan.zms.cs.CsData.PseudoDevice;

import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.DorvovanLinuxPseudoDeviceHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSDorvovanLinuxPseudoDeviceBL;

import java.util.Hashtable;

/**
 * Data class for a Dorvovan Linux pseudo device; it adds no attributes of its own and only fixes
 * which operations the device reports as supported.
 */
public class CSDorvovanLinuxPseudoDeviceData extends CSPseudoDeviceData {

	static final long serialVersionUID = 1604094133519303595L;
	/**
	 * Zero, so constructors add nothing: a subclass passing attrCount 3 asks the superclass for 3
	 * + 0 = 3 slots.
	 */
	public static final transient int NUM_ATTRIBUTES = 0;

	// used to create Base Data class attribute table
	private static Hashtable attrTypeHash = null;

	static {
		// Built with capacity 0 and load factor 1.0, so the own-attribute passes below have no
		// entries of this class to process.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
	}

	public CSDorvovanLinuxPseudoDeviceData(DorvovanLinuxPseudoDeviceHandle fullHandle) {

		super(fullHandle, NUM_ATTRIBUTES);
	}

	/**
	 * Lets a subclass reserve its own attribute slots on top of this class's zero.
	 */
	public CSDorvovanLinuxPseudoDeviceData(PseudoDeviceHandle fullHandle, int attrCount) {

		super(fullHandle, attrCount + NUM_ATTRIBUTES);
	}

	/**
	 * clone goes through this constructor to copy the object.
	 */
	public CSDorvovanLinuxPseudoDeviceData(CSDorvovanLinuxPseudoDeviceData dorvovanLinuxData) {

		super(dorvovanLinuxData);
	}

	/**
	 * A new operator object is made on each call; nothing is cached here.
	 */
	protected CSBLOper createBL() {

		return new CSDorvovanLinuxPseudoDeviceBL();
	}

	public Object clone() {

		return new CSDorvovanLinuxPseudoDeviceData(this);
	}

	protected void init() {

		super.init();
	}
	
	public void createAllAttributes() {

		// Inherited attributes are created before this class's own, so the base attributes exist
		// first.
		if (attrTypeHash == null)
			init();

		// First create all inherited attributes
		super.createAllAttributes();

		// Create our own attributes
		stdCreateAllAttributes(attrTypeHash);
	}
	
	/**
	 * The caller's releaseAttrList flag reaches only the superclass step; this class's own pass
	 * always gets false.
	 */
	public void extractFromAttrList(Hashtable attrList, boolean releaseAttrList) {

		if (attrTypeHash == null)
			init();

		// First extract all inherited attributes
		super.extractFromAttrList(attrList, releaseAttrList);

		// Then extract our own attributes
		stdExtractFromAttrList(attrList, attrTypeHash, false);

	}
	
	public boolean isActivateDbSupported()
	{
		return true;
	}
	public boolean isActivateSwSupported()
	{
		return true;
	}	
	public boolean isAlarmSyncSupported()
	{
		return true;
	}
	public boolean isBackupDbSupported()
	{
		return true;
	}
	public boolean isExecCfgScriptSupported()
	{
		return true;
	}
	public boolean isFileDnldSupported()
	{
		return true;
	}
	public boolean isHttpsSupported()
	{
		return true;
	}
	/**
	 * Initialize is the only capability this class answers false; every other check here returns
	 * true.
	 */
	public boolean isInitializeSupported()
	{
		return false;
	}
	public boolean isRestoreDbSupported()
	{
		return true;
	}	
	public boolean isSshSupported()
	{
		return true;
	}
	public boolean isSwDnldSupported()
	{
		return true;
	}
	public boolean isTelnetSupported()
	{
		return true;
	}
	public boolean isTrapDestManagementSupported()
	{
		return true;
	}
	public boolean isUpgradeSupported()
	{
		return true;
	}
	public boolean isWebUISupported()
	{
		return true;
	}
}
