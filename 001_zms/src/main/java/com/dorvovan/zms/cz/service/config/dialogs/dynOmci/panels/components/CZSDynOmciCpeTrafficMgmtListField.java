package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components;

import com.dorvovan.zms.cz.framework.components.CZFWComponentIfc;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Read-only text field plus a "..." button that opens a traffic management selector dialog; the
 * field holds space separated ctmIndex values, or "0" when none are chosen.
 */
public class CZSDynOmciCpeTrafficMgmtListField extends JPanel
	implements CZFWComponentIfc
{
	/**
	 * Creates a new instance of CZSDynOmciCpeTrafficMgmtListField
	 *
	 * @param parent      the parent dialog
	 * @param container   the component container
	 * @param device      the device
	 * @param ppromptStr  the prompt
	 * @param plength     the text field length
	 * @param pmaxLength  the maximum text length
	 */
	public CZSDynOmciCpeTrafficMgmtListField(JDialog parent,
		CZFWComponentContainer container, CZFWBaseDevice device,
		String ppromptStr, int plength, int pmaxLength
		){
		this.parent			= parent;
		this.prompt			= ppromptStr;
		this.container		= container;
		this.device			= device;
		this.length			= plength;
		this.maxLength		= pmaxLength;

		selection = new CZFWTextField(length, maxLength);
		// The background is read before and after setEditable(false) so the editable and
		// non-editable colors are both captured, then the editable color is put back.
		enabledColor = selection.getBackground();
		selection.setEditable(false);
		disabledColor = selection.getBackground();
		selection.setBackground(enabledColor);
		// "0" is the empty selection value, matching what the selector dialog writes when nothing
		// is checked.
		selection.setText("0");

		layoutComponent();
	}

	/*
	 * This method modifies the state of the list field.
	 * When the state changes to read only, we remove the list selection button
	 * and change the background color of the text field.
	 * When the state changes from read only, we add the list selection button
	 * and change the text field color back to the original color
	 *
	 * @param value     the new read only state
	 */
	public void setReadOnly(boolean value)
	{
		// Only a real state change touches the layout, so repeated calls never add the button
		// twice.
		if ( readOnly != value )
		{
			readOnly	= value;

			if ( readOnly )
			{
				this.remove(button);
				selection.setBackground(disabledColor);
			}
			else
			{
				// The button may be null after dispose, so it is rebuilt before being added back.
				if ( button == null )
				{
					createListButton();
				}
				this.add(button);
				selection.setBackground(enabledColor);
			}
		}
	}

	public boolean isReadOnly()
	{
		return(readOnly);
	}

	/**
	 * sets the text value of the field
	 *
	 * @param text the new text to display in the field
	 */
	public void setText(String text) {
		selection.setText(text);
		selection.setToolTipText(text);
		// Scroll and caret go back to the start so the first index of a long list stays visible.
		selection.setScrollOffset(0);
		selection.setCaretPosition(0);
	}

	public String getText() {
		return selection.getText();
	}

	public Object clone()
	{
		// Clones only the inner text field, not this panel; sameComponentClone builds a full new
		// panel instead.
		return selection.clone();
	}


	public Object sameComponentClone()
	{
		return new CZSDynOmciCpeTrafficMgmtListField(parent, container, device,
			prompt, length, maxLength);
	}


	public void textChanged(String text)
	{
		selection.textChanged(text);
	}

	/**
	 * adds a listener to the cloned component
	 *
	 * @param listener the cloned listener to add
	 */
	public void addClonedListener(CZFWComponentIfc listener) {
		selection.addClonedListener(listener);
	}
	/**
	 * add an attribute change listener
	 *
	 * @param listener the property change listener to add
	 */
	public void addAttributeChangeListener(
	PropertyChangeListener listener) {
		selection.addAttributeChangeListener(listener);
	}

	/**
	 * get rid of objects that may be held onto
	 */
	public void dispose() {
		// After dispose the field and button are null, so any later call that uses the field will
		// fail.
		if (button != null) {
			button.removeAll();
			button = null;
		}
		prompt = null;
		if (selection != null) {
			selection.dispose();
			selection = null;
		}
		enabledColor = null;
		disabledColor = null;
		removeAll();
	}

	private void getListSelections()
	{
		// The dialog is modal and drives itself: it fetches the list, shows itself and writes the
		// result back into this field.
		new CZSDynOmciCpeTrafficMgmtListSelectorDialog(parent, container, device,this);
	}

	private void layoutComponent()
	{
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

		add(selection);
		add(Box.createRigidArea(new Dimension(4, 0)));

		add(createListButton());
	}

	private JButton createListButton()
	{
		button	= new JButton("...");
		button.setPreferredSize(new Dimension(25, 15));
		button.setAlignmentY(java.awt.Component.CENTER_ALIGNMENT);
		button.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) {
				getListSelections();
			}
		});
		return(button);
	}

	// class data members
	private JDialog							parent;
	private JButton							button;
	private String							prompt;
	private	CZFWTextField					selection;
	private boolean							readOnly = false;
	private int								length;
	private	int								maxLength;
	private Color							enabledColor;
	private Color							disabledColor;

	private CZFWComponentContainer container = null;
	private CZFWBaseDevice device = null;
}
