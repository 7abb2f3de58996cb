package com.dorvovan.zms.cz.framework.components;

import com.dorvovan.zms.cz.framework.attributes.CZFWChangeButtonTextAttribute;
import com.dorvovan.zms.cz.framework.dialog.CZFWChangeButtonDialog;
import com.dorvovan.zms.cz.resources.CZRResBundle;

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
 * <p>
 * A read-only text field with a button that opens a dialog to change its value.
 * </p>
 */
public class CZFWChangeButtonTextField extends JPanel implements CZFWComponentIfc {

	/**
	 * Constructor. No column, no max length, no initial value.
	 */
	public CZFWChangeButtonTextField() {
		this(0, 0, null);
	}

	/**
	 * Constructor.
	 *
	 * @param value
	 *            initial text value
	 * @param maxLength
	 *            max length for the text field
	 */
	public CZFWChangeButtonTextField(String value, int maxLength) {
		// The value must not be null; the column count is taken from its length.
		this(value.length(), maxLength, value);
	}

	/**
	 * Constructor.
	 *
	 * @param length
	 *            number of columns
	 * @param maxLength
	 *            max length for the text field
	 */
	public CZFWChangeButtonTextField(int length, int maxLength) {
		this(length, maxLength, null);
	}

	/**
	 * Constructor.
	 *
	 * @param length
	 *            number of columns
	 */
	public CZFWChangeButtonTextField(int length) {
		this(length, 0, null);
	}

	/**
	 * Constructor.
	 *
	 * @param value
	 *            initial text value
	 */
	public CZFWChangeButtonTextField(String value) {
		this(value.length(), 0, value);
	}

	/**
	 * Constructor.
	 *
	 * @param length
	 *            number of columns
	 * @param value
	 *            initial text value
	 */
	public CZFWChangeButtonTextField(int length, String value) {
		this(length, 0, value);
	}

	/**
	 * Constructor. The text field is read-only.
	 *
	 * @param length
	 *            number of columns
	 * @param maxLength
	 *            max length for the text field
	 * @param value
	 *            initial text value, may be null
	 */
	public CZFWChangeButtonTextField(int length, int maxLength, String value) {
		// A null value uses the columns-only text field, so no text is set.
		if (value != null) {
			text = new CZFWTextField(length, value, maxLength);
		} else {
			text = new CZFWTextField(length);
		}
		// The field is made read-only and the button is built here, so every constructor ends with
		// a laid-out panel.
		init(value);
	}

	/**
	 * Constructor that will clone current text field.
	 *
	 * @param that
	 *            the text field to copy
	 */
	public CZFWChangeButtonTextField(CZFWChangeButtonTextField that) {
		// Copies the columns, maximum length and text, then the editable flag, translation map and
		// invalid characters. The attribute and parent dialog are not copied, so setAttribute is
		// needed before the copy's button is used.
		this(that.getText().getColumns(), that.getText().getMaxLength(), that.getText().getText());
		text.setEditable(that.getText().isEditable());
		text.setTranslationMap(that.getText().getTranslationMap());
		text.setInvalidCharString(that.getText().getInvalidCharString());
	}

	public void setAttribute(JDialog parent, CZFWChangeButtonTextAttribute attr) {
		this.attr = attr;
		this.parent = parent;
	}

	public void popupDlg() {
		// Colons in the label become spaces, so "Name:" gives the title "Change Name " with the
		// localized change text.
		String title = attr.getAttributeLabel().getText().replace(':', ' ');
		String ch = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.baseconfigdialog", "change");
		// The attribute's panel component must be a CZFWChangeButtonTextField.
		dlg = new CZFWChangeButtonDialog(parent, ch + " " + title, (CZFWChangeButtonTextField) attr
				.getPanelComponent(), attr.getAttributeLabel());
		dlg.setVisible(true);
	}

	protected void layoutComponent() {
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		add(text);
		add(Box.createRigidArea(new Dimension(4, 0)));
		add(createButton());
	}

	protected JButton createButton() {
		String name = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.baseconfigdialog",
				"changeButton");
		button = new JButton(name);
		// Keeps the natural width but fixes the button height at 15 pixels.
		button.setPreferredSize(new Dimension(button.getPreferredSize().width, 15));
		button.setAlignmentY(0.5f);
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				popupDlg();
			}
		});
		return button;
	}

	protected void init(String initValue) {
		text.init(initValue);
		// The text itself is always read-only; only the button is used to change the value.
		text.setReadOnly(true);
		layoutComponent();
	}

	public Object clone() {
		CZFWChangeButtonTextField clone = new CZFWChangeButtonTextField(this);
		clone.getText().setColumns(text.getColumns());
		clone.getText().setInvalidCharString(text.getInvalidCharString());
		return clone;
	}

	public CZFWTextField getText() {
		return text;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	/**
	 * The button exists only after layoutComponent has run and becomes null after dispose.
	 */
	public void setReadOnly(boolean value) {
		readOnly = value;
		if (readOnly)
			button.setVisible(false);
		else
			button.setVisible(true);
	}

	public Object sameComponentClone() {
		return clone();
	}

	public void textChanged(String val) {
		text.textChanged(val);
	}

	public void addClonedListener(CZFWComponentIfc listener) {
		// Listeners of any other component type are ignored.
		if (listener instanceof CZFWTextField) {
			text.addClonedListener(listener);
		} else if (listener instanceof CZFWChangeButtonTextField) {
			CZFWChangeButtonTextField listenerComp = (CZFWChangeButtonTextField) listener;
			text.addClonedListener(listenerComp.getText());
		}
	}

	public void addAttributeChangeListener(PropertyChangeListener listener) {
		text.addAttributeChangeListener(listener);
	}

	/**
	 * After dispose, getText returns null and the panel must not be used again.
	 */
	public void dispose() {
		text = null;
		if (null != dlg) {
			dlg.dispose();
		}
		dlg = null;
		parent = null;
		button = null;
	}

	boolean readOnly = false;

	CZFWTextField text;
	CZFWChangeButtonDialog dlg;
	CZFWChangeButtonTextAttribute attr;
	JDialog parent;
	JButton button;
}
