package com.dorvovan.zms.cz.service.config.dialogs.card.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.AtmUtils;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWChangeButtonTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWChangeButtonTextField;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.templates.CZFWTemplate;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.service.config.components.CZFWAtmConfigComboBox;
import com.dorvovan.zms.cz.service.config.dialogs.card.wizard.CZSCardAddWizard;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;
import com.dorvovan.zms.cz.service.config.utils.CZSCardRedundancyUtility;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * Panel class for displaying attributes on Configuration panel. This panel is
 * added to multiple card configuration dialogs.
 */
public class CZSCardConfigurationPanel extends CZSIdentityConfigPanel  {
	private static final String PANEL_NAME_KEY = "Configuration";

	private CZFWComboBoxAttribute qosAttr;
	private CZFWCheckBoxAttribute swEnableAttr;

	/**
	 * The constructor of the CZSCardConfigurationPanel class. The constructor
	 * calls super-class's constructor with the CZFWContext object,
	 * CZFWPanelContainer object and other parameters required to display the
	 * dialog
	 * 
	 * @param applicability
	 *            Contains attributes that must be visible or not be
	 *            visible for specified classes of object in this particular
	 *            dialog
	 * @param op
	 *            the mode in which the dialog is displaying (one of the add,
	 *            modify or view values)
	 * @param container
	 *            CZFWPanelContainer object in which is dialog is contained
	 * @param aContext
	 *            the context associated with this dialog
	 */
	public CZSCardConfigurationPanel(Map applicability, int op,
			CZFWPanelContainer container, 
			CZFWContext aContext) {
			
        // Argument order differs from the auxiliary constructor below: resource name first, then
        // panel key.
        super("properties.card",  PANEL_NAME_KEY, applicability, op, container, aContext, false, 3);
	}
    public CZSCardConfigurationPanel(CZAbstractObjectConfigPanel auxiliaryPanelTo) {
        super(PANEL_NAME_KEY, "properties.card", auxiliaryPanelTo);
    }

	protected void addPanelObjectTypes() {
		// add the various objects to which this Panel applies
		addToPanelObjectTypes("Any_Card");       
		
		setDefaultPanelObjectType();
	}
	
	/**
	 * Runs before the request goes to the superclass, so the entries added here are included in
	 * what super sends.
	 */
	public void processServerResponse(Hashtable requestData, String objType)
	{
		// Add the slotIndex to Hashtable so that its passed to server
		// Needed when a card in a free slot is being added.
		CZFWCard card = (CZFWCard)context.getSelection(0);
		// Op 1 is the only case that sends the slot, matching the add-only slot field in
		// addAttributes.
		if (getOp()==1)
		{
			ZInteger i = new ZInteger("slotIndex");
			i.setCurrentValue(card.getSlotId());
			requestData.put("slotIndex",i);
		}

		// If required software version is there, then specific software version name will be sent.
		CZFWBaseDevice device= (CZFWBaseDevice)context.getSelection(0).getInstance("Device");
		String swVersion = CZFWVersion.getDeviceVersion(device);
		
		// A specific file name is only sent for devices at version 1.16 or later; a null version
		// sends none.
		if( swVersion != null && !CZFWVersion.isCardSwVersion_LessThan_1_16(swVersion))
		{
			ZString swFileName = new ZString("sysCardSpecificSwFileName");  
		  	// Enhanced MTAC is checked first, and ring FC cards are excluded from the FC branch,
		  	// so each type gets at most one file name.
		  	if(TypeUtils.isMtacEnhCard(objType))
			{	     
		  		swFileName.setCurrentValue("tacitmring.bin");
		  		requestData.put("sysCardSpecificSwFileName", swFileName);
		  	}
		  	else if(!TypeUtils.isMtacItmRingFcCard(objType) && TypeUtils.isMtacFcCard(objType))
		  	{
		  		swFileName.setCurrentValue("mtacringfc.bin");
		  		requestData.put("sysCardSpecificSwFileName", swFileName);
		  	}
		  	else if(objType.equals("MtacE1_Card") || objType.equals("MtacT1_Card"))
		  	{
		  		swFileName.setCurrentValue("mtacring.bin");
		  		requestData.put("sysCardSpecificSwFileName", swFileName);
		  	}
		}
		// Called last so that the slot index and file name are already in requestData.
		super.processServerResponse(requestData, objType);
	}

	public void showQosAttr(boolean show) 
	{
		// qosAttr exists only for non-GigaMux cards whose type takes an ATM config box, so null
		// means nothing to show.
		if (qosAttr != null)
			qosAttr.setVisible(show);
	}

	public void setQosReadOnly(boolean rOnly) 
	{
		if (qosAttr != null) 
		{
			qosAttr.setReadOnly(rOnly);
			// When this value changes, the gui changes
			revalidate(); 
		}
	}
	
	public void setSwEnableReadOnly(boolean value)
	{
		// swEnableAttr is null for GigaMux cards and after dispose, and this call then does
		// nothing.
		if (swEnableAttr != null)
			swEnableAttr.setReadOnly(value);
	}
	/**
	 * Method to append attributes to the panel.
	 */
	protected void addAttributes() {
		// just add the id attributes
		super.addAttributes();

		// for add mode, add a slot ID
		CZFWTextField tf = new CZFWNumericTextField(5, 3);
		//Any panel that contains a slotIndex attribute has to implement the
		//processServerResponse method and in this method needs to add
		//the slotIndex to the Hashtable supplied so that its passed to server.
		
		CZFWTextAttribute tfa = new CZFWTextAttribute(new ZInteger("slotIndex"), tf, this
				.getPanelName(), getString("SlotId"),
				1);
		// Shown in add mode, where the card goes into a free slot; processServerResponse adds its
		// value to the request.
		tfa.getDisplayMode().setAdd(true);
		addAttribute(tfa);

		String cardType = getHandle().getType().getCurrentValueAsString();
		
		boolean isGigaMux= false;
		if(context.getSelection(0) instanceof CZFWCard &&  ((CZFWCard)context.getSelection(0)).getHandle() != null)
		{
			// Counts as GigaMux only if the type passes both the GigaMux and the GM6400 check.
			isGigaMux= TypeUtils.isGigaMuxCard(((CZFWCard)context.getSelection(0)).getHandle().getTypeAsString()) &&  TypeUtils.isGM6400Card(((CZFWCard)context.getSelection(0)).getHandle().getTypeAsString());
		}
		
		// GigaMux cards get no file name, software enable or ATM config attributes.
		if(!isGigaMux)
		{	//it is for uploading a compatible version of software
			//to the card
			
			CZFWChangeButtonTextField fileName = new CZFWChangeButtonTextField(20, 64);
			CZFWChangeButtonTextAttribute cb = new CZFWChangeButtonTextAttribute(new ZString("sysCardSpecificSwFileName"),
					fileName, getPanelName(), getString("SwCurFileName"));
			addAttribute(cb);
			// Links the change button to the parent dialog so it can edit this attribute.
			fileName.setAttribute(getContainer().getParentDialog(),cb);
			
			CZFWCheckBox chb = new CZFWCheckBox();
			swEnableAttr = new CZFWCheckBoxAttribute(new ZInteger("sysCardSwEnable"), chb,
									this.getPanelName(), getString("SwEnable"));
			addAttribute(swEnableAttr);
			
			if(CZFWAtmConfigComboBox.applicable(cardType)) {
	            CZFWAtmConfigComboBox atmConfigComboBox = new CZFWAtmConfigComboBox(cardType);
	            qosAttr = new CZFWComboBoxAttribute(
	                    new ZInteger("atmConfiguration"), atmConfigComboBox, this.getPanelName(),
	                    getString("AtmConfig"));
	            addAttribute(qosAttr);
	        }
		}

		// Redundancy choice is offered only for manually redundant cards in op 1.
		if(CZFWModelUtils.isManualRedundantCard(cardType) && getOp() == 1)
		{ 
			// Call redundant utility to populate redundant candidates
			CZFWCard thisCard = (CZFWCard)context.getSelection(0);	
			CZSCardRedundancyUtility redundancyUtil = new CZSCardRedundancyUtility(getContainer(), thisCard.getParentInstance("Device"));
			CZFWHashtable redundantMap = redundancyUtil.retrieveRedundantCardCandidates((CZFWCard)context.getSelection(0), cardType);
			
			// with candidates, default to an invalid choice so the user must pick one
			Integer noCard = new Integer(0);
			Integer defaultValue;
			if(redundantMap.isEmpty())
			{
				redundantMap.put(noCard, getString("NoAvailableCards"));
				defaultValue = noCard;
			}
			else
			{
				defaultValue = new Integer(-1);
				redundantMap.put(noCard, getString("NoCard"));
			}
			CZFWComboBox redundantComboBox =  new CZFWComboBox(redundantMap);
			CZFWComboBoxAttribute redAttr = new CZFWComboBoxAttribute(new ZInteger("redundantSlot"), redundantComboBox, this.getPanelName(), getString("makeRedundant"));
			addAttribute(redAttr);
			redAttr.setValue(defaultValue.toString());	    
		}
		

		// line voltage choice for MalcUlcs cards
		if (!isTemplate() &&  cardType.equals("MalcUlcs_Card"))
		{
			CZFWBaseDevice device= (CZFWBaseDevice)context.getSelection(0).getInstance("Device");
			String swVersion = CZFWVersion.getDeviceVersion(device);
			// Line voltage needs device software 1.12 or later; codes 1..6 map to not used through
			// 110 volts.
			if( swVersion != null && !CZFWVersion.isCardSwVersion_LessThan_1_12(swVersion))
			{
				HashMap  hMap = new HashMap(6);
				hMap.put(new Integer(1), getString("not_used"));
				hMap.put(new Integer(2), getString("60_volts"));
				hMap.put(new Integer(3), getString("68_volts"));
				hMap.put(new Integer(4), getString("95_volts"));
				hMap.put(new Integer(5), getString("100_volts"));
				hMap.put(new Integer(6), getString("110_volts"));
				
				CZFWComboBox lineVoltageComboBox =  new CZFWComboBox(hMap);
			    CZFWComboBoxAttribute lvAttr =
			          new CZFWComboBoxAttribute(new ZInteger("cardLineVoltage"),
			        		  lineVoltageComboBox, this.getPanelName(), getString("lineVoltage"));
				addAttribute(lvAttr);	
			}	
		}
		
		if (!isTemplate() && !isGigaMux &&
			AtmUtils.supportVpiVciRangeOnCard(cardType))
		{
			CZFWBaseDevice device= (CZFWBaseDevice)context.getSelection(0).getInstance("Device");
			String swVersion = CZFWVersion.getDeviceVersion(device);
			// VPI/VCI range needs version 1.13 or later, and ReachDsl cards need 1.16.2 or later.
			if( swVersion != null && !CZFWVersion.isCardSwVersion_LessThan_1_13(swVersion))
			{
				boolean isReachDsl = false;
				if (cardType.equals("ReachDsl_Card"))
                    isReachDsl = true;
				
				HashMap  hMap = new HashMap();
				hMap.put(new Integer(1),
				        getString("not_applicable"));
				hMap.put(new Integer(2),
				        getString("vpi15_vci63"));
				hMap.put(new Integer(3),
				        getString("vpi7_vci127"));
				hMap.put(new Integer(4),
				        getString("vpi15_vci127"));
				
				CZFWComboBox vpiVciRangeComboBox =  new CZFWComboBox(hMap);
			    CZFWComboBoxAttribute vvrAttr =
			          new CZFWComboBoxAttribute(new ZInteger("cardVpiVciRange"),
			                                  vpiVciRangeComboBox, this.getPanelName(), getString("VpiVciRange"));
	            if (isReachDsl) {
	                if (!CZFWVersion.isCardSwVersion_LessThan_1_16_2(swVersion))
	                    addAttribute(vvrAttr);
	            } else {
	                addAttribute(vvrAttr);
	            }
			}
		}
        
        // Templates have no card data, so the interface-based options below are skipped for them.
        if (! isTemplate())
        {
            // get card interface type from card data
            CSCardData cardData = getCardData();
            int cardIntf = cardData.getCardInterfaceType().getCurrentValue();
                    
            // wetting current option for card interface type 5093
            if (cardIntf == 5093)
            {                
                HashMap  hMap = new HashMap(2);
                hMap.put(new Integer(2), getString("standard"));
                hMap.put(new Integer(1), getString("disabled"));
                    
                CZFWComboBox wettingCurrentCB = new CZFWComboBox(hMap);
                CZFWComboBoxAttribute wcAttr =
                    new CZFWComboBoxAttribute(
                            new ZInteger("wettingCurrent"),
                            wettingCurrentCB, this.getPanelName(), getString("wettingCurrent"));
                addAttribute(wcAttr);
            }
            
            // PWE timing mode is hidden in add mode and shown for T1/E1 PWE24 interfaces
            // otherwise.
            if (TypeUtils.isT1E1Pwe24Card(cardIntf) && ! isAdd())
            {
                HashMap  hMap = new HashMap(5);
                hMap.put(new Integer(1),
                         getString("None"));
                hMap.put(new Integer(2),
                        getString("SourceDifferantial"));
                hMap.put(new Integer(3),
                        getString("SourceAdaptive"));
                hMap.put(new Integer(4),
                        getString("RemoteDifferantial"));
                hMap.put(new Integer(5),
                        getString("RemoteAdaptive"));
                CZFWComboBox pweTimingModeCB = new CZFWComboBox(hMap);
                CZFWComboBoxAttribute ptmAttr =
                    new CZFWComboBoxAttribute(
                            new ZInteger("pweTimingMode"),
                            pweTimingModeCB, this.getPanelName(), getString("pweTimingMode"));
                addAttribute(ptmAttr);
            }
        }	 
	}
	
	/**
	 * Clears the stored attributes; later setSwEnableReadOnly calls and the QoS methods then do
	 * nothing.
	 */
	public void dispose() {
		qosAttr = null;
		swEnableAttr = null;
	}


	protected boolean isValidForDisplay(CZFWBaseAttribute attr) 
	{
		// Templates show every attribute, so no card cast or running check is done for them.
		if (context.getSelection(0) instanceof CZFWTemplate)
		{
			return true;
		}
		
		CZFWCard cardObj = (CZFWCard) context.getSelection(0);
		boolean isValid = true;
		
		if( !CZAAppController.IS_DB_ONLY)
		{
			boolean isSlotAttr = attr.getType().getAttrName().equals("slotIndex");
			// Read-only pollable attributes show only on a running card; the slot index is kept
			// regardless so add mode can set it.
			isValid = (cardObj.isRunning() || !attr.getAttributeAccess().isReadOnlyPollable() || isSlotAttr);
		}
		return isValid;
	}
	
    private CSCardData getCardData(){       
       Object cont = getContainer();
       // During the add wizard the card data comes from the wizard rather than the context.
       if(cont instanceof CZSCardAddWizard){
    	   return (CSCardData)((CZSCardAddWizard)getContainer()).getCardData();
       }
       return (CSCardData)context.getFirst().getData();
    } 

	
	public boolean validateAttrs() 
	{
		boolean valid = super.validateAttrs();
		
		CZFWBaseAttribute redAttr = getAttribute("redundantSlot");
		// A missing combo box counts as 0 (valid); a non-numeric value leaves -1 (invalid).
		int redSlot = -1;
		
		try
		{
			if(redAttr != null)
			{
				// The default -1 from addAttributes ends up here and fails the check below.
				redSlot = new Integer(redAttr.getValue()).intValue();	
			}
			else
			{
				// the redAttr would be null if the cards do not have
				// combo box in the add/or modify configuration panel. 
				redSlot = 0;
			}
		} 
		catch(NumberFormatException e)
		{
			// leave redSlot negative so the choice is reported as invalid
		}
		
		// a negative value means no valid redundant choice was made
		if(redSlot < 0)
		{
			addErrorToList(getString("Invalid_Redundant_Choice"));
			valid = false;
		}
		
		return valid;
	}

}
