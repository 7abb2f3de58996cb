/*
 * Builds the navigation tree for a device's data resources by handing a fixed parent-to-child
 * container map to CZSCObjectTree. The map is created once on first use and then shared by every
 * data tree, so later trees see exactly the same hierarchy object.
 */
package com.dorvovan.zms.cz.service.config.workflow.resource.components.data;

import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.service.config.workflow.common.components.CZSCObjectTree;
import com.dorvovan.zms.cz.service.config.workflow.common.components.CZSCWorkflowComponentContainer;

/**
 * A navigation tree for data resources.
 */
class CZSCDataTree extends CZSCObjectTree{

    /**
     * Shared by all CZSCDataTree instances; stays null until the first tree is constructed.
     */
    private static CZFWModelHierarchy HIERARCHY;

    public CZSCDataTree(CZFWBaseDevice root, CZSCWorkflowComponentContainer container){
        // Create the tree
        super(root, getHierarchy(), container);
    }

    /**
     * Static because it runs inside the super(...) argument list, before any instance exists.
     */
    private static CZFWModelHierarchy getHierarchy(){
        // Only the first call builds the map; later calls return the cached object unchanged.
        if (HIERARCHY == null){
            CZFWModelHierarchy h = new CZFWModelHierarchy();
            // Each call pairs a parent type name with a child container name, so a BAN_Device node
            // here gets dhcpServer, IPLogical and card containers.
            h.addChildContainer("BAN_Device","dhcpServer");
    		h.addChildContainer("DHCPServDefault", "dhcpGroup");
    		h.addChildContainer("DHCPServDefault", "dhcpSubnet");
    		h.addChildContainer("DHCPServDefault", "dhcpHost");
    		h.addChildContainer("BAN_Device","IPLogical");
    		h.addChildContainer("Physical", "IPLogical");
    		h.addChildContainer("BAN_Device", "card");
    		h.addChildContainer("Card", "physical");
    		h.setNoChildren("DASP_Card");
    		h.setNoChildren("VASP_Card");
    		h.setNoChildren(CZFWCard.EMPTY);
    		h.addChildContainer("T3_Physical", "t1Physical");
    		h.addChildContainer("Adsl_Physical", "ADSLPhysicalChannel");
            // The map is filled completely in the local before being stored, so HIERARCHY is never
            // seen half-built.
            HIERARCHY = h;
        }
        return HIERARCHY;
    }
}
