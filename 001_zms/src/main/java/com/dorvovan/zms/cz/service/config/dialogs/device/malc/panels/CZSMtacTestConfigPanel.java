package com.dorvovan.zms.cz.service.config.dialogs.device.malc.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.PotsFxsConfigHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFW1UProduct;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.components.physical.zedge.pots.CZSFxsHookStatus;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.malc.panels.components.CZSMtacPortSelectionField;
import com.dorvovan.zms.cz.service.list.CZSListService;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;
import com.dorvovan.zms.cz.service.perf.CZSPerfService;
import com.dorvovan.zms.cz.service.utils.CZSServiceUtils;
import com.dorvovan.zms.ps.PsData.PSData;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * A CDATA configuration panel for Malc Mtac tests.
 */
public class CZSMtacTestConfigPanel extends CZConfigPanel implements CZFWNotifyListener,
			CZSServiceResponseListener
{
	/** Panel key used to get the title or key to the resource file */
    private static final String PANEL_NAME = "MtacAccess";
    
    /** Key to a resource string for the portSelection panel title */
    private static final String PORTSELECTIONTITLE = "PortSelectionTitle";
    
    /** Key to the "TestMode" resource string */
    private static final String TESTMODE ="TestMode";
    
    /** Key to the "Port" resource string */
	private static final String PORT = "Port";
	
	/** Resource key for the bridge test mode */
	private static final String MODE_BRIDGE = "Bridge";
	
	/** Resource key for the lookin test mode */
	private static final String MODE_LOOK_IN = "LookIn";
	
	/** Resource key for the lookout test mode */
	private static final String MODE_LOOK_OUT = "LookOut";
	
	/** Resource key for the none test mode */
	private static final String MODE_NONE = "None";
	
	
	/** The object that is the root of this selection panel */
	private CZFWBaseObject deviceObj;
    
    
    /** Input field where the user selects the Mtac test port. */
    private CZSMtacPortSelectionField portField;
    
    /** Port retriever to get the port data and then change the combo box
     * list based on port type.
     */
    private PortRetriever portRetriever;
    
    /** The port type */
    private String portType = "";
    
    /** The test mode attr thats list is based on the port type. */
    private CZFWComboBoxAttribute testModeAttr;
    
    /** The test id attribute */
    private CZFWComboBoxAttribute testIdAttr;
    
    /** Indicates whether Mtac is enhanced Mtac */
    public boolean hasEnhMtac = false;
    
    /** Test result status */
    public CZFWEnumValueTextAttribute etf;
    
    /** FXS hook status field. */
    private CZFWEnumValueTextField hookStatus;
    
    /** FXS hook status attribute. */
    private CZFWEnumValueTextAttribute hookStatusAttr;
    
    /** The test ID combo box */
    private CZFWComboBox testIdComboBox;
    
    /** The duration text field attribute */
    private CZFWTextAttribute durationTFA;
    
    /** The frequency text field attribute */
    private CZFWTextAttribute frequencyTFA;
    
    /** The force combo box attribute */
    private CZFWComboBoxAttribute forceAttr;
    
    /**
     * Normal constructor.
     * 
     * @param applicability
     *            This is the SDE applicability string that defines what will be 
     *            displayed from the passed in resource bundle name.
     * @param op
     *            This specifies which operation this panel will be used to perform.
     * @param container
     *            The container to which we send requests.
     */
	public CZSMtacTestConfigPanel(Map applicability, 
				int op,
				CZFWPanelContainer container)
	{
	    super(CZSMtacTestConfigPanel.PANEL_NAME,
                "properties.malcDevice", applicability, op, container);
	    
	    // The panel needs the device object as the root for port selection; a 1U product is its
	    // own device, anything else is resolved upward to its "Device" ancestor.
	    if (context.getSelection(0) instanceof CZFW1UProduct)
	    {
    		this.deviceObj = context.getSelection(0);
	    }
	    else
	    {
	        this.deviceObj = context.getSelection(0).
        		getParentInstance("Device");
	    }
	    
	    // The retriever keeps the device handle so later ifIndex lookups are scoped to this
	    // device.
	    this.portRetriever = new PortRetriever(this.deviceObj.getHandle());
	    
	    // Attributes are added last because addPanelAttrs reads deviceObj and the context
	    // selection set above.
	    addPanelAttrs();
    }
	
	
	
	/* 
	 * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel#
	 * processServerResponse(java.util.Hashtable, java.lang.String)
	 */
	@Override
	public void processServerResponse(Hashtable requestData, String objType)
	{   
	    super.processServerResponse(requestData, objType);
	    
	    // Only operations 0 and 2 reload the port from the server data; other operations leave the
	    // port field as the user set it.
	    if ((super.getOp() == 0)
	            || (super.getOp() == 2))
	    {
	        if (requestData.containsKey("interfaceIndex"))
	        {
	            ZInteger ifIndex = (ZInteger) requestData.get("interfaceIndex");
	            // An ifIndex of 0 means no port is assigned, so the port text is cleared, test
	            // mode is disabled and portType is reset to empty instead of issuing a list
	            // request.
	            if (ifIndex.getCurrentValue() != 0)
	            {
	                this.portRetriever.retrievePort(
	                        ifIndex.getCurrentValueAsString());
	            }
	            else
	            {
	                this.portField.setDisplayText(CZFWCommonConstants.CLEAR_TEXT);
	                this.testModeAttr.setEnabled(false);
	                this.portType = "";
	            }
	        }
	    }
	}
	
    /**
     * Update the test mode type attribute and visibility behavior
     * based on Pots_physical port type.
     * @see com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener#notify(java.lang.Object)
     */
    public void notify(Object obj)
    {
        CZFWBaseObject baseObj = (CZFWBaseObject) obj;
        
        // The test mode list is rebuilt only when the port type changes, so reselecting a port of
        // the same type keeps the current list.
        if (!this.portType.equals(baseObj.getType()))
        {
        	updateTestModeAttr(baseObj.getType());
        }
        
        // Hook status applies only to POTS physical ports; for any other type both hook status and
        // Force are hidden.
        if (this.portType.equals("Pots_Physical"))
        {
            this.hookStatusAttr.setVisible(true);
            this.retreiveHookStatus(baseObj.getData());
        }
        else
        {
            this.hookStatusAttr.setVisible(false);
            if (this.forceAttr != null)
            {
                this.forceAttr.setVisible(false);
            }
        }
    }
    
    /**
     * Retrieve fxs hook status via a perf service request.
     * @param baseData The CDATA of the selected POTS Physical
     */
    private void retreiveHookStatus(BaseData baseData)
    {
        CSPhysicalData phyData = (CSPhysicalData) baseData;
        PhysicalHandle phyHandle = (PhysicalHandle) phyData.getHandle();
        // The FXS config handle reuses the physical handle's id with the physical handle as
        // parent, so the poll addresses the same port.
        PotsFxsConfigHandle fxsHandle = new PotsFxsConfigHandle();
        fxsHandle.setParentHandle(phyHandle);
        fxsHandle.setHandleId(phyHandle.getHandleId());
        CZSPerfService perf = CZSPerfService.instance();
        Vector psList = new Vector(1);
        Hashtable pollingAttrs = new Hashtable();
        pollingAttrs.put("fxsHookStatus", 
                new ZInteger("fxsHookStatus"));
        PSData psData = new PSData(fxsHandle, pollingAttrs);
        psList.add(psData);
        CZSServiceRequest request = new CZSServiceRequest(psList);
        // Hook status comes back asynchronously through update(CZSServiceResponse) on this panel.
        perf.makeRequest(request, this, ZMSRequestTypes.PS_GET_OPER_INFO);
    }
    
    /* 
     * @see com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener#
     * update(com.dorvovan.zms.cz.service.base.event.CZSServiceResponse)
     */
    public void update(CZSServiceResponse response)
    {
        // Status 1 is treated as success; any other status leaves the hook status field unchanged.
        if (response.getResponse().getOverallStatus().getStatus() ==
                OperationStatus.SUCCESS)
        {
            BaseData data = response.getData(0);
            this.updateHookStatus((PSData) data);
        }
    }
    
    /**
     * Update fxs hook status
     * @param data The polled hook status data
     */
    public void updateHookStatus(PSData data)
    {
        // only display Force for hook status 2 on firmware 1.16.3 or later,
        // otherwise it's hidden
        String hookStatusValue = data.getAttrValue(
                "fxsHookStatus");
        this.hookStatus.setValueAsSelected(hookStatusValue);
                
        // Force is shown only when hook status is 2, the firmware is 1.16.3 or later and the Force
        // attribute exists; a non-numeric status throws NumberFormatException here.
        if ((Integer.parseInt(hookStatusValue) == 
                2) 
                && (super.isSwVersionGE_1_16_3()) 
                && (this.forceAttr != null))
        {
            this.forceAttr.setVisible(true);
        }
        else
        {
            this.forceAttr.setVisible(false);
        }       
    }
    
    /**
     * Validate test mode with the port type and test id if Mtac is enhanced MTAC.
     * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel#validateAttrs()
     */
    public boolean validateAttrs()
    {
        boolean valid = super.validateAttrs();
        
        if (valid)
        {
            try
            {
                // validate test mode and port type
                int testModeValue = Integer.parseInt(testModeAttr.getValue());
                
                // Non-POTS ports accept only test modes 3 (look out) and 4 (none), matching the
                // list built in updateTestModeAttr.
                if (!this.portType.equals("Pots_Physical")
                        && (testModeValue != 3)
                        && (testModeValue != 4))
                {
                    addErrorToList(getString("TestMode_PortType_MisMatch"));
                    valid = false;
                } 
                
                if (this.hasEnhMtac)
                {   
                    int testIdValue = Integer.parseInt(testIdAttr.getValue());
                    // With enhanced MTAC and a port chosen, test mode 4 requires test id 1, the
                    // "None" test id.
                    if (!this.portType.equals("")
                            && (testModeValue == 4)
                            && (testIdValue != 1))
                    {
                        addErrorToList(getString("TestMode_TestId_MisMatch"));
                        valid = false;
                    }
                }
            }
            catch (Exception e)
            {
                valid = false;
            }
        }
        
        return valid;
    }

	
	
	protected void addAttributes()
	{
	}
	
	/**
	 * This inner class retrieves the port information and sets the port
	 * selection attribute text.
	 */
	private class PortRetriever implements CZSServiceResponseListener
	{
	    /** The device handle */
	    private BaseHandle devHandle;
	    
	    /**
	     * Constructor
	     * @param parentHandle
	     */
	    public PortRetriever(BaseHandle parentHandle)
	    {
	        this.devHandle = parentHandle;
	    }
	    
	    /**
	     * Retrieve port data via the ifIndex via a list request.
	     * @param ifIndex
	     */
	    public void retrievePort(String ifIndex)
	    {
	        BaseFilter filter = new BaseFilter();
	        filter.setType("Physical");
	        filter.setQueryElement("ifIndex", ifIndex);
	        
	        CZSListServiceRequest listRequest = 
	            new CZSListServiceRequest(this.devHandle, filter);
	        // Returning on the main thread lets update() change Swing components directly.
	        listRequest.setReturnOnMainThread(true); 
	        CZSListService listService =
	            CZSListService.instance();
	        listService.list(listRequest, this);
	        // The container is told a request is pending; update() always balances it with
	        // receivedPanelResponse, even on failure.
	        CZSMtacTestConfigPanel.super.getContainer().sentPanelRequest();
	    }

	    /* 
	     * @see com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener#
	     * update(com.dorvovan.zms.cz.service.base.event.CZSServiceResponse)
	     */
	    public void update(CZSServiceResponse response)
	    {
	        BaseResponse baseResp = response.getResponse();
	        Vector responseList = response.getList();
	        
	        if (baseResp.size() > 0)
	        {
	            CommonResponseElement element = (CommonResponseElement)
	            	baseResp.getResponseElement(0);
	            // In simulation mode the first list entry is used regardless of response status.
	            if ((element.getStatus().getStatus() == OperationStatus.SUCCESS) ||
	                CZAAppController.SIMULATING)
	            {
	                CSPhysicalData phyData = responseList.isEmpty()
	                    ? null : (CSPhysicalData) responseList.get(0);
	                if (phyData != null)
	    	        {
	                    updateTestModeAttr(phyData.getHandle().getTypeAsString());
	    	            String portLoc = CZSServiceUtils.getShelfSlotPortString(phyData);
	                    CZSMtacTestConfigPanel.this.portField.setDisplayText(portLoc);
	    	        }
	            }
	        }
	        // Called on every path so the container's pending request count stays balanced.
	        CZSMtacTestConfigPanel.super.getContainer().receivedPanelResponse();
	    }
	}
	
	/**
     * Change the combo box list.
     * @param type The selected port type
     */
    private void updateTestModeAttr(String type)
    {
        // portType is stored first because notify() and validateAttrs() compare against it.
        this.portType = type;
        
        // update the list
        String currentValue = CZSMtacTestConfigPanel.this.testModeAttr.getValue();
        HashMap map = new HashMap();
        map.put(new Integer(3),
        		CZSMtacTestConfigPanel.this.getString(MODE_LOOK_OUT));
    	map.put(new Integer(4),
    			CZSMtacTestConfigPanel.this.getString(MODE_NONE));
        // Bridge (1) and look in (2) are offered only on POTS physical ports without enhanced
        // MTAC; otherwise only look out (3) and none (4).
        if (this.portType.equals("Pots_Physical")
        		&& !CZSMtacTestConfigPanel.this.hasEnhMtac)
        {
        	map.put(new Integer(1),
            	CZSMtacTestConfigPanel.this.getString(MODE_BRIDGE));
        	map.put(new Integer(2),
        		CZSMtacTestConfigPanel.this.getString(MODE_LOOK_IN));
        }
        CZSMtacTestConfigPanel.this.testModeAttr.setMap(map);
        CZSMtacTestConfigPanel.this.testModeAttr.setTypeValue(currentValue);
        // Enabling here undoes the disable done when ifIndex is 0.
        CZSMtacTestConfigPanel.this.testModeAttr.setEnabled(true); 
    }
    
    /** This inner is the ComboBoxListener listens the changes on the test id
     * combo box.  Then based on the selection, we display params
     * Duration and frequency under certain selection.
     *
     */
    class ComboBoxListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            // Duration and frequency exist only with enhanced MTAC, so the listener does nothing
            // without them.
            if ((CZSMtacTestConfigPanel.this.durationTFA != null) && 
    				(CZSMtacTestConfigPanel.this.frequencyTFA != null))
            {
                // The match is on the displayed resource text, so the "toneGen" entry in the test
                // id map must use the same resource key.
                if (CZSMtacTestConfigPanel.this.testIdComboBox.getSelectedText().equals(
    					CZSMtacTestConfigPanel.super.getString("toneGen")))
                {
                	CZSMtacTestConfigPanel.this.durationTFA.setVisible(true);
                	CZSMtacTestConfigPanel.this.frequencyTFA.setVisible(true);
                }
                else
                {
                	CZSMtacTestConfigPanel.this.durationTFA.setVisible(false);
                	CZSMtacTestConfigPanel.this.frequencyTFA.setVisible(false);
                }
            }
        }
    }  
	
	/** 
	 * Add port and test mode input attributes to the panel.
	 */
    protected void addPanelAttrs()
    {
		// The port selection dialog is owned by the parent dialog when there is one, otherwise by
		// the parent frame.
		if (super.getContainer().getParentDialog() != null)
		{
			this.portField = new CZSMtacPortSelectionField(
					super.getContainer().getParentDialog(),
						this.deviceObj,
						CZSMtacTestConfigPanel.super.getString(
								CZSMtacTestConfigPanel.PORTSELECTIONTITLE));
		}
		else
		{
			this.portField = new CZSMtacPortSelectionField(
					super.getContainer().getParentFrame(),
						this.deviceObj,
						CZSMtacTestConfigPanel.super.getString(
								CZSMtacTestConfigPanel.PORTSELECTIONTITLE));
		}
		
		CZFWTreeSelectionTextAttribute ta = new
			CZFWTreeSelectionTextAttribute(new ZInteger(
					"interfaceIndex"), 
						this.portField, 
						getPanelName(), 
				        getString(PORT));
		
		addAttribute(ta);
		
		// Port selection changes arrive through notify(), which rebuilds the test mode list and
		// hook status.
		this.portField.addNotifyListener(CZSMtacTestConfigPanel.this);  
		
		this.hookStatus = new CZSFxsHookStatus();
		this.hookStatusAttr = new CZFWEnumValueTextAttribute(
		        new ZInteger("fxsHookStatus"),
		        this.hookStatus, getPanelName(), getString("HookStatus"),
		        2);
		addAttribute(this.hookStatusAttr);
		// Hook status starts hidden until a POTS physical port is selected.
		this.hookStatusAttr.setVisible(false);
		
		// add a force attr
		CZFWTextField tf = new CZFWTextField(10,5);
		Map map = new HashMap();
		map.put(new Integer(0), "False");
		map.put(new Integer(1), "True"); 
		
		CZFWComboBox cb= new CZFWComboBox(map);			
		this.forceAttr = new CZFWComboBoxAttribute(
                new ZInteger("param5"), cb, getPanelName(),
                getString("Param5"),
                3);
		addAttribute(this.forceAttr);
		
		// on firmware 1.16.3 or later, force starts hidden
        if (isSwVersionGE_1_16_3())
        {
            forceAttr.setVisible(false);
        }
        
		// The initial test mode list holds only the modes valid for every port type;
		// updateTestModeAttr widens it for POTS ports.
		map = new HashMap();
		
		map.put(new Integer(3),
				getString(MODE_LOOK_OUT));
		map.put(new Integer(4),
				getString(MODE_NONE));
			
		cb= new CZFWComboBox(map);
		this.testModeAttr = new CZFWComboBoxAttribute(new ZInteger(
				"testMode"),
						cb,
						getPanelName(),
						getString(TESTMODE));
			
		addAttribute(this.testModeAttr);
		
		String objType = context.getSelection(0).getData().getTypeAsString();
		
		// Enhanced MTAC is decided once, from the selected object: card types 5072 and 5096 or an
		// MTAC-capable line card, or an MTAC-capable 1U device.
		if (objType.endsWith("Card"))
		{
			CSCardData card = (CSCardData) context.getSelection(0).getData();
			int cardDorvovanType = card.getCardDorvovanType().getCurrentValue();
			if ((cardDorvovanType == 5072) 
					|| (cardDorvovanType == 5096))
			{
				this.hasEnhMtac = true;
			}
			else if  (TypeUtils.isMtacCapableLineCard(card))
			{
				this.hasEnhMtac = true;
			}
		}
		else if  (TypeUtils.isMtacCapable1UDevice(objType))
		{
			this.hasEnhMtac = true;
		}
		
		// Test id, duration, frequency and result status exist only with enhanced MTAC; otherwise
		// those fields stay null.
		if (this.hasEnhMtac)
		{		
			map = new HashMap();
			map.put(new Integer(1), getString("None"));
			map.put(new Integer(5), getString("ForeignDCVoltage"));
			map.put(new Integer(6), getString("ForeignACVoltage"));
			map.put(new Integer(7), getString("DCLoopResistance"));
			map.put(new Integer(8), getString("ThreeElemInsResistance"));
			map.put(new Integer(10), getString("ThreeElemCap"));
			map.put(new Integer(11), getString("ReceiverOffHook"));
			map.put(new Integer(12), getString("distanceToOpen"));
			map.put(new Integer(13), getString("foreignACCurrents"));
			map.put(new Integer(14), getString("RingerEquNum"));
			map.put(new Integer(15), getString("dtmfAndPulseMeas"));
			map.put(new Integer(16), getString("NoiseMeas"));
			map.put(new Integer(19), getString("toneGen"));
			map.put(new Integer(20), getString("TransHybridLoss"));
			map.put(new Integer(23), getString("DCFeedSelf"));
			map.put(new Integer(24), getString("OnOffHookSelfTest"));
			map.put(new Integer(27), getString("meteringSelfTest"));
			map.put(new Integer(28), getString("TransSelfTest"));
			map.put(new Integer(30), getString("howlerTest"));
			map.put(new Integer(32), getString("ReadLoopAndBattery"));
			

			this.testIdComboBox = new CZFWComboBox(map);
			
			// add this for tone configuration
		    this.testIdComboBox.addActionListener(new ComboBoxListener());
			
		    this.testIdAttr = new CZFWComboBoxAttribute(
					new ZInteger("testId"),
							this.testIdComboBox,
							getPanelName(),
							getString("TestID"));
			
			addAttribute(testIdAttr);
			
			// add duration attr
			CZFWTextField tf1 = new CZFWTextField(10,5);
			this.durationTFA = new CZFWTextAttribute(
					new ZInteger("param1"), 
						tf1, 
						getPanelName(),
						getString("Param1"),
						3);
			addAttribute(this.durationTFA);
			// On firmware 1.16.2 or later duration starts hidden until the tone generation test is
			// chosen.
			if (isSwVersionGE_1_16_2())
			{
				this.durationTFA.setVisible(false);
			}
			
			// add frequency attr
			tf1 = new CZFWTextField(10,5);
			this.frequencyTFA = new CZFWTextAttribute(
					new ZInteger("param2"), 
							tf1, 
							getPanelName(),
							getString("Param2"),
							3);
			addAttribute(this.frequencyTFA);
			// Frequency follows the same rule as duration.
			if (isSwVersionGE_1_16_2())
			{
				this.frequencyTFA.setVisible(false);
			}
			
			map = new HashMap();
			map.put(new Integer(1), this.getString("TestNotStarted"));
			map.put(new Integer(2), this.getString("TestInProgess"));
			map.put(new Integer(3), this.getString("TestCompleted"));
			map.put(new Integer(4), this.getString("TestAborted"));
			map.put(new Integer(5), this.getString("TestNotSupported"));

			this.etf = new CZFWEnumValueTextAttribute(new ZInteger("status"),
					new CZFWEnumValueTextField(map), getPanelName(),
					getString("TestResultStatus"), 2);
			
			addAttribute(this.etf);
		}
	}

}
