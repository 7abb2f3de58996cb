/*
 * Builds a 16-port IMA uplink card node that puts ATM nodes on ports 1 to 8 and TDM nodes on ports
 * 9 to 16. createData picks an E1 or a T1 handle and data object from the card line type. It
 * copies the IMA group count into the data before building its attributes. Slot, line type, IMA
 * state and the data field all come from the parent class.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.E1V52Ima16PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.T1Gr303Ima16PortCardHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSE1V52Ima16PortCardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CST1Gr303Ima16PortCardData;
import com.dorvovan.zms.css.CssTree.physical.DsOneAtmPhyNode;
import com.dorvovan.zms.css.CssTree.physical.DsOnePhyNode;
import com.dorvovan.zms.css.CssTree.physical.DsOneTdmPhyNode;

/**
 * @class public class TdmImaUpLinkCardNode extends ImaUpLinkCardNode 
 */
public class TdmImaUpLinkCardNode extends ImaUpLinkCardNode {

    public static final String NODE_NAME = "TdmImaUpLinkCardNode";

    /**
     * Create an instance of TdmImaUpLinkCard
     */
    public TdmImaUpLinkCardNode() {  }

    public TdmImaUpLinkCardNode(int numLGs, int numPorts) {
        super(numLGs, numPorts);
    }

    public CardNode create() {
        // Each new node gets 14 logical groups and 16 ports, matching the port ranges in
        // createDsOnePhyNode.
        ImaUpLinkCardNode node = new TdmImaUpLinkCardNode(
            14, 16);
        return node;
    }

    public String getNodeName() {
        return NODE_NAME;
    }

    public DsOnePhyNode createDsOnePhyNode(int port) {
        DsOnePhyNode dsOne = null;
        // Port 0, negative ports and ports above 16 fall through both branches, so the caller gets
        // null. For example, port 5 gives an ATM node, port 12 a TDM node and port 17 null.
        if (port > 0 && port <= 8) {
            // ports 1-8 are the ATM ports
            dsOne = new DsOneAtmPhyNode();
        }
        else if (port > 8 &&
            port <= 16) {
            // ports 9-16 are the tdm ports
            dsOne = new DsOneTdmPhyNode();
        }
        return dsOne;
    }

    public CSEntityData createData() {
        CardHandle handle = null;
        ShelfHandle shelfHandle = createShelfHandle();
        int groupId = shelfHandle.getGroupId().getCurrentValue();
        // The shelf handle and group id are shared by both branches. Only the line type decides
        // between the E1 V5.2 and the T1 GR-303 handle and data classes.
        if (TypeUtils.isE1Mode(cardLineType)) {
            handle = new E1V52Ima16PortCardHandle(shelfHandle, groupId, slot);
            data = new CSE1V52Ima16PortCardData((E1V52Ima16PortCardHandle)handle);
            ((CSE1V52Ima16PortCardData)data).setNumImaGroups(ima.getNumOfImaGroups());
        }
        else {
            handle = new T1Gr303Ima16PortCardHandle(shelfHandle, groupId, slot);
            data = new CST1Gr303Ima16PortCardData((T1Gr303Ima16PortCardHandle)handle);
            ((CST1Gr303Ima16PortCardData)data).setNumImaGroups(ima.getNumOfImaGroups());
        }
        
        // Runs after the IMA group count is set, so the attributes are built from a filled-in data
        // object.
        data.createAllAttributes();
        return data;
    }
}
