package com.dorvovan.zms.cz.nv.views.card;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.nv.framework.panels.NVFWContextPeerPanel;
import com.dorvovan.zms.cz.nv.framework.panels.NVFWTabConfigPanel;
import com.dorvovan.zms.cz.nv.framework.panels.NVFWTabEntitiesListPanel;
import com.dorvovan.zms.cz.nv.framework.panels.NVFWTabPanel;
import com.dorvovan.zms.cz.nv.framework.panels.NVFWTabSingleListPanel;
import com.dorvovan.zms.cz.nv.views.managedDevice.components.NVVoiceConnectionPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.panels.CZSCardConfigSoftwarePanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.panels.CZSCardConfigStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.panels.CZSCardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.externalRelay.panels.CZCardExternalRelayListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels.CZSSimpleVcCrossConnListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpCrossConnect.panels.CZSSimpleVpCrossConnListPanel;

import java.util.Vector;

/**
 * The panel factory is called whenever a right-side panel is selected on the ZMS
 * Cards Main view. This class is reponsible for creating each panel in the order
 * in which it should appear in the card views tabbed pane in the zmslt window
 * 
 */

public class NVCardViewPanelFactory {

	/**
	 * This method will always have a card context - never a port context when this is
	 * called.
	 * 
	 * @param context
	 *            - The associated context used to create this panels.
	 */
	public static Vector getPanels(CZFWContext context, int opType) {
		// Tab order is the order things are added here: Configuration first, then the optional
		// tabs in the order listed below.
		Vector panels = new Vector();
		// Only the first selection is used; an empty context would fail here.
		CZFWBaseObject obj = context.getSelection(0);
		String cardType = obj.getType();

		// Add the config tab to every card panel
		panels.add(getConfigurationPanel(context, opType));

		// Add the external relay tab for relevant cards
		if (CZFWModelUtils.isMtacCard(cardType) || CZFWModelUtils.isMtacFcCard(cardType)) {
			// Only MTAC and MTAC FC cards get the External Relay tab.
			NVFWTabSingleListPanel listPanel = new NVFWTabSingleListPanel(context, "External Relay");
			listPanel.setListPanel(new CZCardExternalRelayListPanel(opType, context, listPanel));
			panels.add(listPanel);
		}

		// Add the dataconnects tabs for data conect capable cards
		if (CZFWModelUtils.isCrossConnectCapableCard(cardType)) {
			// Both VC and VP cross-connect lists share a single Data Connects tab.
			NVFWTabEntitiesListPanel ccPanel = new NVFWTabEntitiesListPanel(context, "Data Connects");
			ccPanel.addComponentPanel(new CZSSimpleVcCrossConnListPanel(opType, context, ccPanel));
			ccPanel.addComponentPanel(new CZSSimpleVpCrossConnListPanel(opType, context, ccPanel));
			panels.add(ccPanel);
		}

		// Add the voiceconnects tab for non raptor voice cards
		if (CZFWModelUtils.isVoiceEndpointCapableCard(cardType)
				&& !CZFWModelUtils.isRaptor(obj.getParentInstance().getObjectType())) {
			panels.add(new NVVoiceConnectionPanel(context, "Voice Connects", opType));
		}

		return panels;

	}

	/**
	 * Creates the configuration panels to be added to the tabbedPane. This includes
	 * the CZSContext,CZSCardConfigurationPanel, CZSCardConfigSoftwarePanel, and the
	 * CZSCardConfigStatusPanel.
	 * 
	 * @param context
	 *            The context to be used.
	 * @param opType
	 *            The operation type to be used.
	 * 
	 */
	public static NVFWTabPanel getConfigurationPanel(CZFWContext context, int opType) {
		// The context peer panel must be added first, since the panels after it are built around
		// it as their peer.
		NVFWTabConfigPanel configPanel = new NVFWTabConfigPanel(context, "Configuration");

		// this contextPanel will be used as peerview to the systemConfigPanel
		NVFWContextPeerPanel contextPanel = new NVFWContextPeerPanel(opType, configPanel);

		// note: the order of adding the panels is important here
		// the first panel or the context manager will be the first panel added
		configPanel.addComponentPanel(contextPanel);
		configPanel.addComponentPanel(new CZSCardConfigurationPanel(contextPanel));

		// add the card software and status panel
		configPanel.addComponentPanel(new CZSCardConfigSoftwarePanel(contextPanel));
		configPanel.addComponentPanel(new CZSCardConfigStatusPanel(contextPanel));

		// done adding panels.
		configPanel.addingPanelsComplete();
		return configPanel;
	}

}
