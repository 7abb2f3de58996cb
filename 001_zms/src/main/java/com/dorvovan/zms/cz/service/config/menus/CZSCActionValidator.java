/*
 * Decides whether the current user may run a menu action, using permission queries on the shared
 * CZUser.instance object. The work is split between two overloads. validateAction(obj, action)
 * checks an action against one selected object. validateAction(action) checks the action type
 * against the user's broad permissions, with no object involved. Template objects get their own
 * short rule through validateTemplateFunction. Every rule matches exact factory type strings, so
 * an action class that sets a new or misspelled type falls into that overload's default branch.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cz.framework.actions.CZFWAbstractActionValidator;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.templates.CZFWTemplate;
import com.dorvovan.zms.cz.framework.model.templates.CZFWTemplateContainer;
import com.dorvovan.zms.cz.user.CZUser;

public class CZSCActionValidator extends CZFWAbstractActionValidator {
	/**
	 * Rule for templates and template containers. Viewing is allowed, and any other factory type,
	 * such as Add or Delete, needs equipment write permission whatever the object's group.
	 */
	private boolean validateTemplateFunction(CZFWAction action) {
		if (action.getActionFactoryType().equals("View")) {
			return true;
		}

		return CZUser.instance.hasEquipmentWritePermission();
	}

	/**
	 * Object-level check, run in this order: templates, then read access, then the group check,
	 * then the permission key for write types only. For example, a Modify on an object in one of
	 * the user's groups passes validateGroupId and returns whatever canUpdateObject gives for that
	 * object's permission key. The same Modify outside the user's groups returns false and never
	 * consults the key.
	 */
	public boolean validateAction(CZFWBaseObject obj, CZFWAction action) {
		boolean valid = true;

		if (obj instanceof CZFWTemplateContainer || obj instanceof CZFWTemplate) {
			return validateTemplateFunction(action);
		}

		String type = action.getActionFactoryType();

		// Viewing passes when the user may view everything or belongs to the object's group; it is
		// refused only when both fail.
		if (type.equals("View")) {
			if (CZUser.instance.hasViewAllPermission() == false
					&& CZUser.instance.validateGroupId(obj.getGroupId()) == false) {
				valid = false;
			} else {
				valid = true;
			}

			return valid;
		} else if ((type.equals("CrossConnects") || type.equals("ConfigureCards")
				|| type.equals("ManageIp") || type.equals("ManageIpSla")
				|| type.equals("ManageLineRed") || type.equals("ManageVoIp")
				|| type.equals("ManageSubscriberPorts") || type.equals("ManageVGSubscribers") || type
				.equals("ManageMCastCL")
				|| type.equals("vlanBridging")) && action.getActionType() == (ZMSRequestTypes.GET)) {
			// These management screens count as read access only for a GET request, and then
			// follow the same rule as View. A non-GET request, for example CrossConnects, skips
			// this branch and falls to the stricter group check below, where view-all permission
			// does not help.
			if (CZUser.instance.hasViewAllPermission() == false
					&& CZUser.instance.validateGroupId(obj.getGroupId()) == false) {
				valid = false;
			} else {
				valid = true;
			}

			return valid;
		}

		valid = true;
		// From here on, the object's group must be one of the user's, and a failure during the
		// lookup counts as a refusal instead of being thrown on.
		try {
			// obj might be null; if it is, this will throw.
			valid = CZUser.instance.validateGroupId(obj.getGroupId());
		} catch (Exception e) {
			valid = false;
		}

		if (valid == false) {
			return false;
		}

		// Only Add, Modify and Delete get the extra per-object check; any other type that passed
		// the group check is allowed.
		if (type.equals("Add") || type.equals("Modify") || type.equals("Delete")) {
			valid = CZUser.instance.canUpdateObject(obj.getPermissionKey());
		}

		return valid;
	}

	/**
	 * Action-level check with no object, done in two passes. The first chain sets the result for
	 * Add, Modify, Delete and View. The second chain then overrides it for the many types it
	 * names. A type named in neither chain, such as CardView, keeps the starting value true.
	 */
	public boolean validateAction(CZFWAction action) {
		boolean valid = true;

		String type = action.getActionFactoryType();

		// Add, Modify and Delete need general write permission, and the second chain never names
		// them, so this result is final.
		if (type.equals("Add")) {
			valid = CZUser.instance.hasWritePermission();
		} else if (type.equals("Modify")) {
			valid = CZUser.instance.hasWritePermission();
		} else if (type.equals("Delete")) {
			valid = CZUser.instance.hasWritePermission();
		} else if (type.equals("View")) {
			valid = true;
		}

		// A separate if-chain, not a continuation of the one above, so it replaces the first
		// chain's result for every type it matches.
		if (type.equals("AutoDiscovery")) {
			valid = CZUser.instance.hasEquipmentWritePermission();
		} else if (type.equals("DownloadFile") || type.equals("DownloadImage")
				|| type.equals("DeleteImage") || type.equals("DefaultImage")
				|| type.equals("BulkDownloadFile") || type.equals("BulkDownloadImage")) {
			valid = CZUser.instance.hasEquipmentWritePermission();
		} else if (type.equals("RebootCardType")) {
			// RebootCardType is refused for every user.
			valid = false;
		} else if (type.equals("RebootAllCards")) {
			valid = CZUser.instance.hasEquipmentWritePermission();
		} else if (type.equals("CardReboot")) {
			valid = CZUser.instance.hasEquipmentWritePermission();
		} else if (type.equals("CardEnable")) {
			valid = CZUser.instance.hasEquipmentWritePermission();
		} else if (type.equals("ViewPortsStatus")) {
			valid = CZUser.instance.hasEquipmentWritePermission();
		} else if (type.equals("FlashImage")) {
			valid = CZUser.instance.hasEquipmentWritePermission();
		} else if (type.equals("UpgradeImage")) {
			valid = CZUser.instance.hasEquipmentWritePermission();
		} else if (type.equals("Cut")) {
			valid = CZUser.instance.hasWritePermission();
		} else if (type.equals("Copy")) {
			valid = CZUser.instance.hasWritePermission();
		} else if (type.equals("Paste")) {
			valid = CZUser.instance.hasWritePermission();
		} else if (type.equals("AssignCustomer")) {
			valid = CZUser.instance.hasSubscriberWritePermission();
		} else if (type.equals("UnAssignCustomer")) {
			valid = CZUser.instance.hasSubscriberWritePermission();
		} else if (type.equals("AssignSubscriber")) {
			valid = CZUser.instance.hasSubscriberWritePermission();
		} else if (type.equals("CrossConnects")) {
			// Read-only screens accept either equipment read or equipment write permission.
			valid = CZUser.instance.hasEquipmentReadPermission() || CZUser.instance.hasEquipmentWritePermission();
		} else if (type.equals("ConfigureCards")) {
			valid = CZUser.instance.hasEquipmentReadPermission() || CZUser.instance.hasEquipmentWritePermission();
		} else if (type.equals("modifyVclRates")) {
			valid = CZUser.instance.hasEquipmentWritePermission();
		} else if (type.equals("ManageSubscriberPorts")) {
			valid = CZUser.instance.hasEquipmentReadPermission() || CZUser.instance.hasEquipmentWritePermission();
		} else if (type.equals("ManageVGSubscribers")) {
			valid = CZUser.instance.hasEquipmentReadPermission() || CZUser.instance.hasEquipmentWritePermission();
		} else if (type.equals("Equipment")) {
			valid = CZUser.instance.hasEquipmentWritePermission();
		} else if (type.equals("Resources")) {
			valid = CZUser.instance.hasEquipmentWritePermission();
		} else if (type.equals("OamF5Ping") || type.equals("OamSegmentF5Ping")) {
			// Diagnostic pings can be run with diagnostics permission alone, without equipment
			// write permission.
			valid = CZUser.instance.hasEquipmentWritePermission() || CZUser.instance.hasDiagnosticsPermission();
		}

		else if (type.equals("OamF4Ping") || type.equals("OamSegmentF4Ping")) {
			valid = CZUser.instance.hasEquipmentWritePermission() || CZUser.instance.hasDiagnosticsPermission();
		} else if (type.equals("RingPhone")) {
			valid = CZUser.instance.hasEquipmentWritePermission() || CZUser.instance.hasDiagnosticsPermission();
		} else if (type.equals("Ppp")) {
			valid = CZUser.instance.hasEquipmentWritePermission();
		} else if (type.equals("ManageDevice")) {
			valid = true;
		} else if (type.equals("TemplateAdmin")) {
			// TemplateAdmin, and the profile and tool types grouped at the end, depend on
			// isSuperUser alone: they are allowed only for a user who is not a super user.
			valid = !CZUser.instance.isSuperUser();
		} else if (type.equals("CardDisable")) {
			valid = CZUser.instance.hasEquipmentWritePermission();
		} else if (type.equals("Redundancy")) {
			valid = CZUser.instance.hasEquipmentWritePermission();
		} else if (type.equals("ViewCardStates")) {
			valid = CZUser.instance.hasEquipmentReadPermission();
		} else if (type.equals("shelfMonitor")) {
			valid = CZUser.instance.hasEquipmentReadPermission();
		} else if (type.equals("LeaPortBinding")) {
			valid = CZUser.instance.hasEquipmentWritePermission();
		} else if (type.equals("LeaPortUnBinding")) {
			valid = CZUser.instance.hasEquipmentWritePermission();
		} else if (type.equals("ManageIp")) {
			valid = CZUser.instance.hasEquipmentReadPermission() || CZUser.instance.hasEquipmentWritePermission();
		} else if (type.equals("ManageLineRed")) {
			valid = CZUser.instance.hasEquipmentReadPermission() || CZUser.instance.hasEquipmentWritePermission();
		} else if (type.equals("ManageIpSla")) {
			valid = CZUser.instance.hasEquipmentReadPermission() || CZUser.instance.hasEquipmentWritePermission();
		} else if (type.equals("ManageVoIp")) {
			valid = CZUser.instance.hasEquipmentReadPermission() || CZUser.instance.hasEquipmentWritePermission();
		} else if (type.equals("vlanBridging")) {
			valid = CZUser.instance.hasEquipmentReadPermission() || CZUser.instance.hasEquipmentWritePermission();
		} else if (type.equals("MoveDevice")) {
			valid = CZUser.instance.hasEquipmentWritePermission();
		} else if (type.equals("AddSubRegion")) {
			valid = CZUser.instance.hasRegionWritePermission();
		} else if (type.equals("MtacAccess")) {
			// Both conditions must hold: the user is not a super user, and holds equipment write
			// or diagnostics permission.
			valid = !CZUser.instance.isSuperUser()
					&& (CZUser.instance.hasEquipmentWritePermission() || CZUser.instance.hasDiagnosticsPermission());
		} else if (type.equals("SELT") || type.equals("DELT")) {
			valid = !CZUser.instance.isSuperUser()
					&& (CZUser.instance.hasEquipmentWritePermission() || CZUser.instance.hasDiagnosticsPermission());
		} else if (type.equals("XdslAlarmProfile") || type.equals("AdslConfigProfile")
				|| type.equals("PotsFxsConfigProfile") || type.equals("DslHdsl2ConfigProfile")
				|| type.equals("DslSdslConfigProfile") || type.equals("DslShdslConfigProfile")
				|| type.equals("IsdnAlarmProfile") || type.equals("UlcConfig")
				|| type.equals("VdslConfigProfile")
				|| type.equals("CircuitEmulationService")
				|| type.equals("GponAllocId") || type.equals("GponSerialNo")
				|| type.equals("ChangeBondType") || type.equals("PseudoDeviceAdd")
				|| type.equals("PseudoDeviceDelete") || type.equals("PseudoDeviceConfigure")
				|| type.equals("RemoteSwUpgrade") || type.equals("CpeMgrDnldServer")
				|| type.equals("CpeMgrCfgMgr") || type.equals("MonitorEnable")
				|| type.equals("MonitorDisable") || type.equals("TelnetToDevice")
				|| type.equals("ProvisionRPRPOTSGR303") || type.equals("ManageMCastCL")
				|| type.equals("InventoryManager")
				|| type.equals("FindDevice") || type.equals("FindEntities")
				|| type.equals("FindEntities_Popup") || type.equals("FindObjects")
				|| type.equals("FindObjects_Popup")) {
			valid = !CZUser.instance.isSuperUser();
		}

		return valid;
	}
}
