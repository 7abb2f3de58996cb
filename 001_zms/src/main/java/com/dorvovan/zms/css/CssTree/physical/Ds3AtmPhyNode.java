/*
 * Represents an unchannelized DS3 port that carries an ATM node, with E3 or T3 data chosen by the
 * parent card's line type. The ATM, IP and bridge methods pass each call through to the single ATM
 * child. execute visits this node and then that child. isProvisioned also requires the ATM child,
 * when present, to have a positive ifIndex.
 */
package com.dorvovan.zms.css.CssTree.physical;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.E3UnchannelizedPhysicalHandle;
import com.dorvovan.zms.common.handles.T3UnchannelizedPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSE3UnchannelizedPhysicalData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CST3UnchannelizedPhysicalData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.bridge.BridgeNode;
import com.dorvovan.zms.css.CssTree.card.CardNode;
import com.dorvovan.zms.css.CssTree.logical.AtmNode;
import com.dorvovan.zms.css.CssTree.logical.IpNode;

public class Ds3AtmPhyNode extends Ds3PhyNode implements AtmPhy {

    public static final String NODE_NAME = "Ds3AtmPhyNode";
    /**
     * Set only through addAtmNode, which also makes this node the ATM node's parent.
     */
    protected AtmNode atm;

    public AtmNode getAtmNode() {
        return atm;
    }

    public void addAtmNode(AtmNode atm) {
        atm.setParent(this);
        this.atm = atm;
    }

    public void addIpNode(IpNode intf) throws CSSException {
        // Requires an ATM node to be added first, because atm is not null-checked.
        atm.addIpNode(intf);
    }

    public void addBridgeNode(BridgeNode intf) throws CSSException {
        atm.addBridgeNode(intf);
    }

    public IpNode getIpNode(int vpi, int vci) {
        return atm.getIpNode(vpi, vci);
    }

    public BridgeNode getBridgeNode(int vpi, int vci) {
        return atm.getBridgeNode(vpi, vci);
    }

    public String getNodeName() {
        return NODE_NAME;
    }

    public void execute(NodeAction action) throws CSSException {

        action.execute(this);

        if (atm != null) {
            atm.execute(action);
        }
    }

    public CSEntityData createData() {
        // The parent must be a CardNode; its cardLineType decides which data class is built.
        int ioType = ((CardNode) parent).cardLineType;
        // 6 selects E3, 7 selects T3
        if (ioType == 6) {
            data = createE3Data();
        } else if (ioType == 7) {
            data = createT3Data();
        }
        // For line types 6 and 7, data was already assigned inside the helper, so the attributes
        // are created on the new object.
        data.createAllAttributes();

        return data;
    }

    private final CSE3UnchannelizedPhysicalData createE3Data() {
        // Both helpers set the data field themselves as well as returning it, and they leave
        // attribute creation to createData.
        CardHandle cardHandle = (CardHandle) parent.data.getHandle();
        E3UnchannelizedPhysicalHandle handle = new E3UnchannelizedPhysicalHandle();
        handle.setGroupId(cardHandle.getGroupId().getCurrentValue());
        handle.setParentHandle(cardHandle);
        data = new CSE3UnchannelizedPhysicalData(handle);

        return (CSE3UnchannelizedPhysicalData) data;
    }

    private final CST3UnchannelizedPhysicalData createT3Data() {
        CardHandle cardHandle = (CardHandle) parent.data.getHandle();
        T3UnchannelizedPhysicalHandle handle = new T3UnchannelizedPhysicalHandle();
        handle.setGroupId(cardHandle.getGroupId().getCurrentValue());
        handle.setParentHandle(cardHandle);
        data = new CST3UnchannelizedPhysicalData(handle);

        return (CST3UnchannelizedPhysicalData) data;
    }
    
    /**
     * This method returns status of the ATM node being provisioned or not.
     */
    public boolean isProvisioned() {
        // Example: with an ATM child whose ifIndex is 0, this returns false even when the
        // inherited check passes. With no ATM child, only the inherited check counts.
        return atm == null ? super.isProvisioned() : super.isProvisioned() && atm.ifIndex > 0;
    }
}
