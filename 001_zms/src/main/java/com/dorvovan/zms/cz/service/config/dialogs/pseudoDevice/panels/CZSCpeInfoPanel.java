/*
 * Shows the information a CPE reports about itself for a pseudo device: model, software and web UI
 * versions, reported config base path, specific path and file, serial number, registration id,
 * FSAN and MAC address. Every entry is built the same way: a field, a ZString or ZInteger keyed by
 * the attribute name, the panel name, a label looked up with that same key, and a final argument
 * of 1. Only serialNum and regId use numeric fields with ZInteger values; all the others are
 * strings.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

/**
 * Customization of CZConfigPanel to display the Cpe info Attributes  
 * for a pseudodevice object
 *
 */
public class CZSCpeInfoPanel extends CZConfigPanel 
{  

  public CZSCpeInfoPanel( Map attrList, CZFWPanelContainer container, CZFWContext context)
  {
    super( "cpeInfo", "properties.pseudoDevice", attrList, 0, container, context);
  }

  @Override
  public boolean isAValidPanelType(String objType)
  { 
    // Limits the panel to pseudo-device object types.
    return TypeUtils.isPseudoDevice( objType);
  }

  @Override
  protected void addAttributes() 
  {
    // modelType
    CZFWTextField tf = new CZFWTextField( 30);
    CZFWTextAttribute tfa = new CZFWTextAttribute( 
        new ZString("modelType"), tf, getPanelName(), getString("modelType"), 
        1);
    addAttribute( tfa);    
        
    // swVersion
    tf = new CZFWTextField( 30);
    tfa = new CZFWTextAttribute( 
        new ZString("swVersion"), tf, getPanelName(), getString("swVersion"), 
        1);
    addAttribute( tfa);     

    // webUIVersion
    tf = new CZFWTextField( 30);
    tfa = new CZFWTextAttribute( 
        new ZString("webUIVersion"), tf, getPanelName(), getString("webUIVersion"), 
        1);
    addAttribute( tfa);

    // reported cfg base path
    tf = new CZFWTextField( 30);
    tfa = new CZFWTextAttribute( 
        new ZString("reportedCfgBasePath"), tf, getPanelName(), getString("reportedCfgBasePath"), 
        1);
    addAttribute( tfa);
    
    // reported cfg specific path
    tf = new CZFWTextField( 30);
    tfa = new CZFWTextAttribute( 
        new ZString("reportedCfgSpecificPath"), tf, getPanelName(), getString("reportedCfgSpecificPath"), 
        1);
    addAttribute( tfa);

    // reported cfg file
    tf = new CZFWTextField( 30);
    tfa = new CZFWTextAttribute( 
        new ZString("reportedCfgFile"), tf, getPanelName(), getString("reportedCfgFile"), 
        1);
    addAttribute( tfa);
    
    // serial num
    CZFWNumericTextField ntf = new CZFWNumericTextField( 30);
    tfa = new CZFWTextAttribute( 
        new ZInteger("serialNum"), ntf, getPanelName(), getString("serialNum"), 
        1);
    addAttribute( tfa);
    
    // regId
    ntf = new CZFWNumericTextField( 30);
    tfa = new CZFWTextAttribute( 
        new ZInteger("regId"), ntf, getPanelName(), getString("regId"), 
        1);
    addAttribute( tfa);
    
    // fsan
    tf = new CZFWTextField( 30);
    tfa = new CZFWTextAttribute( 
        new ZString("fsan"), tf, getPanelName(), getString("fsan"), 
        1);
    addAttribute( tfa);
    
    // mac address
    tf = new CZFWTextField( 30);
    tfa = new CZFWTextAttribute( 
        new ZString("macAddress"), tf, getPanelName(), getString("macAddress"), 
        1);
    addAttribute( tfa);
  }
}
