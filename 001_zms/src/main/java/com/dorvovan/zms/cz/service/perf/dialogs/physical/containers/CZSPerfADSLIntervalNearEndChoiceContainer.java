/*
 * Builds the check-box tree of interval near-end (ATUC) statistics for a performance dialog, on
 * top of the interval container base. getHierarchy switches labels to the properties.adslPort
 * bundle, attaches an ATUC node under the inherited root and fills it with six fixed CZSPerfChoice
 * entries. Unlike the current-day containers, no card type or device check alters the list, so
 * every handle gets the same six statistics.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfIntervalChoiceContainer;

import java.util.Vector;

/**
 * CZSPerfADSLIntervalNearEndChoiceContainer
 */
public class CZSPerfADSLIntervalNearEndChoiceContainer extends CZSPerfIntervalChoiceContainer {
  
  /**
   * Constructor
   * @param parent - the parent dialog
   * @param handle - the handle to display statistics for
   * @param resBundlePath - path to the resource bundle
   * @param resBundleName - name of the resource bundle
   */
  public CZSPerfADSLIntervalNearEndChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle, String resBundlePath, String resBundleName) {
    // The fifth argument names the ATUC attribute the interval base class takes; the far-end
    // interval container passes aturValidIntervals instead.
    super(parent, handle, resBundlePath, resBundleName, "atucValidIntervals");
  }

  /**
   * Get the hierarchy of attributes to display
   * @return the hierarchy of attributes to display
   */
  protected CZFWHierarchy getHierarchy() {
    CZFWHierarchy h = new CZFWHierarchy();
    // This must come before getDisplayString so the ATUC node and its six attribute labels are
    // looked up in properties.adslPort and not in the bundle passed to the constructor.
    setResBundleName("properties.adslPort");
    CZFWCheckBoxNode nearEndRoot  = new CZFWCheckBoxNode(getDisplayString("ATUC"));
    h.addChild(getRoot(), nearEndRoot);
    h.addChildren(nearEndRoot, createIntervalNearEndStatsAttributes());
    return h;
  }

  /**
   * Always returns six entries in this fixed order. Each wraps a ZLong-typed attribute name with
   * its label and refers back to this container for the choice's owner.
   */
  protected Vector createIntervalNearEndStatsAttributes() {
    Vector attrList = new Vector();
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucIntervEss"), getDisplayString("ATUC_INTERV_ESS")), this));    
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucIntervInits"), getDisplayString("ATUC_INTERV_INITS")), this));    
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucIntervLofs"), getDisplayString("ATUC_INTERV_LOFS")), this));    
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucIntervLols"), getDisplayString("ATUC_INTERV_LOLS")), this));    
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucIntervLoss"), getDisplayString("ATUC_INTERV_LOSS")), this));    
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucIntervLprs"), getDisplayString("ATUC_INTERV_LPRS")), this));    
    return attrList;
  }

}
