/*
 * Fills the Administrative tab of the V5.2 interface group dialog. Each attribute ties a data
 * field name to an input widget, the panel name and a label looked up from a key constant.
 * addAttributes registers them in display order and then calls addingComplete. Switch vendor,
 * protocol spec and the ISDN start address are flagged for quick configuration.
 */
package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.v52.CZSv52PortAlignmentRequest;
import com.dorvovan.zms.cz.service.config.components.v52.CZSv52PortAlignmentStatus;
import com.dorvovan.zms.cz.service.config.components.v52.CZSv52ProtocolSpec;
import com.dorvovan.zms.cz.service.config.components.v52.CZSv52SwitchVendor;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.HashMap;
import java.util.Map;

public class CZSAdminPanel
    extends CZConfigPanel
{
  // Panel Name
  private static final String PANEL_NAME_KEY = "Administrative";
  
  /**
   * Label keys: the attribute labels go through getDisplayString, while the Yes and No keys go
   * through getString to fill combo entries.
   */
  private static final String SWITCH_VENDOR_KEY = "Switch_Vendor";
  private static final String PROTOCOL_SPEC_KEY = "Protocol_Spec";
  private static final String PORT_ALIGNMENT_REQ_KEY = "Port_Alignment_Request";
  private static final String PORT_ALIGN_STATUS_KEY = "Port_Alignment_Status";
  private static final String ISDN_ENV_FUNC_START_ADDR_KEY = "ISDN_Env_Func_Start_Address";
  private static final String YES_KEY = "Yes";
  private static final String NO_KEY = "No";
  private static final String STARTUP_LINK_KEY = "Startup_Check_Link_Id"; 
  private static final String STARTUP_UNBLOCK_KEY = "Startup_Unblock_User_Port";
  private static final String LINK_IS_KEY = "Link_In_Service_Timer";
  private static final String LINK_OSS_KEY = "Link_Out_Of_Service_Timer";
  
  
  public CZSAdminPanel(Map applicability, int op, CZFWPanelContainer container)
  {
    super(PANEL_NAME_KEY, "properties.v52Ig", applicability, op, container);
  }
  
 
  protected void addAttributes()
  {
    // Switch Vendor
    CZFWComboBox cb = new CZSv52SwitchVendor();
    CZFWComboBoxAttribute cba = 
      new CZFWComboBoxAttribute(new ZString("switchVendor"), cb,
                                getPanelName(), getDisplayString(SWITCH_VENDOR_KEY));
    cba.setQuickConfig(true);
    addAttribute(cba);

    
    // Protocol Specification
    CZFWRadioButtonGroup rbg = new CZSv52ProtocolSpec();
    CZFWRadioButtonGroupAttribute rbga = 
      new CZFWRadioButtonGroupAttribute(new ZString("protocolSpec"), rbg,
                                        getPanelName(), getDisplayString(PROTOCOL_SPEC_KEY));
    rbga.setQuickConfig(true);
    addAttribute(rbga);
    
  
    // Port Alignment Request
    cb  = new CZSv52PortAlignmentRequest();
    cba = new CZFWComboBoxAttribute(new ZString("portAlignmentReq"), cb,
                                    getPanelName(), getDisplayString(PORT_ALIGNMENT_REQ_KEY));
    // The port alignment request is the only attribute here marked as an action attribute and with
    // its add display mode turned off.
    cba.setActionAttribute(true);
    cba.getDisplayMode().setAdd(false);
    addAttribute(cba);    
    
    // Port Alignment Status
    CZFWEnumValueTextField et = new CZSv52PortAlignmentStatus();
    // The status is bound as a ZInteger field, unlike the ZString names used for every other
    // attribute in this panel, and passes flag 2 to the attribute.
    CZFWEnumValueTextAttribute eta = new CZFWEnumValueTextAttribute(new ZInteger("portAlignmentStatus"), et,
    															getPanelName(), getDisplayString(PORT_ALIGN_STATUS_KEY),
                                                                2);    
    addAttribute(eta);    
    
    
    // ISDN Environment Function Start Address
    CZFWTextField tf = new CZFWNumericTextField(4, 4);
    CZFWTextAttribute ta = 
      new CZFWTextAttribute(new ZString("isdnEnvFuncStartAddr"), tf,
                            getPanelName(), getDisplayString(ISDN_ENV_FUNC_START_ADDR_KEY));
    addAttribute(ta);    
    ta.setQuickConfig(true);
    
    // Yes/No combo used for startup check etc
    Map itemMap = new HashMap();
    // Key 2 maps to No and key 1 to Yes, so a stored startupCheckLinkId of 1 shows as Yes.
    itemMap.put(new Integer(2), getString(NO_KEY));
    itemMap.put(new Integer(1), getString(YES_KEY));
    
    // Check Link ID
    cb = new CZFWComboBox(itemMap); 
    cba = new CZFWComboBoxAttribute(new ZString("startupCheckLinkId"), cb, 
                                    getPanelName(), getDisplayString(STARTUP_LINK_KEY));
    addAttribute(cba);
    
    // Unblock User Ports
    cb = new CZFWComboBox(itemMap); 
    cba = new CZFWComboBoxAttribute(new ZString("startupUnblockUserPorts"), cb, 
                                    getPanelName(), getDisplayString(STARTUP_UNBLOCK_KEY));
    addAttribute(cba);
    
    // Link In Service Timer
    CZFWNumericTextField ntf = new CZFWNumericTextField(5, 5);
    ta = new CZFWTextAttribute(new ZString("linkInServiceTimer"), ntf, 
                               getPanelName(), getDisplayString(LINK_IS_KEY));
    addAttribute(ta);

    
    // Link Out Of Service Timer
    ntf = new CZFWNumericTextField(5, 5);
    ta = new CZFWTextAttribute(new ZString("linkOutOfServiceTimer"), ntf, 
                               getPanelName(), getDisplayString(LINK_OSS_KEY));
    addAttribute(ta);


    // Runs after the last addAttribute, so any new attribute must be added above it.
    addingComplete();
  }
  
  
  
}
