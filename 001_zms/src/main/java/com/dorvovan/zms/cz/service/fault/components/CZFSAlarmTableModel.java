package com.dorvovan.zms.cz.service.fault.components;

import com.dorvovan.zms.cz.service.fault.model.CZFSFault;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * <code>CZFSAlarmTableModel</code> is the table model of the fault display panels: each row holds
 * the values of one fault's getRow() and keeps the fault itself, so the fault of a row is found
 * again after the table sorts its rows.
 */
public class CZFSAlarmTableModel extends DefaultTableModel {

	/**
	 * A table row that remembers the fault it was built from.
	 */
	static class FaultRow extends Vector {
		private final CZFSFault fault;

		FaultRow(CZFSFault fault) {
			this.fault = fault;
			Object[] row = fault.getRow();
			for (int i = 0; i < row.length; i++) {
				addElement(row[i]);
			}
		}
	}

	public CZFSAlarmTableModel() {
		super();
	}

	/**
	 * Adds a row with the values of the given fault.
	 */
	public void addRow(CZFSFault fault) {
		addRow(new FaultRow(fault));
	}

	/**
	 * Removes the row of the given fault, if the model holds one.
	 */
	public void removeRow(CZFSFault fault) {
		int row = getFaultRow(fault);
		if (row >= 0) {
			removeRow(row);
		}
	}

	/**
	 * @return The fault shown in the given row.
	 */
	public CZFSFault getRowFault(int row) {
		return ((FaultRow) getDataVector().elementAt(row)).fault;
	}

	/**
	 * @return The row of the given fault, or -1 if the model does not hold it.
	 */
	public int getFaultRow(CZFSFault fault) {
		Vector rows = getDataVector();
		for (int i = 0; i < rows.size(); i++) {
			if (((FaultRow) rows.elementAt(i)).fault == fault) {
				return i;
			}
		}
		return -1;
	}
}
