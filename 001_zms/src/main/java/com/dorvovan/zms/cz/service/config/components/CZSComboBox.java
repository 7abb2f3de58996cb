package com.dorvovan.zms.cz.service.config.components;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.JComboBox;

/**
 * Combo box whose items are looked up from a map of integer keys to display values.
 * 
 */
public abstract class CZSComboBox extends JComboBox{

	/**
	 * Keys are expected to be Integer; getSelectedValue casts them and would throw
	 * ClassCastException on any other key type.
	 */
	private Map items;

	/**
	 * Constructor for CZSComboBox.
	 * 
	 * @param itemMappings map of integer keys to display values
	 */
	public CZSComboBox(Map itemMappings) {
		super();

		items = itemMappings;
		// addItems runs from the superclass constructor path before subclass field initializers,
		// so subclasses must not rely on their own instance fields in addItems.
		addItems();
		// Fixing the maximum to the preferred size stops layouts from stretching the box; it is
		// taken after items are added so it reflects their widths.
		setMaximumSize(getPreferredSize());
	}

	/**
	 * Set the selected item given the key value.
	 * 
	 * @param item the key value
	 */
	public void setSelectedValue(int item) {
		setSelectedItem(getItemValue(item));
		return;
	}

	/**
	 * Get the specific key value for the current selected item.  Returns -1 
	 * if not found.
	 * 
	 * @return the key value, or -1
	 */
	public int getSelectedValue() {
		// Reverse lookup by linear scan over the map; if two keys share one display value,
		// whichever the iterator reaches first wins.
		Object s=getSelectedItem();
		Set entries = getItemMappings().entrySet();
		Map.Entry e;
		for (Iterator i = entries.iterator(); i.hasNext();) {
			e=(Map.Entry)i.next();
			if (e.getValue().equals(s)) {
				return ((Integer)e.getKey()).intValue();
			}	
		}
		// Returned when nothing is selected or the selection is not a mapped value.
		return -1;
	}

	// Abstract and interface methods

	/**
	 * Set up the item mappings.
	 * 
	 */
	protected abstract void addItems();

	protected Object getItemValue(int item) {
		// An unmapped key yields null here, so setSelectedValue then passes null and leaves no
		// valid selection.
		return getItemMappings().get(new Integer(item));
	}
	
	// Private methods
	
	private Map getItemMappings() {
		return items;
	}
}
