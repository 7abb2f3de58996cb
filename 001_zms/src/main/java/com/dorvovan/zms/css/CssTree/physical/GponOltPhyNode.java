/*
 * Represents a GPON OLT port whose ONU and GPON port children sit in two fixed arrays of 64 slots,
 * indexed by sub-port. createData builds the physical record under the parent card's handle and
 * group id. execute visits this node and then passes each whole array to the action, including any
 * null slots. isProvisioned looks only at the first slot of each array.
 */
package com.dorvovan.zms.css.CssTree.physical;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.GponOltPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGponOltPhysicalData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class GponOltPhyNode extends PhyNode {

    public static final String NODE_NAME = "GponOltPhyNode";
    public static final String CLASSNAME = "GponOltPhyNode";
    public static final int MAX_NUM_ONU = 64;
    
    protected GponOnuNode gponOnus[] = new GponOnuNode[MAX_NUM_ONU];
    protected GponPortNode gponPorts[] = new GponPortNode[MAX_NUM_ONU];
    public String getNodeName() {
        return NODE_NAME;
    }
    
    public void execute(NodeAction action) throws CSSException {
        Debug.trace("ConfigSyncService", 3, CLASSNAME +" execute(NodeAction action) ");
        action.execute(this);
        action.execute(this.gponOnus);
        action.execute(this.gponPorts);
    }
    
    public void addGponOnuNode(GponOnuNode onu) {
        onu.setParent(this);
        // ONU sub-ports run from 1 to 64, so sub-port 1 goes to slot 0 and sub-port 64 to slot 63.
        // Any other value throws ArrayIndexOutOfBoundsException, and a repeated sub-port
        // overwrites the earlier ONU.
        gponOnus[((onu.subPort) - 1)] = onu;
    }    
    public GponOnuNode getGponOnuNode(int subPort) {
        return gponOnus[(subPort)-1];
    }
    
    // GPON port sub-ports are numbered from 501
    public void addGponPortNode(GponPortNode gport) {
        gport.setParent(this);
        // For example, sub-port 503 goes to slot 2; values outside 501 to 564 throw
        // ArrayIndexOutOfBoundsException.
        gponPorts[((gport.subPort) - 501)] = gport;
    }    
    public GponPortNode getGponPortNode(int subPort) {
        return gponPorts[(subPort)-501];
    }
    
    
    public final CSEntityData createData() {
    	CardHandle cardHandle = (CardHandle) parent.data.getHandle();
    	GponOltPhysicalHandle daHandle = new GponOltPhysicalHandle();
       daHandle.setGroupId(cardHandle.getGroupId().getCurrentValue());
       daHandle.setParentHandle(cardHandle);
        data = new CSGponOltPhysicalData(daHandle);
        data.createAllAttributes();
       return data;
    }
    
    /**
     * Returns the backing array itself, so a write by the caller changes this node's children.
     */
    public GponOnuNode[] getGponOnus() {
        return this.gponOnus;
    }    
    public GponPortNode[] getGponPorts() {
        return this.gponPorts;
    }    
    
    /**
     * True only when slot 0 of both arrays is filled and provisioned and ifIndex is not negative;
     * the other slots are not checked.
     */
    public final boolean isProvisioned()
    {
       boolean retValue = true;

       if(this.gponOnus[0] == null || !this.gponOnus[0].isProvisioned()) {
          retValue = false;
       }

       if(this.gponPorts[0] == null || !this.gponPorts[0].isProvisioned()) {
          retValue = false;
       }

       return(this.ifIndex >= 0 && retValue);
    }
    
}
