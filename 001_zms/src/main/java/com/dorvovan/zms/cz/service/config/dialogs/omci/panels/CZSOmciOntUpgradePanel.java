/*
 * Builds the single-ONT upgrade panel. At the top are three inputs: the action code, the file name
 * and the target partition. Below separators come read-only fields for download status, the
 * version and the valid, activated and committed flags of both partitions, and details of the
 * upgrade. Each coded value is shown through a map from integer code to localized text, and text
 * values use plain text fields. All attributes are added one after another in addAttributes; the
 * inputs pass 3 as the last attribute argument and every status field passes 1.
 */
package com.dorvovan.zms.cz.service.config.dialogs.omci.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.HashMap;
import java.util.Map;

public class CZSOmciOntUpgradePanel
  extends CZConfigPanel
{

  private static final String PANEL_NAME_KEY = "OmciOntUpgrade";

  /**
   * @param attrList the attributes that are to be included on this panel.
   */

  public CZSOmciOntUpgradePanel(Map attrList, int op, CZFWPanelContainer container, CZFWContext context)
  {
    super(PANEL_NAME_KEY, "properties.omci", attrList, op, container,
          context);
  }

  protected void addAttributes()
  {
    // Action
    Map actionMap = new HashMap();
    // Same eight action codes as the bulk upgrade panel: 0 is none and 7 is activate plus commit.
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
        getPanelName(),
        getString("action"),
        3);

    addAttribute(ca);
    // Filename
    CZFWTextField tf = new CZFWTextField(25);
    // Unlike the file field of the bulk panel, this text field is built with only a column count.
    CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("filename"), tf, getPanelName(),
                                                 getString("filename"),
                                                 3);

    addAttribute(ta);

    // Partition
    Map partitionMap = new HashMap();
    // Code 0 is none, so partition 0 is code 1 and partition 1 is code 2; choosing partition1
    // stores 2.
    partitionMap.put(new Integer(0), getString("none"));
    partitionMap.put(new Integer(1), getString("partition0"));
    partitionMap.put(new Integer(2), getString("partition1"));
    CZFWComboBox partitionCB = new CZFWComboBox(partitionMap);
    ca = new CZFWComboBoxAttribute(new ZInteger("partition"), partitionCB, getPanelName(),
       getString("partition"),
       3);
    addAttribute(ca);




    // separator line
    addSeparator();
    // ************************* Read only data *************************
    // Download Status
    HashMap statusMap = new HashMap();
    // Download status codes run from 0 to 8; a stored 4 shows the complete text. Separators set
    // this status apart from the inputs above and from the per-partition values below.
    statusMap.put(new Integer(0), getString("none"));
    statusMap.put(new Integer(1), getString("queued"));
    statusMap.put(new Integer(2), getString("noUpgrade"));
    statusMap.put(new Integer(3), getString("downloading"));
    statusMap.put(new Integer(4), getString("complete"));
    statusMap.put(new Integer(5), getString("error"));
    statusMap.put(new Integer(6), getString("aborted"));
    statusMap.put(new Integer(7), getString("fileError"));
    statusMap.put(new Integer(8), getString("downloaded"));
    CZFWEnumValueTextField etf = new CZFWEnumValueTextField(statusMap);
    CZFWEnumValueTextAttribute eta = new CZFWEnumValueTextAttribute(new ZInteger("downloadStatus"),
                                                                    etf, getPanelName(), getString("downloadStatus"), 1);
    addAttribute(eta);

    // separator line
    addSeparator();

    // Partition 0 block: the version text, then the valid, activated and committed flags.
    tf = new CZFWTextField(25);
    ta = new CZFWTextAttribute(new ZString("versionPartition0"), tf, getPanelName(), getString("partitionVersion0"), 1);
    addAttribute(ta);

    // Flag codes: 0 none, 1 true, 2 false, so a stored 2 shows false and a stored 0 shows none.
    HashMap ntfMap = new HashMap();
    ntfMap.put(new Integer(0), getString("none"));
    ntfMap.put(new Integer(1), getString("true"));
    ntfMap.put(new Integer(2), getString("false"));
    etf = new CZFWEnumValueTextField(ntfMap);
    eta = new CZFWEnumValueTextAttribute(new ZInteger("validPartition0"), etf, getPanelName(),
                                         getString("partition0valid"), 1);
    addAttribute(eta);

    // Each flag field gets its own copy of the three-entry map rather than sharing one instance;
    // every clone keeps the same entries.
    ntfMap = (HashMap)ntfMap.clone();
    etf = new CZFWEnumValueTextField(ntfMap);
    eta = new CZFWEnumValueTextAttribute(new ZInteger("activatedPartition0"), etf, getPanelName(),
                                         getString("partition0activated"), 1);
    addAttribute(eta);
    ntfMap = (HashMap)ntfMap.clone();
    etf = new CZFWEnumValueTextField(ntfMap);
    eta = new CZFWEnumValueTextAttribute(new ZInteger("committedPartition0"), etf, getPanelName(),
                                         getString("partition0committed"), 1);
    addAttribute(eta);

    // Partition 1 block, built the same way as partition 0.
    tf = new CZFWTextField(25);
    ta = new CZFWTextAttribute(new ZString("versionPartition1"), tf, getPanelName(), getString("partitionVersion1"), 1);
    addAttribute(ta);

    ntfMap = (HashMap)ntfMap.clone();
    etf = new CZFWEnumValueTextField(ntfMap);
    eta = new CZFWEnumValueTextAttribute(new ZInteger("validPartition1"), etf, getPanelName(),
                                         getString("partition1valid"), 1);
    addAttribute(eta);
    ntfMap = (HashMap)ntfMap.clone();
    etf = new CZFWEnumValueTextField(ntfMap);
    eta = new CZFWEnumValueTextAttribute(new ZInteger("activatedPartition1"), etf, getPanelName(),
                                         getString("partition1activated"), 1);
    addAttribute(eta);
    ntfMap = (HashMap)ntfMap.clone();
    etf = new CZFWEnumValueTextField(ntfMap);
    eta = new CZFWEnumValueTextAttribute(new ZInteger("committedPartition1"), etf, getPanelName(),
                                         getString("partition1committed"), 1);
    addAttribute(eta);

    // Upgrade model and start time are plain text fields.
    tf = new CZFWTextField(25);
    ta = new CZFWTextAttribute(new ZString("upgradeModel"), tf, getPanelName(),
                               getString("upgradeModel"),
                               1);
    addAttribute(ta);

    tf = new CZFWTextField(25);
    ta = new CZFWTextAttribute(new ZString("upgradeStartTime"), tf, getPanelName(),
       getString("upgradeStartTime"),
       1);
    addAttribute(ta);

    ntfMap = (HashMap)ntfMap.clone();
    etf = new CZFWEnumValueTextField(ntfMap);
    eta = new CZFWEnumValueTextAttribute(new ZInteger("upgradeWillBeActivated"), etf, getPanelName(),
                                         getString("upgradeWillBeActivated"), 1);
    addAttribute(eta);
    ntfMap = (HashMap)ntfMap.clone();
    etf = new CZFWEnumValueTextField(ntfMap);
    // This attribute reads the "upgradeWillBeCommitted" value, matching its committed
    // label.
    eta = new CZFWEnumValueTextAttribute(new ZInteger("upgradeWillBeCommitted"), etf, getPanelName(),
                                            getString("upgradeWillBeCommitted"), 1);
    addAttribute(eta);

    // Upgrade type codes: 0 none, 1 manual, 2 auto, 3 bulk, so a bulk upgrade shows as 3.
    Map upgradeTypeMap = new HashMap();
    upgradeTypeMap.put(new Integer(0), getString("none"));
    upgradeTypeMap.put(new Integer(1), getString("manual"));
    upgradeTypeMap.put(new Integer(2), getString("auto"));
    upgradeTypeMap.put(new Integer(3), getString("bulk"));
    etf = new CZFWEnumValueTextField(upgradeTypeMap);
    eta = new CZFWEnumValueTextAttribute(new ZInteger("upgradeType"), etf,
                                         getPanelName(), getString("upgradeType"), 1);
    addAttribute(eta);



  }
}
