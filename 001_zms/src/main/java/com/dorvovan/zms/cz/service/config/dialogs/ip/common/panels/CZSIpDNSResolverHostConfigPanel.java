/*
 * Configures one DNS resolver host entry with an IP address, a host name and up to four aliases.
 * Labels come from the ipDNSResolverHost property set, and the applicability map and operation go
 * unchanged to the base panel.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.common.panels;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZSIpDNSResolverHostConfigPanel extends CZConfigPanel

{
   private static final String PANEL_NAME_KEY = "Configuration";

   public CZSIpDNSResolverHostConfigPanel(Map applicability, int op, CZFWPanelContainer container)
   {
      super(PANEL_NAME_KEY, "properties.ipDNSResolverHost", applicability, op, container);
   }

   /**
     * This adds the attributes to the panel.
     */
   protected void addAttributes()
   {
      CZFWIPTextField ipTf = new CZFWIPTextField();
      CZFWIPAddressAttribute ipTfa = new CZFWIPAddressAttribute(new ZString("ipAddress"), 
         ipTf, getPanelName(), getString("IpAddress"), 4);
      // Only the address and the host name are flagged for quick configuration; none of the four
      // aliases is.
      ipTfa.setQuickConfig(true);
      addAttribute(ipTfa);
      
      // The host name and all four alias fields are built with the same constructor arguments, 15
      // and 255, so they size and behave alike.
      CZFWTextField tf = new CZFWTextField(15, 255);
      // The host name and aliases are bound as ZString since they are entered as text.
      CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("hostName"), tf,
         getPanelName(), getString("HostName"));
      tfa.setQuickConfig(true);
      addAttribute(tfa);
      
      // Each alias gets a fresh text field because the variable is reassigned before every
      // attribute.
      tf = new CZFWTextField(15, 255);
      tfa = new CZFWTextAttribute(new ZString("alias1"), tf,
         getPanelName(), getString("Alias1"));
      addAttribute(tfa);
      
      tf = new CZFWTextField(15, 255);
      tfa = new CZFWTextAttribute(new ZString("alias2"), tf,
         getPanelName(), getString("Alias2"));
      addAttribute(tfa);
      
      tf = new CZFWTextField(15, 255);
      tfa = new CZFWTextAttribute(new ZString("alias3"), tf,
         getPanelName(), getString("Alias3"));
      addAttribute(tfa);
      
      tf = new CZFWTextField(15, 255);
      tfa = new CZFWTextAttribute(new ZString("alias4"), tf,
         getPanelName(), getString("Alias4"));
      addAttribute(tfa);
      
      // Called once, after the sixth and last attribute has been added.
      addingComplete();
   }
}
