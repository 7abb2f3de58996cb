/*
 * Panel of administrative cross-connect attributes laid out in a two-column grid: a name text
 * field, an admin status combo box and a hidden auto-creation radio group. Each component is
 * wrapped in an attribute bound to a data key ("name", "adminStatus", "autoCreation") and
 * registered with addToAttributeList, so the panel's values are gathered through those attributes.
 * Changes are reported to the wizard listener through attrHasChanged.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.wizard.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Map;

import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * This Class is for items in "Admin" tab
 * 
 */

public class CZSAdminPanel extends CZConfigPanel {

   /**
    * Radio group for the auto-creation choice, kept as a field once built.
    */
   private CZFWRadioButtonGroup group;

   private static final String PANEL_NAME_KEY = "AdminPanel";

   /**
    * Constructor
    * 
    * @param applicability applicability map
    * @param op operation
    * @param context the context
    * @param container container of this panel
    */
   public CZSAdminPanel(Map applicability, int op, CZFWContext context,
         CZFWPanelContainer container) {
      // Display strings are looked up under the "properties.atmVcCrossConn" resource key.
      super(PANEL_NAME_KEY, "properties.atmVcCrossConn", applicability, op, container, context);
   }

   /**
    * Titled gray line border using the localized administrative-information heading.
    */
   public void setBorder() {
      setBorder(new TitledBorder(LineBorder.createGrayLineBorder(),
            getString("AdministrativeInformation")));
   }

   /**
    * Adds the name, admin status and auto creation attributes to this panel
    */

   protected void addAttributes() {

      // gridbag layout and constraints

      GridBagLayout layout = new GridBagLayout();
      setLayout(layout);

      // One constraints object is reused for every component, so each row resets gridx and gridy
      // before adding.
      GridBagConstraints c = new GridBagConstraints();
      c.insets = INSETS;
      c.anchor = GridBagConstraints.WEST;

      int gridy = 0;

      CZFWTextAttribute ta = null;
      CZFWTextField ntf = null;

      String nameStr = getString("Name");

      // 'Name'
      ntf = new CZFWTextField(30, 50);
      // The characters % and ' are marked invalid for the name.
      ntf.setInvalidCharString("%'");
      // Binds the text field to the "name" key with an empty default value.
      ta = new CZFWTextAttribute(new ZString("name"), ntf, "", nameStr);

      add(new CZFWLabel(nameStr, false), c);
      c.gridx = 1;
      add(ntf, c);
      addToAttributeList(ta);

      gridy++;

      // 'Admin Status'
      CZFWHashtable ht = new CZFWHashtable();
      // The combo stores Integer keys, 2 for Disable and 1 for Enable, which become the
      // "adminStatus" value.
      ht.put(new Integer(2), getString("Disable"));
      ht.put(new Integer(1), getString("Enable"));
      String adminStr = getString("AdminStatus");
      CZFWComboBox adminStatusCb = new CZFWComboBox(ht);
      CZFWComboBoxAttribute adminStatuscba = new CZFWComboBoxAttribute(new ZInteger("adminStatus"),
            adminStatusCb, getPanelName(), adminStr);
      c.gridx = 0;
      c.gridy = gridy;
      add(new CZFWLabel(adminStr, false), c);
      c.gridx = 1;
      add(adminStatusCb, c);
      addToAttributeList(adminStatuscba);

      // Jumps from row 1 to row 4. GridBagLayout gives rows with no components no height, so rows
      // 2 and 3 add no gap.
      gridy += 3;

      // 'Auto Create'
      CZFWHashtable map = new CZFWHashtable();
      // Keys here are the strings "1" and "2", unlike the Integer keys of the admin combo,
      // although the bound attribute is a ZInteger.
      map.put(Integer.toString(1), getString("AutoCreate"));
      map.put(Integer.toString(2), getString("UseExisting"));
      group = new CZFWRadioButtonGroup(map, CZFWRadioButtonGroup.Y_AXIS);
      group.setBorder(new EmptyBorder(0, 0, 0, 0));

      CZFWRadioButtonGroupAttribute rbg = new CZFWRadioButtonGroupAttribute(new ZInteger(
            "autoCreation"), group, "", "autoCreation");

      c.gridx = 0;
      c.gridy = gridy;
      // The group spans both columns and gets a 14-pixel top inset that separates it from the rows
      // above.
      c.gridwidth = 2;
      Insets i = new Insets(14, 0, 0, 4);
      c.insets = i;
      add(group, c);
      addToAttributeList(rbg);
      // The attribute is registered before it is hidden, so it stays in the attribute list while
      // invisible.
      rbg.setVisible(false);

   }

   // Notifies the wizard listener that data in this panel has changed

   public void attrHasChanged() {
      // The listener may be unset, so the change is reported only when one exists.
      if (this.wizardListener != null) {
         this.wizardListener.dataHasChanged(this);
      }
   }

   /**
    * Shared insets of 4 pixels on top and right, none on the left or bottom.
    */
   private static final Insets INSETS = new Insets(4, 0, 0, 4);

}
