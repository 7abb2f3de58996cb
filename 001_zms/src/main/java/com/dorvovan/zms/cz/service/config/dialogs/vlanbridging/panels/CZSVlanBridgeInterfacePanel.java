/*
 * Builds the wizard page where the user checks physical ports in a checkbox tree and enters the
 * VPI/VCI values for the VCL that each selected port gets. Depending on the device, the page also
 * offers either a GPON port-ID base or a traffic-container selector. The constructor builds every
 * component through addAttrs. When the tree reports that it has finished initializing, a listener
 * is attached to each node. From then on, every check or uncheck recomputes which fields are
 * enabled, both here and on the wizard's bridge-type panels and the VCL info panel. These field
 * states are derived from the current selection by a set of selection queries. validateAttrs
 * checks the selection and the VCI. getBridgeInterfaceData then turns each selected physical into
 * bridge interface data through setPhysicalEndPtInfo.
 */
package com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.GponOltPhysicalHandle;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.GponPortPhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSAal5VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSAtmPortMapData;
import com.dorvovan.zms.cs.CsData.CSBridgeInterfaceData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSGponOltPhysicalData;
import com.dorvovan.zms.cs.CsData.CSGponPortPhysicalData;
import com.dorvovan.zms.cs.CsData.CSOtherVclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNodeListener;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWBasePhysical;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWDevice;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.dialogs.bridge.common.panels.CZSBridgeLogicalConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.components.CZSTrafficContainerTemplateTreeSelector;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.CZSVlanBridgingWizardDialog;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels.components.CZSVlanBridgePhyCheckBoxTree;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Map;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * The resource lookups (getString), the attribute and error lists, the container and the panel
 * context used throughout come from CZConfigPanel, not from this class.
 */
public class CZSVlanBridgeInterfacePanel extends CZConfigPanel
{

	/**
	 * Gray line border titled with the "SelectPhysical" string; it is created once in the
	 * constructor and set as this panel's border.
	 */
	private final TitledBorder titleBorder;

    /**
     * Enabled again by any VPI/VCI change, and disabled by the checkbox listeners whenever the
     * selection needs no VCL.
     */
    private JButton checkAvailButton;

    /**
     * One shared instance is registered on both vpiAttr and vciAttr, so a change to either value
     * re-enables the availability button.
     */
    private PropertyChangeListener availableButtonListener;

    /**
     * Passed to the checkbox tree and the traffic-container selector when they are built. Its type
     * also decides which VCL subclass setPhysicalEndPtInfo creates.
     */
    private CZFWBaseDevice device;

    /**
     * setPhysicalEndPtInfo reads this field's raw text, while the availability checks parse
     * vpiAttr's value instead.
     */
    private CZFWNumericTextField vpi;

    private CZFWTextAttribute vpiAttr;

    private CZFWNumericTextField vci;

    private CZFWTextAttribute vciAttr;

    /**
     * Handed in by the constructor and told about this panel straight away. Its VCL and GTP fields
     * are switched on and off by CheckBoxListener, and dispose() disposes it along with this
     * panel.
     */
    private CZSVlanBridgeVCLInfoPanel vclInfoPanel;

    /**
     * Source of every selection query in this class. Its selected objects are not limited to
     * physicals: the loops below filter for physicals, cards or type strings as each one needs.
     */
    private CZSVlanBridgePhyCheckBoxTree cbtree;
    
    private CZFWLabel tcLabel;

    /**
     * Only created when dynamic GEM ports are not supported, so it stays null in dynamic mode.
     */
    private CZSTrafficContainerTemplateTreeSelector tcSelection;
    
    private CZFWLabel gponPortIdLabel;

    /**
     * Only created when dynamic GEM ports are supported; it stays null otherwise. Its selected
     * value is the numeric base for GPON port IDs.
     */
    private CZFWComboBox gponPortIdCB;

    public CZSVlanBridgeInterfacePanel( Map applicability, int op,
            CZFWPanelContainer container, CZFWBaseDevice aDevice,
            CZSVlanBridgeVCLInfoPanel aVclInfoPanel )
    {
        super("BridgeInterfaceVCL", "properties.bridgeLogical",
                applicability, op, container);

        // The device must be set before addAttrs runs, because createSelectPhysicalPanel builds
        // the tree and the traffic-container selector from it.
        device = aDevice;
        vclInfoPanel = aVclInfoPanel;
        // Gives the VCL info panel a reference back to this panel before any components exist.
        vclInfoPanel.setVlanBridgeInterfacePanel(this);

        titleBorder = new TitledBorder(LineBorder.createGrayLineBorder(),
        		 getString("SelectPhysical"));
        setBorder(titleBorder);
        // Builds all child components. It comes last so that the device, the info panel and the
        // border are already in place.
        addAttrs();
    }

    protected String getPanelTitle()
    {
        return getString("BridgeInterfaceVCL");
    }

    /**
     * Returns one extra resource bundle pair: this panel's bundle path with "properties.ipHosts".
     * It sits alongside the "properties.bridgeLogical" bundle named in the constructor.
     */
    protected ArrayList getAdditionalResBundles()
    {
        ArrayList list;
        list = new ArrayList(1);

        list.add(new CZFWPair(getResBundlePath(), "properties.ipHosts"));

        return list;
    }

    /**
     * Add the attributes that only appear in this panel.
     */
    protected void addAttributes()
    {
    }

    public boolean displayIfNoAttributes()
    {
        return true;
    }

    protected boolean initializeSize()
    {
        return false;
    }

    /**
     * Create the panel that handles selecting a port for the VCL.
     * 
     * @return The panel
     */
    private JPanel createSelectPhysicalPanel()
    {
        JPanel card;
        CZFWAttributeLayout layout;

        card = new JPanel(new BorderLayout());

        // Created before the VPI/VCI attributes so that the same listener can be registered on
        // both of them.
        availableButtonListener = new AvailableButtonListener();

        // Create our checkbox tree
        cbtree = new CZSVlanBridgePhyCheckBoxTree(getContainer(),
        		 device);

        // Set before initialize() so that a completion notice raised during initialization still
        // reaches portTreeCompleteListener. That listener is what attaches the per-node
        // CheckBoxListener.
        cbtree.setInitCompleteListener(new portTreeCompleteListener());
        cbtree.initialize();

        JPanel attrPanel = new JPanel();
        layout = new CZFWAttributeLayout(attrPanel);

        /* VPI Field */
        vpi = new CZFWNumericTextField(5, 10);
        // The VPI field is wrapped in a ZInteger "VPI" attribute and added to the panel's
        // attribute list. processPostAdd and checkPortAvailablity read its value.
        vpiAttr = new CZFWTextAttribute(new ZInteger("VPI"), vpi,
                getPanelName(), getString("VpiValue"));
        layout.addAttribute(getString("VpiValue"), vpi);
        addToAttributeList(vpiAttr);
        vpiAttr.addPropertyChangeListener(availableButtonListener);
        layout.nextColumn();

        /* VCI Field */
        vci = new CZFWNumericTextField(5, 10);
        vciAttr = new CZFWTextAttribute(new ZInteger("VCI"), vci,
                getPanelName(), getString("VciValue"));
        // The VCI starts at "0". validateAttrs rejects a VCI of 0 unless a non-ATM port is
        // selected, so an ATM selection forces the user to enter a real VCI.
        vciAttr.setTypeValue("0");
        layout.addAttribute(getString("VciValue"), vci);
        addToAttributeList(vciAttr);
        vciAttr.addPropertyChangeListener(availableButtonListener);
        layout.nextColumn();

        checkAvailButton = 
        	new JButton(getString("Check_Port_Availability"));
        checkAvailButton.addActionListener(new AvailabilityListener());

        JPanel topPanel = new JPanel();
        topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.X_AXIS));
        topPanel.add(Box.createHorizontalStrut(4));
        // Pins the VPI/VCI panel to its preferred size so that the horizontal BoxLayout does not
        // stretch it across the top row.
        attrPanel.setMaximumSize(attrPanel.getPreferredSize());
        topPanel.add(attrPanel);
        topPanel.setBorder(new EmptyBorder(4, 0, 8, 4));

        // Put the checkbox tree in its own panel with a label
        JPanel treePanel = new JPanel();
        treePanel.setLayout(new BoxLayout(treePanel, BoxLayout.Y_AXIS));
        JLabel treeLabel = new JLabel(getString("SelectPhysicalPorts"));
        treeLabel.setAlignmentX(0.0f);
        treePanel.add(treeLabel);
        treePanel.add(Box.createVerticalStrut(4));
        cbtree.setAlignmentX(0.0f);
        treePanel.add(cbtree);

        // Put everything in our main panel
        card.add(treePanel, BorderLayout.CENTER);
        // Resulting layout: the tree in the center, VPI/VCI and the availability button at the
        // top, and the GPON or traffic-container row added to the south below.
        card.add(topPanel, BorderLayout.NORTH);

        /*****************************************
         * Create GPON port ID or TrafficContainer UI components
         ****************************************/
		CZFWBaseObject obj = context.getFirst();
		// The context's first object may be the device itself or something beneath it. In the
		// second case the code climbs to the parent "Device" before casting to CZFWDevice.
		if (!(obj.getSuperType().equals("Device")))
			obj = context.getFirst().getParentInstance("Device");
		String devType = obj.getHandle().getTypeAsString();
		String swVersion = ((CZFWDevice) obj).getSwRunningVersion();
		
		// Both flags are stored in fields. The first one decides which south row is built here,
		// and CheckBoxListener reads it again to choose which of those controls to toggle.
		isGponDynamicGemPortsSupported = TypeUtils.isGponDynamicGemPortsSupported(devType, swVersion);
		// The 3xx range is offered only when the running software version is not below 2.1.3.
		is3xxSupported = !CZFWVersion.isCardSwVersion_LessThan_2_1_3(swVersion);
	
        if (isGponDynamicGemPortsSupported) {
        	// GPON OLT Dynamic GEM SLOTs mode is enabled. Display GPON Port ID Slot number at this point
        	JPanel gponPanel = new JPanel();
        	gponPanel.setLayout(new BoxLayout(gponPanel, BoxLayout.Y_AXIS));        	

        	JPanel gponPortProfilePanel = new JPanel();
        	gponPortProfilePanel.setLayout(new BoxLayout(gponPortProfilePanel, BoxLayout.X_AXIS));

        	CZFWHashtable ht = new CZFWHashtable();

        	if (is3xxSupported) {
        		// Keys are numeric bases and values are display labels, from 300 (when allowed) up
        		// to 3700 in steps of 200. setPhysicalEndPtInfo adds the ONU handle id to the
        		// selected base.
        		ht.put(new Integer(300), "3xx");
        	}

        	ht.put(new Integer(500), "5xx");
        	ht.put(new Integer(700), "7xx");
        	ht.put(new Integer(900), "9xx");
        	ht.put(new Integer(1100), "11xx");
        	ht.put(new Integer(1300), "13xx");
        	ht.put(new Integer(1500), "15xx");
        	ht.put(new Integer(1700), "17xx");
        	ht.put(new Integer(1900), "19xx");
        	ht.put(new Integer(2100), "21xx");
        	ht.put(new Integer(2300), "23xx");
        	ht.put(new Integer(2500), "25xx");
        	ht.put(new Integer(2700), "27xx");
        	ht.put(new Integer(2900), "29xx");
        	ht.put(new Integer(3100), "31xx");
        	ht.put(new Integer(3300), "33xx");
        	ht.put(new Integer(3500), "35xx");
        	ht.put(new Integer(3700), "37xx");

        	gponPortIdLabel = new CZFWLabel(getString("gponPortId"), true);

        	gponPortIdLabel.setEnabled(false);

        	gponPortIdCB = new CZFWComboBox(ht);
        	// Defaults to the 5xx entry. The label and the combo stay disabled and hidden until a
        	// GPON ONU port is checked.
        	gponPortIdCB.setTextAsSelected("5xx");
        	gponPortIdCB.setEnabled(false);

        	gponPortIdLabel.setAlignmentX(0.0f);
        	gponPortProfilePanel.add(gponPortIdLabel);
        	gponPortProfilePanel.add(gponPortIdCB);
        	gponPortIdCB.setVisible(false);
        	gponPortIdLabel.setVisible(false);

        	gponPanel.add(gponPortProfilePanel);
        	card.add(gponPanel, BorderLayout.SOUTH);

        } else {
        	// Without dynamic GEM ports, a traffic-container selector takes the south slot instead
        	// of the GPON port ID row.
        	JPanel tcPanel = new JPanel ();
        	tcPanel.setLayout(new BoxLayout(tcPanel,BoxLayout.X_AXIS));
        	CZFWAttributeLayout tcLayout = new CZFWAttributeLayout(tcPanel);

        	// Traffic Container ID dropdown list
        	String panelName = getPanelName();
        	tcSelection = new CZSTrafficContainerTemplateTreeSelector(getContainer().getParentDialog(), device);
        	// Templates are turned off and the selector starts disabled. It is enabled only while
        	// an OLT ONU port is selected.
        	tcSelection.useTemplates(false);
        	tcSelection.setEnabled(false);

        	// The selector is bound to a ZInteger "oltTrafficContainerIndex" attribute on the
        	// attribute list. setPhysicalEndPtInfo, however, reads the selector's text directly.
        	CZFWTreeSelectionTextAttribute tree = new CZFWTreeSelectionTextAttribute (
        			new ZInteger("oltTrafficContainerIndex"), tcSelection,
        			panelName, getString("TC"));
        	tree.setEnabled(false);
        	tcLabel = new CZFWLabel(getString("TC"), true);
        	tcLabel.setEnabled(false);
        	tcLayout.addAttribute(tcLabel, tcSelection);

        	addToAttributeList(tree);
        	card.add(tcPanel, BorderLayout.SOUTH);
        }

        return card;
    }

    /**
     * Add the attributes to this panel.
     */
    protected void addAttrs()
    {
        /* Create the panels and layouts */
        setLayout(new BorderLayout(5, 5));
        // The whole page is the select-physical card, placed in the center with 5-pixel gaps. Its
        // minimum and preferred sizes are both fixed at 375 by 300.
        JPanel selectPhy = createSelectPhysicalPanel();
        this.add(selectPhy, BorderLayout.CENTER);
        setMinimumSize(new Dimension(375, 300));
        setPreferredSize(new Dimension(375, 300));
    }

    /***************************************************************************
     * 
     * Post processing called after an add. Unchecks the ports that are no
     * longer available for the current VPI/VCI and revalidates the tree.
     * 
     */
    public void processPostAdd()
    {
        // Works only when the container holds port-map data under "AtmPortMap"; without it nothing
        // happens.
        CSAtmPortMapData portMap = 
        	(CSAtmPortMapData) getContainer().getDataForKey("AtmPortMap");

        if (portMap != null)
        {
            try
            {
                // If either value is non-numeric, the method returns silently. Otherwise the tree
                // first unchecks ports that are not available for this VPI/VCI, then revalidates
                // with showError false, so no messages appear after an add.
                int vpi = Integer.parseInt(vpiAttr.getValue());
                int vci = Integer.parseInt(vciAttr.getValue());
                cbtree.uncheckUnavailable(portMap, vpi, vci);
                cbtree.validate(portMap, vpi, vci, false);
            }
            catch (NumberFormatException exc)
            {
                return;
            }
        }
    }

    /**
     * Check the availability and display the available/unavailable message.
     * 
     * @return True if it is available, false otherwise.
     */
    protected boolean checkPortAvailablity(boolean showError)
    {
        // Returns false when there is no port map, or when either VPI or VCI fails to parse.
        // Otherwise the result comes from cbtree.validate, and showError decides whether that call
        // displays its message.
        CSAtmPortMapData portMap;

        portMap = (CSAtmPortMapData) 
        	getContainer().getDataForKey("AtmPortMap");

        if (portMap != null)
        {
            try
            {
                int vpi = Integer.parseInt(vpiAttr.getValue());
                int vci = Integer.parseInt(vciAttr.getValue());
                return cbtree.validate(portMap, vpi, vci, showError);
            }
            catch (NumberFormatException exc)
            {
                /* Invalid VPI/VCI is treated as not available */
            }
        }

        return false;
    }

    /**
     * 
     * Simple listener that processes clicks and performs the check for port
     * availability.
     */
    private class AvailabilityListener implements ActionListener
    {
        /**
         * @see java.awt.event.ActionListener#actionPerformed
         * @param e
         *            The event that triggered this
         */
        public void actionPerformed(ActionEvent e)
        {
            // A button click always asks for the message to be shown.
            checkPortAvailablity(true);
        }
    }

    /**
     * 
     * Re-enables the availability check button once one of the vpi/vci values
     * is changed.
     */
    private class AvailableButtonListener implements PropertyChangeListener
    {

        /**
         * @see java.beans.PropertyChangeListener#propertyChange
         * @param evt
         *            The PropertyChangeEvent that we recieved
         */
        public void propertyChange(PropertyChangeEvent evt)
        {
            // Any VPI or VCI change makes a new availability check meaningful, so the button is
            // enabled without looking at the new value.
            checkAvailButton.setEnabled(true);
        }
    }

    /**
     * 
     * Set the information about the end point that this VCL is on in the data
     * object.
     * 
     * @param data
     *            The data to set the information in
     * @param phy
     *            The physical that is selected
     */
    private void setPhysicalEndPtInfo(CSBridgeInterfaceData data,
            CZFWBasePhysical phy)
    {
        CSVclAtmEndPointData vcl;
        boolean versionLT_1_13;
        boolean isMx1U;

        boolean isAdslFallbackPhy;

        // Set up the physical data in the bridge interface data object
        data.setPhyPort((CSPhysicalData) phy.getData());

		/*
		 * Special scenario when GPON Gem ports are allowed to be
		 * dynamically created. Need to put the GPON Port ID in the Bridge
		 * Interface data and also set the onu id.
		 */
        String devType = phy.getParentInstance("Device").getType();
		CZFWBaseObject cardObj = phy.getParentInstance("Card");
		// For a GPON ONU, a GPON port handle is built under the ONU's parent OLT handle. Its id is
		// the selected base plus the ONU handle id: with 500 selected and ONU id 3, the port id is
		// 503. The ONU id is also stored on the new data.
		if (phy.getType().equals("GponOnu_Physical")) {
			GponOnuPhysicalHandle onuH = (GponOnuPhysicalHandle) phy.getData().getHandle();
			GponOltPhysicalHandle oltH = (GponOltPhysicalHandle)onuH.getParentHandle();
			int gponPortId = Integer.parseInt(gponPortIdCB.getSelectedValue()) + onuH.getHandleId();
			
			GponPortPhysicalHandle gponH = new GponPortPhysicalHandle(oltH, oltH.getGroup(), gponPortId);
			CSGponPortPhysicalData gponData = new CSGponPortPhysicalData(gponH);
			gponData.setOnuId(onuH.getHandleId());
			data.setPhyPort(gponData);
		}

        // On the device types that TypeUtils.isMx1U accepts, the card-version lookup below is
        // skipped, so versionLT_1_13 stays false.
        isMx1U = TypeUtils.isMx1U(devType);
        isAdslFallbackPhy = TypeUtils.isAdslFallbackPhysical((EntityHandle) phy.getHandle());

		/*
		 * No VCL association for ether fiber and bonding ports and
		 * ethernet port on the xdsl17a card. However, some ether fiber and
		 * bonding port may actually be an ADSL fallback physical port.
		 * So we should still allow the creation of the vcl in this case since
		 * these ports are very much like an atm port. So first check if this
		 * physical is an adsl fallback port.
		 */
		if (!isAdslFallbackPhy && TypeUtils.isNonATMPhysical(phy.getData()))
			return;

        /*
         * Determine whether the card software version is below 1.13.
         */
        versionLT_1_13 = false;

        if (!isMx1U)
        {
            // The card version comes from the physical's parent "Card" object.
            versionLT_1_13 = CZFWVersion.isCardSwVersion_LessThan_1_13(
                    CZFWVersion.getCardVersion(cardObj));
        }

        vcl = null;
        if (versionLT_1_13)
        {
            // Below card version 1.13, an AAL5 VCL is chosen when the device type passes any of
            // the four TypeUtils device-type checks. ADSL fallback ports leave vcl null here,
            // because the branch further down builds their VCL.
            if (TypeUtils.isRaptor100(
                    device.getData().getHandle().getTypeAsString())
                    || TypeUtils.isRaptor50(
                            device.getData().getHandle().getTypeAsString())
                    || TypeUtils.isZEdge(
                            device.getData().getHandle().getTypeAsString())
                    || TypeUtils.isZRG(
                            device.getData().getHandle().getTypeAsString()))
            {
                vcl = new CSAal5VclAtmEndPointData();
            }
            else if (isAdslFallbackPhy)
            {
                /*
                 * Leave vcl as null. We will create it later on an adsl fallback
                 * port.
                 */
            }
            else
            {
                // All five card-kind flags are computed up front so that the condition below stays
                // readable.
                BaseData cardData = cardObj.getData();
                boolean isCardDataAdslCard = 
                	TypeUtils.isADSLCard(cardData);
                boolean isCardDataDS1AtmIMACard = 
                	CZFWModelUtils.isDs1AtmIMACard(cardData);
                boolean isCardDataVDSLCard = 
                	CZFWModelUtils.isVDSLCard(cardData);
                boolean isCardDataOLTCard = 
                	CZFWModelUtils.isOLTCard(cardData);
                boolean isCardDataGSHDSLCard = 
                	TypeUtils.isGSHDSLCard(cardData);
                
                // The "Other" VCL is used for ATM trunk cell relay cards, or for any of the five
                // listed card kinds on a MALC device. Any remaining card leaves vcl null, and it
                // defaults to AAL5 later.
                if (
                		(TypeUtils.isATMTrunkCellRelayCard(cardData))
                		|| 
                		(
                			(
                				isCardDataAdslCard
                				|| isCardDataDS1AtmIMACard
                				|| isCardDataVDSLCard
                				|| isCardDataOLTCard
                				|| isCardDataGSHDSLCard
                			)
                			&& 
                			(TypeUtils.isMALC(device.getData()))
                		)
                	)
                {
                    vcl = new CSOtherVclAtmEndPointData();
                }
            }
        }

        // ADSL fallback ports always get a fresh AAL5 VCL. VPI and VCI are set only from non-empty
        // text, and createAllAttributes and the traffic-container index are not applied in this
        // branch. Non-empty non-numeric text would throw from parseInt here.
        if (isAdslFallbackPhy)
        {
            vcl = new CSAal5VclAtmEndPointData();
            String vpiText = vpi.getText();
            String vciText = vci.getText();
            
            if ((vpiText != null) && (vpiText.length() > 0))
                vcl.setVpi(Integer.parseInt(vpi.getText()));

            if ((vciText != null) && (vciText.length() > 0))
                vcl.setVci(Integer.parseInt(vci.getText()));

            data.setAtmVcl(vcl);
        }
        else
        {
			// Default to an AAL5 VCL when no specific type was chosen
			if (vcl == null) {
				vcl = new CSAal5VclAtmEndPointData();
			}
			// Attributes are created before the VCL is attached and filled in. A VPI or VCI that
			// fails to parse is simply left unset.
			vcl.createAllAttributes();
			data.setAtmVcl(vcl);

			try {
				int vpiInt = Integer.parseInt(vpi.getText());
				vcl.setVpi(vpiInt);
			} catch (Exception e) {
			}
			try {
				int vciInt = Integer.parseInt(vci.getText());
				vcl.setVci(vciInt);
			} catch (Exception e) {
			}

			// A traffic-container index is set only when an OLT ONU physical is among the
			// selection. Any failure while reading or parsing the selector text leaves the index
			// unset.
			if (cbtree.getSelectedPhysicalOfType("OltOnu_Physical") != null) {
				try {
					int tcIndex = Integer.parseInt(tcSelection.getText());
					vcl.setOltTrafficContainerIndex(tcIndex);
				} catch (Exception e) {
					
				}

			}
       }
    }

    /**
     * 
     * Check if only non-ATM (ether or bond group) ports are selected.
     * 
     * @return boolean
     */
    public boolean hasOnlyEtherOrBondGroupPortSelected()
    {

        // Only physicals are counted. A non-ATM port that is also an ADSL fallback port counts as
        // "other". Example: ether only gives true; ether plus an ADSL port gives false; an empty
        // selection gives false. The loop stops early once both flags are set.
        boolean hasEtherPhysical = false;
        boolean hasOtherPhysicalType = false;

        Vector list = cbtree.getSelectedObjects();
        if (list != null)
        {
            for (Enumeration enumer = list.elements(); enumer
                    .hasMoreElements();)
            {
                CZFWBaseObject obj = (CZFWBaseObject) enumer.nextElement();
                obj.getData().getTypeAsString();

                if (!(obj instanceof CZFWBasePhysical))
                    continue;

                if (hasEtherPhysical && hasOtherPhysicalType)
                    break;
                
                if (TypeUtils.isNonATMPhysical(obj.getData())
                		&& !TypeUtils.isAdslFallbackPhysical((EntityHandle) obj.getHandle()))
                {
					hasEtherPhysical = true;
				}
				else 
				{
                    hasOtherPhysicalType = true;
                }
            }
        }

        return hasEtherPhysical && !hasOtherPhysicalType ? true : false;

    }
    
    /**
     * Looks only at selected card objects, not at physicals. It returns true as soon as one card's
     * current type value is RSTP capable according to TypeUtils.
     */
    protected boolean isRstpCapableCard() {
        Vector list = cbtree.getSelectedObjects();
        if (list != null) {
            for (Enumeration enumer = list.elements(); enumer.hasMoreElements();) {
                CZFWBaseObject obj = (CZFWBaseObject) enumer.nextElement();
                
                if (!(obj instanceof CZFWCard))
                    continue;
                
                CSCardData cardData = (CSCardData)obj.getData(); 
                if (TypeUtils.isRstpCapableCard(cardData.getCardDorvovanType().getCurrentValue())) {
                    return true;
                } 
            }
        } else 
            return false;
        
        return false;
    }
    
    /**
     * Any of the ports on xdsl17a are of type vce port which represents
     * ethernet over adsl connection. Even though these should be treated more like
     * an ethernet port, its really an adsl port, so a vcl needs to be created.
     * This method checks if any of the selected ports are these adsl fallback ports.
     * 
     * @return true if any selected port is an adsl fallback port, false not.
     */
    public boolean anyAdslFallbackPortsSelected ()
    {
        // Checks the handle of every selected object, not only physicals, and returns true on the
        // first ADSL fallback port.
        Vector list = cbtree.getSelectedObjects();
        if (list != null)
        {
            for (Enumeration enumer = list.elements(); enumer.hasMoreElements();)
            {
                CZFWBaseObject obj = (CZFWBaseObject) enumer.nextElement();
                if (TypeUtils.isAdslFallbackPhysical((EntityHandle) obj.getHandle()))
                {
                    return true;
                }
            }
        }

        return false;
    }

    /*
	 * VCL-GPON grouping:- gpon 1U fallback ports can also be VLAN
	 * Bridged. This helper method returns true if a selected port is a
	 * gpon 1U fallback port.
	 */
    public boolean anyGpon1UPortsSelected()
    {
        // Matches on the object type string "GponPort1U_Physical"; the first match returns true.
        Vector list = cbtree.getSelectedObjects();
        if (list != null)
        {
            for (Enumeration enumer = list.elements(); enumer.hasMoreElements();)
            {
                CZFWBaseObject obj = (CZFWBaseObject) enumer.nextElement();
                if ( obj.getObjectType().equals ("GponPort1U_Physical"))
                {
                    return true;
                }
            }
        }

        return false;
    }
    
	/**
	 * For each selected physical, its parent card's type is checked as a single-slot active ether
	 * card. A physical with no card or no card data ends the whole search with false.
	 */
	protected boolean hasXlateAESelected() {
		Vector list = cbtree.getSelectedObjects();
		if (list != null) {
			for (Enumeration enumer = list.elements(); enumer.hasMoreElements();) {
				CZFWBaseObject obj = (CZFWBaseObject) enumer.nextElement();
				if (obj instanceof CZFWPhysical) {
					CZFWCard parentCard = (CZFWCard) obj.getParentInstance("Card");
					if ( parentCard == null || parentCard.getData() == null) {
						return false;
					} 
					else {
						if (TypeUtils.isSingleSlotActiveEtherCard(parentCard.getData().getTypeAsString()))
							return true;
					}					
				}
			}
		}
		return false;
	}
    
    /**
     * Same search shape as hasXlateAESelected, testing the parent card for the T1/E1 bonded card
     * type.
     */
    protected boolean hasXlateT1E1BondedSelected() {
		Vector list = cbtree.getSelectedObjects();
		if (list != null) {
			for (Enumeration enumer = list.elements(); enumer.hasMoreElements();) {
				CZFWBaseObject obj = (CZFWBaseObject) enumer.nextElement();
				if (obj instanceof CZFWPhysical) {
					CZFWCard parentCard = (CZFWCard) obj.getParentInstance("Card");
					if ( parentCard == null || parentCard.getData() == null) {
						return false;
					} 
					else {
						if (TypeUtils.isMxT1E1BondedCard(parentCard.getData().getTypeAsString()))
							return true;
					}					
				}
			}
		}
		return false;
    }

	/**
	 * Same search shape, but the parent card's type code is compared with the constant 10208.
	 */
	protected boolean hasXlateShdslBondedSelected() {
		Vector list = cbtree.getSelectedObjects();
		if (list != null) {
			for (Enumeration enumer = list.elements(); enumer.hasMoreElements();) {
				CZFWBaseObject obj = (CZFWBaseObject) enumer.nextElement();
				if (obj instanceof CZFWPhysical) {
					CZFWCard parentCard = (CZFWCard) obj.getParentInstance("Card");
					if ( parentCard == null || parentCard.getData() == null) {
						return false;
					} else {
						int cardDorvovanType = ((CSCardData) parentCard.getData()).getCardDorvovanType().getCurrentValue();
						if (cardDorvovanType == 10208)
							return true;
					}					
				}
			}
		}
		return false;
	}
    
	/**
	 * The result depends only on the first selected object, of whatever kind: whether its handle
	 * is an ADSL fallback port. A null or empty selection gives false.
	 */
	protected boolean hasXlateVdslSelected() {
		Vector list = cbtree.getSelectedObjects();
		if (list != null) {
			for (Enumeration enumer = list.elements(); enumer.hasMoreElements();) {
				CZFWBaseObject obj = (CZFWBaseObject) enumer.nextElement();
				return TypeUtils.isAdslFallbackPhysical((EntityHandle) obj.getHandle());
			}
		}
		return false;
	}
    
	/**
	 * True when a selected physical's parent card type string is "Xdsl17a_Card". A physical
	 * without card data ends the search with false.
	 */
	protected boolean hasXdsl17ASelected() {
        Vector list = cbtree.getSelectedObjects();
        if (list != null) {
            for (Enumeration enumer = list.elements(); enumer.hasMoreElements();) {
                CZFWBaseObject obj = (CZFWBaseObject) enumer.nextElement();
    			if (obj instanceof CZFWPhysical) {
    				CZFWCard parentCard = (CZFWCard) obj.getParentInstance("Card");
    				if ( parentCard == null || parentCard.getData() == null) {
    					return false;
    				} 
    				else {
						if (parentCard.getData().getTypeAsString().equals("Xdsl17a_Card"))
							return true;
    				}					
    			}
            }
        } 
        return false;
	}  
    
    /**
     * True only when at least one gige or 10-gige physical is selected and no other physical is.
     * Non-physical selections are ignored. Example: gige plus ether gives false.
     */
    protected boolean hasOnlyGigePortSelected() {
    	
    	boolean hasGigePhysical = false;
    	boolean hasOtherPhysicalType = false;
    	
        Vector list = cbtree.getSelectedObjects();
        if (list != null) {
            for (Enumeration enumer = list.elements(); enumer.hasMoreElements();) {
                CZFWBaseObject obj = (CZFWBaseObject) enumer.nextElement();
                
                if (!(obj instanceof CZFWBasePhysical))
                {
                    continue;
                }
                
                if (hasGigePhysical && hasOtherPhysicalType)
                    break;
                
                CSPhysicalData phyData = (CSPhysicalData)obj.getData(); 
                if (TypeUtils.isGigePort(phyData) || TypeUtils.is10GigePort(phyData))
                {
                    hasGigePhysical = true;
                }
                else
                {
                    hasOtherPhysicalType = true;
                }
            }
        }
        
        return hasGigePhysical && !hasOtherPhysicalType ? true : false;
    }
    
    /**
     * @return true if an OLT ONU port is selected
     */
    protected boolean anyOltPortsSelected() {
        // Matches the object type "OltOnu_Physical"; the first match returns true.
        Vector list = cbtree.getSelectedObjects();
        if (list != null) {
            for (Enumeration enumer = list.elements(); enumer.hasMoreElements();) {
                CZFWBaseObject obj = (CZFWBaseObject) enumer.nextElement();
                if (obj.getObjectType().equals ("OltOnu_Physical"))
                    return true;
            }
        }
        return false;
    }
    
    /**
     * @return true if a GPON ONU port is selected
     */
    private boolean anyGponOnuPortsSelected() 
    {
        // Same as anyOltPortsSelected for "GponOnu_Physical", with a guard against null entries.
        Vector list = cbtree.getSelectedObjects();
        if (list != null) {
            for (Enumeration enumer = list.elements(); enumer.hasMoreElements();) 
            {
                CZFWBaseObject obj = (CZFWBaseObject) enumer.nextElement();
                if (obj != null && obj.getObjectType().equals ("GponOnu_Physical"))
                    return true;
            }
        }
        return false;
    }

    /**
     * Method Check if 2 or more ports are selected.
     * 
     * @return boolean
     */
    protected boolean isMultiplePortsSelected()
    {    	
        // Counts selected physicals, excluding GPON OLT physicals, and returns true as soon as the
        // count reaches 2. Example: an OLT and one ONU count as 1, so the result is false.
        Vector list = cbtree.getSelectedObjects();
        int portsSelectionCount = 0;
        
        if (list != null) {
            for (Enumeration enumer = list.elements(); enumer.hasMoreElements();) {
                CZFWBaseObject obj = (CZFWBaseObject) enumer.nextElement();
                
                if (!(obj instanceof CZFWBasePhysical) 
                		|| obj.getType().equals ("GponOlt_Physical"))
                    continue;
                
                portsSelectionCount++;
                
                //more than one port selected
                if (portsSelectionCount > 1 )
                	return true;   
            }
        }
         return false;
    }
    /**
     * @return the bridge interface data for each selected port
     */
    public Vector getBridgeInterfaceData()
    {
        // Produces one bridge interface data object per selected physical, skipping GPON OLT data.
        // Each one starts from the wizard dialog's createFakeData and is filled in by
        // setPhysicalEndPtInfo. A selection with no physicals gives an empty vector.
        Vector bridgeInterfaceDataVector = new Vector();


        // The container's parent dialog is cast to the VLAN bridging wizard, which supplies the
        // template data objects.
        CZSVlanBridgingWizardDialog dialog = 
        	(CZSVlanBridgingWizardDialog)getContainer().getParentDialog();

        Vector list = cbtree.getSelectedObjects();
        if (list != null) {
            for (Enumeration enumer = list.elements(); enumer.hasMoreElements();) {
                CZFWBaseObject obj = (CZFWBaseObject) enumer.nextElement();
                
                if(!(obj instanceof CZFWBasePhysical))
                    continue;
                
                // GPON OLT physicals get no bridge interface
                if (obj.getData() instanceof CSGponOltPhysicalData)
                	continue;
                
                CZFWBasePhysical phy = (CZFWBasePhysical) obj;


                CSBridgeInterfaceData data = 
                	(CSBridgeInterfaceData)dialog.createFakeData();
                setPhysicalEndPtInfo (data, phy);
                bridgeInterfaceDataVector.add(data);
            }
        }
        return bridgeInterfaceDataVector;
    }
    /**
     * Implementation of the validateAttr method.
     * 
     * @return True if valid, false otherwise.
     * 
     */
    public boolean validateAttrs()
    {
		boolean valid = true;
		boolean tcValid = true;
		// Errors are cleared first so that messages from earlier runs do not pile up; the
		// superclass then validates the attribute list.
		clearErrorList();
		valid = super.validateAttrs();
		Vector list = cbtree.getSelectedObjects();
		boolean hasPhysical = false;
		boolean nonAtmPhysicalFound = false;

		if (list != null) 
		{
            for (Enumeration enumer = list.elements(); enumer.hasMoreElements();) 
            {
                CZFWBaseObject obj = (CZFWBaseObject) enumer.nextElement();
                
                if (!(obj instanceof CZFWBasePhysical))
                    continue;

				BaseData objData = obj.getData(); 
				String objType = objData.getTypeAsString();
				
				// A non-ATM physical sets both flags. GPON OLT physicals are ignored. The first
				// other physical sets hasPhysical, resets the non-ATM flag and ends the loop.
				// Example: [ether, adsl] leads to a VCI check; [ether] skips it; [OLT only]
				// reports SelectPortError.
				if (TypeUtils.isNonATMPhysical(objType))
				{
					nonAtmPhysicalFound = true;
					hasPhysical = true;
				}
				else if (objType.equals("GponOlt_Physical"))
				{
					//do nothing
				}
				else
				{
					hasPhysical = true;
					// The first ATM-type physical settles hasPhysical, and its VCI is checked
					// below even when non-ATM ports were seen before it.
					nonAtmPhysicalFound = false;
					break;
				}
				
			}
            
			// The traffic-container check runs only when a usable physical was found. A null
			// selection skips both checks, and because nonAtmPhysicalFound stays false, the VCI is
			// still checked.
			if (!hasPhysical) 
			{
				valid = false;
				addErrorToList(getString("SelectPortError"));
			}
			else if (!checkTraffContainerExist()) {
				tcValid = false;
				addErrorToList(getString("TC_Not_Selected"));
			}
		}
        
        /*
         * Unless a non-ATM port is selected, a VCI of 0 or a non-numeric
         * VCI is not valid.
         */
        try
        {
        	// Example: with an ATM port selected, VCI text "0" adds InvalidVCI. Empty or
        	// non-numeric text throws NumberFormatException and adds the same error.
        	if (!nonAtmPhysicalFound)
        	{
                int vciInt = Integer.parseInt(vci.getText());
                if (vciInt == 0)
                {
                    valid = false;
                    addErrorToList (getString("InvalidVCI"));
                }
            }
        }
        catch (NumberFormatException e)
        {
            valid = false;
            addErrorToList (getString("InvalidVCI"));
        }
        
		// Both the attribute or port or VCI result and the traffic-container result must hold.
		return valid && tcValid;
    }
    
    /**
     * Fails only when an OLT ONU physical is selected and the traffic-container selector has been
     * cleared; every other selection passes.
     */
    protected boolean checkTraffContainerExist() {
		if (cbtree.getSelectedPhysicalOfType("OltOnu_Physical") != null) {
			if (tcSelection.isClear())
				return false;
		}
		return true;
	}

    /**
     * Runs once the tree reports that initialization is complete. It walks the whole node
     * hierarchy and gives each node its own CheckBoxListener.
     */
    private class portTreeCompleteListener implements CZFWNotifyListener
    {
        public void notify(Object obj)
        {
            Enumeration e = cbtree.getHierarchy().getElements();

            while (e.hasMoreElements())
            {
                CZFWCheckBoxNode node = (CZFWCheckBoxNode) e.nextElement();
                node.setCheckboxNodeListener(new CheckBoxListener());
            }
        }
    }


    private class CheckBoxListener implements CZFWCheckBoxNodeListener
    {
        public void nodeSelected(String name, Object data)
        {
        	// Both bridge-type panels come from the wizard dialog. Either may be null, which is
        	// why most uses below are guarded.
        	CZSVlanBridgeTypePanel bridgeTypeNonTemplatePanel =
				((CZSVlanBridgingWizardDialog)CZSVlanBridgeInterfacePanel.super.getContainer()).getBridgeTypeNonTemplatePanel();
        	CZSBridgeLogicalConfigPanel bridgeTypeTemplatePanel = 
        		((CZSVlanBridgingWizardDialog)CZSVlanBridgeInterfacePanel.super.getContainer()).getBridgeTypeTemplatePanel();

        	// After the loop, parentCard holds the card of the last physical in the selection.
        	Vector list = cbtree.getSelectedObjects();
        	CZFWCard parentCard = null; 
        	if (list != null) {
        		for (Enumeration enumer = list.elements(); enumer.hasMoreElements();) {
        			CZFWBaseObject obj = (CZFWBaseObject) enumer.nextElement();
        			if (obj instanceof CZFWPhysical) {
        				parentCard = (CZFWCard)obj.getParentInstance("Card");
        			}
        		}
        	}
        	
        	// The tagging decision is based on the type of the node just checked, not on the whole
        	// selection.
        	String objType = ((CZFWBaseObject) data).getData().getTypeAsString();
        	// An ether physical defaults to single tagging only when its card, taken from the last
        	// selected physical, does not support IP SLA according to TypeUtils.
        	boolean isdefaultTagEtherPhysical = (parentCard != null && !TypeUtils.isIPSLASupported(parentCard.getData().getTypeAsString()) && objType.equals("Ether_Physical"));
        	if (objType != null && 
        			(	
        					TypeUtils.isDefaultSingleTaggingCardApplicable(objType)
        					|| isdefaultTagEtherPhysical
        					|| TypeUtils.isDefaultSingleTaggingPhysicalApplicable(objType)
        			)
        	) 
        	{
            	// Tagging becomes "1" when any of the three single-tagging tests hold, and "3"
            	// otherwise.
            	bridgeTypeNonTemplatePanel.getBridgeTaggingType().setValueAsSelected("1");

        	} else {
        		bridgeTypeNonTemplatePanel.getBridgeTaggingType().setValueAsSelected("3");
        	}
        	
			// RSTP is offered only when a selected card is RSTP capable and the selection includes
			// a gige port. The non-template panel also requires group type 1. An RSTP-capable card
			// with no gige port leaves both panels unchanged.
			if (isRstpCapableCard()) {				
				boolean onlyGigeSelected = hasOnlyGigePortSelected();
				boolean bothGigeAndOtherSelected = hasBothGigeAndOthersPortSelected();
				if (onlyGigeSelected || bothGigeAndOtherSelected) {
					if (bridgeTypeNonTemplatePanel != null) {
						int groupType = Integer.parseInt(bridgeTypeNonTemplatePanel.getBridgeGroupType().getSelectedValue());
						if (groupType == 1)
						{
							bridgeTypeNonTemplatePanel.enableRstpField(true);	
						}
						else {
							bridgeTypeNonTemplatePanel.enableRstpField(false);
						}
						
					}
					if (bridgeTypeTemplatePanel != null) {
						bridgeTypeTemplatePanel.enableRstpField(true);
					}
				}
			}
			else {
				if (bridgeTypeNonTemplatePanel != null) {
					bridgeTypeNonTemplatePanel.enableRstpField(false);
				}
				if (bridgeTypeTemplatePanel != null) {
					bridgeTypeTemplatePanel.enableRstpField(false);
				}
			}
			
			// VPI/VCI, the availability button and the VCL info fields are disabled when there is
			// no ADSL fallback port and the selection is only ether or bond, or has a GPON 1U
			// port, or has an xdsl17a physical. A fallback port keeps VPI/VCI enabled but turns
			// the VCL info fields off.
			if (!anyAdslFallbackPortsSelected() && (hasOnlyEtherOrBondGroupPortSelected()
					|| anyGpon1UPortsSelected()
					|| hasXdsl17ASelected())) {
				
				vpi.setEnabled(false);
				vci.setEnabled(false);
				checkAvailButton.setEnabled(false);
				vclInfoPanel.enableVCLFields(false);
			}
			else
			{
				vpi.setEnabled(true);
				vci.setEnabled(true);
				checkAvailButton.setEnabled(true);
				if (anyAdslFallbackPortsSelected())
					vclInfoPanel.enableVCLFields(false);
				else 
					vclInfoPanel.enableVCLFields(true);
			}
            
			// In dynamic GEM mode, the GPON port ID row and the GTP fields follow whether any GPON
			// ONU is selected. Otherwise the traffic-container controls follow whether any OLT ONU
			// is selected.
			if (isGponDynamicGemPortsSupported) {
				if (anyGponOnuPortsSelected()) {
					gponPortIdLabel.setEnabled(true);
					gponPortIdCB.setEnabled(true);
					gponPortIdLabel.setVisible(true);
					gponPortIdCB.setVisible(true);
					vclInfoPanel.enableGtpFields(true);
				} else {
					gponPortIdLabel.setEnabled(false);
					gponPortIdCB.setEnabled(false);
					gponPortIdLabel.setVisible(false);
					gponPortIdCB.setVisible(false);
					vclInfoPanel.enableGtpFields(false);
				}
			} else {
				if (anyOltPortsSelected()) {
					tcLabel.setEnabled(true);
					tcSelection.setEnabled(true);
				} else {
					tcLabel.setEnabled(false);
					tcSelection.setEnabled(false);
				}
			}
			// A per-port bridge name makes no sense for several ports, so the name field is
			// disabled once two or more ports (excluding OLT) are selected.
			boolean isMultiPorts = isMultiplePortsSelected();
	        if (isMultiPorts)
	        { 
	            if (bridgeTypeNonTemplatePanel != null)
	            	bridgeTypeNonTemplatePanel.getBridgeNameField().setEnabled(false);
	            
	            if (bridgeTypeTemplatePanel != null)
	    			bridgeTypeTemplatePanel.getBridgeNameField().setEnabled(false);	    			
	    	}
	        else 
	        {
	            if (bridgeTypeNonTemplatePanel != null)
	            	bridgeTypeNonTemplatePanel.getBridgeNameField().setEnabled(true);
	            
	            if (bridgeTypeTemplatePanel != null)
	    			bridgeTypeTemplatePanel.getBridgeNameField().setEnabled(true);	    			
	    	}
			
			// vlan_xlate/slan_xlate only apply to ports that support VLAN translation
			boolean isXlatePhysicalSelected = hasXlateAESelected() || hasXlateVdslSelected() || hasXlateT1E1BondedSelected() || hasXlateShdslBondedSelected();
			
			// The translate checkbox is enabled only when the group type is not 1, 8 or 11, the
			// tagging is not "3", and a translation-capable port is selected. Example: group 2,
			// tagging "1" and an AE port enables it. Both translate fields are reset to "0" on
			// every change.
			if (bridgeTypeNonTemplatePanel != null) {
				int groupType = Integer.parseInt(bridgeTypeNonTemplatePanel.getBridgeGroupType().getSelectedValue());
				String tagType = bridgeTypeNonTemplatePanel.getBridgeTaggingType().getSelectedValue();
				boolean isXlateTagApplicable = !(groupType == 1 || groupType == 8 ||
						groupType == 11 || "3".equals(tagType));
				isXlateTagApplicable = isXlateTagApplicable && isXlatePhysicalSelected;
				if (bridgeTypeNonTemplatePanel.getTranslateCheckbox() != null) {
					bridgeTypeNonTemplatePanel.getTranslateCheckbox().setEnabled(isXlateTagApplicable);
					if (!isXlateTagApplicable) {
						bridgeTypeNonTemplatePanel.getTranslateCheckbox().setValueAsSelected("0"); //make sure checkbox is deselected
					}
				}
				if (bridgeTypeNonTemplatePanel.getVlanXlateField() != null) {
					bridgeTypeNonTemplatePanel.getVlanXlateField().setText("0");
				}
				if (bridgeTypeNonTemplatePanel.getSlanXlateField() != null) {
					bridgeTypeNonTemplatePanel.getSlanXlateField().setText("0");
				}
			}
			
			// On the template panel, the translate fields are enabled purely by the port test and
			// are reset to "0" every time.
			if (bridgeTypeTemplatePanel != null) {
				bridgeTypeTemplatePanel.getVlanXlateField().setEnabled(isXlatePhysicalSelected);
				bridgeTypeTemplatePanel.getSlanXlateField().setEnabled(isXlatePhysicalSelected);
				bridgeTypeTemplatePanel.getVlanXlateField().setText("0"); //make sure vlan_xlate field is 0
				bridgeTypeTemplatePanel.getSlanXlateField().setText("0"); //make sure slan_xlate field is 0
			}
        }

        /**
         * This mirrors nodeSelected, with two differences. Tagging is left as it is. RSTP is
         * enabled without checking the group type.
         */
        public void nodeUnselected(String name, Object data)
        {
        	CZSVlanBridgeTypePanel bridgeTypeNonTemplatePanel =
				((CZSVlanBridgingWizardDialog)CZSVlanBridgeInterfacePanel.super.getContainer()).getBridgeTypeNonTemplatePanel();
        	CZSBridgeLogicalConfigPanel bridgeTypeTemplatePanel = 
        		((CZSVlanBridgingWizardDialog)CZSVlanBridgeInterfacePanel.super.getContainer()).getBridgeTypeTemplatePanel();
        	
			// Recomputed from what remains selected after the uncheck. With no RSTP-capable card
			// left, RSTP is disabled on both panels.
			if (isRstpCapableCard()) {				
				boolean onlyGigeSelected = hasOnlyGigePortSelected();
				boolean bothGigeAndOtherSelected = hasBothGigeAndOthersPortSelected();
				if (onlyGigeSelected || bothGigeAndOtherSelected) {
					if (bridgeTypeNonTemplatePanel != null) {
						bridgeTypeNonTemplatePanel.enableRstpField(true);
					}
					if (bridgeTypeTemplatePanel != null) {
						bridgeTypeTemplatePanel.enableRstpField(true);
					}
				}
			}
			else {
				if (bridgeTypeNonTemplatePanel != null) {
					bridgeTypeNonTemplatePanel.enableRstpField(false);
				}
				if (bridgeTypeTemplatePanel != null) {
					bridgeTypeTemplatePanel.enableRstpField(false);
				}
			}
			
            // Same VCL field rule as in nodeSelected, applied to the remaining selection.
            if (!anyAdslFallbackPortsSelected() && (hasOnlyEtherOrBondGroupPortSelected() || anyGpon1UPortsSelected()
					|| hasXdsl17ASelected()))
            {
                vpi.setEnabled(false);
                vci.setEnabled(false);
                checkAvailButton.setEnabled(false);
                vclInfoPanel.enableVCLFields(false);
            }
            else
            {
                vpi.setEnabled(true);
                vci.setEnabled(true);
                checkAvailButton.setEnabled(true);
                if (anyAdslFallbackPortsSelected())
        			vclInfoPanel.enableVCLFields(false);
        		else 
        			vclInfoPanel.enableVCLFields(true);
            }
            
 			// The GPON port ID and traffic-container visibility are recomputed the same way as on
 			// selection.
 			if (isGponDynamicGemPortsSupported) {
				if (anyGponOnuPortsSelected()) {
					gponPortIdLabel.setEnabled(true);
					gponPortIdCB.setEnabled(true);
					gponPortIdLabel.setVisible(true);
					gponPortIdCB.setVisible(true);
					vclInfoPanel.enableGtpFields(true);
				} else {
					gponPortIdLabel.setEnabled(false);
					gponPortIdCB.setEnabled(false);
					gponPortIdLabel.setVisible(false);
					gponPortIdCB.setVisible(false);
					vclInfoPanel.enableGtpFields(false);
				}
			} else {
				if (anyOltPortsSelected()) {
					tcLabel.setEnabled(true);
					tcSelection.setEnabled(true);
				} else {
					tcLabel.setEnabled(false);
					tcSelection.setEnabled(false);
				}
			}
			// Unchecking back down to a single port enables the bridge name field again.
			boolean isMultiPorts = isMultiplePortsSelected();
			if (isMultiPorts) {
				if (bridgeTypeNonTemplatePanel != null)
					bridgeTypeNonTemplatePanel.getBridgeNameField().setEnabled(false);

				if (bridgeTypeTemplatePanel != null)
					bridgeTypeTemplatePanel.getBridgeNameField().setEnabled(false);
			} else {
				if (bridgeTypeNonTemplatePanel != null)
					bridgeTypeNonTemplatePanel.getBridgeNameField().setEnabled(true);

				if (bridgeTypeTemplatePanel != null)
					bridgeTypeTemplatePanel.getBridgeNameField().setEnabled(true);
			}
			
			// vlan_xlate/slan_xlate only apply to ports that support VLAN translation
			boolean isXlatePhysicalSelected = hasXlateAESelected() || hasXlateVdslSelected() || hasXlateT1E1BondedSelected() || hasXlateShdslBondedSelected();
			
			// Translate checkbox and field handling is identical to nodeSelected, using the
			// tagging value that is currently selected.
			if (bridgeTypeNonTemplatePanel != null) {
				int groupType = Integer.parseInt(bridgeTypeNonTemplatePanel.getBridgeGroupType().getSelectedValue());
				String tagType = bridgeTypeNonTemplatePanel.getBridgeTaggingType().getSelectedValue();
				boolean isXlateTagApplicable = !(groupType == 1 || groupType == 8 ||
						groupType == 11 || "3".equals(tagType));
				isXlateTagApplicable = isXlateTagApplicable && isXlatePhysicalSelected;
				if (bridgeTypeNonTemplatePanel.getTranslateCheckbox() != null) {
					bridgeTypeNonTemplatePanel.getTranslateCheckbox().setEnabled(isXlateTagApplicable);
					if (!isXlateTagApplicable) {
						bridgeTypeNonTemplatePanel.getTranslateCheckbox().setValueAsSelected("0"); //make sure checkbox is deselected
					}
				}
				if (bridgeTypeNonTemplatePanel.getVlanXlateField() != null) {
					bridgeTypeNonTemplatePanel.getVlanXlateField().setText("0");
				}
				if (bridgeTypeNonTemplatePanel.getSlanXlateField() != null) {
					bridgeTypeNonTemplatePanel.getSlanXlateField().setText("0");
				}
			}
			
			if (bridgeTypeTemplatePanel != null) {
				bridgeTypeTemplatePanel.getVlanXlateField().setEnabled(isXlatePhysicalSelected);
				bridgeTypeTemplatePanel.getSlanXlateField().setEnabled(isXlatePhysicalSelected);
				bridgeTypeTemplatePanel.getVlanXlateField().setText("0"); //make sure vlan_xlate field is 0
				bridgeTypeTemplatePanel.getSlanXlateField().setText("0"); //make sure slan_xlate field is 0
			}
        }
    }

	/**
	 * Disposes owned children and nulls the fields before calling the superclass. After this the
	 * panel must not be used, since every selection query dereferences cbtree.
	 */
	public void dispose() {
		if (cbtree != null) {
			cbtree.dispose();
			cbtree = null;
		}

		if (vpi != null) {
			vpi.dispose();
			vpi = null;
		}

		if (vpiAttr != null) {
			vpiAttr.dispose();
			vpiAttr = null;
		}

		if (vci != null) {
			vci.dispose();
			vci = null;
		}

		if (vciAttr != null) {
			vciAttr.dispose();
			vciAttr = null;
		}

		// This panel disposes the VCL info panel it was handed in the constructor, so the caller
		// must not use that panel afterwards.
		if (vclInfoPanel != null) {
			vclInfoPanel.dispose();
			vclInfoPanel = null;
		}

		if (tcSelection != null) {
			tcSelection.dispose();
			tcSelection = null;
		}
		// Either tcSelection or gponPortIdCB is null depending on the mode, so each is guarded
		// separately.
		if (gponPortIdCB != null) {
			gponPortIdCB.dispose();
			gponPortIdCB = null;
		}

		availableButtonListener = null;

		checkAvailButton = null;

		device = null;

		tcLabel = null;
		gponPortIdLabel = null;

		super.dispose();
	}


    public CZSVlanBridgeVCLInfoPanel getVclInfoPanel()
    {
        return vclInfoPanel;
    }

    /**
     * True when the selected physicals include at least one gige or 10-gige port and at least one
     * other port. Example: gige plus ether gives true; gige alone gives false.
     */
    public boolean hasBothGigeAndOthersPortSelected() {
    	
    	boolean hasGigePhysical = false;
    	boolean hasOtherPhysicalType = false;
    	
        Vector list = cbtree.getSelectedObjects();
        if (list != null) {
            for (Enumeration enumer = list.elements(); enumer.hasMoreElements();) {
                CZFWBaseObject obj = (CZFWBaseObject) enumer.nextElement();
                
                if (!(obj instanceof CZFWBasePhysical))
                {
                    continue;
                }
                
                if (hasGigePhysical && hasOtherPhysicalType)
                    return true; 
                
                CSPhysicalData phyData = (CSPhysicalData)obj.getData(); 
                if (TypeUtils.isGigePort(phyData) || TypeUtils.is10GigePort(phyData))
                {
                    hasGigePhysical = true;
                }
                else
                {
                    hasOtherPhysicalType = true;
                }
            }
        }
        
        return hasGigePhysical && hasOtherPhysicalType ? true : false;
    }
	
    /**
     * Joins the names of selected gige and 10-gige physicals with ", ". Example: names p1 and p2
     * build "p1, p2, " (8 characters), which is cut to "p1, p2". With no such ports the result is
     * the empty string.
     */
    public String selectedGigePorts() {
    	
        String gigePorts = "";
    	
        Vector list = cbtree.getSelectedObjects();
        if (list != null) {
            for (Enumeration enumer = list.elements(); enumer.hasMoreElements();) {
                CZFWBaseObject obj = (CZFWBaseObject) enumer.nextElement();
                
                if (!(obj instanceof CZFWBasePhysical))
                {
                    continue;
                }
                
                CSPhysicalData phyData = (CSPhysicalData)obj.getData(); 
                if (TypeUtils.isGigePort(phyData) || TypeUtils.is10GigePort(phyData))
                {
                    gigePorts=gigePorts+phyData.getName()+", ";
                }

            }
        // The trailing ", " is trimmed only when something was appended. This step sits inside the
        // null-list check.
        int length=gigePorts.length(); // remove trailing ", "
        if (length>0)
        	gigePorts=gigePorts.substring(0,length-2);
		}	
        return gigePorts;
    }
    
    /**
     * These initializers run right after the superclass constructor and before the constructor
     * body calls addAttrs. The values that createSelectPhysicalPanel computes therefore replace
     * these defaults rather than being overwritten by them.
     */
    private boolean isGponDynamicGemPortsSupported = false;
	private boolean is3xxSupported = true;
}
