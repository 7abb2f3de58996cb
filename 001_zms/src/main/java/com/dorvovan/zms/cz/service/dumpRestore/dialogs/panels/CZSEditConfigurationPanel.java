/*
 * Builds the edit-configuration form inside a titled border: IP address, gateway, subnet mask and
 * a save-as file name, followed by an italic hint label. validateAttrs runs the base checks first
 * and then also requires a non-empty save-as name, so a blank name fails the panel even when every
 * other field passes.
 */
package com.dorvovan.zms.cz.service.dumpRestore.dialogs.panels;

import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.awt.Font;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.border.TitledBorder;

public class CZSEditConfigurationPanel  extends CZConfigPanel
{
	private final static String PANEL_NAME_KEY = "SelectFile";
	
	/**
	 * Constructor
	 */
	public CZSEditConfigurationPanel(Map applicability, int op, CZFWPanelContainer parent)
	{
		super(PANEL_NAME_KEY, "properties.restore", applicability, op, parent);
		// The border title is set after the super call and uses the same resource lookup as the
		// field labels.
		setBorder(new TitledBorder(getString("FileDetails")));
	}

	
	protected void addAttributes() 
	{
		// create the IP address field
		addAttribute(new CZFWIPAddressAttribute(new ZIPAddress("ipAddress"), new CZFWIPTextField(), 
												getPanelName(), getString("IpAddress")));

		// create the gateway address field
		addAttribute(new CZFWIPAddressAttribute(new ZIPAddress("gatewayIpAddress"), new CZFWIPTextField(), 
												getPanelName(), getString("GatewayIpAddress")));

		// create the subnet mask field
		addAttribute(new CZFWIPAddressAttribute(new ZIPAddress("subnetMask"), new CZFWIPTextField(), 
												getPanelName(), getString("SubnetMask")));

		// Unlike the file name field in the dump panel, no invalid strings are registered on this
		// field, so the field itself does not reject spaces.
		CZFWTextField tf = new CZFWTextField(20, 64);
		CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("saveAsFilename"), tf, 
				getPanelName(), getString("SaveAs"));

		addAttribute(ta);
		CZFWAttributeLayout layout = (CZFWAttributeLayout)getLayout();
		
		// smaller italic hint label below the fields
		JLabel label = new JLabel();
		
		label.setFont(new Font(label.getFont().getFontName(), Font.ITALIC,
				label.getFont().getSize() - 1));
		
		label.setText(getString("IpAddress_Name_Add"));

		layout.addComponent(label, 2);
		
		addingComplete();
		
	}
	
	public boolean validateAttrs() {
		
		boolean valid = super. validateAttrs();

		// The value is read back by the same "saveAsFilename" key that was used when the attribute
		// was created, so renaming one without the other breaks this lookup.
		String fileName = getAttribute("saveAsFilename").getValue();
		
		// Both null and the empty string count as missing, but a name made only of spaces passes
		// this check.
		if (fileName == null || fileName.equals("")) {
			
			valid = false;
			addErrorToList(getString("SaveAsFileNameEmpty"));
			
		}
				
		// The base result is kept, so this method can only turn a valid result into an invalid
		// one, never the reverse.
		return valid;
	}
	
	protected String getResBundlePath() {
		return "com.dorvovan.zms.cz.service.dumpRestore.";
	}
	
}
