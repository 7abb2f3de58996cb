package com.dorvovan.zms.cz.service.config.workflow.equipment.components.linkeddevice;

import com.dorvovan.zms.cz.framework.components.table.CZFWTable;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.config.workflow.common.components.CZSCWorkflowComponentContainer;

/**
 * This class represents a table of devices with their slot, card type and port.
 */
public class CZSCDeviceTable extends CZFWTable
{
	/** Constant for the Alarms column position */
	public static final int ALARM_COL = 0;

	/** Constant for the Name column position */
	public static final int NAME_COL = 1;

	/** Constant for the Type column position */
	public static final int TYPE_COL = 2;

	/** Constant for the UL column position */
	public static final int UL_COL = 3;

	/** Constant for the Address column position */
	public static final int ADDRESS_COL = 4;

	/** Constant for the Status column position */
	public static final int STATUS_COL = 5;

	/** This constant is for the Slot column position */
	public static final int SLOT_COL = 6;

	/** Constant for the Card Type column position */
	public static final int CART_TYPE_COL = 7;

	/** Constant for the Port column position */
	public static final int PORT_COL = 8;

	/** Constant represents the total number of columns in this table */
	public static final int NUM_COLUMNS = 9;

	/**
	 * Constructor for the CZSCDeviceTable object
	 *
	 * @param container the workflow component container.
	 */
	public CZSCDeviceTable(CZSCWorkflowComponentContainer container)
	{
		// Column names are looked up before the superclass is built, so getColumnNames must stay
		// static and must not touch instance state.
		super(getColumnNames(container));
	}

	/**
	* Sets the selected device for this component
	*/
	public void setTargetDevice(CZFWBaseDevice dev)
	{
	}

	/**
	 * Dispose of the resources used by this component
	 */
	public void dispose()
	{
	}

	/**
	 * Static function that returns the 'Column Names' of the table
	 *
	 * @param container the workflow component container used to look up the display strings
	 * @return the localized column names
	 */
	private static String[] getColumnNames(CZSCWorkflowComponentContainer container)
	{
		// The order of these names must match the *_COL constants, Alarms at index 0 through Port
		// at index 8, nine in all as NUM_COLUMNS says.
		return new String[]
		{
			container.getDisplayString("Alarms"), container.getDisplayString("Name"),
			container.getDisplayString("Type"), container.getDisplayString("UL"),
			container.getDisplayString("Address"), container.getDisplayString("Status"),
			container.getDisplayString("Slot"), container.getDisplayString("Card_Type"),
			container.getDisplayString("Port")
		};
	}
}
