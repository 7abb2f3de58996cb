package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.wizard;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BulkSubVoiceConnHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSBulkPotsGr303SubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSGr303EndPtMapData;
import com.dorvovan.zms.cs.CsData.CSVoiceCardMapData;
import com.dorvovan.zms.cs.CsData.CsContainer.BulkPotsVoiceInfoPerCard;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNodeListener;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZGR303CrvMapPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZSPotsEndPointsPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

/**
 * The POTS to GR303 Voice Wizard dialog class.
 *
 */
public class CZPotsGr303VoiceWizardDialog extends CZVoiceBaseWizardDialog implements CZFWCheckBoxNodeListener {
    /**
     * Set in createSteps, which runs inside the super constructor, before anything in this class's
     * constructors.
     */
    protected CZSPotsEndPointsPanel endPointPanel;
    
    /**
     * Filled in createSteps and passed to every later panel so they all share one attribute map.
     */
    protected Map attrList;
    
    protected CSGr303EndPtMapData gr303MapData;
    
    /**
     * Created in createAdvancedCenterPanel and left pointing at the second column, where
     * addGr303ToLayout places its panel.
     */
    protected GridBagConstraints c;
    protected JPanel panel;
    
/**
 * Constructor for provisioning Voice Wizard.
 * @param advancedMode true if the wizard is working in the advanced mode. false by default.
 */
    public CZPotsGr303VoiceWizardDialog(CZFWContext context, JDialog parent, CSVoiceCardMapData voiceCardMapData, CSGr303EndPtMapData gr303MapData, boolean advancedMode) {
        // The super constructor builds the steps and, in advanced mode, the center panel, so
        // attrList, endPointPanel, panel and c are set by the time the code below runs.
        super(context, parent, voiceCardMapData, advancedMode);                                
        
        // add the GR303 CRV panel to the wizard.
        CZGR303CrvMapPanel gr303Panel = new CZGR303CrvMapPanel(attrList, getDialogType(), this, gr303MapData);
        // Index 2 follows the template (0) and endpoint (1) panels from createSteps.
        addPanelToDialog(CZFWHierarchy.root, gr303Panel, 2);

        setLastStepPanel(gr303Panel);
        
        // The layout must exist before the default template is retrieved, so its values land in
        // the panels already placed.
        if (this.advancedMode) {
            addGr303ToLayout(gr303Panel);
            retrieveDefaultTemplate();
        }            
    }

/**
 * Constructor for provisioning Voice Wizard.
 * @param context the selected devices and their handles
 * @param parent the parent of this dialog
 * @param voiceCardMapData the voice card map data
 * @param gr303MapData the GR303 map data
 */
    public CZPotsGr303VoiceWizardDialog(CZFWContext context, JDialog parent, CSVoiceCardMapData voiceCardMapData, CSGr303EndPtMapData gr303MapData) {
        this(context, parent, voiceCardMapData, gr303MapData, false);
    }
    
/**
 * Constructor for provisioning Voice Wizard.
 * @param advancedMode true if the wizard is working in the advanced mode. false by default.
 */
	public CZPotsGr303VoiceWizardDialog(CZFWContext context, JFrame parent, CSVoiceCardMapData voiceCardMapData, CSGr303EndPtMapData gr303MapData, boolean advancedMode) {
		super(context, parent, voiceCardMapData, advancedMode);                                

		// add the GR303 CRV panel to the wizard.
		CZGR303CrvMapPanel gr303Panel = new CZGR303CrvMapPanel(attrList, getDialogType(), this, gr303MapData);
		addPanelToDialog(CZFWHierarchy.root, gr303Panel, 2);

		setLastStepPanel(gr303Panel);

		if (this.advancedMode) {
			addGr303ToLayout(gr303Panel);
			retrieveDefaultTemplate();
		}            
	}

/**
 * Constructor for provisioning Voice Wizard.
 * @param context the selected devices and their handles
 * @param parent the parent of this dialog
 * @param voiceCardMapData the voice card map data
 * @param gr303MapData the GR303 map data
 */
	public CZPotsGr303VoiceWizardDialog(CZFWContext context, JFrame parent, CSVoiceCardMapData voiceCardMapData, CSGr303EndPtMapData gr303MapData) {
		this(context, parent, voiceCardMapData, gr303MapData, false);
	} 		
    
/**
 * add the GR303 panel to the main layout for the advanced mode dialog.
 */
    protected void addGr303ToLayout(CZGR303CrvMapPanel gr303Panel) {
    	c.fill = GridBagConstraints.BOTH;
    	c.insets = new Insets(40, 5, 5, 10);
    	c.weightx = 0.5;
    	// Adds 10 pixels of width so the titled border set below does not clip the content.
    	gr303Panel.setPreferredSize(new Dimension(gr303Panel.getPreferredSize().width + 10, gr303Panel.getPreferredSize().height));
    	panel.add(gr303Panel,c);
    	gr303Panel.setBorder(new TitledBorder(getResourceString("GR303CRVEndpoint")));
    	setSize(800, 610);
    }
    
/**
 * Create and layout the center panel in POTS to GR303 Voice Wizard in the advanced mode.
 * 
 * @return the center panel in POTS Voice Wizard in the advanced mode.
 */
    protected JComponent createAdvancedCenterPanel() {
        // all components are placed in one panel inside the scroll pane
        panel = new JPanel();
        JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.getViewport().add(panel);
        panel.setLayout(new GridBagLayout());

        // advanced mode has two columns of panels.
        c = new GridBagConstraints();
        c.gridx = 0; c.gridy = 0; c.anchor = GridBagConstraints.WEST; c.insets = new Insets(10,10,0,0); c.gridwidth = 2;
        panel.add(getAdvancedTemplatePanel(), c);

        c.gridwidth = 1;
        c.gridy++;
        c.fill=GridBagConstraints.NONE;
        List list = getPanelHierarchy().getPanels();
        // Index 1 is the endpoint panel; index 0, the template, is shown through
        // getAdvancedTemplatePanel in the top row across both columns.
        CZFWBasePanel p = (CZFWBasePanel)list.get(1);
        c.insets = new Insets(15, 10, 5, 0);
        panel.add(p, c);
        // Fixes the minimum size so GridBagLayout does not shrink the endpoint tree when the
        // dialog is narrow.
        p.setMinimumSize(p.getPreferredSize());
        p.setSize(p.getPreferredSize());

        //--- change column
        c.gridx++;
        
        return scrollPane;
    }
    
/**
 * CZFWCheckBoxNodeListener method. Triggered when a node is selected
 * @param name the path of the tree node
 * @param data the data object of the tree node
 */
    public void nodeSelected(String name, Object data) {
    }
    
/**
 * CZFWCheckBoxNodeListener method. Triggered when a node is deselected
 * @param name the path of the tree node
 * @param data the data object of the tree node
 */
    public void nodeUnselected(String name, Object data) {
    }

/**
 * Get the width of endpoint tree.
 */
    protected int getTreeWidth() {
        return 400;
    }  
        
/**
 * Process the voice card map to populate the appropriate data in the endpoint tree.
 */

    protected void processVoiceCardMap() {
        super.processVoiceCardMap();            
        endPointPanel.getCheckboxTreePanel().initialize();
    }

/**
 * Get the template type string used in this wizard.
 * @return the template type string used in this wizard.
 */
    protected String getTemplateTypeString() {
        return "BulkPotsGr303SubVoiceConnTemplate";
    }

/**
 * Create all hierarchy steps instances of this wizard, and add them to the hierarchy.
 * @param the attribute map.
 * @return the hierarchy includes all the steps.
 */
    protected CZFWHierarchy createSteps(Map attrList) {
        this.attrList = attrList;         
        CZFWContext context = getContext();
        
        // device is unused; the endpoint panel fetches the device itself from the selection.
        CZFWBaseDevice device = (CZFWBaseDevice) context.getFirst().getParent();

        // steps: template, endpoint
        CZFWHierarchy h = new CZFWHierarchy();        
        CZFWBasePanel templatePanel = getWizardTemplatePanel();  
        templatePanel.setPreferredSize(new Dimension(500, 100));
        endPointPanel = (CZSPotsEndPointsPanel)createEndpointPanel();              

        h.addChild(CZFWHierarchy.root, templatePanel);
        h.addChild(CZFWHierarchy.root, endPointPanel);                                                      

        return h;
    }
    
    
/**
 * Get the title string of this wizard.
 * @return the title string of this wizard
 */	
	protected String getTitleString() {
		return getResourceString("malcPOTSToGr303Wizard");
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
        // The capacity of 2 is only an initial size; three objects are added.
        Vector vec = new Vector(2);
        vec.add(voice.getSubscriberPort());                               
        vec.add(voice.getGr303Crv());                                    
        vec.add(voice.getPotsFxsConfig());                                    
        return vec;
    }
    
/**
 * Create a bulk POTS GR303 Subscriber Voice Connection data object based on the bulk Subscriber Voice connection handle.
 * @return the bulk POTS GR303 Subscriber Voice Connection data object
 */
    protected BaseData createDataObject() {
        // The handle is built from the first selected device, so only the first selection is
        // provisioned.
        return new CSBulkPotsGr303SubVoiceConnData((BulkSubVoiceConnHandle)createHandle());
    }
    
/**
 * Create the required handle.
 * @return the required handle.
 */
    protected BaseHandle createHandle() {
        DeviceHandle handle = (DeviceHandle) getContext().getSelection(0).getHandle();
        return new BulkSubVoiceConnHandle(handle, handle.getGroup());
    }    

    
/**
 * Create the POTS endpoint panel for this wizard
 * @return the POTS endpoint panel for this wizard
 */
    protected CZConfigPanel createEndpointPanel() {
        return new CZSPotsEndPointsPanel(getApplicability(), getDialogType(), this, (CZFWBaseDevice)getContext().getSelection(0).getParent(), this);
    }
    
/**
 * Get the role of this device. 
 * @return the role of this device. 
 */	
	protected int getRole() {
		return 1;
	}
	
/**
 * Set the attribute names and values. Get the POTS port list.
 * @param data the bulk POTS GR303 Subscriber Voice connection
 */    
    protected void setSpecialAttributeValues(BaseData data) {
        CSBulkPotsGr303SubVoiceConnData voice = (CSBulkPotsGr303SubVoiceConnData) data;                                                  
        super.setSpecialAttributeValues(data);  
        // Keys are card ids; each card's selected port vector is wrapped in a per-card info
        // object. With no ports selected the table stays empty.
        Hashtable bulkInfoTable = new Hashtable();
        Hashtable portInfo = endPointPanel.getSelectedCardsPortInfo();
        // Hashtable order is unspecified, so cards are not added in any set order.
        Enumeration e = portInfo.keys();
        while(e.hasMoreElements()) {
            Integer cardId = (Integer)e.nextElement();
            BulkPotsVoiceInfoPerCard bulkInfo = new BulkPotsVoiceInfoPerCard();
            bulkInfo.setPortList((Vector)portInfo.get(cardId));
            bulkInfoTable.put(cardId, bulkInfo);
        }
        voice.setPotsPortList(bulkInfoTable);
    }

/**
 * Get the id of this wizard for the help file.
 * @return the id of this wizard for the help file.
 */  
    protected String getHelpID() {
        return "malcPOTSToGR303VCWizard";
    }
}
