package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.dhcp;

import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZPhysAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWHdwrAddrTextField;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

/**
 * Creates a panel with attributes for the settings of a DHCP Host.
 */

public class CZSDHCPHostConfigPanel extends CZConfigPanel
{


    /**
     * Constructor - takes as arguments the operation mode ADD_NEW_MODE,
     * MODIFY_MODE,VIEW_MODE, and the CZFWPanelContainer. Instance attributes
     * are created for each data attribute used in the configuration panel and
     * these are grouped together on peer panels.
     *
     * @param op
     * @param container
     */
    public CZSDHCPHostConfigPanel( int op, Map accessibility, CZFWPanelContainer container )
    {
        super( "DHCPHost", "properties.dhcp", accessibility, op, container );
    }


    /**
     * Creates all attributes for the panel. For each attribute, a graphical
     * component is created and layout. The attribute is added to the configuration
     * panel's list of attributes.
     */
    protected void addAttributes()
    {
		// Host Name
		CZFWTextField textField = new CZFWTextField( 14, 32 );
		addAttribute( new CZFWTextAttribute( new ZString( "name" ),
											 textField,
											 getPanelName(),
											 getString( "Name" ) ) );
		
       // IP Address
       CZFWIPTextField ipField = new CZFWIPTextField();
       // Four separate address slots, each bound by name; IPAddr1 to IPAddr4 must match the data
       // attribute names.
       addAttribute( new CZFWIPAddressAttribute( new ZIPAddress( "IPAddr1" ),
							 ipField,
							 getPanelName(),
							 getString( "HostIPAddr1" ) ) );

       // IP Address
       ipField = new CZFWIPTextField();
       addAttribute( new CZFWIPAddressAttribute( new ZIPAddress( "IPAddr2" ),
							 ipField,
							 getPanelName(),
							 getString( "HostIPAddr2" ) ) );

       // IP Address
       ipField = new CZFWIPTextField();
       addAttribute( new CZFWIPAddressAttribute( new ZIPAddress( "IPAddr3" ),
							ipField,
							getPanelName(),
							getString( "HostIPAddr3" ) ) );

       // IP Address
       ipField = new CZFWIPTextField();
       addAttribute( new CZFWIPAddressAttribute( new ZIPAddress( "IPAddr4" ),
						   ipField,
						   getPanelName(),
						   getString( "HostIPAddr4" ) ) );

       // Default Router
       ipField = new CZFWIPTextField();
       addAttribute( new CZFWIPAddressAttribute( new ZIPAddress( "defRouter" ),
							 ipField,
							 getPanelName(),
							 getString( "OptionDefaultRouter" ) ) );

       // Client ID
       textField = new CZFWTextField( 10, 127 );
       addAttribute( new CZFWTextAttribute( new ZString( "clientId" ),
                                            textField,
                                            getPanelName(),
                                            getString( "HostClientID" ) ) );

		// Hardware Address
		CZFWHdwrAddrTextField hdwrField = new CZFWHdwrAddrTextField( 10, 47 );
		// ZPhysAddress is paired with a text attribute rather than an IP attribute because the
		// value is a hardware address.
		addAttribute( new CZFWTextAttribute( new ZPhysAddress( "hardwareAddr" ),
											 hdwrField,
											 getPanelName(),
											 getString( "HostHardwareAddr" ) ) );
			   
       // Completes the panel once all eight attributes have been added.
       addingComplete();
    }

}
