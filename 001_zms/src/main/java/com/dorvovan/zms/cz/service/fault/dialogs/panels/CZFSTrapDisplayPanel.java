/*
 * Lists traps from a fault model in a table, keeping one row per trap. An add event adds the
 * fault's row and a clear event removes it, while acknowledge and assign events are ignored. Only
 * one row can be selected at a time. The column headers come from the trapreceiptdialog properties
 * bundle. The popup menu is built by the base class and then arranged by the action bag's trap
 * layout.
 */
package com.dorvovan.zms.cz.service.fault.dialogs.panels;

import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.fault.components.CZFSBaseActionBag;
import com.dorvovan.zms.cz.service.fault.events.CZFSFaultModelChangeEvent;
import com.dorvovan.zms.cz.service.fault.model.CZFSFault;
import com.dorvovan.zms.cz.service.fault.model.CZFSFaultModel;

import java.awt.Component;
import java.util.Vector;

import javax.swing.ListSelectionModel;

public class CZFSTrapDisplayPanel extends CZFSFaultDisplayPanel {
	public CZFSTrapDisplayPanel(Component owner, String windowTitle,
			CZFSFaultModel faultModel, CZFSBaseActionBag actionBag) {
		super(owner, windowTitle, faultModel, actionBag);
		// table is an inherited field, and selection is configured right after the super
		// constructor returns.
		table.setRowSelectionAllowed(true);
		table.getSelectionModel().setSelectionMode(
				ListSelectionModel.SINGLE_SELECTION);
		// The popup is built only after the table's selection mode has been set.
		constructPopup();
	}

	/**
	 * Builds the base popup menu and then applies the trap popup menu
	 * layout to it.
	 */
	protected void constructPopup() {
		// The base version runs first, so that the trap layout is applied to the popup it
		// produces.
		super.constructPopup();
		actionBag.formatTrapPopupMenuLayout(popup);
	}

	/**
	 * Creates and returns columns used in the table.
	 * 
	 * @return java.util.Vector
	 */
	protected Vector createColumnNames() {
		// Eleven headers are built in this order, from Severity to Secondary, and each one is
		// resolved through getString.
		Vector columnNames = new Vector();
		columnNames.addElement(getString("Severity"));
		columnNames.addElement(getString("Device"));
		columnNames.addElement(getString("Time"));
		columnNames.addElement(getString("Name"));
		columnNames.addElement(getString("Bay"));
		columnNames.addElement(getString("Shelf"));
		columnNames.addElement(getString("Slot"));
		columnNames.addElement(getString("Port"));
		columnNames.addElement(getString("SubPort"));
		columnNames.addElement(getString("PortType"));
		columnNames.addElement(getString("Secondary"));
		return columnNames;
	}

	/**
	 * Event methods
	 * 
	 * @param e
	 *            com.dorvovan.zms.cz.service.fault.events
	 *            .CZFSFaultModelChangeEvent
	 */
	public void faultModelAdd(CZFSFaultModelChangeEvent e) {
		CZFSFault fault = e.getFault();
		// The whole fault is passed to the inherited addRow, not just its severity.
		addRow(fault);
	}

	/**
	 * 
	 * @param e
	 *            com.dorvovan.zms.cz.service.fault.events.CZFSFaultModelChangeEvent
	 */
	public void faultModelAck(CZFSFaultModelChangeEvent e) {
	}

	/**
	 * 
	 * @param e
	 *            com.dorvovan.zms.cz.service.fault.events
	 *            .CZFSFaultModelChangeEvent
	 */
	public void faultModelAssign(CZFSFaultModelChangeEvent e) {
	}

	/**
	 * 
	 * @param e
	 *            com.dorvovan.zms.cz.service.fault.events.CZFSFaultModelChangeEvent
	 */
	public void faultModelClear(CZFSFaultModelChangeEvent e) {
		CZFSFault fault = e.getFault();
		// The row for the cleared fault is removed through the inherited removeRow.
		removeRow(fault);
	}

	/**
	 * 
	 * @param key
	 *            java.lang.String
	 * @return java.lang.String
	 */
	private static String getString(String key) {
		// Keys are resolved in the trapreceiptdialog bundle under the fault service package
		// prefix.
		return CZRResBundle.getString("com.dorvovan.zms.cz.service.fault.",
				"properties.trapreceiptdialog", key);
	}
}
