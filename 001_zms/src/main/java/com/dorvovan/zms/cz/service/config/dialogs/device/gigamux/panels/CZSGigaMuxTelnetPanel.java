package com.dorvovan.zms.cz.service.config.dialogs.device.gigamux.panels;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

/**
 * Telnet settings panel with two numeric fields, the session limit and the session timeout.
 */
public class CZSGigaMuxTelnetPanel extends CZConfigPanel
{
   private static final String PANEL_NAME_KEY = "Telnet";
   /**
    * The constructor
    * 
    * @param applicability The applicability map.
    * @param op Integer indicating the operation being performed on the panel.
    * @param container CZFWPanelContainer object.
    */
   public CZSGigaMuxTelnetPanel(
      Map applicability,
      int op,
      CZFWPanelContainer container)
   {
      // Unlike the system info panel, this superclass takes the panel name key before the bundle
      // name.
      super(PANEL_NAME_KEY, "properties.gigaMux", applicability, op, container);

   }

   /**
    * @param applicability The applicability map.
    * @param op Integer indicating the operation being performed on the panel.
    * @param container CZFWPanelContainer object.
    * @param context The CZFWContext object.
    */
   public CZSGigaMuxTelnetPanel(
      Map applicability,
      int op,
      CZFWPanelContainer container,
      CZFWContext context)
   {
      super(
         PANEL_NAME_KEY,
         "properties.gigaMux",
         applicability,
         op,
         container,
         context);
   }

   public CZSGigaMuxTelnetPanel(CZAbstractObjectConfigPanel auxiliaryPanelTo)
   {
      super(PANEL_NAME_KEY, "properties.gigaMux", auxiliaryPanelTo);
   }

   protected void addAttributes()
   {
      // The numeric field takes 4 and 6 for the session limit and 5 and 10 for the timeout below,
      // so the timeout field is the larger of the two.
      CZFWNumericTextField numTf = new CZFWNumericTextField(4,6);
      CZFWTextAttribute ta = new CZFWTextAttribute(
         new ZString("cpMaxSessions"),
         numTf,
         getPanelName(),
         getString("MaxSessions"));
      addAttribute(ta);

      numTf = new CZFWNumericTextField(5,10);
      ta = new CZFWTextAttribute(
         new ZString("cpSessionTimeout"),
         numTf,
         getPanelName(),
         getString("SessionTimeout"));
      addAttribute(ta);
   }

}
