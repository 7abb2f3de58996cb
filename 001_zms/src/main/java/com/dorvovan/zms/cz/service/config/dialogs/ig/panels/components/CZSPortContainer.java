/*
 * Base tree node for an object whose children are its physical ports, with each child given the
 * shared line map list. initialize asks for the ports of the subclass's type. listReceived sorts
 * them and then asks for the Gr303LineMap list; only when that list arrives does it build the
 * child nodes and tell the node container that initialization is complete. Saving runs as a chain
 * of callbacks: processSelections deletes, deleteComplete modifies, modifyComplete adds and
 * addComplete marks control channels chosen. Line map validation can stop the chain before any
 * adds.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ig.panels.components;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWPhysicalDataObjectSorter;

import java.util.List;
import java.util.Vector;

public abstract class CZSPortContainer extends CZSBaseContainer {

  public CZSPortContainer(CZSNodeContainer nodeContainer, 
                          CZFWHierarchy nodeHierarchy, 
                          String label,
                          BaseHandle object) {
    super(nodeContainer,
          nodeHierarchy,
          label,
          object);
    setExclusiveBranchModeLevel(1);
  }

  public void initialize() {
    list(getObject(), getPortType());
  }

  public BaseHandle getObject() {
    return (BaseHandle)getData();
  }
  
  public void processSelections()  {
    Vector deletions = new Vector();
    getDeletions(deletions);
    delete(deletions);
  }

  /////////////////////////////////////////////////////////////////////////////////
  //                        protected routines
  /////////////////////////////////////////////////////////////////////////////////
  protected void listReceived(String pdmElement, List list) {
    // The two replies are told apart by element name. Any element other than the port type is
    // treated as the line map list, so the ports must already be stored; they are, because the
    // line map request is only sent after they are.
    if (pdmElement.equals(getPortType())) {
      CZFWPhysicalDataObjectSorter sorter = new CZFWPhysicalDataObjectSorter();
      ports = sorter.sort(list);
      list(getObject(), "Gr303LineMap");
    }
    else {
      lineMaps = new CZSLineMapList(list);
      createChildNodes();
      getNodeContainer().intializationComplete();
    }
  }

  /**
   * Additions are gathered here only so they can be validated. If validation fails, neither modify
   * nor modifyComplete runs and the chain stops after the deletes. When the line map table is
   * hidden, modifications and validation are skipped entirely.
   */
  protected void deleteComplete(CZSLineMapList lineMapList) {
    updateDeleted(lineMapList);

    Vector additions = new Vector();
    if (showLMapTable)  {
      Vector modifies = new Vector();
      getModifications(modifies);

      boolean addOk = true;
      getAdditions(additions);
      addOk = validateLineMaps(additions);
      
      if (addOk && modifies.size() > 0) {
        modify(modifies);
      }
      else if (addOk && modifies.size() == 0) {
        // With no modifications to send, the next step is entered directly. The null argument
        // tells modifyComplete there is no result to apply.
        modifyComplete(null);
      }
    }
    else {
      modifyComplete(null);
    }
  }

  /**
   * Reached either when modify completes or directly with null. Additions are collected again and,
   * when the table is shown, validated again before add is called.
   */
  protected void modifyComplete(CZSLineMapList lineMapList) {
    if (showLMapTable==true && lineMapList != null) {
      updateModified(lineMapList);
    }

    Vector additions = new Vector();
    getAdditions(additions);
  
    boolean addOk = true;
    if (showLMapTable)
    {
      addOk = validateLineMaps(additions);
    }
    
    if (addOk) {
      add(additions);
    }
  }

  protected void addComplete(CZSLineMapList lineMapList) {    
    updateAdded(lineMapList);
    getNodeContainer().setControlChannelsChosen();
  }
  
  protected abstract String getPortType();

  protected abstract CZSBaseContainer createChildNode(CSPhysicalData data,
                                                     CZSLineMapList lineMapList);

  protected List getPortList() {
    return ports;
  }

  protected CZSLineMapList getLineMapList() {
    return lineMaps;
  }

  /**
   * Needs both lists, so it runs only from the line map reply. Each child is attached to the
   * hierarchy before its initialize runs. This node ends selected if at least one child is
   * selected, and unselected when there are no ports.
   */
  protected void createChildNodes() {
    boolean configured = false;
    for (int i = 0; i < getPortList().size(); i++) {
      CSPhysicalData port = (CSPhysicalData)getPortList().get(i);
      CZSBaseContainer cont = createChildNode(port , getLineMapList());
      getNodeHierarchy().addChild(this, cont);
      cont.initialize();
      configured |= cont.isSelected();
    }
    setSelected(configured);
  }
  

  /////////////////////////////////////////////////////////////////////////////////
  //                        Members
  /////////////////////////////////////////////////////////////////////////////////
  private List ports;
  private CZSLineMapList lineMaps;
}
