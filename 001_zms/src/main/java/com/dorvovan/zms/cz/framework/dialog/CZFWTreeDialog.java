/*
 * An abstract configuration dialog whose editing component is a tree of its panels, shown in a
 * scrolling pane. Each constructor passes its arguments unchanged to the matching CZConfigDialog
 * constructor. createConfigComponent builds the outer panel, stored in the inherited treePanel
 * field, and then calls createTreePane to place the tree from getPanelHierarchy() inside it.
 * Subclasses can override createTreePane to change how the tree is laid out.
 */
package com.dorvovan.zms.cz.framework.dialog;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.ScrollPaneConstants;

public abstract class CZFWTreeDialog
	extends CZConfigDialog
{
	
	/**
	 * The sixteen constructors cover every mix of owner kind (JFrame or JDialog) with optional
	 * resource bundle, preferences and source object, always in that argument order.
	 */
	public CZFWTreeDialog(
		CZFWContext context, 
		JFrame owner, 
		int type, 
		String objClassType) 
	{
		super(context, owner, type, objClassType);
	}

	public CZFWTreeDialog(
		CZFWContext context, 
		JFrame owner, 
		int type, 
		String objClassType, 
		Object source) 
	{
		super(context, owner, type, objClassType, source);
	}


	public CZFWTreeDialog(
		CZFWContext context, 
		JFrame owner, 
		int type, 
		String objClassType, 
		CZBaseConfigDialog.Preferences prefs) 
	{
		super(context, owner, type, objClassType, prefs);
	}

	public CZFWTreeDialog(
		CZFWContext context, 
		JFrame owner, 
		int type, 
		String objClassType, 
		CZBaseConfigDialog.Preferences prefs,
		Object source) 
	{
		super(context, owner, type, objClassType, prefs, source);
	}


	public CZFWTreeDialog(
		CZFWContext context, 
		JDialog owner, 
		int type, 
		String objClassType) 
	{
		super(context, owner, type, objClassType);
	}

	public CZFWTreeDialog(
		CZFWContext context, 
		JDialog owner, 
		int type, 
		String objClassType, 
		Object source) 
	{
		super(context, owner, type, objClassType, source);
	}


	public CZFWTreeDialog(
		CZFWContext context, 
		JDialog owner, 
		int type, 
		String objClassType, 
		CZBaseConfigDialog.Preferences prefs) 
	{
		super(context, owner, type, objClassType, prefs);
	}

	public CZFWTreeDialog(
		CZFWContext context, 
		JDialog owner, 
		int type, 
		String objClassType, 
		CZBaseConfigDialog.Preferences prefs,
		Object source) 
	{
		super(context, owner, type, objClassType, prefs, source);
	}


	public CZFWTreeDialog(
		CZFWContext context, 
		JFrame owner, 
		int type, 
		String objClassType, 
		String resBundle) 
	{
		super(context, owner, type, objClassType, resBundle);
	}

	public CZFWTreeDialog(
		CZFWContext context, 
		JFrame owner, 
		int type, 
		String objClassType, 
		String resBundle, 
		Object source) 
	{
		super(context, owner, type, objClassType, resBundle, source);
	}


	public CZFWTreeDialog(
		CZFWContext context, 
		JFrame owner, 
		int type, 
		String objClassType, 
		String resBundle, 
		CZBaseConfigDialog.Preferences prefs) 
	{
		super(context, owner, type, objClassType, resBundle, prefs);
	}

	public CZFWTreeDialog(
		CZFWContext context, 
		JFrame owner, 
		int type, 
		String objClassType,
		String resBundle,  
		CZBaseConfigDialog.Preferences prefs,
		Object source) 
	{
		super(context, owner, type, objClassType, resBundle, prefs, source);
	}


	public CZFWTreeDialog(
		CZFWContext context, 
		JDialog owner, 
		int type, 
		String objClassType, 
		String resBundle) 
	{
		super(context, owner, type, objClassType, resBundle);
	}

	public CZFWTreeDialog(
		CZFWContext context, 
		JDialog owner, 
		int type, 
		String objClassType, 
		String resBundle, 
		Object source) 
	{
		super(context, owner, type, objClassType, resBundle, source);
	}


	public CZFWTreeDialog(
		CZFWContext context, 
		JDialog owner, 
		int type, 
		String objClassType, 
		String resBundle, 
		CZBaseConfigDialog.Preferences prefs) 
	{
		super(context, owner, type, objClassType, resBundle, prefs);
	}

	public CZFWTreeDialog(
		CZFWContext context, 
		JDialog owner, 
		int type, 
		String objClassType,
		String resBundle, 
		CZBaseConfigDialog.Preferences prefs,
		Object source) 
	{
		super(context, owner, type, objClassType, resBundle, prefs, source);
	}
	
	
	/**
	 * Sizes the pane from the dialog's own values: for example, with 25 panels and a tree width of
	 * 200, the preferred size is 200 by 250 pixels.
	 */
	protected void createTreePane(JPanel treePanel)
	{
		JScrollPane scrollPane =
			new JScrollPane(
				ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				
		JViewport viewport = scrollPane.getViewport();
		// Adding to the viewport makes the tree the scrolled view, so scroll bars appear only when
		// the tree outgrows the pane.
		viewport.add(getPanelHierarchy().getTree());
	
		// A minimum height of zero lets the layout shrink the pane vertically while keeping its
		// width.
		scrollPane.setMinimumSize(new Dimension(getTreeWidth(), 0));
		
		scrollPane.setPreferredSize(new Dimension(getTreeWidth(), getNumberOfPanels() * 10 ));

		// In the WEST region the pane keeps its preferred width, and the panel's remaining regions
		// stay empty here.
		treePanel.add(scrollPane, BorderLayout.WEST);

	}

	protected JComponent createConfigComponent() 
	{
		//  Create a tree.
	
		treePanel= new JPanel();
		// The BorderLayout must be set before createTreePane runs, because the WEST constraint has
		// no meaning under JPanel's default FlowLayout.
		treePanel.setLayout(new BorderLayout());
		// Leaves a 10-pixel margin on each side of the tree pane.
		treePanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
	
		// The panel is filled before it is returned, so callers receive a complete component.
		createTreePane(treePanel);
	
		return treePanel;
	}

}
