/*
 * Builds the check-box tree of current-day far-end (ATUR) statistics that a performance dialog
 * offers for selection. getHierarchy hangs one ATUR node under the inherited root and fills it
 * with the list from createAturStatsAttributes. Each entry is a CZSPerfChoice that pairs a ZLong
 * attribute name with its label from the resource bundle and refers back to this container. The
 * list always has five entries, plus a sixth when the handle's card is one of eight listed card
 * types.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoiceContainer;

import java.util.Vector;

/**
 * CZSPerfADSLCurrDayFarEndChoiceContainer
 */
public class CZSPerfADSLCurrDayFarEndChoiceContainer extends CZSPerfChoiceContainer {


  /**
   * Constructor
   * @param parent - the parent dialog
   * @param handle - the handle to display statistics for
   * @param resBundlePath - path to the resource bundle
   * @param resBundleName - name of the resource bundle
   */
  public CZSPerfADSLCurrDayFarEndChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle, String resBundlePath, String resBundleName) {
    // All four arguments go unchanged to the base container, whose handle field
    // createAturStatsAttributes later casts to EntityHandle.
    super(parent, handle, resBundlePath, resBundleName);
  }

  /**
   * Get the hierarchy of attributes to display
   * @return the hierarchy of attributes to display
   */
  protected CZFWHierarchy getHierarchy() {
    // A new hierarchy is created on every call, so the card check below is evaluated again each
    // time the tree is requested.
    CZFWHierarchy h = new CZFWHierarchy();
    CZFWCheckBoxNode aturRoot  = new CZFWCheckBoxNode(getDisplayString("ATUR"));
    h.addChild(getRoot(), aturRoot);
    h.addChildren(aturRoot, createAturStatsAttributes());
    return h;
  }

  /**
   * Appends the statistics in a fixed order, with the card-dependent one always last when present;
   * the Vector keeps that insertion order for addChildren.
   */
  protected Vector createAturStatsAttributes() {
    Vector attrList = new Vector();
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturCurr1DayEss"), getDisplayString("ATUR_CURR_1_DAY_ESS")), this));    
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturCurr1DayLofs"), getDisplayString("ATUR_CURR_1_DAY_LOFS")), this));    
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturCurr1DayLoss"), getDisplayString("ATUR_CURR_1_DAY_LOSS")), this));    
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturCurr1DayLprs"), getDisplayString("ATUR_CURR_1_DAY_LPRS")), this));    
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturCurr1DayTimeElapsed"), getDisplayString("ATUR_CURR_1_DAY_TIME_ELAPSED")), this));    
    // The cast throws ClassCastException if the handle is not an EntityHandle; a null result from
    // getHandle("Card") is treated like an unlisted card type.
    EntityHandle cardHandle = ((EntityHandle)handle).getHandle("Card");
    
    // Exact, case-sensitive match on the card's type name. For example, a "BondedAdsl_Card" card
    // makes the list six entries long, while a null card or any other type leaves it at five.
    if ((cardHandle != null) && 
            (cardHandle.getTypeAsString().equals("MalcXdsl48Port_Card") ||
            cardHandle.getTypeAsString().equals("AdslPots96Port_Card") ||
            cardHandle.getTypeAsString().equals("BondedAdsl_Card") ||
            cardHandle.getTypeAsString().equals("BondedAdslPots_Card") ||            
            cardHandle.getTypeAsString().equals("MxBondedAdslPots_Card") ||
            cardHandle.getTypeAsString().equals("MxBondedAdsl_Card") ||
            cardHandle.getTypeAsString().equals("MxBondedAdsl72_Card") ||
            cardHandle.getTypeAsString().equals("MxBondedAdsl72B_Card"))) {
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturPerfCurr1DayFecsL"), getDisplayString("ATUR_CURR_1_DAY_FECSL")), this));    
    }

    return attrList;
  }

}
