package com.dorvovan.zms.cz.service.perf.dialogs.physical.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.common.containers.CZSPerfPhysicalChoiceContainer;

import java.util.Vector;

/**
 * Offers the current near end statistics of a T1/E1 port and hides packet counter labels that this
 * port does not report.
 */
public class CZSPerfT1E1NearEndChoiceContainer extends CZSPerfPhysicalChoiceContainer
{
  /** Constructor **/
  public CZSPerfT1E1NearEndChoiceContainer(CZSBasePerfDialog parent, 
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
    h.addChild(getRoot(), nearEndRoot);
    
    h.addChildren(nearEndRoot, createNearEndStatsAttributes());
    
    return h;
    
  }
  
  /**
   * Creates list of CZSPerfChoices containing Near End Statistics 
   * of a T1/E1 Ds1 Port
   *   
   * @return List of CZSPerfChoices 
   *   containing attributes of Near End Statistics. 
   */
  
  protected Vector createNearEndStatsAttributes()
  {
    // Ten current counters, in the same order as the interval list, so the two dialogs line up.
    Vector attrList = new Vector();
    
    attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					new ZLong("currentESs"),
					getDisplayString("CURRENT_ESS")), 
				    this));
    attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					new ZLong("currentSESs"),
					getDisplayString("CURRENT_SESS")), 
				    this));
    attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					new ZLong("currentSEFSs"),
					getDisplayString("CURRENT_SEFSS")), 
				    this));
    attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					new ZLong("currentUASs"),
					getDisplayString("CURRENT_UASS")), 
				    this));
    attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					new ZLong("currentCSSs"),
					getDisplayString("CURRENT_CSSS")), 
				    this));
    attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					new ZLong("currentPCVs"),
					getDisplayString("CURRENT_PCVS")), 
				    this));
    attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					new ZLong("currentLESs"),
					getDisplayString("CURRENT_LESS")), 
				    this));
    attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					new ZLong("currentLCVs"),
					getDisplayString("CURRENT_LCVS")), 
				    this));
    attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					new ZLong("currentBESs"),
					getDisplayString("CURRENT_BESS")), 
				    this));
    attrList.add(new CZSPerfChoice( new CZFWTableCellAttribute(
					new ZLong("currentDMs"),
					getDisplayString("CURRENT_DMS")), 
				    this));
    
    return attrList;
    
  }

  /**
   * Method that gives strings relevant to this class give key element.
   * Packet counter keys that do not apply to this port return null.
   * @param key
   *   Key element
   * @return
   *   String matching the key, or null if the key is hidden.
   */
 protected String getLabelString(String key)
 {
   // A null label marks the key as hidden; every other key, including unknown ones, falls through
   // to the parent class. The key must not be null, since equals is called on it.
   if ( key.equals("IN_MULTICAST_PKTS")||
	key.equals("IN_BROADCAST_PKTS")||
	key.equals("OUT_BROADCAST_PKTS")||
	key.equals("OUT_MULTICAST_PKTS")||
	key.equals("OUT_DISCARDS")||
	key.equals("OUT_ERRORS")||
	key.equals("IN_UNKNOWN_PROTOS")||
	key.equals("HCIN_MULTICAST_PKTS")||
	key.equals("HCIN_BROADCAST_PKTS")||
	key.equals("HCOUT_BROADCAST_PKTS")||
	key.equals("HCOUT_MULTICAST_PKTS")) 
     return null;
   else
     return super.getLabelString(key);
 }
}
