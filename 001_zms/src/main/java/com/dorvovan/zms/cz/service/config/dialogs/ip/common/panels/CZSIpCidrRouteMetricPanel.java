/*
 * Shows the five routing metrics of a CIDR route as numeric fields on a panel keyed RoutingMetric.
 * Its labels come from the same ipCidrRoute property set as the route configuration panel.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZSIpCidrRouteMetricPanel extends CZConfigPanel

{
   private static final String PANEL_NAME_KEY = "RoutingMetric";
  
   public CZSIpCidrRouteMetricPanel(Map applicability, int op, CZFWPanelContainer container)
   {
      super(PANEL_NAME_KEY, "properties.ipCidrRoute", applicability, op, container);
   }

  
   /**
    * Adds metric1 through metric5 in order, each bound to an integer value with its own new
    * numeric field. It then calls addingComplete once, after the last metric.
    */
   protected void addAttributes()
   {
      CZFWNumericTextField ntf = new CZFWNumericTextField(15);
      CZFWTextAttribute tfa = new CZFWTextAttribute(new ZInteger("metric1"), 
         ntf, getPanelName(), getString("Metric1"), 2);
      addAttribute(tfa);
      
      ntf = new CZFWNumericTextField(15);
      tfa = new CZFWTextAttribute(new ZInteger("metric2"), 
         ntf, getPanelName(), getString("Metric2"), 2);
      addAttribute(tfa);
      
      ntf = new CZFWNumericTextField(15);
      tfa = new CZFWTextAttribute(new ZInteger("metric3"), 
         ntf, getPanelName(), getString("Metric3"), 2);
      addAttribute(tfa);
      
      ntf = new CZFWNumericTextField(15);
      tfa = new CZFWTextAttribute(new ZInteger("metric4"), 
         ntf, getPanelName(), getString("Metric4"), 2);
      addAttribute(tfa);
      
      ntf = new CZFWNumericTextField(15);
      tfa = new CZFWTextAttribute(new ZInteger("metric5"), 
         ntf, getPanelName(), getString("Metric5"), 2);
      addAttribute(tfa);
      
      addingComplete();
   } 
   
}
