/*
 * Models a 48-port GSHDSL card in the tree: it creates copies of itself sized for 48 ports, hands
 * actions to its DSL parent class and builds its data object from the shelf handle.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.MalcGshdsl48PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSMalcGshdsl48PortCardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class MalcGshdsl48PortCardNode extends DSLCardNode
{

    public final static String NODE_NAME = "MalcGshdsl48PortCardNode";
    public final static int MAX_PHY_PORTS = 48;

    public MalcGshdsl48PortCardNode(){}

    protected MalcGshdsl48PortCardNode( int maxPorts)
    {
        super( maxPorts);
    }

    @Override
    public CardNode create()
    {
        // Uses the protected constructor to size the new node for 48 ports, while the public
        // no-argument constructor uses the parent's default.
        return new MalcGshdsl48PortCardNode(48);
    }

    @Override
    public String getNodeName()
    {
        return NODE_NAME;
    }

    @Override
    public void execute( NodeAction nodeAction)
        throws CSSException
    {
        // Adds no card-specific children, so actions reach only what DSLCardNode visits.
        super.execute(nodeAction);
    }

    @Override
    public CSEntityData createData()
    {
        ShelfHandle shelfHandle = this.createShelfHandle();
        // The card handle combines the shelf handle, the shelf's current group id and this card's
        // slot.
        int groupId = shelfHandle.getGroupId().getCurrentValue();
        MalcGshdsl48PortCardHandle handle = new MalcGshdsl48PortCardHandle( shelfHandle, groupId, slot);

        // The new data object is stored in the inherited data field and also returned, with all
        // its attributes created first.
        data = new CSMalcGshdsl48PortCardData(handle);
        data.createAllAttributes();
        return data;
    }
}
