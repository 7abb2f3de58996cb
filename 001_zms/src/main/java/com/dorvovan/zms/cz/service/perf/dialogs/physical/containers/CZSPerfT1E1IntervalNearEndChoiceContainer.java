/*
 * Builds the checkbox tree a performance dialog shows for choosing near-end interval statistics of
 * a T1/E1 port. getHierarchy creates an empty hierarchy, sets the ds1Port bundle name, hangs one
 * labeled node under the container's root and fills it with the list from
 * createIntervalNearEndStatsAttributes. Each entry is a CZSPerfChoice that wraps a ZLong keyed by
 * a counter name, pairs it with a display label and keeps a reference back to this container.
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

public class CZSPerfT1E1IntervalNearEndChoiceContainer extends CZSPerfIntervalChoiceContainer
{
  /** Constructor **/
  public CZSPerfT1E1IntervalNearEndChoiceContainer(CZSBasePerfDialog parent, 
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
    setResBundleName("properties.ds1Port");
	
    // create checkbox nodes
    
    CZFWCheckBoxNode nearEndRoot = new CZFWCheckBoxNode(getDisplayString("NEAR_END_STATS"));
    // The group node is attached to the root before any leaves, so every statistic sits one level
    // below it rather than directly under the root.
    h.addChild(getRoot(), nearEndRoot);
    
    // Children are added in the order of the returned Vector, so reordering the add calls below
    // changes the order shown in the tree.
    h.addChildren(nearEndRoot, createIntervalNearEndStatsAttributes());
    
    return h;
  }
  
  /**
   * Creates list of CZSPerfChoices containing Near End Statistics 
   * of a T1/E1 Ds1 Port
   * Note - Interval stats have a word "Interval" in thier JavaAttribute
   *         name - intervalESs
   *   
   * @return List of CZSPerfChoices 
   *   containing attributes of Near End Statistics. 
   */

  protected Vector createIntervalNearEndStatsAttributes()
  {
    // Raw Vector whose elements are all CZSPerfChoice; its insertion order is the display order.
    Vector attrList = new Vector();

    // The ZLong name is the attribute key and getDisplayString supplies the visible label; passing
    // this ties each choice to the container that built it.
    attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					new ZLong("intervalESs"),
					getDisplayString("INTERVAL_ESS")), 
				    this));
    attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					new ZLong("intervalSESs"),
					getDisplayString("INTERVAL_SESS")), 
				    this));
    attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					new ZLong("intervalSEFSs"),
					getDisplayString("INTERVAL_SEFSS")), 
				    this));
    attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					new ZLong("intervalUASs"),
					getDisplayString("INTERVAL_UASS")), 
				    this));
    attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					new ZLong("intervalCSSs"),
					getDisplayString("INTERVAL_CSSS")), 
				    this));
    attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					new ZLong("intervalPCVs"),
					getDisplayString("INTERVAL_PCVS")), 
				    this));
    attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					new ZLong("intervalLESs"),
					getDisplayString("INTERVAL_LESS")), 
				    this));
    attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					new ZLong("intervalLCVs"),
					getDisplayString("INTERVAL_LCVS")), 
				    this));
    attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					new ZLong("intervalBESs"),
					getDisplayString("INTERVAL_BESS")), 
				    this));
    // Tenth and last entry, so the near-end node always gets exactly ten children.
    attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					new ZLong("intervalDMs"),
					getDisplayString("INTERVAL_DMS")), 
				    this));
    
    // A new Vector and new choice objects are built on every call, so nothing is shared between
    // calls.
    return attrList;
    
  }

}
