/*
 * Lets the user pick physical ports in a checkbox tree, enter VPI and VCI values, and turns each
 * selected port into its own IP host data object. The constructor registers the panel with its VCL
 * info and type panels, then builds the whole UI through addAttrs. When the tree finishes
 * initializing, a CheckBoxListener is attached to every node; on each check or uncheck it re-reads
 * the whole selection and enables or hides the VPI/VCI, VCL, GTP, GPON port id and traffic
 * container controls. validateAttrs checks the selection and the VCI, and getIpHostData builds the
 * result objects through setPhysicalEndPtInfo. The owning device's type and running software
 * version decide whether a GPON port id combo box or a traffic container selector is built.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.hosts;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.GponOltPhysicalHandle;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.GponPortPhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSAal5VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSAtmPortMapData;
import com.dorvovan.zms.cs.CsData.CSGponOltPhysicalData;
import com.dorvovan.zms.cs.CsData.CSGponPortPhysicalData;
import com.dorvovan.zms.cs.CsData.CSIpHostData;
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
import com.dorvovan.zms.cz.framework.model.CZFWDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.components.CZSTrafficContainerTemplateTreeSelector;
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
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * Config panel that selects physical ports and VPI/VCI values for IP hosts; the selection state
 * lives in cbtree and is queried again on every listener call rather than cached.
 */
public class CZSIpHostInterfacePanel extends CZConfigPanel {
	private final TitledBorder titleBorder;
    private JButton checkAvailButton;
    /**
     * One listener instance is shared by the VPI and VCI attributes, so a change to either
     * re-enables the availability button; dispose clears it.
     */
    private PropertyChangeListener availableButtonListener;
    /**
     * Device passed to the port tree and the traffic container selector, and whose type helps pick
     * the VCL class in setPhysicalEndPtInfo.
     */
    private final CZFWBaseDevice device;
    private CZFWNumericTextField vpi;
    private CZFWTextAttribute vpiAttr;
    private CZFWNumericTextField vci;
    private CZFWTextAttribute vciAttr;
    /**
     * Companion panel whose VCL and GTP fields this panel turns on and off; the constructor hands
     * it a back reference to this panel.
     */
    private final CZSIpHostVCLInfoPanel vclInfoPanel;
    /**
     * Source of every selection query in this class (selected objects, ports of a given type, port
     * map validation); it is set to null in dispose.
     */
    private CZSVlanBridgePhyCheckBoxTree cbtree;
    private CZFWLabel tcLabel;
    /**
     * Only created when dynamic GPON GEM ports are not supported; in the other case it stays null.
     */
    private CZSTrafficContainerTemplateTreeSelector tcSelection;

	public CZSIpHostInterfacePanel(Map applicability, int op, CZFWPanelContainer container,
						   CZFWBaseDevice aDevice, CZSIpHostVCLInfoPanel aVclInfoPanel,
                           CZSIpHostTypePanel aTypePanel){
		// Panel name "IpHostVCL" and resource prefix "properties.ipHosts" are handed to the base
		// config panel.
		super("IpHostVCL", "properties.ipHosts", applicability, op, container);

		device = aDevice;
		vclInfoPanel = aVclInfoPanel;
		
		// Both companion panels get a reference to this panel before any UI is built.
		vclInfoPanel.setIpHostInterfacePanel(this);		
		aTypePanel.setIpHostInterfacePanel(this);

		titleBorder = new TitledBorder(LineBorder.createGrayLineBorder(),	super.getString("SelectPhysical"));
		this.setBorder(titleBorder);		
		// Builds the whole UI here. The flags declared at the end of the class are set to false
		// right after super() returns, before this body runs, so the values
		// createSelectPhysicalPanel assigns to them are not overwritten.
		addAttrs();
	}

	protected String getPanelTitle() {
		return getString("IpHostVCL");
	}
   
    /**
     * Returns one extra pair made of the panel's resource bundle path and
     * "properties.bridgeLogical", sized for that single entry.
     */
    protected ArrayList getAdditionalResBundles() {
    	final ArrayList list = new ArrayList(1);
    	list.add(new CZFWPair(getResBundlePath(), "properties.bridgeLogical"));
        return list;
    }
   
    /**
     * Left empty because the attributes are created by addAttrs, which the constructor calls.
     */
    protected void addAttributes() {
    } 
      
    /**
     * The panel is shown even when no attributes are registered through the base class.
     */
    public boolean displayIfNoAttributes() {
        return true;
    }
    
    /**
     * Returning false keeps the base class from setting the size; addAttrs sets a fixed size
     * itself.
     */
    protected boolean initializeSize() {
        return false;
    }	
	    
    
    
    /**
     * Builds the panel in three parts: the VPI/VCI row at the top, the port tree in the centre,
     * and either a GPON port id combo box or a traffic container selector at the bottom. As a side
     * effect it sets the two device capability flags that the listeners read later.
     */
    private JPanel createSelectPhysicalPanel() {
        final JPanel panel = new JPanel(new BorderLayout());
        
        availableButtonListener = new AvailableButtonListener();

        cbtree = new CZSVlanBridgePhyCheckBoxTree(getContainer(), device);
        // The completion listener is registered before initialize() is called. Once the tree
        // reports it is done, that listener attaches a CheckBoxListener to every node.
        cbtree.setInitCompleteListener(new portTreeCompleteListener());
        cbtree.initialize();      
        
        // VPI/VCI panel
        final JPanel topPanel = new JPanel();
        topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.X_AXIS));
        topPanel.add(Box.createHorizontalStrut(4));
        final JPanel attrPanel = new JPanel();
        final CZFWAttributeLayout layout = new CZFWAttributeLayout(attrPanel);
        
        // VPI
        vpi = new CZFWNumericTextField(5, 10);
        // The VPI attribute is typed as an integer named "VPI" and added to the panel's attribute
        // list, so the base validation covers it.
        vpiAttr = new CZFWTextAttribute(new ZInteger("VPI"), vpi, getPanelName(), getString("VpiValue"));
        layout.addAttribute(getString("VpiValue"), vpi);
        addToAttributeList(vpiAttr);
        vpiAttr.addPropertyChangeListener(availableButtonListener);

        // VCI
        layout.nextColumn();
        vci = new CZFWNumericTextField(5, 10);
        
        vciAttr = new CZFWTextAttribute(new ZInteger("VCI"), vci, getPanelName(), getString("VciValue"));
        
        // Put 0 initially in the VCI field
        vciAttr.setTypeValue("0");
        
        layout.addAttribute(getString("VciValue"), vci);
        addToAttributeList(vciAttr);
        vciAttr.addPropertyChangeListener(availableButtonListener);
        
        // Check button
        layout.nextColumn();
        // The button is re-enabled by any VPI/VCI change and by CheckBoxListener. Pressing it runs
        // checkPortAvailablity with error display turned on.
        checkAvailButton = new JButton(getString("Check_Port_Availability"));
        checkAvailButton.addActionListener(new AvailabilityListener());
        
        
        // set panel border
        attrPanel.setMaximumSize(attrPanel.getPreferredSize());
        topPanel.add(attrPanel);
        topPanel.setBorder(new EmptyBorder(4, 0, 8, 4)); 
        
        final JPanel treePanel = new JPanel();
        treePanel.setLayout(new BoxLayout(treePanel, BoxLayout.Y_AXIS));
        JLabel treeLabel = new JLabel(getString("SelectPhysicalPorts"));
        treeLabel.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        treePanel.add(treeLabel);
        treePanel.add(Box.createVerticalStrut(4));
        cbtree.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        treePanel.add(cbtree);
        
        
        // Finds the owning device. If the first context object is not itself a Device, its Device
        // parent is used. The device's type and running software version then decide which bottom
        // control is built.
        CZFWBaseObject obj = context.getFirst();
        if (!obj.getSuperType().equals("Device")) {
            obj = ((context.getFirst().getParentInstance(("Device"))));
        }
       
        String devType = obj.getHandle().getTypeAsString();
        String swVersion = ((CZFWDevice)obj).getSwRunningVersion();
        isGponDynamicGemPortsSupported = TypeUtils.isGponDynamicGemPortsSupported(devType,swVersion);
        // Set to true when the running version is not below 2.1.3. It only controls whether the
        // 300 entry is offered.
        is3xxSupported = !(CZFWVersion.isCardSwVersion_LessThan_2_1_3(swVersion));
                
        
      // This panel holds either GponPortProfile or Traffic container 
        JPanel tcPanel = new JPanel();
        if (isGponDynamicGemPortsSupported) {
            tcPanel.setLayout(new BoxLayout(tcPanel, BoxLayout.Y_AXIS));
            final JPanel gponPortProfilePanel = new JPanel();
            gponPortProfilePanel.setLayout(new BoxLayout(gponPortProfilePanel, BoxLayout.X_AXIS));            
           
            // Keys are numeric base ids and values are display labels. setPhysicalEndPtInfo adds
            // the ONU handle id to the selected base id.
            final CZFWHashtable ht_gponIds = new CZFWHashtable();
            // The if covers only the 300 entry. The entries from 500 to 3700 are always added,
            // whatever their indentation suggests.
            if (is3xxSupported)
                ht_gponIds.put(new Integer(300), "3xx");
                ht_gponIds.put(new Integer(500), "5xx");
                ht_gponIds.put(new Integer(700), "7xx");
                ht_gponIds.put(new Integer(900), "9xx");
                ht_gponIds.put(new Integer(1100), "11xx");
                ht_gponIds.put(new Integer(1300), "13xx");
                ht_gponIds.put(new Integer(1500), "15xx");
                ht_gponIds.put(new Integer(1700), "17xx");
                ht_gponIds.put(new Integer(1900), "19xx");
                ht_gponIds.put(new Integer(2100), "21xx");
                ht_gponIds.put(new Integer(2300), "23xx");
                ht_gponIds.put(new Integer(2500), "25xx");
                ht_gponIds.put(new Integer(2700), "27xx");
                ht_gponIds.put(new Integer(2900), "29xx");
                ht_gponIds.put(new Integer(3100), "31xx");
                ht_gponIds.put(new Integer(3300), "33xx");
                ht_gponIds.put(new Integer(3500), "35xx");
                ht_gponIds.put(new Integer(3700), "37xx");

                
                
            
            
            gponPortIdLabel = new CZFWLabel(getString("gponPortId"), false);
            gponPortIdLabel.setEnabled(false);
            // The combo box defaults to "5xx" and starts hidden and disabled. CheckBoxListener
            // shows it only while a GPON ONU port is selected.
            gponPortIdCB = new CZFWComboBox(ht_gponIds);  
            gponPortIdCB.setTextAsSelected("5xx");
            gponPortIdCB.setEnabled(false);
            gponPortIdLabel.setAlignmentX(JComponent.LEFT_ALIGNMENT);
            gponPortProfilePanel.add(gponPortIdLabel);
            gponPortProfilePanel.add(gponPortIdCB);
            gponPortIdLabel.setVisible(false);
            gponPortIdCB.setVisible(false);
            tcPanel.add(gponPortProfilePanel);
            
        }
        else
        {

            tcPanel.setLayout(new BoxLayout(tcPanel, BoxLayout.X_AXIS));
            CZFWAttributeLayout tcLayout = new CZFWAttributeLayout(tcPanel);

            // Traffic Container
            String panelName = getPanelName();
            // The selector is created without templates and starts disabled. CheckBoxListener
            // enables it only while an OLT ONU port is selected.
            tcSelection = new CZSTrafficContainerTemplateTreeSelector(getContainer().getParentDialog(), device);
            tcSelection.useTemplates(false);
            tcSelection.setEnabled(false);
            // The selection is stored as the integer attribute "oltTrafficContainerIndex" and
            // registered in the attribute list like VPI and VCI.
            CZFWTreeSelectionTextAttribute tree = new CZFWTreeSelectionTextAttribute(new ZInteger(
                            "oltTrafficContainerIndex"), tcSelection, panelName, getString("TC"));
            tree.setEnabled(false);
            tcLabel = new CZFWLabel(getString("TC"), true);
            tcLabel.setEnabled(false);
            tcLayout.addAttribute(tcLabel, tcSelection);
            addToAttributeList(tree);
        }

        // ====================================
        // main panel layout
        // ====================================
        panel.add(treePanel, BorderLayout.CENTER);
        panel.add(topPanel, BorderLayout.NORTH);
        panel.add(tcPanel, BorderLayout.SOUTH);
        
        
        return panel;
    }
    
    /**
     * Lays the select-physical panel into the centre and pins both the minimum and preferred size
     * to 400 by 360.
     */
    protected void addAttrs() {
        this.setLayout(new BorderLayout(5, 5));
       
        
        final JPanel selectPhy = createSelectPhysicalPanel();
        this.add(selectPhy, BorderLayout.CENTER);
        this.setMinimumSize(new Dimension(400, 360));
        this.setPreferredSize(new Dimension(400, 360));
        
     
    }
    
    
    // post process ATM PortMap
    // when it is called, attribute has not been saved into data object yet
    // need to get it directly from component and mark availability
    public void processPostAdd() {
        // Does nothing when there is no "AtmPortMap" data or when either field is not numeric.
        // Otherwise it unchecks ports that are unavailable for that VPI/VCI pair, then validates
        // again without showing an error.
        final CSAtmPortMapData portMap =
              (CSAtmPortMapData)getContainer().getDataForKey("AtmPortMap");
        if (portMap != null) {
            try {
                final int vpi = Integer.parseInt(vpiAttr.getValue());
                final int vci = Integer.parseInt(vciAttr.getValue());
                cbtree.uncheckUnavailable(portMap, vpi, vci);
                cbtree.validate(portMap, vpi, vci, false);
            } catch (NumberFormatException exc) {
                //ignore that
            }
        }
    }
    
	/**
	 * Returns the tree's validation result for the current VPI/VCI pair. It also returns false
	 * when there is no port map or a field is not numeric, so a false result does not say which of
	 * these happened.
	 */
	protected boolean checkPortAvailablity(boolean showError){
        final CSAtmPortMapData portMap =
              (CSAtmPortMapData)getContainer().getDataForKey("AtmPortMap");
        if (portMap != null) {
            try {
                final int vpi = Integer.parseInt(vpiAttr.getValue());
                final int vci = Integer.parseInt(vciAttr.getValue());
                return cbtree.validate(portMap, vpi, vci, showError);
            } catch (NumberFormatException exc) {
                //ignore that
            }
        }
        
        // return false to indicate something wrong
        return false;
	}
	
    /**
     * Runs the availability check with error display turned on.
     */
    private class AvailabilityListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
        	checkPortAvailablity(true);
        }
    }
    
    /**
     * Any property change on the VPI or VCI attribute makes the availability button usable again.
     */
    private class AvailableButtonListener implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent evt) {
            checkAvailButton.setEnabled(true);
        }
    }
	

    

    /**
     * Fills one IP host data object for a single port. It sets the physical port, swaps in a
     * synthesized GPON port for GPON ONUs, and for ATM or ADSL fallback ports picks a VCL class
     * and copies VPI, VCI and the traffic container index into it.
     */
    private void setPhysicalEndPtInfo(final CSIpHostData data, final CZFWBasePhysical phy){
        //VPI, VCI filled by users
    	data.setPhyPort((CSPhysicalData)(phy.getData()));
    	
    	final CZFWBaseObject cardObj = phy.getParentInstance("Card");
        // For a GPON ONU, the stored port is replaced by new GPON port data under the parent OLT
        // handle. The id is the selected base id plus the ONU handle id. For example, a base of
        // 500 and ONU id 3 give port id 503, and the ONU id is also stored on the data.
        if (phy.getType().equals("GponOnu_Physical"))
        {
         int id = 0;
         GponOnuPhysicalHandle onuH = (GponOnuPhysicalHandle)phy.getData().getHandle();
         GponOltPhysicalHandle oltH = (GponOltPhysicalHandle)onuH.getParentHandle();
         id = Integer.parseInt(gponPortIdCB.getSelectedValue()) + onuH.getHandleId();
         GponPortPhysicalHandle gponH = new GponPortPhysicalHandle(oltH,oltH.getGroup(),id);
         CSGponPortPhysicalData gponData = new CSGponPortPhysicalData(gponH);
         gponData.setOnuId(onuH.getHandleId());
         data.setPhyPort((CSPhysicalData)gponData);
         
        }
    	
        final boolean isAdslFallbackPhy = TypeUtils.isAdslFallbackPhysical((EntityHandle)phy.getHandle());
        String devType = phy.getParentInstance("Device").getType();
        TypeUtils.isMx1U(devType);
        // Non-ATM ports that are not ADSL fallback get no VCL at all. Only the physical port set
        // above is kept.
        if (!isAdslFallbackPhy && (TypeUtils.isNonATMPhysical(phy.getData())) ) {         
        	return;
        }
        
    	CSVclAtmEndPointData vcl = null;
        // The VCL class is only chosen here for cards below software version 1.13. Otherwise vcl
        // stays null and falls back to AAL5 further down.
        boolean versionLT_1_13 = CZFWVersion.isCardSwVersion_LessThan_1_13(CZFWVersion.getCardVersion(cardObj));
        if (versionLT_1_13) {
            if (TypeUtils.isRaptor100(device.getData().getHandle().getTypeAsString()) || 
                            CZFWModelUtils.isRaptor50(device.getData().getHandle().getTypeAsString()) || 
                            CZFWModelUtils.isZEdge(device.getData().getHandle().getTypeAsString()) ||
                            CZFWModelUtils.isZRG(device.getData().getHandle().getTypeAsString())) {
                vcl = new CSAal5VclAtmEndPointData();
            }
            else if (!isAdslFallbackPhy) {
            	BaseData cardData = cardObj.getData();
            	final boolean isAtmTCEPCard = CZFWModelUtils.isATMTrunkCellRelayCard(cardData);
            	// Because && binds tighter than ||, the MALC device check applies only to the
            	// grouped card types. An ATM trunk cell relay card or a MalcT1E1Ces12Port_Card
            	// selects the other-VCL class on any device.
            	if (isAtmTCEPCard ||
            		cardData.getHandle().getTypeAsString().equals("MalcT1E1Ces12Port_Card") ||
            	   (CZFWModelUtils.isADSLCard(cardData) ||
            		CZFWModelUtils.isDs1AtmIMACard(cardData) ||
            		CZFWModelUtils.isVDSLCard(cardData) ||
            		CZFWModelUtils.isOLTCard(cardData) ||  
            		CZFWModelUtils.isGSHDSLCard(cardData))
            		&& CZFWModelUtils.isMALC(device.getData())) {
            		vcl = new CSOtherVclAtmEndPointData();
            	}
            }
        }
        
        // ADSL fallback always uses an AAL5 VCL. VPI and VCI are copied only when the text is
        // non-empty, and createAllAttributes is not called on this branch.
        if (isAdslFallbackPhy) {
        	vcl = new CSAal5VclAtmEndPointData();
        	
            final String vpiText = vpi.getText();
            final String vciText = vci.getText();
            if (vpiText != null && vpiText.length() > 0) {
                vcl.setVpi(Integer.parseInt(vpi.getText()));
            }
            if (vciText != null && vciText.length() > 0) {
                vcl.setVci(Integer.parseInt(vci.getText()));
            }
            data.setAtmVcl(vcl);
        }    
        else{
            // When no earlier rule picked a class, AAL5 is used. Attributes are created before the
            // VCL is attached to the host data.
            if (vcl == null) {
                vcl = new CSAal5VclAtmEndPointData();
            }
            vcl.createAllAttributes();
            data.setAtmVcl(vcl);
        }

    	// VPI and VCI are written again here. A parse failure is ignored, which leaves whatever
    	// value the VCL already held; validateAttrs is where a bad VCI gets reported.
    	try{
    	    //go ahead to fill it
    	    final int vpiInt = Integer.parseInt(vpi.getText());
            vcl.setVpi(vpiInt);
    	}catch(Exception e){
    	   //it has been filled incorrectly by users
    	}
    	
    	try{
    	    //go ahead to fill it
    	    final int vciInt = Integer.parseInt(vci.getText());
            vcl.setVci(vciInt);
    	}catch(Exception e){
    	   //it has been filled incorrectly by users
    	}
    	
        // The traffic container index is applied only while an OLT ONU port is selected in the
        // tree. A non-numeric selector text is ignored.
        if (cbtree.getSelectedPhysicalOfType("OltOnu_Physical") != null) {
        	try{
                int tcIndex = Integer.parseInt(tcSelection.getText());
                vcl.setOltTrafficContainerIndex(tcIndex);
            } 
        	catch(Exception e) {
            	//it has been filled incorrectly by users
            }	
        }

        
		
	}
    
    /**
     * Returns true only when at least one non-ATM, non-fallback physical is selected and no other
     * physical is. For example, Ethernet alone gives true, Ethernet plus ADSL gives false, and an
     * empty selection gives false. Non-physical tree objects are skipped.
     */
    protected boolean hasOnlyEtherPortSelected(){
        boolean hasEtherPhysical = false;
        boolean hasOtherPhysicalType = false;
        final Vector list =  cbtree.getSelectedObjects();
    	if (list != null) {
    		final Enumeration enumer = list.elements();
    		
    		while (enumer.hasMoreElements()) {
    			final CZFWBaseObject obj = (CZFWBaseObject)enumer.nextElement();
    			if (!(obj instanceof CZFWBasePhysical))
                    continue;

    			final CZFWBasePhysical phy = (CZFWBasePhysical)obj;
                if (TypeUtils.isNonATMPhysical(phy.getData()) && 
                                !TypeUtils.isAdslFallbackPhysical((EntityHandle)phy.getHandle())) {
                    hasEtherPhysical = true;
                    continue;
                }
                hasOtherPhysicalType = true;
    		}
    	}
       
        return hasEtherPhysical && !hasOtherPhysicalType;
    }
    
    /**
     * Matches on object type across every selected object, not only CZFWBasePhysical instances,
     * and stops at the first match.
     */
    protected boolean anyOltPortsSelected(){
        final Vector list =  cbtree.getSelectedObjects();
    	if (list != null) {
    		final Enumeration enumer = list.elements();
    		
    		while (enumer.hasMoreElements()) {
    			final CZFWBaseObject obj = (CZFWBaseObject)enumer.nextElement();
                if (obj.getObjectType().equals("OltOnu_Physical")) 
                	return true;
    		}
    	}
       
        return false;
    }
    
    /**
     * Drives whether the GPON port id combo box and the GTP fields are shown.
     */
    private boolean anyGponOnuPortsSelected(){
        final Vector list =  cbtree.getSelectedObjects();
    	if (list != null) {
    		final Enumeration enumer = list.elements();
    		
    		while (enumer.hasMoreElements()) {
    			final CZFWBaseObject obj = (CZFWBaseObject)enumer.nextElement();
                if (obj.getObjectType().equals("GponOnu_Physical")) 
                    return true;
    		}
    	}
       
        return false;
    }
    
    /**
     * Tests the handle of every selected object, including non-physical ones, and stops at the
     * first ADSL fallback port.
     */
    public boolean anyAdslFallbackPortsSelected(){
        final Vector list =  cbtree.getSelectedObjects();
    	if (list != null) {
    		final Enumeration enumer = list.elements();
    		
    		while (enumer.hasMoreElements()) {
    			final CZFWBaseObject obj = (CZFWBaseObject)enumer.nextElement();
                if (TypeUtils.isAdslFallbackPhysical((EntityHandle)obj.getHandle())) 
                    return true;
    		}
    	}
       
        return false;
    }
    
    /**
     * Counts selected physicals but leaves out GPON OLT ports. getIpHostData uses the same filter,
     * so for an unchanged selection the two match one to one.
     */
    public int getSelectedPorts() {
        int ports = 0;
        final Vector list = cbtree.getSelectedObjects();
        if (list != null) {
            final Enumeration enumer = list.elements();

            while (enumer.hasMoreElements()) {
                final CZFWBaseObject obj = (CZFWBaseObject)enumer.nextElement();
                if (!(obj instanceof CZFWBasePhysical))
                    continue;

                if (!(obj.getData() instanceof CSGponOltPhysicalData))
                    ports++;
            }
        }

        return ports;

    }    
    
    
    /**
     * Builds one CSIpHostData per selected physical, skipping GPON OLT ports. The parent dialog
     * must be a CZSIpSubscriberHostWizardDialog, because the cast is not checked.
     */
    public  Vector getIpHostData() {
    	final Vector ipHostDataVector = new Vector();
    	final CZSIpSubscriberHostWizardDialog dialog = (CZSIpSubscriberHostWizardDialog)getContainer().getParentDialog();
    	
    	final Vector list =  cbtree.getSelectedObjects();
    	if (list != null) {
    		final Enumeration enumer = list.elements();

    		while (enumer.hasMoreElements()) {
    			final CZFWBaseObject obj = (CZFWBaseObject)enumer.nextElement();
                if (!(obj instanceof CZFWBasePhysical))
                    continue;

                if (obj.getData() instanceof CSGponOltPhysicalData)
                	continue;
    			
    			final CZFWBasePhysical phy = (CZFWBasePhysical)obj;
    			// The dialog supplies a fresh data object for each port, so every port gets its
    			// own VCL and physical settings.
    			final CSIpHostData data = (CSIpHostData)dialog.createFakeData();
    			
    		    this.setPhysicalEndPtInfo(data, phy);

    		    
    		    ipHostDataVector.add(data);
    		    
    		}
    	}
    
		return ipHostDataVector;
    }
    
    /**
     * Combines the base attribute checks with port selection, traffic container and VCI checks.
     * Every problem found is added to the error list, and the method returns true only when all
     * checks pass.
     */
    public boolean validateAttrs(){
        boolean valid = true;
        boolean validTC = true;

        // The error list is cleared first, so it reflects only this run.
        this.clearErrorList();
        valid = super.validateAttrs();
        
        final Vector list =  cbtree.getSelectedObjects();
        boolean hasPhysical = false;
        boolean nonAtmPhysicalFound = false;
    	if (list != null) {
    		final Enumeration enumer = list.elements();
    		
    		while (enumer.hasMoreElements()) {
    			final CZFWBaseObject obj = (CZFWBaseObject)enumer.nextElement();
                if (obj instanceof CZFWBasePhysical) {
                	BaseData objData = obj.getData();
                    String objType  = objData.getTypeAsString();
                    
                    // any physical selected?
                    if (TypeUtils.isNonATMPhysical(objType)){
                	    //it is a non-ATM port
                	    nonAtmPhysicalFound = true;
                        hasPhysical = true;
                        continue;
                    }
                    // GPON OLT ports neither count as a selected port nor change the non-ATM flag.
                    if (objType.equals("GponOlt_Physical")) {
                    	continue;
                    }
                    // The first ATM-type physical marks the selection as ATM. For example,
                    // [Ethernet, ADSL] ends with nonAtmPhysicalFound false, so the VCI gets
                    // checked.
                    hasPhysical = true;
                    nonAtmPhysicalFound = false;
                    break;
                }
    		}
    	}
    	
    	// The traffic container check runs only when some port is selected. Its failure is tracked
    	// in validTC rather than valid, and the return value combines both.
    	if (!hasPhysical){  
    	    valid = false;
            addErrorToList(super.getString("SelectPortError"));  	
    	}else if (!checkTraffContainerExist()) {
    		validTC = false;
    		addErrorToList(super.getString("TC_Not_Selected"));
    		}
    
    	
    	try {
            // The VCI is checked unless only non-ATM ports were seen. The scan stops at the first
            // ATM port, so a non-ATM port listed after it is not noticed.
            if (!nonAtmPhysicalFound){
                final int vciInt = Integer.parseInt(vci.getText());
                // The initial VCI of 0 is caught here. Non-numeric text is reported with the same
                // InvalidVCI message in the catch block.
                if (vciInt == 0){
                    valid = false;
                    addErrorToList(super.getString("InvalidVCI"));
                } 
            }
        } 
        catch(NumberFormatException e){
            valid = false;
            addErrorToList(super.getString("InvalidVCI"));
        }

      
   
        return valid && validTC;
        
    }
    /**
     * Fails only when an OLT ONU port is selected and the traffic container selector is clear.
     * Every other selection passes.
     */
    protected boolean checkTraffContainerExist() {
    	if (cbtree.getSelectedPhysicalOfType("OltOnu_Physical")!= null
    			&& tcSelection.isClear()){
    			return false;
    	}
    	return true;
    }
    
    
    
    // when tree (checkbox tree) has been initialized
    // hook on each node to set node listener for node selection monitoring
    private class portTreeCompleteListener implements CZFWNotifyListener {
        /**
         * Walks every node in the tree hierarchy and gives each one its own CheckBoxListener, so
         * any check or uncheck reaches the enable logic below.
         */
        public void notify(final Object obj) {
            final Enumeration e = cbtree.getHierarchy().getElements();

            while (e.hasMoreElements()) {
                final CZFWCheckBoxNode node = (CZFWCheckBoxNode)e.nextElement();
                node.setCheckboxNodeListener(new CheckBoxListener());
            }
        }
    }
    
    
    // enable/disable those attribute with relationship with physical port
    private class CheckBoxListener implements CZFWCheckBoxNodeListener {
        /**
         * Recomputes all control states from the whole current selection rather than from the
         * toggled node. Ethernet-only selections turn off VPI/VCI and the VCL fields, and any ADSL
         * fallback port turns off the VCL fields. The GPON or traffic container controls follow
         * the device capability picked at build time.
         */
        public void nodeSelected(String nodeInfo, Object data) {
        	if (hasOnlyEtherPortSelected()  ) {
                vpi.setEnabled(false);
                vci.setEnabled(false);
                checkAvailButton.setEnabled(false);
                vclInfoPanel.enableVCLFields(false);
            } else {
                vpi.setEnabled(true);
                vci.setEnabled(true);
                checkAvailButton.setEnabled(true);
                
                if (anyAdslFallbackPortsSelected()) {
                	vclInfoPanel.enableVCLFields(false);
                } else{
                    vclInfoPanel.enableVCLFields(true);
                }
            }
        	if (isGponDynamicGemPortsSupported) {
                if (anyGponOnuPortsSelected()) {
                	gponPortIdLabel.setEnabled(true);
                	gponPortIdCB.setEnabled(true);
                	gponPortIdLabel.setVisible(true);
                	gponPortIdCB.setVisible(true);
                    vclInfoPanel.enableGtpFields(true);
                }
                else {
                	gponPortIdLabel.setEnabled(false);
                	gponPortIdCB.setEnabled(false);
                	gponPortIdLabel.setVisible(false);
                	gponPortIdCB.setVisible(false);
                    vclInfoPanel.enableGtpFields(false);
                }
            }else if (anyOltPortsSelected()) {
                tcLabel.setEnabled(true);
                tcSelection.setEnabled(true);
            } else {
                tcLabel.setEnabled(false);
                tcSelection.setEnabled(false);
            }
        }

        /**
         * Does the same work as nodeSelected, because the outcome depends only on what remains
         * selected after the uncheck.
         */
        public void nodeUnselected(String nodeInfo, Object data) {
        	if (hasOnlyEtherPortSelected()) {
                vpi.setEnabled(false);
                vci.setEnabled(false);
                checkAvailButton.setEnabled(false);
                vclInfoPanel.enableVCLFields(false);
            } else {
                vpi.setEnabled(true);
                vci.setEnabled(true);
                checkAvailButton.setEnabled(true);
             
                if (anyAdslFallbackPortsSelected()) {
                	vclInfoPanel.enableVCLFields(false);
                } else{
                    vclInfoPanel.enableVCLFields(true);
                }
            }
        	
        	if (isGponDynamicGemPortsSupported) {
                if (anyGponOnuPortsSelected()) {
                	gponPortIdLabel.setEnabled(true);
                	gponPortIdCB.setEnabled(true);
                	gponPortIdLabel.setVisible(true);
                	gponPortIdCB.setVisible(true);
                    vclInfoPanel.enableGtpFields(true);
                }
                else {
                	gponPortIdLabel.setEnabled(false);
                	gponPortIdCB.setEnabled(false);
                	gponPortIdLabel.setVisible(false);
                	gponPortIdCB.setVisible(false);
                    vclInfoPanel.enableGtpFields(false);
                }
            }else if (anyOltPortsSelected()) {
                tcLabel.setEnabled(true);
                tcSelection.setEnabled(true);
            } else {
                tcLabel.setEnabled(false);
                tcSelection.setEnabled(false);
            }
        }
    }
    
    /**
     * Clears the listener and tree references before the base class disposes. Any later selection
     * query on this panel would then fail on the null tree.
     */
    public void dispose() {
        availableButtonListener = null;
        cbtree = null;
        
        super.dispose();
    }
    
    
    /**
     * Both flags are set in createSelectPhysicalPanel. isGponDynamicGemPortsSupported later
     * decides which bottom controls the checkbox listeners update.
     */
    private boolean isGponDynamicGemPortsSupported = false;
    private boolean is3xxSupported = false;
    /**
     * Created only when dynamic GPON GEM ports are supported. Otherwise they stay null and the
     * listeners never touch them.
     */
    private CZFWLabel gponPortIdLabel;
    private CZFWComboBox gponPortIdCB;

}
