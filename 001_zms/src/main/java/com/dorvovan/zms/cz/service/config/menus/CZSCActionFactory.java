/*
 * Turns string keys into Swing menu items for the configuration service. getAction builds a new
 * CZFWAction for an action key, and getMenu builds a new JMenu for a submenu key. The constructor
 * points the inherited getString and getImage helpers at a resource bundle and an image folder.
 * Those helpers then supply each item's label, tooltip and icon, so every lookup depends on that
 * setup having run. Each action is handed the same CZSConfigService.instance(). For several keys,
 * the label and the request type are chosen when the action is built, from the permissions
 * reported by CZUser.instance.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cz.framework.actions.CZFWAbstractActionFactory;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.user.CZUser;

import javax.swing.JMenu;

/**
 * The public constants are the keys that getAction and getMenu recognise. Both methods compare
 * them with case-sensitive String.equals, so a caller must pass the constant's string value
 * exactly: "vlanBridging" matches, but "VlanBridging" does not.
 */
public class CZSCActionFactory extends CZFWAbstractActionFactory {

	/**
	 * Submenu keys. These eight, together with MANAGE_OMCI, are the names getMenu turns into a
	 * JMenu titled by getString of the same key. getAction has no branch for any of them, so
	 * asking it for one of these returns null.
	 */
	public static final String EQUIPMENT_PROV = "EquipmentProvisioning";
	public static final String DEVICE_CONFIG = "DeviceConfiguration";
	public static final String CARD_CONFIG = "CardConfiguration";
	public static final String PORT_CONFIG = "PortConfiguration";
	public static final String PSEUDO_DEVICE_CONFIG = "PseudoDeviceConfig";
	public static final String OMCI_ONT_CONFIG = "OmciOntConfig";
	public static final String ETHER_OAM_CONFIG = "EtherOamConfig";
	public static final String SUBSCRIBER_CONFIG = "SubscriberConfiguration";
	
	/**
	 * Action keys. In most branches the same string is also the bundle key for the item's label,
	 * so changing a value here means the matching entry in the menus bundle must change with it.
	 */
	public static final String ADD = "Add";
	public static final String MODIFY = "Modify";
	public static final String DELETE = "Delete";
	public static final String VIEW = "View";
	public static final String DOWNLOAD_IMAGE = "DownloadImage";
	public static final String BULK_DOWNLOAD_IMAGE = "BulkDownloadImage";
	public static final String DOWNLOAD_FILE = "DownloadFile";
	public static final String BULK_DOWNLOAD_FILE = "BulkDownloadFile";
	public static final String INVENTORY_MANAGER = "InventoryManager";
	public static final String DELETE_IMAGE = "DeleteImage";
	public static final String DEFAULT_IMAGE = "DefaultImage";
	public static final String UPGRADE_IMAGE = "UpgradeImage";
	public static final String REBOOT_CARD_TYPE = "RebootCardType";
	public static final String REBOOT_ALL_CARDS = "RebootAllCards";
	public static final String CARD_REBOOT = "CardReboot";
	public static final String CARD_ENABLE = "CardEnable";
	public static final String CARD_DISABLE = "CardDisable";
	public static final String FLASH_IMAGE = "FlashImage";
	public static final String CUT = "Cut";
	public static final String COPY = "Copy";
	public static final String PASTE = "Paste";
	public static final String ASSIGN_CUSTOMER = "AssignCustomer";
	public static final String UNASSIGN_CUSTOMER = "UnAssignCustomer";
	public static final String ASSIGN_SUBSCRIBER = "AssignSubscriber";
	public static final String CROSS_CONNECTS = "CrossConnects";
	public static final String REDUNDANCY = "Redundancy";
	public static final String CONFIGURE_CARDS = "ConfigureCards";
	/**
	 * The value differs from the constant name. getAction(CARD_STATE) matches "ViewCardStates" and
	 * reads its label from that same bundle key.
	 */
	public static final String CARD_STATE = "ViewCardStates";
	public static final String VIEW_PORTS_STATUS = "ViewPortsStatus";
	/**
	 * MANAGE_EQUIPMENT and MANAGE_RESOURCES hold the short strings "Equipment" and "Resources".
	 * These are both the keys callers must pass and the bundle keys used for their labels.
	 */
	public static final String MANAGE_EQUIPMENT = "Equipment";
	public static final String MANAGE_RESOURCES = "Resources";
	/**
	 * The key starts with a lowercase m, but getAction reads this action's label from
	 * "ModifyVclRates" with a capital M. The lookup key and the bundle entry therefore differ only
	 * in case.
	 */
	public static final String MODIFY_VCL_RATES = "modifyVclRates";
	public static final String MANAGE_SUBSCRIBER_PORTS = "ManageSubscriberPorts";
	/**
	 * The key is "shelfMonitor", while getAction takes the label from the bundle key
	 * "shelfMonitoring". Renaming either one does not rename the other.
	 */
	public static final String SHELF_MONITOR = "shelfMonitor";
	public static final String OAM_F5_PING = "OamF5Ping";
	public static final String OAM_F4_PING = "OamF4Ping";
	public static final String OAM_SEGMENT_F5_PING = "OamSegmentF5Ping";
	public static final String OAM_SEGMENT_F4_PING = "OamSegmentF4Ping";
	public static final String RING_PHONE = "RingPhone";
	public static final String TEMPLATE_ADMIN = "TemplateAdmin";
	public static final String FIND_ENTITIES = "FindEntities";
	/**
	 * Popup variant of FIND_ENTITIES. getAction builds a different action class for it but reuses
	 * the FIND_ENTITIES label, so both items show the same text.
	 */
	public static final String FIND_ENTITIES_POPUP = "FindEntities_Popup";
	
	/**
	 * In getAction, PPP, MANAGE_IP, MANAGE_IP_SLA and MANAGE_LINE_RED get a label and request type
	 * that depend on equipment write permission. PING and TRACEROUTE are built the same way for
	 * every user.
	 */
	public static final String PPP = "Ppp";
	public static final String MANAGE_IP = "ManageIp";
	public static final String MANAGE_IP_SLA = "ManageIpSla";
	public static final String PING = "Ping";
	public static final String TRACEROUTE = "TraceRoute";
	public static final String MANAGE_LINE_RED = "ManageLineRed";
	
	/**
	 * getAction always gives this action the request type LT_MANAGE, with no permission check.
	 */
	public static final String MANAGE_DEVICE = "ManageDevice";

	/**
	 * Builds the card chassis view action, which has an icon and a tooltip read from the bundle
	 * key "CardViewTooltip".
	 */
	public static final String CARD_VIEW = "CardView"; 
	public static final String LEA_PORT_BINDING = "LeaPortBinding";
	public static final String LEA_PORT_UNBINDING = "LeaPortUnBinding";
	
	public static final String XDSL_ALARM_PROFILE = "XdslAlarmProfile";
	public static final String ADSL_CONFIG_PROFILE = "AdslConfigProfile";
	public static final String POTS_FXS_CONFIG_PROFILE = "PotsFxsConfigProfile";
	public static final String DSL_HDSL2_CONFIG_PROFILE = "DslHdsl2ConfigProfile";
	public static final String DSL_SDSL_CONFIG_PROFILE = "DslSdslConfigProfile";
	public static final String DSL_SHDSL_CONFIG_PROFILE = "DslShdslConfigProfile";
	
	/**
	 * VLAN_BRIDGING and MCAST_CONTROL_LIST are permission-dependent in getAction.
	 * MCAST_CONTROL_LIST matches the string "ManageMCastCL" and builds a CZSCAclAction.
	 */
	public static final String VLAN_BRIDGING = "vlanBridging";
	public static final String MCAST_CONTROL_LIST = "ManageMCastCL";
	public static final String VDSL_CONFIG_PROFILE = "VdslConfigProfile";
	public static final String ACTIONS_NOT_APPLICABLE = "ActionsNotApplicable";

	/**
	 * The VIDEO_CONFIG and VIDEO_CROSS_CONNECTS branches in getAction pass a null icon and a fixed
	 * English tooltip, with only the label coming from the bundle.
	 */
	public static final String VIDEO_CONFIG = "VideoConfiguration";
	public static final String VIDEO_SYSTEM_CONFIG = "VideoSystemConfiguration";
	public static final String VIDEO_CROSS_CONNECTS = "VideoCrossConnects";

	/**
	 * Both ISDN keys build fixed actions whose labels come from their own keys.
	 */
	public static final String ISDN_ALARM_PROFILE = "IsdnAlarmProfile";
	public static final String ULC_CONFIG = "UlcConfig";
	
	public static final String MANAGE_VOIP = "ManageVoIp";
	
	public static final String MOVE_DEVICE="MoveDevice";
	public static final String FIND_DEVICE="FindDevice";
	public static final String CIRCUIT_EMULATION_SERVICE="CircuitEmulationService";
	public static final String MANAGE_VG_SUBSCRIBERS = "ManageVGSubscribers";
	/**
	 * Handled only by getMenu, which makes it a submenu title. getAction returns null for it.
	 */
	public static final String MANAGE_OMCI = "ManageOmci";
	public static final String PROVISION_RPR_POTS_GR303 = "ProvisionRPRPOTSGR303";
	
	/**
	 * The values "MonitorEnable" and "MonitorDisable" are what callers pass, even though the
	 * constant names are shorter.
	 */
	public static final String MS_ENABLE = "MonitorEnable";
	public static final String MS_DISABLE = "MonitorDisable";
	public static final String ADD_SUB_REGION = "AddSubRegion";
	
	public static final String AUTO_DISCOVERY = "AutoDiscovery";
	
	/**
	 * Upper-case values, matched exactly. Each one maps to its own action class, with the label
	 * read from the same key.
	 */
	public static final String SELT="SELT";
	public static final String DELT="DELT";
	
	public static final String MTAC_ACCESS = "MtacAccess";
	
	/**
	 * Each of these three remote-access keys builds one fixed action labelled from its own key.
	 * None of them checks permissions.
	 */
	public static final String TELNET_TO_DEVICE = "TelnetToDevice";
	public static final String LAUNCH_WEB_UI = "LaunchWebUI";
	public static final String SSH_TO_DEVICE = "SshToDevice";	
	
	/**
	 * Each of the GPON keys builds a fixed action labelled from its own key.
	 */
	public static final String GPON_ALLOC_ID = "GponAllocId";
	public static final String GPON_SERIAL_NO = "GponSerialNo";
	public static final String VIEW_UNASSIGNED_SN = "ViewUnassignedSn";
	
	public static final String FIND_OBJECTS = "FindObjects";
	public static final String FIND_OBJECTS_POPUP = "FindObjects_Popup";
	
	public static final String MANAGE_ONT = "ManageOnt";
	
	public static final String CHANGE_BOND_TYPE = "ChangeBondType";
	
	public static final String BERT = "BERT";
	
	/**
	 * Pseudo-device keys, each mapped one-to-one to its own action class and labelled from its own
	 * value. Several values are shortened, such as "PseudoDevBackupDb" or
	 * "PseudoDevFileDnldFromMalc", and callers must pass these exact strings.
	 */
	public static final String PSEUDO_DEVICE_ACTIVATE_SOFTWARE = "PseudoDevActivateSw";
	public static final String PSEUDO_DEVICE_ADD = "PseudoDeviceAdd";
	public static final String PSEUDO_DEVICE_ALARM_SYNC = "PseudoDeviceAlarmSync";
	public static final String PSEUDO_DEVICE_BACKUP_DB = "PseudoDevBackupDb";
	public static final String PSEUDO_DEVICE_CONFIGURE = "PseudoDeviceConfigure";
	public static final String PSEUDO_DEVICE_CFG_SPECIFIC = "PseudoDeviceCfgSpecific";
	public static final String PSEUDO_DEVICE_DELETE = "PseudoDeviceDelete";
	public static final String PSEUDO_DEVICE_EXEC_CFG_SCRIPT = "PseudoDevExecCfgScript";
	public static final String PSEUDO_DEVICE_FILE_DNLD = "PseudoDeviceFileDnld";
	public static final String PSEUDO_DEV_FILE_DNLD_FROM_MALC = "PseudoDevFileDnldFromMalc";
	public static final String PSEUDO_DEVICE_INITIALIZE = "PseudoDeviceInitialize";
	public static final String PSEUDO_DEVICE_LAUNCH_HTTPS_WEB_UI = "PseudoDeviceLaunchHttpsWebUI";
	public static final String PSEUDO_DEVICE_LAUNCH_WEB_UI = "PseudoDeviceLaunchWebUI";
	
	public static final String PSEUDO_DEVICE_RESTORE_DB = "PseudoDevRestoreDb";
	public static final String PSEUDO_DEVICE_SW_DNLD = "PseudoDeviceSwDnld";
	public static final String PSEUDO_DEV_SW_DNLD_FROM_MALC = "PseudoDevSwDnldFromMalc";
	public static final String PSEUDO_DEVICE_TELNET = "PseudoDeviceTelnet";
	public static final String PSEUDO_DEVICE_UPGRADE = "PseudoDeviceUpgrade";
	
	/**
	 * Bulk pseudo-device keys, each with its own action class. The label is read from the key
	 * itself, for example "PDevBulkUpgrade".
	 */
	public static final String PDEV_BULK_ACT_SW = "PDevBulkActSw";
	public static final String PDEV_BULK_BACKUP_DB = "PDevBulkBackupDb";
	public static final String PDEV_BULK_EXEC_CFG_SCRIPT = "PDevBulkExecCfgScript";
	public static final String PDEV_BULK_FILE_DNLD = "PDevBulkFileDnld";
	public static final String PDEV_BULK_SW_DNLD = "PDevBulkSwDnld";
	public static final String PDEV_BULK_UPGRADE = "PDevBulkUpgrade";
	
	/**
	 * RESET_TO_ACTIVE_IMAGE builds the same class as CARD_REBOOT and differs only in its label.
	 * RESET_TO_STANDBY_IMAGE has a class of its own.
	 */
	public static final String RESET_TO_ACTIVE_IMAGE = "ResetToActiveImage";
	public static final String RESET_TO_STANDBY_IMAGE = "ResetToStandbyImage";

	/**
	 * Ether OAM keys. getAction tests them in a different order from the order declared here. That
	 * has no effect, because every value is distinct.
	 */
	public static final String ETHER_OAM_ADD = "EtherOamAdd";
	public static final String ETHER_OAM_DELETE = "EtherOamDelete";
	public static final String ETHER_OAM_MODIFY = "EtherOamModify";
	public static final String ETHER_OAM_PEER_LPBK = "EtherOamPeerLpbk";
	public static final String ETHER_OAM_PEER_CONFIG = "EtherOamPeerConfig";
	public static final String ETHER_OAM_STATS = "EtherOamStats";
	
	/**
	 * getAction compares against the values "OpticalCrossConnect" and "SFPInventoryManager", and
	 * uses them as the label bundle keys.
	 */
	public static final String GIGAMUX_CROSS_CONNECT = "OpticalCrossConnect";
	public static final String GIGAMUX_SFP_INVENTORY_MANAGER = "SFPInventoryManager";
	
	public static final String VIEW_PORT_DESCRIPTION = "ViewPortDescription";
	
	/**
	 * The MANAGE_ keys are the ones getAction accepts. VIEW_ME, VIEW_GENERIC and VIEW_SPECIFIC are
	 * used only as label keys when the user lacks equipment write permission.
	 */
	public static final String MANAGE_ME = "ManageMe";
	public static final String VIEW_ME = "ViewMe";
	public static final String MANAGE_GENERIC = "ManageGeneric";
	public static final String VIEW_GENERIC = "ViewGeneric";
	public static final String MANAGE_SPECIFIC = "ManageSpecific";
	public static final String OMCI_CFG_SPECIFIC = "OmciCfgSpecific";
	public static final String VIEW_SPECIFIC = "ViewSpecific";
	
	/**
	 * Among these OMCI keys, only the action built for OMCI_PORT_STATUS has a request type that
	 * depends on permission. The rest build fixed actions labelled from their own keys.
	 */
	public static final String OMCI_PORT_STATUS = "OmciPortStatus";
	public static final String OMCI_ONT_CURRENT_CONDITIONS = "OmciOntCurrentConditions";
	public static final String OMCI_ONT_STATUS = "OmciOntStatus";
	public static final String OMCI_ONT_REBOOT = "OmciOntReboot";
	public static final String OMCI_ONT_RESYNC = "OmciOntResync";
	public static final String OMCI_ONT_APPLY = "OmciOntApply";
	public static final String OMCI_ONT_ALARM_SYNC = "OmciOntAlarmSync";
	public static final String OMCI_ONT_UPGRADE = "OmciOntUpgrade";
	public static final String OMCI_ONT_UPGRADE_STATUS = "OmciOntUpgradeStatus";
	public static final String CONFIGURE_DYNAMIC_OMCI = "ConfigureDynamicOmci";
	public static final String CONFIGURE_DYNAMIC_OMCI_SERVICES = "ConfigureDynamicOmciServices";
	public static final String OMCI_STATS = "OmciPortStats";
	public static final String OMCI_BULK_ONT_APPLY = "OmciBulkOntApply";
	public static final String OMCI_BULK_ONT_REBOOT = "OmciBulkOntReboot";
	public static final String OMCI_BULK_ONT_RESYNC = "OmciBulkOntResync";
	public static final String OMCI_BULK_ONT_UPGRADE = "OmciBulkOntUpgrade";
	public static final String OMCI_MANAGE_SCHEDULES = "ManageOmciSchedules";
	

	/**
	 * Stores the bundle package prefix, the bundle name and the image folder for the inherited
	 * lookup helpers. Every getString, getImage and getMenu title below is resolved through these
	 * settings.
	 */
	public CZSCActionFactory() {
		
		setResBundlePath("com.dorvovan.zms.cz.service.config.");
		setResBundle("properties.menus");
		
		setImagePath("com/dorvovan/zms/cz/service/config/images/");
		
	}
	
	/**
	 * Returns a newly built action for the given key, or null when no branch matches. A null name
	 * throws NullPointerException at the first name.equals call. The matching is spread over two
	 * separate if-chains. Example for getAction("Ppp") by a user without equipment write
	 * permission: the first chain finds no match, and the second reaches PPP. There it builds
	 * CZSCPppAction with an empty name, then sets the label from getString("ViewPpp") and the
	 * request type to GET.
	 */
	public CZFWAction getAction(String name) {

		// Stays null when neither chain matches, and that null is what the caller gets back for an
		// unknown key.
		CZFWAction action = null;
		
		// First chain: the four actions that carry an icon and a tooltip. The chain starting at
		// AUTO_DISCOVERY is separate, so it is still evaluated after "Add" matches. The result
		// survives only because none of its keys equals "Add", "Modify", "Delete" or "View". A
		// later branch using one of those values would replace the action built here.
		if (name.equals(ADD)){
			action = new CZSCAddAction(
				getString(ADD),
				getImage("add.gif"),
				getString("AddTooltip"),
				CZSConfigService.instance());
		} else if (name.equals(MODIFY)){
			action = new CZSCModifyAction(
				getString(MODIFY),
				getImage("modify.gif"),
				getString("ModifyTooltip"),
				CZSConfigService.instance());
		} else if (name.equals(DELETE)) {
			action = new CZSCDeleteAction(
				getString(DELETE),
				getImage("delete.gif"),
				getString("DeleteTooltip"),
				CZSConfigService.instance());
		} else if (name.equals(VIEW)) {
			// VIEW passes getString(VIEW) as both label and tooltip, so the two show the same
			// text.
			action = new CZSCViewAction(
				getString(VIEW),
				getImage("view.gif"),
				getString(VIEW),
				CZSConfigService.instance());
		} 
		
		// Start of the second, independent chain, which holds every remaining key. Its final
		// else-if has no else, so an unmatched key leaves action as it was.
		if (name.equals(AUTO_DISCOVERY)) {
			action = new CZSCAutoDiscoveryAction(
				getString(AUTO_DISCOVERY),
				getImage("discovery.gif"),
				getString("AutoDiscoveryTooltip"),
				CZSConfigService.instance());
		} else if (name.equals(DOWNLOAD_FILE)) {
			// Download and image-management actions receive only a label and the service, with no
			// icon or tooltip.
			action = new CZSCDownloadFileAction(
				getString(DOWNLOAD_FILE),
				CZSConfigService.instance());
		} else if (name.equals(BULK_DOWNLOAD_FILE)) {
			// The bulk file download takes its label from DOWNLOAD_FILE, so it shows the same text
			// as the single download. Only the action class differs.
			action = new CZSCBulkDownloadFileAction(
				getString(DOWNLOAD_FILE),
				CZSConfigService.instance()
				);
				 
		} else if (name.equals(DOWNLOAD_IMAGE)) {
			action = new CZSCDownloadImageAction(
				getString(DOWNLOAD_IMAGE),
				CZSConfigService.instance());

		} else if (name.equals(BULK_DOWNLOAD_IMAGE)) {
			// The bulk image download likewise reuses the DOWNLOAD_IMAGE label.
			action = new CZSCBulkDownloadImageAction(
				getString(DOWNLOAD_IMAGE),
				CZSConfigService.instance());

		} else if (name.equals(DELETE_IMAGE)) {
			action = new CZSCDeleteImageAction(
				getString(DELETE_IMAGE),
				CZSConfigService.instance());

		} else if (name.equals(DEFAULT_IMAGE)) {
			action = new CZSCDefaultImageAction(
				getString(DEFAULT_IMAGE),
				CZSConfigService.instance());

		} else if (name.equals(UPGRADE_IMAGE)) {
			action = new CZSCUpgradeImageAction(
				getString(UPGRADE_IMAGE),
				CZSConfigService.instance());

		} else if (name.equals(REBOOT_CARD_TYPE)) {
			action = new CZSCRebootCardTypeAction(
				getString(REBOOT_CARD_TYPE),
				CZSConfigService.instance());

		} else if (name.equals(REBOOT_ALL_CARDS)) {
			action = new CZSCRebootAllCardsAction(
				getString(REBOOT_ALL_CARDS),
				CZSConfigService.instance());

		} else if (name.equals(CARD_REBOOT)) {
			action = new CZSCCardRebootAction(
				getString(CARD_REBOOT),
				CZSConfigService.instance());
				
		} else if (name.equals(CARD_ENABLE)) {
			action = new CZSCCardEnableAction(
				getString(CARD_ENABLE),
				CZSConfigService.instance());
		} else if (name.equals(CARD_DISABLE)) {
			action = new CZSCCardDisableAction(
				getString(CARD_DISABLE),
				CZSConfigService.instance());
		} else if (name.equals(MS_ENABLE)) {
			action = new CZSCMSEnableAction(
				getString(MS_ENABLE),
				CZSConfigService.instance());
		} else if (name.equals(MS_DISABLE)) {
			action = new CZSCMSDisableAction(
				getString(MS_DISABLE),
				CZSConfigService.instance());
		} else if (name.equals(FLASH_IMAGE)) {
			action = new CZSCFlashImageAction(
				getString(FLASH_IMAGE),
				CZSConfigService.instance());
				
		} else if (name.equals(CUT)) {
			// Cut, Copy and Paste follow the Add pattern: a gif icon and a tooltip from a
			// "<Key>Tooltip" bundle entry.
			action = new CZSCCutAction(
				getString(CUT),
				getImage("cut.gif"),
				getString("CutTooltip"),
				CZSConfigService.instance());
		} else if (name.equals(COPY)) {
			action = new CZSCCopyAction(
				getString(COPY),
				getImage("copy.gif"),
				getString("CopyTooltip"),
				CZSConfigService.instance());
		} else if (name.equals(PASTE)) {
			action = new CZSCPasteAction(
				getString(PASTE),
				getImage("paste.gif"),
				getString("PasteTooltip"),
				CZSConfigService.instance());
		} else if (name.equals(ASSIGN_CUSTOMER)) {
			action = new CZSCAssignCustomerAction(
				getString(ASSIGN_CUSTOMER),
				CZSConfigService.instance());
		} else if (name.equals(UNASSIGN_CUSTOMER)) {
			action = new CZSCUnAssignCustomerAction(
				getString(UNASSIGN_CUSTOMER), 
				CZSConfigService.instance());
		} else if (name.equals(ASSIGN_SUBSCRIBER)) {
			action = new CZSCAssignSubscriberAction(
				getString(ASSIGN_SUBSCRIBER),
				CZSConfigService.instance());
		} else if (name.equals(CROSS_CONNECTS)) {
			// Built with an empty name, a fixed English tooltip and an icon from getFwImage rather
			// than getImage. The real label is filled in just below, once the permission is known.
			action = new CZSCCrossConnectsAction(
				"", 
				getFwImage("crossConnects.gif"),
				"Cross Connections",
				CZSConfigService.instance());
			// name and action type depend on the user's write permission
			if (CZUser.instance.hasEquipmentWritePermission()) {
				action.setName(getString("ConfigureCrossConnects"));
				// Writers get request type ADD and readers get GET. Permission is read only when
				// the action is built, so an action created earlier keeps the label and type it
				// was given then.
				action.setActionType(ZMSRequestTypes.ADD);
			} else {
				action.setName(getString("ViewCrossConnects"));
				action.setActionType(ZMSRequestTypes.GET);
			}
		} else if (name.equals(CONFIGURE_CARDS)) {
			// Same scheme as cross-connects but with no icon: write permission gives
			// "ConfigureCards" and ADD, otherwise "ViewCards" and GET.
			action = new CZSCConfigureCardsAction("", CZSConfigService.instance());
			if (CZUser.instance.hasEquipmentWritePermission()) {
				action.setName(getString("ConfigureCards"));
				action.setActionType(ZMSRequestTypes.ADD);
			} else {
				action.setName(getString("ViewCards"));
				action.setActionType(ZMSRequestTypes.GET);
			}
		} else if (name.equals(CARD_STATE)) {
			action = new CZSCCardStateAction(
				getString(CARD_STATE),
				CZSConfigService.instance());
		} else if (name.equals(VIEW_PORTS_STATUS)) {
			action = new CZSCViewPortsStatusAction(
				getString(VIEW_PORTS_STATUS),
				CZSConfigService.instance());
		} else if (name.equals(MODIFY_VCL_RATES)){
			action = new CZSCModifyVclRatesAction(
				getString("ModifyVclRates"),
				CZSConfigService.instance());
		} else if (name.equals(MANAGE_SUBSCRIBER_PORTS)) {
			// Only the label depends on permission here, and it checks subscriber write permission
			// rather than equipment write permission. No setActionType call is made for this
			// action.
			String actName = null;
			if (CZUser.instance.hasSubscriberWritePermission()) {
				actName = getString(MANAGE_SUBSCRIBER_PORTS);
			} else {
				actName = getString("ViewSubscriberPorts");
			}
			action = new CZSCUnassignedSubscriberPortsAction(
				actName,
				getFwImage("voiceConnects.gif"),
				"Voice Connections",
				CZSConfigService.instance());
		} else if (name.equals(MANAGE_VG_SUBSCRIBERS)) {
			// Same scheme as subscriber ports: the subscriber write permission picks the label,
			// and the icon is the same voiceConnects.gif.
			String actName = null;
			if (CZUser.instance.hasSubscriberWritePermission()) {
				actName = getString(MANAGE_VG_SUBSCRIBERS);
			} else {
				actName = getString("ViewVGSubscribers");
			}
			action = new CZSCVoiceGatewaySubscribersAction(
				actName,
				getFwImage("voiceConnects.gif"),
				"Voice Gateway Subscribers",
				CZSConfigService.instance());
		} else if (name.equals(SHELF_MONITOR)) {
			// The label is read from "shelfMonitoring", not from the SHELF_MONITOR key.
			action = new CZSCShelfMonitoringAction(getString("shelfMonitoring"), 
					CZSConfigService.instance());
		}  else if (name.equals(OAM_F5_PING)) {
			action = new CZSCOamF5PingAction(
				getString(OAM_F5_PING),
				CZSConfigService.instance());
		} else if (name.equals(OAM_F4_PING)) {
			action = new CZSCOamF4PingAction(
				getString(OAM_F4_PING),
				CZSConfigService.instance());
		} else if (name.equals(OAM_SEGMENT_F5_PING)) {
			action = new CZSCOamSegmentF5PingAction(
				getString(OAM_SEGMENT_F5_PING),
				CZSConfigService.instance());
		} else if (name.equals(OAM_SEGMENT_F4_PING)) {
			action = new CZSCOamSegmentF4PingAction(
				getString(OAM_SEGMENT_F4_PING),
				CZSConfigService.instance());
		} else if (name.equals(RING_PHONE)) {
			action = new CZSCPotsRingPhoneAction(
				getString(RING_PHONE),
				CZSConfigService.instance());
		} else if (name.equals(MANAGE_EQUIPMENT)){
			action = new CZSCEquipmentAction(
				getString(MANAGE_EQUIPMENT), 
				CZSConfigService.instance());
		} else if (name.equals(MANAGE_RESOURCES)){
			action = new CZSCResourcesAction(
				getString(MANAGE_RESOURCES), 
				CZSConfigService.instance());
		} else if (name.equals(TEMPLATE_ADMIN)){
			// The template admin action keeps the TEMPLATE_ADMIN label and the
			// "configureTemplateTooltip" tooltip unless the check below replaces the label.
			action = new CZSTemplateAdminAction(
				getString(TEMPLATE_ADMIN), 
				getFwImage("user28.gif"), 
				getString("configureTemplateTooltip"),
				CZSConfigService.instance());
			// Without equipment write permission only the label changes, to "ViewTemplateAdmin".
			// The request type is not touched.
			if (!CZUser.instance.hasEquipmentWritePermission()) {
				action.setName(getString("ViewTemplateAdmin"));
			}
		} else if (name.equals(FIND_ENTITIES)){
			action = new CZSFindEntitiesAction(
				getString(FIND_ENTITIES), 
				CZSConfigService.instance());
		} else if (name.equals(FIND_ENTITIES_POPUP)){
			action = new CZSFindEntitiesPopupAction(
				getString(FIND_ENTITIES), 
				CZSConfigService.instance());
		} else if (name.equals(PPP)) {
			// Empty name first, because the label depends on permission. For writers the request
			// type is MODIFY, not the ADD used for cross-connects and configure cards.
			action = new CZSCPppAction(
				"", 
				CZSConfigService.instance());
			if (CZUser.instance.hasEquipmentWritePermission()) {
				action.setName(getString("Ppp"));
				action.setActionType(ZMSRequestTypes.MODIFY);
			} else {
				action.setName(getString("ViewPpp"));
				action.setActionType(ZMSRequestTypes.GET);
			}
		} else if (name.equals(MANAGE_DEVICE)) {
			// Fixed English tooltip, with no permission check on this path.
			action = new CZSCManageDeviceAction(getString(MANAGE_DEVICE),
				getFwImage("manageDevice.gif"),
				"Manage the selected Device",
				CZSConfigService.instance());
			action.setActionType(ZMSRequestTypes.LT_MANAGE);
		} else if (name.equals(CARD_VIEW)) {
			// The card chassis view passes an icon from getFwImage and a tooltip from the bundle.
			// The braceless else-if branches that follow each build a fixed profile or LEA action
			// labelled from its own key.
			action = new CZSCCardChassisViewAction(
				getString(CARD_VIEW),
				getFwImage("card32.gif"),
				getString("CardViewTooltip"),
				CZSConfigService.instance());	
		} else if(name.equals(LEA_PORT_BINDING))
			action = new CZSLeaRelayPortBindingAction(getString(LEA_PORT_BINDING), CZSConfigService.instance());
		else if(name.equals(LEA_PORT_UNBINDING))
			action = new CZSLeaRelayPortUnBindingAction(getString(LEA_PORT_UNBINDING), CZSConfigService.instance());
		else if(name.equals(XDSL_ALARM_PROFILE))
			action = new CZSXdslAlarmProfileAction(getString(XDSL_ALARM_PROFILE), CZSConfigService.instance());
		else if(name.equals(ADSL_CONFIG_PROFILE))
			action = new CZSAdslConfigProfileAction(getString(ADSL_CONFIG_PROFILE), CZSConfigService.instance());
		else if(name.equals(POTS_FXS_CONFIG_PROFILE))
			action = new CZSPotsFxsConfigProfileAction(getString(POTS_FXS_CONFIG_PROFILE), CZSConfigService.instance());
		else if(name.equals(DSL_HDSL2_CONFIG_PROFILE))
			action = new CZSDslHdsl2ConfigProfileAction(getString(DSL_HDSL2_CONFIG_PROFILE), CZSConfigService.instance());
		else if(name.equals(DSL_SDSL_CONFIG_PROFILE))
			action = new CZSDslSdslConfigProfileAction(getString(DSL_SDSL_CONFIG_PROFILE), CZSConfigService.instance());
		else if(name.equals(DSL_SHDSL_CONFIG_PROFILE))
			action = new CZSDslShdslConfigProfileAction(getString(DSL_SHDSL_CONFIG_PROFILE), CZSConfigService.instance());
		else if(name.equals(VDSL_CONFIG_PROFILE))
			action = new CZSVdslConfigProfileAction(getString(VDSL_CONFIG_PROFILE), CZSConfigService.instance());
		else if(name.equals(ACTIONS_NOT_APPLICABLE)){
			// The not-applicable action is built like any other, labelled from
			// "ActionsNotApplicable", so it is a real action rather than a null result.
			action = new CZSCNotApplicableAction(getString(ACTIONS_NOT_APPLICABLE), CZSConfigService.instance());
		} else if (name.equals(MANAGE_IP)){
			// Writers get the MANAGE_IP label with MODIFY. Readers get "ViewIp" with GET.
			action = new CZSCManageIpAction("", CZSConfigService.instance());
			if (CZUser.instance.hasEquipmentWritePermission()) {
				action.setName(getString(MANAGE_IP));
				action.setActionType(ZMSRequestTypes.MODIFY);
			} else {
				action.setName(getString("ViewIp"));
				action.setActionType(ZMSRequestTypes.GET);
			}
		}  else if (name.equals(MANAGE_ME)){
			// The read-only label comes from the VIEW_ME constant ("ViewMe"), not from a literal.
			action = new CZSCManageMeAction("", CZSConfigService.instance());
			if (CZUser.instance.hasEquipmentWritePermission()) {
				action.setName(getString(MANAGE_ME));
				action.setActionType(ZMSRequestTypes.MODIFY);
			} else {
				action.setName(getString(VIEW_ME));
				action.setActionType(ZMSRequestTypes.GET);
			}
		}  else if (name.equals(MANAGE_GENERIC)){
			// Same pattern, with VIEW_GENERIC as the read-only label.
			action = new CZSCManageGenericAction("", CZSConfigService.instance());
			if (CZUser.instance.hasEquipmentWritePermission()) {
				action.setName(getString(MANAGE_GENERIC));
				action.setActionType(ZMSRequestTypes.MODIFY);
			} else {
				action.setName(getString(VIEW_GENERIC));
				action.setActionType(ZMSRequestTypes.GET);
			}
		} else if (name.equals(MANAGE_IP_SLA)){
			// The write label key "ManageIpSla" is the same string as MANAGE_IP_SLA. Readers get
			// "ViewIpSla" and GET.
			action = new CZSCManageIpSlaAction("", CZSConfigService.instance());
			if (CZUser.instance.hasEquipmentWritePermission()) {
				action.setName(getString("ManageIpSla"));
				action.setActionType(ZMSRequestTypes.MODIFY);
			} else {
				action.setName(getString("ViewIpSla"));
				action.setActionType(ZMSRequestTypes.GET);
			}
		} else if (name.equals(MANAGE_LINE_RED)) {
			// Writers get "ManageLineRed" with MODIFY. Readers get "ViewLineRed" with GET.
			action = new CZSCManageLineRedAction("", CZSConfigService.instance());
			if (CZUser.instance.hasEquipmentWritePermission()) {
				action.setName(getString("ManageLineRed"));
				action.setActionType(ZMSRequestTypes.MODIFY);
			} else {
				action.setName(getString("ViewLineRed"));
				action.setActionType(ZMSRequestTypes.GET);
			}			
		} else if (name.equals(PING)) {
			// Ping and traceroute are labelled from their keys and built the same way whatever the
			// user's permissions.
			action = new CZSCPingAction(getString(PING),
				CZSConfigService.instance());
		} else if (name.equals(TRACEROUTE)) {
			action = new CZSCTraceRouteAction(getString(TRACEROUTE),
				CZSConfigService.instance());
		} else if (name.equals(VLAN_BRIDGING)){
			// Writers see the VLAN_BRIDGING label with MODIFY. Readers see "ViewBridging" with
			// GET.
			action = new CZSCVlanBridgingAction("", CZSConfigService.instance());
			if (CZUser.instance.hasEquipmentWritePermission()) {
				action.setName(getString(VLAN_BRIDGING));
				action.setActionType(ZMSRequestTypes.MODIFY);
			} else {
				action.setName(getString("ViewBridging"));
				action.setActionType(ZMSRequestTypes.GET);
			}
		} else if(name.equals(MCAST_CONTROL_LIST)){
			// Key "ManageMCastCL" builds CZSCAclAction. Readers see "ViewMcastControlList" with
			// GET.
			action = new CZSCAclAction("", CZSConfigService.instance());
			if (CZUser.instance.hasEquipmentWritePermission()) {
				action.setName(getString(MCAST_CONTROL_LIST));
				action.setActionType(ZMSRequestTypes.MODIFY);
			} else {
				action.setName(getString("ViewMcastControlList"));
				action.setActionType(ZMSRequestTypes.GET);
			}
		} else if(name.equals(VIDEO_CONFIG)) {
			// Null icon with a fixed English tooltip. Only the label comes from the bundle.
			action = new CZSCVideoConfigAction( getString(VIDEO_CONFIG),
			                                    null,
			                                    "Configure Video",
			                                    CZSConfigService.instance()
			                                  );
		} else if(name.equals(VIDEO_CROSS_CONNECTS)) {
			action = new CZSCVideoCrossConnectsAction( getString(VIDEO_CROSS_CONNECTS),
			                                    null,
			                                    "Video Cross Connecs",
			                                    CZSConfigService.instance()
			                                  );			
		} else if(name.equals(ISDN_ALARM_PROFILE)) {
			action = new CZSIsdnBriAlarmProfileAction( getString(ISDN_ALARM_PROFILE), CZSConfigService.instance());
		} else if(name.equals(ULC_CONFIG)) {
			action = new CZSIsdnBriUlcConfigAction( getString(ULC_CONFIG), CZSConfigService.instance());		
		} else if (name.equals(MANAGE_VOIP)) {
			// Writers get MANAGE_VOIP with MODIFY. Readers get "ViewVoIP" with GET.
			action = new CZSCManageVoIPAction("", CZSConfigService.instance());
			if (CZUser.instance.hasEquipmentWritePermission()) {
				action.setName(getString(MANAGE_VOIP));
				action.setActionType(ZMSRequestTypes.MODIFY);
			} else {
				action.setName(getString("ViewVoIP"));
				action.setActionType(ZMSRequestTypes.GET);
			}
		}  else if (name.equals(MOVE_DEVICE)) {
			// From here on, most branches build a fixed action from its key's label and the shared
			// service, with no permission logic.
			action = new CZSCMoveDeviceAction(getString(MOVE_DEVICE),
				CZSConfigService.instance() );
		} else if (name.equals(FIND_DEVICE)) {
			action = new CZSCFindDeviceAction(getString(FIND_DEVICE),				
				CZSConfigService.instance() );
		} else if (name.equals(CIRCUIT_EMULATION_SERVICE)) {
			action = new CZSCESConfigAction(getString(CIRCUIT_EMULATION_SERVICE),				
				CZSConfigService.instance() );
		} else if (name.equals(PROVISION_RPR_POTS_GR303)) {
			action = new CZSCProvisionRPRPOTSGR303Action(getString(PROVISION_RPR_POTS_GR303),
				CZSConfigService.instance() );
		} else if (name.equals(ADD_SUB_REGION)) {
			action = new CZSCAddSubRegionAction(getString(ADD_SUB_REGION),
				CZSConfigService.instance() );
		}else if (name.equals(INVENTORY_MANAGER)) {
			action = new CZSCInventoryManagerAction(getString(INVENTORY_MANAGER),
				CZSConfigService.instance() );
		}else if(name.equals(SELT)) {
			// SELT, DELT, MTAC_ACCESS and BERT each map to their own action class.
			action = new CZSSELTAction(getString(SELT), CZSConfigService.instance());
		}else if(name.equals(DELT)) {
			action = new CZSDELTAction(getString(DELT), CZSConfigService.instance());
		}else if(name.equals(MTAC_ACCESS)) {
			action = new CZSMTACACCESSAction(getString(MTAC_ACCESS), CZSConfigService.instance());
		}else if(name.equals(BERT)) {
			action = new CZSBERTAction(getString(BERT), CZSConfigService.instance());
		}else if(name.equals(TELNET_TO_DEVICE)) {
			// The telnet, web UI and SSH actions take only a label and the service.
			action = new CZSCTelnetToDeviceAction(getString(TELNET_TO_DEVICE), CZSConfigService.instance());
		} else if(name.equals(LAUNCH_WEB_UI)) {
			action = new CZSCLaunchWebUIAction(getString(LAUNCH_WEB_UI), CZSConfigService.instance());
		} else if(name.equals(SSH_TO_DEVICE)) {
			action = new CZSCSshToDeviceAction(getString(SSH_TO_DEVICE), CZSConfigService.instance());
		} else if(name.equals(GPON_ALLOC_ID)) {
			action = new CZSCGponAllocIdAction(getString(GPON_ALLOC_ID), CZSConfigService.instance());	
		} else if(name.equals(GPON_SERIAL_NO)) {
			action = new CZSCGponSerialNoAction(getString(GPON_SERIAL_NO), CZSConfigService.instance());
		} else if(name.equals(VIEW_UNASSIGNED_SN)) {
			action = new CZSCViewUnassignedSnAction(getString(VIEW_UNASSIGNED_SN), CZSConfigService.instance());	
		} else if (name.equals(MANAGE_ONT)) {
			action = new CZSCManageOntAction(getString(MANAGE_ONT),
				CZSConfigService.instance() );
		} else if (name.equals(MANAGE_SPECIFIC)){
			// Writers get MANAGE_SPECIFIC with MODIFY. Readers get the VIEW_SPECIFIC label with
			// GET.
			action = new CZSCManageSpecificAction("", CZSConfigService.instance());
			if (CZUser.instance.hasEquipmentWritePermission()) {
				action.setName(getString(MANAGE_SPECIFIC));
				action.setActionType(ZMSRequestTypes.MODIFY);
			} else {
				action.setName(getString(VIEW_SPECIFIC));
				action.setActionType(ZMSRequestTypes.GET);
			}
		} else if (name.equals(PSEUDO_DEVICE_CFG_SPECIFIC)) {
		    // Profile actions for pseudo-device and OMCI specific configuration, each labelled
		    // from its own key.
		    action = new CZSPseudoDeviceCfgSpecificProfileAction( getString(PSEUDO_DEVICE_CFG_SPECIFIC), CZSConfigService.instance());
		} else if (name.equals(OMCI_CFG_SPECIFIC)) {
		    action = new CZSOmciCfgSpecificProfileAction( getString(OMCI_CFG_SPECIFIC), CZSConfigService.instance());
		} else if(name.equals(OMCI_PORT_STATUS)) {
			// The label stays the same for every user. Only the request type switches between
			// MODIFY and GET.
			action = new CZSOmciPortStatusAction(getString(OMCI_PORT_STATUS), CZSConfigService.instance());
			if (CZUser.instance.hasEquipmentWritePermission()) {
				action.setActionType(ZMSRequestTypes.MODIFY);
			} else {
				action.setActionType(ZMSRequestTypes.GET);
			}
		} else if(name.equals(OMCI_ONT_STATUS)) {
			action = new CZSOmciOntStatusAction(getString(OMCI_ONT_STATUS), CZSConfigService.instance());
		} else if(name.equals(OMCI_ONT_UPGRADE)) {
			action = new CZSOmciOntUpgradeAction(getString(OMCI_ONT_UPGRADE), CZSConfigService.instance());
		} else if (name.equals(OMCI_ONT_UPGRADE_STATUS)){
			action = new CZSOmciOntUpgradeStatusAction(getString(OMCI_ONT_UPGRADE_STATUS), CZSConfigService.instance());
		} else if (name.equals(CONFIGURE_DYNAMIC_OMCI)) {
			action = new CZSConfigureDynamicOmciAction(getString(CONFIGURE_DYNAMIC_OMCI), CZSConfigService.instance() );
		} else if (name.equals(CONFIGURE_DYNAMIC_OMCI_SERVICES)) {
			action = new CZSConfigureDynamicOmciServicesAction(getString(CONFIGURE_DYNAMIC_OMCI_SERVICES), 
				CZSConfigService.instance());
		} else if(name.equals(OMCI_BULK_ONT_APPLY)) {
			// Bulk OMCI ONT actions, one class per key and no permission logic.
			action = new CZSOmciBulkApplyAction(getString(OMCI_BULK_ONT_APPLY), CZSConfigService.instance());
		} else if(name.equals(OMCI_BULK_ONT_REBOOT)) {
			action = new CZSOmciBulkRebootAction(getString(OMCI_BULK_ONT_REBOOT), CZSConfigService.instance());
		} else if(name.equals(OMCI_BULK_ONT_RESYNC)) {
			action = new CZSOmciBulkResyncAction(getString(OMCI_BULK_ONT_RESYNC), CZSConfigService.instance());
		} else if(name.equals(OMCI_BULK_ONT_UPGRADE)) {
			action = new CZSOmciBulkUpgradeAction(getString(OMCI_BULK_ONT_UPGRADE), CZSConfigService.instance());
		} else if(name.equals(OMCI_ONT_CURRENT_CONDITIONS)) {
			action = new CZSOmciOntCurrentConditionsAction(getString(OMCI_ONT_CURRENT_CONDITIONS), 
				CZSConfigService.instance());
		} else if(name.equals(OMCI_ONT_REBOOT)) {
			action = new CZSOmciOntRebootAction(getString(OMCI_ONT_REBOOT), CZSConfigService.instance());
		} else if(name.equals(OMCI_ONT_RESYNC)) {
			action = new CZSOmciOntResyncAction(getString(OMCI_ONT_RESYNC), CZSConfigService.instance());
		} else if(name.equals(OMCI_ONT_APPLY)) {
			action = new CZSOmciOntApplyAction(getString(OMCI_ONT_APPLY), CZSConfigService.instance());
		} else if(name.equals(OMCI_ONT_ALARM_SYNC)) {
			action = new CZSOmciOntAlarmSyncAction(getString(OMCI_ONT_ALARM_SYNC), CZSConfigService.instance());
		} else if(name.equals(OMCI_STATS)) {
			action = new CZSOmciStatsAction(getString(OMCI_STATS), CZSConfigService.instance());
		} else if (name.equals(OMCI_MANAGE_SCHEDULES)) {
			action = new CZSOmciManageSchedulesAction(getString(OMCI_MANAGE_SCHEDULES), CZSConfigService.instance() );
		} else if (name.equals(FIND_OBJECTS)){
			// FIND_OBJECTS and its popup variant share the FIND_OBJECTS label but use different
			// classes.
			action = new CZSFindObjectsAction(getString(FIND_OBJECTS), CZSConfigService.instance());
		} else if (name.equals(FIND_OBJECTS_POPUP)){
			action = new CZSFindObjectsPopupAction(getString(FIND_OBJECTS), CZSConfigService.instance());
		} else if(name.equals(CHANGE_BOND_TYPE)) {
			action = new CZSChangeBondGroupTypeAction(getString(CHANGE_BOND_TYPE), CZSConfigService.instance());
		} else if(name.equals(PSEUDO_DEVICE_ADD)) {
			// Single pseudo-device actions. Each key is checked once, and the label comes from the
			// same key.
			action = new CZSPseudoDeviceAddAction(getString(PSEUDO_DEVICE_ADD), CZSConfigService.instance());
		} else if(name.equals(PSEUDO_DEVICE_DELETE)) {
			action = new CZSPseudoDeviceDeleteAction(getString(PSEUDO_DEVICE_DELETE), CZSConfigService.instance());
		} else if(name.equals(PSEUDO_DEVICE_CONFIGURE)) {
			action = new CZSPseudoDeviceConfigureAction(getString(PSEUDO_DEVICE_CONFIGURE), CZSConfigService.instance());
		} else if(name.equals(PSEUDO_DEVICE_INITIALIZE)) {
			action = new CZSPseudoDeviceInitializeAction(getString(PSEUDO_DEVICE_INITIALIZE), CZSConfigService.instance());
		} else if(name.equals(PSEUDO_DEVICE_ALARM_SYNC)) {
			action = new CZSPseudoDeviceAlarmSyncAction(getString(PSEUDO_DEVICE_ALARM_SYNC), CZSConfigService.instance());
		} else if(name.equals(PSEUDO_DEVICE_FILE_DNLD)) {
			action = new CZSPseudoDeviceFileDnldAction(getString(PSEUDO_DEVICE_FILE_DNLD), CZSConfigService.instance());
		} else if(name.equals(PSEUDO_DEVICE_SW_DNLD)) {
			action = new CZSPseudoDeviceSwDnldAction(getString(PSEUDO_DEVICE_SW_DNLD), CZSConfigService.instance());
		} else if(name.equals(PSEUDO_DEV_FILE_DNLD_FROM_MALC)){
			action = new CZSPseudoDevFileDnldFromMalcAction(getString(PSEUDO_DEV_FILE_DNLD_FROM_MALC), CZSConfigService.instance());
		} else if(name.equals(PSEUDO_DEV_SW_DNLD_FROM_MALC)){
			action = new CZSPseudoDevSwDnldFromMalcAction(getString(PSEUDO_DEV_SW_DNLD_FROM_MALC), CZSConfigService.instance());
		} else if(name.equals(PSEUDO_DEVICE_ACTIVATE_SOFTWARE)){
			action = new CZSPseudoDevActivateSwAction(getString(PSEUDO_DEVICE_ACTIVATE_SOFTWARE), CZSConfigService.instance());
		} else if(name.equals(PSEUDO_DEVICE_UPGRADE)) {
			action = new CZSPseudoDeviceUpgradeAction(getString(PSEUDO_DEVICE_UPGRADE), CZSConfigService.instance());
		} else if(name.equals(PSEUDO_DEVICE_BACKUP_DB)) {
			action = new CZSPseudoDeviceBackupDbAction(getString(PSEUDO_DEVICE_BACKUP_DB), CZSConfigService.instance());
		} else if(name.equals(PSEUDO_DEVICE_RESTORE_DB)) {
			action = new CZSPseudoDeviceRestoreDbAction(getString(PSEUDO_DEVICE_RESTORE_DB), CZSConfigService.instance());
		} else if(name.equals(PSEUDO_DEVICE_EXEC_CFG_SCRIPT)) {
			action = new CZSPseudoDevExecCfgScriptAction(getString(PSEUDO_DEVICE_EXEC_CFG_SCRIPT), CZSConfigService.instance());
		} else if(name.equals(PSEUDO_DEVICE_LAUNCH_WEB_UI)) {
			action = new CZSPseudoDeviceLaunchWebUIAction(getString(PSEUDO_DEVICE_LAUNCH_WEB_UI), CZSConfigService.instance());
		} else if(name.equals(PSEUDO_DEVICE_LAUNCH_HTTPS_WEB_UI)) {
            action = new CZSPseudoDeviceLaunchHttpsWebUIAction(getString(PSEUDO_DEVICE_LAUNCH_HTTPS_WEB_UI), CZSConfigService.instance());
		} else if(name.equals(PSEUDO_DEVICE_TELNET)) {
			action = new CZSPseudoDeviceTelnetAction(getString(PSEUDO_DEVICE_TELNET), CZSConfigService.instance());
		} else if(name.equals(PDEV_BULK_ACT_SW)) {
			// Bulk pseudo-device actions, each paired with its own class.
			action = new CZSPDevBulkActSwAction(getString(PDEV_BULK_ACT_SW), CZSConfigService.instance());
		} else if(name.equals(PDEV_BULK_BACKUP_DB)) {
			action = new CZSPDevBulkBackupDbAction(getString(PDEV_BULK_BACKUP_DB), CZSConfigService.instance());
		} else if(name.equals(PDEV_BULK_EXEC_CFG_SCRIPT)) {
			action = new CZSPDevBulkExecCfgScriptAction(getString(PDEV_BULK_EXEC_CFG_SCRIPT), CZSConfigService.instance());
		} else if(name.equals(PDEV_BULK_FILE_DNLD)) {
			action = new CZSPDevBulkFileDnldAction(getString(PDEV_BULK_FILE_DNLD), CZSConfigService.instance());
		} else if(name.equals(PDEV_BULK_SW_DNLD)) {
			action = new CZSPDevBulkSwDnldAction(getString(PDEV_BULK_SW_DNLD), CZSConfigService.instance());
		} else if(name.equals(PDEV_BULK_UPGRADE)) {
			action = new CZSPDevBulkUpgradeAction(getString(PDEV_BULK_UPGRADE), CZSConfigService.instance());
		} else if (name.equals(ETHER_OAM_ADD)) {
			// Ether OAM actions, labelled from their own keys.
			action = new CZSEtherOamAddAction(getString(ETHER_OAM_ADD), CZSConfigService.instance());
		} else if (name.equals(ETHER_OAM_MODIFY)) {
			action = new CZSEtherOamModifyAction(getString(ETHER_OAM_MODIFY), CZSConfigService.instance());
		} else if (name.equals(ETHER_OAM_DELETE)) {
			action = new CZSEtherOamDeleteAction(getString(ETHER_OAM_DELETE), CZSConfigService.instance());
		} else if (name.equals(ETHER_OAM_STATS)) {
			action = new CZSEtherOamStatsAction(getString(ETHER_OAM_STATS), CZSConfigService.instance());
		} else if (name.equals(ETHER_OAM_PEER_CONFIG)) {
			action = new CZSEtherOamPeerConfigAction(getString(ETHER_OAM_PEER_CONFIG), CZSConfigService.instance());
		} else if (name.equals(ETHER_OAM_PEER_LPBK)) {
			action = new CZSEtherOamPeerLpbkAction(getString(ETHER_OAM_PEER_LPBK), CZSConfigService.instance());
		} else if (name.equals(RESET_TO_ACTIVE_IMAGE)) {
			// Reuses CZSCCardRebootAction, the class that CARD_REBOOT builds, with the
			// reset-to-active label.
			action = new CZSCCardRebootAction(
				getString(RESET_TO_ACTIVE_IMAGE),
				CZSConfigService.instance());		
		} else if (name.equals(RESET_TO_STANDBY_IMAGE)) {
			action = new CZSCCardResetToStandbyAction(
				getString(RESET_TO_STANDBY_IMAGE),
				CZSConfigService.instance());			
		} else if (name.equals(GIGAMUX_CROSS_CONNECT)) {
			// The GigaMux branches are the last in the chain. A key that reaches past them leaves
			// action null.
			action = new CZSCGigaMuxCrossConnectAction(getString(GIGAMUX_CROSS_CONNECT),
				CZSConfigService.instance());
		} else if (name.equals(GIGAMUX_SFP_INVENTORY_MANAGER)) {
			action = new CZSCGigaMuxSFPInventoryManagerAction(getString(GIGAMUX_SFP_INVENTORY_MANAGER),
				CZSConfigService.instance() );
		}
		
		// A new instance on every call, with no caching. A caller that needs one shared action for
		// a menu and a toolbar must keep the returned object itself.
		return action;
		
	}
	
	/**
	 * Returns a new JMenu for each of the nine submenu keys, titled by getString of that key. For
	 * example, "ManageOmci" gives new JMenu(getString("ManageOmci")). Other names go to the base
	 * class. A null name throws NullPointerException at the first equals.
	 */
	public JMenu getMenu(String name) {
		
		if (name.equals(DEVICE_CONFIG)) {
			return new JMenu(getString(DEVICE_CONFIG));
		} else if (name.equals(CARD_CONFIG)) {
			return new JMenu(getString(CARD_CONFIG));
		} else if (name.equals(SUBSCRIBER_CONFIG)) {
			return new JMenu(getString(SUBSCRIBER_CONFIG));
		} else if (name.equals(EQUIPMENT_PROV)) {
			return new JMenu(getString(EQUIPMENT_PROV));
		} else if (name.equals(PORT_CONFIG)) {
			return new JMenu(getString(PORT_CONFIG));
		} else if (name.equals(PSEUDO_DEVICE_CONFIG)) {
			return new JMenu(getString(PSEUDO_DEVICE_CONFIG));
		} else if (name.equals(ETHER_OAM_CONFIG)) {
			return new JMenu(getString(ETHER_OAM_CONFIG));
		} else if (name.equals(MANAGE_OMCI)) {
			return new JMenu(getString(MANAGE_OMCI));
		} else if (name.equals(OMCI_ONT_CONFIG)) {
			return new JMenu(getString(OMCI_ONT_CONFIG));
		} else {
			// Every name not listed above is delegated, so the base class decides what unknown
			// submenu keys produce.
			return super.getMenu(name);
		}
		
	}

}
