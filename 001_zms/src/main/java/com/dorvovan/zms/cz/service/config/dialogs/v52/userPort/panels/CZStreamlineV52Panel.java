package com.dorvovan.zms.cz.service.config.dialogs.v52.userPort.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.v52.CZSUserPortAdminStatus;
import com.dorvovan.zms.cz.service.config.components.v52.CZSUserPortBlock;
import com.dorvovan.zms.cz.service.config.components.v52.CZSUserPortLeaseType;
import com.dorvovan.zms.cz.service.config.components.v52.CZSUserPortType;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

/**
 * Class CZStreamlineV52Panel
 *
 */
public class CZStreamlineV52Panel extends CZConfigPanel {

   // Localized string keys for getDisplayString call
   private static final String TYPE_KEY = "Type";
   /**
    * These keys resolve in properties.v52UserPort; the admin label uses the literal "AdminStatus",
    * not "Admin_Status" as on the admin panel.
    */
   private static final String LEASE_TYPE_KEY = "Lease_Type";
   private static final String BLOCK_KEY = "Block";
	
   /**
	 * Creates the CZStreamlineV52Panel panel.
	 * 
	 * @param applicability Tells what configuration data items are to be included on this panel
	 * @param op configuration operation parameter
	 * @param context the dialog context
	 * @param container the dialog containing this panel
	 */
   public CZStreamlineV52Panel(Map applicability, int op, CZFWContext context, CZFWPanelContainer container) {
      // The title key "V52StreamlineTitle" is passed directly instead of going through a
      // PANEL_NAME_KEY constant.
      super("V52StreamlineTitle", "properties.v52UserPort", applicability, op, container, context, true);
   }
	
   /**
	 * Gets the list of object types that can add this panel.
	 */
   protected void addPanelObjectTypes() {
      addToPanelObjectTypes("V52UserPort");
   }

   /**
	 * This is the sub-class override to listen for changes in the attribute that changes validation
	 *
	 * @return CZFWBaseAttribute that this panel is to listen for changes to.
	 */
   protected CZFWBaseAttribute getAttributeToListenTo(){
   	// Validation follows the "userPortType" attribute added in addAttributes below.
   	return getAttribute("userPortType");
   }

   /**
	 * Add the attributes to the panel.
	 */
   protected void addAttributes() {
		
      // Admin Status attribute
      CZSUserPortAdminStatus admin = new CZSUserPortAdminStatus();
   	// The attribute keys are the same as on the admin, identity and block panels, so values edited
   	// here map to the same fields.
   	CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(
   	  new ZInteger("adminStatus"), admin, 
   	  getPanelName(), getDisplayString("AdminStatus"), 3);
      // None of these attributes set quick config, and addingComplete is never called in this
      // method.
      addAttribute(cba);
		
      // Type attribute
      CZFWComboBox cb = new CZSUserPortType();
      cba = new CZFWComboBoxAttribute(
		  new ZInteger("userPortType"), cb, 
		  getPanelName(), getDisplayString(TYPE_KEY), 4);
      addAttribute(cba);
	   // This cast requires the container to be a CZBaseConfigDialog, or a ClassCastException is
	   // thrown.
	   if (((CZBaseConfigDialog) getContainer()).isTemplate()) {
		  // In a template, the port type is shown but cannot be changed.
		  cba.setReadOnly(true);
	   }
		
	   // Lease Type attribute
      cb = new CZSUserPortLeaseType();
      cba = new CZFWComboBoxAttribute(
		  new ZInteger("regOrLeaseUser"), cb, 
		  getPanelName(), getDisplayString(LEASE_TYPE_KEY), 3);
      addAttribute(cba);

      // Block attribute
	   cb = new CZSUserPortBlock();
      cba = new CZFWComboBoxAttribute(
		  new ZInteger("block"), cb, 
		  getPanelName(), getDisplayString(BLOCK_KEY), 3);
      addAttribute(cba);
	}
}
