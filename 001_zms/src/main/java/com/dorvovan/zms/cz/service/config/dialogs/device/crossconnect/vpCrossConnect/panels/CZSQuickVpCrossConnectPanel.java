/*
 * Builds the quick-add container for a VP cross connect by handing the superclass three
 * sub-panels: upstream, downstream and traffic descriptor. Each is created with the same panel key
 * and the "properties.atmVpCrossConn" bundle, plus the inherited applicability map, operation and
 * container. autoGeneratePVcs passes one flag to all three sub-panels, which then update their own
 * fields. createAdminStatusCB builds an admin status checkbox and registers it as the
 * "adminStatus" attribute.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpCrossConnect.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels.CZSQuickCrossConnectPanel;

import java.util.Map;

public class CZSQuickVpCrossConnectPanel extends CZSQuickCrossConnectPanel
{

    // Cs Strings
	private static final String RECEIVED_0_PVC = "Rcvd_0_PVC";
	private static final String RECVD = "Rcvd";
	private static final String RECVD_PVC = "Rcvd_PVC";

    // Strings
    private static final String PANEL_NAME_KEY = "ATMVpCrossConn";

	/**
	 * Construct a container panel for VP cross connect config.
	 * 
	 * @param nameToApplicDataMap
	 * @param op Panel Operation (ADD, MODIFY)
	 * @param context The current panel context
	 * @param container Container of this panel
	 */
	public CZSQuickVpCrossConnectPanel(
		Map nameToApplicDataMap,
		int op,
		CZFWContext context,
		CZFWPanelContainer container)
	{
        // The create methods below reuse this bundle name and panel key, so every sub-panel reads
        // its strings from the same resource bundle.
        super(nameToApplicDataMap, op, context, container, "properties.atmVpCrossConn", PANEL_NAME_KEY);
	}

	/**
	 * Create the upstream panel
	 */
    protected CZConfigPanel createUpstreamPVCPanel()
    {
		CZSQuickVpCrossConnUpstreamPVCPanel panel = new CZSQuickVpCrossConnUpstreamPVCPanel(
			PANEL_NAME_KEY, "properties.atmVpCrossConn", getAttrApplicability(), getOp(), getContainer(), context);
		return panel;
	}

	/**
	 * Create the downstream panel
	 */
    protected CZConfigPanel createDownstreamPVCPanel()
    {
		CZSQuickVpCrossConnDownstreamPVCPanel panel = new CZSQuickVpCrossConnDownstreamPVCPanel(
			PANEL_NAME_KEY, "properties.atmVpCrossConn", getAttrApplicability(), getOp(), getContainer(), context);
		return panel;
	}

	/**
	 * Create the TD panel
	 */
    protected CZConfigPanel createTDPanel()
    {
		CZSQuickVpCrossConnTDPanel panel = new CZSQuickVpCrossConnTDPanel(
			PANEL_NAME_KEY, "properties.atmVpCrossConn", getAttrApplicability(), getOp(), getContainer(), context);
		return panel;
	}

	/**
	 * Create the Admin up status for this trail
	 */
	private CZFWCheckBox createAdminStatusCB()
	{
		String up = "1";
		String down = "2";

        CZFWCheckBox cb = new CZFWCheckBox(up, down, getString("AdminUp"), "");
        cb.setToolTipText(getString("AdminUpTooltip"));
        
        // The attribute is registered with an empty panel name and label, unlike the sub-panel
        // attributes, which use getPanelName().
        CZFWCheckBoxAttribute cba = new CZFWCheckBoxAttribute(new ZInteger("adminStatus"), cb, "", "");
        cba.setTypeValue(up);
		addToAttributeList(cba);
		
		return cb;
	}
	
	/**
	 * Each cast needs the inherited panel fields to hold the VP panel types built above; otherwise
	 * a ClassCastException is thrown. With the flag set, the TD panel enables its descriptor
	 * fields and the upstream panel shows its physical-port card. When it is cleared, the TD
	 * fields are disabled and the upstream panel shows its VPL card instead.
	 */
	protected void autoGeneratePVcs(boolean value)
	{
		((CZSQuickVpCrossConnTDPanel)tdPanel).autoGeneratePVCs(value);
		((CZSQuickVpCrossConnUpstreamPVCPanel)upstream).autoGeneratePVCs(value);
		((CZSQuickVpCrossConnDownstreamPVCPanel)downstream).autoGeneratePVCs(value);
	}
	
}
