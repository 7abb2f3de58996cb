/*
 * Builds the checkbox tree for choosing far-end current statistics of a T3/E3 port. getHierarchy
 * sets the ds3Port bundle name, adds one labeled far-end node under the root and fills it with
 * four choices from createFarEndStatsAttributes. It extends CZSPerfChoiceContainer directly rather
 * than the interval container base.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoiceContainer;

import java.util.Vector;

public class CZSPerfT3E3FarEndChoiceContainer extends CZSPerfChoiceContainer
{
  /** Constructor **/
  public CZSPerfT3E3FarEndChoiceContainer(CZSBasePerfDialog parent, 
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
    // The far-end group is attached before its leaves so the four counters appear one level below
    // the root.
    h.addChild(getRoot(), farEndRoot);
    
    // The Vector's order becomes the child order under the far-end node.
    h.addChildren(farEndRoot, createFarEndStatsAttributes());
    
    return h;

  }
  
  /**
   * Creates list of CZSPerfChoices containing Far End Statistics 
   * of a T3/E3 Ds3 Port
   *   
   * @return List of CZSPerfChoices 
   *   containing attributes of Far End Statistics. 
   */

  protected Vector createFarEndStatsAttributes()
  {
     // Each entry pairs a ZLong counter key with a label looked up from the bundle set in
     // getHierarchy.
     Vector attrList = new Vector();
    
     attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					 new ZLong("farEndCurrentCESs"),
					 getDisplayString("FAREND_CURRENT_CESS")), 
				     this));
     attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					 new ZLong("farEndCurrentCSESs"),
					 getDisplayString("FAREND_CURRENT_CSESS")), 
				     this));
     attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					 new ZLong("farEndCurrentCCVs"),
					 getDisplayString("FAREND_CURRENT_CCVS")), 
				     this));
     attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					 new ZLong("farEndCurrentUASs"),
					 getDisplayString("FAREND_CURRENT_UASS")), 
				     this));
     // Always four choices, in a fixed order.
     return attrList;
  }
}
