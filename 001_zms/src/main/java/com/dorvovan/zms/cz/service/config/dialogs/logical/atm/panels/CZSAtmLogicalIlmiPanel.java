package com.dorvovan.zms.cz.service.config.dialogs.logical.atm.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

/**
 * Logical ATM ILMI configuration panel.
 */

public class CZSAtmLogicalIlmiPanel extends CZConfigPanel
{
	private static final String PANEL_NAME = "Ilmi";

	private static final String ILMI_VPI_KEY = "Ilmi_VPI";
	private static final String ILMI_VCI_KEY = "Ilmi_VCI";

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
	public CZSAtmLogicalIlmiPanel( Map applicability, int op,
	                               CZFWPanelContainer container )
	{
		super( PANEL_NAME, "properties.atmLogical", applicability, op, container );
	}

	/** Adds the appropriate attributes to the attribute list for THIS page. */
	protected void addAttributes()
	{
		CZFWTextField textField;
		CZFWTextAttribute attribute;

		// Both ILMI fields show and accept at most 5 characters.
		final int TEXT_FIELD_LEN = 5;
		final int TEXT_LEN = 5;

		// ---------------------
		// Ilmi VPI text field
		// ---------------------
		textField = new CZFWNumericTextField( TEXT_LEN, TEXT_FIELD_LEN );
		// The attribute names have to match the ILMI VPI and VCI property names on the data
		// object.
		attribute = new CZFWTextAttribute( new ZInteger(
				"ifIlmiVpi" ), textField, getPanelName(),
				getDisplayString( ILMI_VPI_KEY ), 2 );
		this.addAttribute( attribute );

		// ---------------------
		// Ilmi VCI text field
		// ---------------------
		textField = new CZFWNumericTextField( TEXT_LEN, TEXT_FIELD_LEN );
		attribute = new CZFWTextAttribute( new ZInteger(
				"ifIlmiVci" ), textField, getPanelName(),
				getDisplayString( ILMI_VCI_KEY ), 2 );
		this.addAttribute( attribute );

	}

}
