/*
 * Builds the edit panel for a DHCP lease's name fields: client ID, client host name, host name,
 * and the DDNS forward and reverse names. Each is bound as a text attribute to a ZString named
 * after the matching lease data field, and the panel then calls addingComplete. The lease dialog
 * adds it beside the lease panel. Unlike that panel, it makes no field read-only by op.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.rd.panels;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZSDHCPLeaseNameConfigPanel extends CZConfigPanel {

	private static final String PANEL_NAME = "DHCPLeaseName";
	
	private static final String CLIENTID = "LeaseNameClientID";
	private static final String CLIENTHOSTNAME = "LeaseNameClientHostName";
	private static final String HOSTNAME = "LeaseNameHostName";
	private static final String FWDNAME = "LeaseNameFwdName";
	private static final String REVNAME = "LeaseNameRevName";
	
	
	public CZSDHCPLeaseNameConfigPanel(Map applicability, int op, 
			CZFWPanelContainer container)
	{
		super(PANEL_NAME, "properties.dhcp", applicability, op, container);
	}

	protected void addAttributes() {

		// Only the client ID field is built with 255 as its second argument; the other four use
		// 127.
		CZFWTextField textField = new CZFWTextField(10, 255);
		addAttribute(new CZFWTextAttribute(new ZString("clientId"),
				textField, getPanelName(), getString(CLIENTID)));
		
		textField = new CZFWTextField(10, 127);
		addAttribute(new CZFWTextAttribute(new ZString("clientHostname"),
				textField, getPanelName(), getString(CLIENTHOSTNAME)));
		
		textField = new CZFWTextField(10, 127);
		addAttribute(new CZFWTextAttribute(new ZString("hostname"),
				textField, getPanelName(), getString(HOSTNAME)));
		
		textField = new CZFWTextField(10, 127);
		addAttribute(new CZFWTextAttribute(new ZString("ddnsFwdName"),
				textField, getPanelName(), getString(FWDNAME)));
		
		textField = new CZFWTextField(10, 127);
		addAttribute(new CZFWTextAttribute(new ZString("ddnsRevName"),
				textField, getPanelName(), getString(REVNAME)));
		
		// Runs after all five attributes are added, as in the lease panel.
		addingComplete();
	}
}
