/*
 * Builds the checkbox tree of RIP2 peer statistics a user can pick. getHierarchy switches the
 * resource bundle to "properties.ipRip2Peer" and hangs a single "STATS" node under the container
 * root. It fills that node with the choices from createStatsAttributes. Each choice wraps a ZLong
 * attribute named for its counter together with a localized label, and refers back to this
 * container.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.ip.rd.rip2.peer.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoiceContainer;

import java.util.Vector;

public class CZSPerfIpRip2PeerChoiceContainer extends CZSPerfChoiceContainer 
{
    public CZSPerfIpRip2PeerChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle, String resBundlePath, String resBundleName) {
        super(parent, handle, resBundlePath, resBundleName);
    }

    protected CZFWHierarchy getHierarchy()
    {
        CZFWHierarchy h = new CZFWHierarchy();
        
        // Set before the labels below are looked up, so that every getDisplayString call resolves
        // against this bundle.
        setResBundleName("properties.ipRip2Peer");
        CZFWCheckBoxNode statsRoot = new CZFWCheckBoxNode(getDisplayString("STATS"));
        h.addChild(getRoot(), statsRoot);
        h.addChildren(statsRoot, createStatsAttributes());

        return h;
    }
    
    //  ----- The Attributes
    
    protected Vector createStatsAttributes()
    {
        Vector attrList = new Vector();
            
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("rcvBadPackets"), getDisplayString("RCV_BAD_PACKETS")),this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("rcvBadRoutes"),getDisplayString("RCV_BAD_ROUTES")),this));
        
        return attrList;
    }
}
