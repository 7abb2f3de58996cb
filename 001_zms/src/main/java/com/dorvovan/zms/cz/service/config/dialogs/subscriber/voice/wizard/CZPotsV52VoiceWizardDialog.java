package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.wizard;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BulkSubVoiceConnHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSBulkPotsV52SubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSV52EndPtMapData;
import com.dorvovan.zms.cs.CsData.CSVoiceCardMapData;
import com.dorvovan.zms.cs.CsData.CsContainer.BulkPotsVoiceInfoPerCard;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNodeListener;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZSPotsEndPointsPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZV52UserPortMapPanel;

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
 * Wizard that builds bulk POTS to V5.2 subscriber voice connections: a template step, a POTS end
 * point step and a final V5.2 user port step.
 */
public class  CZPotsV52VoiceWizardDialog extends CZVoiceBaseWizardDialog implements
		CZFWCheckBoxNodeListener {

	protected CZSPotsEndPointsPanel endPointPanel;

	/**
	 * Set by createSteps, which the superclass constructor is expected to call before the V5.2
	 * panel is built from it.
	 */
	protected Map attrList; //keeps track of the databinding key list
												  
	protected CSV52EndPtMapData gr303MapData;

	private GridBagConstraints c;

	private JPanel panel;
	/**
	 * Constructor.
	 * 
	 * @param context
	 * @param parent
	 * @param voiceCardMapData
	 * @param v52MapData
	 * @param advancedMode
	 */
	public CZPotsV52VoiceWizardDialog(CZFWContext context,
			JDialog parent, CSVoiceCardMapData voiceCardMapData, CSV52EndPtMapData v52MapData,
			boolean advancedMode) {

		super(context, parent, voiceCardMapData, advancedMode);

		// The V5.2 panel is built after super() returns, so it is not part of the hierarchy from
		// createSteps and is added separately at index 2.
		CZV52UserPortMapPanel v52Panel = new CZV52UserPortMapPanel(
													attrList, getDialogType(), this, v52MapData);
		addPanelToDialog(CZFWHierarchy.root , v52Panel, 2);
		// the V5.2 user port panel is the last step of the wizard
		setLastStepPanel(v52Panel);
		
		if (advancedMode)
		{
			// Layout needs panel and c, which createAdvancedCenterPanel sets, so this runs only in
			// advanced mode.
			addV52ToLayout(v52Panel);
			// Fetched only after the V5.2 panel is in the dialog, so the template can fill all
			// three panels.
			retrieveDefaultTemplate();
		}
	}
	
	/**
	 * Constructor.
	 * 
	 * @param context
	 * @param parent
	 * @param voiceCardMapData
	 * @param v52MapData
	 */
	public CZPotsV52VoiceWizardDialog(CZFWContext context,
			JDialog parent, CSVoiceCardMapData voiceCardMapData, CSV52EndPtMapData v52MapData) {
		this(context, parent, voiceCardMapData, v52MapData, false);
	}
	
	 /**
	 * Constructor.
	 * 
	 * @param context -
	 *            Context
	 * @param parent -
	 *            Parent frame
	 * @param voiceCardMapData
	 * @param v52MapData
	 * @param advancedMode
	 */
	public CZPotsV52VoiceWizardDialog(CZFWContext context, JFrame parent, CSVoiceCardMapData voiceCardMapData, CSV52EndPtMapData v52MapData, boolean advancedMode) 
	{
		super(context, parent, voiceCardMapData, advancedMode);

		CZV52UserPortMapPanel v52Panel = new CZV52UserPortMapPanel(
													attrList, getDialogType(), this, v52MapData);
		addPanelToDialog(CZFWHierarchy.root , v52Panel, 2);
		// the V5.2 user port panel is the last step of the wizard
		setLastStepPanel(v52Panel);

		if (advancedMode)
		{
			addV52ToLayout(v52Panel);
			retrieveDefaultTemplate();
		}
	}

	 /**
	 * Constructor.
	 *
	 * @param context Context
	 * @param parent Parent frame
	 * @param voiceCardMapData
	 * @param v52MapData
	 */
	public CZPotsV52VoiceWizardDialog(CZFWContext context, JFrame parent, CSVoiceCardMapData voiceCardMapData, CSV52EndPtMapData v52MapData) 
	{
		this(context, parent, voiceCardMapData, v52MapData, false);
	}

	
	 /**
	  * Places the V5.2 panel in the next grid column, to the right of the end point panel, reusing
	  * the constraints left by createAdvancedCenterPanel.
	  */
	 private void addV52ToLayout(CZV52UserPortMapPanel v52Panel)
	{
		c.fill = GridBagConstraints.BOTH;
		// The large top inset lines the V5.2 panel up below the template row rather than with it.
		c.insets = new Insets(67,5,5,10);
		c.weightx = 0.5;
		// Adds 30 pixels of width so the titled border does not clip the panel contents.
		v52Panel.setPreferredSize(new Dimension(v52Panel.getPreferredSize().width + 30, v52Panel.getPreferredSize().height));
		panel.add(v52Panel, c);
		v52Panel.setBorder(new TitledBorder(getResourceString("V52UserPortEndpoint")));
		setSize(734, 560);
	}

	/**
	 * Adds all the created panels into the window. This is used for advanced
	 * mode only.
	 */
	 protected JComponent createAdvancedCenterPanel() 
	{
		// Also stores the panel and constraints in fields so addV52ToLayout can append to the same
		// grid later.
		panel = new JPanel();

		JScrollPane scrollPane = new JScrollPane(
				JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.getViewport().add(panel);
		
		panel.setLayout(new GridBagLayout());
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(10,5,0,0);
		// The template panel spans both columns of row 0; later panels take one column each from
		// row 1.
		c.gridwidth = 2;
		panel.add(getAdvancedTemplatePanel(), c);
		c.gridwidth = 1;
		++c.gridy;

		c.fill = GridBagConstraints.NONE;
		
		List list = getPanelHierarchy().getPanels();
		// Index 1 is the end point panel, because createSteps adds the template panel first and
		// the end point panel second.
		CZFWBasePanel p = (CZFWBasePanel)list.get(1);
		c.insets = new Insets(15,5,5,0);
		panel.add(p, c);
		p.setMinimumSize(p.getPreferredSize());
		p.setSize(p.getPreferredSize());
		// Moves to column 1, the slot addV52ToLayout fills with the V5.2 panel.
		++c.gridx;
		
		return scrollPane;
	}

	/**
	 * @see com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNodeListener#nodeSelected(java.lang.String,
	 *      java.lang.Object)
	 */
	public void nodeSelected(String name, Object o) 
	{
	}

	/**
	 * @see com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNodeListener#nodeUnselected(java.lang.String,
	 *      java.lang.Object)
	 */
	public void nodeUnselected(String name, Object data) {
	}

	/**
	 * Gets the preferred tree width for checkbox trees in this dialog.
	 * 
	 * @return int - preferred tree width.
	 * 
	 */
	protected int getTreeWidth() {

		return 400;
	}

	/**
	 * Processes the voice card map and initializes the end point tree.
	 */
	protected void processVoiceCardMap() {

        // The superclass stores the map first, so the tree initializes against the current voice
        // card map.
        super.processVoiceCardMap();
        // endPointPanel must already exist here, which holds because the base constructor calls
        // this after createSteps.
        endPointPanel.getCheckboxTreePanel().initialize();

    }

	/**
	 * Gets String id for 'template type' for this wizard.
	 * 
	 * @return String - template type string id
	 */

	protected String getTemplateTypeString() {

		return "BulkPotsV52SubVoiceConnTemplate";
	}

	/**
	 * This method creates and returns the steps for the Hierarchy. All the
	 * panels for the wizard are allocated in this method.
	 * 
	 * @return CZFWHierarchy object with all the panels
	 * 
	 */
	protected CZFWHierarchy createSteps(Map attrList) {

		// set current property key, needed for appropriate databinding
		this.attrList = attrList;
		CZFWContext context = getContext();
		// device is not used below.
		CZFWBaseDevice device = (CZFWBaseDevice) context.getFirst().getParent();

	    CZFWHierarchy h = new CZFWHierarchy();

		// first add template panel
		CZFWBasePanel templatePanel = getWizardTemplatePanel();

		templatePanel.setPreferredSize(new Dimension (500, 100));

		//add the two panels, template panel and main panel itself
		endPointPanel = (CZSPotsEndPointsPanel)createEndpointPanel();

		h.addChild(CZFWHierarchy.root, templatePanel);
		h.addChild(CZFWHierarchy.root, endPointPanel);
		
		return h;
	}

	/**
	 * Gets the title of the dialog
	 * 
	 * @return String - dialog title
	 */

	protected String getTitleString() {

		return getResourceString("malcPOTSToV52Wizard");
	}


	/**
	 * Returns a new, unsaved data object built from the current selection.
	 */
	public BaseData createFakeData()
	{
		return createDataObject();
	}

	/**
	 * Gets inner data objects for given parent data object, if applicable. If
	 * not applicable, should return an empty vector.
	 * 
	 * @param parentData
	 * @return Vector containing inner data objects
	 */
	protected Vector getInnerDataObjects(BaseData parentData) {

		// Order matters: the subscriber port comes first, then the V5.2 user port.
		CSBulkPotsV52SubVoiceConnData voice = ((CSBulkPotsV52SubVoiceConnData) parentData);
		Vector vec = new Vector(2);
		vec.add(voice.getSubscriberPort());
		vec.add(voice.getV52UserPort());

		return vec;
	}

	 protected BaseData createDataObject() 
	{
		CSBulkPotsV52SubVoiceConnData data = new CSBulkPotsV52SubVoiceConnData(
				(BulkSubVoiceConnHandle) createHandle());
		return data;
	}

	/**
	 * Method create and return appropriate handle for the BaseData object
	 * associated with this wizard.
	 * 
	 * 
	 * @return - BaseHandle object
	 */
	 protected BaseHandle createHandle() 
	{
		// Uses the first selection as the owning device; fails with a ClassCastException if the
		// handle is not a DeviceHandle.
		DeviceHandle handle = (DeviceHandle) getContext().getSelection(0).getHandle();

	    return new BulkSubVoiceConnHandle(handle, handle.getGroup());
	}


	protected CZConfigPanel createEndpointPanel()
	{
		return new CZSPotsEndPointsPanel(getApplicability(), getDialogType(), 
											this, (CZFWBaseDevice)getContext().getSelection(0).getParent(), this);
	}


	/**
	 * Gets the role of the connection to be created - pots to V5.2
	 * 
	 * @return int - role
	 */
	protected int getRole() {
              // Replaces the BAN-dependent role from the base class with a fixed value of 1.
              return 1;
	}

	protected void setSpecialAttributeValues(BaseData data)
	{
		CSBulkPotsV52SubVoiceConnData voice = (CSBulkPotsV52SubVoiceConnData) data;
		// The base sets the subscriber port device role before the POTS port list is filled.
		super.setSpecialAttributeValues(data);
		
		// pots port list
		Hashtable bulkInfoTable = new Hashtable();
		
		// Keys are Integer card ids and values are Vectors of ports. If nothing is selected, an
		// empty table is stored.
		Hashtable portInfo = endPointPanel.getSelectedCardsPortInfo();
		for (Enumeration e = portInfo.keys(); e.hasMoreElements(); )
		{
			Integer cardId = (Integer)e.nextElement();
			BulkPotsVoiceInfoPerCard bulkInfo = new BulkPotsVoiceInfoPerCard();

			// The selected port Vector is passed on as it is.
			bulkInfo.setPortList((Vector)portInfo.get(cardId));

			bulkInfoTable.put(cardId, bulkInfo);					
		}
		
		voice.setPotsPortList(bulkInfoTable);
	}
    
    protected String getHelpID()
    {
        return "malcPOTSToV52VCWizard";
    }

}
