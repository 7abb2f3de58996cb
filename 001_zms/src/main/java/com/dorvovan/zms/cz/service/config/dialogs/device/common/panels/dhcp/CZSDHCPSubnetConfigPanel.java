package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.dhcp;

import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

/**
 * Creates a panel with attributes for the settings of a DHCP Subnet.
 */

public class CZSDHCPSubnetConfigPanel extends CZConfigPanel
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
	public CZSDHCPSubnetConfigPanel( int op, Map accessibility, CZFWPanelContainer container )
	{
		super( "DHCPSubnet", "properties.dhcp", accessibility, op, container );
	}


	/**
	 * Creates all attributes for the panel. For each attribute, a graphical
	 * component is created and layout. The attribute is added to the configuration
	 * panel's list of attributes.
	 */
	protected void addAttributes()
	{
		// Subnet Name
		CZFWTextField tf = new CZFWTextField( 14, 32 );
		addAttribute( new CZFWTextAttribute( new ZString( "name" ),
                                         tf,
                                         getPanelName(),
                                         getString( "Name" ) ) );

		// Templates leave out network, netmask, default router and the sticky-address box.
		boolean isTemplate = isTemplate();
		CZFWIPTextField ipField;
		if ( !isTemplate )
		{
			// Network
			ipField = new CZFWIPTextField();
			addAttribute( new CZFWIPAddressAttribute( new ZIPAddress( "network" ),
								 ipField,
								 getPanelName(),
								 getString( "SubnetNetwork" ) ) );

			// Subnet Mask
			ipField = new CZFWIPTextField();
			addAttribute( new CZFWIPAddressAttribute( new ZIPAddress( "netmask" ),
								 ipField,
								 getPanelName(),
								 getString( "SubnetNetmask" ) ) );

			// Default Router
			ipField = new CZFWIPTextField();
			addAttribute( new CZFWIPAddressAttribute( new ZIPAddress( "defRouter" ),
								 ipField,
								 getPanelName(),
								 getString( "OptionDefaultRouter" ) ) );
		}

		// Software version of the owning device decides which attributes are shown
		String version = null;
                // Assumes a selection exists at index 0; the device may be null, which leaves
                // version null.
                CZFWBaseDevice deviceObj = (CZFWBaseDevice)context.getSelection( 0 ).getParentInstance( "Device" );
		if( deviceObj != null ) 
			version = deviceObj.getSwRunningVersion();

		// External and alternate servers rely on the version helpers to handle a null version;
		// only the subnet group check tests for null explicitly.
		if( !CZFWVersion.isCardSwVersion_LessThan_1_10( version ) ){
			ipField = new CZFWIPTextField();
			addAttribute( new CZFWIPAddressAttribute( new ZIPAddress( "externalServer" ),
												 ipField,
												 getPanelName(),
												 getString( "OptionExternalServer" ) ) );
		}
		
		if( !CZFWVersion.isCardSwVersion_LessThan_1_15( version ) ){
			ipField = new CZFWIPTextField();
			addAttribute( new CZFWIPAddressAttribute( new ZIPAddress( "alternateServer" ),
												 ipField,
												 getPanelName(),
												 getString( "alternateExternalServer" ) ) );
		}

		// A null version means the device is unknown, so the subnet group is shown; only versions
		// below 1.8 hide it.
		if( null == version || !CZFWVersion.isCardSwVersion_LessThan_1_8( version ) ){
			CZFWNumericTextField numericField = new CZFWNumericTextField( 10, 10 );
			addAttribute( new CZFWTextAttribute( new ZInteger( "subnetGroup" ),
												 numericField,
												 getPanelName(),
												 getString( "SubnetGroup" ) ) );
			// The sticky-address box is shown only on real subnets, never on templates, and
			// requires the same version as the subnet group.
			if( !isTemplate ) {
				CZFWCheckBoxAttribute cbattr =
							new CZFWCheckBoxAttribute( new ZInteger( "stickyAddr" ),
													   new CZFWCheckBox(),
													   getPanelName(),
													   getDisplayString( "StickyAddr" ) );
				addAttribute( cbattr );
			}
		}
		
		addingComplete();
	}
}
