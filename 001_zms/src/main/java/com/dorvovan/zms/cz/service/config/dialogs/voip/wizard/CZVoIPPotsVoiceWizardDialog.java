package com.dorvovan.zms.cz.service.config.dialogs.voip.wizard;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.PotsToVoipCmdHandle;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSPotsPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPotsToVoipCmdData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoicePotsEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cs.CsData.CSVoiceCardMapData;
import com.dorvovan.zms.cz.framework.components.CZFWPotsPhysicalCheckBoxTreePanel;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNodeListener;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSConnFeatureOnePanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZSPotsEndPointsPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.components.CZSPotsPhysicalCheckBoxMouseListener;
import com.dorvovan.zms.cz.service.config.dialogs.voip.wizard.panels.CZSHuntGroupsPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.wizard.panels.CZSVoIPIpLogicalPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.wizard.panels.CZVoIPEndPointPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.wizard.panels.CZVoIPPLARPanel;
import com.dorvovan.zms.cz.service.config.dialogs.wizard.CZBaseWizardDialog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * This is a Dialog class.
 * <br><br>
 * Creating a new CSPotsToVoipCmdData
 * 
 */

public class CZVoIPPotsVoiceWizardDialog extends CZBaseWizardDialog implements CZFWCheckBoxNodeListener
{


    private static String voiceConn=CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
            "properties.streamlineVoice", "VoiceConn");
    private static String hasBeenAdded =CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
            "properties.baseconfigdialog", "hasBeenAdded");
    private static String hasBeenDeleted=CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
    		"properties.baseconfigdialog", "hasBeenDeleted");
	protected CSVoiceCardMapData voiceCardMap;
	protected CZSPotsEndPointsPanel endPointPanel;
	protected CZSConnFeatureOnePanel connFeatureOnePanel;
	protected CZVoIPEndPointPanel voipEndPtPanel;
	protected CZVoIPPLARPanel plarPanel;

    /**
     * constructor
     * @param fw main context
     * @param parent parent dialog
     * @param voiceCardMapData map ip logical port to phone port
     * @param advancedMode
     */
	public CZVoIPPotsVoiceWizardDialog(CZFWContext fw, JDialog parent, CSVoiceCardMapData voiceCardMapData, boolean advancedMode)
	{
		super(fw, parent, "properties.voIP", advancedMode);

		voiceCardMap = voiceCardMapData;

		// Without a voice card map, the dialog type and map keys are not set and the tree is not
		// initialised here.
		if(voiceCardMap != null)
		{
		    processVoiceCardMap();
		}
	}

	/**
     * constructor
     * @param fw main context
     * @param parent parent dialog
     * @param voiceCardMapData map ip logical port to phone port
     * @param advancedMode
     */
    public CZVoIPPotsVoiceWizardDialog(CZFWContext fw, JFrame parent, CSVoiceCardMapData voiceCardMapData, boolean advancedMode)
    {
        super(fw, parent, "properties.voIP", advancedMode);

        voiceCardMap = voiceCardMapData;

        if(voiceCardMap != null)
        {
            processVoiceCardMap();
        }
    }

    /**
     * constructor
     * @param fw main context
     * @param parent parent dialog
     * @param voiceCardMapData map ip logical port to phone port
     */
    public CZVoIPPotsVoiceWizardDialog(CZFWContext fw, JFrame parent, CSVoiceCardMapData voiceCardMapData)
    {
        // A dialog created with this constructor always opens in advanced mode.
        this(fw, parent, voiceCardMapData, true);
    }

    /**
     * constructor
     * @param fw main context
     * @param parent parent dialog
     * @param voiceCardMapData map ip logical port to phone port
     */
    public CZVoIPPotsVoiceWizardDialog(CZFWContext fw, JDialog parent, CSVoiceCardMapData voiceCardMapData)
    {
        // A dialog created with this constructor always opens in advanced mode.
        this(fw, parent, voiceCardMapData, true);
    }

	
	/**
     * add the map ip logical port to phone port
     */
    protected void processVoiceCardMap()
    {
    	// Relies on endPointPanel, which is assigned only in createSteps, so this can run only
    	// after the base constructor has created the steps.
    	setDataWithKey("DialogType","PotsToVoipCmd");
        setDataWithKey("VoiceCardMap", voiceCardMap);
        endPointPanel.getCheckboxTreePanel().initialize();	
        // The listener completes the tree setup once the tree reports that its initialisation is
        // done.
        endPointPanel.getCheckboxTreePanel().setInitCompleteListener(new TreeInitCompleteListener());
    }

    /**
     * return the model assign to this class
     * @see com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog#getModelFactoryType()
     * @return String
     */
    @Override
	protected String getModelFactoryType()
	{
		return "SubscriberVoiceConnections";
	}

	
	
    /**
     * get initial string of the progress bar
     * @see com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog#getInitialProgressPanelString()
     * @return String
     */
    @Override
	protected String getInitialProgressPanelString()
	{
		return getDisplayString("CreatingVoiceConnections");
	}

	/**
	 * Builds the advanced layout by picking panels by position, so it depends on the order fixed
	 * in createSteps: 0 IP logical, 1 POTS endpoints, 2 VoIP endpoint, 3 connection features one,
	 * 4 PLAR, and 5 hunt groups, which exists only for SIP. The left column holds panels 0 and 1,
	 * and the right column starts with PLAR above the VoIP endpoint panel.
	 */
	protected JComponent createAdvancedCenterPanel()
    {

 
		JPanel panel = new JPanel();
		JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,	JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.getViewport().add(panel);

		panel.setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx=0;
		gbc.gridy=0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(0,2,0,2);
		gbc.gridheight=1;
		
	
		List panels = getPanelHierarchy().getPanels();
		// add the IP logical panel and POTS endpoint panel to the left
		CZFWBasePanel tmp = (CZFWBasePanel)panels.get(0);
		
		JPanel leftPanel = new JPanel(new GridBagLayout());
		GridBagConstraints leftGbc = new GridBagConstraints();
		leftGbc.gridx=0;
		leftGbc.gridy=0;
		leftGbc.anchor = GridBagConstraints.NORTH;
		leftGbc.fill = GridBagConstraints.BOTH;
		leftGbc.insets = new Insets(0,2,0,2);
		leftGbc.gridheight=1;
		leftPanel.add(tmp,leftGbc);
		
		
		leftGbc.anchor = GridBagConstraints.WEST;
		

		leftGbc.gridy++;		
		tmp = (CZFWBasePanel)panels.get(1);
		leftPanel.add(tmp,leftGbc);
		
		panel.add(leftPanel,gbc);
		
		// add hunt group panel (SIP only)
		CZFWBaseDevice ip = (CZFWBaseDevice)context.getFirst().getParentInstance("Device");
		// Protocol value 1 is treated as SIP here, as in createSteps and validateAttrs. Index 5 is
		// read only when at least six panels exist, so a SIP device whose hunt group panel was not
		// created still lays out without an index error.
		if(ip.getVoIPSystemProtocol() == 1)
		{
			if (panels.size()>=6) {
				gbc.gridy++;
				tmp = (CZFWBasePanel)panels.get(5);
				panel.add(tmp,gbc);
				tmp.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), getDisplayString("HuntGroups")));
			}
		}

			
		gbc.gridx++;
		gbc.gridy=0;
		gbc.anchor = GridBagConstraints.EAST;
		gbc.gridheight=1;
	    tmp= (CZFWBasePanel)panels.get(4);

		JPanel rightPanel = new JPanel(new GridBagLayout());
		GridBagConstraints rightGbc = new GridBagConstraints();
		rightGbc.gridx=0;
		rightGbc.gridy=0;
		rightGbc.anchor = GridBagConstraints.NORTH;
		rightGbc.fill = GridBagConstraints.BOTH;
		rightGbc.gridheight=1;
		rightPanel.add(tmp,rightGbc);

		rightGbc.gridy++;
		tmp= (CZFWBasePanel)panels.get(2);
		rightPanel.add(tmp,rightGbc);
		tmp.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), getDisplayString("VoIPEndpt")));

			
		rightGbc.anchor = GridBagConstraints.WEST;
		rightGbc.gridy++;
		tmp = (CZFWBasePanel)panels.get(3);
		tmp.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), getDisplayString("ConnFeatureOne")));

        // Connection features one is placed below the right column in the main grid for SIP, so it
        // lines up under the hunt groups. For any other protocol it becomes the third row of the
        // right column.
        panel.add(rightPanel,gbc);
        
		//--- SIP protocol: Conn Features panel 1 goes below the right panel in the main panel
		if(((CZFWBaseDevice)context.getFirst().getParentInstance()).getVoIPSystemProtocol() == 1)
        { 
			gbc.gridy++;
			panel.add(tmp,gbc);
        }
		else
			rightPanel.add(tmp,rightGbc);
	
		

		return scrollPane;
	}


    // need override to define title for standard panel
	/**
     * get a nik name to use in several of the method
     * @see com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog#getTemplateTypeString()
     * @return String
     */
	
	@Override
	protected String getTemplateTypeString()
	{
		// Returns null because this dialog has no template type; the title comes from
		// getTitleString instead.
		return null;
	}

	// override base function, this is a special funtion used by standard panel
	
	/**
     * get nik name to get the title of the dialog
     * @see com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog#getTitleString()
     * */
	@Override
	protected String getTitleString()
	{
		return getResourceString("VOIPToPOTSVCWizard");
	}
	
    /**
     * create all the panel to associate to this funtion
     * @see com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog#createSteps(java.util.Map)
     * @return CZFWHierarchy
     */
    @Override
	protected CZFWHierarchy createSteps(Map attrList)
	{
		// Panels must be added in this order, because createAdvancedCenterPanel reads them back by
		// index. Adding, removing or reordering a panel means changing those indexes too.
		CZFWContext fw = getContext();
		CZFWBaseDevice ip = (CZFWBaseDevice)fw.getFirst().getParentInstance();

		// the order of creating panel cannot change, func createAdvancedCenterPanel assumes this order
		CZFWHierarchy h = new CZFWHierarchy();
		endPointPanel = createEndpointPanel();
		CZSVoIPIpLogicalPanel ipLogicalPanel =new CZSVoIPIpLogicalPanel(attrList, getDialogType(), this, ip);
		
		h.addChild(CZFWHierarchy.root,ipLogicalPanel);
		h.addChild(CZFWHierarchy.root,endPointPanel);
		
		voipEndPtPanel = new CZVoIPEndPointPanel(attrList, getDialogType(), this, 14);
		h.addChild(CZFWHierarchy.root,voipEndPtPanel);
		connFeatureOnePanel = new CZSConnFeatureOnePanel(attrList, getDialogType(), this, 14);
		h.addChild(CZFWHierarchy.root,connFeatureOnePanel);
		// The PLAR panel is given the VoIP endpoint panel it works with. validateAttrs also reads
		// the PLAR address from that panel when PLAR is selected.
		plarPanel = new CZVoIPPLARPanel(attrList, getDialogType(), this, 14, voipEndPtPanel);
		h.addChild(CZFWHierarchy.root, plarPanel);
		
		// hunt groups are only added for SIP
		if(ip.getVoIPSystemProtocol() == 1)
		{ 
			CZSHuntGroupsPanel hgPanel =new CZSHuntGroupsPanel(attrList, getDialogType(), this, ip, 14);
			
			h.addChild(CZFWHierarchy.root,hgPanel);
		} 

		return h;
	}
	
    /**
     * return a new CZSPotsEndPointsPanel object. 
     * @return CZSPotsEndPointsPanel
     */
    protected CZSPotsEndPointsPanel createEndpointPanel()
    {
    	return new CZSPotsEndPointsPanel(getApplicability(), getDialogType(), this, (CZFWBaseDevice)getContext().getSelection(0).getParent(), this);
    }

    /**
     * data are always valid. Funtion is being override.
     * @see com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog#isDataValid(BaseData)
     * @return boolean
     */
	@Override
	protected boolean isDataValid(BaseData data)
	{
		// Every data object is accepted here. Input checks are done in validateAttrs.
		return true;
	}
	
	/**
     * return data associate to this implementation.
     * @see com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog#createDataObject()
     * @return BaseData
     */
    
	@Override
	public BaseData createFakeData()
	{
		// Uses the same object as createDataObject, a command data wrapping a new handle on the
		// selected device.
		return createDataObject();
	}
	
    /**
     * return data associate to this implementation
     * @see com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog#createDataObject()
     * @return BaseData
     */
    
	@Override
	protected  BaseData createDataObject() 
	{
		return new CSPotsToVoipCmdData((PotsToVoipCmdHandle)createHandle());
	}
	
    /**
     * create a handle for this implementation.
     * @see com.dorvovan.zms.cz.framework.dialog.CZBaseWizardDialog#createHandle()
     * @return PotsToVoipCmdHandle
     */
	@Override
	protected BaseHandle createHandle()
	{
		// The command handle is built from the first selected object's device handle and that
		// handle's group. The selection must therefore be a device.
		DeviceHandle devHandle = (DeviceHandle)getContext().getSelection(0).getHandle();

        return new PotsToVoipCmdHandle(devHandle, devHandle.getGroup());
	}

	/**
     *  override parent to return Help id
     *  @see com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog#getHelpID()
     */
	@Override
	protected String getHelpID()
	{
		return "malcVOIPToPOTSVCWizard";
	}

    /**
     * return an add string 
     * @see com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog#getFormattedAddMessage(CSEntityData) 
     * @return String
     */
    @Override
	public String getFormattedAddMessage(final CSEntityData entity)
	{
    	return getFormattedMessage(entity,hasBeenAdded);
	}

    /**
     * return a delete string 
     * @see com.dorvovan.zms.cz.framework.dialog.CZBaseWizardDialog#getFormattedDeleteMessage(CSEntityData)
     */
    @Override
	public String getFormattedDeleteMessage(final CSEntityData entity)
	{
    	return getFormattedMessage(entity,hasBeenDeleted);
	}

    /**
     * return a message with the string associate to this data
     * @return String
     */
	public static String getFormattedMessage(final CSEntityData entity, final String operationString)
	{
		// Builds a message of the form "<VoiceConn> <name> <operation>" for voice connection
		// entities. For any other entity, or when reading the name throws, the buffer falls back
		// to the handle's object name. Text appended before the exception stays in the buffer, and
		// the operation word is not added by the fallback.
		final StringBuffer buf = new StringBuffer(64);
		
		try
		{

			CSSubVoiceConnData data = (CSSubVoiceConnData)entity;
			buf.append(voiceConn + " ");
			buf.append(data.getName().getCurrentValueAsString());
			buf.append(" " + operationString);
		}
		catch(Exception e)
		{    		
			buf.append(entity.getHandle().getObjectName());
		}  		
		
		return buf.toString();
	}

    /**
     * return data associate to this implementation
     * @param data BaseData
     * @see com.dorvovan.zms.cz.framework.dialog.CZBaseWizardDialog#getInnerDataObjects(BaseData)
     * @return Vector
     */
	@Override
	protected Vector getInnerDataObjects(BaseData data)
	{
		// These are new, empty data objects, one for each kind handled by the command: VoIP
		// endpoint, IP logical, voice connection and POTS endpoint.
		Vector vec = new Vector();

		vec.add(new CSSubVoiceVoipEndPointData());
		vec.add(new CSIpLogicalData());
		
		vec.add(new CSSubVoiceConnData());
		vec.add(new CSSubVoicePotsEndPointData());

		return vec;
	}
	
    /**
     * release the endpoint panel and the voice card map.
     * @see com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog#dispose()
     */
    @Override
	public void dispose()
	{
    	// The base class is disposed first, and then the references to the endpoint panel and the
    	// voice card map are dropped.
    	super.dispose();
    	endPointPanel = null;
    	voiceCardMap = null;
    }

    /**
     * Interface method not used by this dialog
     * @see com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNodeListener#nodeSelected(java.lang.String, java.lang.Object)
     */
    public void nodeSelected(String nodeID, Object userData)
    {
    }
    
    /**
     * Interface method not used by this dialog
     * @see com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNodeListener#nodeUnselected(java.lang.String, java.lang.Object)
     */
    public void nodeUnselected(String nodeID, Object userData)
    {
    }

	protected int getTreeWidth()
	{
		return 400;
	}

    /**
     * Check the panel value. This method should be override.
     * 
     * @see com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog#validateAttrs()
     * return boolean
     */
	@Override
	protected boolean validateAttrs()
	{
		// The PLAR address check runs only when the base checks have passed, so it adds at most
		// one extra message. The address is required only for SIP with PLAR selected ("1"). An
		// address that is null or empty then fails validation.
		boolean valid = super.validateAttrs();
		if (valid) {
			String plar = plarPanel.getPLARSelectedString();
			CZFWBaseDevice ip = (CZFWBaseDevice)context.getFirst().getParentInstance("Device");
			boolean isSIP = ip.getVoIPSystemProtocol() == 1;
			if (isSIP && plar.equals("1")) {
				String plarAddr = voipEndPtPanel.getPlarAddr();
				if (plarAddr == null || plarAddr.length() == 0) {
					valid = false;
					addValidationErrorMsg(getDisplayString("EnterAddr"));
				}
			}
		}
		return valid;
	}

    /**
     * set the special attributes (selected values) of this dialog on the data
     * @param data BaseData
     * @see com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog#setSpecialAttributeValues(BaseData)
     */
	@Override
	protected void setSpecialAttributeValues(BaseData data)
	{
		CSPotsToVoipCmdData voipCmd = (CSPotsToVoipCmdData)data;
		super.setSpecialAttributeValues(data);
				
		Hashtable physicalTable = new Hashtable();
        CZFWPotsPhysicalCheckBoxTreePanel cbtree = endPointPanel.getCheckboxTreePanel();
        CZFWHierarchy hierarchy = cbtree.getHierarchy();

        Vector cardlist = hierarchy.getChildren(cbtree.getRootNode());
        int count = cardlist.size();
        CZFWCheckBoxNode tmpNode;
        CZFWCheckBoxNode node = null;
        CZFWPhysical tmpPhy;
        CSPotsPhysicalData physicalData;
        Vector physicalList;
        int physicalCount; 
        
        CZFWBaseDevice dev = (CZFWBaseDevice)context.getFirst().getParentInstance();
        // hybridi and mxp don't support slot/port
        if(cardlist != null && cardlist.size() > 0)
        {
            // On these device types the card nodes are themselves the selectable ports, with no
            // slot and port level. Only the top-level nodes are checked.
            if(TypeUtils.isZEdge6200(dev.getData()) || CZFWModelUtils.isPacketCapableZRG(dev) || CZFWModelUtils.isMalcRaptorXP(dev.getData()) 
                    || TypeUtils.isMxp(dev.getType()))
            {
                //loop the cards
                 for(int i = 0; i < count; i++)
                 {
                     node = (CZFWCheckBoxNode)cardlist.elementAt(i);
                     if(node.isSelected() && node.isEnabled())
                     {
                         // The first selected node with no physical data ends the scan. Selected
                         // nodes after it are not added.
                         if(!(node.getData() instanceof CZFWPhysical))
                         {
                             // there is no physical for this card, stop
                             break;
                         }
                         tmpPhy = (CZFWPhysical)node.getData();
                         physicalData = (CSPotsPhysicalData)tmpPhy.getData();
                         physicalTable.put(physicalData.getLineGroupId(),physicalData );
                     }

                 }
                 
            }
            else
            {
     		for(int i = 0; i < count; i++)
     		{
     			node = (CZFWCheckBoxNode)cardlist.elementAt(i);
     			
     			// On other devices the ports are the children of each card node. A card with no
     			// children is skipped.
     			physicalList = hierarchy.getChildren(node);
     			if(physicalList == null || physicalList.size() <= 0)
     			{
     				continue;
     			}
     			
     			physicalCount = physicalList.size();
     			for(int j = 0; j < physicalCount; j++)
     			{

     	        	tmpNode = (CZFWCheckBoxNode)physicalList.elementAt(j);
     	        	// Unselected or disabled ports are skipped. A selected port without physical
     	        	// data stops the scan for the rest of this card only, and the outer loop
     	        	// continues with the next card.
     	        	if(!tmpNode.isSelected() || !tmpNode.isEnabled())
     	        	{
     	        		continue;
     	        	}

     	        	if(!(tmpNode.getData() instanceof CZFWPhysical))
     	        	{
     	        		//there is no physical for this card, stop
     	        		break;
     	        	}
     	        	tmpPhy = (CZFWPhysical)tmpNode.getData();

     	        	
     	        	
     	        	physicalData = (CSPotsPhysicalData)tmpPhy.getData();
     	        	physicalTable.put(physicalData.getLineGroupId(),physicalData );
     			}
     		}
        }
	
	}
        
	        voipCmd.setAdminStatus(endPointPanel.getAdminStatus());
	        voipCmd.setPotsPortList(physicalTable);
	        String swVersion = CZFWVersion.getDeviceVersion(dev);
	        // A missing version counts as older software. The feature string from the panel gets
	        // five trailing zero bits, and the PLAR selection is left out.
	        if (swVersion == null || CZFWVersion.isCardSwVersion_LessThan_1_11(swVersion)){
	        	// older card software: plain feature string
	        	voipCmd.setFeatureSetOne(new ZBitSet(connFeatureOnePanel.getFeatureSelectedString() + "00000", "featureSetOne"));
	        }
	        else {
	        	// feature string with the PLAR bit in between
	        	String featureString = connFeatureOnePanel.getPrePlarString() + plarPanel.getPLARSelectedString() + connFeatureOnePanel.getPostPlarString() + "0";
	        	voipCmd.setFeatureSetOne(new ZBitSet(featureString, "featureSetOne"));
	        }
	        voipCmd.setProtocol(((CZFWBaseDevice)context.getFirst().getParentInstance()).getVoIPSystemProtocol());
	
	}

	private class TreeInitCompleteListener implements CZFWNotifyListener
    {
        /**
         * Override
         */
        public void notify(Object arg1)
        {
            // The argument must be a Boolean, because the cast throws for any other type. On
            // false, nothing is set up.
            boolean initComplete = ((Boolean)arg1).booleanValue();
            //init complete, then add the mouse listener
            if(initComplete)
            {
                // The custom mouse handler and branch mode are set only after the tree has
                // finished initialising, so they apply to the fully built tree.
                endPointPanel.getCheckboxTreePanel().getScrollableTree().getCheckBoxTree().setMouseHandler(
                        new CZSPotsPhysicalCheckBoxMouseListener(endPointPanel.getCheckboxTreePanel().getScrollableTree().getJTree()));
   
                endPointPanel.getCheckboxTreePanel().getScrollableTree().getCheckBoxTree().setExclusiveBranchModeEnabled(2);
            }
            
        }
    }
	
}
