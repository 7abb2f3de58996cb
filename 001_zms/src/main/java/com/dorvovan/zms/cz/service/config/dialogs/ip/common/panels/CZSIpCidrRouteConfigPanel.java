/*
 * Builds the configuration panel for a CIDR route entry, with labels from the ipCidrRoute property
 * set. It adds, in order, the destination, mask and next hop as IP fields, then the age and two
 * index numbers, then the route type and protocol as enumerated fields, and finally the CIDR info
 * text and the next hop AS number. The five metrics are not on this panel;
 * CZSIpCidrRouteMetricPanel shows them and uses the same property set. The applicability map and
 * operation are passed straight to the base panel.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.ip.CZSIpCidrRouteProtocol;
import com.dorvovan.zms.cz.service.config.components.ip.CZSIpCidrRouteType;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZSIpCidrRouteConfigPanel extends CZConfigPanel

{
   private static final String PANEL_NAME_KEY = "Configuration";

  
   public CZSIpCidrRouteConfigPanel(Map applicability, int op, CZFWPanelContainer container)
   {
      super(PANEL_NAME_KEY, "properties.ipCidrRoute", applicability, op, container);
   }

  
   protected void addAttributes()
   {
      // The variable is reassigned before every attribute, so each of the three address attributes
      // gets its own IP text field instance.
      CZFWIPTextField ipTf = new CZFWIPTextField();
      CZFWIPAddressAttribute ipTfa = new CZFWIPAddressAttribute(new ZString("cidrDest"), 
         ipTf, getPanelName(), getString("Dest"), 2);
      addAttribute(ipTfa);
      
      ipTf = new CZFWIPTextField();
      ipTfa = new CZFWIPAddressAttribute(new ZString("cidrMask"), 
         ipTf, getPanelName(), getString("NetMask"), 2);
      addAttribute(ipTfa);
      
      ipTf = new CZFWIPTextField();
      ipTfa = new CZFWIPAddressAttribute(new ZString("cidrNextHop"), 
         ipTf, getPanelName(), getString("NextHop"), 2);
      addAttribute(ipTfa);
      	
      // Age is bound to an integer value through a numeric field built with one constructor
      // argument. The two index fields that follow use the two-argument form.
      CZFWNumericTextField ntf = new CZFWNumericTextField(15);
      CZFWTextAttribute tfa = new CZFWTextAttribute(new ZInteger("age"), 
         ntf, getPanelName(), getString("Age"), 2);
      addAttribute(tfa);
	
      ntf = new CZFWNumericTextField(15, 10);
      tfa = new CZFWTextAttribute(new ZString("rdIndex"), 
         ntf, getPanelName(), getString("RdIndex"), 2);
      addAttribute(tfa);

      ntf = new CZFWNumericTextField(15, 10);
      tfa = new CZFWTextAttribute(new ZInteger("ifIndex"), 
         ntf, getPanelName(), getString("IfIndex"), 2);
      addAttribute(tfa);
      
      // Route type and protocol use dedicated enum text field subclasses rather than plain numeric
      // fields, although both are bound to integer values.
      CZFWEnumValueTextField etf = new CZSIpCidrRouteType();
      CZFWEnumValueTextAttribute evta = new CZFWEnumValueTextAttribute(new ZInteger("routeType"),
         etf , getPanelName(), getDisplayString("RouteType"), 2);
      addAttribute(evta);

      etf = new CZSIpCidrRouteProtocol();
      evta = new CZFWEnumValueTextAttribute(new ZInteger("protocol"),
         etf , getPanelName(), getDisplayString("Protocol"), 2);
      addAttribute(evta);
      
      CZFWTextField tf = new CZFWTextField(15);
      tfa = new CZFWTextAttribute(new ZInteger("cidrInfo"), 
         tf, getPanelName(), getString("CidrInfo"), 2);
      addAttribute(tfa);      

      ntf = new CZFWNumericTextField(15);
      tfa = new CZFWTextAttribute(new ZInteger("nextHopAS"), 
         ntf, getPanelName(), getString("NextHopAS"), 2);
      addAttribute(tfa);
      
      // Called once, after the tenth and last attribute has been added.
      addingComplete();
   }
}
