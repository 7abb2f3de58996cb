/*
 * Creates the framework's menu and toolbar actions and menus from string names. Each getAction
 * call builds a new action object whose label and tooltip come from the framework property bundle
 * set in the constructor, with icons from the images path. CZRActionValidator compares action
 * factory types against these same constants and treats any type it does not list as valid.
 * Unknown names return null.
 */
package com.dorvovan.zms.cz.resources.menus;

import com.dorvovan.zms.cz.framework.actions.CZFWAbstractActionFactory;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.resources.CZRResources;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class CZRActionFactory extends CZFWAbstractActionFactory {

	public CZRActionFactory() {
		// Sets the bundle and image path used by the inherited getString and getImage lookups
		// below.
		setResBundle(CZRResources.FW);
		setImagePath(CZRResources.IMAGES);
	}

	public CZFWAction getAction(String action) {
		CZFWAction newAction = null;
		if (action.equals(NEW)) {
			// Constant names double as bundle keys: getString(NEW) reads the "New" entry, and most
			// tooltip keys append "Tooltip" to the name.
			newAction = new CZRNewAction(getString(NEW),
					getImage("new.gif"), getString("NewTooltip"), NEW);
		} else if (action.equals(SAVE)) {
			newAction = new CZRSaveAction(getString(SAVE));
		} else if (action.equals(PRINT)) {
			newAction = new CZRPrintAction(getString(PRINT),
					getImage("print.gif"), getString("PrintTooltip"));
		} else if (action.equals(TOPICS)) {
			newAction = new CZRHelpAction(getString(TOPICS),
					getImage("help.gif"), getString("TopicsTooltip"),
					null);
		} else if (action.equals(HOWTO)) {
			newAction = new CZRHowToAction(getString(HOWTO),
					getImage("help.gif"), getString("HowToTooltip"),
					null);
		} else if (action.equals(ABOUT)) {
			// Passes ABOUT itself, which is already the localised label, rather than a bundle key.
			newAction = new CZRAboutAction(ABOUT);
		} else if (action.equals(CONSOLE)) {
			newAction = new CZRConsoleAction(getString(CONSOLE), CONSOLE);
		} else if (action.equals(CASCADE)) {
			newAction = new CZRCascadeAction(getString(CASCADE), CASCADE);
		} else if (action.equals(TILE)) {
			newAction = new CZRTileAction(getString(TILE), TILE);
		} else if (action.equals(REPOSITION)) {
			newAction = new CZRRepositionAction(getString(REPOSITION),
					REPOSITION);
		} else if (action.equals(IN)) {
			// All four zoom names build CZRZoomInAction and differ only in label, icon, tooltip
			// and the final action string, here "Zoom-In".
			newAction = new CZRZoomInAction(getString(IN),
					getImage("zoomin.gif"), getString("InTooltip"),
					"Zoom-In");
		} else if (action.equals(OUT)) {
			newAction = new CZRZoomInAction(getString(OUT),
					getImage("zoomout.gif"), getString("OutTooltip"),
					"Zoom-Out");
		} else if (action.equals(REGION)) {
			newAction = new CZRZoomInAction(getString(REGION),
					getImage("zoomtoregion.gif"), getString("RegionTooltip"),
					"Zoom-Region");
		} else if (action.equals(NORMAL)) {
			newAction = new CZRZoomInAction(getString(NORMAL),
					getImage("zoomtonormal.gif"), getString("NormalTooltip"),
					"Zoom-Normal");
		} else if (action.equals(ADD_LINK)) {
			newAction = new CZRAddLinkAction(getString(ADD_LINK),
					ADD_LINK);
		} else if (action.equals(REFRESHGLOBAL)) {
			// Global and subtree refresh share the same icon and tooltip key; only the action
			// class differs.
			newAction = new CZRRefreshAction(getString(REFRESHGLOBAL),
					getImage("refresh24.gif"),
					getString("RefreshTooltip"));
		} else if (action.equals(REFRESHSUBTREE)) {
			newAction = new CZRRefreshSubtreeAction(getString(REFRESHSUBTREE),
					getImage("refresh24.gif"),
					getString("RefreshTooltip"));
		} else if (action.equals(FILTER)) {
			newAction = new CZRFilterAction(getString(FILTER));
		} else if (action.equals(TELNET)) {
			newAction = new CZRTelnetAction(getString(TELNET));
		} else if (action.equals(SSH_TO_SERVER)) {
			newAction = new CZRSshAction(getString(SSH_TO_SERVER));
		} else if (action.equals(AUDIT_LOG)) {
			newAction = new CZRAuditLogAction(getString(AUDIT_LOG));
		} else if (action.equals(TASK_LOG)) {
			newAction = new CZRTaskLogAction(getString(TASK_LOG));
		} else if (action.equals(NVEXIT)) {
			// The NetVision exit action is labelled with the ordinary Exit text.
			newAction = new CZRNVExitAction(getString(EXIT));
		} else if (action.equals(BACK)) {
			// Back and the three forward actions use fixed English labels; only their tooltips
			// come from the bundle.
			newAction = new CZRBackAction("Back", getImage("back.gif"),
					getString("BackTooltip"));
		}
		else if (action.equals(DEVICE_FORWARD)) {
			newAction = new CZRDeviceForwardAction("Forward", getImage("forward.gif"),
								getString("DeviceForwardTooltip"));
		}
		else if (action.equals(CARD_FORWARD)) {
			newAction = new CZRCardForwardAction("Forward", getImage("forward.gif"),
								getString("CardForwardTooltip"));
		}
		else if (action.equals(PORT_FORWARD)) {
			newAction = new CZRPortForwardAction("Forward", getImage("forward.gif"),
								getString("PortForwardTooltip"));
		}
		else if (action.equals(CHASSIS_BUTTON)) {
			// The four view buttons are labelled with the view names and given an empty action
			// string.
			newAction = new CZRChassisButtonAction(getString(
					"ChassisView"), ""); 
		}
		else if (action.equals(CARD_BUTTON)) {
			newAction = new CZRCardButtonAction(getString(
					"CardView"), ""); 
		}
		else if (action.equals(PORT_BUTTON)) {
			newAction = new CZRPortButtonAction(getString(
					"PortView"), ""); 
		}
		else if (action.equals(NETWORK_BUTTON)) {
			newAction = new CZRNetworkButtonAction(getString(
					"NetworkView"), ""); 
		}
		else if (action.equals(DEBUG_LOG))
        {
            newAction = new CZRDebugLogAction(getString(DEBUG_LOG));
        }
		// Returns null when the name matches no branch. The comparison is case-sensitive, so
		// "howto" returns null.
		return newAction;
	}

	public JMenuItem getMenuItem(String item) {
		// EXIT and CLOSE give plain menu items with localised text; other names go to the base
		// factory.
		if (item.equals(EXIT)) {
			return new JMenuItem(getString(EXIT));
		} else if (item.equals(CLOSE)) {
			return new JMenuItem(getString(CLOSE));
		} else {
			return super.getMenuItem(item);
		}

	}

	public JMenu getMenu(String item) {
		// Only the zoom, layout and windows menus are built here. WINDOWS is "ViewWindows", which
		// is also its bundle key.
		if (item.equals(ZOOM))
			return new JMenu(getString(ZOOM));
		else if (item.equals(LAYOUT))
			return new JMenu(getString(LAYOUT));
		else if (item.equals(WINDOWS))
			return new JMenu(getString(WINDOWS));
		else
			return super.getMenu(item);
	}

	/* Factory Types */

	public static final String NEW = "New";

	public static final String SAVE = "Save";

	public static final String PRINT = "Print";

	public static final String TOPICS = "Topics";

	public static final String HOWTO = "HowTo";

	/**
	 * Built once when the class initialises, from the About and Product_Name strings. For example,
	 * "About" and "Suite" give "About Suite...", and if both are missing the result is "###
	 * ###...". Because getString consults CZUser at that moment, the product name follows the user
	 * state at class initialisation.
	 */
	public static final String ABOUT = CZRResBundle.getString(CZRResources.FW, "About")
			+ " " + CZRResBundle.getString(CZRResources.FW, "Product_Name") + "...";

	public static final String CASCADE = "Cascade";

	public static final String CONSOLE = "Console";

	public static final String WINDOWS = "ViewWindows";

	public static final String TILE = "Tile";

	public static final String REPOSITION = "Reposition";

	public static final String ZOOM = "Zoom";

	public static final String IN = "In";

	public static final String OUT = "Out";

	public static final String REGION = "Region";

	public static final String NORMAL = "Normal";

	public static final String REFRESHGLOBAL = "RefreshGlobal";
	
	public static final String REFRESHSUBTREE = "RefreshSubtree";

	public static final String EXIT = "Exit";

	public static final String FILTER = "Filter";

	public static final String LAYOUT = "Layout";

	public static final String TELNET = "Telnet";
	
	public static final String SSH_TO_SERVER = "SshToServer";

	public static final String AUDIT_LOG = "AuditLog";

	public static final String TASK_LOG = "TaskLog";

	public static final String CLOSE = "Close";

	/**
	 * The same "BackAction" string is used by CZRBackAction as its action and by NVPortViewToolBar
	 * to request this action.
	 */
	public static final String BACK = "BackAction";
	public static final String CARD_FORWARD = "CardForwardAction";
	public static final String PORT_FORWARD = "PortForwardAction";

	public static final String NVEXIT = "NVExit";
	
	public static final String CHASSIS_BUTTON = "ChassisButton";

	public static final String CARD_BUTTON = "CardButton";
	
	public static final String PORT_BUTTON = "PortButton";
	
	public static final String NETWORK_BUTTON = "NetworkButton";
	
	public static final String DEVICE_FORWARD = "DeviceForwardAction";

	public static final String ADD_LINK = "AddLink";
	
	public static final String DEBUG_LOG = "DebugLog";

}
