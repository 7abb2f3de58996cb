/*
 * Shows a caller-supplied text message in a titled panel that has no editable attributes. The
 * constructor builds the label and sets its first text, and setMessage can replace that text
 * later.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.panels;

import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

import javax.swing.JLabel;
import javax.swing.border.TitledBorder;

public class CZSMessagePanel extends CZConfigPanel
{

	private JLabel msgLbl;
	private static final String PANEL_NAME_KEY = "Message";

	public CZSMessagePanel(Map applicability, int op, 
						   CZFWPanelContainer container, String message) 
	{
		super(PANEL_NAME_KEY, "properties.pseudoDevice", applicability, op, 
			  container);
		setBorder(new TitledBorder(""));	
		// addAttributes adds nothing, so without this flag the panel would not be displayed at
		// all.
		setDisplayIfNoAttributes(true);
		
		msgLbl = new JLabel();
		add(msgLbl);
		// The label must already be added before setMessage runs, because setMessage writes
		// straight into msgLbl.
		setMessage(message);
	}

	protected void addAttributes()
	{
	}

	protected boolean isApplicable(CZFWBaseAttribute attr) {
		return true;
	}
	
	public void setMessage(String msg) {
		msgLbl.setText(msg);
	}
}
