/*
 * Builds the checkbox tree for choosing near-end interval statistics of a T3/E3 port. getHierarchy
 * sets the ds3Port bundle name, adds one labeled near-end node under the container root and fills
 * it with the ten choices from createIntervalNearEndStatsAttributes. Each choice wraps a ZLong
 * named by an interval counter key with its display label and refers back to this container.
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

public class CZSPerfT3E3IntervalNearEndChoiceContainer extends CZSPerfIntervalChoiceContainer
{
  /** Constructor **/
  public CZSPerfT3E3IntervalNearEndChoiceContainer(CZSBasePerfDialog parent, 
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
    
    CZFWCheckBoxNode nearEndRoot = new CZFWCheckBoxNode(getDisplayString("NEAR_END_STATS"));
    // Attaching the group node first gives its leaves a parent; the ten counters then sit one
    // level below the root.
    h.addChild(getRoot(), nearEndRoot);
    
    // Leaves appear in the order the Vector holds them.
    h.addChildren(nearEndRoot, createIntervalNearEndStatsAttributes());
    
    return h;
  }
  
  /**
   * Creates list of CZSPerfChoices containing Near End Statistics 
   * of a T3/E3 Ds3 Port
   * 
   * Note - Interval stats have a word "Interval" in thier JavaAttribute
   *            name - intervalSEFSs
   *   
   * @return List of CZSPerfChoices 
   *   containing attributes of Near End Statistics. 
   */
  
  protected Vector createIntervalNearEndStatsAttributes()
  {
    // A fresh Vector each call; all elements are CZSPerfChoice instances.
    Vector attrList = new Vector();
    
    // Unlike the T1/E1 interval list, this set starts at intervalSEFSs and has no intervalESs or
    // intervalSESs entries.
    attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					new ZLong("intervalSEFSs"),
					getDisplayString("INTERVAL_SEFSS")), 
				    this));
    attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					new ZLong("intervalUASs"),
					getDisplayString("INTERVAL_UASS")), 
				    this));
    attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					new ZLong("intervalLESs"),
					getDisplayString("INTERVAL_LESS")), 
				    this));
    attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					new ZLong("intervalLCVs"),
					getDisplayString("INTERVAL_LCVS")), 
				    this));
    // The P-prefixed counters follow the line counters and precede the C-prefixed ones; changing
    // this order changes the tree order.
    attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					new ZLong("intervalPESs"),
					getDisplayString("INTERVAL_PESS")), 
				    this));
    attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					new ZLong("intervalPSESs"),
					getDisplayString("INTERVAL_PSESS")), 
				    this));
    attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					new ZLong("intervalPCVs"),
					getDisplayString("INTERVAL_PCVS")), 
				    this));
    // The last three entries are the C-prefixed counters.
    attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					new ZLong("intervalCESs"),
					getDisplayString("INTERVAL_CESS")), 
				    this));
    attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					new ZLong("intervalCSESs"),
					getDisplayString("INTERVAL_CSESS")), 
				    this));
    attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					new ZLong("intervalCCVs"),
					getDisplayString("INTERVAL_CCVS")), 
				    this));
    // Always ten choices in a fixed order.
    return attrList;
    
  }
}
