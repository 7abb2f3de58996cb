/*
 * Builds the check-box tree of interval far-end (ATUR) statistics for a performance dialog, on top
 * of the interval container base. getHierarchy switches labels to the properties.adslPort bundle
 * and attaches an ATUR node under the inherited root. It then fills that node with four fixed
 * CZSPerfChoice entries. Unlike the current-day and far-end containers, no card or device test
 * changes this list.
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
 * CZSPerfADSLIntervalFarEndChoiceContainer
 */
public class CZSPerfADSLIntervalFarEndChoiceContainer extends CZSPerfIntervalChoiceContainer {

  /**
   * Constructor
   * @param parent - the parent dialog
   * @param handle - the handle to display statistics for
   * @param resBundlePath - path to the resource bundle
   * @param resBundleName - name of the resource bundle
   */
  public CZSPerfADSLIntervalFarEndChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle, String resBundlePath, String resBundleName) {
    // The fifth argument is the ATUR attribute name the interval base class takes; the near-end
    // interval container passes atucValidIntervals in its place.
    super(parent, handle, resBundlePath, resBundleName, "aturValidIntervals");
  }

  /**
   * Get the hierarchy of attributes to display
   * @return the hierarchy of attributes to display
   */
  protected CZFWHierarchy getHierarchy() {
    CZFWHierarchy h = new CZFWHierarchy();
    // Set before the first getDisplayString so the ATUR node label and all four attribute labels
    // come from this bundle.
    setResBundleName("properties.adslPort");
    CZFWCheckBoxNode nearEndRoot  = new CZFWCheckBoxNode(getDisplayString("ATUR"));
    h.addChild(getRoot(), nearEndRoot);
    h.addChildren(nearEndRoot, createIntervalFarEndStatsAttributes());
    return h;
  }

  /**
   * Always returns the same four entries in this order, each pairing a ZLong attribute name with
   * its bundle label and this container.
   */
  protected Vector createIntervalFarEndStatsAttributes() {
    Vector attrList = new Vector();
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturIntervEss"), getDisplayString("ATUR_INTERV_ESS")), this));    
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturIntervLofs"), getDisplayString("ATUR_INTERV_LOFS")), this));    
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturIntervLoss"), getDisplayString("ATUR_INTERV_LOSS")), this));    
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturIntervLprs"), getDisplayString("ATUR_INTERV_LPRS")), this));    
    return attrList;
  }

}
