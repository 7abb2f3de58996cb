/*
 * Builds a wizard dialog that creates an ISDN-to-VoIP voice connection command from an IP logical
 * panel, a checkbox tree of ISDN ports, VoIP endpoint settings, feature bits and a PLAR choice.
 * createSteps puts five panels into a hierarchy and keeps four of them in fields, which later
 * methods read back. createAdvancedCenterPanel lays the hierarchy's panels out in two columns, and
 * its layout depends on whether the parent device's VoIP protocol is 1. validateAttrs checks the
 * PLAR address and the D-channel rules before setSpecialAttributeValues copies the chosen ports,
 * feature bits, protocol and admin status into the command data. When a voice card map is
 * supplied, the constructor also stores it and starts the port tree, whose completion callback
 * installs a mouse handler.
 */
package com.dorvovan.zms.cz.service.config.dialogs.voip.wizard;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IsdnToVoipCmdHandle;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSIsdnPhysicalData;
import com.dorvovan.zms.cs.CsData.CSIsdnToVoipCmdData;
import com.dorvovan.zms.cs.CsData.CSIsdnVoIPVoiceCardMapData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceIsdnEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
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
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.components.CZSIsdnTreeNode;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.components.CZSIsdnVoIPVoiceConnIsdnPhysCBoxTreePanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSConnFeatureOnePanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels.CZSIsdnVoIPVoiceConnIsdnEndPointPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.components.CZSIsdnPhysicalCheckBoxMouseListener;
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

public class CZVoIPIsdnVoiceWizardDialog
			extends CZBaseWizardDialog
			implements CZFWCheckBoxNodeListener
{
	
	private static final long serialVersionUID = 1L;

	/**
	 * Set by the constructors, stored under the "VoiceCardMap" key by processVoiceCardMap, and set
	 * to null again by dispose.
	 */
	protected CSIsdnVoIPVoiceCardMapData voiceCardMap;
	
	/**
	 * Created in createSteps; its checkbox tree of cards and ISDN ports is read by
	 * processVoiceCardMap, validateAttrs, setSpecialAttributeValues and the tree listener.
	 */
	protected CZSIsdnVoIPVoiceConnIsdnEndPointPanel endPointPanel;
	
	/**
	 * Supplies the feature-bit strings that setSpecialAttributeValues puts into featureSetOne.
	 */
	protected CZSConnFeatureOnePanel connFeatureOnePanel;
	
	/**
	 * Supplies the PLAR address that validateAttrs requires when PLAR is on for protocol 1.
	 */
	protected CZVoIPEndPointPanel voipEndPtPanel;
	
	/**
	 * Supplies the PLAR flag string used both in validation and in building featureSetOne.
	 */
	protected CZVoIPPLARPanel plarPanel;
	
	/**
	 * Constructs a new instance of a VoIP To ISDN VC Wizard Dialog.
	 * 
	 * @param context the current context for this dialog
	 * @param parent the dialog's parent dialog
	 * @param voiceCardMapData the voice card map data that will be associated with the created objects.
	 */
	public CZVoIPIsdnVoiceWizardDialog(
			CZFWContext context,
			JDialog parent,
			CSIsdnVoIPVoiceCardMapData voiceCardMapData,
			boolean mode)
	{
		// The mode flag goes to the base wizard unchanged; the three-argument constructors pass
		// true.
		super(context, parent, "properties.voIP", mode);
		voiceCardMap = voiceCardMapData;
		// Without a voice card map no dialog-type key is stored and the port tree is not started
		// here.
		if (null != voiceCardMapData)
		{
			processVoiceCardMap();
		}
	}

	/**
	 * Constructs an advanced mode wizard dialog.
	 * 
	 * @param context the current context for this dialog
	 * @param parent the dialog's parent frame
	 * @param voiceCardMapData the voice card map data that will be associated with the created objects.
	 */
	public CZVoIPIsdnVoiceWizardDialog(
			CZFWContext context,
			JFrame parent,
			CSIsdnVoIPVoiceCardMapData voiceCardMapData,
			boolean advancedMode)
	{
		super(context, parent, "properties.voIP", advancedMode);
		voiceCardMap = voiceCardMapData;
		if (null != voiceCardMapData)
		{
			processVoiceCardMap();
		}
	}

	/**
	 * Constructs an advanced mode wizard dialog.
	 * 
	 * @param context the current context for this dialog
	 * @param parent the dialog's parent frame
	 * @param voiceCardMapData the voice card map data that will be associated with the created objects.
	 */
	public CZVoIPIsdnVoiceWizardDialog(
			CZFWContext context,
			JFrame parent,
			CSIsdnVoIPVoiceCardMapData voiceCardMapData)
	{
		this(context, parent, voiceCardMapData, true);
	}

	public CZVoIPIsdnVoiceWizardDialog(
			CZFWContext context,
			JDialog parent,
			CSIsdnVoIPVoiceCardMapData voiceCardMapData)
	{
		this(context, parent, voiceCardMapData, true);
	}

	/**
	 * Sets key information from the <code>CSIsdnVoIPVoiceCardMapData</code>. This information
	 * is saved in super class. It will be retrieved later.
	 */
	protected void processVoiceCardMap()
	{
		setDataWithKey("DialogType", "IsdnToVoipCmd");
		setDataWithKey("VoiceCardMap", voiceCardMap);
		// Uses endPointPanel, so createSteps must already have run before this method is called;
		// otherwise the field is still null.
		endPointPanel.getCheckboxTreePanel().initialize();
		// The listener runs when the tree reports that it has finished initializing, and it
		// configures how the tree handles mouse clicks.
		endPointPanel.getCheckboxTreePanel().setInitCompleteListener(new TreeInitCompleteListener());
	}

	/**
	 * Gets the model factory object to use to create the data objects.
	 * 
	 * Very complex wizards may have to break creation into chunks for major object groups.
	 */
	protected String getModelFactoryType()
	{
		return("SubscriberVoiceConnections");
	}
	
	/**
	 * Gets the initial string that is displayed on the progress panel
	 * when the OK button is pressed
	 */
	protected String getInitialProgressPanelString()
	{
		return(getDisplayString("CreatingVoiceConnections"));
	}
	
	/**
	 * Creates the advance mode center panel - typically called to create the entire content pane.
	 */
	protected JComponent createAdvancedCenterPanel()
	{
		// The content panel sits inside a scroll pane, and the scroll pane is what gets returned,
		// so a large layout can still be reached.
		JPanel panel = new JPanel();
		JScrollPane sp = new JScrollPane(
				JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		sp.getViewport().add(panel);
		panel.setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0; gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(0, 2, 0, 2);
		gbc.gridheight = 1;

		CZFWBasePanel currentPanel;
		// Indexes into this list follow the order of the hierarchy's panels; every get below
		// assumes at least five entries.
		List panelList = getPanelHierarchy().getPanels();
		int count = panelList.size();

		// Add the IP Logical.
		currentPanel = (CZFWBasePanel)panelList.get(0);
		JPanel logicalPanel = new JPanel(new GridBagLayout());
		GridBagConstraints logicalgbc = new GridBagConstraints();
		logicalgbc.gridx = 0; logicalgbc.gridy = 0;
		logicalgbc.anchor = GridBagConstraints.NORTH;
		logicalgbc.fill = GridBagConstraints.BOTH;
		logicalgbc.insets = new Insets(0, 2, 0, 2);
		logicalgbc.gridheight = 1;
		logicalPanel.add(currentPanel,logicalgbc);
		logicalgbc.anchor = GridBagConstraints.WEST;
		logicalgbc.gridy++;
		currentPanel = (CZFWBasePanel)panelList.get(1);
		logicalPanel.add(currentPanel,logicalgbc);
		panel.add(logicalPanel,gbc);
		
        /* Add the hunt groups if this is a SIP wizard (protocol 1). */
		if (((CZFWBaseDevice)context.getFirst().getParentInstance("Device"))
			.getVoIPSystemProtocol() == 1)
		{
		    if (count >= 6)
		    {
		    	gbc.gridy++;
				currentPanel = (CZFWBasePanel)panelList.get(5);
				panel.add(currentPanel, gbc);
				currentPanel.setBorder(new TitledBorder(
						LineBorder.createGrayLineBorder(), getDisplayString("HuntGroups")));
		    }
		}
		
		// Add the Endpoint Panel.
		gbc.gridx++; gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.EAST;
		gbc.gridheight = 1;
		currentPanel = (CZFWBasePanel)panelList.get(4);
		// The right-hand stack is panel 4 first, then panel 2 with its endpoint title; panel 3 is
		// placed after the protocol test below.
		JPanel sonetPanel = new JPanel(new GridBagLayout());
		GridBagConstraints sonetgbc = new GridBagConstraints();
		sonetgbc.gridx = 0; sonetgbc.gridy = 0;
		sonetgbc.anchor = GridBagConstraints.NORTH;
		sonetgbc.fill = GridBagConstraints.BOTH;
		sonetgbc.gridheight = 1;
		sonetPanel.add(currentPanel, sonetgbc);
		// sonetgbc.gridy goes from 0 to 1 for panel 2 and then to 2, the row panel 3 takes if it
		// stays in this stack.
		sonetgbc.gridy++;
		currentPanel = (CZFWBasePanel)panelList.get(2);
		sonetPanel.add(currentPanel, sonetgbc);
		currentPanel.setBorder(new TitledBorder(
				LineBorder.createGrayLineBorder(), getDisplayString("VoIPEndpt")));
		sonetgbc.anchor = GridBagConstraints.WEST;
		sonetgbc.gridy++;
		currentPanel = (CZFWBasePanel)panelList.get(3);
		currentPanel.setBorder(new TitledBorder(
				LineBorder.createGrayLineBorder(), getDisplayString("ConnFeatureOne")));		
		panel.add(sonetPanel, gbc);
		
		// For protocol 1, panel 3 moves to row 1 of column 1, below the whole stack; otherwise it
		// becomes row 2 inside the stack.
		if (((CZFWBaseDevice)context.getFirst().getParentInstance())
				.getVoIPSystemProtocol() == 1)
		{
			gbc.gridy++;
			panel.add(currentPanel,gbc);
		}
		else
		{
			sonetPanel.add(currentPanel, sonetgbc);
		}
		
		// Returns the scroll pane rather than the inner panel.
		return(sp);
	}
	
	/**
	 * Gets the display string identifier for the template type to use in the dialog title.
	 * 
	 * @return null if there is no template
	 */
	protected String getTemplateTypeString()
	{
		return(null);
	}
	
	/**
	 * Gets the title for the dialog.
	 */
	protected String getTitleString()
	{
		return getResourceString("VOIPToISDNVCWizard");
	}
	
	/**
	 * Create steps is used to create templates, optionally wizard steps, and
	 * a hierarchy for a panel, data object, and handle.  You may return multiple step panels as
	 * necessary - all of which must be linked in the supplied hierarchy.
	 * 
	 * @param attrList a core service hashtable provided to save the types and data
	 */
	protected CZFWHierarchy createSteps(Map attrList)
	{
		CZFWContext context = getContext();
		// The first context object's parent instance is cast to a device; the IP logical panel is
		// built for that device.
		CZFWBaseDevice dev = (CZFWBaseDevice)context.getFirst().getParentInstance();
		
		CZFWHierarchy h = new CZFWHierarchy();
		// Created first because processVoiceCardMap and later validation read this field.
		this.endPointPanel = this.createEndpointPanel();

		CZSVoIPIpLogicalPanel ipLogicalPanel = new CZSVoIPIpLogicalPanel(
				attrList, getDialogType(), this, dev);
		// Panels are added to the root in this order: IP logical, ISDN endpoint, VoIP endpoint,
		// feature set one, PLAR.
		h.addChild(CZFWHierarchy.root, ipLogicalPanel);
		
		h.addChild(CZFWHierarchy.root, this.endPointPanel);
		
		this.voipEndPtPanel = new CZVoIPEndPointPanel(
				attrList, getDialogType(), this, 20);
		h.addChild(CZFWHierarchy.root, this.voipEndPtPanel);
		
		this.connFeatureOnePanel = new CZSConnFeatureOnePanel(
				attrList, getDialogType(), this, 20);
		
		h.addChild(CZFWHierarchy.root, connFeatureOnePanel);

        // The PLAR panel receives the VoIP endpoint panel, so it is built after that panel.
        this.plarPanel = new CZVoIPPLARPanel(
        		attrList, getDialogType(), this, 20, this.voipEndPtPanel);
        h.addChild(CZFWHierarchy.root, this.plarPanel);
		
		return h;
	}
	
	/**
	 * Builds the ISDN endpoint panel for the parent of the first selected object, which must be a
	 * device; this dialog is passed in twice. Being protected, a subclass can return its own panel
	 * here.
	 */
	protected CZSIsdnVoIPVoiceConnIsdnEndPointPanel createEndpointPanel()
	{
		return new CZSIsdnVoIPVoiceConnIsdnEndPointPanel(
				getApplicability(),
				getDialogType(),
				this,
				(CZFWBaseDevice)getContext().getSelection(0).getParent(), this);
	}
	
	/**
	 * Verifies the integrity of the entered data - used by base implementation when save is pressed
	 * to determine if data can be saved successfully.  This method assumes that each panel is
	 * responsible for providing feedback to the user.
	 * 
	 * @return true if data can be successfully saved
	 */
	protected boolean isDataValid(BaseData newData)
	{
		// No check is made here; this class's own checks are in validateAttrs.
		return(true);
	}
	
	/**
	 * Creates the fake object whose attribute values are used for populating fields in the wizard.
	 * 
	 * @return the fake object whose attribute values are used.
	 */
	public BaseData createFakeData()
	{
		// The fake object is a new command object with a fresh handle, the same as a real one.
		return createDataObject();
	}

	protected BaseData createDataObject()
	{
		// The handle from createHandle must be an IsdnToVoipCmdHandle for this cast to work.
		CSIsdnToVoipCmdData data = new CSIsdnToVoipCmdData((IsdnToVoipCmdHandle)createHandle());
		return(data);
	}
	
	protected BaseHandle createHandle()
	{
		// The first selected object must carry a DeviceHandle; the new command handle takes that
		// handle and its group.
		DeviceHandle handle = (DeviceHandle)getContext().getSelection(0).getHandle();
		IsdnToVoipCmdHandle voice = new IsdnToVoipCmdHandle(handle, handle.getGroup());
		return(voice);
	}

	protected String getHelpID()
	{
		return("malcVOIPToPOTSVCWizard");
	}

	/**
	 * See {@link CZBaseWizardDialog#getFormattedAddMessage}
	 */
	public String getFormattedAddMessage(CSEntityData data)
	{
		// Produces "<voice conn label> <name> <added text>" using the resource strings loaded when
		// the class is initialized.
		return(CZVoIPIsdnVoiceWizardDialog.getFormattedMessage(data, CZVoIPIsdnVoiceWizardDialog.hasBeenAdded));
	}

	/**
	 * See {@link CZBaseWizardDialog#getFormattedDeleteMessage}
	 */
	public String getFormattedDeleteMessage(CSEntityData data)
	{
		return(CZVoIPIsdnVoiceWizardDialog.getFormattedMessage(data, CZVoIPIsdnVoiceWizardDialog.hasBeenDeleted));
	}

	/**
	 * See {@link #getFormattedAddMessage} and {@link #getFormattedDeleteMessage}
	 */
	public static String getFormattedMessage(CSEntityData data, String operationString)
	{
		StringBuffer buf = new StringBuffer(64);
		try
		{
			// Any failure, such as data that is not a voice connection or a null name, is sent to
			// the catch, which appends the handle's object name instead.
			CSSubVoiceConnData voice = (CSSubVoiceConnData)data;
			buf.append(CZVoIPIsdnVoiceWizardDialog.voiceConn + " ");
			buf.append(voice.getName().getCurrentValueAsString());
			buf.append(" " + operationString);
		}
		catch (Exception e)
		{
			// Append the object name to the buffer if there was a problem generating a custom message
			buf.append(data.getHandle().getObjectName());
		}
		
		return(buf.toString());
	}

	protected Vector getInnerDataObjects(BaseData data)
	{
		// Returns four new, empty data objects whatever data is passed in: VoIP endpoint, IP
		// logical, voice connection and ISDN endpoint.
		Vector vec = new Vector();
		vec.add(new CSSubVoiceVoipEndPointData());
		vec.add(new CSIpLogicalData());
		vec.add(new CSSubVoiceConnData());
		vec.add(new CSSubVoiceIsdnEndPointData());
		return(vec);
	}

	public void dispose()
	{
		// The base class is disposed first; dropping these references afterwards lets the panel
		// and the card map be collected.
		super.dispose();
		this.endPointPanel = null;
		this.voiceCardMap = null;
	}

	/**
	 * Tree node selection events are accepted but cause no action in this dialog.
	 */
	public void nodeSelected(String id, Object nodeData)
	{
	}
	public void nodeUnselected(String id, Object nodeData)
	{
	}
	
	protected int getTreeWidth() { return 400; }
	
	protected boolean validateAttrs()
	{
		// The extra checks run only when the base validation has passed.
		boolean valid = super.validateAttrs();
		if (valid)
		{
        	String plar = this.plarPanel.getPLARSelectedString();
        	boolean isSIP = (((CZFWBaseDevice)context.getFirst().getParentInstance("Device"))
        							.getVoIPSystemProtocol() == 1);
        	// For protocol 1 with PLAR set to "1", an empty or null PLAR address adds an error and
        	// marks the input invalid, but the checks below still run.
        	if ((isSIP) && (plar.equals("1")))
        	{
        		String plarAddr = this.voipEndPtPanel.getPlarAddr();
        		if ((plarAddr == null) || (plarAddr.length() == 0))
        		{
        			valid = false;
        			addValidationErrorMsg(getDisplayString("EnterAddr"));
        		}
        	}
        	
            // At most one D channel can be selected
            CSIsdnToVoipCmdData voice = (CSIsdnToVoipCmdData)data;
            Hashtable physicalTable = new Hashtable();
            CZSIsdnVoIPVoiceConnIsdnPhysCBoxTreePanel cbtree = this.endPointPanel.getCheckboxTreePanel();
            CZFWHierarchy hierarchy = cbtree.getHierarchy();
            Vector cardlist = hierarchy.getChildren(cbtree.getRootNode());
            int count = cardlist.size();
            CZFWCheckBoxNode cardNode = null;
            CZFWBaseDevice dev = (CZFWBaseDevice)context.getFirst().getParentInstance();
            
            // For the device types tested next, selected and enabled top-level nodes are only
            // gathered into the table, and the result is not changed.
            if ((cardlist != null) && (cardlist.size() > 0))
            {
    			if (TypeUtils.isZEdge6200(dev.getData())
    				|| CZFWModelUtils.isPacketCapableZRG(dev)
					|| CZFWModelUtils.isMalcRaptorXP(dev.getData()))
    			{
                    for (int cardIndex = 0; cardIndex < count; cardIndex++)
                    {
                        cardNode = (CZFWCheckBoxNode)cardlist.elementAt(cardIndex);
                        if ((cardNode.isSelected()) && (cardNode.isEnabled()))
                        {
                        	CZFWBaseObject obj = (CZFWBaseObject)cardNode.getData();
                        	if (obj instanceof CZFWPhysical)
                        	{
                        		CSIsdnPhysicalData physical = (CSIsdnPhysicalData)obj.getData();
                                physicalTable.put(physical.getLineGroupId(), physical);
                        	}
                        	else
                        	{
                        		break;
                        	}
                        }
                    }
    			}
    			else
    			{
        			// For other devices, each port under each card is checked: a second port with
        			// an enabled, selected D channel fails, and so does any selected D channel
        			// that lacks both B1 and B2. For example, if two ports both have D selected,
        			// the count reaches 2 at the second port and false is returned at once.
        			int dChannelEnabledCount = 0;
            		Vector errorVector = getErrorList();

            		for (int cardIndex = 0; cardIndex < count; cardIndex++)
                    {
                        cardNode = (CZFWCheckBoxNode)cardlist.elementAt(cardIndex);
                        Vector physicalList = hierarchy.getChildren(cardNode);
                        if ((physicalList != null) && ( physicalList.size() > 0))
                        {
                            for (int physIndex = 0; physIndex < physicalList.size(); physIndex++)
                            {
                                CZSIsdnTreeNode physNode = (CZSIsdnTreeNode)physicalList.elementAt(physIndex);
                                if ((physNode.isDChannelEnabled()) && (physNode.isDChannelSelected()))
                                {
                                    if (++dChannelEnabledCount > 1)
                                	{
                                		// These early returns write straight into the error list
                                		// rather than using addValidationErrorMsg.
                                		errorVector.add("Only one D channel can be selected");
                                		return false;
                                	}
                                    if (!physNode.isB1ChannelSelected() || !physNode.isB2ChannelSelected())
                                    {
                                        errorVector.add("Both B1 and B2 must be selected if D is selected");
                                		return false;
                                    }
                                }
                            }
                        }
                    }
    			}
        		
            }
		}
	// Reached with the result from the base check and the PLAR test when no D-channel rule failed.
	return valid;
	}
	
	@SuppressWarnings("unchecked")
	protected void setSpecialAttributeValues(BaseData data)
	{
        CSIsdnToVoipCmdData voice = (CSIsdnToVoipCmdData)data;
        
        // The base class sets its attribute values first; the port list, feature bits, protocol
        // and admin status are set afterwards.
        super.setSpecialAttributeValues(data);
        
        // Ports are keyed by line group id, so two ports with the same id leave only the last one
        // in the table.
        Hashtable physicalTable = new Hashtable();
        CZSIsdnVoIPVoiceConnIsdnPhysCBoxTreePanel cbtree = this.endPointPanel.getCheckboxTreePanel();
        CZFWHierarchy hierarchy = cbtree.getHierarchy();
        Vector cardlist = hierarchy.getChildren(cbtree.getRootNode());
        int count = cardlist.size();
        CZFWCheckBoxNode cardNode = null;
        CZFWBaseDevice dev = (CZFWBaseDevice)context.getFirst().getParentInstance();

        if ((cardlist != null) && (cardlist.size() > 0))
        {
			// On these device types the selected, enabled top-level nodes are the ports
			// themselves; the loop stops at the first such node whose data is not a physical
			// object.
			if (TypeUtils.isZEdge6200(dev.getData())
				|| CZFWModelUtils.isPacketCapableZRG(dev)
				|| CZFWModelUtils.isMalcRaptorXP(dev.getData()))
			{
                for (int cardIndex = 0; cardIndex < count; cardIndex++)
                {
                    cardNode = (CZFWCheckBoxNode)cardlist.elementAt(cardIndex);
                    if ((cardNode.isSelected()) && (cardNode.isEnabled()))
                    {
                    	CZFWBaseObject obj = (CZFWBaseObject)cardNode.getData();
                    	if (obj instanceof CZFWPhysical)
                    	{
                    		CSIsdnPhysicalData physical = (CSIsdnPhysicalData)obj.getData();
                            physicalTable.put(physical.getLineGroupId(), physical);
                    	}
                    	else
                    	{
                    		break;
                    	}
                    }
                }
			}
			else
			{
                // On other devices each card's child nodes are scanned, and a port is taken if any
                // of its D, B1 or B2 channels is both enabled and selected.
                for (int cardIndex = 0; cardIndex < count; cardIndex++)
                {
                    cardNode = (CZFWCheckBoxNode)cardlist.elementAt(cardIndex);
                    Vector physicalList = hierarchy.getChildren(cardNode);
                    if ((physicalList != null) && ( physicalList.size() > 0))
                    {
                        for (int physIndex = 0; physIndex < physicalList.size(); physIndex++)
                        {
                            CZSIsdnTreeNode physNode = (CZSIsdnTreeNode)physicalList.elementAt(physIndex);
                            if (((physNode.isDChannelEnabled()) && (physNode.isDChannelSelected()))
                            	|| ((physNode.isB1ChannelEnabled()) && (physNode.isB1ChannelSelected()))
                            	|| ((physNode.isB2ChannelEnabled()) && (physNode.isB2ChannelSelected())))
                            {
                                CZFWBaseObject obj = (CZFWBaseObject)physNode.getData();
                            	if (obj instanceof CZFWPhysical)
                            	{
                            		CSIsdnPhysicalData physical = (CSIsdnPhysicalData)obj.getData();
                            		physicalTable.put(physical.getLineGroupId(), physical);
                            	}
                            	else
                            	{
                            		break;
                            	}
                            }
                        }
                    }
                }
			}
        }
        // The table is set even when it is empty, for example when no port is checked.
        voice.setIsdnPortList(physicalTable);
        
        String swVersion = CZFWVersion.getDeviceVersion(dev);
        // For a known version that is not below 1.11, the bits are pre-PLAR + PLAR flag +
        // post-PLAR + "0"; with "10", "1" and "01" this gives "101010". Otherwise, or when the
        // version is null, the feature string is padded with "00000".
        if ((swVersion != null) &&
        	(!CZFWVersion.isCardSwVersion_LessThan_1_11(swVersion)))
        {
        	voice.setFeatureSetOne(
        			new ZBitSet(connFeatureOnePanel.getPrePlarString()
            						+ plarPanel.getPLARSelectedString()
            						+ connFeatureOnePanel.getPostPlarString()
            						+ "0", "featureSetOne"));
        }
        else
        {
            voice.setFeatureSetOne(
    			new ZBitSet(connFeatureOnePanel.getFeatureSelectedString()
    				+ "00000", "featureSetOne"));
        }
        // The protocol comes from the parent device at save time, the same value the layout and
        // validation test against 1.
        voice.setProtocol(((CZFWBaseDevice)context.getFirst()
        		.getParentInstance()).getVoIPSystemProtocol());
        voice.setAdminStatus(this.endPointPanel.getAdminStatus());
	}

	private class TreeInitCompleteListener
		implements CZFWNotifyListener
	{
		public void notify(Object treeInitComplete)
		{
			// The argument must be a Boolean; a false value leaves the tree as it is.
			if (((Boolean)treeInitComplete).booleanValue())
			{
				// A new mouse listener bound to the tree's JTree replaces the checkbox tree's
				// mouse handler.
				endPointPanel.getCheckboxTreePanel().getScrollableTree().getCheckBoxTree().setMouseHandler(
						new CZSIsdnPhysicalCheckBoxMouseListener(
								endPointPanel.getCheckboxTreePanel().getScrollableTree().getJTree()));
    			endPointPanel.getCheckboxTreePanel().getScrollableTree().getCheckBoxTree()
    				.setExclusiveBranchModeEnabled(2);
			}
		}
	}
	
	/**
	 * Resource strings loaded once when the class is initialized and shared by every
	 * getFormattedMessage call.
	 */
	private static String voiceConn = CZRResBundle.getString(
			"com.dorvovan.zms.cz.service.config.",
			"properties.streamlineVoice", "VoiceConn");
	private static String hasBeenAdded = CZRResBundle.getString(
			"com.dorvovan.zms.cz.service.config.",
			"properties.baseconfigdialog", "hasBeenAdded");
	private static String hasBeenDeleted = CZRResBundle.getString(
			"com.dorvovan.zms.cz.service.config.",
			"properties.baseconfigdialog", "hasBeenDeleted");

}
