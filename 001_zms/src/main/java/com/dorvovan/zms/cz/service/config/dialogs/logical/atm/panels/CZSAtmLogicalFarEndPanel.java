/*
 * Builds the Far End page of the logical ATM dialog with two fields: an IP address bound to
 * ifMyNeighborIpAddr and a text name bound to ifMyNeighborIfName. These are the same two
 * attributes the dialog's createFakeData fills in. Only the name attribute is marked for quick
 * configuration.
 */
package com.dorvovan.zms.cz.service.config.dialogs.logical.atm.panels;

import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

/**
 * Logical ATM far end configuration panel.
 */

public class CZSAtmLogicalFarEndPanel extends CZConfigPanel
{
	private static final String PANEL_NAME = "Far_End";

	/**
	 * Label keys resolved through getDisplayString against "properties.atmLogical".
	 */
	private static final String FAR_END_IP_ADDR_KEY = "Far_End_IP_Address";
	private static final String FAR_END_IF_NAME_KEY = "Far_End_IF_Name";


	/**
	 * Constructor.
	 * 
	 * @param applicability
	 *            ObjectClass attribute applicability
	 * @param op
	 *            Operation of BaseView.ADD or BaseView.MODIFY
	 * @param container
	 *            The dialog itself.
	 */
	public CZSAtmLogicalFarEndPanel( Map applicability, int op,
	                                 CZFWPanelContainer container )
	{
		super( PANEL_NAME, "properties.atmLogical", applicability, op,
				container );
	}

	/** Adds the appropriate attributes to the attribute list for THIS page. */
	protected void addAttributes()
	{
		CZFWIPTextField ipTf;
		CZFWIPAddressAttribute tIpa;
		CZFWTextField tf;
		CZFWTextAttribute ta;

		// The address uses the IP-specific field and attribute types paired with a ZIPAddress, not
		// the plain text pair used for the name.
		ipTf = new CZFWIPTextField();
		tIpa = new CZFWIPAddressAttribute( new ZIPAddress(
				"ifMyNeighborIpAddr" ), ipTf,
				getPanelName(), getDisplayString( FAR_END_IP_ADDR_KEY ) );
		addAttribute( tIpa );

		// The name field takes the arguments 18 and 64, unlike the 5 and 5 of the numeric fields
		// on the other pages.
		tf = new CZFWTextField( 18, 64 );
		ta = new CZFWTextAttribute( new ZString(
				"ifMyNeighborIfName" ), tf, getPanelName(),
				getDisplayString( FAR_END_IF_NAME_KEY ) );
		// Set only on the name attribute, not on the address.
		ta.setQuickConfig( true );
		addAttribute( ta );
	}

}
