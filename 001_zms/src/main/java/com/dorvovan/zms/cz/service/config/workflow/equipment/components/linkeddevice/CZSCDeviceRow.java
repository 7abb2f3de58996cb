package com.dorvovan.zms.cz.service.config.workflow.equipment.components.linkeddevice;

/**
 * A single row of the device table.
 */
class CZSCDeviceRow
{
	/**
	 * The row always holds nine cells, matching CZSCDeviceTable.NUM_COLUMNS; keep the two in step.
	 */
	public CZSCDeviceRow()
	{
		super();
	}

	/** Cell values of this row, one per table column */
	private Object[] rowData = new Object[9];
}
