/*
 * Lays out the CPE communication attributes of a pseudo device: IP, community and PAT port are
 * always present. Two fields are added conditionally, based on the context's first object. A GPON
 * ONU physical parent adds the GPON port. A false CZFWVersion check on its Device parent adds
 * ports-mapped and mapping-type enum fields, which use the same code tables as the add-device
 * panel (3/4/9 and 4/3).
 */
package com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.panels;

import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

/**
 * Customization of CZConfigPanel to display/edit the Cpe Attributes  
 * for a CPE Object
 *
 */
public class CZSCpeCommunicationPanel extends CZConfigPanel 
{  

  public CZSCpeCommunicationPanel( Map attrList, CZFWPanelContainer container, CZFWContext context)
  {
    super( "cpeCommunication", "properties.pseudoDevice", attrList, 0, container, context);
  }

  @Override
  public boolean isAValidPanelType( String objType)
  { 
    // Shown only for object types that TypeUtils classes as pseudo devices.
    return TypeUtils.isPseudoDevice( objType);
  }

  @Override
  protected void addAttributes() 
  {
    // cpe ip
    CZFWIPAddressAttribute ipa = new CZFWIPAddressAttribute( 
        new ZIPAddress("cpeIp"), new CZFWIPTextField(), getPanelName(), getString("cpeIp"), 
        1);
    addAttribute( ipa);

    // cpe community
    CZFWTextField tf = new CZFWTextField( 20, 32);
    CZFWTextAttribute tfa = new CZFWTextAttribute( 
				  new ZString("cpeComm"), tf, getPanelName(), getString("cpeComm"), 
				  3);
		addAttribute( tfa);
		
		// cpe pat mapped port
    CZFWNumericTextField ntf = new CZFWNumericTextField(5);
    tfa = new CZFWTextAttribute( 
        new ZInteger("cpePatPort"), ntf, getPanelName(), getString("cpePatPort"), 
        1);
    addAttribute( tfa);
    
		
	  // get physical object to see if this pseudo device is a gpon device
    CZFWBaseObject phyObj = context.getFirst();
    if(phyObj.getData().getTypeAsString().equals("GponOnu_Physical"))
    {
      // cpe gpon port - gpon only
      ntf = new CZFWNumericTextField(5);
      tfa = new CZFWTextAttribute( 
          new ZInteger("cpeGponPort"), ntf, getPanelName(), getString("cpeGponPort"), 
          1);
      addAttribute( tfa);
    }
    CZFWBaseObject devObj = phyObj.getParentInstance("Device");
    // Without these two attributes, the values set when the device was added are simply not shown
    // on this panel.
    if (!CZFWVersion.isCardSwVersion_LessThan_2_1_214(CZFWVersion.getDeviceVersion(devObj)))
    {
			// Maps stored integer codes to their localized labels; the keys must match the codes
			// written by CZSAddPseudoDevicePanel.setSpecialAttributeValues.
			Map map = new Hashtable();
			map.put( new Integer(3), getString("fullCompression"));
			map.put( new Integer(4), getString("someCompression"));
			map.put( new Integer(9), getString("noCompression"));

			CZFWEnumValueTextField etf = new CZFWEnumValueTextField( map);
			CZFWEnumValueTextAttribute eta = new CZFWEnumValueTextAttribute( 
				new ZInteger( "cpePatPortsMapped"), etf, getPanelName(), getString("portsMapped"), 
				1);
			addAttribute( eta);
	    
			map = new Hashtable();
	      map.put( new Integer( 4), getString("secure"));
	      map.put( new Integer( 3), getString("normal"));

      etf = new CZFWEnumValueTextField( map);
	    eta = new CZFWEnumValueTextAttribute( 
				new ZInteger( "cpePatMappingType"), etf, getPanelName(), getString("portMappingType"), 
				1);
	    addAttribute( eta);
    }
  }
}
