/*
 * Selection panel with no fields or buttons, shown for a null cell or a cell with no channel
 * object. With enforceNoLink set, a cell that still has a link is not accepted.
 */
package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.cchan;

import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;

public class CZSEmptyCChanPanel extends CZSCChanTableSelectionPanel
{
	// Public

	public CZSEmptyCChanPanel( CZFWComponentContainer container, CZSCChanContainer cchanContainer )
	{
		super( container, cchanContainer, "Empty" );
		setDispalyNullCells( true );
	}

	// Protected

	protected boolean willDisplay( CZSCChanTableCell cell )
	{
		// For example, a cell with a link but no object is accepted only when enforceNoLink is
		// false.
		if (enforceNoLink())
			return !cell.linkExists() && !cell.objectExists();
		else 
			return !cell.objectExists();
	}

	protected void addAttributes()
	{
		addingComplete();
	}

	// Override this to NOOP so that the panel does not see the null
	public void setCell( CZSCChanTableCell cell )
	{
	}
	
	protected void objectSet()
	{
	}
	
	public void setEnforceNoLink( boolean enforce )
	{
		enforceNoLink = enforce;
	}
	
	public boolean enforceNoLink()
	{
		return enforceNoLink;
	}
	
	private boolean enforceNoLink = false;
}
