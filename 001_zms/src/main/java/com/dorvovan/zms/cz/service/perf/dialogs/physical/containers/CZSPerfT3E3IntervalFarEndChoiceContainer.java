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
 * Offers the interval far end statistics of a T3/E3 port as one checkbox group under the root.
 */
public class CZSPerfT3E3IntervalFarEndChoiceContainer extends CZSPerfIntervalChoiceContainer
{
  /** Constructor **/
  public CZSPerfT3E3IntervalFarEndChoiceContainer(CZSBasePerfDialog parent, 
						  BaseHandle handle, 
						  String resBundlePath, 
						  String resBundleName)
  {
    super(parent, handle, resBundlePath, resBundleName);
  }

  /**
   * Get hierarchy to be shown in the UI.
   * 
   * @return
   *   Hierarchy created.
   */
  
  protected CZFWHierarchy getHierarchy()
  {
    CZFWHierarchy h = new CZFWHierarchy();
    
    // Set the resource bundle name
    setResBundleName("properties.ds3Port");
    
    // create checkbox nodes
    
    CZFWCheckBoxNode farEndRoot = new CZFWCheckBoxNode(getDisplayString("FAR_END_STATS"));
    h.addChild(getRoot(), farEndRoot);
    
    h.addChildren(farEndRoot, createIntervalFarEndStatsAttributes());
    
    return h;

  }
  
  /**
   * Creates list of CZSPerfChoices containing Interval Far End Statistics 
   * of a T3/E3 Ds3 Port.
   * 
   * Note - Interval stats have a word "Interval" in thier JavaAttribute
   *            name - farEndIntervalCESs
   *   
   * @return List of CZSPerfChoices 
   *   containing attributes of Far End Statistics. 
   */

  protected Vector createIntervalFarEndStatsAttributes()
  {
    // Same four counters and order as the current far end list, with "Interval" in each attribute
    // name.
    Vector attrList = new Vector();
    
    attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					    new ZLong("farEndIntervalCESs"),
					    getDisplayString("FAREND_INTERVAL_CESS")), 
					this));
    attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					new ZLong("farEndIntervalCSESs"),
					getDisplayString("FAREND_INTERVAL_CSESS")), 
				    this));
    attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					new ZLong("farEndIntervalCCVs"),
					getDisplayString("FAREND_INTERVAL_CCVS")), 
				    this));
    attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					new ZLong("farEndIntervalUASs"),
					getDisplayString("FAREND_INTERVAL_UASS")), 
				    this));
    return attrList;
  }

}
