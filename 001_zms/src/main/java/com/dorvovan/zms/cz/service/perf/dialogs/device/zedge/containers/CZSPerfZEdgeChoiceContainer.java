/*
 * Builds the checkbox tree of NAT counters for the ZEdge performance dialog. getHierarchy adds one
 * NAT group node under the container's root and attaches four counter choices to it: current and
 * expired bindings, then dropped and total packets. Each choice wraps a ZLong keyed by the counter
 * name, with a label read from the zedgeDevice bundle.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.device.zedge.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoiceContainer;

import java.util.Vector;

public class CZSPerfZEdgeChoiceContainer extends CZSPerfChoiceContainer {

  public CZSPerfZEdgeChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle, String resBundlePath, String resBundleName) {
    super(parent, handle, resBundlePath, resBundleName);
  }

  protected CZFWHierarchy getHierarchy() {
    CZFWHierarchy h = new CZFWHierarchy();

    // This bundle name is set before any label is looked up, so NAT_STATS and the counter keys
    // must exist in properties.zedgeDevice.
    setResBundleName("properties.zedgeDevice"); //$NON-NLS-1$

    
    // The single group node; every counter below is its child, not the root's.
    CZFWCheckBoxNode natRoot = new CZFWCheckBoxNode(getDisplayString("NAT_STATS")); 
    h.addChild(getRoot(), natRoot);
    h.addChildren(natRoot, getStatsAttributes());
    
    
    return h;
  }


  
  /**
   * Returns a new list in display order: the two binding counters first, then the two packet
   * counters. Every choice is owned by this container, so when a box is ticked it reports back
   * here.
   */
  protected Vector getStatsAttributes() {
    Vector attrList = new Vector();
    
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("currentBindings"), getDisplayString("CURRENT_BINDINGS")), this)); //$NON-NLS-1$ //$NON-NLS-2$
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("expiredBindings"), getDisplayString("EXPIRED_BINDINGS")), this)); //$NON-NLS-1$ //$NON-NLS-2$

    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("droppedPkts"), getDisplayString("DROPPED_PKTS")), this)); //$NON-NLS-1$ //$NON-NLS-2$
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("totalPkts"), getDisplayString("TOTAL_PKTS")), this)); //$NON-NLS-1$ //$NON-NLS-2$
    
    

    return attrList;
  } 


}
