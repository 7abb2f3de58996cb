/*
 * Builds the NetToMedia entry form, reading its labels from the properties.ipNetToMedia resources.
 * addAttributes creates, in order, an IP field for netAddress, a text field for physAddress and a
 * combo box for mappingType, registers each one and then calls addingComplete.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.common.panels;

import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSIpNetToMediaConfigPanel extends CZConfigPanel {

   private static final String PANEL_NAME_KEY = "NetToMedia";

   /**
    * The NAME constants are resource keys for the field labels and are read through
    * getDisplayString. The four constants after them are keys for the mapping-type choices and are
    * read through getString.
    */
   private static final String NETADDRNAME = "NetAddress";

   private static final String PHYADDRNAME = "PhyAddress";

   private static final String MAPTYPENAME = "MapType";

   private static final String OTHER = "Other";

   private static final String INVALID = "Invalid";

   private static final String DYNAMIC = "Dynamic";

   private static final String STATIC = "Static";

   public CZSIpNetToMediaConfigPanel(Map applicability, int op,
	     CZFWPanelContainer container) {
	super(PANEL_NAME_KEY, "properties.ipNetToMedia", applicability,
		op, container);
   }

   protected void addAttributes() {

	CZFWIPTextField ipField = new CZFWIPTextField();
	CZFWIPAddressAttribute ipAttr = new CZFWIPAddressAttribute(new ZIPAddress(
		"netAddress"), ipField, getPanelName(),
		getDisplayString(NETADDRNAME), 4);
	addAttribute(ipAttr);

	CZFWTextField textField = new CZFWTextField(14, 255);
	CZFWTextAttribute textAttr = new CZFWTextAttribute(new ZString(
		"physAddress"), textField, getPanelName(),
		getDisplayString(PHYADDRNAME), 4);
	addAttribute(textAttr);

	// The combo keys are the stored mappingType codes: 1 Other, 2 Invalid, 3 Dynamic, 4 Static, so
	// choosing Dynamic stores 3. CZSIpNetToMediaPanel decodes the same codes for its table.
	Hashtable mapType = new Hashtable();
	mapType.put(new Integer(1), getString(OTHER));
	mapType.put(new Integer(2), getString(INVALID));
	mapType.put(new Integer(3), getString(DYNAMIC));
	mapType.put(new Integer(4), getString(STATIC));
	CZFWComboBox cbField = new CZFWComboBox(mapType);
	CZFWComboBoxAttribute cbAttr = new CZFWComboBoxAttribute(new ZInteger(
		"mappingType"), cbField, getPanelName(), getDisplayString(MAPTYPENAME), 4);
	addAttribute(cbAttr);

	// Called only after all three attributes have been added, to end the form setup.
	addingComplete();
   }
}
