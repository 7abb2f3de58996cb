/*
 * Shows identity strings for an XFP module: vendor name, vendor OUI, part number, revision level,
 * serial number and date code. It adds one more hidden attribute for whether the module is
 * present. The panel adds no extra components of its own, and it builds its attributes directly in
 * the constructor.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSInterfaceStatusPanel;

import java.util.Map;

public class CZSXfpAdminPanel extends CZSInterfaceStatusPanel {
  protected final static String PANEL_NAME_KEY = "XfpAdmin";
  public CZSXfpAdminPanel(Map applicability, int op, CZFWContext ctxt, CZFWPanelContainer container) {
    // The resource path comes first and the panel key second; the context argument is not passed
    // on.
    super("properties.physical", PANEL_NAME_KEY, applicability, op, container);
    // Attributes are added here, right after the superclass is constructed, so the fields exist as
    // soon as the panel is created.
    addAttributes();
  }

  /**
   * No extra components are added, so the panel's content is just the attributes below.
   */
  protected void addPanelComponents() {
    // no op
  }

  protected void addAttributes(){
    
    // The vendor name field is created with arguments 20 and 32. The fields after it use the
    // single-argument form with 15.
    CZFWTextField tf = new CZFWTextField(20, 32);
    CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("xfpVendorName"), 
        tf, 
                                               getPanelName(),
        getString("VendorName"),
                                               2);
    
    addAttribute(tfa);
    
    tf = new CZFWTextField(15);
    tfa = new CZFWTextAttribute(new ZString("xfpVendorOui"), 
        tf, 
                                getPanelName(),
        getString("VendorOui"),
                                2);
    
    addAttribute(tfa);
    
    tf = new CZFWTextField(15);
    tfa = new CZFWTextAttribute(new ZString("xfpPartNumber"), 
        tf, 
                                getPanelName(),
        getString("PartNumber"),
                                2);
    
    addAttribute(tfa);
    
    tf = new CZFWTextField(15);
    tfa = new CZFWTextAttribute(new ZString("xfpRevisionLevel"), 
        tf, 
                                getPanelName(),
        getString("RevisionLevel"),
                                2);
    
    addAttribute(tfa);
    
    tf = new CZFWTextField(15);
    tfa = new CZFWTextAttribute(new ZString("xfpSerialNumber"), 
        tf, 
                                getPanelName(),
        getString("SerialNumber"),
                                2);
    
    addAttribute(tfa);
    
    tf = new CZFWTextField(15);
    tfa = new CZFWTextAttribute(new ZString("xfpDateCode"), 
        tf, 
                                getPanelName(),
        getString("DateCode"),
                                2);
    
    addAttribute(tfa);
    
    tf = new CZFWTextField(15);
    tfa = new CZFWTextAttribute(new ZString("xfpPresent"), 
        tf, 
                                getPanelName(),
        getString("XfpPresent"),
                                2);
    
    // The presence value is kept as an attribute but hidden, so it takes part in the panel's
    // attribute set without being displayed.
    tfa.setVisible(false);
    addAttribute(tfa);
  }
}
