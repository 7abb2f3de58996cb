/*
 * Shows the status values of one side of a VDSL port. These are the modem's serial number, vendor
 * and version strings, its current output power, attenuation, SNR margin, attainable and actual
 * line rates, and channel values such as interleave delay, CRC block length, transmit rate, slow
 * burst protection and fast FEC. The side comes from the CZSVDSLPortConfigDialog container, which
 * the constructor, createHandle and createTestData all cast to. The handle and test data are built
 * from the first selected object, the same way as for the current-status flag panel, so both
 * panels address the same status object of that side.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.VdslPhysicalHandle;
import com.dorvovan.zms.common.handles.VdslPhysicalStatusHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSVdslPhysicalData;
import com.dorvovan.zms.cs.CsData.CSVdslPhysicalStatusData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWLongNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSVDSLPortConfigDialog;

import java.util.Map;

public class CZSVDSLStatusConfigPanel extends CZPeerConfigPanel {
  /**
   * Resource keys for labels used once each in addAttributes.
   */
  private static final String OUTPUT_PWR = "OutputPower";
  private static final String ATN = "Atn";
  private static final String SNR_MGN = "SnrMgn";
  private static final String CRC_BLOCK_LENGTH = "CrcBlockLength";
  
  /**
   * Constructor used when panel is used as part of multiconfigpanel.
   * 
   * @param applicability applicability
   * @param op operation
   * @param container configpanelcontainer
   */
  public CZSVDSLStatusConfigPanel(Map applicability, int op, CZFWPanelContainer container) {
    // Uses the phy side joined with "VdslStatus" as the panel name, the same combination the
    // enclosing multi-panel uses for its display name.
    super(((CZSVDSLPortConfigDialog)container).getPhySide() + "VdslStatus", "properties.vdslPort", applicability, op, container);
  }
  
  /**
   * Add necessary configpanel attributes.
   */
  protected void addAttributes(){
    // The three identity values are strings shown in text fields created with arguments 10 and 20.
    CZFWTextField tf = new CZFWTextField(10, 20);
    CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("serialNumber"), 
                                                 tf, 
                                                 getPanelName(),
                                                 getString("SerialNumber"),
                                                 2);
    addAttribute(ta);
    
    tf = new CZFWTextField(10,20);
    ta = new CZFWTextAttribute(new ZString("vendorID"), 
                               tf, 
                               getPanelName(),
                               getString("VendorID"),
                               2);
    addAttribute(ta);
    
    tf = new CZFWTextField(10,20);
    ta = new CZFWTextAttribute(new ZString("versionNumber"), 
                               tf, 
                               getPanelName(),
                               getString("VersionNumber"),
                               2);
    addAttribute(ta);
    
    // The line values from here on are integers. Output power, attenuation and SNR margin label
    // themselves through the constants above.
    CZFWNumericTextField ntf = new CZFWNumericTextField(10, 10);
    ta = new CZFWTextAttribute(new ZInteger("currOutputPwr"), 
                               ntf, 
                               getPanelName(),
                               getString(OUTPUT_PWR),
                               2);
    addAttribute(ta);
    
    // Attenuation uses a long-numeric field, while its attribute value is still a ZInteger.
    CZFWLongNumericTextField ltf = new CZFWLongNumericTextField(10, 10);
    ta = new CZFWTextAttribute(new ZInteger("currAtn"), 
                               ltf, 
                               getPanelName(),
                               getString(ATN),
                               2);
    addAttribute(ta);
    
    ntf = new CZFWNumericTextField(10, 10);
    ta = new CZFWTextAttribute(new ZInteger("currSnrMargin"), 
                               ntf, 
                               getPanelName(),
                               getString(SNR_MGN),
                               2);
    addAttribute(ta);
    
    // The two rate fields take a single constructor argument, and their labels come from
    // getDisplayString instead of getString.
    ntf = new CZFWNumericTextField(10);
    addAttribute(new CZFWTextAttribute(new ZInteger("currAttainableRate"), 
                               ntf, 
                               getPanelName(),
                               getDisplayString("CurrAttainLineRate"),
                               2));
    
    ntf = new CZFWNumericTextField(10);
    addAttribute(new CZFWTextAttribute(new ZInteger("currLineRate"), 
                                       ntf, 
                                       getPanelName(),
                                       getDisplayString("CurrLineRate"),
                                       2));    
    
    // The channel-level values start here; each uses a numeric field with arguments 10 and 10, and
    // its label comes from getString.
    ntf = new CZFWNumericTextField(10, 10);
    ta = new CZFWTextAttribute(new ZInteger("chanInterleaveDelay"), 
                               ntf, 
                               getPanelName(),
                               getString("InterleaveDelay"),
                               2);
    addAttribute(ta);
    
    ntf = new CZFWNumericTextField(10, 10);
    ta = new CZFWTextAttribute(new ZInteger("chanCrcBlockLength"), 
                               ntf, 
                               getPanelName(),
                               getString(CRC_BLOCK_LENGTH),
                               2);
    addAttribute(ta);
    
    ntf = new CZFWNumericTextField(10, 10);
    ta = new CZFWTextAttribute(new ZInteger("chanCurrTxRate"), 
                               ntf, 
                               getPanelName(),
                               getString("CurrentTxRate"),
                               2);
    addAttribute(ta);
    
    ntf = new CZFWNumericTextField(10, 10);
    ta = new CZFWTextAttribute(new ZInteger("chanCurrTxSlowBurstProtect"), 
                               ntf, 
                               getPanelName(),
                               getString("SlowBurstProtect"),
                               2);
    addAttribute(ta);
    
    ntf = new CZFWNumericTextField(10, 10);
    ta = new CZFWTextAttribute(new ZInteger("chanCurrTxFastFec"), 
                               ntf, 
                               getPanelName(),
                               getString("FastFec"),
                               2);
    addAttribute(ta);
  }

  protected BaseHandle createHandle() {
    // The first selected object must carry a VdslPhysicalHandle. Its group and this dialog's phy
    // side complete the status handle.
    VdslPhysicalHandle phyHandle = (VdslPhysicalHandle) context.getSelection(0).getHandle();
    return new VdslPhysicalStatusHandle(phyHandle,
            phyHandle.getGroup(), 
                      ((CZSVDSLPortConfigDialog)getContainer()).getPhySide()); 
  }

  protected BaseData createTestData() {
    // The test object takes the current ifIndex of the first selected object's data and the phy
    // side, so it matches the handle built above.
    CSVdslPhysicalStatusData d = new CSVdslPhysicalStatusData();
    d.setIfIndex(((CSVdslPhysicalData)context.getSelection(0).getData()).getIfIndex().getCurrentValue());
    d.setPhySide(((CZSVDSLPortConfigDialog)getContainer()).getPhySide());
    return d;
  }
  
  protected CZSServiceRequestElement getServiceRequestElementForGet() {
    // No get request element is supplied; this method returns null.
    return null;
  }
}
