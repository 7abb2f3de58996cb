package com.dorvovan.zms.cz.framework.components.table;

import java.awt.Component;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

/**
 * Defines methods to be used in conjunction with CZFWTable so that clients can modify the components of the Attributes
 */
public interface CZFWTableAttribute {
	/**
	 * Method to determine if the cell should be selected on MouseDragged.
	 */
	public boolean getSelectCellOnDrag();
	
	/**
	 * Method to get the component that will renderer the data in the CZFWTable.
	 */
	public Component getCellRenderer();
	
	/**
	 * Method to set the component (defined by setCellRenderer() ) with the value defined in the attribute.
	 * Method to set both the getCellRenderer and getCellEditor components.
	 */
	public void setComponentValueFromAttribute();
	
	/**
	 * Method to set the attribute from the getCellRenderer and getCellEditor components.
	 */
	public void setAttributeValueFromComponent();

	/**
	 * Method to set the listener so changes in a component can be noticed.
	 */
	public abstract void addActionListener( ActionListener l);
	/**
	 * Pairs with addActionListener and detaches a listener that was added there.
	 */
	public abstract void removeActionListener( ActionListener l);
	
	/**
	 * Method to get the component that will renderer the cell editor in the CZFWTable.
	 */
	public JComponent getEditableComponent();
}
