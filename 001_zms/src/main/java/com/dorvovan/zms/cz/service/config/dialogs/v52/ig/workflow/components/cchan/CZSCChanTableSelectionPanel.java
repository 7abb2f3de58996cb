/*
 * Base for the panels stacked under a channel table, which show and edit the channel of the
 * selected cell. Each panel decides through displays() whether it handles a cell, and the stack
 * then hands it the cell with setCell(), which loads the cell's modified channel as the edited
 * object. Buttons added here run add, modify or delete through delegate objects that send the
 * request via the component container. When a delegate notifies, the result is forwarded to the
 * CZSCChanContainer. Buttons are kept in a list so they can be disabled together or found by
 * action command.
 */
package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.cchan;

import com.dorvovan.zms.cs.CsData.CSV52CChannelData;
import com.dorvovan.zms.cz.framework.components.CZFWDualModeButton;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.dialog.components.CZFWHorizontalAttributePanel;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.utils.CZSAddDelegate;
import com.dorvovan.zms.cz.service.config.utils.CZSDeleteDelegate;
import com.dorvovan.zms.cz.service.config.utils.CZSModifyDelegate;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JButton;

public abstract class CZSCChanTableSelectionPanel extends CZFWHorizontalAttributePanel
{
	// Public

	public CZSCChanTableSelectionPanel( CZFWComponentContainer container, CZSCChanContainer cchanContainer, String panelName )
	{
		super( container, "Selected" );

		this.cchanContainer = cchanContainer;
		this.panelName     = panelName;

		// The delegates read getContainer() and its parent dialog in their constructors, so they
		// are built after super(...) and before initialize().
		cchanAdder = new CChanAdder();
		cchanModifier = new CChanModifier();
		cchanDeleter = new CChanDeleter();
		initialize();
	}
	
	public boolean displays( CZSCChanTableCell cell )
	{
		// A null cell is decided only by the displayNullCells flag, which is false unless a
		// subclass sets it; a non-null cell goes to the subclass's willDisplay.
		if ( cell == null )
			return dispalyNullCells();
		else
			return willDisplay( cell );
	}
	
	public void setCell( CZSCChanTableCell cell )
	{
		// The cell is stored before setObject runs, so getCell() already returns it during that
		// call. A null cell would throw on getModifiedObject(), and the empty panel, which accepts
		// null cells, overrides this method.
		this.cell = cell;
		setObject( cell.getModifiedObject() );
	}
	
	public CZSCChanTableCell getCell()		{ return cell; 		}
	
	public String getPanelName() 		{ return panelName; }

	/**
	 * Every button in the list is a CZFWDualModeButton, because both addButton overloads create
	 * one, so the cast holds.
	 */
	public void setActionsDisabled( boolean disabled )
	{
		// Toggle actions

		for ( int ii = 0; ii < buttons.size(); ++ii )
			((CZFWDualModeButton)buttons.get(ii)).setTemporarilyDisabled( disabled );
	}

	public void setModDelDisabled( boolean disabled )
	{
		CZFWDualModeButton btn;

		// Buttons are looked up by action command. A panel that never added a modify or delete
		// button is left unchanged.
		if ( (btn = getDMButton(MODIFY_BTN)) != null )
			btn.setTemporarilyDisabled( disabled );

		if ( (btn = getDMButton(DELETE_BTN)) != null )
			btn.setTemporarilyDisabled( disabled );
	}
	
	public void setGroup1Complete(boolean complete)
	{
		// do nothing as default
	}
	public void dispose()
	{
		cchanContainer 	= null;
		cell 			= null;

		// The list is nulled, so setActionsDisabled or any addButton call after dispose would
		// throw.
		buttons.clear();
		buttons = null;

		panelName		= null;

		cchanAdder      = null;
		cchanModifier 	= null;
		cchanDeleter 	= null;

		super.dispose();
	}

	// Abstract

	abstract protected boolean willDisplay( CZSCChanTableCell cell );

	// Protected

	protected CSV52CChannelData	  getModifiedCChan()		{ return (CSV52CChannelData) getObject(); }
	protected CZSCChanContainer getCChanContainer()		{ return cchanContainer; 	 }

	protected void addCChan()					{ cchanAdder.add( (CSV52CChannelData) getObject() ); }

	protected void modifyCChan()
	{
		// Nothing is sent when the edited object reports no change.
		if ( getObject().hasChanged() )
			cchanModifier.modify( (CSV52CChannelData) getObject() );
	}

	protected void deleteCChan()				{ cchanDeleter.delete( (CSV52CChannelData) getObject() ); }

	protected void cchanAdded( CSV52CChannelData	  cchan ) { getCChanContainer().cchanAdded( cchan );  }

	protected void cchanModified( CSV52CChannelData cchan )
	{
		// The channel returned by the delegate replaces the edited object before the container is
		// told.
		setObject(cchan);
		getCChanContainer().cchanModified( cchan );
	}

	/**
	 * Reports the current edited object, because this panel reads nothing from the delete
	 * notification.
	 */
	protected void cchanDeleted()				{ getCChanContainer().cchanDeleted( (CSV52CChannelData) getObject() ); }
	protected void setDispalyNullCells( boolean display )	{ displayNullCells = display; }
	protected boolean dispalyNullCells()			{ return displayNullCells; 	   }

	protected void addAddButton()
	{
		addButton( ADD_BTN_ICON,
				   ADD_BTN, ADD_BTN_TIP,
				   new ActionListener(){
				   public void actionPerformed( ActionEvent e ){ addCChan(); }
		} );
	}

	protected void addModifyButton()
	{
		addButton( MOD_BTN_ICON,
				   MODIFY_BTN, MOD_BTN_TIP,
				   new ActionListener(){
				   public void actionPerformed( ActionEvent e ){ modifyCChan(); }
		} );
	}

	protected void addDeleteButton()
	{
		addButton( DEL_BTN_ICON,
				DELETE_BTN, DEL_BTN_TIP,
				   new ActionListener(){
				   public void actionPerformed( ActionEvent e ){ deleteCChan(); }
		} );
	}

	protected void addButton( Icon icon, String name, String tooltip, ActionListener al )
	{
		JButton btn = new CZFWDualModeButton( icon );


		// The button is hidden, not disabled, when the container is in view mode.
		btn.setVisible( !getContainer().isView() );
		btn.setMargin( new Insets(0,0,0,0) );
		// Shrinks the icon button by 4 pixels each way, so 24 by 24 becomes 20 by 20, and pins the
		// maximum size to that so the layout cannot stretch it.
		btn.setPreferredSize( new Dimension(btn.getPreferredSize().width - 4,btn.getPreferredSize().height - 4) );
		btn.setMaximumSize( btn.getPreferredSize() );
		btn.setToolTipText( tooltip );
		// getDMButton matches on the action command, so ADD_BTN, MODIFY_BTN and DELETE_BTN
		// identify these buttons.
		btn.setActionCommand( name );
		btn.addActionListener( al );

		// Each button is preceded by a space of BTN_GAP, which is 7.
		addSpace( BTN_GAP );
		add( btn );

		buttons.add( btn );
	}

	protected JButton addButton( String icon, String labelKey, ActionListener al, int gap )
	{
		return addButton(icon, labelKey, null, al, gap);
	}
	
	protected JButton addButton( String icon, String labelKey, String tooltipKey,
								 ActionListener al, int gap )
	{
		JButton btn = new CZFWDualModeButton(
				getContainer().getDisplayString(labelKey),
				CZRImageLoader.getImageIcon( "com/dorvovan/zms/cz/resources/images/", icon ) );

		btn.setVisible( !getContainer().isView() );
		btn.setMargin( new Insets(0,0,0,0) );
		// Only the height is trimmed, by 4 pixels, so the label text keeps its width.
		btn.setPreferredSize( new Dimension(btn.getPreferredSize().width, btn.getPreferredSize().height - 4) );
		btn.setMaximumSize( btn.getPreferredSize() );
		if ( tooltipKey != null)
			btn.setToolTipText( getContainer().getDisplayString(tooltipKey) );
		// The untranslated label key becomes the action command, so getButton(labelKey) finds this
		// button whatever display string the label shows.
		btn.setActionCommand( labelKey );
		btn.addActionListener( al );
		
		addSpace( gap );
		add( btn );

		buttons.add( btn );
		return btn;
	}

	protected JButton getButton( String name )
	{
		return getDMButton( name );
	}

	// Private

	private CZFWDualModeButton getDMButton( String name )
	{
		CZFWDualModeButton b;

		// Linear search that returns the first button whose action command equals name, or null if
		// none does.
		for ( int ii = 0; ii < buttons.size(); ++ii )
		{
			b = (CZFWDualModeButton)buttons.get(ii);

			if ( b.getActionCommand().equals(name) )
				return b;
		}

		return null;
	}

	// Monitor object add

	private class CChanAdder extends CZSAddDelegate implements CZFWNotifyListener
	{
		public CChanAdder()
		{
			// The parent dialog is the delegate's component and the container carries its
			// requests; the adder listens for its own completion notice.
			setComponent( CZSCChanTableSelectionPanel.this.getContainer().getParentDialog() );
			setRequestContainer( CZSCChanTableSelectionPanel.this.getContainer() );
			addNotificationListener( this );
		}

		public void add( CSV52CChannelData cchan )
		{
			super.add( cchan );
		}

		public void notify( Object list )
		{
			// The notification is a list, and its first element is taken as the added channel.
			CZSCChanTableSelectionPanel.this.cchanAdded( (CSV52CChannelData) ((List)list).get(0) );
		}
	}

	// Monitor object modify

	private class CChanModifier extends CZSModifyDelegate implements CZFWNotifyListener
	{
		public CChanModifier()
		{
			setComponent( CZSCChanTableSelectionPanel.this.getContainer().getParentDialog() );
			setRequestContainer( CZSCChanTableSelectionPanel.this.getContainer() );
			addNotificationListener( this );
		}

		public void modify( CSV52CChannelData cchan )
		{
			super.modify( cchan );
		}

		public void notify( Object list )
		{
			// As with add, the first list element is taken as the modified channel.
			CZSCChanTableSelectionPanel.this.cchanModified( (CSV52CChannelData) ((List)list).get(0) );
		}
	}

	// Monitor object delete

	private class CChanDeleter extends CZSDeleteDelegate implements CZFWNotifyListener
	{
		public CChanDeleter()
		{
			setComponent( CZSCChanTableSelectionPanel.this.getContainer().getParentDialog() );
			setRequestContainer( CZSCChanTableSelectionPanel.this.getContainer() );
			// Uses the single-object delete message as its prompt.
			setDeletePrompt( DELETE_PROMT );
			addNotificationListener( this );
		}

		public void delete( CSV52CChannelData cchan )
		{
			super.delete( cchan );
		}

		public void notify( Object list )
		{
			// The list is ignored; cchanDeleted reports the panel's current object.
			CZSCChanTableSelectionPanel.this.cchanDeleted();
		}
	}

	// Private

	private static final Icon   ADD_BTN_ICON   = CZRImageLoader.getImageIcon( "com/dorvovan/zms/cz/resources/images/", "addSym.gif" );
	private static final Icon   MOD_BTN_ICON   = CZRImageLoader.getImageIcon( "com/dorvovan/zms/cz/resources/images/", "modSym.gif" );
	private static final Icon   DEL_BTN_ICON   = CZRImageLoader.getImageIcon( "com/dorvovan/zms/cz/resources/images/", "delSym.gif" );

	/**
	 * Action-command names that setModDelDisabled and getButton use to look buttons up.
	 */
	protected static final String ADD_BTN			 = "Add-Button";
	protected static final String MODIFY_BTN		 = "Modify-Button";
	protected static final String DELETE_BTN		 = "Delete-Button";

	private static final String DELETE_PROMT   = CZRResBundle.getString( "com.dorvovan.zms.cz.service.config.", "properties.delete",
																		 "SingleObjectDeleteMessage"	);

	private static final String ADD_BTN_TIP        = CZRResBundle.getString( "properties.framework", "Add"    );
	private static final String MOD_BTN_TIP        = CZRResBundle.getString( "properties.framework",
																			 "Modify" 	);
	private static final String DEL_BTN_TIP        = CZRResBundle.getString( "properties.framework",
																			 "Delete"   );

	private CZSCChanContainer	  cchanContainer;
	private CZSCChanTableCell cell;
	private List					  buttons     = new ArrayList();
	private String					  panelName;
	private boolean					  displayNullCells = false;
	private CChanAdder				  cchanAdder;
	private CChanModifier			  cchanModifier;
	private CChanDeleter			  cchanDeleter;

	protected static final int		  BTN_GAP    = 7;
}
