/*
 * Builds the configuration panel for a second gigaMux card type. It uses the same constructor
 * setup, Any_Card object type and lazily cached static applicability table as its sibling panels.
 * addAttributes adds editable settings first: operation mode, switching mode, two numeric delays,
 * a switch flag and a user label. The state fields and inventory text fields follow. The two
 * primary state fields are disabled when getOp() returns 1. validateAttrs adds one rule on top of
 * the superclass checks: a blank icoreId value rejects the form.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmdpmCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

public class CZSGM6400GmdpmCardConfigurationPanel extends CZSIdentityConfigPanel {

   /**
    * Panel key given to both superclass constructors.
    */
   private static final String PANEL_NAME_KEY = "GM6400_GmdpmCard_Configuration";

   /**
    * Null until the first getApplicability call, then holds one table that every instance shares.
    */
   private static Hashtable APPLICABILITY;

   /**
    * getApplicability is static because it is evaluated inside the super(...) call, before the
    * instance exists.
    */
   public CZSGM6400GmdpmCardConfigurationPanel(Map applicability, int op, CZFWPanelContainer container, CZFWContext context) {
      super("properties.gigaMux", PANEL_NAME_KEY, getApplicability(), op,
            container, context, false, 3);
   }

   /**
    * Auxiliary constructor; this superclass overload takes the panel key first and the properties
    * name second.
    */
   public CZSGM6400GmdpmCardConfigurationPanel(CZAbstractObjectConfigPanel auxiliaryPanelTo) {
      super(PANEL_NAME_KEY, "properties.gigaMux", auxiliaryPanelTo);
   }

   /**
    * Any_Card is the only registered type, and the default is set after it is added.
    */
   protected void addPanelObjectTypes() {
      addToPanelObjectTypes("Any_Card");
      setDefaultPanelObjectType();
   }

   protected void addAttributes() {
      // A single map is reused for each enumerated field and cleared before every refill, so each
      // combo box gets only the codes put just before it.
      HashMap hmap = new HashMap();
      // Operation mode offers code 1 for the Disabled key and code 2 for the Enabled key.
      hmap.put(new Integer(1), getString("Disabled"));
      hmap.put(new Integer(2), getString("Enabled"));
      CZFWComboBox cb = new CZFWComboBox(hmap);
      CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("opMode"),
            cb, getPanelName(), getString("OperationMode"),
            3);
      addAttribute(cba);
      hmap.clear();
      // Switching mode uses code 1 for NonRevertive and code 2 for Revertive.
      hmap.put(new Integer(1), getString("NonRevertive"));
      hmap.put(new Integer(2), getString("Revertive"));
      cb = new CZFWComboBox(hmap);
      cba = new CZFWComboBoxAttribute(new ZInteger("oprLowSw"),
            cb, getPanelName(), getString("OprLowSw"),
            3);
      addAttribute(cba);
      // Both delay fields pair a numeric text field with a ZInteger attribute, unlike the ZString
      // attributes used for free text further down.
      CZFWNumericTextField ntf = new CZFWNumericTextField(10, 3);
      CZFWTextAttribute tfa = new CZFWTextAttribute(new ZInteger("oprLowSwDelay"),
            ntf, getPanelName(), getString("LowSwDelay"),
            3);
      addAttribute(tfa);
      ntf = new CZFWNumericTextField(10, 3);
      tfa = new CZFWTextAttribute(new ZInteger("waitToRestore"),
            ntf, getPanelName(), getString("WaitToRestore"),
            3);
      addAttribute(tfa);
      hmap.clear();
      // swToFail reuses the same 1 and 2 codes as operation mode.
      hmap.put(new Integer(1), getString("Disabled"));
      hmap.put(new Integer(2), getString("Enabled"));
      cb = new CZFWComboBox(hmap);
      cba = new CZFWComboBoxAttribute(new ZInteger("swToFail"),
            cb, getPanelName(), getString("SwToFail"),
            3);
      addAttribute(cba);
      // Declared here and reassigned for each inventory field further down.
      CZFWTextField tf = new CZFWTextField(10, 3);
      tfa = new CZFWTextAttribute(new ZString("userLabel"),
            tf, getPanelName(), getString("UserLabel"),
            3);
      addAttribute(tfa);
      hmap.clear();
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
      hmap.clear();
      // Only codes 1 and 4 are offered, and they carry the same keys they have in the current
      // primary state table.
      hmap.put(new Integer(1), getString("IS"));
      hmap.put(new Integer(4), getString("OOS"));
      cb = new CZFWComboBox(hmap);
      cba = new CZFWComboBoxAttribute(new ZInteger("primaryState"),
            cb, getPanelName(), getString("PrimaryState"),
            3);
      if (getOp() == 1) {
         cba.setEnabled(false);
      } else {
         cba.setEnabled(true);
      }
      addAttribute(cba);
      hmap.clear();
      // Codes 1 through 16 with no 0 entry.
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
      // The seven inventory attributes from cpldVersion to clei each get a fresh text field and a
      // ZString attribute, with no getOp() check.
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
    * The first call builds a card data object, creates all its attributes, and stores the
    * resulting list under its type string. Every later call returns that same table.
    */
   private static Hashtable getApplicability() {
      if (APPLICABILITY == null) {
         APPLICABILITY = new Hashtable();
         CSGM6400GmdpmCardData d = new CSGM6400GmdpmCardData();
         d.createAllAttributes();
         APPLICABILITY.put(d.getHandle().getTypeAsString(), d.makeAttrList());
      }
      return APPLICABILITY;
   }

   /**
    * Superclass checks run first, and the icoreId rule applies only if they pass. If the panel has
    * no icoreId attribute, the superclass result is returned unchanged.
    */
   public boolean validateAttrs() {
      boolean valid = super.validateAttrs();
      if (valid) {
         CZFWBaseAttribute attr = getAttribute("icoreId");
         // An empty current value string counts as missing. The error message goes out through
         // fireValidationError and the method returns false. Any non-empty string, even
         // whitespace, passes this check.
         if ((attr != null) &&
               attr.getType().getCurrentValueAsString().equals("")) {
            Vector v = new Vector();
            v.add("ICore ID must be provided for adding GMDPM card.");
            fireValidationError(v);
            return false;
         }
      }
      return valid;
   }
}
