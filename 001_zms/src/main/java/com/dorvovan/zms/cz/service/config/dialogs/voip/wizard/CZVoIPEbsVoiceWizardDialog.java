/*
 * A wizard dialog that builds a VoIP-to-EBS command data object from a series of panels: IP
 * logical, EBS endpoint checkbox tree, VoIP endpoint, connection feature, PLAR and, when the
 * device's VoIP protocol value is 1, hunt groups. createSteps adds the panels to a hierarchy in a
 * fixed order, and createAdvancedCenterPanel fetches them back by position in that order, so the
 * two must change together. When a voice card map is given, the constructors store it as keyed
 * dialog data and start the endpoint tree's initialization. When the tree reports that it has
 * finished, a POTS mouse handler is installed on it. setSpecialAttributeValues then copies the
 * checked ports, admin status, a feature bit string and the protocol into the command data.
 */
package com.dorvovan.zms.cz.service.config.dialogs.voip.wizard;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.VoipToEbsCmdHandle;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSPotsPhysicalData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceEbsEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cs.CsData.CSVoiceCardMapData;
import com.dorvovan.zms.cs.CsData.CSVoipToEbsCmdData;
import com.dorvovan.zms.cz.framework.components.CZFWEbsPhysicalCheckBoxTreePanel;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNodeListener;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSConnFeatureOnePanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZSEbsEndPointsPanel;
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
 * Implements the checkbox node listener with empty callbacks, so selecting or clearing a tree node
 * triggers nothing in this class.
 */
public class CZVoIPEbsVoiceWizardDialog extends CZBaseWizardDialog implements CZFWCheckBoxNodeListener {

	/** "Voice Connection" message label **/
    private static String voiceConn = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
                                                               "properties.streamlineVoice", "VoiceConn");
    /**
     * Appended after the connection name by getFormattedMessage when an add is reported.
     */
    private static String hasBeenAdded = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
                                                               "properties.baseconfigdialog", "hasBeenAdded");
    /**
     * Appended after the connection name by getFormattedMessage when a delete is reported.
     */
    private static String hasBeenDeleted = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
    														"properties.baseconfigdialog", "hasBeenDeleted"); 
	
	/**
	 * Voice card map that drives endpoint tree initialization; when it is null,
	 * processVoiceCardMap is not run and the tree is left uninitialized.
	 */
	protected CSVoiceCardMapData voiceCardMap;
	
	/**
	 * Assigned by createEndpointPanel inside createSteps; processVoiceCardMap dereferences it, so
	 * it must already be set when the constructor body runs.
	 */
	protected CZSEbsEndPointsPanel endPointPanel;
	protected CZSConnFeatureOnePanel connFeatureOnePanel;
	/**
	 * Shared with the PLAR panel, and read by validateAttrs for the PLAR address.
	 */
	protected CZVoIPEndPointPanel voipEndPtPanel;
	/**
	 * Supplies the PLAR bit for the feature set and the PLAR flag checked in validateAttrs.
	 */
	protected CZVoIPPLARPanel plarPanel;
	
	/**
	 * Constructs an instance of the dialog.
	 * @param context           the context to display/configure
	 * @param parent            the parent dialog
	 * @param voiceCardMapData  the voiceCardMap to display/configure
	 * @param mode              the dialog mode passed to the base wizard dialog
	 */
	public CZVoIPEbsVoiceWizardDialog(CZFWContext context, JDialog parent, CSVoiceCardMapData voiceCardMapData, 
			boolean mode) {
		
		super (context, parent, "properties.voIP", mode);
		this.voiceCardMap = voiceCardMapData;
		if(voiceCardMap!=null) {
			processVoiceCardMap();
		}
	}
	
	public  CZVoIPEbsVoiceWizardDialog(CZFWContext context, JFrame parent, CSVoiceCardMapData voiceCardMapData, boolean advancedMode) {
		super(context, parent, "properties.voIP", advancedMode);
		this.voiceCardMap = voiceCardMapData;
		if(voiceCardMap!=null) {
			processVoiceCardMap();
		}		
	}
	
	/**
	 * Convenience constructor that defaults the mode flag to true.
	 */
	public  CZVoIPEbsVoiceWizardDialog(CZFWContext context, JFrame parent, CSVoiceCardMapData voiceCardMapData) {
		this(context, parent, voiceCardMapData, true);
	}	
	
	/**
	 * Convenience constructor that defaults the mode flag to true.
	 */
	public  CZVoIPEbsVoiceWizardDialog(CZFWContext context, JDialog parent, CSVoiceCardMapData voiceCardMapData) {
        this(context, parent, voiceCardMapData, true);
    }	
	
	protected void processVoiceCardMap() {
		// Keyed data that the panels can read back; it is stored before the tree is initialized so
		// it is in place during initialization.
		setDataWithKey("DialogType", "EbsToVoipCmd");
		setDataWithKey("VoiceCardMap", voiceCardMap);
		endPointPanel.getCheckboxTreePanel().initialize();
		// The listener receives the completion notification that installs the POTS mouse handler.
		endPointPanel.getCheckboxTreePanel().setInitCompleteListener(new TreeInitCompleteListener());
	}

	/**
	 * Returns the model factory type of this dialog
	 */
    protected String getModelFactoryType() {
    	return "SubscriberVoiceConnections";
    }
	
	/**
     * Gets the string to display while the device configuration is in progress
     */
    protected String getInitialProgressPanelString() {
        return getDisplayString("CreatingVoiceConnections");
    }


	/**
	 * Create the advanced center panel for the dialog
	 */
    protected JComponent createAdvancedCenterPanel() {
        
        JPanel centerPanel = new JPanel();

        // Make this a scroll panel
        JScrollPane centerScroll = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                                   JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        centerScroll.getViewport().add(centerPanel);

        centerPanel.setLayout(new GridBagLayout());
        GridBagConstraints centerGBC = new GridBagConstraints();
        centerGBC.gridx = 0;
        centerGBC.gridy=0;
        centerGBC.anchor = GridBagConstraints.WEST;
        centerGBC.fill = GridBagConstraints.BOTH;
        centerGBC.insets = new Insets(0,2,0,2);
        centerGBC.gridheight=1;
        
        // Add the panels to this one...
        List panels = this.getPanelHierarchy().getPanels();
        // Indexes follow createSteps order: 0 IP logical, 1 EBS endpoints, 2 VoIP endpoint, 3
        // connection feature, 4 PLAR, 5 hunt groups, where 5 exists only when the protocol is 1.
        CZFWBasePanel p = (CZFWBasePanel)panels.get(0);
        
        JPanel left = new JPanel(new GridBagLayout());
        GridBagConstraints leftConstr = new GridBagConstraints();
        leftConstr.gridx = 0;
        leftConstr.gridy = 0;
        leftConstr.anchor = GridBagConstraints.NORTH;
        leftConstr.fill = GridBagConstraints.BOTH;
        leftConstr.insets = new Insets(0, 2, 0, 2);
        leftConstr.gridheight = 1;
        left.add(p, leftConstr);
        leftConstr.anchor = GridBagConstraints.WEST;
        leftConstr.gridy++;
        p = (CZFWBasePanel)panels.get(1);
        left.add(p,leftConstr);
        centerPanel.add(left, centerGBC);
        
        // add the hunt groups panel below the left column if SIP protocol
        int protocol = ((CZFWBaseDevice)context.getFirst().getParentInstance("Device")).getVoIPSystemProtocol();
        // The size check keeps get(5) in range when the hunt groups panel was not created.
        if ((protocol == 1) && (panels.size() >= 6))
		{
        	centerGBC.gridy++;
        	p = (CZFWBasePanel)panels.get(5);
        	centerPanel.add(p, centerGBC);
        	p.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(),
					   							   getDisplayString("HuntGroups")));
		}
		
        // Moves to the second column of the center panel and restarts at its top row.
        centerGBC.gridx++;
        centerGBC.gridy = 0;
        centerGBC.anchor = GridBagConstraints.EAST;
        centerGBC.gridheight = 1;
        // The PLAR panel sits at the top of the right column.
        p = (CZFWBasePanel) panels.get(4);
        
        JPanel right = new JPanel(new GridBagLayout());
        GridBagConstraints rGbc = new GridBagConstraints();
        rGbc.gridx = 0;
        rGbc.gridy = 0;
        rGbc.anchor = GridBagConstraints.NORTH;
        rGbc.fill = GridBagConstraints.BOTH;
        rGbc.gridheight = 1;
        right.add(p,rGbc);
        rGbc.gridy++;
        p = (CZFWBasePanel) panels.get(2);
      
        right.add(p, rGbc);
        p.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(),
                                     getDisplayString("VoIPEndpt")));
        rGbc.anchor = GridBagConstraints.WEST;
        rGbc.gridy++;
        // The connection feature panel gets its border here, but it is placed only after the
        // branch below.
        p = (CZFWBasePanel) panels.get(3);
        p.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(),
                                     getDisplayString("ConnFeatureOne")));
        
        centerPanel.add(right, centerGBC);
        
        // If the hunt groups is added (protocol is SIP), then add the connection panel at the bottom
        if (((CZFWBaseDevice)context.getFirst().getParentInstance()).getVoIPSystemProtocol() == 1)
        {
        	// gridx is 1 at this point, so gridy 1 places the feature panel in the second row of
        	// the right column of the center panel. That is beside the hunt groups panel rather
        	// than inside the right panel.
        	centerGBC.gridy++;
        	centerPanel.add(p, centerGBC);
        }
        // Otherwise just add the connection panel back to the right panel
        else
        {
        	// rGbc.gridy is 2 here, so the feature panel becomes the third row of the right panel,
        	// under the VoIP endpoint panel.
        	right.add(p, rGbc);
        }
        
        
        return centerScroll;
    }
    
    
    
	protected String getTemplateTypeString() {
		return null;
	}
	
	protected String getTitleString() {
		return getResourceString("VOIPToEBSVCWizard");
	}

	/**
	 * The order of addChild calls sets the panel indexes that createAdvancedCenterPanel relies on;
	 * reordering or inserting a panel shifts those indexes.
	 */
	protected CZFWHierarchy createSteps(Map attrList) {
		CZFWContext context = getContext();
		CZFWBaseDevice dev = (CZFWBaseDevice)context.getFirst().getParentInstance();
		CZFWHierarchy h = new CZFWHierarchy();
        endPointPanel = createEndpointPanel();		
		CZSVoIPIpLogicalPanel ipLogicalPanel = new CZSVoIPIpLogicalPanel(attrList, getDialogType(), this, dev);
		h.addChild(CZFWHierarchy.root, ipLogicalPanel);
		h.addChild(CZFWHierarchy.root, endPointPanel);
		voipEndPtPanel = new CZVoIPEndPointPanel(attrList, getDialogType(), this, 19);
		h.addChild(CZFWHierarchy.root, voipEndPtPanel);
		connFeatureOnePanel = new CZSConnFeatureOnePanel(attrList, getDialogType(), this, 19);
		h.addChild(CZFWHierarchy.root, connFeatureOnePanel);
		// The PLAR panel gets the VoIP endpoint panel created just above, so that panel must be
		// built first.
		plarPanel = new CZVoIPPLARPanel(attrList, getDialogType(), this, 19, voipEndPtPanel);
		h.addChild(CZFWHierarchy.root, plarPanel);
		
		// Add the hunt groups sub dialog
		if(((CZFWBaseDevice)context.getFirst().getParentInstance()).getVoIPSystemProtocol() == 1) {
			// Added last, so it takes index 5 only when its protocol check passes.
			CZSHuntGroupsPanel hgPanel = new CZSHuntGroupsPanel(attrList, getDialogType(), this, dev, 19);
			h.addChild(CZFWHierarchy.root, hgPanel);
		}
	    
		return h;
	}
	
	/**
	 * The device passed in is the parent of the first selected object in the context.
	 */
	protected CZSEbsEndPointsPanel createEndpointPanel() {
		return new CZSEbsEndPointsPanel(getApplicability(), getDialogType(), this,
				(CZFWBaseDevice)getContext().getSelection(0).getParent(), this);
	}
	/**
	 * Accepts any data, so this dialog rejects nothing at this point; field checks are in
	 * validateAttrs.
	 */
	protected boolean isDataValid(BaseData newData) {
		return true;
	}
	
	 /**
	 * A way to create a "fake" VoIP to EBS command data for the purpose of initializing the UI, but which will not be actually
     * saved to the device.
     * @return a newly created VoIP to EBS command data object.
     */
    public BaseData createFakeData() {
        // Only builds an object through createDataObject; nothing here writes it to the device.
        return createDataObject();       
    }
	
	protected BaseData createDataObject() {
		// The cast holds because createHandle below always returns a VoipToEbsCmdHandle.
		return new CSVoipToEbsCmdData((VoipToEbsCmdHandle)createHandle());
	}
	
	protected BaseHandle createHandle() {
		DeviceHandle handle = (DeviceHandle)getContext().getSelection(0).getHandle();
		// The command handle is built from the first selection's device handle and that handle's
		// group.
		return new VoipToEbsCmdHandle(handle, handle.getGroup());
	}
	
	 /**
     * @return the String ID of the help mapping that should be used while this dialog is active.
     */
    protected String getHelpID() {
        return "malcVOIPToEBSVCWizard";
    }
    
	/**
	 * @return the formatted add message
	 */
	public String getFormattedAddMessage(CSEntityData data) {
		return getFormattedMessage(data, hasBeenAdded);	
	}
	
	/**
	 * @return the formatted delete message for the current context.
	 */
	public String getFormattedDeleteMessage(CSEntityData data) {
		return getFormattedMessage(data, hasBeenDeleted);
	}
	
	/**
	 * Builds "<voiceConn> <name> <operation>"; for a connection named "Line1" and the add string
	 * this gives voiceConn + " Line1 " + hasBeenAdded. If the cast or the name lookup throws, the
	 * handle's object name is appended instead. Any text already added to the buffer is kept, so a
	 * failure in getName leaves voiceConn followed by the object name.
	 */
	public static String getFormattedMessage(CSEntityData data, String operationString) {
		StringBuffer buf=new StringBuffer(64);
		
		try {
			CSSubVoiceConnData voice = (CSSubVoiceConnData) data;
			buf.append(voiceConn + " ");
			buf.append(voice.getName().getCurrentValueAsString());
			buf.append(" " + operationString);
		} catch (Exception exc) {
			 buf.append(data.getHandle().getObjectName());
		}
		
		return buf.toString();		
	}
    
 	/**
 	 * Returns four new, empty inner data objects, in this fixed order, for the VoIP endpoint, IP
 	 * logical, connection and EBS endpoint parts.
 	 */
 	protected Vector getInnerDataObjects(BaseData data) {
		Vector vec = new Vector();
		vec.add(new CSSubVoiceVoipEndPointData());
		vec.add(new CSIpLogicalData());
		vec.add(new CSSubVoiceConnData());
		vec.add(new CSSubVoiceEbsEndPointData());
		return vec;
	}
	
	public void dispose(){
		// Drops the endpoint panel and voice card map references once the base dialog has been
		// disposed.
		super.dispose();
		this.endPointPanel = null;
		this.voiceCardMap = null;
	}

	public void nodeSelected(String treeName, Object node) {
	}

	public void nodeUnselected(String treeName, Object node) {
	}

	protected int getTreeWidth() {
		return 400;
	}
	
	
	/**
	 * The PLAR check runs only when the base validation passed. For example, if the protocol is 1,
	 * the PLAR string is "1" and the address is empty, the result is false and an "EnterAddr"
	 * message is added. With any other protocol or PLAR value, the address is not checked.
	 */
	protected boolean validateAttrs() {
		boolean valid = super.validateAttrs();

		if(valid){
			String plar = this.plarPanel.getPLARSelectedString();
			boolean isSIP = ((CZFWBaseDevice)context.getFirst().getParentInstance("Device")).getVoIPSystemProtocol() == 1;
			if(isSIP && plar.equals("1")){
				String addr = voipEndPtPanel.getPlarAddr();
				if(addr==null || addr.length()==0) {		
					valid = false;
					addValidationErrorMsg(getDisplayString("EnterAddr"));
				}
			}
		}

		return valid;
	}
	
	/**
	 * Fills the command data from the panels: checked and enabled POTS ports go into a table,
	 * followed by the admin status, the feature set and the protocol.
	 */
	protected void setSpecialAttributeValues(BaseData baseData) {
		CSVoipToEbsCmdData voice = (CSVoipToEbsCmdData)baseData;
		super.setSpecialAttributeValues(baseData);
		// Keyed by line group id, so two selected ports with the same id leave only the one found
		// last.
		Hashtable<Object, CSPotsPhysicalData> physicalTable = new Hashtable<Object, CSPotsPhysicalData>();
		CZFWEbsPhysicalCheckBoxTreePanel cbtree = this.endPointPanel.getCheckboxTreePanel();
		CZFWHierarchy hierarchy = cbtree.getHierarchy();
		Vector cardlist = hierarchy.getChildren(cbtree.getRootNode());
		int count = cardlist.size();
		CZFWCheckBoxNode cardNode = null;
		CZFWBaseDevice dev = (CZFWBaseDevice)this.context.getFirst().getParentInstance();
		
	
		if (cardlist != null && cardlist.size() > 0){
			// On these device types the tree's top-level nodes are themselves ports; on other
			// devices the ports are children of card nodes, which the else branch walks.
			if (TypeUtils.isZEdge6200(dev.getData()) || CZFWModelUtils.isPacketCapableZRG(dev) || CZFWModelUtils.isMalcRaptorXP(dev.getData()))
			{
				for (int c = 0; c < count; c++)
				{
					cardNode = (CZFWCheckBoxNode)cardlist.elementAt(c);
						
					if(cardNode.isSelected() && cardNode.isEnabled())
					{
						CZFWBaseObject obj = (CZFWBaseObject)cardNode.getData();
						if(obj instanceof CZFWPhysical) {
							CSPotsPhysicalData physical = (CSPotsPhysicalData)obj.getData();
							physicalTable.put(physical.getLineGroupId(), physical);
						}
						else {
							// A selected, enabled top-level node that is not a physical object
							// ends the whole scan, so nodes after it are not collected.
							break;
						}				
					}
				}
				
			}
			else
			{
				for (int c = 0; c < count; c++){
					cardNode = (CZFWCheckBoxNode)cardlist.elementAt(c);
					Vector physicalList = hierarchy.getChildren(cardNode);
					if(physicalList != null && physicalList.size() > 0){
						for(int p = 0; p < physicalList.size(); p++){
							CZFWCheckBoxNode physNode = (CZFWCheckBoxNode)physicalList.elementAt(p);
							if(physNode.isSelected() && physNode.isEnabled()){
								CZFWBaseObject obj = (CZFWBaseObject)physNode.getData();
								if(obj instanceof CZFWPhysical) {
									CSPotsPhysicalData physical = (CSPotsPhysicalData)obj.getData();
									physicalTable.put(physical.getLineGroupId(), physical);
								}
								else {
									// This break ends only the scan of the current card's
									// children; the outer loop continues with the next card.
									break;
								}
							}
				
						}
					}
				}
			}		
		}
		
		voice.setAdminStatus(this.endPointPanel.getAdminStatus());
		voice.setPotsPortList(physicalTable);
		
		// A null version is treated like a version below 1.11 and takes the older bit layout.
		String swVersion = CZFWVersion.getDeviceVersion(dev);
		if((swVersion == null)||(CZFWVersion.isCardSwVersion_LessThan_1_11(swVersion))){
			// Older layout: the connection feature string followed by five zero bits, with no PLAR
			// bit.
			voice.setFeatureSetOne(new ZBitSet(this.connFeatureOnePanel.getFeatureSelectedString() + "00000", "featureSetOne"));
		}else{
			// Newer layout: the pre-PLAR bits, then the PLAR bit from the PLAR panel, then the
			// post-PLAR bits, then one trailing zero.
			voice.setFeatureSetOne(new ZBitSet(this.connFeatureOnePanel.getPrePlarString() + 
					this.plarPanel.getPLARSelectedString() + this.connFeatureOnePanel.getPostPlarString() + "0", "featureSetOne"));
		}
					
		// set the protocol info for end point data
		voice.setProtocol(((CZFWBaseDevice)context.getFirst().getParentInstance()).getVoIPSystemProtocol());
	}
	
	
	// Installs the POTS mouse handler once the endpoint tree has finished initializing
	private class TreeInitCompleteListener implements CZFWNotifyListener {
		/**
		 * The notification payload is a Boolean; only true installs the mouse handler and sets the
		 * branch mode, and false leaves the tree as it is.
		 */
		public void notify(Object data) {
			if(((Boolean)data).booleanValue()) {
				endPointPanel.getCheckboxTreePanel().getScrollableTree().getCheckBoxTree().setMouseHandler(new CZSPotsPhysicalCheckBoxMouseListener(endPointPanel.getCheckboxTreePanel().getScrollableTree().getJTree()));
				// The branch mode is set on the same tree that gets the POTS mouse handler.
				endPointPanel.getCheckboxTreePanel().getScrollableTree().getCheckBoxTree().setExclusiveBranchModeEnabled(2);
			}
		}
	}
	
}
