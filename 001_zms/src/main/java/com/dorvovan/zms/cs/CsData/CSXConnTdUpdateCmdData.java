/*
 * Carries a list of ATM VC cross connections together with transmit and receive indexes for a
 * cross connection update command. The attribute hooks are overridden with empty bodies, so the
 * command's state lives only in the Vector and the two int fields. The device handle is derived
 * from the parent of the command's own handle.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.XConnTdUpdateCmdHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSXConnTdUpdateCmdBL;

import java.util.Hashtable;
import java.util.Vector;

public class CSXConnTdUpdateCmdData extends CSCompositeData {
	public static final transient int NUM_ATTRIBUTES = 1;
    private Vector xConnList = null;
    private static Hashtable attrTypeHash  = null;
    private int txTdIndex;
    private int rxTdIndex;
	

	public CSXConnTdUpdateCmdData() {
        super(new XConnTdUpdateCmdHandle(), 1);
    }

    public CSXConnTdUpdateCmdData(XConnTdUpdateCmdHandle assignedHandle) {
        super (assignedHandle, 1);
    }

    public CSXConnTdUpdateCmdData(XConnTdUpdateCmdHandle assignedHandle, int mode) {
        super(assignedHandle, mode);
    }

    public CSXConnTdUpdateCmdData(CSXConnTdUpdateCmdData copyMe) {
        super (copyMe);
        // The copy gets its own Vector holding the same element objects, so adding or removing
        // entries does not affect the source, but the cross connection objects themselves are
        // shared.
        xConnList = (copyMe.xConnList == null) ? null : new Vector(copyMe.xConnList);
        txTdIndex = copyMe.txTdIndex;
        rxTdIndex = copyMe.rxTdIndex;
    }
	
	/***************************************************************************
     * Some generic methods concerning attribute handling Basically standard
     * stuff
     **************************************************************************/

    protected void init() {
    	
    }

    /**
     * The empty body means no attributes are created here, and the parent's version is not
     * invoked.
     */
    public void createAllAttributes() {
    	
    }
    
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
    }

    public void setComponents(Vector arg) {
        xConnList = arg;
    }

    public Vector getComponents() {
        // Unlike getXConnList, this returns null when no list has been set.
        return xConnList;
    }

    public CSATMVcCrossConnData[] getXConnList() {
        CSATMVcCrossConnData[] resultArray = null;
        // Returns null for a null or empty list; an element of any other type makes toArray throw
        // ArrayStoreException.
        if (xConnList != null && xConnList.size() > 0)
            resultArray = (CSATMVcCrossConnData[]) xConnList
                    .toArray(new CSATMVcCrossConnData[xConnList.size()]);
        return resultArray;
    }

    protected CSBLOper createBL() {
        return new CSXConnTdUpdateCmdBL();
    }

    public Object clone() {
        return new CSXConnTdUpdateCmdData(this);
    }
    
    public DeviceHandle getDeviceHandle() {
		// Throws ClassCastException if the handle's parent is not a DeviceHandle.
		return (DeviceHandle) getEntityHandle().getParentHandle();
    }
    
    public int getTxTdIndex() {
    	return txTdIndex;
    }
    
    public int getRxTdIndex() {
    	return rxTdIndex;
    }
    
    public void setTxTdIndex(int arg) {
    	txTdIndex = arg;
    }
    
    public void setRxTdIndex(int arg) {
    	rxTdIndex = arg;
    }

}
