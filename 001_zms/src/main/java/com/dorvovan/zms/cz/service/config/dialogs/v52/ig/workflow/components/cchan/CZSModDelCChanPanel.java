/*
 * Selection panel for a cell that holds a channel object; it shows the logical channel id with
 * modify and delete buttons.
 */
package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.cchan;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;

public class CZSModDelCChanPanel extends CZSCChanTableSelectionPanel
{
	// Public

	public CZSModDelCChanPanel( CZFWComponentContainer container, CZSCChanContainer cchanContainer )
	{
		super( container, cchanContainer, "Modify-Delete" );
	}

	// Protected

	protected boolean willDisplay( CZSCChanTableCell cell )
	{
		return cell.objectExists();
	}

	protected void addAttributes()
	{
		// Add logical channel number

		add( new CZFWTextAttribute(new ZInteger("logicalChannelId"),
								   new CZFWNumericTextField(3, 5),
								   "", getContainer().getDisplayString("Logical_Chan_Id")) );

		// Add action buttons
		addModifyButton();
		// Both buttons get the standard action commands, which objectSet and setModDelDisabled
		// look up.
		addDeleteButton();

		addingComplete();
	}

	protected void objectSet()
	{
		// In view mode, or for a standby cell, the id is read-only. A standby cell also disables
		// Modify, while Delete stays enabled.
		getAttribute( "logicalChannelId" ).setReadOnly( getContainer().isView() || getCell().isStandby() );
		getButton(MODIFY_BTN).setEnabled( !getCell().isStandby() );
	}
}
