/*
 * Adds a context-menu action that opens either a voice connections list dialog or a subscriber
 * port management dialog for the selected device or card. validate first rules out a set of device
 * types. It then relabels the entry as manage or view voice connections according to subscriber
 * write permission. Finally it enables the action for a single reachable qualifying device, or for
 * a voice-endpoint-capable card when isNetVisionUser holds. handleAction repeats the same four
 * type checks to choose the dialog, passing type 0 for users with subscriber write permission and
 * 2 otherwise.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.model.CZFW1UProduct;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWRaptor;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.CZSSubscriberPortMgmtDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.CZSSubscriberVoiceConnectionsListDialog;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

/**
          Opens the subscriber port management dialog, or the voice connections
          dialog for MALC, ZEdge, ZRG and MXP devices.
 */
public class CZSCUnassignedSubscriberPortsAction extends CZFWAction {

	public CZSCUnassignedSubscriberPortsAction(String name, CZSService service) {

		this(name, null, null, service);
	}

	public CZSCUnassignedSubscriberPortsAction(String name, Icon icon, String tooltip, CZSService service) {

		super(name, icon, tooltip, service);
		setNeedsValidation(true);
		setIncludeInPopup(true);
		setEnabled(false);
		setActionFactoryType("ManageSubscriberPorts");
	}

	protected void validate() {

		CZFWBaseObject obj = getContext().getSelection(0);

		// The Port Mgt dialog is limited to those device types that use cards. (MALC's)
		// If this device is a device that does not use cards then dont set enabled on.
		if (obj != null && obj.getData() != null &&
				(TypeUtils.isZEdge6200(obj.getData()) ||
				TypeUtils.isFMOnlyDevice(obj.getType()) ||
				TypeUtils.isGigaMuxDevice(obj.getType()) ||
				TypeUtils.isEtherXtend(obj.getType()))
				|| TypeUtils.isGM6400Device(obj.getType())
				|| (TypeUtils.isMx1U(obj.getType()) && !TypeUtils.isMxp(obj.getType()))) {
			// The last two type checks sit outside the null-guarded group, so they test
			// obj.getType() whatever getData returns. An Mx1U type is excluded unless it also
			// passes isMxp. Returning here leaves the entry's name as set by an earlier validate.
			setEnabled(false);
			setGrayOutPopup(false);
			return;
		}


		if (obj != null && obj.getData() != null) {
			// These are the same four tests handleAction uses to pick the voice dialog, so the
			// label matches the dialog that will open.
			if (CZFWModelUtils.isMALC(obj.getData()) || TypeUtils.isZEdge(obj.getData()) ||
					TypeUtils.isZRG(obj.getData()) || TypeUtils.isMxp(obj.getType())) {
				if (CZUser.instance.hasSubscriberWritePermission()) {
					setName(CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
							"properties.streamlineVoice",
							"manageVoiceCxns"));
				} else {
					setName(CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
							"properties.streamlineVoice",
							"viewVoiceCxns"));
				}
			} else {
				// Other devices get back the name given at construction.
				setName(getInitialName());
			}
		}


		// A device qualifies if it is a single-card MALC, an MXP, or anything that is neither a 1U
		// product nor a Raptor. The cast to CSDeviceData is made only when device data is present.
		boolean device = ((obj instanceof CZFWBaseDevice) &&
				((obj.getData() != null && (TypeUtils.isSingleCardMalc(
				((CSDeviceData) obj.getData()).getDeviceSubType().getCurrentValue()) ||
				TypeUtils.isMxp(((CSDeviceData) obj.getData()).
				getDeviceSubType().getCurrentValue()))) ||
				!(obj instanceof CZFW1UProduct ||
				obj instanceof CZFWRaptor)));

		// A card qualifies only through all three tests. A device that fails the device test can
		// still enable the action through this path.
		boolean card = (obj instanceof CZFWCard &&
				CZUser.instance.isNetVisionUser() &&
				CZFWModelUtils.isVoiceEndpointCapableCard(obj.getData()));
		// For a qualifying single item, enabled and grayed are opposites: a reachable object is
		// enabled and not grayed, and an unreachable one is disabled and grayed.
		setGrayOutPopup(false);
		if ((!device && !card) ||
				!getContext().isSingleItem()) {
			setEnabled(false);
		} else {
			setEnabled(!obj.isUnreachable());
			setGrayOutPopup(obj.isUnreachable());
		}
	}

	protected void handleAction(ActionEvent e) {

		CZFWBaseObject obj = getContext().getSelection(0);
		int dialogType;
		// Type 0 goes to users with subscriber write permission and type 2 to everyone else; both
		// dialogs receive the same value.
		if (CZUser.instance.hasSubscriberWritePermission()) {
			dialogType = 0;
		} else {
			dialogType = 2;
		}
		// This repeats validate's voice test so that the chosen dialog matches the label shown.
		if (CZFWModelUtils.isMALC(obj.getData()) || TypeUtils.isZEdge(obj.getData()) ||
				TypeUtils.isZRG(obj.getData()) || TypeUtils.isMxp(obj.getType())) {
			// A NullPointerException raised while building the voice dialog is reported as the
			// device having no cards. The method returns whether or not the dialog opened.
			try{
				new CZSSubscriberVoiceConnectionsListDialog(getContext(),
					CZFWParentFrame.getFrame(),
					dialogType);
			} catch (NullPointerException npe){
				CZFWOptionDialog.showSimpleError(CZSConfigService.instance().getFrame(),"There are no cards on this device to create voice connections.");
			}
			return;
		} else {
			// Every selection that fails the voice test opens the port management dialog instead.
			new CZSSubscriberPortMgmtDialog(getContext(),
				CZFWParentFrame.getFrame(),
				dialogType);
		}
	}
}
