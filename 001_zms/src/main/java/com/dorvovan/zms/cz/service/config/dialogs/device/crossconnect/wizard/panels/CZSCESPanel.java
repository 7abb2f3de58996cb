/*
 * Panel for the CES trunk and line DS0 bundle attributes, each entered as an integer-range text
 * field bound to a ZBitSet key. Two fields of state decide which fields are editable: cesService
 * comes from server responses, and cesUplinkSelected comes from the uplink toggle. The trunk field
 * is enabled only when the service value is 2 and the uplink is selected. The line field depends
 * only on the service.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.wizard.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.cs.CsData.CSBulkVcCrossConnData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWIntegerRangeTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.awt.BorderLayout;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class CZSCESPanel extends CZConfigPanel {
   public CZSCESPanel(Map applicability, int op, CZFWPanelContainer container, CZFWContext context) {
      // Passes null as the extra base-constructor argument.
      super(PANEL_NAME, "properties.ces", applicability, op, container, context, null);
   }

   /**
    * Validates all attributes in this panel and returns a boolean value If an attribute has an
    * invalid value, applicable error message is set.
    * 
    * @return true if all attributes are valid; false otherwise
    */

   public boolean validateStep() {
      boolean valid = true;
      // The result comes entirely from validateAttrs. The initial true is overwritten.
      valid = validateAttrs();
      return valid;
   }

   /**
    * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel#addAttributes()
    */
   protected void addAttributes() {
      setLayout(new BorderLayout());

      JPanel panel = new JPanel();
      // The attribute layout places each label beside its editor on the inner panel, which fills
      // the BorderLayout center.
      CZFWAttributeLayout layout = new CZFWAttributeLayout(panel);

      CZFWIntegerRangeTextField itf = new CZFWIntegerRangeTextField(15, 50);

      CZFWTextAttribute ta = new CZFWTextAttribute(new ZBitSet("trunkDs0Bundle"), itf,
            PANEL_NAME, getDisplayString("TrunkDS0Bundle"), 3);
      layout.addAttribute(ta.getAttributeLabel(), ta.getEditableComponent());
      addToAttributeList(ta);

      itf = new CZFWIntegerRangeTextField(15, 50);
      ta = new CZFWTextAttribute(new ZBitSet("lineDs0Bundle"), itf, PANEL_NAME,
            getDisplayString("LineDS0Bundle"), 3);
      layout.addAttribute(ta.getAttributeLabel(), ta.getEditableComponent());
      addToAttributeList(ta);

      add(panel, BorderLayout.CENTER);
   }

   public void processServerResponse(BaseData data) {
      super.processServerResponse(data);

      // Only bulk VC cross-connect data changes the fields. Other data gets just the base
      // processing.
      if (data instanceof CSBulkVcCrossConnData) {
         CSBulkVcCrossConnData aData = (CSBulkVcCrossConnData) data;
         cesService = aData.getService().getCurrentValue();

         // With service 2 the line field is enabled, and the trunk field only if the uplink is
         // selected. Any other value clears both fields and disables them.
         if (cesService == 2) {
            if (cesUplinkSelected) {
               getAttribute("trunkDs0Bundle").setEnabled(true);
            }
            getAttribute("lineDs0Bundle").setEnabled(true);
         } else {
            getAttribute("trunkDs0Bundle").setValue("");
            getAttribute("lineDs0Bundle").setValue("");
            getAttribute("trunkDs0Bundle").setEnabled(false);
            getAttribute("lineDs0Bundle").setEnabled(false);
         }
      }
   }

   // updates the trunk DS0 bundle attribute when the CES uplink
   // selection changes
   public void cesUplinkSelected(boolean bSelected) {
      // Deselecting clears and disables the trunk field. Selecting enables it only when the last
      // service value was 2. The flag is stored in both cases, so later responses respect it.
      if (!bSelected) {
         getAttribute("trunkDs0Bundle").setValue("");
         getAttribute("trunkDs0Bundle").setEnabled(bSelected);
         cesUplinkSelected = bSelected;
      } else {
         if (cesService == 2) {
            getAttribute("trunkDs0Bundle").setEnabled(bSelected);
         }
         cesUplinkSelected = bSelected;
      }
   }

   public void setBorder() {
      setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), getString("CES_CONFIG")));
   }

   /**
    * Stays 0 until a bulk VC response arrives, so selecting the uplink before that leaves the
    * trunk field disabled.
    */
   private int cesService = 0;

   /**
    * Starts as selected, so a service-2 response enables the trunk field until the uplink is
    * deselected.
    */
   private boolean cesUplinkSelected = true;

   private static final String PANEL_NAME = "SelectCES";
}
