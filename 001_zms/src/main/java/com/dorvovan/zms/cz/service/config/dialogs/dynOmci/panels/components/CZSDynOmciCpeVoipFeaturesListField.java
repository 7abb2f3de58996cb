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
 *
 * The class <code>CZSDynOmciCpeVoipFeaturesListField</code> is a extension of text field
 * that holds a list of CPE VOIP Features to select from
 * 
 */
public class CZSDynOmciCpeVoipFeaturesListField extends JPanel implements CZFWComponentIfc {

	/**
	 * The parent dialog, container and device are kept only so the selector dialog and
	 * sameComponentClone can be built with the same context.
	 */
	private JDialog parent;
	private JButton button;
	private String prompt;
	private CZFWTextField selection;
	
	private boolean readOnly = false;
	private int length;
	private int maxLength;
	private Color enabledColor;
	private Color disabledColor;

	private CZFWComponentContainer container = null;
	private CZFWBaseDevice device = null;

	/**
	 * Constructor
	 * 
	 * @param parent Dialog parent
	 * @param container Component container
	 * @param device Device data source that will be used to retrieve choices
	 * @param prompt String to label default selection
	 * @param length How many columns to determine the input value column length
	 * @param maxLength How many columns to determine the TextField max length
	 */
	public CZSDynOmciCpeVoipFeaturesListField(JDialog parent,
								CZFWComponentContainer container, 
								CZFWBaseDevice device,
							    String prompt, 
							    int length, int maxLength)
	{
		this.parent = parent;
		this.prompt = prompt;
		
		this.container = container;
		this.device = device;
		this.length = length;
		this.maxLength = maxLength;
		
		this.selection = new CZFWTextField(length, maxLength);
		// The enabled background is read before the field is made non-editable, because making it
		// non-editable may change the background.
		this.enabledColor = selection.getBackground();
		selection.setEditable(false);
		// Read after setEditable(false), so this captures the look of a non-editable field for
		// read-only mode.
		this.disabledColor = selection.getBackground();
		// The field stays non-editable but is repainted with the editable background, so it looks
		// active while values can only change through the button.
		selection.setBackground(enabledColor);
		
		// The field starts with "1" until setText replaces it.
		selection.setText("1");
		
		layoutComponent();
	}
	
	/**
	 * set selector to read only
	 * @param value Set to true for read only
	 */
	public void setReadOnly(boolean value) {
		
		// Only acts on a real state change, so the button is never added twice or removed twice.
		if (readOnly != value) {
			readOnly = value;
			if (readOnly) {
				this.remove(button);
				selection.setBackground(disabledColor);
			}
			else {
				// After dispose the button is null, so it is rebuilt before being added back.
				if (button == null)
					button = createListButton();
				// Re-adding places the button last, after the spacer, which matches the original
				// layout.
				this.add(button);
				selection.setBackground(enabledColor);
			}
		}
	}
	
	/**
	 * @return boolean  Return true if this component is read only
	 */
	public boolean isReadOnly() {
		return readOnly;
	}

	/**
	 * Set text into component
	 * @param text String text
	 */
	public void setText(String text) {
		selection.setText(text);
		selection.setToolTipText(text);
		// Resetting the scroll offset and caret keeps the start of a long space-separated list
		// visible.
		selection.setScrollOffset(0);
		selection.setCaretPosition(0);
	}
	
	/**
	 * @return  String  Return text contained in this component
	 */
	public String getText() {
		return selection.getText();
	}
	
	/**
	 * @return Object  Return a copy of the selection text field
	 */
	public Object clone() {
		// This returns a copy of the inner text field, not of this panel; sameComponentClone
		// builds a full copy.
		return selection.clone();
	}
	
	/**
	 * @return Object  Return a clone of this component
	 */
	public Object sameComponentClone() {
		// A fresh instance starts with text "1"; the current selection is not carried over.
		return new CZSDynOmciCpeVoipFeaturesListField(parent, container, device, 
		                                    prompt, length, maxLength);
	}

	/**
	 * @param text Changed text passed on to the selection text field
	 */
	public void textChanged(String text) {
		selection.textChanged(text);
	}

	/**
	 * Add a listener to the current component when clone  
	 * @param listener Cloned component listener
	 */
	public void addClonedListener(CZFWComponentIfc listener) {
		selection.addClonedListener(listener);
	}

	/**
	 * Add listener for table model  
	 * @param listener Attribute change listener
	 */
	public void addAttributeChangeListener(PropertyChangeListener listener) {
		selection.addAttributeChangeListener(listener);
	}
		
	/**
	 * Free up memory taken 
	 */
	public void dispose() {
		// removeAll on the button detaches its children, and clearing the field lets it be garbage
		// collected.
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
		
		// Takes the text field, spacer and button out of this panel.
		removeAll();
	}	

	/** 
	 * Initiate a dialog box to allow the user to select
	 * CPE VOIP Features.
	 */
	private void getListSelections() {
		
		// The dialog writes its result back into this field through setText.
		new CZSDynOmciCpeVoipFeaturesListSelectorDialog(parent, container, device, this);
		
	}
	
	/**
	 * Layout button and selection
	 */
	private void layoutComponent() {
		
		this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		
		// selection text field
		this.add(selection);
		
		// empty space
		this.add(Box.createRigidArea(new Dimension(4,0)));
		
		// action button
		this.add(createListButton());
	}

	/**
	 * Create the list button
	 */
	private JButton createListButton() {

		// allocate the button
		button = new JButton("...");
		
		// set preferred size
		button.setPreferredSize(new Dimension(25, 15));
		
		// center on y axis
		button.setAlignmentY(0.5f);
		
		// add an action listener to this
		button.addActionListener(new ActionListener() {
			
			public void actionPerformed(ActionEvent e) {
				getListSelections();
			}
		});
		
		return button;
	}

}
