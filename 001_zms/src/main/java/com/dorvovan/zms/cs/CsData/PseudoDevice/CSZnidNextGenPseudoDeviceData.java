/*
 * Gives a next-generation ZNID pseudo device a data object that adds no attributes of its own and
 * answers each capability query with a fixed value. Construction, attribute creation and
 * extraction all go through CSPseudoDeviceData, with this class contributing an empty type table.
 * createBL pairs the object with CSZnidNextGenPseudoDeviceBL.
 */
package com.dorvovan.zms.cs.CsData.PseudoDevice;

import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.ZnidNextGenPseudoDeviceHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSZnidNextGenPseudoDeviceBL;

import java.util.Hashtable;

public class CSZnidNextGenPseudoDeviceData extends CSPseudoDeviceData
{
	static final long serialVersionUID = 1607789133519303595L;

    public final static transient int NUM_ATTRIBUTES = 0;

    /**
     * Maps this class's own attribute keys to type names. It stays empty because NUM_ATTRIBUTES is
     * zero, so the std helpers below add nothing beyond what the base class handles.
     */
    private static Hashtable attrTypeHash = null;
    static
    {
        // -------------------------------------
        // initialize the hash table for types
        // -------------------------------------
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1.0);
    }

    public CSZnidNextGenPseudoDeviceData(ZnidNextGenPseudoDeviceHandle znidNextGenPseudoDeviceHandle)
    {
        super(znidNextGenPseudoDeviceHandle, NUM_ATTRIBUTES);
    }

    /**
     * For subclasses: their attribute count is added to this class's zero, so a subclass passing 5
     * asks the base for 5 attributes.
     */
    public CSZnidNextGenPseudoDeviceData(PseudoDeviceHandle pseudoDeviceHandle, int numAttributes)
    {
        super(pseudoDeviceHandle, numAttributes + NUM_ATTRIBUTES);
    }

    public CSZnidNextGenPseudoDeviceData(CSZnidNextGenPseudoDeviceData srcData)
    {
        super(srcData);
    }

    protected CSBLOper createBL()
    {
        return new CSZnidNextGenPseudoDeviceBL();
    }

    public Object clone()
    {
        // Goes through the copy constructor, so the clone keeps this concrete type and its
        // capability answers.
        return new CSZnidNextGenPseudoDeviceData(this);
    }

    protected void init()
    {
        super.init();
    }

    public void createAllAttributes()
    {
        if (attrTypeHash == null) init();
        // Base attributes come first, then this class's entries from attrTypeHash;
        // extractFromAttrList uses the same order.
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    public void extractFromAttrList(Hashtable valueHash, boolean doRemove)
    {
        if (attrTypeHash == null) init();
        super.extractFromAttrList(valueHash, doRemove);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    // Capabilities supported by ZNID next generation devices
    public boolean isActivateDbSupported()          { return true; }
    public boolean isActivateSwSupported()          { return true; }
    /**
     * Returns a constant false, like exec-config-script and initialize below. Every other
     * capability method here returns true, and none of them reads the object's state.
     */
    public boolean isAlarmSyncSupported()           { return false; }
    public boolean isBackupDbSupported()            { return true; }
    public boolean isExecCfgScriptSupported()       { return false; }
    public boolean isFileDnldSupported()            { return true; }
    public boolean isHttpsSupported()               { return true; }
    public boolean isInitializeSupported()          { return false; }
    public boolean isRestoreDbSupported()           { return true; }
    public boolean isSshSupported()                 { return true; }
    public boolean isSwDnldSupported()              { return true; }
    public boolean isTelnetSupported()              { return true; }
    public boolean isTrapDestManagementSupported()  { return true; }
    public boolean isUpgradeSupported()             { return true; }
    public boolean isWebUISupported()               { return true; }
}
