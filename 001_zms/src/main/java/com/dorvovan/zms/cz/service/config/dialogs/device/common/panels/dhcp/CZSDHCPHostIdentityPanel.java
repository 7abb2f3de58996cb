package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.dhcp;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;

import java.util.Map;

/**
 * Creates an identity panel with the name attribute of a DHCP Host.
 */

public class CZSDHCPHostIdentityPanel extends CZSIdentityConfigPanel
{
    /**
     * Resource key; the host list panel uses the same key for its name column.
     */
    private static final String HOSTNAME = "HostName";

    /**
     * Constructor - takes as arguments the operation mode ADD_NEW_MODE,
     * MODIFY_MODE,VIEW_MODE, and the CZFWPanelContainer. Instance attributes
     * are created for each data attribute used in the configuration panel and
     * these are grouped together on peer panels.
     *
     * @param op
     * @param container
     */
    public CZSDHCPHostIdentityPanel( Map applicability, int op, CZFWPanelContainer container )
    {
        super( "properties.dhcp", applicability, op, container );
    }


    /**
     * Creates all attributes for the panel. For each attribute, a graphical
     * component is created and layout. The attribute is added to the configuration
     * panel's list of attributes.
     */
    protected void addAttributes()
    {
		// Host Name
		CZFWTextField textField = new CZFWTextField( 15, 32 );
		// Host names allow 32 characters here, in a wider field than the 14 columns of the host
		// config panel.
		addAttribute( new CZFWTextAttribute( new ZString( "name" ),
											 textField,
											 getPanelName(),
											 getString( HOSTNAME ) ) );
			   
    }

}
