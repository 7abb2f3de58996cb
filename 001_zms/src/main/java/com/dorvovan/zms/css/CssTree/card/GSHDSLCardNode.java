/*
 * Card node for a GSHDSL card in the configuration tree, built on the DSL card node. create()
 * works as a factory that returns a new node sized for 24 physical ports. createData() builds the
 * card's entity data from a shelf handle, that shelf's group id and the card's slot, then fills in
 * all attributes.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.GshdslCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGshdslCardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class GSHDSLCardNode extends DSLCardNode {
    public static final String NODE_NAME = "GSHDSLDSLCardNode";
    public static final int MAX_PHY_PORTS = 24;

    public GSHDSLCardNode() {
        super();
    }

    protected GSHDSLCardNode(int numPorts) {
        super(numPorts);
    }

    /**
     * Returns a new node rather than this one, and passes the port count that the public
     * no-argument constructor does not.
     */
    public CardNode create() {
        return new GSHDSLCardNode(MAX_PHY_PORTS);
    }

    public String getNodeName() {
        return NODE_NAME;
    }

    public void execute(NodeAction action) throws CSSException {
        super.execute(action);
     }

    public CSEntityData createData(){
    	ShelfHandle shelfHandle = createShelfHandle();
    	int groupId = shelfHandle.getGroupId().getCurrentValue();
    	GshdslCardHandle handle = new GshdslCardHandle(shelfHandle, groupId, slot);
    	data = new CSGshdslCardData(handle);
    	data.createAllAttributes();
    	return data;
    }
}
