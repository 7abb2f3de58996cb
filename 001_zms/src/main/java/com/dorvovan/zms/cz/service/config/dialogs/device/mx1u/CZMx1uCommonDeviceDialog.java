/*
 * Abstract base for MX1U device dialogs that builds the tree of property panels the dialog shows.
 * Subclasses supply the data object, handle and resource bundle, and getHierarchy assembles every
 * panel directly under the root. The first three panels appear in every mode; the SNMP, location,
 * admin and options panels appear only outside ADD; panels tied to the device type are added only
 * for matching types; card panels appear only when the product has card data. identityPanel,
 * commNameListPanel, locationPanel and adminPanel are inherited fields filled here, so the parent
 * dialog can reach those panels after the hierarchy is built.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.mx1u;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFW1UProduct;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.device.accesslist.panels.CZAccessListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.CZDeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZDeviceAdminPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZDeviceAlarmConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZDeviceIdentityPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZDeviceTrapConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZDeviceZMSConnectionPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZSDeviceOptionsPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZSLocationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.community.panels.CZCommunityListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.cpeMgr.CZSCpeMgrCfgMgrListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.cpeMgr.CZSCpeMgrDownloadServerListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.cpeMgr.CZSCpeMgrGlobalConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.dscp2cos.panels.CZSDscp2CosListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.gponTraffic.panels.CZSGponTrafficProfileListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.malc.CZMALCDeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.radiusClient.panels.CZSRadiusClientListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.raptor.panels.CZSRaptorCardConfigInfoPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.raptor.panels.CZSRaptorCardConfigRuntimePanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.raptor.panels.CZSRaptorCardConfigStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.remoteSwUpgrade.panels.CZSRemoteSwUpgradeListPanel;

import java.util.Map;

import javax.swing.JFrame;

/**
 * Common class for MX1U dialogs
 *
 */
public abstract class CZMx1uCommonDeviceDialog extends CZMALCDeviceDialog {

	/**
	 * Falls back to the "properties.mx1UDevice" bundle; the device-specific subclasses call the
	 * four-argument form instead.
	 */
	public CZMx1uCommonDeviceDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context, parent, dialogType, "properties.mx1UDevice");
	}

	/**
	 * Lets a subclass pick its own bundle, as the 260, 261, 262 and 280 dialogs do.
	 */
	public CZMx1uCommonDeviceDialog(CZFWContext context, JFrame parent, int dialogType, String resBundleName) {
		super(context, parent, dialogType, resBundleName);
	}

	/**
	 * The applicability map goes to the identity, alarm, location, admin and options panels. The
	 * card panels further down receive null instead. Children are added under the root in the
	 * order of the calls, so reordering them changes the panel sequence.
	 */
	protected CZFWHierarchy getHierarchy(Map applicability) {
		CZFWHierarchy h = new CZFWHierarchy();
		// Kept in an inherited field as well as added to the tree, so other dialog code can reach
		// the identity panel directly.
		identityPanel = new CZDeviceIdentityPanel(applicability, dialogType, this, getContext());
		h.addChild(CZFWHierarchy.root, identityPanel);
		h.addChild(CZFWHierarchy.root,
				new CZDeviceAlarmConfigPanel(applicability, dialogType, this, getContext()));
		h.addChild(CZFWHierarchy.root,
				new CZDeviceZMSConnectionPanel(applicability, dialogType, this));

		// snmp and further panels, not shown for dialog type 1
		if (getDialogType() != CZFWBaseDialog.ADD) {
			// The listener is given to the community list panel, which reports community name
			// changes back through it.
			commNameListener = new CZDeviceDialog.CommNameNotifyListener();
			commNameListPanel = new CZCommunityListPanel(getDialogType(), 
					getContext(), this, commNameListener);
			h.addChild(CZFWHierarchy.root, commNameListPanel);
			
			h.addChild(CZFWHierarchy.root,
					new CZAccessListPanel(getDialogType(), getContext(), this));
			
			h.addChild(CZFWHierarchy.root, 
					new CZDeviceTrapConfigPanel(getDialogType(), getContext(), this));

			h.addChild(CZFWHierarchy.root, 
					new CZSRadiusClientListPanel(dialogType, getContext(), this));
			
			// no DSCP-to-COS panel for MX1U devices
			CZFWBaseDevice devObj = (CZFWBaseDevice) getContext().getSelection(0);
			String devType = devObj.getType();
			if ( !TypeUtils.isMx1U(devType))
				h.addChild(CZFWHierarchy.root, 
						new CZSDscp2CosListPanel(dialogType, getContext(), this));
			
			// location
			locationPanel = CZSLocationPanel.create(applicability, getDialogType(), this,
					context.getParentObject().getObjectType());
			h.addChild(CZFWHierarchy.root, locationPanel);
			
			// administrative panel
			adminPanel = new CZDeviceAdminPanel(applicability, dialogType, this, getContext());
			h.addChild(CZFWHierarchy.root, adminPanel);
			
			h.addChild(CZFWHierarchy.root,
					new CZSDeviceOptionsPanel(applicability, dialogType, this, getContext()));

			// Only types that TypeUtils.isMx1UX9X accepts get the GPON traffic profile, remote
			// software upgrade and three CPE manager panels. Other MX1U types skip all five.
			if ( TypeUtils.isMx1UX9X(devType)) {
				h.addChild(CZFWHierarchy.root, 
						new CZSGponTrafficProfileListPanel(dialogType, getContext(), this));
				h.addChild(CZFWHierarchy.root, 
						new CZSRemoteSwUpgradeListPanel(dialogType, getContext(), this));
				h.addChild(CZFWHierarchy.root,
						new CZSCpeMgrGlobalConfigPanel(dialogType, this));
				h.addChild(CZFWHierarchy.root,
						new CZSCpeMgrCfgMgrListPanel(dialogType, getContext(), this));
				h.addChild(CZFWHierarchy.root,
						new CZSCpeMgrDownloadServerListPanel(dialogType, getContext(), this));
			}
		}
		
		// card information panels
		CSCardData cardData = ((CZFW1UProduct)(getContext().getFirst())).getCardData();
		CZFWCard fwCard = null;
		if (cardData != null) {
			CZFWCardContainer cardContainer = new CZFWCardContainer(getContext().getFirst());
			// The card is wrapped at index 0 in a container built over the first context object,
			// because the card panels need a framework card rather than raw card data.
			fwCard = new CZFWCard(cardData, cardContainer, 0);
		}
		CZFWContext cardContext = null;
		if (fwCard != null) {
			// A separate context centred on the card lets the card panels work on the card while
			// the dialog's own context stays on the device.
			cardContext = new CZFWContext(fwCard);
		}
		if (cardContext != null) {
			// The info, status and runtime card panels are added in this order after all device
			// panels, each with a null applicability map.
			CZSRaptorCardConfigInfoPanel infoPanel = new CZSRaptorCardConfigInfoPanel(null, dialogType, this, cardContext);
			h.addChild(CZFWHierarchy.root, infoPanel);
			CZSRaptorCardConfigStatusPanel statusPanel = new CZSRaptorCardConfigStatusPanel(null, dialogType, this, cardContext);
			h.addChild(CZFWHierarchy.root, statusPanel);
			CZSRaptorCardConfigRuntimePanel runtimePanel = new CZSRaptorCardConfigRuntimePanel(null, dialogType, this, cardContext);
			h.addChild(CZFWHierarchy.root, runtimePanel);		
		}
		
		// The hierarchy is returned after every panel is attached; nothing here caches it, so each
		// call builds new panels and replaces the inherited panel fields.
		return h;
	}
}
