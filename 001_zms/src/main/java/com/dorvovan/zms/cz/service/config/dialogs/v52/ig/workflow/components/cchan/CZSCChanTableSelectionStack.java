/*
 * Holds the selection panels as cards in a CardLayout keyed by each panel's name, and shows the
 * one that fits the selected table cell. It receives cell selections as a
 * CZSCChanSelectionListener and forwards enable and group-complete changes to every panel it
 * holds.
 */
package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.cchan;

import java.awt.CardLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class CZSCChanTableSelectionStack extends JPanel implements CZSCChanSelectionListener
{
	//Public

	public CZSCChanTableSelectionStack()
	{
		layout = new CardLayout();
		setLayout( layout );
	}

	public void add( CZSCChanTableSelectionPanel panel )
	{
		add( panel, panel.getPanelName() );
		panels.add( panel );
	}

	public void setActionsDisabled( boolean disabled )
	{
		int ii;

		for ( ii = 0; ii < panels.size(); ++ii )
			((CZSCChanTableSelectionPanel)panels.get(ii)).setActionsDisabled( disabled );
	}

	public void setModDelDisabled( boolean disabled )
	{
		int ii;

		for ( ii = 0; ii < panels.size(); ++ii )
			((CZSCChanTableSelectionPanel)panels.get(ii)).setModDelDisabled( disabled );
	}
	
	public void setGroup1Complete( boolean complete)
	{
		int i;
		for(i = 0 ; i < panels.size(); ++i)
		{
			((CZSCChanTableSelectionPanel)panels.get(i)).setGroup1Complete(complete);
		}
	}

	public void ensureVisible( CZSCChanTableSelectionPanel panel )
	{
		layout.show( this, panel.getPanelName() );
	}

	// CZSCChanSelectionListener

	public void cchanTableCellSelected( CZSCChanTableCell cell )
	{
		CZSCChanTableSelectionPanel panel;

		// Panels are tried in the order they were added, and the first whose displays() accepts
		// the cell wins. If none accepts it, the shown card and the panels' cells stay as they
		// were.
		for ( int ii = 0; ii < panels.size(); ++ii )
		{
			panel = (CZSCChanTableSelectionPanel)panels.get( ii );

			if ( panel.displays(cell) )
			{
				panel.setCell( cell );
				ensureVisible( panel );
				break;
			}
		}
	}

	// Disposable

	public void dispose()
	{
		CZSCChanTableSelectionPanel panel;

		for ( int ii = 0; ii < panels.size(); ++ii )
		{
			panel = (CZSCChanTableSelectionPanel)panels.get( ii );
			panel.dispose();

			// Only the layout's name mapping is dropped; the panels remain children of this
			// JPanel.
			layout.removeLayoutComponent( panel );
		}

		layout = null;

		panels.clear();
		panels = null;
	}

	//Private

	private CardLayout layout;
	private List panels = new ArrayList();
}
