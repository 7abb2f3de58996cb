/*
 * Configuration panel for one external alarm input: an ID field, a combo box that sets the alarm
 * severity, and a name field, registered in that order before addingComplete is called.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.HashMap;
import java.util.Map;

public class CZSSysExternalAlarmInputConfigPanel extends CZConfigPanel
{
   private static final String PANELNAME = "ExternalAlarmInput_Config";

   /**
    * Default constructor
    * @param op The operation being performed on the work with the object being configured
    * @param applicability The applicability tag
    * @param container reference to the panel container 
    */
   public CZSSysExternalAlarmInputConfigPanel(
      int op,
      Map applicability,
      CZFWPanelContainer container)
   {
      // Callers pass op first, but it reaches the superclass after applicability.
      super(PANELNAME, "properties.gigaMux", applicability, op, container);
   }

   /**
    * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel#addAttributes()
    */
   protected void addAttributes()
   {
      CZFWTextField numTf = new CZFWTextField();
      // The ID is bound as a ZInteger even though it is edited in a plain text field, and it is
      // the only attribute here given the trailing argument 1.
      CZFWTextAttribute ta =
         new CZFWTextAttribute(
            new ZInteger("sysExtAlarmInputId"),
            numTf,
            getPanelName(),
            getString("ExtAlarmInputId"),
            1);
      addAttribute(ta);

      // Choices keyed by the integer in sysExtAlarmInput: 1 Off, 2 Minor, 3 Major, 4 Critical and
      // 5 the NA label.
      HashMap hmap = new HashMap();
      hmap.put(new Integer(1), getString("Off"));
      hmap.put(new Integer(2), getString("Minor"));
      hmap.put(new Integer(3), getString("Major"));
      hmap.put(new Integer(4), getString("Critical"));
      hmap.put(new Integer(5), getString("NA"));
      CZFWComboBox cb = new CZFWComboBox(hmap);
      CZFWComboBoxAttribute cba =
         new CZFWComboBoxAttribute(
            new ZInteger("sysExtAlarmInput"),
            cb,
            getPanelName(),
            getString("ExtAlarmInput"));
      addAttribute(cba);

      numTf = new CZFWTextField(10);
      ta =
         new CZFWTextAttribute(
            new ZString("sysExtAlarmInputName"),
            numTf,
            getPanelName(),
            getString("ExtAlarmInputName"));
      addAttribute(ta);

      // Follows the last addAttribute; new attributes go above it.
      addingComplete();
   }

}
