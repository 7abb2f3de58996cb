/*
 * Builds the checkbox tree for the other-ATM total statistics: getHierarchy hangs one TOTAL_CELLS
 * node off the container root and fills it with the choices from createTotalStatsAttributes. Each
 * choice pairs a table cell attribute with this container as its owner. The attribute is made from
 * a ZLong named after a counter and a label looked up by key through getDisplayString. The ten
 * counters cover initial, fabric, final CLP0 and final CLP1 cells for receive and then transmit,
 * followed by discarded cells for receive and transmit, and they appear in the tree in that order.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.pvc.atm.other.container;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoiceContainer;

import java.util.Vector;

public class CZSPerfOtherChoiceContainer extends CZSPerfChoiceContainer {

  /**
   * Passes the dialog, handle and resource bundle location straight to the base container; this
   * class keeps no state of its own.
   */
  public CZSPerfOtherChoiceContainer(CZSBasePerfDialog parent, 
                                    BaseHandle handle, 
                                    String resBundlePath, 
                                    String resBundleName) {
    super(parent, handle, resBundlePath, resBundleName);
  }   


  /**
   * Builds a fresh hierarchy on each call, so the nodes and choices are new objects every time
   * rather than shared between calls.
   */
  protected CZFWHierarchy getHierarchy() {

    CZFWHierarchy h = new CZFWHierarchy();

   
    // The label is resolved from the key TOTAL_CELLS at build time; this class never calls
    // setResBundleName, so the bundle given to the constructor is the one used.
    CZFWCheckBoxNode totalCellRoot = 
               new CZFWCheckBoxNode(getDisplayString("TOTAL_CELLS"));
    h.addChild(getRoot(),totalCellRoot);

    // create check boxes for other  statistics.
    h.addChildren(totalCellRoot,createTotalStatsAttributes());
     
    return h;
  }

 
  /*
   * Create the check box options for total other,
   */
  protected Vector createTotalStatsAttributes() {
    // Unlike the VPL container, no attribute here is passed to setRateApplicable(false), so each
    // keeps whatever rate setting a new attribute starts with.
    Vector attrList = new Vector();

    attrList.add(new CZSPerfChoice
                   (new CZFWTableCellAttribute
                      (new ZLong("totalInitialCellsRx"),
                                getDisplayString("TOTAL_INITIAL_CELLS_RX")),
                      this));

    attrList.add(new CZSPerfChoice
                   (new CZFWTableCellAttribute
                      (new ZLong("totalFabricCellsRx"),
                                getDisplayString("TOTAL_FABRIC_CELLS_RX")),
                      this));

    attrList.add(new CZSPerfChoice
                   (new CZFWTableCellAttribute
                      (new ZLong("totalFinalCLP0CellsRx"),
                                getDisplayString("TOTAL_FINAL_CLP0_CELLS_RX")),
                      this));

    attrList.add(new CZSPerfChoice
                   (new CZFWTableCellAttribute
                      (new ZLong("totalFinalCLP1CellsRx"),
                                getDisplayString("TOTAL_FINAL_CLP1_CELLS_RX")),
                      this));

    attrList.add(new CZSPerfChoice
                   (new CZFWTableCellAttribute
                      (new ZLong("totalInitialCellsTx"),
                                getDisplayString("TOTAL_INITIAL_CELLS_TX")),
                      this));

    attrList.add(new CZSPerfChoice
                   (new CZFWTableCellAttribute
                      (new ZLong("totalFabricCellsTx"),
                                getDisplayString("TOTAL_FABRIC_CELLS_TX")),
                      this));

    attrList.add(new CZSPerfChoice
                   (new CZFWTableCellAttribute
                      (new ZLong("totalFinalCLP0CellsTx"),
                                getDisplayString("TOTAL_FINAL_CLP0_CELLS_TX")),
                      this));


    attrList.add(new CZSPerfChoice
                   (new CZFWTableCellAttribute
                      (new ZLong("totalFinalCLP1CellsTx"),
                                getDisplayString("TOTAL_FINAL_CLP1_CELLS_TX")),
                      this));



    // The two discard counters come last, after all receive and transmit cell counters, so they
    // sit at the bottom of the tree.
    attrList.add(new CZSPerfChoice
                   (new CZFWTableCellAttribute
                      (new ZLong("totalDiscardedCellsRx"),
                                getDisplayString("TOTAL_CELLS_DISCARDED_RX")),
                      this));

    attrList.add(new CZSPerfChoice
                   (new CZFWTableCellAttribute
                      (new ZLong("totalDiscardedCellsTx"),
                                getDisplayString("TOTAL_CELLS_DISCARDED_TX")),
                      this));
    return attrList;
  }  
} //  end of class
