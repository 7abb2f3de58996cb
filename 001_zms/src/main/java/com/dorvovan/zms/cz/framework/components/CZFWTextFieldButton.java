package com.dorvovan.zms.cz.framework.components;

import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZFWPhysicalsDescriptionDialog;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 *   class <code>CZFWTextFieldButton</code> is a panel holding a
 *   <code>CZFWTextField</code> and a button that opens a description
 *   dialog for the field's text.
 *
 */
public class CZFWTextFieldButton extends JPanel implements CZFWComponentIfc {

	private static final long serialVersionUID = -4715093208566194584L;

	/**
	 * opType and descDialogTitle are kept per instance, so each button keeps its own mode and
	 * dialog title.
	 */
	protected CZFWTreeSelectionTextField sameClone;

	int opType = -1;

	private String descDialogTitle;

	private CZFWTextField descriptionField;

	private JButton button;

	/**
	 *   Constructs the new <code>CZFWTextFieldButton</code>.
	 */
	public CZFWTextFieldButton(int attrLength, int attrMaxLength, int panelType) {
		try {
			descriptionField = new CZFWTextField(attrLength, attrMaxLength);
			descriptionField.setColumns(descriptionField.getColumns());
			// This field initialiser runs before the constructor body, so the quote, caret and
			// line break characters are already set here.
			descriptionField.setInvalidCharString(invalidCharString.toString());
			opType = panelType;

			if (opType == 0) {
				descDialogTitle = "Modify Description";
			} else if (opType == 2) {
				descDialogTitle = "View Description";
				descriptionField.setEditable(false);
			}
			layoutComponent();
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
	}

	public CZFWTextFieldButton(CZFWTextField textField) {
		try {
			setDescriptionField(textField);
			layoutComponent();
			// In view mode (type 2) the button is disabled when the field is empty, because there
			// is nothing to view.
			if (opType == 2)
				disableTextFieldButton();
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
	}

	/**
	 *   initialize the layout
	 */
	protected void layoutComponent() {
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		// A hidden description field is left out of the panel and only the button is shown.
		if (descriptionField.isVisible())
			add(descriptionField);

		add(Box.createRigidArea(new Dimension(4, 0)));

		button = createDescriptionButton();

		addDescriptionButtonActionListener();

		add(button);
	}

	//add action listener
	protected void addDescriptionButtonActionListener() {

		button.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				displayDescriptionTextDialog();
			}
		});
	}

	//display description dialog
	private void displayDescriptionTextDialog() {

		CZFWPhysicalsDescriptionDialog viewDialog =
			new CZFWPhysicalsDescriptionDialog(CZFWParentFrame.getFrame(), this, opType, descDialogTitle);
		viewDialog.setVisible(true);
	}

	//Create description button
	private JButton createDescriptionButton() {

		button = new JButton("...");
		button.setPreferredSize(new Dimension(25, 15));
		button.setAlignmentY(0.5f);
		return button;
	}

	/**
	 *	Returns a copy of this <code>CZFWTextFieldButton</code> object.
	 *
	 *	@return object <code>CZFWTextFieldButton</code> clone.
	 */
	public Object clone() {

		CZFWTextFieldButton tfButton = new CZFWTextFieldButton((CZFWTextField) descriptionField
				.clone());
		tfButton.opType = opType;
		tfButton.descDialogTitle = descDialogTitle;
		if (opType == 2)
			tfButton.disableTextFieldButton();
		return tfButton;
	}

	/**
	 *   Returns a copy of this component.
	 *
	 *   @return Object copy of this component
	 */
	public Object sameComponentClone() {

		return clone();
	}

	/**
	 *   Sets the text based on value.
	 *
	 *	 @param text String
	 */
	public void textChanged(String text) {
		descriptionField.textChanged(text);
		setValue(text);
	}

	/**
	 *	Add listener for textField.
	 *
	 *	@param listener
	 */
	public void addClonedListener(CZFWComponentIfc listener) {
		// A button listener is linked through its inner text field, so the text fields sync with
		// each other directly; any other listener type is ignored.
		if (listener instanceof CZFWTextField)
			descriptionField.addClonedListener(listener);
		else if (listener instanceof CZFWTextFieldButton) {
			CZFWTextFieldButton listenerComp = (CZFWTextFieldButton) listener;
			descriptionField.addClonedListener(listenerComp.getDescriptionField());
		}
	}

	/**
	 *	Add AttributeChange listener for TextField
	 *
	 *	@param listener
	 */
	public void addAttributeChangeListener(PropertyChangeListener listener) {
		descriptionField.addAttributeChangeListener(listener);
	}

	/**
	 *   Sets a new value for <code>CZFWTextFieldButton</code>
	 *
	 *   @param keyValue New value
	 */
	public void setValue(String keyValue) {
		retrieveObject(keyValue);
	}

	/**
	 *   Retrieves an object based on the keyValue. Does nothing here.
	 *
	 *   @param keyValue Key for the object
	 */
	public void retrieveObject(String keyValue) {

	}

	/**
	 *   Returns true if button is read only.
	 *
	 *   @returns boolean button read only status.
	 */
	public boolean isReadOnly() {
		return readOnly;
	}

	/**
	 *   Cleanup data allocated to this component
	 */
	public void dispose() {

		// Only the char list is released; the description field and its listeners stay in place.
		invalidCharString = null;
	}

	/**
	 *   Sets the read only status of this component. Does nothing here.
	 *
	 *	@param value read only status.
	 */
	public void setReadOnly(boolean value) {

	}

	// Returns the descriptionField
	public CZFWTextField getDescriptionField() {

		return descriptionField;
	}

	// Sets the descriptionField to the value
	public void setDescriptionField(CZFWTextField text) {

		descriptionField = text;
	}

	// disable Description button when the field is empty
	public void disableTextFieldButton() {

		if (descriptionField.getText().length() == 0)
			button.setEnabled(false);
	}

	private boolean readOnly = false;

	private StringBuffer invalidCharString = new StringBuffer("'\"\r\n^");
}
