package com.dorvovan.zms.cz.service.fault.menus;

import com.dorvovan.zms.cz.framework.actions.CZFWAbstractActionFactory;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.service.fault.CZSFaultService;

import javax.swing.Icon;
import javax.swing.JMenu;

/**
 * Provides a mechanism for creating actions and menus associated with the
 * faults package.
 * 
 */
public class CZSFActionFactory extends CZFWAbstractActionFactory
{
	/**
	 * Faults Menu
	 */
	public static final String FAULTS_MENU = "Faults";

	/**
	 * Key for alarm receipts menu item.
	 */
	public static final String ALARM_RECEIPT = "Alarm_Receipt";

	/**
	 * Key for Alarm Sync menu item.
	 */
	public static final String ALARM_SYNC = "Alarm_Sync";

	/**
	 * Key for Alarm View menu item.
	 */
	public static final String ALARM_VIEW = "Alarm_View";

	/**
	 * Key for trap receipts menu item.
	 */
	public static final String TRAP_RECEIPT = "Traps";

	/**
	 * Key for trap forwarding configuration menu item.
	 */
	public static final String TRAP_FORWARDING = "Config";

	/**
	 * Key for alarm history menu item.
	 */
	public static final String ALARM_HISTORY = "AlarmHistory";

	/**
	 * Key for trap history menu item.
	 */
	public static final String TRAP_HISTORY = "TrapHistory";
	
	/**
	 * Key for trap forward history menu item.
	 */
	public static final String TRAP_FORWARD_HISTORY = "TrapForwardHistory";
	
	/**
	 * Key for the alarm forward history menu item.
	 */
	public static final String ALARM_FORWARD_HISTORY = "AlarmForwardHistory";

	/**
	 * Default constructor
	 */
	public CZSFActionFactory()
	{
		// The bundle path prefix must end with a dot because the bundle name is appended to it.
		setResBundlePath("com.dorvovan.zms.cz.service.fault.");
		setResBundle("properties.menus");
		setImagePath("com/dorvovan/zms/cz/service/fault/images/");
	}

	/**
	 * Returns an action associated with the supplied name.  Subclasses
	 * who wish to add their own actions can override this method.
	 */
	public CZFWAction getAction(String name)
	{
		CZFWAction action = null;
		// The same tooltip and icon are loaded on every call and shared by every action that
		// accepts them; actions built with the two-argument constructors ignore them.
		String tooltip = getString("FaultsTooltip");
		Icon icon = getImage("faults.gif");

		if (name.equals(ALARM_RECEIPT))
		{
			// The receipt and view actions share the "Alarms" label but differ in scope: global
			// versus the selected node.
			action = new CZFSAlarmReceiptAction(getString("Alarms"),
				CZSFaultService.instance());
		}
		else if (name.equals(ALARM_VIEW))
		{
			action = new CZFSAlarmViewAction(getString("Alarms"), icon,
				tooltip, CZSFaultService.instance());
		}
		else if (name.equals(ALARM_SYNC))
		{
			action = new CZFSAlarmSyncAction(getString("AlarmSync"), icon,
				tooltip, CZSFaultService.instance());
		}
		else if (name.equals(TRAP_RECEIPT))
		{
			action = new CZFSTrapReceiptAction(getString("Traps"), icon,
				tooltip, CZSFaultService.instance());
		}
		else if (name.equals(TRAP_FORWARDING))
		{
			action = new CZFSTrapForwardingAction(getString("Config"),
				icon, tooltip,  CZSFaultService.instance());
		}
		else if (name.equals(ALARM_HISTORY))
		{
			action = new CZFSAlarmHistoryAction(getString("AlarmHistory"), CZSFaultService.instance());
		}
		else if (name.equals(TRAP_HISTORY))
		{
			action = new CZFSTrapHistoryAction(getString("TrapHistory"), CZSFaultService.instance());
		}
		else if (name.equals(TRAP_FORWARD_HISTORY))
		{
			action = new CZFSTrapForwardHistoryAction(getString("TrapForwardHistory"), CZSFaultService.instance());
		}
		else if (name.equals(ALARM_FORWARD_HISTORY))
		{
			action = new CZFSAlarmForwardHistoryAction(getString("AlarmForwardHistory"), CZSFaultService.instance());
		}
		// An unrecognized name returns null, so callers must handle a missing action.
		return action;
	}

	/**
	 * Convenience method for returning a new JMenu with the
	 * appropriate string (based on the supplied key) for its
	 * name.
	 * @param key the String used for menu name.
	 * @return constructed menu.
	 */
	public JMenu getMenu(String key)
	{
		JMenu menu = null;
		if (key.equals(FAULTS_MENU))
		{
			menu = new JMenu(getString("Faults"));
		}
		else
		{
			// If this Factory doesn't handle it try the superclass
			return super.getMenu(key);
		}
		return menu;
	}

}
