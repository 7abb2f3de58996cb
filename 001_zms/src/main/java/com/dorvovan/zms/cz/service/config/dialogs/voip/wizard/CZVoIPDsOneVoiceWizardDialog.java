/*
 * Builds a wizard dialog that collects the settings for a voice connection between DS1 channels
 * and VoIP, and fills a CSDsOneToVoipCmdData object from them. createSteps builds the step panels
 * in a fixed order, and createAdvancedCenterPanel lays them out by their index in that order.
 * processChannels then passes the channels already in use to the DS1 channel tree. On submit,
 * validateAttrs checks the PLAR address, and setSpecialAttributeValues copies the DS1 physical,
 * the selected channels, the admin status, feature set one and the protocol into the command data.
 * When the device's VoIP system protocol is 1, which validateAttrs treats as SIP, the dialog adds
 * a hunt groups step and changes the layout, validation and tree mode.
 */
package com.dorvovan.zms.cz.service.config.dialogs.voip.wizard;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.DsOneToVoipCmdHandle;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.cs.CsData.CSDS1PhysicalData;
import com.dorvovan.zms.cs.CsData.CSDsOneToVoipCmdData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceDsOneEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNodeListener;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSConnFeatureOnePanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.components.CZSDsZeroChannelCheckBoxTreePanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.panels.CZSDsOneEndPointsPanel;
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

public class CZVoIPDsOneVoiceWizardDialog extends CZBaseWizardDialog implements CZFWCheckBoxNodeListener{

	/**
	 * Each constructor stores the caller's used-channel vector and then runs processChannels,
	 * which reads endPointPanel, so that panel must already exist once the superclass constructor
	 * returns.
	 */
	public CZVoIPDsOneVoiceWizardDialog(CZFWContext context, JDialog parent, boolean mode, Vector channels) {
		super(context, parent, "properties.voIP", mode);
		
		usedChannels=channels;
		processChannels();
	}


	public CZVoIPDsOneVoiceWizardDialog(CZFWContext context, JFrame parent, boolean advancedMode, Vector channels) {
		super(context, parent, "properties.voIP", advancedMode);

		usedChannels=channels;
		processChannels();
	}

	public CZVoIPDsOneVoiceWizardDialog(CZFWContext context, JFrame parent, Vector channels) {
  	  this(context, parent, true, channels);	
	}	

	public CZVoIPDsOneVoiceWizardDialog(CZFWContext context, JDialog parent, Vector channels) {
  	  this(context, parent, true, channels);	
	}
	
 /**
  * Gives the used channels to the checkbox tree before initialize, so the tree is built with them
  * in view. The completion listener is registered only for protocol 1.
  */
 protected void processChannels() {
  	  endPointPanel.getCheckboxTreePanel().setUsedChannels(usedChannels);
  	  endPointPanel.getCheckboxTreePanel().initialize();

	  // For SIP, enable exclusive branch mode once the tree has been initialized
	  if(((CZFWBaseDevice)context.getFirst().getParentInstance("Device")).getVoIPSystemProtocol() == 1)
      endPointPanel.getCheckboxTreePanel().setInitCompleteListener(new TreeInitCompleteListener());

  	 
    }
	
	
	
	protected String getModelFactoryType(){
		return "SubscriberVoiceConnections";
	}

	protected String getInitialProgressPanelString() {
		return getDisplayString("CreatingVoiceConnections");
	}
	
 	/**
 	 * Maps panels by position, so it depends on the order in createSteps: 0 IP logical, 1 DS1
 	 * endpoints, 2 PLAR, 3 VoIP endpoint, 4 feature set one, and 5 hunt groups, which exists only
 	 * for protocol 1. The left column stacks 0 over 1, and the right column stacks 2 over 3.
 	 */
 	protected JComponent createAdvancedCenterPanel()
	{
  		JPanel panel = new JPanel();
  		JScrollPane scrollPane = new JScrollPane (JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
  		scrollPane.getViewport().add (panel);
  		panel.setLayout (new GridBagLayout());
  
  		GridBagConstraints gbc;
  		gbc = new GridBagConstraints();
  		gbc.gridx=0;
  		gbc.gridy=0;
  		gbc.anchor=GridBagConstraints.WEST;
  		gbc.fill = GridBagConstraints.BOTH;
  		gbc.insets = new Insets (0,2,0,2);
  		gbc.gridheight = 1;
  
  		// Get the panels from the panel hierarchy and then add them based on the order they were added
  		List panels = getPanelHierarchy().getPanels();
  
  		CZFWBasePanel basePanel = (CZFWBasePanel)panels.get(0);
  		JPanel leftInnerPanel = new JPanel (new GridBagLayout());
  		GridBagConstraints gbc2 = new GridBagConstraints();
  		gbc2.gridx=0;
  		gbc2.gridy=0;
  		gbc2.anchor=GridBagConstraints.NORTH;
  		gbc2.fill = GridBagConstraints.BOTH;
  		gbc2.insets = new Insets (0,2,0,2);
  		gbc2.gridheight = 1;
  		leftInnerPanel.add(basePanel, gbc2);
  		gbc2.anchor=GridBagConstraints.WEST;
  		gbc2.gridy += 1;
  		basePanel = (CZFWBasePanel)panels.get(1);
  		leftInnerPanel.add(basePanel, gbc2);

  		panel.add(leftInnerPanel,gbc);
  		// For protocol 1, hunt groups go in row 1 of column 0, under the left stack. The size
  		// check keeps index 5 from being read when that panel was not created.
  		if(((CZFWBaseDevice)context.getFirst().getParentInstance("Device")).getVoIPSystemProtocol() == 1 && panels.size()>=6){
  			gbc.gridy +=1;
  			basePanel = (CZFWBasePanel)panels.get(5);
  			panel.add(basePanel,gbc);
  			basePanel.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), getDisplayString("HuntGroups")));
  		}
  
  		// Moves to column 1 and resets the row to 0 for the right stack.
  		gbc.gridx +=1;
  		gbc.gridy =0;
  		gbc.anchor=GridBagConstraints.EAST;
  		gbc.gridheight = 1;
  		basePanel = (CZFWBasePanel)panels.get(2);
  		JPanel rightInnerPanel = new JPanel (new GridBagLayout());
  		GridBagConstraints gbc3 = new GridBagConstraints();
  		gbc3.gridx=0;
  		gbc3.gridy=0;
  		gbc3.anchor=GridBagConstraints.NORTH;
  		gbc3.fill = GridBagConstraints.BOTH;
  		gbc3.gridheight = 1;
  		rightInnerPanel.add(basePanel, gbc3);
  		gbc3.gridy += 1;
  		basePanel = (CZFWBasePanel)panels.get(3);
  		rightInnerPanel.add(basePanel, gbc3);
  		basePanel.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(),getDisplayString("VoIPEndpt")));
  		gbc3.anchor=GridBagConstraints.WEST;
  		gbc3.gridy += 1;
  		basePanel = (CZFWBasePanel)panels.get(4);
  		basePanel.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(),getDisplayString("ConnFeatureOne")));

  		panel.add(rightInnerPanel,gbc);
  		// For protocol 1, the feature panel takes row 1 of column 1, beside hunt groups. Otherwise
  		// it becomes the third item in the right stack.
  		if((((CZFWBaseDevice)context.getFirst().getParentInstance("Device")).getVoIPSystemProtocol() == 1)){
  			gbc.gridy += 1;
  			panel.add(basePanel,gbc);
  		} else {
  			rightInnerPanel.add(basePanel, gbc3);
  		}
  
		return scrollPane; 
	}

	protected String getTemplateTypeString(){
		return null;
	}

	protected String getTitleString(){
		return getResourceString("zedge6200VOIPToDSONEVCWizard");
	}

	/**
	 * Adding panels to the root in this order is what fixes the indices used by
	 * createAdvancedCenterPanel. Reordering these addChild calls changes the layout.
	 */
	protected CZFWHierarchy createSteps(Map attrList){
		CZFWContext context = getContext();

   		CZFWBaseDevice dev = (CZFWBaseDevice)context.getFirst().getParentInstance();
      	CZFWHierarchy h = new CZFWHierarchy();
		// create endpoint panel
		endPointPanel=createEndpointPanel();
		
		// create iplogical panel
		CZSVoIPIpLogicalPanel ipLogicalPanel = new CZSVoIPIpLogicalPanel(attrList,getDialogType(), this, dev);
		h.addChild(CZFWHierarchy.root, ipLogicalPanel);

		h.addChild(CZFWHierarchy.root, endPointPanel);	

		// create voip endpoint panel
		voipEndPtPanel = new CZVoIPEndPointPanel(attrList,getDialogType(), this, 8);
					

		//create plar panel
		plarPanel = new CZVoIPPLARPanel(attrList,getDialogType(), this, 3, voipEndPtPanel);
			
		h.addChild(CZFWHierarchy.root, plarPanel);
		h.addChild(CZFWHierarchy.root, voipEndPtPanel);
		// create connection feature panel
		connFeatureOnePanel = new CZSConnFeatureOnePanel(attrList,getDialogType(), this);
		h.addChild(CZFWHierarchy.root, connFeatureOnePanel);

		if(((CZFWBaseDevice)context.getFirst().getParentInstance("Device")).getVoIPSystemProtocol() == 1){
			CZSHuntGroupsPanel hgPanel = new CZSHuntGroupsPanel(attrList,getDialogType(), this, dev, 8);
			h.addChild(CZFWHierarchy.root, hgPanel);
		}
      return h;
	}

  
	/**
	 * Uses the parent of the first selected object as the device for the DS1 endpoint panel.
	 */
	protected CZSDsOneEndPointsPanel createEndpointPanel()
	{
	
		CZSDsOneEndPointsPanel epPanel = new CZSDsOneEndPointsPanel(
				getApplicability(),
				getDialogType(),
				this,
				(CZFWBaseDevice)getContext().getSelection(0).getParent());

		return epPanel;
	}

	/**
	 * Accepts every data object; the real checks are in validateAttrs.
	 */
	protected boolean isDataValid(BaseData newData){

		return true;

	}
	/**
	 * @return BaseData (or subclass) object.
	 */
	public BaseData createFakeData() {
		return createDataObject();
	}
	
	protected BaseData createDataObject(){
		return new CSDsOneToVoipCmdData((DsOneToVoipCmdHandle)createHandle());
	}


	/**
	 * Wraps the first selection's device handle and that handle's group in a new command handle,
	 * which createDataObject uses to build the command data.
	 */
	protected BaseHandle createHandle() {

		DeviceHandle handle = (DeviceHandle)getContext().getSelection(0).getHandle();

		DsOneToVoipCmdHandle voice = new DsOneToVoipCmdHandle(handle,
							handle.getGroup());


		return voice;
	}
	protected String getHelpID(){
		return "zedge6200VOIPToDSONEVCWizard";
	}
	
	
	public String getFormattedAddMessage(CSEntityData data){
		return getFormattedMessage(data, hasBeenAdded);
	}

	public String getFormattedDeleteMessage(CSEntityData data){
		return getFormattedMessage(data, hasBeenDeleted);
	}
	
	/**
	 * Builds "<voice conn label> <name> <operation>". If the cast or any later call throws, the
	 * handle's object name is appended instead. Text added before the failure stays in the buffer,
	 * so a null name gives the label, a space and then the object name.
	 */
	public static String getFormattedMessage(CSEntityData data, String operationString){
		
		StringBuffer buf = new StringBuffer(64);
		
		try{
			CSSubVoiceConnData voice = (CSSubVoiceConnData)data;
			buf.append(voiceConn + " ");
			buf.append(voice.getName().getCurrentValueAsString());
			buf.append(" " + operationString);
		}catch(Exception e){
			buf.append(data.getHandle().getObjectName());
		}
		
		return buf.toString();
	}
	


	
	/**
	 * Returns four new, empty data objects in a fixed order: VoIP endpoint, IP logical, voice
	 * connection and DS1 endpoint.
	 */
	protected Vector getInnerDataObjects(BaseData data){
		
		Vector vec = new Vector();
		vec.add(new CSSubVoiceVoipEndPointData());
		vec.add(new CSIpLogicalData());
		vec.add(new CSSubVoiceConnData());
		
		// Add the DS1 endpoint.
		vec.add(new CSSubVoiceDsOneEndPointData());
	
		return vec;
	}
	/**
	 * Drops the endpoint panel reference after the superclass has disposed of the dialog.
	 */
	public void dispose()
	{
		super.dispose();
		endPointPanel = null;
	}

	/**
	 * Node selection events are received but ignored.
	 */
	public void nodeSelected(String nodeName, Object data)
	{	
	}
	public void nodeUnselected(String nodeName, Object data)
	{	
	}

	protected int getTreeWidth()
	{
		return 400;
	}

	/**
	 * Called by the checkbox tree panel when its initialization completes. The argument must be a
	 * Boolean, otherwise the cast throws. Exclusive branch mode is turned on only for true.
	 */
	private class TreeInitCompleteListener implements CZFWNotifyListener
	{
		public void notify(Object obj)
		{
			
			if(((Boolean)obj).booleanValue())
			{
				endPointPanel.getCheckboxTreePanel().getScrollableTree().getCheckBoxTree().
				setExclusiveBranchModeEnabled(2);
			}
		}
	}

	// Overrides the superclass validation to also require a PLAR address
	// when SIP is used and PLAR is selected.
	protected boolean validateAttrs()
	{
		
		// The PLAR check runs only when the superclass checks pass, so one submit does not add
		// both sets of messages.
		boolean valid= super.validateAttrs();

			if (valid) 
			{
				// further validation
				String plar = plarPanel.getPLARSelectedString();
				boolean isSIP = ((CZFWBaseDevice)context.getFirst().getParentInstance("Device")).getVoIPSystemProtocol() == 1;
        	
				// Is PLAR selected and is it SIP
				if(isSIP && plar.equals("1"))
				{
					// is it empty
					String plarAddr = voipEndPtPanel.getPlarAddr();
					if(plarAddr == null || plarAddr.length() == 0)
					{
						valid=false;
						addValidationErrorMsg(getDisplayString("EnterAddr"));
					}
				}
			}
			return valid;

	}
	
	protected void setSpecialAttributeValues(BaseData data){

		// The superclass values are set first; the DS1-specific fields below then go on the same
		// object.
		CSDsOneToVoipCmdData  voice = (CSDsOneToVoipCmdData)data;
		super.setSpecialAttributeValues(data);

		// Set the endpoints
		Hashtable channelTable = new Hashtable();
		
		// Get the tree panel
		CZSDsZeroChannelCheckBoxTreePanel cbtree = endPointPanel.getCheckboxTreePanel();

		// Get the root node, set its data as the DS1 physical
 		CZFWPhysical ds1Phys = (CZFWPhysical)cbtree.getRootNode().getData();	
 		voice.setDsOnePhysical((CSDS1PhysicalData)ds1Phys.getData());
 		
		CZFWHierarchy hierarchy = cbtree.getHierarchy();
		Vector channelList = hierarchy.getChildren(cbtree.getRootNode());
		int count = channelList.size();
		CZFWCheckBoxNode channelNode = null;

		// if there's a channel list
		if(channelList != null)
		{
			if(channelList.size() > 0)
			{

				// Keeps only nodes that are both selected and enabled, keyed by node name, so a
				// repeated name overwrites the earlier entry. The first such node whose data is
				// not an Integer ends the loop. Example: A(selected, 1), B(unselected),
				// C(selected, "x"), D(selected, 4) gives {A=1}, and D is skipped.
				for(int c = 0; c < count; c++)
				{
					channelNode = (CZFWCheckBoxNode)channelList.elementAt(c);					
					if (channelNode.isSelected() && channelNode.isEnabled()) //Take only selected nodes AND Enabled nodes
					{
						Object obj = channelNode.getData();
						if (obj instanceof Integer){
							// Put the Integer with the channel name
							channelTable.put(channelNode.getName(), obj);
						} else {
							// Stop at the first node without a channel number
							break;
						}
					}
				}
			}
		}

		voice.setAdminStatus(endPointPanel.getAdminStatus());
		voice.setChannelList(channelTable);

		// set feature set 1
 		String swVersion = CZFWVersion.getDeviceVersion(context.getFirst().getParentInstance("Device"));

       	// A null version or a card version below 1.11 uses the feature string plus "00000", so
       	// "101" becomes "10100000". Newer versions put the PLAR selection between the pre and post
       	// strings and add "0", so "10" + "1" + "01" becomes "101010".
       	if(swVersion == null || CZFWVersion.isCardSwVersion_LessThan_1_11(swVersion))
       	{
           	voice.setFeatureSetOne(new ZBitSet((connFeatureOnePanel.getFeatureSelectedString()+"00000"),"featureSetOne"));
       	}
       	else 
       	{
       		voice.setFeatureSetOne(new ZBitSet((connFeatureOnePanel.getPrePlarString()+ plarPanel.getPLARSelectedString() 
       				+ connFeatureOnePanel.getPostPlarString()+"0"),"featureSetOne"));
        }

		// Stores the device's VoIP system protocol, the same value that gates the protocol 1 paths
		// in this dialog.
		voice.setProtocol(((CZFWBaseDevice)context.getFirst().getParentInstance("Device")).getVoIPSystemProtocol());

	}


	/**
	 * Set by createSteps and read by processChannels, the layout and the submit code; dispose
	 * clears it.
	 */
	protected CZSDsOneEndPointsPanel endPointPanel;	
	protected CZSConnFeatureOnePanel connFeatureOnePanel;
	// plar panel and endpoint panel
	protected CZVoIPEndPointPanel voipEndPtPanel;
	protected CZVoIPPLARPanel plarPanel;
	/**
	 * Holds the vector passed to the constructor; it is handed to the checkbox tree in
	 * processChannels.
	 */
	private Vector usedChannels;

	/**
	 * Resource strings loaded once when the class initializes, shared by every instance through
	 * the static getFormattedMessage.
	 */
	private static String voiceConn = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.streamlineVoice","VoiceConn");
	private static String hasBeenAdded = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.baseconfigdialog","hasBeenAdded");
	private static String hasBeenDeleted = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.baseconfigdialog","hasBeenDeleted");

}
