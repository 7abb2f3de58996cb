package com.dorvovan.zms.cz.service.fault.dialogs.panels;

import com.dorvovan.zms.cz.framework.components.table.CZFWTable;
import com.dorvovan.zms.cz.service.fault.components.CZFSBaseActionBag;
import com.dorvovan.zms.cz.service.fault.model.CZFSFaultModel;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

/**
 * Pairs a display panel for one fault kind with a tally panel over the same model.
 */
public class CZFSFaultViewPanel extends JPanel {
	/**
	 * Sets this panel to handle Alarms.
	 */
	public static final int ALARM_SET = 1;
	/**
	 * Sets this panel to handle Traps
	 */
	public static final int TRAP_SET = 2;
	/**
	 * Sets this panel to handle Events
	 */
	public static final int EVENT_SET = 3;

	/**
	 * 
	 * @param owner
	 *            java.awt.Component
	 * @param windowTitle
	 *            java.lang.String
	 * @param set
	 *            int
	 * @param tallyString
	 *            java.lang.String
	 * @param model
	 *            com.dorvovan.zms.cz.service.fault.model.CZFSFaultModel
	 * @param actionBag
	 *            com.dorvovan.zms.cz.service.fault.components.CZFSBaseActionBag
	 */
	public CZFSFaultViewPanel(Component owner, String windowTitle, int set,
			String tallyString, CZFSFaultModel model,
			CZFSBaseActionBag actionBag) {
		super();
		this.set = set;
		// Must run before the panels are added to the layout, since it creates both of them.
		initializePanels(owner, windowTitle, tallyString, model, actionBag);
		setLayout(new BorderLayout());
		add(displayPanel, BorderLayout.CENTER);
		// Registering the tally as a listener after it has counted the existing faults keeps any
		// fault from being counted twice.
		add(tallyPanel, BorderLayout.SOUTH);
		/* Add the tally panel as a fault model change listener */
		model.addFaultModelChangeListener(tallyPanel);
	}

	/**
	 * 
	 * @return com.dorvovan.zms.cz.service.fault.dialogs.panels.CZFSFaultDisplayPanel
	 */
	public CZFSFaultDisplayPanel getDisplayPanel() {
		return displayPanel;
	}

	/**
	 * 
	 * @param owner
	 *            java.awt.Component
	 * @param windowTitle
	 *            java.lang.String
	 * @param tallyString
	 *            java.lang.String
	 * @param model
	 *            com.dorvovan.zms.cz.service.fault.model.CZFSFaultModel
	 * @param actionBag
	 *            com.dorvovan.zms.cz.service.fault.components.CZFSBaseActionBag
	 */
	private void initializePanels(Component owner, String windowTitle,
			String tallyString, CZFSFaultModel model,
			CZFSBaseActionBag actionBag) {
		// For a value other than the three sets, displayPanel stays null, so adding it to the
		// layout, reset and getTable will fail.
		switch (set) {
		case (ALARM_SET):
			displayPanel = new CZFSAlarmDisplayPanel(owner, windowTitle, model,
					actionBag);
			break;
		case (TRAP_SET):
			displayPanel = new CZFSTrapDisplayPanel(owner, windowTitle, model,
					actionBag);
			break;
		case (EVENT_SET):
			displayPanel = new CZFSEventDisplayPanel(owner, windowTitle, model,
					actionBag);
			break;
		}
		// The tally counts the model's current faults at build time.
		tallyPanel = new CZFSFaultTallyPanel(tallyString, model);
	}

	/**
	 * Resets both the table and the counts together so they agree.
	 */
	public void reset() {
		displayPanel.reset();
		tallyPanel.reset();

	}

	/**
	 * 
	 * @return com.dorvovan.zms.cz.framework.components.table.CZFWTable
	 */
	public CZFWTable getTable() {
		return displayPanel.getTable();
	}

	private CZFSFaultDisplayPanel displayPanel;
	private CZFSFaultTallyPanel tallyPanel;
	private int set;

}
