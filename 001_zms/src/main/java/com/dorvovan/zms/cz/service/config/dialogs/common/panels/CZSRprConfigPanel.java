/*
 * Configures RPR settings through a peer configuration panel: two true/false combo boxes and three
 * numeric timer fields, each bound to an integer attribute. The panel works on an RprConfigHandle,
 * built lazily for the card that is the parent of the peer handle. The applicability table passed
 * to the superclass is built once from a fully populated CSRprConfigData and then shared by every
 * instance.
 */
package com.dorvovan.zms.cz.service.config.dialogs.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.RprConfigHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSRprConfigData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Hashtable;

public class CZSRprConfigPanel extends CZPeerConfigPanel {
  
  public CZSRprConfigPanel(int panelType, CZFWPanelContainer container) {
    super(PANEL_NAME_KEY, "properties.rpr", getApplicability(), panelType, container);
  }

  protected void addAttributes(){
    // One table maps 1 to True and 2 to False. Both combo boxes share it, so reversionMode and
    // wrapConfig hold 1 or 2 rather than a boolean.
    Hashtable ht = new Hashtable();
    ht.put(new Integer(1), getString("True"));
    ht.put(new Integer(2), getString("False"));
    
    CZFWComboBox reversionModeCb = new CZFWComboBox(ht);    
    addAttribute(new CZFWComboBoxAttribute(new ZInteger("reversionMode"), reversionModeCb, getPanelName(), getString("ReversionMode"), 3));
    
    // Each timer attribute gets its own field instance; tf and ta are reassigned below for the
    // next two timers.
    CZFWNumericTextField tf = new CZFWNumericTextField(5, 5);
    CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger("protectionWTR"), tf, getPanelName(), getDisplayString("ProtectionWTR"), 3);
    addAttribute(ta);
    
    tf = new CZFWNumericTextField(5, 5);
    ta = new CZFWTextAttribute(new ZInteger("protectionFastTimer"), tf, getPanelName(), getDisplayString("ProtectionFastTimer"), 3);
    addAttribute(ta);
    
    tf = new CZFWNumericTextField(5, 5);
    ta = new CZFWTextAttribute(new ZInteger("protectionSlowTimer"), tf, getPanelName(), getDisplayString("ProtectionSlowTimer"), 3);
    addAttribute(ta);
    
    CZFWComboBox wrapConfigCb = new CZFWComboBox(ht);
    addAttribute(new CZFWComboBoxAttribute(new ZInteger("wrapConfig"), wrapConfigCb, getPanelName(), getString("WrapConfig"), 3));
    
  }
  
  /**
   * Creates the handle once and returns the cached one on later calls. The peer handle must be an
   * EntityHandle whose parent is a CardHandle, or the casts throw ClassCastException. The new
   * handle takes the current group of CZUser.instance, the value 1 and that card handle.
   */
  protected BaseHandle createHandle() {
    if(handle == null){
      CardHandle cardHandle = (CardHandle)((EntityHandle)getPeerHandle()).getParentHandle();
      handle = new RprConfigHandle(CZUser.instance.getCurrentGroup(), 1, cardHandle);
    }
    return handle;
  }
  
  protected BaseData createTestData(){
    CSRprConfigData dataObj = new CSRprConfigData();
    dataObj.createAllAttributes();
    return dataObj;

  }

  /**
   * Static because the constructor calls it inside the super(...) argument list, before any
   * instance exists. The first call builds the attribute list and stores it in APPLICABILITY;
   * later calls return that same table.
   */
  private static Hashtable getApplicability(){
    if(APPLICABILITY == null){
      CSRprConfigData d = new CSRprConfigData();
      d.createAllAttributes();
      APPLICABILITY = d.makeAttrList();
    }
    return APPLICABILITY;
  }

  
  protected void addPanelObjectTypes(){
    addToPanelObjectTypes("RprConfig");
  }
  
  protected static final String PANEL_NAME_KEY = "RPR_CONFIG";
  
  private static Hashtable APPLICABILITY;


}
