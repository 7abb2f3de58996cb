/*
 * Maps an action type string to a new dump/restore action, each bound to the CZSDumpRestoreService
 * singleton and labelled from the "properties.menus" bundle. A new action object is created on
 * every call.
 */
package com.dorvovan.zms.cz.service.dumpRestore.menus;

import com.dorvovan.zms.cz.framework.actions.CZFWAbstractActionFactory;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.service.dumpRestore.CZSDumpRestoreService;

/**
 * Acts as the factory for the service level actions for the dump/restore service.
 */
public class CZSDRActionFactory extends CZFWAbstractActionFactory {
	/**
	 * These constants are the type strings that getAction accepts, and three of them are also the
	 * bundle keys used for the labels.
	 */
	public static final String DUMP = "Dump";
	public static final String RESTORE_DELETE = "RestoreDelete";
	public static final String EDIT_CONFIG = "EditConfiguration";
	public static final String BULKDUMP = "BulkDump";

	/**
	 * Public constructor
	 */
	public CZSDRActionFactory() {
		super();
		setResBundlePath("com.dorvovan.zms.cz.service.dumpRestore.");
		setResBundle("properties.menus");
	}

	/**
	 * Get the desired action.  Return null for not-supported type string.
	 */
	public CZFWAction getAction(String type) {
		// Stays null when the type matches none of the constants, while a null type throws a
		// NullPointerException at the first equals call.
		CZFWAction action = null;

		if (type.equals(RESTORE_DELETE)) {
			action = new CZSRestoreAction(getString("RestoreDelete"), CZSDumpRestoreService.instance());
		} else if (type.equals(DUMP)) {
			action = new CZSDumpAction(getString("Dump"), CZSDumpRestoreService.instance());
		} else if (type.equals(EDIT_CONFIG)) {
			action = new CZSEditConfigurationAction(getString("EditConfiguration"), CZSDumpRestoreService.instance());
		} else if (type.equals(BULKDUMP)) {
			// The bulk dump action takes its label from the "Dump" key, so it shows the same text
			// as the single dump action.
			action = new CZSBulkDumpAction(getString("Dump"), CZSDumpRestoreService.instance());
		}
		
		return action;
	}
}
