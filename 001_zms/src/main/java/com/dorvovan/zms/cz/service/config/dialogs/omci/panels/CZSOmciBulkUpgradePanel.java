/*
 * Builds the bulk ONT upgrade panel with two inputs, an upgrade action chosen from eight coded
 * choices and a file name, and sets the partition of the data object to 0 in
 * setSpecialAttributeValues.
 */
package com.dorvovan.zms.cz.service.config.dialogs.omci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.omci.CSOmciOntUpgradeData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.HashMap;
import java.util.Map;

/**
 * Configuration dialog panel for a bulk ONT upgrade: the upgrade action and
 * the file name.
 */

public class CZSOmciBulkUpgradePanel
        extends CZConfigPanel
{
  /**
   * Holds the file name attribute once addAttributes has created it; it stays null until then.
   */
  private CZFWTextAttribute ta;
  private static final String PANEL_NAME_KEY = "OmciBulkUpgrade";

  /**
   * @param attrList the attributes that are to be included on this panel.
   */

  public CZSOmciBulkUpgradePanel(Map attrList, CZFWPanelContainer container, CZFWContext context)
  {
    // Passes 1 as the op argument, where the other panels take op from their caller.
    super(PANEL_NAME_KEY, "properties.omci", attrList, 1,
          container, context);
  }

  protected void addAttributes()
  {
    // Action
   Map actionMap = new HashMap();
    // Keys 0 to 7 are the action codes stored for the attribute, and the combo shows the localized
    // text for each; choosing download stores 1.
    actionMap.put(new Integer(0), getString("none"));
    actionMap.put(new Integer(1), getString("download"));
    actionMap.put(new Integer(2), getString("activate"));
    actionMap.put(new Integer(3), getString("commit"));
    actionMap.put(new Integer(4), getString("dnldAct"));
    actionMap.put(new Integer(5), getString("dnldActCommit"));
    actionMap.put(new Integer(6), getString("abortDownload"));
    actionMap.put(new Integer(7), getString("activateCommit"));
    CZFWComboBox actionCB = new CZFWComboBox(actionMap);
    CZFWComboBoxAttribute ca = new CZFWComboBoxAttribute(new ZInteger("action"), actionCB,
                                                         getPanelName(), getString("action"),
                                                         3);
     addAttribute(ca);

    // File Name
    CZFWTextField tf = new CZFWTextField(25,64);
    ta = new CZFWTextAttribute(new ZString("filename"), tf, getPanelName(), getString("filename"),
                               3);
    addAttribute(ta);
  }

  public void setSpecialAttributeValues(BaseData dataObject)
  {
    // The cast fails for any data object that is not CSOmciOntUpgradeData.
    CSOmciOntUpgradeData upgradeData = (CSOmciOntUpgradeData)dataObject;
    // the partition is always 0 for bulk upgrades
    upgradeData.setPartition(0);
  }
}
