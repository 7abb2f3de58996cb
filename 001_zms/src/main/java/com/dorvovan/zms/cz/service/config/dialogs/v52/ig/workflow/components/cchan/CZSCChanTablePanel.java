/*
 * Builds a vertical panel for a channel table: a localized description label, the table in a
 * scroll pane, a 10-pixel gap, and a card stack of selection panels underneath. Subclasses supply
 * the description key, the cell renderer and the panels that go into the stack. The table's
 * selection events go to the stack, which shows the matching panel. The enable and group-complete
 * setters pass straight through to the stack, and dispose tears down the table and then the stack.
 */
package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.cchan;

import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.dialog.CZFWDisposeIfc;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public abstract class CZSCChanTablePanel extends JPanel implements CZFWDisposeIfc
{
	// Public

	public CZSCChanTablePanel(CZFWComponentContainer container,
							  CZSCChanContainer		 cchanContainer)
	{
		this.container 		= container;
		this.cchanContainer = cchanContainer;

		// The fields are set first because layoutPanel calls getContainer(). layoutPanel also
		// calls the abstract methods, and those run before any subclass field initializers.
		layoutPanel();
	}

	public CZFWComponentContainer	getContainer()	{ return container;		}
	public CZSCChanContainer		getCChanContainer()	{ return cchanContainer;	}
	public CZSCChanTable			getTable()		{ return cchanTable;	}

	public void setActionsDisabled( boolean disabled )
	{
		cchanSelectionStack.setActionsDisabled( disabled );
	}

	public void setModDelDisabled( boolean disabled )
	{
		cchanSelectionStack.setModDelDisabled( disabled );
	}
	
	public void setGroup1Complete(boolean complete)
	{
		cchanSelectionStack.setGroup1Complete(complete);
	}
	
	public void dispose()
	{
		container		= null;
		cchanContainer = null;

		// After dispose the table and stack are null, so getTable() returns null and the setters
		// above would throw.
		cchanTable.dispose();
		cchanTable = null;

		cchanSelectionStack.dispose();
		cchanSelectionStack = null;
	}

	// Abstract

	public abstract CZSCChanRenderer getTableCellRenderer();

	protected abstract void addPanels( CZSCChanTableSelectionStack cchanSelectionStack );
	protected abstract String getTableDescription();

	// Private

	private void layoutPanel()
	{
		setLayout( new BoxLayout(this, BoxLayout.Y_AXIS) );
		setBorder( BorderFactory.createEmptyBorder(10, 10, 10, 10) );

		// Create table description panel

		JLabel tableDescription      = new JLabel( getContainer().getDisplayString(getTableDescription()) );
		JPanel tableDescriptionPanel = new JPanel();

		tableDescriptionPanel.setLayout( new BoxLayout(tableDescriptionPanel, BoxLayout.X_AXIS) );
		tableDescriptionPanel.setBorder( BorderFactory.createEmptyBorder(0, 0, 3, 0) );
		tableDescriptionPanel.add( tableDescription );
		tableDescriptionPanel.add( Box.createHorizontalGlue() );

		// Create table selection stack and add components

		cchanSelectionStack = new CZSCChanTableSelectionStack();

		// The stack gets its panels before the table exists and before the stack is registered as
		// the table's listener.
		addPanels( cchanSelectionStack );

		// Create table

		cchanTable = new CZSCChanTable();
		// Asks for a viewport of 460 by 52 pixels; the scroll pane shows bars only as needed.
		cchanTable.setPreferredScrollableViewportSize( new Dimension(460, 52) );
		cchanTable.addListener( cchanSelectionStack );
		cchanTable.setTableCellRenderer( getTableCellRenderer() );
		cchanTable.setBackground( Color.lightGray );

		JScrollPane scrollPane = new JScrollPane( JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
												  JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.getViewport().add( cchanTable );

		// Do layout

		add( tableDescriptionPanel );
		add( scrollPane 		   );
		add( Box.createRigidArea(new Dimension(0,10)) );
		add( cchanSelectionStack   );
	}

	// Private

	private CZFWComponentContainer	container;
	private CZSCChanContainer	cchanContainer;
	private CZSCChanTable			cchanTable;
	private CZSCChanTableSelectionStack	cchanSelectionStack;
}
