/*
 * Builds the navigation tree for voice resources, giving CZSCObjectTree a fixed parent-to-child
 * container map. The map is built once, on the first tree's construction, and shared by all later
 * voice trees.
 */
package com.dorvovan.zms.cz.service.config.workflow.resource.components.voice;

import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.service.config.workflow.common.components.CZSCObjectTree;
import com.dorvovan.zms.cz.service.config.workflow.common.components.CZSCWorkflowComponentContainer;

/**
 * A navigation tree for Voice resources.
 */
class CZSCVoiceTree extends CZSCObjectTree{

    /**
     * Shared by every CZSCVoiceTree and null until the first one is created.
     */
    private static CZFWModelHierarchy HIERARCHY;

    public CZSCVoiceTree(CZFWBaseDevice root, CZSCWorkflowComponentContainer container){
        // Create the tree
        super(root, getHierarchy(), container);
    }

    /**
     * Static since it is evaluated in the super(...) argument list.
     */
    private static CZFWModelHierarchy getHierarchy(){
        if (HIERARCHY == null){
            CZFWModelHierarchy h = new CZFWModelHierarchy();
            // Each pair maps a parent type name to a child container, for example V52_Ig nodes get
            // V52CPath and V52UserPort.
            h.addChildContainer("S100AT1_Device","GR303IG");
            h.addChildContainer("S100AE1_Device", "V52IG");
            h.addChildContainer("V52_Ig", "V52CPath");
            h.addChildContainer("V52_Ig", "V52UserPort");

            HIERARCHY = h;
        }
        return HIERARCHY;
    }
}
