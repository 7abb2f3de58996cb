/*
 * Builds the configuration panel for a third gigaMux card type, with only the three state
 * attributes and no inventory fields. Its two constructors, Any_Card object type and lazily built
 * static applicability table follow the same pattern as the sibling card panels. addAttributes
 * registers current primary state, primary state and secondary state in that order. The two
 * primary state fields are disabled when getOp() returns 1 and enabled for any other op.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gme1cCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class CZSGM6400Gme1cCardConfigurationPanel extends CZSIdentityConfigPanel {

   private static final String PANEL_NAME_KEY = "GM6400_Gme1cCard_Configuration";

   /**
    * Null until getApplicability first runs, then shared by all instances.
    */
   private static Hashtable APPLICABILITY;

   /**
    * getApplicability is static because it runs inside the super(...) call, before the instance
    * exists.
    */
   public CZSGM6400Gme1cCardConfigurationPanel(Map applicability, int op, CZFWPanelContainer container, CZFWContext context) {
      super("properties.gigaMux", PANEL_NAME_KEY, getApplicability(), op,
            container, context, false, 3);
   }

   /**
    * Auxiliary constructor; the panel key comes before the properties name in this superclass
    * overload.
    */
   public CZSGM6400Gme1cCardConfigurationPanel(CZAbstractObjectConfigPanel auxiliaryPanelTo) {
      super(PANEL_NAME_KEY, "properties.gigaMux", auxiliaryPanelTo);
   }

   /**
    * Registers Any_Card as the only type, then sets the default.
    */
   protected void addPanelObjectTypes() {
      addToPanelObjectTypes("Any_Card");
      setDefaultPanelObjectType();
   }

   protected void addAttributes() {
      // The map is reused and cleared before each refill, so each field gets only the codes put
      // just before it.
      HashMap hmap = new HashMap();
      hmap.put(new Integer(0), getString("NA"));
      hmap.put(new Integer(1), getString("IS"));
      hmap.put(new Integer(2), getString("ISANR"));
      hmap.put(new Integer(3), getString("ISNR"));
      hmap.put(new Integer(4), getString("OOS"));
      hmap.put(new Integer(5), getString("OOSAU"));
      hmap.put(new Integer(6), getString("OOSAUMA"));
      hmap.put(new Integer(7), getString("OOSMA"));
      hmap.put(new Integer(8), getString("OOSMAANR"));
      hmap.put(new Integer(9), getString("UAS"));
      CZFWEnumValueTextField et = new CZFWEnumValueTextField(hmap);
      CZFWEnumValueTextAttribute eta = new CZFWEnumValueTextAttribute(new ZInteger("currentPrimaryState"),
            et, getPanelName(), getString("CurrentPrimaryState"),
            2);
      // Op 1 disables the field, and every other op value enables it.
      if (getOp() == 1) {
         eta.setEnabled(false);
      } else {
         eta.setEnabled(true);
      }
      addAttribute(eta);
      hmap.clear();
      // Codes 1 and 4 keep the keys they have in the current primary state table above.
      hmap.put(new Integer(1), getString("IS"));
      hmap.put(new Integer(4), getString("OOS"));
      CZFWComboBox cb = new CZFWComboBox(hmap);
      CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("primaryState"),
            cb, getPanelName(), getString("PrimaryState"),
            3);
      // Same rule as the current primary state: disabled for op 1.
      if (getOp() == 1) {
         cba.setEnabled(false);
      } else {
         cba.setEnabled(true);
      }
      addAttribute(cba);
      hmap.clear();
      // Codes 1 through 16 with no 0 entry, and this field has no getOp() check.
      hmap.put(new Integer(1), getString("Act"));
      hmap.put(new Integer(2), getString("Busy"));
      hmap.put(new Integer(3), getString("Dsbld"));
      hmap.put(new Integer(4), getString("Flt"));
      hmap.put(new Integer(5), getString("Frcd"));
      hmap.put(new Integer(6), getString("Idle"));
      hmap.put(new Integer(7), getString("Lpbk"));
      hmap.put(new Integer(8), getString("Mea"));
      hmap.put(new Integer(9), getString("Nil"));
      hmap.put(new Integer(10), getString("Pwr"));
      hmap.put(new Integer(11), getString("Sgwo"));
      hmap.put(new Integer(12), getString("Swtch"));
      hmap.put(new Integer(13), getString("Swto"));
      hmap.put(new Integer(14), getString("Trmt"));
      hmap.put(new Integer(15), getString("Uas"));
      hmap.put(new Integer(16), getString("Ueq"));
      cb = new CZFWComboBox(hmap);
      cba = new CZFWComboBoxAttribute(new ZInteger("secondaryState"),
            cb, getPanelName(), getString("SecondaryState"),
            2);
      addAttribute(cba);
   }

   /**
    * The first call builds and fully populates a card data object and stores its attribute list
    * under the object's type string. Later calls reuse that table.
    */
   private static Hashtable getApplicability() {
      if (APPLICABILITY == null) {
         APPLICABILITY = new Hashtable();
         CSGM6400Gme1cCardData d = new CSGM6400Gme1cCardData();
         d.createAllAttributes();
         APPLICABILITY.put(d.getHandle().getTypeAsString(), d.makeAttrList());
      }
      return APPLICABILITY;
   }
}
