package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.elcp.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.components.CZFWAal2EDFlagRBGroup;
import com.dorvovan.zms.cz.service.config.components.CZFWAudioServiceComboBox;
import com.dorvovan.zms.cz.service.config.components.CZFWPcmEncodingComboBox;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.elcp.panels.components.CZSElcpPortTypeComboBox;

import java.util.ArrayList;
import java.util.Map;

/**
 * ELCP configuration panel; the parent PVC data decides which audio service controls are shown.
 */
public class CZSElcpPanel extends CZConfigPanel {
	
	private	CZFWNumericTextField portIndex;

	//this is passed to CZFWAudioServiceComboBox to enable/disable 'Clear Channel' option
	private CSAal2VclAtmEndPointData pvcData = null;

	/**
	 * pvcData may be null, and isForPOTSELCP treats that case as POT.
	 */
	public CZSElcpPanel(Map applicability, int operation,
			 CZFWPanelContainer container, CSAal2VclAtmEndPointData pvcData) {
		super("ELCP",
				"properties.atmAal2Elcp" ,
				applicability, operation, container);
		
		// Must be set before nowAddAttributes runs, because the audio service controls read it.
		this.pvcData = pvcData;
		
		nowAddAttributes();
	}

    /**
     * @see com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel#getAdditionalResBundles()
     */
    protected ArrayList getAdditionalResBundles() {
    	// The audio service labels come from the CID and VCL end point bundles as well as this
    	// panel's own bundle.
    	ArrayList list = new ArrayList(2);
    	//Needed for the audio service attribute
    	list.add(new CZFWPair(
        		getResBundlePath(), "properties.atmAal2Cid"));
        list.add(new CZFWPair(
        		getResBundlePath(), "properties.atmAal2VclEndPoint"));
        
        return list;
    }
		
	protected void	addAttributes(){}
	
	protected void addPanelObjectTypes(){
		this.addToPanelObjectTypes("Aal2Elcp");
	}
	
	protected void nowAddAttributes(){
		CZFWTextField tf;
		CZFWTextAttribute ta;
		
		//name (built but not added to the panel)
		tf = new CZFWTextField(14,32);
		// This attribute is never passed to addAttribute, so the name does not appear on the
		// panel.
		ta = new CZFWTextAttribute(new ZString("name"),tf, getPanelName(), getDisplayString("EntityName"));
				
		//port index
		portIndex = new CZFWNumericTextField(3,3);
		// The field is kept in portIndex so validateAttrs can reread its text.
		ta = new CZFWTextAttribute(new ZInteger("portId"), portIndex, getPanelName(), getDisplayString("PortIndex"));
		ta.setQuickConfig(true);
		addAttribute(ta);		

		//Port type
		CZSElcpPortTypeComboBox cb = new CZSElcpPortTypeComboBox();
		// Shown read-only because the port type cannot be changed after creation.
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("portType"), cb, getPanelName(), getDisplayString("PortType"));
		addAttribute(cba);
		//set type to read/only, since it cant be changed
		cba.setReadOnly(true);		
		
		//Audio service
		//Software older than 1.8 uses radio buttons; otherwise a combo box is
		//added here unless this is a POT ELCP.
		String swRunningVersion = null;
		CZFWBaseObject obj;
		obj = ((CZBaseConfigDialog)getContainer()).getContext().getSelection(0);
		try
		  {
		  // If the version lookup fails, swRunningVersion stays null and the pre-1.8 branch is
		  // skipped.
		  swRunningVersion = CZFWVersion.getCardVersion(obj);
		  }
		catch(Exception e){
			//can't get the software version, let null through
		  }

		//software older than 1.8
		if ( (swRunningVersion != null) && CZFWVersion.isCardSwVersion_LessThan_1_8(swRunningVersion) )
		{
			//use the old way, which is radiobuttons in EDFlag
			CZFWAal2EDFlagRBGroup rbg = new CZFWAal2EDFlagRBGroup();
			// Card software older than 1.8 gets the ED flag radio button group for audioService.
			CZFWRadioButtonGroupAttribute rba = new CZFWRadioButtonGroupAttribute(
				new ZInteger("audioService"), rbg, getPanelName(),
				getDisplayString("AudioService") );
			addAttribute(rba);
		}
		else if ( !isForPOTSELCP() )
		{
			//not a POT ELCP
			//now display in dropdown
			CZFWAudioServiceComboBox audioCB = new CZFWAudioServiceComboBox(
						swRunningVersion, pvcData);
			// From 1.8 on, or when the version is unknown, the combo box is added here only for
			// non-POT ELCPs.
			CZFWComboBoxAttribute audioServiceAttribute = new CZFWComboBoxAttribute(
					new ZInteger("audioService"),
					audioCB,
					getPanelName(),
					getDisplayString("AudioService"));
			addAttribute(audioServiceAttribute);
		}

		//MAX FRAME length field
		tf = new CZFWNumericTextField(5,10);
		ta = new CZFWTextAttribute(new ZInteger("maxLengthFrame"), tf, getPanelName(), getDisplayString("Maximum_Length_Frame"));
		addAttribute(ta);
		//Max SDU length field
		tf = new CZFWNumericTextField(5,5);
		ta = new CZFWTextAttribute(new ZInteger("maxSDULength"), tf, getPanelName(), getDisplayString("Maximum_CPS_SDU_Size"));
		addAttribute(ta);

		//TODO add this only for CES?
		//prefApIndex
		tf = new CZFWNumericTextField(3,3);
		ta = new CZFWTextAttribute(new ZInteger("preferredApIndex"), tf, getPanelName(), getDisplayString("PrefApIndex"));
		addAttribute(ta);
		
		//TODO: dont show this on CES?
		//PCM Encoding
		CZFWPcmEncodingComboBox pcm = new CZFWPcmEncodingComboBox();
		cba = new CZFWComboBoxAttribute(new ZInteger("pcmEncoding"), pcm, getPanelName(), getDisplayString("PCME_Encoding"));
		addAttribute(cba);
	}
		
	/**
	 * Verify that the current settings of the attributes are valid
	 * 
	 * @return
	 *    true if all attributes are valid, false otherwise
	 */

	public boolean validateAttrs(){
		//validation is done using the old validation scheme of putting strings in the list
		//TODO: put errors in ErrorViewer	
		boolean valid = super.validateAttrs();
		// The port index check runs only after the superclass checks pass.
		if(valid) { 
			//only check if everything is true, and allow errors to accumulate
			//when dialog displays panels with errors
			try {			
				//0 wont get caught in the formatting, check here also
				int index = new Integer(portIndex.getText()).intValue();
				// A port index of 0 gets past the field formatting, so it is rejected here.
				if (index == 0){
					valid = false;
					String  invalidString = getString("InvalidPortIndex");
					addErrorToList(invalidString);
				}
			} catch (NumberFormatException e){
				// Empty or non-numeric text is reported with the same InvalidPortIndex message.
				valid = false;
				String  invalidString = getString("InvalidPortIndex");
				addErrorToList(invalidString);
			}
		}
		return valid;
	}	

	/**
	 * Searches the pvcData to determine if this ELCP is for a POT service
	 */
	protected boolean isForPOTSELCP(){
		boolean ret = false;

		//no pvc data: treat the ELCP as POT
		if (pvcData == null)
		  {
		  return true;
		  }

		//now know pvcData isnt null
		ZInteger atmVccAal2AppId = pvcData.getAtmVccAal2AppId();
		// With no app id the ELCP is not treated as POT.
		if(atmVccAal2AppId != null)
		{
			int ap = atmVccAal2AppId.getCurrentValue();
			//WE ARE LOOKING FOR ATMVCCAAL2APPID OF 12  (s5000mx mibs)
			if(ap== 12) {
				ret = true;
			}
		}			
		return ret;
	}
}
