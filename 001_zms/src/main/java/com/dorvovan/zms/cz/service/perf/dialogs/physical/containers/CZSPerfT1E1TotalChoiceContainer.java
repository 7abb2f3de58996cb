/*
 * Builds the checkbox tree for choosing total statistics of a T1/E1 port, under one labeled group
 * node attached to the container root. createTotalStatsAttributes always adds five counters, then
 * looks at the handle of the first item in the parent dialog's context selection and adds two more
 * only when that handle is an E1 physical or E1 ATM physical handle.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.E1ATMPhysicalHandle;
import com.dorvovan.zms.common.handles.E1PhysicalHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoiceContainer;

import java.util.Vector;

public class CZSPerfT1E1TotalChoiceContainer extends CZSPerfChoiceContainer
{
  /** Constructor **/
  public CZSPerfT1E1TotalChoiceContainer(CZSBasePerfDialog parent, 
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
    
    CZFWCheckBoxNode totalStatsRoot = new CZFWCheckBoxNode(getDisplayString("TOTAL_STATS"));
    h.addChild(getRoot(), totalStatsRoot);
    
    h.addChildren(totalStatsRoot, createTotalStatsAttributes());
    
    return h;
  }
  
  /**
   * Creates list of CZSPerfChoices containing Total Statistics 
   * of a T1/E1 Ds1 Port. PCV and BES totals are only added for E1 ports.
   *   
   * @return List of CZSPerfChoices 
   *   containing attributes of Total Statistics. 
   */
  
  protected Vector createTotalStatsAttributes()
  {
    Vector attrList = new Vector();
    // Stays false unless the context check below proves an E1 handle, so a missing context yields
    // the five shared counters only.
    boolean isE1Physical = false;
    
    attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					new ZLong("totalESs"),
					getDisplayString("TOTAL_ESS")), 
				    this));
    attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					new ZLong("totalSESs"),
					getDisplayString("TOTAL_SESS")), 
				    this));
    attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					new ZLong("totalSEFSs"),
					getDisplayString("TOTAL_SEFSS")), 
				    this));
    attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					new ZLong("totalUASs"),
					getDisplayString("TOTAL_UASS")), 
				    this));
    attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					new ZLong("totalCSSs"),
					getDisplayString("TOTAL_CSSS")), 
				    this));
    
    // Guards the lookup; with no context the method skips the E1 check and returns five choices.
    if (parent.getContext() != null)
    {
      // Only selection index 0 is examined; other selected items do not affect which counters are
      // offered.
      BaseHandle phyHandle = parent.getContext().getSelection(0).getHandle();
      // Either E1 handle type counts; any other handle, such as a T1 one, leaves the flag false.
      if (phyHandle instanceof E1PhysicalHandle
	  || phyHandle instanceof E1ATMPhysicalHandle )
      {
	isE1Physical = true;
      }
    }

    // Example: an E1PhysicalHandle selection gives seven choices, ending with totalPCVs and
    // totalBESs; a T1 selection gives five.
    if(isE1Physical){

      attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					  new ZLong("totalPCVs"),
					  getDisplayString("TOTAL_PCVS")), 
				      this));
      attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					  new ZLong("totalBESs"),
					  getDisplayString("TOTAL_BESS")), 
				      this));
    } 
    
    // Holds either five or seven entries in a fixed order.
    return attrList;
    
  }
}
