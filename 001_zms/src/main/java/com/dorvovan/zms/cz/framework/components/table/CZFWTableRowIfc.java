package com.dorvovan.zms.cz.framework.components.table;

/**
 * Interface used to define methods common for each object that can provide the CZFWTableRow
 * used to fill a CZFWTable.
 */
public interface CZFWTableRowIfc {
	/**
	 * Each call is given the table that the returned row will refer back to.
	 */
	public abstract CZFWTableRow getTableRow( CZFWTable table);

}
