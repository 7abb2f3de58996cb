/*
 * Defines a configuration panel that shows three IP address fields for an IP alias: the address,
 * the net mask and the broadcast address. Labels come from the ipAlias property set, and the
 * applicability map and operation are passed unchanged to the base panel.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.common.panels;

import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZSIpAliasConfigPanel extends CZConfigPanel

{
   private static final String PANEL_NAME_KEY = "IPAlias";

   private static final String IPADDRNAME = "IPAddress";
   private static final String NETMASKADDRNAME = "NetMaskAddr";
   private static final String BCASTADDRNAME = "BroadCastAddr";

  
   public CZSIpAliasConfigPanel(Map applicability, int op, CZFWPanelContainer container)
   {
      super(PANEL_NAME_KEY, "properties.ipAlias", applicability, op, container);
   }

  
   /**
    * Each attribute pairs a new IP text field with an address value named after its data field,
    * and the three are added in display order: address, mask, broadcast.
    */
   protected void addAttributes()
   {
	  CZFWIPTextField ipField = new CZFWIPTextField();
      CZFWIPAddressAttribute ipAttr  = new CZFWIPAddressAttribute(new ZIPAddress("addr"), 
         ipField, getPanelName(), getDisplayString(IPADDRNAME), 4);
      addAttribute(ipAttr);
	  
      ipField = new CZFWIPTextField();      
	  ipAttr  = new CZFWIPAddressAttribute(new ZIPAddress("netMask"), 
         ipField, getPanelName(), getDisplayString(NETMASKADDRNAME), 4);
      addAttribute(ipAttr);

      ipField = new CZFWIPTextField();      
      ipAttr  = new CZFWIPAddressAttribute(new ZIPAddress("bcastAddr"), 
        ipField, getPanelName(), getDisplayString(BCASTADDRNAME), 4);
      addAttribute(ipAttr);
   }
   
}
