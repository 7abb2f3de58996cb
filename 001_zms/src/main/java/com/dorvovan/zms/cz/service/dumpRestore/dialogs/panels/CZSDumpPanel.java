/*
 * Builds the dump form: one file name text field with a smaller italic hint line beneath it,
 * registered as the "filename" attribute of this panel. Labels and the hint come from the resource
 * bundle under the path returned by getResBundlePath plus "properties.dump".
 */
package com.dorvovan.zms.cz.service.dumpRestore.dialogs.panels;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.awt.Font;
import java.util.Map;

import javax.swing.JLabel;

public class CZSDumpPanel extends CZConfigPanel 
{
	private final static String PANEL_NAME_KEY = "DumpFile";

	public CZSDumpPanel(Map applicability, int op, CZFWPanelContainer parent) 
	{
		super(PANEL_NAME_KEY, "properties.dump", applicability, op, parent);
	}  
	
	protected void addAttributes() 
	{
		// Spaces are always added as an invalid string, and GigaMux devices also get the string
		// "/\\" added, so the accepted input depends on the device behind getHandle().
		CZFWTextField tf = new CZFWTextField(20, 64);
		tf.addInvalidString(" ");

		if(TypeUtils.isGigaMuxDevice(getHandle()))
		{
			tf.addInvalidString("/\\");
		}
		CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("filename"), tf, 
													getPanelName(), getString("FileName"));
		// The label and field row goes into the layout, and the attribute goes separately into the
		// attribute list through addToAttributeList.
		CZFWAttributeLayout layout = (CZFWAttributeLayout)getLayout();
		layout.addAttribute(new CZFWLabel(getString("FileName"), false), tf);
		addToAttributeList(ta);
		// smaller italic hint label below the file name field
		JLabel label = new JLabel();
		
		label.setFont(new Font(label.getFont().getFontName(), Font.ITALIC,
				label.getFont().getSize() - 1));
		
		label.setText(getString("IpAddress_Name_Add"));

		layout.addComponent(label, 2);
		// addingComplete is called last, once every component, including the hint label, has been
		// added.
		addingComplete();
	}

	protected String getResBundlePath() {
		return "com.dorvovan.zms.cz.service.dumpRestore.";
	}
}
