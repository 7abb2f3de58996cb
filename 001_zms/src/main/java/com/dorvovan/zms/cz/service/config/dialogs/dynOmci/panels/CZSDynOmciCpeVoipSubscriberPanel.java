/*
 * Builds the form for a CPE VOIP subscriber's settings and copies it into a
 * CSDynOmciCpeVoipSubscriberData. addAttributes lays out thirteen label-and-field rows in a
 * two-column GridBagLayout. The fields are text fields for free values, combo boxes over tables of
 * numeric codes, and three list fields that pick the server, features and media profile indexes
 * for the panel's device. validateAttrs rejects a space in any index field and checks the numeric
 * text fields and the registered attributes. setSpecialAttributeValues then parses the fields with
 * Integer.parseInt into the data object. Both methods read fields created in addAttributes, so
 * that method must have run first.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVoipSubscriberData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components.CZSDynOmciCpeVoipFeaturesListField;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components.CZSDynOmciCpeVoipMediaListField;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components.CZSDynOmciCpeVoipServerListField;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.JLabel;

public class CZSDynOmciCpeVoipSubscriberPanel extends CZConfigPanel
{

    /**
     * Field initializers run only after the superclass constructor returns, so if addAttributes is
     * reached from there, this field is still null at that point; addAttributes fetches the device
     * again in that case.
     */
    private CZFWBaseDevice device = (CZFWBaseDevice)context.getFirst().getInstance("Device");
	
	 // --------------------------------------
	// Define attribute for this panel
	// --------------------------------------
	
	private CZFWComboBox adminStatusValue;
	private CZFWComboBox sigCodeValue;
	private CZFWComboBox impedanceValue;
	private CZFWComboBox txPathValue;
	private CZFWTextField portNumberValue;
	private CZFWTextField dialNumberValue;
	private CZFWTextField userNameValue;
	private CZFWTextField passwordValue;
	private CZFWTextField rxGainValue;
	private CZFWTextField txGainValue;
	/**
	 * Profile index pickers; validateAttrs treats a space in their text as several indexes chosen
	 * at once.
	 */
	private CZSDynOmciCpeVoipServerListField serverIndexValue;
	private CZSDynOmciCpeVoipFeaturesListField featuresIndexValue;
	private CZSDynOmciCpeVoipMediaListField mediaIndexValue;
	
	
	public CZSDynOmciCpeVoipSubscriberPanel(Map applicability, int op, CZFWPanelContainer container){
		super("DynOmciCpeVoipSubscriber", "properties.dynOmci", applicability, op, container);
		setSize(getWidth() + 50, getHeight()); // widen the panel so labels are not truncated
	}
	
	protected String getPanelTitle() {
		return "CPE Voip Subscriber";
	}
	
	public boolean displayIfNoAttributes()
	{
		return true;
	}
	
	protected boolean initializeSize()
	{
		return false;
	}
	
	/**
	 * Creates every field, then adds the fields row by row. Each row resets gridx to 0 for the
	 * label, moves it to 1 for the field, and advances gridy by one, giving rows 0 to 12. Because
	 * c is reused, fill BOTH and anchor WEST apply to every cell.
	 */
	protected void addAttributes(){
	
		GridBagLayout layout = new GridBagLayout();
		setLayout(layout);
		
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 0;
		c.gridy = 0;
        
        JLabel portNumberLabel = new JLabel("Port Number:");
	JLabel adminStatusLabel = new JLabel("Admin Status:");
	JLabel dialNumberLabel = new JLabel("Dial Number:");
	JLabel userNameLabel = new JLabel("User Name:");
	JLabel passwordLabel = new JLabel("Password:");
	JLabel impedanceLabel = new JLabel("Impedance:");
	JLabel rxGainLabel =  new JLabel("Rx Gain (-12 to 6) (in dB):");
	JLabel txGainLabel = new JLabel("Tx Gain (-12 to 6) (in dB):");
	JLabel txPathLabel =  new JLabel("Tx Path:");
	JLabel sigCodeLabel = new JLabel("Signalling Code:");
	JLabel serverIndexLabel = new JLabel("Server Index:");
	JLabel featuresIndexLabel = new JLabel("Features Index:");
	JLabel mediaIndexLabel = new JLabel("Media Index:");
	
	// Integer keys are the admin status codes; setSpecialAttributeValues stores Integer.parseInt
	// of the combo box's selected value.
	Hashtable status = new Hashtable();
	status.put(new Integer(1),"Up");
	status.put(new Integer(2),"Down");
	status.put(new Integer(3),"Testing");
	
        // Impedance codes 1 to 5, stored the same way as the admin status.
        Hashtable impedance = new Hashtable();
	impedance.put(new Integer(1), "OHM 600");
	impedance.put(new Integer(2), "OHM 900");
        impedance.put(new Integer(3), "Complex 1");
	impedance.put(new Integer(4), "Complex 2");
        impedance.put(new Integer(5), "Complex 3");
        
	// Tx path codes 1 and 2.
	Hashtable txPath = new Hashtable();
	txPath.put(new Integer(1), "Full Time On Hook TX");
	txPath.put(new Integer(2), "Part Time On Hook TX");
        
	// Signalling codes 1 to 6.
	Hashtable sigCode = new Hashtable();
	sigCode.put(new Integer(1), "Loop Start");
	sigCode.put(new Integer(2), "Ground Start");
        sigCode.put(new Integer(3), "Loop Reverse Battery");
	sigCode.put(new Integer(4), "Coin First");
        sigCode.put(new Integer(5), "Dial Tone First");
	sigCode.put(new Integer(6), "Multi Party");
        
        
	portNumberValue = new CZFWTextField(5, 10);
	adminStatusValue = new CZFWComboBox(status);
	dialNumberValue = new CZFWTextField(5, 10);
	userNameValue = new CZFWTextField(5, 10);
	passwordValue = new CZFWTextField(5, 10);
	impedanceValue =  new CZFWComboBox(impedance);
	rxGainValue = new CZFWTextField(5, 10);
	txGainValue = new CZFWTextField(5, 10);
	txPathValue = new CZFWComboBox(txPath);
	sigCodeValue = new CZFWComboBox(sigCode);
	
                 // Repeats the lookup from the field initializer for the case where device was
                 // still null, so the three list fields below receive a device.
                 if(device == null){
		device = (CZFWBaseDevice)context.getFirst().getInstance("Device");
	    }
                
		/////////////   Server Index   /////////////////
		serverIndexValue = new CZSDynOmciCpeVoipServerListField(getContainer().getParentDialog(),getContainer(), device, "CPE VOIP Server", 20, 32);

		/////////////   Features Index   /////////////////
		featuresIndexValue = new CZSDynOmciCpeVoipFeaturesListField(getContainer().getParentDialog(),getContainer(), device, "CPE VOIP Features", 20, 32);

		/////////////   Media Index   /////////////////
		mediaIndexValue = new CZSDynOmciCpeVoipMediaListField(getContainer().getParentDialog(),getContainer(), device, "CPE VOIP Media", 20, 32);
		
		// Row 0: the label goes in column 0 and the field in column 1; every later row repeats
		// this pattern.
		add(portNumberLabel,c);
		c.gridx++;
		add(portNumberValue,c);

	        c.gridy++;
		c.gridx = 0;
		add(adminStatusLabel,c);
		c.gridx++;
		add(adminStatusValue,c);
	

		c.gridy++;
		c.gridx = 0;
		add(dialNumberLabel,c);
		c.gridx++;
		add(dialNumberValue,c);

		c.gridy++;
		c.gridx = 0;
		add(userNameLabel,c);
		c.gridx++;
		add(userNameValue,c);
		

		c.gridy++;
		c.gridx = 0;
		add(passwordLabel,c);
		c.gridx++;
                add(passwordValue,c);

		c.gridy++;
		c.gridx = 0;
		add(impedanceLabel,c);
		c.gridx++;
		add(impedanceValue,c);
		

		c.gridy++;
		c.gridx = 0;
		add(rxGainLabel,c);
		c.gridx++;
		add(rxGainValue,c);

		c.gridy++;
		c.gridx = 0;
		add(txGainLabel,c);
		c.gridx++;
		add(txGainValue,c);

		c.gridy++;
		c.gridx = 0;
		add(txPathLabel,c);
		c.gridx++;
		add(txPathValue,c);

		c.gridy++;
		c.gridx = 0;
		add(sigCodeLabel,c);
		c.gridx++;
		add(sigCodeValue,c);

	        c.gridy++;
		c.gridx = 0;
		add(serverIndexLabel,c);
		c.gridx++;
		add(serverIndexValue,c);

	        c.gridy++;
		c.gridx = 0;
		add(featuresIndexLabel,c);
		c.gridx++;
		add(featuresIndexValue,c);
		
	        c.gridy++;
		c.gridx = 0;
		add(mediaIndexLabel,c);
		c.gridx++;
		add(mediaIndexValue,c);

	}
	
	/**
	 * Copies the fields into the subscriber data. An empty port number becomes 0, while an empty
	 * Rx or Tx gain leaves that value as it already was in the data object. Non-integer text in
	 * the port or gain fields, or a non-numeric selected combo value, makes Integer.parseInt throw
	 * NumberFormatException out of this method.
	 */
	public void setSpecialAttributeValues(BaseData dataObject){
		CSDynOmciCpeVoipSubscriberData voipSubData = (CSDynOmciCpeVoipSubscriberData)dataObject;
		if((portNumberValue.getText() != null) && (portNumberValue.getText().length() >0))
		voipSubData.setPortNumber(Integer.parseInt(portNumberValue.getText()));
		else
		voipSubData.setPortNumber(0);//Defaulting to 0.
		voipSubData.setAdminState(Integer.parseInt(adminStatusValue.getSelectedValue()));
		voipSubData.setDialNumber(dialNumberValue.getText());
		voipSubData.setUserName(userNameValue.getText());
		voipSubData.setPassword(passwordValue.getText());
		voipSubData.setImpedance(Integer.parseInt(impedanceValue.getSelectedValue()));
		if((rxGainValue.getText() != null) && (rxGainValue.getText().length() >0))
                voipSubData.setRxGain(Integer.parseInt(rxGainValue.getText()));
		if((txGainValue.getText() != null) && (txGainValue.getText().length() >0))
                voipSubData.setTxGain(Integer.parseInt(txGainValue.getText()));
		voipSubData.setTxPath(Integer.parseInt(txPathValue.getSelectedValue()));
		voipSubData.setSigCode(Integer.parseInt(sigCodeValue.getSelectedValue()));
		// Any exception while parsing the profile indexes is swallowed, and the indexes after it
		// are skipped. For server text "a", the parse fails and neither the features nor the media
		// index is set.
		try
                {
		      if((serverIndexValue.getText() != null) && (serverIndexValue.getText().length() >0))
		      voipSubData.setServerProfileIndex(Integer.parseInt(serverIndexValue.getText()));
		      if((featuresIndexValue.getText() != null) && (featuresIndexValue.getText().length() >0))
		      voipSubData.setFeaturesProfileIndex(Integer.parseInt(featuresIndexValue.getText()));
		      if((mediaIndexValue.getText() != null) && (mediaIndexValue.getText().length() >0))
		      voipSubData.setMediaProfileIndex(Integer.parseInt(mediaIndexValue.getText()));
		}
		catch (Exception ex)
		{

		}	
	}
	
	/**
	 * Adds an error for each index field that contains a space and returns false if there was any.
	 * Otherwise it passes port, Rx gain and Tx gain to isIntText and then validates the registered
	 * attributes. It keeps going after failures, so all problems are collected before it returns.
	 */
	public boolean validateAttrs(){
		clearErrorList();
		boolean valid = true;
		CZFWBaseAttribute attr = null;
		String serverValue = serverIndexValue.getText();
		String featureValue = featuresIndexValue.getText();
		String mediaValue = mediaIndexValue.getText();
		
		boolean multiIndicesSelected = false;
		
		// A space is taken to mean several indexes were picked; for example, server text "2 5"
		// yields the server error.
		if(serverValue.indexOf(" ") > -1)
		{
			addErrorToList("Multiple indices cannot be selected for VOIP server index.");
			multiIndicesSelected = true;
		}
		
		if(featureValue.indexOf(" ") > -1)
        {
            addErrorToList("Multiple indices cannot be selected for VOIP features index.");
            multiIndicesSelected = true;
        }
		
		if(mediaValue.indexOf(" ") > -1)
        {
            addErrorToList("Multiple indices cannot be selected for VOIP media index.");
            multiIndicesSelected = true;
        }
		
		if(multiIndicesSelected)
			return false;
		
		if(!isIntText(portNumberValue, "Port number"))
			valid = false;
		
		if(!isIntText(rxGainValue, "Rx gain"))
			valid = false;
		
		if(!isIntText(txGainValue, "Tx gain"))
			valid = false;
		
		
		// Attributes with access 1 or 2, and disabled or hidden ones, are skipped; any other
		// attribute whose validate() fails marks the panel invalid.
		for(int i=0; i<attributes.size();i++){
			attr = (CZFWBaseAttribute)attributes.elementAt(i);
			if(attr.getAccess()!=2 && attr.getAccess()!=1 &&
					attr.isEnabled() && attr.isVisible() && !attr.validate()){
				valid = false;
			}
		}
		return valid;
		
	}
	
	
}
