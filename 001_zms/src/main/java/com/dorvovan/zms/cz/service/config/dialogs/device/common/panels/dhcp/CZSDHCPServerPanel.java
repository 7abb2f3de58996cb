package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.dhcp;

import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.dhcp.attributes.CZSDHCPServerAttributeFactory;

import java.util.List;
import java.util.Map;

/**
 * Creates a panel with the DHCP server attributes.
 */

public class CZSDHCPServerPanel extends CZConfigPanel {

	private static final String PANEL_NAME = "DHCPDefault";

	/**
	 * Constructor - takes as arguments the operation mode ADD_NEW_MODE,
	 * MODIFY_MODE,VIEW_MODE, and the CZFWPanelContainer. Instance attributes
	 * are created for each data attribute used in the configuration panel and
	 * these are grouped together on the same panel.
	 *
	 * @param op
	 * @param container
	 */
	public CZSDHCPServerPanel( Map applicability, int op, CZFWPanelContainer container ) {
		super(PANEL_NAME, "properties.dhcp", applicability, op, container);
	}

	/**
	 * Adds the attributes built by CZSDHCPServerAttributeFactory to the
	 * configuration panel's list of attributes.
	 */
	protected void addAttributes() {

        // The factory decides the attribute set; this panel only registers the attributes it
        // returns, in list order.
        CZSDHCPServerAttributeFactory attrFactory = new CZSDHCPServerAttributeFactory( getPanelName(), getContainer() );
        List attrs = attrFactory.createAttrList();
        
        for ( int i = 0; i < attrs.size(); i++ )
        {
            // Every element of the list must be a CZFWBaseAttribute, or the cast fails.
            addAttribute( (CZFWBaseAttribute) attrs.get( i ) );
        }

        addingComplete();
	}
}
