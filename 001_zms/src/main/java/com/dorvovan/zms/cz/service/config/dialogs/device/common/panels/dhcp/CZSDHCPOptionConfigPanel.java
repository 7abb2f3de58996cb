package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.dhcp;

import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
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
 * Creates a panel with attributes for the DHCP option settings.
 */

public class CZSDHCPOptionConfigPanel extends CZConfigPanel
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
	public CZSDHCPOptionConfigPanel( int op, Map accessibility,
                                     String title, CZFWPanelContainer container )
	{
		super( "DHCPOption", "properties.dhcp", accessibility, op, container );

		// The title prefix lets several option panels in one container have distinct names, for
		// example "Subnet DHCPOption".
		setPanelName( title + " " + getString( "DHCPOption" ) );
        
		// Attributes are added here instead of in addAttributes because they use getPanelName(),
		// which is only final after setPanelName above.
		createPanelComponents();
	}

  /**
   * Empty; the attributes are created by createPanelComponents() once the
   * panel name has been set in the constructor.
   */
  protected void addAttributes()
  {
  }

	/**
	 * Marks this panel as a secondary panel rather than the one holding the main data object.
	 */
	public boolean isMainDataObjectPanel()
	{
		return false;
	}

	private void createPanelComponents()
	{
		// DHCP Default Domain Name
        CZFWTextField textField = new CZFWTextField( 14, 127 );
        addAttribute( new CZFWTextAttribute( new ZString( "domainName" ),
                                            textField,
                                            getPanelName(),
                                            getString( "OptionDomainName" ) ) );

        // Primary Name Server
        CZFWIPTextField ipField = new CZFWIPTextField();
        addAttribute( new CZFWIPAddressAttribute( new ZIPAddress( "priNameServer" ),
                                                 ipField,
                                                 getPanelName(),
                                                 getString( "OptionPrimServer" ) ) );

       	// Secondary Name Server
       	ipField = new CZFWIPTextField();
        addAttribute( new CZFWIPAddressAttribute( new ZIPAddress( "secNameServer" ),
                                                 ipField,
                                                 getPanelName(),
                                                 getString( "OptionSecServer" ) ) );

		// Boot Server
		ipField = new CZFWIPTextField();
        addAttribute( new CZFWIPAddressAttribute( new ZIPAddress( "bootServer" ),
                                                 ipField,
                                                 getPanelName(),
                                                 getString( "OptionBootServer" ) ) );

		// Boot File
		textField = new CZFWTextField( 14, 64 );
        addAttribute( new CZFWTextAttribute( new ZString( "bootFile" ),
                                            textField,
                                            getPanelName(),
                                            getString( "OptionBootFile" ) ) );

		// Default Lease Time
        CZFWNumericTextField numericField = new CZFWNumericTextField( 5, 11 );
        addAttribute( new CZFWTextAttribute( new ZInteger( "defLeaseTime" ),
                                            numericField,
                                            getPanelName(),
                                            getString( "OptionDefaultLease" ) ) );

        // Minimum Lease Time
        numericField = new CZFWNumericTextField( 5, 11 );
        addAttribute( new CZFWTextAttribute( new ZInteger( "minLeaseTime" ),
                                            numericField,
                                            getPanelName(),
                                            getString( "OptionMinLease" ) ) );


        // Maximum Lease time
        numericField = new CZFWNumericTextField( 5, 11 );
        addAttribute( new CZFWTextAttribute( new ZInteger( "maxLeaseTime" ),
                                            numericField,
                                            getPanelName(),
                                            getString( "OptionMaxLease" ) ) );


		// Must follow the last attribute; it runs from the constructor, not from addAttributes.
		addingComplete();
	}

}
