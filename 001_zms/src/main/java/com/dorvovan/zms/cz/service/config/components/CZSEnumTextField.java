package com.dorvovan.zms.cz.service.config.components;

import java.util.Map;

import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * Read-only text field that shows the display value mapped to an integer key.
 * 
 */
public abstract class CZSEnumTextField extends JTextField {

	private Map items;

	/**
	 * Constructor for CZSEnumTextField.
	 * 
	 * @param columns number of columns
	 * @param itemMappings map of integer keys to display values
	 */
	public CZSEnumTextField(int columns, Map itemMappings) {
		super(columns);
		setEditable(false);
		// Gives the non-editable field the look-and-feel "control" colour so it reads as a label.
		setBackground(UIManager.getColor("control"));
		setMaximumSize(getPreferredSize());
		items = itemMappings;
	}

	/**
	 * Set the displayed text given the key value; unknown keys are shown
	 * as the number followed by " (?)".
	 * 
	 * @param item the key value
	 */
	public void setValue(int item) {
		// Keys must be Integer objects to match; an int key boxed differently would miss.
		Object o = getItemMappings().get(new Integer(item));
		if (o == null) {
			// Fallback text for an unmapped key, for example 7 becomes "7 (?)", so an unknown
			// value stays visible instead of blank.
			o = new StringBuffer().append(item).append(" (?)").toString();
		}
		setText(o.toString());
		return;
	}

	// Private methods
	
	private Map getItemMappings() {
		return items;
	}	

}
