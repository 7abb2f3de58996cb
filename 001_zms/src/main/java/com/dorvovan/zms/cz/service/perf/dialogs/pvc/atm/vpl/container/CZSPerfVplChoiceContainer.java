/*
 * Builds the checkbox tree for ATM VPL total statistics: getHierarchy switches the container to
 * the properties.atmVpl bundle, adds a TOTAL_CELLS node under the root and fills it with eight
 * counter choices from createTotalStatsAttributes. Each choice wraps a table cell attribute made
 * from a ZLong named after the counter and a label looked up by key. The initial and fabric
 * counters keep their rate setting. The four final CLP0 and CLP1 counters, for receive and
 * transmit, are marked as not rate applicable.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.pvc.atm.vpl.container;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoiceContainer;

import java.util.Vector;

public class CZSPerfVplChoiceContainer extends CZSPerfChoiceContainer {


  public CZSPerfVplChoiceContainer(CZSBasePerfDialog parent,
                                    BaseHandle handle,
                                    String resBundlePath,
                                    String resBundleName) {
    super(parent, handle, resBundlePath, resBundleName);
  }

  
  protected CZFWHierarchy getHierarchy() {

    CZFWHierarchy h = new CZFWHierarchy();

    // Must run before any getDisplayString call, since the TOTAL_CELLS label here and every child
    // label built below are looked up only after the bundle name is set.
    setResBundleName("properties.atmVpl");
    CZFWCheckBoxNode totalCellRoot = 
               new CZFWCheckBoxNode(getDisplayString("TOTAL_CELLS"));

    h.addChild(getRoot(),totalCellRoot);
    // create check boxes for vpl statistics.
    h.addChildren(totalCellRoot,createTotalStatsAttributes());
    return h;
  }

  /*
   * Create the check box options for total vpls, only cell based counters.
   */
  protected Vector createTotalStatsAttributes() {
    Vector attrList = new Vector();
    // One variable is reused for the attributes that need extra setup; each use assigns a newly
    // constructed attribute, so no two choices share one.
    CZFWTableCellAttribute attr = null;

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

    attr = new CZFWTableCellAttribute
                      (new ZLong("totalFinalCLP0CellsRx"),
                                getDisplayString("TOTAL_FINAL_CLP0_CELLS_RX"));
    // Marks this counter as having no rate, unlike the initial and fabric counters, which are
    // added without any rate change.
    attr.setRateApplicable(false);
    attrList.add(new CZSPerfChoice(attr, this));

    attr = new CZFWTableCellAttribute
                      (new ZLong("totalFinalCLP1CellsRx"),
                                getDisplayString("TOTAL_FINAL_CLP1_CELLS_RX"));
    attr.setRateApplicable(false);
    attrList.add(new CZSPerfChoice(attr, this));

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


    attr = new CZFWTableCellAttribute
                      (new ZLong("totalFinalCLP0CellsTx"),
                                getDisplayString("TOTAL_FINAL_CLP0_CELLS_TX"));
    attr.setRateApplicable(false);
    attrList.add(new CZSPerfChoice(attr, this));

    attr = new CZFWTableCellAttribute
                      (new ZLong("totalFinalCLP1CellsTx"),
                                getDisplayString("TOTAL_FINAL_CLP1_CELLS_TX"));
    attr.setRateApplicable(false);
    attrList.add(new CZSPerfChoice(attr, this));

    // Receive counters come first, then transmit, four each, and this list holds no discard
    // counters.
    return attrList;
  }
} //  end of class
