package com.dorvovan.zms.cz.framework.components;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.framework.dialog.CZFWListSelectionDialog;
import com.dorvovan.zms.cz.framework.panel.CZFPBaseSelectViewPanel;
import com.dorvovan.zms.cz.framework.utils.CZFWListProvider;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWTranslator;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * A specialization of JPanel that lists the items available to select
 * and displays the selected object.  It consists of a <code>JTextField</code>
 * and a <code>JButton</code>.  The <code>CZFWListSelectionDialog</code> is displayed
 * when the button is clicked and shows the objects returned by the collaborating
 * CZFWListProvider.  Selecting an object in the <code>CZFWListSelectionDialog</code>
 * and pressing the ok button will populate the <code>JTextField</code> of the widget
 * with the toString representation of the selected object and set the objectSelected to
 * the selected object.
 *
 */
public class CZFWListSelectionTextField extends JPanel implements CZFWComponentIfc {
	/**
	 * Constructs a CZFWListSelectionTextField that launches a CZFWListSelectionDialog with the given parent
	 * @param parent the JFrame containing the CZFWListSelectionTextField
	 * @param prompt Title of the CZFWListSelectionDialog
	 * @param length Length in characters of the JTextField displaying the selection
	 * @param maxLength Maxmimum number of characters of the selection
	 */
	public CZFWListSelectionTextField(JFrame parent, String prompt, int length, int maxLength) {
		this((Component) parent, prompt, length, maxLength);
	} // end constructor

	/**
	 * Constructs a CZFWListSelectionTextField that launches a CZFWListSelectionDialog with the given parent
	 * @param parent the JDialog containing the CZFWListSelectionTextField
	 * @param prompt Title of the CZFWListSelectionDialog
	 * @param length Length in characters of the JTextField displaying the selection
	 * @param maxLength Maxmimum number of characters of the selection
	 */
	public CZFWListSelectionTextField(JDialog parent, String prompt, int length, int maxLength) {
		this((Component) parent, prompt, length, maxLength);
	} // end constructor

	/**
	 * Constructs a CZFWListSelectionTextField that launches a CZFWListSelectionDialog with the given parent
	 * @param parent the Component containing the CZFWListSelectionTextField
	 * @param prompt Title of the CZFWListSelectionDialog
	 * @param length Length in characters of the JTextField displaying the selection
	 * @param maxLength Maxmimum number of characters of the selection
	 */
	private CZFWListSelectionTextField(Component parent, String prompt, int length, int maxLength) {
		this.parent = parent;
		this.prompt = prompt;
		this.length = length;
		this.maxLength = maxLength;

		// The displayed text is never edited by hand; it changes only through the selection dialog
		// or setText.
		selection = new CZFWTextField(length, maxLength);
		// The background is captured before and after setEditable(false) so read-only mode can
		// switch between the two colours.
		enabledColor = selection.getBackground();

		selection.setEditable(false);

		disabledColor = selection.getBackground();
		// Restores the editable-looking colour even though the field is read-only, until
		// setReadOnly(true) is called.
		selection.setBackground(enabledColor);

		selection.setText(CZFWCommonConstants.CLEAR_TEXT);

		layoutComponent();
	} // end constructor

	/**
	 * @param listProvider set/change the CZFWListProvider for the CZFWListSelectionTextField
	 */
	public void setListProvider(CZFWListProvider listProvider) {
		// The handler of the previous provider is removed, so only the new handler opens the
		// dialog.
		if (this.listProvider != null) {
			this.listProvider.removeNotificationListener(listHandler);
		}
		this.listProvider = listProvider;
		listHandler = new ListNotificationHandler();
		listProvider.addNotificationListener(listHandler);
	} // end setListProvider method

	/**
	 * Use when cloning the ListSelectionTextField when you don't want to register
	 * a notification listener with the CZFWListProvider object
	 *
	 * @param listProvider set the CZFWListProvider for the CZFWListSelectionTextField
	 */
	public void setCloneListProvider(CZFWListProvider listProvider) {
		// No listener is registered, so the provider's list results reach only the original field,
		// not this one.
		this.listProvider = listProvider;
	} // end setCloneListProvider method

	/**
	 * @return the current CZFWListProvider
	 */
	public CZFWListProvider getListProvider() {
		return listProvider;
	} // end getListProvider method

	/**
	* @param translator the translator of the CZFWListSelectionTextField
	*/
	public void setTranslator(CZFWTranslator translator) {
		this.translator = translator;
	} // end setTranslator method

	/**
	* @return the CZFWTranslator of the CZFWListSelectionTextField
	*/
	public CZFWTranslator getTranslator() {
		return translator;
	} // end getTranslator method

	/**
	 * Sets the panel that is displayed on the CZFWListSelectionDialog when a tab object
	 * is clicked upong.
	 *
	 * @param panel details panel to be displayed when the tab object
     *          is clicked
	 */
	public void setListDetailsPanel(CZFPBaseSelectViewPanel panel) {
		detailsPanel = panel;
	} // end setListDetailsPanel method

	/**
	 * @return the panel that is displayed on the CZFWListSelectionDialog when a tab object
     *          is clicked upon
	 */
	public CZFPBaseSelectViewPanel getListDetailsPanel() {
		return detailsPanel;
	} // end getListDetailsPanel method


	/**
	* Sets the white background read only mode true/false
	*
	* @param value the boolean value to set read-only mode to
	*/
	public void setReadOnly(boolean value) {
		// Does nothing when the mode is unchanged, so the button is never added or removed twice.
		if (readOnly != value) {
			readOnly = value;
			if (readOnly) {
				remove(button);
				selection.setBackground(disabledColor);
			}
			else { // not read only
				// The button may be null after dispose, so it is rebuilt before being added back.
				if (button == null) {
					createListButton();
				}
				
				add(button);
				selection.setBackground(enabledColor);
			} // end if
		} // end if
	} // end setReadOnly

	/**
	 * @return <code>true</code> if in read-only mode.
	 */
	public boolean isReadOnly() {
		return readOnly;
	} // end isReadOnly method

	/**
	 * @return the parent component containing the CZFWListSelectionTextField
	 */
	public Component getMyParent() {
		return parent;
	} // end getMyParent method

	/**
	 * @return the String that is contained in <code>selection</code> field
	 */
	public String getSelectionText() {
		return selection.getText();
	} // end getSelectionText method

	/**
	 * @return the prompt string for the ListSelectionTextField
	 */
	public String getSelectionPrompt() {
		return prompt;
	} // end getSelectionPrompt

    /**
     * Sets the parent handle in the CZFWListProvider.
     *
     * @param handle parent handle
     */
    public void setParentHandle(BaseHandle handle) {
		// Requires a list provider to have been set beforehand.
		listProvider.setParent(handle);
    } // end setParentHandle method

	/**
	* Enable/disables that listing of objects
	*
	* @param enabled boolean value that sets the listing enabled/disabled (on top of Read/Only state)
	*/
	public void setListingEnabled(boolean enabled) {
		// Assumes the button exists, which holds from construction until dispose.
		button.setEnabled(enabled);
	} // end setListingEnabled

	/**
	* @return boolean value that returns true if the object listing is enabled and false
	* if not.
	*/
	public boolean isListingEnabled() {
		return button.isEnabled();
	} // end isListingEnabled


    /**
     * Sets the text for the field.  This method should be used instead of the exposed setText
     * in TextComponent to handle any processing necessary for the component.
     *
     * @param text value to be set as the text
     */
    public void setText(String text) {
		selection.setText(text);
		// The tooltip mirrors the text so long values that are cut off stay readable.
		selection.setToolTipText(text);
		// Scrolls back to the start so a long value shows its beginning rather than its end.
		selection.setScrollOffset(0);
		selection.setCaretPosition(0);

    } // end setText method

    /**
     * @see Object#clone
     */
    public Object clone() {
    	
    	// Clones only the inner text field, not this panel; sameComponentClone gives a full panel
    	// copy.
    	return selection.clone();
    } // end clone method

    /**
     * @see CZFWComponent#sameComponentClone
     */
    public Object sameComponentClone() {

		CZFWListSelectionTextField clone = new CZFWListSelectionTextField(parent, prompt, length, maxLength);
		// Shares the provider without registering, so list results still open the original field's
		// dialog.
		clone.setCloneListProvider(this.getListProvider());
		clone.setTranslator(this.getTranslator());

		return clone;
    } // end sameComponentClone method


    /**
     * Passes the text change on to the selection field.
     *
     * @param text the changed text
     */
     public void textChanged(String text) {
     	
		selection.textChanged(text);
     } // end textChanged method

    /**
     * @see CZFWComponent#addClonedListener
     */
    public void addClonedListener(CZFWComponentIfc clone) {
    	selection.addClonedListener(clone);
    } // end addClonedListener method

    /**
     * @see CZFWComponent#addAttributeChangeListener
     */
    public void addAttributeChangeListener(PropertyChangeListener listener) {
		selection.addAttributeChangeListener(listener);
    } // end addAttributeChangeListener method


	public void dispose() {
	
		if (null != button) {
			button.removeAll();
			button = null;
		}
	
		prompt = null;
	
		if (null != selection) {
			selection.dispose();
			selection = null;
		}
	
		if (null != listProvider) {
			listProvider.removeNotificationListener(listHandler);
		}
		listProvider = null;
		listHandler = null;
		translator = null;
		detailsPanel = null;
		
		if (null != dialog) {
			dialog.dispose();
		}
		
		enabledColor = null;
		disabledColor = null;
		
		removeAll();
	} // end dispose method

	/**
	* Gets the list of objects in the proper Collaborating list
	*/
	private void getListSelections() {
		// Without a provider the button does nothing. Otherwise the results come back
		// asynchronously through ListNotificationHandler.
		if ( getListProvider() == null ) return;
		getListProvider().list();
	} // end getListSelections

	/**
	 * @param list list of selection objects
	 */
	private void displayListSelections(Vector list) {
		displayListSelectionDialog(translate(list));
	} // end displayListSelections method

	private Vector translate(Vector list) {
		if (getTranslator() == null) {
			return list;
		}

		return getTranslator().getDisplayable(list);
	} // end translate method


	/**
	* Shows the CZFWListSelectionDialog with the given list, selecting the
	* current text of the field.
	* @param list list of the objects to display in the dialog
	*/
	private void displayListSelectionDialog(Vector list) {
		// The dialog is built once and reused; later listings only replace its contents.
		if (dialog == null) {
			if (getListDetailsPanel() == null) {
				// A parent that is neither JDialog nor JFrame leaves dialog null, so the select
				// call below fails.
				if (getMyParent() instanceof JDialog) {
					dialog = new CZFWListSelectionDialog((JDialog)getMyParent(), getSelectionPrompt(),
										 true, false, list, getListSelectionListener());
				}
				else if (getMyParent() instanceof JFrame) {
					dialog = new CZFWListSelectionDialog((JFrame)getMyParent(), getSelectionPrompt(),
										 true, false, list, getListSelectionListener());
				} // end if
			}
			else if (getMyParent() instanceof JDialog) {
				dialog = new CZFWListSelectionDialog((JDialog)getMyParent(), getSelectionPrompt(),
										 true, false, list, getListSelectionListener(),
										 getListDetailsPanel(), "SelectObject");
			}
			else if (getMyParent() instanceof JFrame) {
				dialog = new CZFWListSelectionDialog((JFrame)getMyParent(), getSelectionPrompt(),
										 true, false, list, getListSelectionListener(),
										 getListDetailsPanel(), "SelectObject");
			} // end if
		}
		else {
			dialog.setList(list);
		} // end if

		// Preselects the entry that matches the current text before showing the dialog.
		dialog.select(selection.getText());
		dialog.setVisible(true);
	} // end displayListSelectionDialog method

	/**
	* Sets the Layout for the component
	*/
	private void layoutComponent() {
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

		add(selection);
		add(Box.createRigidArea(new Dimension(4,0)));
		add(createListButton());
	} // end layoutComponent

	/**
	 * Creates and returns the JButton used to browse
	 * for objects that can be selected.
	 *
	 * @return the new JButton
	 */
    private JButton createListButton() {

		button = new JButton("...");
		// Sets a fixed small size so the browse button does not grow to the height of the text
		// field.
		button.setPreferredSize( new Dimension(25, 15) );
		button.setAlignmentY(0.5f);
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				getListSelections();
			} // end actionPerformed method
		});

		return button;
    } // end createListButton method

	private CZFWNotifyListener getListSelectionListener() {
		return new ListSelectionNotificationHandler();
	} // end getListSelectionListener method

	private class ListNotificationHandler implements CZFWNotifyListener {

		public void notify(Object list) {
		    displayListSelections((Vector) list);
		} // end notify method

	} // end ListNotificationHandler class

	private class ListSelectionNotificationHandler implements CZFWNotifyListener {

		public void notify(Object selectedItem) {
		    // The dialog reports its selection as a String; any other type throws
		    // ClassCastException here.
		    setText((String)selectedItem);
		} // end notify method

	} // end ListSelectionNotificationHandler class

	private Component parent;
	private String prompt;
	private boolean readOnly = false;
	private CZFWTextField selection;
	private int length;
	private int maxLength;
	private CZFWListProvider listProvider;
	private ListNotificationHandler listHandler;
	private Color enabledColor;
	private Color disabledColor;
	private JButton button;
	private CZFWTranslator translator;

	// dialog with the objects (list of/details/tabs) to display
	private CZFPBaseSelectViewPanel detailsPanel;
	private CZFWListSelectionDialog dialog;

} // end CZFWListSelectionTextField class
