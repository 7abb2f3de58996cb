/*
 * Builds the check-box tree of current-day near-end (ATUC) statistics for a performance dialog,
 * using the same shape as the current-day far-end container with a different attribute set.
 * getHierarchy attaches one ATUC node to the inherited root and fills it from
 * createAtucStatsAttributes. Every entry there is a CZSPerfChoice that wraps a ZLong-typed
 * attribute name and its bundle label. Seven statistics are always offered, and an eighth is
 * appended only for the eight card types matched in that method.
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
 * CZSPerfADSLCurrDayNearEndChoiceContainer
 */
public class CZSPerfADSLCurrDayNearEndChoiceContainer extends CZSPerfChoiceContainer {


  /**
   * Constructor
   * @param parent - the parent dialog
   * @param handle - the handle to display statistics for
   * @param resBundlePath - path to the resource bundle
   * @param resBundleName - name of the resource bundle
   */
  public CZSPerfADSLCurrDayNearEndChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle, String resBundlePath, String resBundleName) {
    // Arguments pass straight to the base container; the handle stored there is what
    // createAtucStatsAttributes reads back and casts.
    super(parent, handle, resBundlePath, resBundleName);
  }

  /**
   * Get the hierarchy of attributes to display
   * @return the hierarchy of attributes to display
   */
  protected CZFWHierarchy getHierarchy() {
    // Same shape as the far-end variant; the check-box node is labelled from the key ATUC,
    // so the bundle must define that key.
    CZFWHierarchy h = new CZFWHierarchy();
    CZFWCheckBoxNode atucRoot  = new CZFWCheckBoxNode(getDisplayString("ATUC"));
    // The ATUC node is the only child this method places under the root; all statistics hang one
    // level below it.
    h.addChild(getRoot(), atucRoot);
    h.addChildren(atucRoot, createAtucStatsAttributes());
    return h;
  }

  /**
   * Builds the list in a fixed order: the seven always-present statistics come first, and the
   * card-dependent one goes at the end, so when present it is always the last entry.
   */
  protected Vector createAtucStatsAttributes() {
    Vector attrList = new Vector();
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucCurr1DayEss"), getDisplayString("ATUC_CURR_1_DAY_ESS")), this));    
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucCurr1DayInits"), getDisplayString("ATUC_CURR_1_DAY_INITS")), this));    
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucCurr1DayLofs"), getDisplayString("ATUC_CURR_1_DAY_LOFS")), this));    
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucCurr1DayLols"), getDisplayString("ATUC_CURR_1_DAY_LOLS")), this));    
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucCurr1DayLoss"), getDisplayString("ATUC_CURR_1_DAY_LOSS")), this));    
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucCurr1DayLprs"), getDisplayString("ATUC_CURR_1_DAY_LPRS")), this));    
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucCurr1DayTimeElapsed"), getDisplayString("ATUC_CURR_1_DAY_TIME_ELAPSED")), this));    
    // The cast throws ClassCastException if the handle is not an EntityHandle; when
    // getHandle("Card") returns null, the optional entry is skipped.
    EntityHandle cardHandle = ((EntityHandle)handle).getHandle("Card");
    
    // String.equals gives an exact, case-sensitive match on the card type. For example,
    // "MxBondedAdsl72_Card" or "AdslPots96Port_Card" yields eight entries, while a null card or an
    // unlisted type yields seven.
    if ((cardHandle != null) && 
            (cardHandle.getTypeAsString().equals("MalcXdsl48Port_Card") ||
            cardHandle.getTypeAsString().equals("AdslPots96Port_Card") ||
            cardHandle.getTypeAsString().equals("BondedAdsl_Card") ||
            cardHandle.getTypeAsString().equals("BondedAdslPots_Card") ||            
            cardHandle.getTypeAsString().equals("MxBondedAdslPots_Card") ||
            cardHandle.getTypeAsString().equals("MxBondedAdsl_Card") ||
            cardHandle.getTypeAsString().equals("MxBondedAdsl72_Card") ||
            cardHandle.getTypeAsString().equals("MxBondedAdsl72B_Card"))) {
        // The attribute name atucPerfCurr1DayFecsL does not follow the form of its label key
        // ATUC_CURR_1_DAY_FECSL, so renaming one does not rename the other.
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucPerfCurr1DayFecsL"), getDisplayString("ATUC_CURR_1_DAY_FECSL")), this));    
    }
    
    return attrList;
  }

}
