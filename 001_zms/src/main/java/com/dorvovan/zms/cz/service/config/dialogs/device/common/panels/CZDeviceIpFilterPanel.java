/*
 * Shows one numeric field for an IP filter transaction timeout, bound to an integer attribute
 * whose name the caller supplies. addAttributes is empty. Instead, the constructor calls a private
 * addAttribute(String) overload once super returns, and that overload builds a
 * CZFWNumericTextField(7, 10) and registers the attribute through the inherited addAttribute.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZDeviceIpFilterPanel extends CZConfigPanel
{
	// Constants
	private static final String	PANELNAME_KEY	= "IpFilter";

	public CZDeviceIpFilterPanel( Map applicability, int op, String attrName, CZFWPanelContainer panelContainer )
	{
		super( PANELNAME_KEY, "properties.device", applicability, op, panelContainer );

		// attrName is available only here and is not stored, so the row is added after the
		// superclass constructor and not from addAttributes.
		addAttribute( attrName );
	}

	protected void addAttributes()
	{
	}

	private void addAttribute( String attrName )
	{
		// Add transaction timeout.
		CZFWNumericTextField ntf = new CZFWNumericTextField( 7, 10 );
		CZFWTextAttribute ta = new CZFWTextAttribute( new ZInteger( attrName ), ntf, getPanelName(), getString( "IpFilterTransactTimeout" ) );
		addAttribute( ta );
	}
}
