/*
 * Builds the configuration panel for one gigaMux card type. Each constructor picks a superclass
 * setup, and the static getApplicability table, built once from a card data object, is shared by
 * every instance. addPanelObjectTypes registers the single object type. addAttributes then adds,
 * in order, a current primary state field, a primary state combo box, text fields for dispersion
 * and insertion loss, a secondary state combo box, and inventory text fields. Only the two primary
 * state fields depend on getOp(): they are disabled when it returns 1 and enabled for any other
 * value.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmdcmCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class CZSGM6400GmdcmCardConfigurationPanel extends CZSIdentityConfigPanel {

   /**
    * Panel key given to both superclass constructors.
    */
   private static final String PANEL_NAME_KEY = "GM6400_GmdcmCard_Configuration";

   /**
    * Stays null until the first getApplicability call, then holds one table that all instances
    * share.
    */
   private static Hashtable APPLICABILITY;

   /**
    * getApplicability must be static because it is evaluated inside the super(...) call, before
    * any instance state exists.
    */
   public CZSGM6400GmdcmCardConfigurationPanel(Map applicability, int op, CZFWPanelContainer container, CZFWContext context) {
      super("properties.gigaMux", PANEL_NAME_KEY, getApplicability(), op,
            container, context, false, 3);
   }

   /**
    * Builds the panel as an auxiliary to another config panel; this superclass overload takes the
    * panel key before the properties name, the reverse of the other constructor.
    */
   public CZSGM6400GmdcmCardConfigurationPanel(CZAbstractObjectConfigPanel auxiliaryPanelTo) {
      super(PANEL_NAME_KEY, "properties.gigaMux", auxiliaryPanelTo);
   }

   /**
    * Any_Card is the only type registered here, and the default is set after it has been added.
    */
   protected void addPanelObjectTypes() {
      addToPanelObjectTypes("Any_Card");
      setDefaultPanelObjectType();
   }

   protected void addAttributes() {
      // One map is reused for every enumerated field and cleared before each refill.
      HashMap hmap = new HashMap();
      // Codes 0 through 9 each map to the text getString returns for that key.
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
      // Cleared so the primary state combo box gets only codes 1 and 4, which carry the same keys
      // they had in the current primary state table.
      hmap.clear();
      hmap.put(new Integer(1), getString("IS"));
      hmap.put(new Integer(4), getString("OOS"));
      CZFWComboBox cb = new CZFWComboBox(hmap);
      CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("primaryState"),
            cb, getPanelName(), getString("PrimaryState"),
            3);
      if (getOp() == 1) {
         cba.setEnabled(false);
      } else {
         cba.setEnabled(true);
      }
      addAttribute(cba);
      // Dispersion and insertion loss are free-text ZString attributes with no getOp() check.
      CZFWTextField tf = new CZFWTextField(10, 3);
      CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("dispersion"),
            tf, getPanelName(), getString("Dispersion"),
            2);
      addAttribute(tfa);
      tf = new CZFWTextField(10, 3);
      tfa = new CZFWTextAttribute(new ZString("insertionLoss"),
            tf, getPanelName(), getString("InsertionLoss"),
            2);
      addAttribute(tfa);
      // Secondary state codes run from 1 to 16 with no code 0, unlike the current primary state
      // table.
      hmap.clear();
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
      // The seven inventory attributes from cpldVersion through clei repeat one pattern: a new
      // text field, a ZString attribute, then addAttribute.
      tf = new CZFWTextField(10, 3);
      tfa = new CZFWTextAttribute(new ZString("cpldVersion"),
            tf, getPanelName(), getString("CpldVersion"),
            2);
      addAttribute(tfa);
      tf = new CZFWTextField(10, 3);
      tfa = new CZFWTextAttribute(new ZString("swVersion"),
            tf, getPanelName(), getString("SwVersion"),
            2);
      addAttribute(tfa);
      tf = new CZFWTextField(10, 3);
      tfa = new CZFWTextAttribute(new ZString("hwVersion"),
            tf, getPanelName(), getString("HwVersion"),
            2);
      addAttribute(tfa);
      tf = new CZFWTextField(10, 3);
      tfa = new CZFWTextAttribute(new ZString("mfgDate"),
            tf, getPanelName(), getString("MfgDate"),
            2);
      addAttribute(tfa);
      tf = new CZFWTextField(10, 3);
      tfa = new CZFWTextAttribute(new ZString("serialNum"),
            tf, getPanelName(), getString("SerialNum"),
            2);
      addAttribute(tfa);
      tf = new CZFWTextField(10, 3);
      tfa = new CZFWTextAttribute(new ZString("partNum"),
            tf, getPanelName(), getString("PartNum"),
            2);
      addAttribute(tfa);
      tf = new CZFWTextField(10, 3);
      tfa = new CZFWTextAttribute(new ZString("clei"),
            tf, getPanelName(), getString("Clei"),
            2);
      addAttribute(tfa);
   }

   /**
    * The first call creates the table, fully populates a new card data object, and stores its
    * attribute list under the object's type string as the only entry. Later calls return that same
    * table.
    */
   private static Hashtable getApplicability() {
      if (APPLICABILITY == null) {
         APPLICABILITY = new Hashtable();
         CSGM6400GmdcmCardData d = new CSGM6400GmdcmCardData();
         d.createAllAttributes();
         APPLICABILITY.put(d.getHandle().getTypeAsString(), d.makeAttrList());
      }
      return APPLICABILITY;
   }
}
