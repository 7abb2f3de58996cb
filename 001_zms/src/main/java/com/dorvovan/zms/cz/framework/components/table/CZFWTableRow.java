package com.dorvovan.zms.cz.framework.components.table;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

/**
 * A row in the table.  The row contains 5 elements - Attribute Name (a String), Category (a String),
 * Mandatory Attribute (a String), Changed flag (a String) and Attribute Value (an Object).
 */
public class CZFWTableRow {
	/**
	 * Constructor for the data which will be used to display row.
	 * 
	 * @param attribute
	 * @param category
	 * @param mandatory
	 * @param value
	 */
	public CZFWTableRow( String attribute, String category, boolean mandatory, CZFWBaseAttribute value, CZFWTable table) {
		// build value vector
		setAttribute( attribute);
		// The setters insert at fixed positions, so this order fills 0,1,2 before the changed flag
		// goes to 3 and the value to 4.
		setCategory( category);
		setMandatory( mandatory);
		// The table is still null at this point, so no change notice is sent.
		setChanged( false);
		setValue( value);
		this.table = table;
		// listen for changes to value (for non-editor changes)
		value.addPropertyChangeListener( new AttributeChangeListener());
		// also listen for changes on editor
	    ((CZFWTextField)value.getCellRenderer()).addAttributeChangeListener( new AttributeChangeListener());
	}
	
	/**
	 * Set the attribute
	 */
	public void setAttribute( String attribute) {
		// Inserting, not setting: a later call shifts the other elements; use changeAttribute to
		// replace the name.
		data.insertElementAt( attribute, 0);
	}
	
	/**
	 * Set the Category
	 */
	public void setCategory( String category) {
		data.insertElementAt( category, 1);
	}

	/**
	 * Set the mandatory flag
	 */
	public void setMandatory( boolean mandatory) {
		data.insertElementAt( mandatory ? "X" : "", 2);
	}
	
	/**
	 * Set the value of the attribute
	 */
	public void setValue( CZFWBaseAttribute value) {
		// Index 4 needs at least four elements already present, otherwise insertElementAt throws.
		data.insertElementAt( value, 4);
	}

	/**
	 * Returns the data vector of the row
	 */
	public Vector getData() {
		return data;
	}


	/**
	 * A flag that indicates if the table data is changed or not.
	 * 
	 * @param changed
	 */
	public void setChanged( boolean changed) {
		// While the row is being built with fewer than 4 elements, the flag is inserted; after
		// that it replaces slot 3.
		if( data.size() == 0) {
			return;
		}
		if( data.size() < 4) {
			data.insertElementAt( changed ? "X" : "", 3);
		}
		else {
			data.setElementAt( changed ? "X" : "", 3);
		}
		// notify table
		if( table != null) {
			table.notifyTableChanged();
		}
	}

	/**
	 * Changes the attribute stored in the row
	 */
	public void changeAttribute( String attribute) {
		data.setElementAt( attribute, 0);
		if( table != null) {
			table.notifyTableChanged();
		}
	}
	
	/**
	 * Add row to table
	 */
	public void add() {
		table.add( this);
	}
	
	/**
	 * Remove row from table
	 */
	public void remove() {
		table.remove( this);
	}
	
	public void setEnabled( boolean b) {
		if (isEnabled == b) return;
		isEnabled = b;
		// Rows are found by matching the attribute name in column 0, so rows with duplicate names
		// resolve to the first one.
		int row = getRow();
		if (row != -1) {
			// The new state is stored even when the row is not in the table, but it is not applied
			// once the row is added later.
			table.setEnabled( row, b);
		}
	}
	
	protected int getRow() {
		// test for an equivalent attribute in the table
		Object attribute = data.get( 0);
 		for (int i = 0; i < table.getRowCount(); i++) {
		    if( table.getValueAt( i, 0).equals( attribute)) {
		        return i;
		    }
		}
		return -1;
	}

	/**
	 * Listener for changes to the attribute.
	 */
	private class AttributeChangeListener implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent e) {
			try{ 
				// Any failure, such as a missing value or a null old value, is swallowed and
				// leaves the flag unchanged.
				CZFWBaseAttribute value = (CZFWBaseAttribute) data.elementAt(4);
				ZAnyType type = value.getType();
				// The row is marked changed only when the current text differs from the old value,
				// so editing back to the original clears the mark.
				if( !type.getCurrentValueAsString().equals( type.getOldValueAsString())) {
					setChanged( true);
				}
				else {
					setChanged( false);
				}
			}catch (Exception ex){}
		}
	}

	/**
	 * Whether the row is enabled in the table.
	 */
	private boolean isEnabled = true;

	/**
	 * The data struct to represent one row in the table.  The contents are:
	 * 
	 * 0 - Attribute Name (String)
	 * 1 - Category (String)
	 * 2 - Mandatory Attribute ("X" or "" as a String)
	 * 3 - Changed flag ("X" or "" as a String)
	 * 4 - Attribute Value (Object)
	 *
	 */
	private Vector data = new Vector( 5); 
	
	/**
	 * A reference back to the table into which this row will be added.
	 */
	private CZFWTable table = null;
}
