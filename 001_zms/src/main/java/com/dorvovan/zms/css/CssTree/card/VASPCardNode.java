/*
 * Models a card with no physical or logical children. It gives the card its type code, builds VASP
 * card data from the shelf handle and slot, and reports a fixed provision state. Its child and
 * lookup methods are empty or return null.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.VASPCardHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSVASPCardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.logical.LgNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;

public class VASPCardNode extends CardNode {

    public static final String NODE_NAME = "EtherCardNode";

    /**
     * Sets the type code in the protected constructor; create() is the public way to get a new
     * instance.
     */
    protected VASPCardNode() {
        // set the CardNode dorvovan type
        cardDorvovanType = 5;
    }

    public void AddChild(LgNode node) {// nothing more now
    }

    public LgNode getLgNode(int lgId) {// nothing now return null
        return null;
    }

    public String getNodeName() {
        return NODE_NAME;
    }

    public CardNode create() {
        return new VASPCardNode();
    }

    /**
     * Runs the action on this node only and does not call super.execute, because the card has no
     * children to visit.
     */
    public void execute(NodeAction action) throws CSSException {
        action.execute(this);
    }

    /**
     * Uses the same shelf handle, group id and slot as the other card types, then builds all
     * attributes before returning the data.
     */
    public CSEntityData createData() {
        ShelfHandle shelfHandle = createShelfHandle();
        int groupId = shelfHandle.getGroupId().getCurrentValue();
        VASPCardHandle handle = new VASPCardHandle(shelfHandle, groupId, slot);
        data = new CSVASPCardData(handle);
        data.createAllAttributes();
        return data;
    }

    /**
     * Return the provision state of current node
     */
    public short checkProvisionState() {
        // Always returns 2, the value the other card nodes return when nothing is left
        // unprovisioned, since this card has no ports to check.
        return 2;
    }

    public PhyNode getPhyNode(int port, int ifType) {
        return null;
    }

    public PhyNode getPhyNode(int ifIndex) {
        return null;
    }
}
