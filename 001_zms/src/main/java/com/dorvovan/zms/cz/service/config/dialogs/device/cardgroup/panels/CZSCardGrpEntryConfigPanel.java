/*
 * Defines the attribute panel of the card group entry dialog. It holds numeric shelf and slot
 * fields, a true/false radio group for hold-active, and a weight combo box with five levels. The
 * radio and combo choices are keyed by integer codes mapped to localized strings. Those codes must
 * match the ones CZSCardGrpEntryListPanel decodes when it shows entries in its table. Labels come
 * from keys under the shared "properties.cardGroup" prefix.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.cardgroup.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZSCardGrpEntryConfigPanel extends CZConfigPanel {

   /**
    * Serves as the panel name and localization key. CZSCardGrpEntryListPanel uses the same string.
    */
   private static final String PANEL_NAME_KEY = "CardGroupEntry"; //localization
   private static final String STATUS_KEY = "Status";  //localization
   private static final String SHELF_KEY = "Shelf";  //localization
   private static final String SLOT_KEY = "Slot";  //localization
   private static final String HOLDACTIVE_KEY = "HoldActive";  //localization
   private static final String WEIGHT_KEY = "Weight";  //localization
   private static final String NO_STATUS = "NoStatus";  //localization
   private static final String CARD_IS_ACTIVE = "CardIsActive";  //localization
   private static final String CARD_IS_STANDBY = "CardIsStandby";  //localization
   private static final String TRUE = "True";  //localization
   private static final String FALSE = "False";  //localization
   private static final String NO_PREFERENCE = "NoPreference";  //localization
   private static final String NEVER_ACTIVE = "NeverActive";  //localization
   private static final String SLIGHT_PREFERENCE = "SlightPreference";  //localization
   private static final String MEDIUM_PREFERENCE = "MediumPreference";  //localization
   private static final String HIGH_PREFERENCE = "HighPreference";  //localization
   
   /**
    *  Creates a new <code>CZSCardGrpEntryConfigPanel</code>.
    *
    *  @param applicability  a <code>Map</code> containing all attributes
    *    and the assigned property-level applicabilities
    *  @param op             the type of operation to perform (<code>ADD</code>,
    *    <code>MODIFY</code>, or <code>VIEW</code>)
    *  @param container      the panel container to hold this panel
    */
   public CZSCardGrpEntryConfigPanel(
      Map applicability,
      int op,
      CZFWPanelContainer container) {
      super(PANEL_NAME_KEY, "properties.cardGroup", applicability, op, container);
   }

   protected void addAttributes() {
      // A separate numeric component is created for each of shelf and slot rather than sharing one
      // between the two attributes.
      CZFWNumericTextField ntf = new CZFWNumericTextField(12, 32);
      CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("shelfIndex"), ntf, getPanelName(), getDisplayString(SHELF_KEY), 1);
      addAttribute(ta);

      ntf = new CZFWNumericTextField(12, 32);
      ta = new CZFWTextAttribute(new ZInteger("slotIndex"), ntf, getPanelName(), getDisplayString(SLOT_KEY), 1);
      addAttribute(ta);

      // Code 1 stands for true and 2 for false, the same mapping that getHoldActiveValue in
      // CZSCardGrpEntryListPanel decodes. A change here has to be mirrored there.
      CZFWHashtable ht = new CZFWHashtable();
      ht.put(new Integer(2), getString(FALSE));
      ht.put(new Integer(1), getString(TRUE));
      CZFWRadioButtonGroup rg = new CZFWRadioButtonGroup(ht);
      // The radio and combo attributes take their labels from getString, whereas the two text
      // attributes above use getDisplayString.
      CZFWRadioButtonGroupAttribute rga = new CZFWRadioButtonGroupAttribute(new ZString("holdActive"), rg, getPanelName(), getString(HOLDACTIVE_KEY));
      addAttribute(rga);

      // A new table is built so these entries are not added to the one already handed to the radio
      // group. Codes run from 1, never active, through 5, high preference. For example, stored
      // weight 3 is offered here as the slight preference and shown with the same label in the
      // list panel.
      ht = new CZFWHashtable();
      ht.put(new Integer(1), getString(NEVER_ACTIVE));
      ht.put(new Integer(2), getString(NO_PREFERENCE));
      ht.put(new Integer(3), getString(SLIGHT_PREFERENCE));
      ht.put(new Integer(4), getString(MEDIUM_PREFERENCE));
      ht.put(new Integer(5), getString(HIGH_PREFERENCE));
      CZFWComboBox cb = new CZFWComboBox(ht);
      // The weight value is stored under the name "weight" as one of the integer codes above.
      CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("weight"), cb, getPanelName(), getString(WEIGHT_KEY));
      addAttribute(cba);
   }
}
