/*
 * Builds the Administration page of the logical ATM properties dialog from eight numeric fields,
 * each bound to a ZInteger attribute of the logical interface data, from ifConfVpcs through
 * ifMaxActiveVciBits. The dialog creates this panel with its applicability map, its dialog type
 * and itself as container. The second constructor builds the page from an existing peer panel
 * instead. addAttributes registers the fields through addAttribute, putting the four count fields
 * before the nextColumn call and the four bit-width fields after it.
 */
package com.dorvovan.zms.cz.service.config.dialogs.logical.atm.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

/**
 * Logical ATM administration configuration panel.
 */

public class CZSAtmLogicalAdminPanel extends CZConfigPanel
{
	/**
	 * Passed to super and read back through getPanelName, so every attribute created below is
	 * tagged with this page's name.
	 */
	private static final String PANEL_NAME = "Administration";

	private static final String LOGICALIFINDEX_KEY = "Logical_IfIndex";

	/**
	 * Resource key that getDisplayString turns into the label of the ifConfVpcs field.
	 */
	private static final String CONFIGURED_VPCS_KEY = "Configured_VPCs";

	private static final String CONFIGURED_VCCS_KEY = "Configured_VCCs";

	/**
	 * Keys for the remaining six labels; each is used once in addAttributes, in the same order as
	 * the constants.
	 */
	private static final String MAX_VPCS_KEY = "Max_VPCs";
	private static final String MAX_VCCS_KEY = "Max_VCCs";
	private static final String CURRENT_MAX_VPI_BITS_KEY = "Current_Max_VPI_Bits";
	private static final String CURRENT_MAX_VCI_BITS_KEY = "Current_Max_VCI_Bits";
	private static final String MAX_ACTIVE_VPI_BITS_KEY = "Max_Active_VPI_Bits";
	private static final String MAX_ACTIVE_VCI_BITS_KEY = "Max_Active_VCI_Bits";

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
	public CZSAtmLogicalAdminPanel( Map applicability, int op,
	                                CZFWPanelContainer container )
	{
		// "properties.atmLogical" is the same string the dialog and the far-end and ILMI panels
		// pass, so all pages of the dialog look up their labels from one source.
		super( PANEL_NAME, "properties.atmLogical", applicability, op,
				container );
	}

	/**
	 * Constructor.
	 * 
	 * @param peerPanel
	 *            The configuration panel instance from which this panel was
	 *            cloned.
	 */
	public CZSAtmLogicalAdminPanel( CZAbstractObjectConfigPanel peerPanel )
	{
		// The copy keeps the same page name and property string as the first constructor, so its
		// labels resolve to the same text.
		super( PANEL_NAME, "properties.atmLogical", peerPanel );
	}

	/** Adds the appropriate attributes to the attribute list for THIS page. */
	protected void addAttributes()
	{
		CZFWTextField textField;
		CZFWTextAttribute attribute;

		// Both lengths are 5 and go to every numeric field on this page; the ILMI panel uses the
		// same pair.
		final int TEXT_FIELD_LEN = 5;
		final int TEXT_LEN = 5;

		// ---------------------
		// Configured VPCs text field
		// ---------------------
		textField = new CZFWNumericTextField( TEXT_LEN, TEXT_FIELD_LEN );
		// Each attribute gets a new ZInteger named after its data attribute, a field of its own,
		// the page name, its label and the constant 2, which all eight attributes on this page
		// share.
		attribute = new CZFWTextAttribute( new ZInteger(
				"ifConfVpcs" ), textField, getPanelName(),
				getDisplayString( CONFIGURED_VPCS_KEY ), 2 );
		this.addAttribute( attribute );

		// ---------------------
		// Configured VCCs text field
		// ---------------------
		textField = new CZFWNumericTextField( TEXT_LEN, TEXT_FIELD_LEN );
		attribute = new CZFWTextAttribute( new ZInteger(
				"ifConfVccs" ), textField, getPanelName(),
				getDisplayString( CONFIGURED_VCCS_KEY ), 2 );
		this.addAttribute( attribute );

		// ---------------------
		// Max VPCs text field
		// ---------------------
		textField = new CZFWNumericTextField( TEXT_LEN, TEXT_FIELD_LEN );
		attribute = new CZFWTextAttribute( new ZInteger(
				"ifMaxVpcs" ), textField, getPanelName(),
				getDisplayString( MAX_VPCS_KEY ), 2 );
		this.addAttribute( attribute );

		// ---------------------
		// Max VCCs text field
		// ---------------------
		textField = new CZFWNumericTextField( TEXT_LEN, TEXT_FIELD_LEN );
		attribute = new CZFWTextAttribute( new ZInteger(
				"ifMaxVccs" ), textField, getPanelName(),
				getDisplayString( MAX_VCCS_KEY ), 2 );
		this.addAttribute( attribute );

		// Called after the fourth attribute, so the VPC/VCC counts and the VPI/VCI bit fields end
		// up on opposite sides of this call.
		nextColumn();

		// ---------------------
		// Current Max VPI Bits text field
		// ---------------------
		textField = new CZFWNumericTextField( TEXT_LEN, TEXT_FIELD_LEN );
		// The four bit fields repeat the pattern above; only the attribute name and label key
		// change.
		attribute = new CZFWTextAttribute( new ZInteger(
				"ifCurrMaxVpiBits" ), textField,
				getPanelName(), getDisplayString( CURRENT_MAX_VPI_BITS_KEY ), 2 );
		this.addAttribute( attribute );

		// ---------------------
		// Current Max VCI Bits text field
		// ---------------------
		textField = new CZFWNumericTextField( TEXT_LEN, TEXT_FIELD_LEN );
		attribute = new CZFWTextAttribute( new ZInteger(
				"ifCurrMaxVciBits" ), textField,
				getPanelName(), getDisplayString( CURRENT_MAX_VCI_BITS_KEY ), 2 );
		this.addAttribute( attribute );

		// ---------------------
		// Max Active VPI Bits text field
		// ---------------------
		textField = new CZFWNumericTextField( TEXT_LEN, TEXT_FIELD_LEN );
		attribute = new CZFWTextAttribute( new ZInteger(
				"ifMaxActiveVpiBits" ), textField,
				getPanelName(), getDisplayString( MAX_ACTIVE_VPI_BITS_KEY ), 2 );
		this.addAttribute( attribute );

		// ---------------------
		// Max Active VCI Bits text field
		// ---------------------
		textField = new CZFWNumericTextField( TEXT_LEN, TEXT_FIELD_LEN );
		attribute = new CZFWTextAttribute( new ZInteger(
				"ifMaxActiveVciBits" ), textField,
				getPanelName(), getDisplayString( MAX_ACTIVE_VCI_BITS_KEY ), 2 );
		this.addAttribute( attribute );
	}

}
