package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.dhcp;

import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

/**
 * Creates a panel with attributes for a DHCP Group.
 */

public class CZSDHCPGroupConfigPanel extends CZConfigPanel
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
    public CZSDHCPGroupConfigPanel( int op, Map accessibility, CZFWPanelContainer container )
    {
        // The accessibility map is passed straight to the superclass, so this panel adds no
        // filtering of its own.
        super( "DHCPGroup", "properties.dhcp", accessibility, op, container );
    }


    /**
     * Creates all attributes for the panel. For each attribute, a graphical
     * component is created and layout. The attribute is added to the configuration
     * panel's list of attributes.
     */
    protected void addAttributes()
    {
       // Group Name
       CZFWTextField textField = new CZFWTextField( 15, 32 );
       // The name is limited to 32 characters, matching the identity panel for the same group.
       addAttribute( new CZFWTextAttribute( new ZString( "name" ),
                                            textField,
                                            getPanelName(),
                                            getString( "Name" ) ) );


       // Vendor Match String
       textField = new CZFWTextField( 15, 255 );
       addAttribute( new CZFWTextAttribute( new ZString( "vendorMatchString" ),
							textField,
							getPanelName(),
							getString( "VendorMatchString" ) ) );

		// Vendor Match Offset
       CZFWNumericTextField numericField = new CZFWNumericTextField( 4, 3 );
       // Offsets and lengths are bound as ZString although the field only accepts digits.
       addAttribute( new CZFWTextAttribute( new ZString( "vendorMatchOffset" ),
							numericField,
							getPanelName(),
							getString( "VendorMatchOffset" ) ) );

       // Vendor Match Length
       numericField = new CZFWNumericTextField( 4, 4 );
       addAttribute( new CZFWTextAttribute( new ZString( "vendorMatchLength" ),
							numericField,
							getPanelName(),
							getString( "VendorMatchLength" ) ) );

       // Client Match String
       textField = new CZFWTextField( 15, 255 );
       addAttribute( new CZFWTextAttribute( new ZString( "clientMatchString" ),
							textField,
							getPanelName(),
							getString( "ClientMatchString" ) ) );

		// Client Match Offset
       numericField = new CZFWNumericTextField( 4, 3 );
       addAttribute( new CZFWTextAttribute( new ZString( "clientMatchOffset" ),
							numericField,
							getPanelName(),
							getString( "ClientMatchOffset" ) ) );

       // Client Match Length
       numericField = new CZFWNumericTextField( 4, 4 );
       addAttribute( new CZFWTextAttribute( new ZString( "clientMatchLength" ),
							numericField,
							getPanelName(),
							getString( "ClientMatchLength" ) ) );

       // Default Router
       CZFWIPTextField ipField = new CZFWIPTextField();
       // Only the default router is offered here; other options are on the option panel.
       addAttribute( new CZFWIPAddressAttribute( new ZIPAddress( "defRouter" ),
							 ipField,
							 getPanelName(),
							 getString( "OptionDefaultRouter" ) ) );

       // Must come last so that every attribute above is registered before the panel is completed.
       addingComplete();
    }


}
