/*
 * Configuration panel for a single IMN static route: it registers destination address, mask and
 * metric fields under the IMNStaticRoute_Config panel name, then signals that registration is
 * finished.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.gigamux.panels;

import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZSIMNStaticRouteConfigPanel extends CZConfigPanel
{
   private static final String PANELNAME = "IMNStaticRoute_Config";

   /**
    * Default constructor
    * @param op The operation being performed on the work with the object being configured
    * @param applicability The applicability tag
    * @param container reference to the panel container 
    */
   public CZSIMNStaticRouteConfigPanel(
         int op, 
         Map applicability, 
         CZFWPanelContainer container)
   {
      // Callers pass op first, but the superclass receives applicability ahead of op, so keep the
      // two in this order.
      super(PANELNAME, "properties.gigaMux", applicability, op, container);     
   }
   
   /**
    * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel#addAttributes()
    */
   protected void addAttributes()
   {
      // Destination and mask both pass a trailing argument of 4; the metric attribute below takes
      // none.
      CZFWIPTextField ipTf = new CZFWIPTextField();
      CZFWIPAddressAttribute ia = new CZFWIPAddressAttribute(
         new ZIPAddress("imnStaticRouteIpDest"),
         ipTf,
         getPanelName(),
         getString("IpDestination"), 4);
      addAttribute(ia);
      
      ipTf = new CZFWIPTextField();
      ia = new CZFWIPAddressAttribute(
         new ZIPAddress("imnStaticRouteMask"),
         ipTf,
         getPanelName(),
         getString("IpMask"), 4);
      addAttribute(ia);

      CZFWNumericTextField numTf = new CZFWNumericTextField(3,5);
   CZFWTextAttribute ta = new CZFWTextAttribute(
         new ZString("imnStaticRouteMetric"),
         numTf,
         getPanelName(),
         getString("Metric"));
   addAttribute(ta);
   
      // Called after the last addAttribute, so any new attribute belongs above this line.
      addingComplete();
   }

}
