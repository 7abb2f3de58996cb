package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.Mx20ActiveEthCardHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.mxk.CSMx20ActiveEthCardData;

/**
 * MX 20-port Ethernet Card.
 *
 */
public final class MxActiveEth20CardNode extends NonAtmCardNode {

    /**
     * Name of the MxActiveEth20CardNode.
     */
    public static final String NAME = "MxActiveEth20CardNode";

    public MxActiveEth20CardNode() {
        // Passes 4 to the superclass for both constructors and create(), not 20.
        this(4);
    }

    protected MxActiveEth20CardNode(int numPorts) {
        super(numPorts);
    }

    /** Constructs a new MxActiveEth20CardNode and returns a reference to it.
     * @return  reference to the newly created MxActiveEth20CardNode.
     */
    public CardNode create() {
        return new MxActiveEth20CardNode(4);
    }

    public String getNodeName() {
        return NAME;
    }

    /**
     * Builds the 20-port Ethernet card data for this slot, taking the group ID from the shelf
     * handle.
     */
    public CSEntityData createData() {
        ShelfHandle shelfH = createShelfHandle();
        int groupId = shelfH.getGroupId().getCurrentValue();
        Mx20ActiveEthCardHandle cardH =
                new Mx20ActiveEthCardHandle(shelfH, groupId, slot);
       data = new CSMx20ActiveEthCardData(cardH);
       data.createAllAttributes();
       return data;
    }
}
