package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.wizard;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSBulkPotsGr303SubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSGr303EndPtMapData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSVoiceCardMapData;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.components.CZSIpLogicalListSelector;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZGR303CrvMapPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.wizard.panels.CZSVoIPIpLogicalPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * Adds ESA data to the GR303 wizard: a VoIP IP interface step, then an ESA info step with starting
 * DN and registration server, which becomes the last step.
 */
public class CZPotsGr303ESAVoiceWizardDialog extends CZPotsGr303VoiceWizardDialog {
	private CZFWTextField dntf;

	private CZFWComboBox  regServercb;

	private CZFWBasePanel  voIPPanel;

	private CZSIpLogicalListSelector ipLogicalListSelector;
	
/**
 * Constructor for provisioning Voice Wizard.
 * 
 * @param advancedMode
 *            true if the wizard is working in the advanced mode.
 */
    public CZPotsGr303ESAVoiceWizardDialog(CZFWContext context, JDialog parent, CSVoiceCardMapData voiceCardMapData, CSGr303EndPtMapData gr303MapData, boolean advancedMode) {
        super(context, parent, voiceCardMapData, gr303MapData, advancedMode);
        
        // In advanced mode these panels are built by addGr303ToLayout, which the super constructor
        // calls, so adding them here as well would create them twice.
        if (!advancedMode) {
            CZFWBaseDevice dev = (CZFWBaseDevice) context.getFirst().getParentInstance();        

            // insert VoIP IP Logical panel
            CZSVoIPIpLogicalPanel ipLogicalPanel = new CZSVoIPIpLogicalPanel(attrList, getDialogType(), this, dev);
            // Index 3 follows the GR303 CRV panel the parent adds at index 2; the ESA panel at
            // index 4 has to come after it.
            addPanelToDialog(CZFWHierarchy.root, ipLogicalPanel, 3);

            // insert VoIP panel
            voIPPanel = createVoIPPanel();
            addPanelToDialog(CZFWHierarchy.root, voIPPanel, 4);
            // Replaces the GR303 panel that the parent set as last step, so the wizard ends on the
            // ESA info.
            setLastStepPanel(voIPPanel);
        }
        // Set in both modes, after the panels are built, so it overrides whatever dialog type the
        // parent set.
        setDataWithKey("DialogType", "PotsToVoipCmd");
    }
    

/**
 * Constructor for provisioning Voice Wizard.
 * @param context the selected devices and their handles
 * @param parent the parent of this dialog
 * @param voiceCardMapData the voice card map data
 * @param gr303MapData the GR303 map data
 */
    public CZPotsGr303ESAVoiceWizardDialog(CZFWContext context, JDialog parent, CSVoiceCardMapData voiceCardMapData, CSGr303EndPtMapData gr303MapData) {
        this(context, parent, voiceCardMapData, gr303MapData, false);
    }


	/**
	 * Constructor for provisioning Voice Wizard.
	 * 
	 * @param advancedMode
	 *            true if the wizard is working in the advanced mode.
	 */
	public CZPotsGr303ESAVoiceWizardDialog(CZFWContext context, JFrame parent, CSVoiceCardMapData voiceCardMapData, CSGr303EndPtMapData gr303MapData, boolean advancedMode) {
		super(context, parent, voiceCardMapData, gr303MapData, advancedMode);

		// Same ordering as the JDialog constructor: the advanced mode layout has already added
		// these panels from the super constructor.
		if (!advancedMode) {
			CZFWBaseDevice dev = (CZFWBaseDevice) context.getFirst().getParentInstance();        

			// insert VoIP IP Logical panel
			CZSVoIPIpLogicalPanel ipLogicalPanel = new CZSVoIPIpLogicalPanel(attrList, getDialogType(), this, dev);
			addPanelToDialog(CZFWHierarchy.root, ipLogicalPanel, 3);

			// insert VoIP panel
			voIPPanel = createVoIPPanel();
			addPanelToDialog(CZFWHierarchy.root, voIPPanel, 4);
			setLastStepPanel(voIPPanel);
		}
        setDataWithKey("DialogType", "PotsToVoipCmd");    
	}


	/**
	 * Constructor for provisioning Voice Wizard.
	 * @param context the selected devices and their handles
	 * @param parent the parent of this dialog
	 * @param voiceCardMapData the voice card map data
	 * @param gr303MapData the GR303 map data
	 */
	public CZPotsGr303ESAVoiceWizardDialog(CZFWContext context, JFrame parent, CSVoiceCardMapData voiceCardMapData, CSGr303EndPtMapData gr303MapData) {
		this(context, parent, voiceCardMapData, gr303MapData, false);
	}



/**
 * add the GR303 panel to the main layout for the advanced mode dialog.
 */
    protected void addGr303ToLayout(CZGR303CrvMapPanel gr303Panel) {
		// Runs from the super constructor, so this class's own field initializers have not run
		// yet; only fields assigned here are in use when it returns.
		c.fill = GridBagConstraints.BOTH;
		c.insets = new Insets(10, 5, 5, 10);
		c.weightx = 0.5;

		JPanel compositePanel = new JPanel();
		JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.getViewport().add(compositePanel);
		compositePanel.setLayout(new GridBagLayout()); 
		GridBagConstraints c1 = new GridBagConstraints();
		c1.gridx = 0; c1.gridy = 0; c1.anchor = GridBagConstraints.WEST; c1.insets = new Insets(5,5,5,5); c1.gridwidth = 1;
		compositePanel.add(gr303Panel,c1);
		// Each panel goes in the next row of a single column: the CRV panel at row 0, the IP
		// interface at 1, the ESA info at 2.
		c1.gridy++;
        c1.fill=GridBagConstraints.BOTH; 

		gr303Panel.setPreferredSize(new Dimension(340, 140));
		gr303Panel.setBorder(new TitledBorder(getResourceString("GR303CRVEndpoint")));

		CZFWBaseDevice dev = (CZFWBaseDevice) context.getFirst().getParentInstance();        

		// VoIP IP Interface panel
		CZSVoIPIpLogicalPanel ipLogicalPanel = new CZSVoIPIpLogicalPanel(attrList, getDialogType(), this, dev);
		// The panel is also registered as step 3 so its attributes take part in the wizard data,
		// even though the advanced layout shows it in the composite panel.
		addPanelToDialog(CZFWHierarchy.root, ipLogicalPanel, 3);
		ipLogicalPanel.setPreferredSize(new Dimension(340, 75));
		ipLogicalPanel.setBorder(new TitledBorder("IP Interface"));
		compositePanel.add(ipLogicalPanel,c1);
		c1.gridy++; c1.fill=GridBagConstraints.BOTH; 

		// insert VoIP panel
		voIPPanel = createVoIPPanel();
		addPanelToDialog(CZFWHierarchy.root, voIPPanel, 4);
		// voIPPanel and dntf/regServercb are assigned here in advanced mode;
		// setSpecialAttributeValues and validateAttrs depend on them being non-null.
		setLastStepPanel(voIPPanel);
		voIPPanel.setPreferredSize(new Dimension(340, 120));
		compositePanel.add(voIPPanel,c1);
		voIPPanel.setBorder(new TitledBorder(getResourceString("ESAInfo")));
		
		
// Add composite panel to the POTS to GR303 ESA Voice Wizard dialog
		  panel.add(compositePanel, c); 
       	
		// 40 pixels wider than the plain GR303 layout (800) to fit the three stacked panels.
		setSize(840, 610);
}
	

/**
 * Get the title string of this wizard.
 * @return the title string of this wizard
 */	
	protected String getTitleString() {
		return getResourceString("malcPOTSToGr303ESAWizard");
	}
    
/**
 * Set the data object to be the fake objects without setting the real values.
 * @return the BaseData instance with pre-set values.
 */
	public BaseData createFakeData() {
		return createDataObject();
	}
    

/**
 * Get all the inner data objects.
 * @param data the data object
 * @return the vector includes all the inner data objects.
 */
    protected Vector getInnerDataObjects(BaseData data) {
        CSBulkPotsGr303SubVoiceConnData voice = (CSBulkPotsGr303SubVoiceConnData) data;
        // The capacity of 2 is only an initial size; the vector grows to hold three elements.
        Vector vec = new Vector(2);
        vec.add(voice.getSubscriberPort());                               
        vec.add(voice.getGr303Crv());                                    
        // A fresh IP logical object takes the place of the parent's POTS FXS config, so the IP
        // interface attributes map to an empty object instead of a value read from the connection.
        vec.add(new CSIpLogicalData());                                    
        return vec;
    }

/**
 * Set the attribute names and values. Enables ESA mode and sets the directory number and registration server.
 * @param data the bulk POTS GR303 Subscriber Voice connection
 */    
    protected void setSpecialAttributeValues(BaseData data) {
        CSBulkPotsGr303SubVoiceConnData voice = (CSBulkPotsGr303SubVoiceConnData) data;                                                  
        super.setSpecialAttributeValues(data);  
        // The parent fills the POTS port list first; the ESA fields are written on top of it.
        voice.setEsaMode(true);
	  	voice.getVoipEndPointData().setDirNumber(dntf.getText());        
	  	// parseInt throws NumberFormatException if no server is selected or the value is not
	  	// numeric; validateAttrs rejects an empty server list before this is reached.
	  	voice.getVoipEndPointData().setRegistrationServer(Integer.parseInt(regServercb.getSelectedValue()));
    }

/**
 * Get the id of this wizard for the help file.
 * @return the id of this wizard for the help file.
 */
    protected String getHelpID() {
        return "malcPOTSToGR303ESAVCWizard";
    }
    
    /*
     * Creates the ESA info panel with the starting DN and registration server.
     */
    private CZFWBasePanel createVoIPPanel() {

    	CZFWBasePanel voipPanel = new CZFWBasePanel(getDisplayString("ESAInfo"));
    	CZFWAttributeLayout attrLayout = new CZFWAttributeLayout(voipPanel);

    	voipPanel.setBorder( new EmptyBorder(0, 0, 0, 0));

    	// starting DN
    	dntf = new CZFWTextField(14, 32);
    	// '*' is taken off the invalid list and put in the valid set so a DN may contain '*', '-'
    	// and spaces as well as digits.
    	dntf.removeFromInvalidString("*");
    	dntf.setValidCharString("0123456789*- ");
    	attrLayout.addAttribute(getDisplayString("StartingDN"), dntf);

    	// registration server
    	CZFWBaseDevice deviceObj = (CZFWBaseDevice)getContext().getSelection(0).getParent();	
    	Vector servers = deviceObj.getRegistrationServerList();
    	Hashtable ht = new Hashtable();

    	// Each server maps to its own string form, so the selected value parsed in
    	// setSpecialAttributeValues turns back into the server number.
    	for (int i=0; i<servers.size(); i++) {
    		ht.put(servers.elementAt(i), String.valueOf(servers.elementAt(i)));
    	}

    	regServercb = new CZFWComboBox(ht, true);
    	attrLayout.addAttribute(getDisplayString("RegistrationServer"), regServercb);

    	return voipPanel;
    }


    /**
     * ESA checks run only when the parent checks pass, and both ESA errors can be reported
     * together.
     */
    protected boolean validateAttrs()
    {
    	boolean valid = super.validateAttrs();
		if (valid) {
	    	// An empty DN is rejected here, but whitespace-only text passes.
	    	if (dntf.getText() == null || dntf.getText().equals("")) {
	    		valid = false;
	    		addValidationErrorMsg(getDisplayString("EnterdirNum"));
	    	}

	    	CZFWBaseDevice deviceObj = (CZFWBaseDevice)getContext().getSelection(0).getParent();	
	    	Vector servers = deviceObj.getRegistrationServerList();
	    	// With no registration servers the combo box is empty and no server can be chosen.
	    	if (servers.size() <= 0) {
	    		valid = false;
	    		addValidationErrorMsg(getDisplayString("createRegServer"));
	    	}
		}
		return valid;
	}
	
/**
 * Get the additional resource bundles except the default ones.
 * @return the additional resource bundles except the default ones.
 */
    protected ArrayList getAdditionalResBundles() {
        ArrayList list = new ArrayList(1);
        // Adds the VoIP bundle so keys like StartingDN and RegistrationServer resolve.
        list.add(new CZFWPair(getResBundlePath(), "properties.voIP"));         
        return list;
    }
}
