package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpCrossConnect.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSVplAtmEndPointData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.components.CZSCrossConnPhysicalTree;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpCrossConnect.CZSCQuickVpCrossConnectDialog;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * Upstream end chooser: a card layout switches between a physical port plus VPI and a choice from
 * existing VPLs.
 */
public class CZSQuickVpCrossConnUpstreamPVCPanel extends CZConfigPanel implements CZFWNotifyListener
{
	private CZSCrossConnPhysicalTree port;
	private CZFWBaseDevice device;
	private TitledBorder titleBorder;
	
	private CardLayout		layout;
	private JPanel			cardPanel;

	private CZSQuickVpCrossConnSelectPVCPanel selectPVCPanel; 
	
    public CZSQuickVpCrossConnUpstreamPVCPanel(
        String panelNameKey,
        String resources,
        Map applicability,
        int op,
        CZFWPanelContainer container,
        CZFWContext context)
    {
		super(panelNameKey, resources, applicability, op, container, context);

		if(device == null)
		{
			device = (CZFWBaseDevice)context.getParentObject();
		}

		// This will allow us to use/update the vpl selection in the create 
		// vpl dialog
		dlg = (CZSCQuickVpCrossConnectDialog)container;
		
		// Set the titled border
		titleBorder = new TitledBorder(
			LineBorder.createGrayLineBorder(), getString("SelectPrimaryPhysical"));
		setBorder(titleBorder);

		// Create the select existing panel
		selectPVCPanel = new CZSQuickVpCrossConnSelectPVCPanel(
			panelNameKey,
			resources,
			applicability,
			op,
			container,
			context,
			this);

		addAttrs();
    }	

	/**
	 * We have no attributes for this config panel
	 */
    protected void addAttributes()
	{
	}

    protected boolean initializeSize()
	{
        return false;
	}

    protected void addAttrs()
	{
		setLayout(new BorderLayout());

		// Attach the card panel
		cardPanel = new JPanel();
		// The card panel is added to the center twice; the second add just replaces the same
		// component there.
		add(cardPanel, java.awt.BorderLayout.CENTER);

		// Set the card panel's layout
		cardPanel.setLayout(layout = new java.awt.CardLayout());

		// Create the two panels
		cardPanel.add(createSelectPhysicalPanel(), "Physical");
		// Card names are "Physical" and "VPL"; first and last in autoGeneratePVCs rely on this
		// order.
		cardPanel.add(selectPVCPanel,"VPL");

		// Select the first panel
		layout.first(cardPanel);

		// Attach to the panel
		add(cardPanel, java.awt.BorderLayout.CENTER);
	}

	/**
	 * This method will create the select physical panel
	 */
	private JPanel createSelectPhysicalPanel()
	{
		JPanel panel = new JPanel();
        CZFWAttributeLayout layout = new CZFWAttributeLayout(panel);

		// Create the physical tree
		port = new CZSCrossConnPhysicalTree(getContainer(), device, CZSCrossConnPhysicalTree.ALL_BUT_CES);

		CZFWTreeSelectionTextAttribute treeAttr = 
			new CZFWTreeSelectionTextAttribute(new ZInteger("upstreamPort"), port, getPanelName(), getString("Physical"));

		layout.addAttribute(getString("Physical"), port);
		addToAttributeList(treeAttr);

		// Create the vpi field
        CZFWNumericTextField ntf = new CZFWNumericTextField(5, 10);
		CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger("upstreamVpi"), ntf, getPanelName(), getString("vpi"));

		layout.addAttribute(getString("vpi"), ntf);
		addToAttributeList(ta);

		return panel;
	}

	/**
	 * Always passes; this panel applies no checks of its own.
	 */
	public boolean validateAttrs()
	{
		return true;
	}

	// Implement this so that we use the selection given
	// when the auto VPL is not checked
	public void notify(Object obj)
	{
		// Called with the VPL picked in the select panel; the dialog gets it at once.
		dlg.setUpstreamVplData((CSVplAtmEndPointData)obj);

		// NOTE: Not being used here. However, when we set the panel 
		// back to the auto-vpl section, we will recall the last 
		// VPL selection, hence, no need to lose the VPL data
		vplData = (CSVplAtmEndPointData)obj;
	}

	/**
	 * True shows the physical card and clears the dialog's upstream VPL; false shows the VPL card
	 * and restores the last VPL seen by notify, which may be null.
	 */
	public void autoGeneratePVCs(boolean valid)
	{
		// Set the border with the title
		if(valid)
		{
			pickPhysical = true;
			titleBorder.setTitle(getString("SelectPrimaryPhysical"));
			layout.first(cardPanel);

			// We will need to null the selected vpl
			// from the dialog
			dlg.setUpstreamVplData(null);
		}
		else
		{
			pickPhysical = false;
			titleBorder.setTitle(getString("SelectPrimaryVpl"));
			layout.last(cardPanel);

			// Update the override upstream vpl data
			// from the dialog. Make sure this is the 
			// value from this selection panel and not
			// the physical
			dlg.setUpstreamVplData(vplData);
		}

		// Paint at this point
		repaint();
	}

	// True: the tree selection and physical vpi is active, otherwise, the tree selection for vpl
	private boolean pickPhysical = true;
	private CZSCQuickVpCrossConnectDialog dlg;
	private CSVplAtmEndPointData vplData; 

	private static final 	String PANEL_NAME_KEY = "PrimaryPvc"; 
}
