/*
 * Configuration dialog for an existing T3 TDM physical port, backed by a CST3PhysicalData bound to
 * the first selected item's handle. Its panel tree adds a line length configuration panel and a
 * port status panel under the root of the superclass's tree, and the status slot gets a line
 * status panel. Both getPanelAttributes variants add loopbackStatus and lineStatus entries to the
 * attribute table. The change check reuses the line length panel kept by getHierarchy, so
 * getHierarchy must run first. That check can raise the stored meter length by one and, when
 * nothing changed, refreshes the panel from the data.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.T3PhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CST3PhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWUnitConversion;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSPhysicalConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZST3TDMPortConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZST3TDMPortLineStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZST3TDMPortStatusPanel;

import java.util.Hashtable;
import java.util.Map;

import javax.swing.JFrame;

public class CZST3TDMPortConfigDialog extends CZSPhysicalConfigDialog {

  private CZST3TDMPortConfigurationPanel lineLengthPanel;

  public CZST3TDMPortConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
    super(context, parent, dialogType, "properties.t3TdmPort");

    // The template button gets its own action command, distinct from "apply".
    this.templateButton.setActionCommand("template");
    // The dialog itself receives the template button's events and tells them apart by this
    // command.
    this.templateButton.addActionListener(this);
  }

  public BaseData createFakeData() {
    // Fixed sample values that fill each field of a port built without a handle.
    CST3PhysicalData d = new CST3PhysicalData();
    d.setFarEndEquipCode("5");
    d.setFarEndLocationIdCode("2");
    d.setFarEndFrameIdCode("6");
    d.setFarEndUnitCode("3");
    d.setFarEndFacilityIdCode("30");
    d.setLineType(1);
    d.setLineCoding(1);
    d.setSendCode(1);
    d.setLoopBackCfg(1);
    d.setTransClockSource(1);
    d.setLineTrapEnable(1);
    d.setChannelization(1);
    d.setCircuitId("250");
    d.setRemoteLoop(20);
    d.setLineLength(1234);
    return d;
  }

  protected BaseData createDataObject() {
    return (new CST3PhysicalData((T3PhysicalHandle) createHandle()));
  }

  protected BaseHandle createHandle() {
    T3PhysicalHandle handle = null;
    if (dialogType == CZFWBaseDialog.ADD) {
      System.out.println("Add is not supported for physical Ports");
    }
    else {
      handle = (T3PhysicalHandle) context.getSelection(0).getHandle();

    }
    return (handle);
  }

  protected Hashtable getPanelAttributes(Hashtable hash) {
    Hashtable ht = super.getPanelAttributes(hash);
    ZInteger i = new ZInteger("loopbackStatus");
    ZInteger j = new ZInteger("lineStatus");
    // Keys are the attribute names, so an entry of the same name from the superclass is replaced.
    ht.put(i.getAttrName(), i);
    ht.put(j.getAttrName(), j);
    return ht;
  }

  protected Hashtable getPanelAttributes(int access) {
    Hashtable ht = super.getPanelAttributes(access);
    ZInteger i = new ZInteger("loopbackStatus");
    ZInteger j = new ZInteger("lineStatus");
    ht.put(i.getAttrName(), i);
    ht.put(j.getAttrName(), j);
    return ht;
  }

  protected boolean hasDataChanged() {
    if (isCurrentRequestMod()) {
      CST3PhysicalData d = (CST3PhysicalData) data;
      Integer value = (Integer) d.getLineLength().getCurrentVal();
      Integer convertedValue =
          (Integer) CZFWUnitConversion.convert(CZFWUnitConversion.METER,
              CZFWUnitConversion.FOOT, value);
      int displayValue = lineLengthPanel.getDisplayedLineLength();
      // Shown feet above the converted stored meters raise the data by one meter before the
      // superclass comparison; for example, 250 becomes 251.
      if (displayValue > convertedValue.intValue())
        d.setLineLength(value.intValue() + 1);
    }
    boolean hasChange = super.hasDataChanged();
    if (hasChange == false) {
      // if the current data does not have any changes, reset the details in lineLengthPanel here
      lineLengthPanel.processServerResponse(data.makeAttrList(), null);
    }
    return hasChange;
  }

  protected CZFWHierarchy getHierarchy(Map attrList) {
    CZFWHierarchy h = super.getHierarchy(attrList);
    // A new panel is created on each call, and the field points to the most recent one, which is
    // the one hasDataChanged reads.
    lineLengthPanel = new CZST3TDMPortConfigurationPanel(attrList, this.getDialogType(), this);
    h.addChild(CZFWHierarchy.root, lineLengthPanel);

    h.addChild(CZFWHierarchy.root, new CZST3TDMPortStatusPanel(attrList, this.getDialogType(),
        this.getContext(), this));

    return h;
  }
  
  protected CZConfigPanel getStatusPanel(Map attrList)
  {
    // Supplies the line status panel for the superclass's status slot.
    return new CZST3TDMPortLineStatusPanel(attrList, this.getDialogType(), this);
  }

  public static void main(String[] args) {

    // Constructs the dialog in modify mode with no context.
    new CZST3TDMPortConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);

  }
}
