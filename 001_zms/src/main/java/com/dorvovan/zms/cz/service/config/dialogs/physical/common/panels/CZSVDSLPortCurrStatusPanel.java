/*
 * Shows ten status flags of one side of a VDSL port as read-only-style True/False fields, each
 * bound to one bit of the "currStatus" bit set: bits 0–4 in the first column and bits 5–9 in the
 * second. The side comes from the container, which must be a CZSVDSLPortConfigDialog, or the casts
 * in the constructor, createHandle and createTestData throw ClassCastException. createHandle and
 * createTestData both read the first entry of the context selection, so a selection must exist
 * before either is called.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.VdslPhysicalHandle;
import com.dorvovan.zms.common.handles.VdslPhysicalStatusHandle;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.cs.CsData.CSVdslPhysicalData;
import com.dorvovan.zms.cs.CsData.CSVdslPhysicalStatusData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBitSetAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSVDSLPortConfigDialog;

import java.util.Hashtable;
import java.util.Map;

import javax.swing.border.TitledBorder;

public class CZSVDSLPortCurrStatusPanel extends CZPeerConfigPanel{
  private static final String PANEL_NAME_KEY = "VdslCurrStatus";

  /**
   * Constructor used when panel is used as part of multiconfigpanel.
   * 
   * @param applicability applicability
   * @param op operation
   * @param container configpanelcontainer
   */
  public CZSVDSLPortCurrStatusPanel(Map applicability, int op, CZFWPanelContainer container) {
    // The panel name is the dialog's phy side with the key appended, so the panels built for the
    // two sides of a port get different names. The cast fails if this panel is placed in any other
    // container type.
    super(((CZSVDSLPortConfigDialog)container).getPhySide() + PANEL_NAME_KEY, "properties.vdslPort", applicability, op, container);
    // The border title is looked up with the bare key, without the side prefix, so both sides show
    // the same title.
    setBorder(new TitledBorder(getString(PANEL_NAME_KEY)));
  }
  
  /**
   * Add necessary configpanel attributes.
   */
  protected void addAttributes(){
    CZFWAttributeLayout layout = (CZFWAttributeLayout)this.getLayout();
    
    // One table serves every flag: value 0 displays the "False" string and 1 displays "True". Each
    // flag still gets its own text field built from this shared table.
    Hashtable ht = new Hashtable();
    ht.put(new Integer(0), getString("False"));
    ht.put(new Integer(1), getString("True"));
    CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
    // The second argument selects the bit, here bit 0, of a new bit set named "currStatus". The
    // flags that follow repeat the pattern with bits 1 through 9.
    CZFWBitSetAttribute bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("currStatus"), 0, etf, getPanelName(), getString("NoDefect"), 2);
    addAttribute(bitSetAttr);
    
    etf = new CZFWEnumValueTextField(ht);
    bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("currStatus"), 1, etf, getPanelName(), getString("LossOfFraming"), 2);
    addAttribute(bitSetAttr);
    
    etf = new CZFWEnumValueTextField(ht);
    bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("currStatus"), 2, etf, getPanelName(), getString("LossOfSignal"), 2);
    addAttribute(bitSetAttr);
    
    etf = new CZFWEnumValueTextField(ht);
    bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("currStatus"), 3, etf, getPanelName(), getString("LossOfPower"), 2);
    addAttribute(bitSetAttr);
    
    etf = new CZFWEnumValueTextField(ht);
    bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("currStatus"), 4, etf, getPanelName(), getString("LossOfSignalQuality"), 2);
    addAttribute(bitSetAttr);
    
    
    //move to second column    
    nextColumn();    
 
    // Bits 5 to 9 are placed after nextColumn(), so they fill the second column in the order they
    // are added.
    etf = new CZFWEnumValueTextField(ht);
    bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("currStatus"), 5, etf, getPanelName(), getString("LossOfLink"), 2);
    addAttribute(bitSetAttr);
    
    etf = new CZFWEnumValueTextField(ht);
    bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("currStatus"), 6, etf, getPanelName(), getString("DataInitFailure"), 2);
    addAttribute(bitSetAttr);
    
    etf = new CZFWEnumValueTextField(ht);
    bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("currStatus"), 7, etf, getPanelName(), getString("ConfigInitFailure"), 2);
    addAttribute(bitSetAttr);
    
    etf = new CZFWEnumValueTextField(ht);
    bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("currStatus"), 8, etf, getPanelName(), getString("ProtocolInitFailure"), 2);
    addAttribute(bitSetAttr);
    
    etf = new CZFWEnumValueTextField(ht);
    bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("currStatus"), 9, etf, getPanelName(), getString("NoPeerAtuPresent"), 2);
    addAttribute(bitSetAttr);
  }
  
  protected BaseHandle createHandle() {
    // The status handle wraps the handle of the first selected object, together with its group and
    // this dialog's phy side. The cast assumes that selection is a VDSL physical object.
    VdslPhysicalHandle phyHandle = (VdslPhysicalHandle) context.getSelection(0).getHandle();
    return new VdslPhysicalStatusHandle(phyHandle,
            phyHandle.getGroup(), 
                      ((CZSVDSLPortConfigDialog)getContainer()).getPhySide()); 
  }

  protected BaseData createTestData() {
    CSVdslPhysicalStatusData d = new CSVdslPhysicalStatusData();
    // Test data copies the current ifIndex value of the first selected object and tags it with the
    // phy side, so it matches the handle that createHandle builds.
    d.setIfIndex(((CSVdslPhysicalData)context.getSelection(0).getData()).getIfIndex().getCurrentValue());
    d.setPhySide(((CZSVDSLPortConfigDialog)getContainer()).getPhySide());
    return d;
  }
  
  protected CZSServiceRequestElement getServiceRequestElementForGet() {
    // No get request element is supplied; this method returns null.
    return null;
  }
}
