package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpePweSubscriberData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components.CZSDynOmciCpePweListField;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.JLabel;

/**
 * This is a config panel for CPE PWE Subscriber 
 *
 */
public class CZSDynOmciCpePweSubscriberAddPanel extends CZConfigPanel {
	
	/**
	 * onuSelectionPanel is the associated ONU selection panel
	 */
    private CZSDynOmciCpePweSubscriberOnuSelectionPanel onuSelectionPanel;
    
	/**
	 * device is the device that we are going to be associated to
	 */
    private CZFWBaseDevice device =  (CZFWBaseDevice) context.getFirst().getInstance("Device");

	/**
	 * adminStatusValue is the admin state of the port: up, down or testing.
	 */
    private CZFWComboBox adminStatusValue;
    
    /**
     * loopbackValue is the loopback setting of the port: no loop, payload,
     * line, PON side or CES side.
     */
    private CZFWComboBox loopbackValue;
    
    /**
     * portNumberValue is the text field for the port number
     */
    private CZFWTextField portNumberValue;
    
    /**
     * nearEndPortValue is the text field for the near end port
     */
    private CZFWTextField nearEndPortValue;
     
    /**
     * farEndPortValue is the text field for the far end port
     */
    private CZFWTextField farEndPortValue;
    
    /**
     * lineLengthValue is the text field for the line length
     */
    private CZFWTextField lineLengthValue;
     
    /**
     * pweIndexValue is the field for the PWE profile index
     */
    private CZSDynOmciCpePweListField pweIndexValue;
     
    /**
     * Ip address
     */
    CZFWIPTextField ipAddress;

    /**
     * Creates this object and populates the attributes
     * @param a_ghtApplicabilty
     * @param a_nAddSubOpt
     * @param a_parentContainer
     */
    public CZSDynOmciCpePweSubscriberAddPanel(Map a_ghtApplicabilty, int a_nAddSubOpt, 
            CZFWPanelContainer a_parentContainer) {	
		super("DynOmciCpePweSubscriber", "properties.dynOmci", a_ghtApplicabilty, a_nAddSubOpt, a_parentContainer);
		// The panel is widened by 50 pixels, presumably to give the PWE list field more room.
		setSize(getWidth()+50, getHeight());
		
	}
    
    /**
     * getPanelTitle returns the panel title
     */
    protected String getPanelTitle()
    {
        return "CPE PWE Subscriber";
    }
    
    /**
     * displayIfNoAttributes tells us if we should display or not
     *
     * @return true if we should and false if we shouldn't
     */
    public boolean displayIfNoAttributes()
    {
        return true;
    }
    
    /**
     * initializeSize handles the sizing of the panel
     * 
     * @return always returns false
     */
    protected boolean initializeSize()
    {
    	// Returning false means the base class does not size the panel itself; the size comes from
    	// the call in the constructor.
    	return false;
    }

    /**
     * Add Attributes to the panel
     */
    protected void addAttributes(){
    	
    	GridBagLayout layout = new GridBagLayout();
    	setLayout(layout);
    	
    	GridBagConstraints c = new GridBagConstraints();
    	c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.BOTH;
        
        
        c.gridx = 0;
        c.gridy = 0;
        
        JLabel portNumberLabel	= new JLabel("Port Number  (1..2147483647):");
        JLabel adminStatusLabel	= new JLabel("Admin Status:");
        JLabel loopbackLabel	= new JLabel("Loopback:");
        JLabel nearEndPortLabel	= new JLabel("Near End Port (0..65535):");
        JLabel farEndPortLabel	= new JLabel("Far End Port (0..65535):");
        JLabel lineLengthLabel	= new JLabel("Line Length (0..65535) (in feet):");
        JLabel pweIndexLabel	= new JLabel("PWE Index  (1..2147483647):");
        
        Hashtable status = new Hashtable();
        status.put(new Integer(1), "Up");
        status.put(new Integer(2), "Down");
        status.put(new Integer(3), "Testing");
        
        Hashtable loopback = new Hashtable();
        loopback.put(new Integer(1), "No Loop");
        loopback.put(new Integer(2), "Payload");
        loopback.put(new Integer(3), "Line");
        loopback.put(new Integer(4), "PON Side");
        loopback.put(new Integer(5), "CES Side");
	    
        portNumberValue	= new CZFWTextField(5,10);
		adminStatusValue= new CZFWComboBox(status);
		loopbackValue	= new CZFWComboBox(loopback);
	    
		nearEndPortValue= new CZFWTextField(5,10);
		farEndPortValue = new CZFWTextField(5,10);
		lineLengthValue = new CZFWTextField(5,10);
		
		// The device field is set when the object is created, but it is fetched again here if it
		// is still null, because the list field below needs it.
		if (device == null) {
            device = (CZFWBaseDevice) context.getFirst()
                    .getInstance("Device");
        }
		
		// The list field shows the device's PWE profiles. Its text may hold several indices
		// separated by spaces, which validateAttrs rejects.
		pweIndexValue = new CZSDynOmciCpePweListField(getContainer().getParentDialog(), getContainer(), device,
				"CPE PWE",20,32); 
		
		add(portNumberLabel, c);
        c.gridx++;
        add(portNumberValue, c);
        c.gridy++;
        c.gridx = 0;
        add(adminStatusLabel, c);
        c.gridx++;
        add(adminStatusValue, c);
        
        // Defaults: admin status "Up", loopback "No Loop"
        portNumberValue.setText("1");
        adminStatusValue.setValueAsSelected(Integer.toString(1));
        loopbackValue.setValueAsSelected(Integer.toString(1));
        
        nearEndPortValue.setText("57000");
        farEndPortValue.setText("57000");
        lineLengthValue.setText("0");
        c.gridy++;
        c.gridx = 0;
        add(loopbackLabel, c);
        c.gridx++;
        add(loopbackValue, c);
        
        c.gridy++;
        c.gridx = 0;
        add(nearEndPortLabel, c);
        c.gridx++;
        add(nearEndPortValue, c);
        
        c.gridy++;
        c.gridx = 0;
        
        ipAddress = new CZFWIPTextField();
        // Only the far end IP uses the attribute framework, so the general loop in validateAttrs
        // checks only it. The plain text fields are read by hand in setSpecialAttributeValues.
        CZFWIPAddressAttribute ipTfaIpAddr = new CZFWIPAddressAttribute(new ZIPAddress("farEndIP"),
        		ipAddress,getPanelName(),"Far End IP");
        add(new CZFWLabel("Far End IP", false),c);
        c.gridx = 1;
        add(ipAddress, c);
        addAttributeToAttrList(ipTfaIpAddr);
        
        ipAddress.setText("0.0.0.0");
        
        c.gridy++;
        c.gridx = 0;
        add(farEndPortLabel, c);
        c.gridx++;
        add(farEndPortValue, c);
        
        c.gridy++;
        c.gridx = 0;
        add(lineLengthLabel, c);
        c.gridx++;
        add(lineLengthValue, c);
        
        
        c.gridy++;
        c.gridx = 0;
        add(pweIndexLabel, c);
        c.gridx++;
        add(pweIndexValue, c);
          
    }
    
    /**
     * setOnuSelectionPanel sets which panel we are looking at
     */
    protected void setOnuSelectionPanel(CZSDynOmciCpePweSubscriberOnuSelectionPanel a_onuSelectionPanel) {
        onuSelectionPanel = a_onuSelectionPanel;
    }

    /**
     * setSpecialAttributeValues overrides setSpecialAttributeValues in
     * CZConfigPanel to handle custom attributes.
     *
     * @param dataObject     Current data object
     */
    public void setSpecialAttributeValues(BaseData dataObject)
    {    	
    	// Cast Data
    	CSDynOmciCpePweSubscriberData pweSubData = (CSDynOmciCpePweSubscriberData) dataObject;
    	
		// PortNumber
    	if (portNumberValue.getText() != null && portNumberValue.getText().length() > 0) {
    		// An empty field leaves the value unchanged. Text that is not a number, or is too
    		// large for an int, is rejected by validateAttrs, which must run before this.
    		pweSubData.setPortNumber(Integer.parseInt(portNumberValue.getText()));
    	}
    	
    	// AdminStatus
    	pweSubData.setAdminState(Integer.parseInt(adminStatusValue.getSelectedValue()));
    	
    	// Loopback
    	pweSubData.setLoopback(Integer.parseInt(loopbackValue.getSelectedValue()));
    	
    	// NearEndPort
    	if (nearEndPortValue.getText() != null && nearEndPortValue.getText().length() > 0) {
    		pweSubData.setNearEndPort(Integer.parseInt(nearEndPortValue.getText()));
    	}
    	
    	// FarEnd IP
    	pweSubData.setFarEndIP(ipAddress.getText());
    	
    	// FarEndPort
    	if (farEndPortValue.getText() != null && farEndPortValue.getText().length() > 0) {
    		pweSubData.setFarEndPort(Integer.parseInt(farEndPortValue.getText()));
    	}
    	
    	// LineLength
    	if (lineLengthValue.getText() != null && lineLengthValue.getText().length() > 0) {
    		pweSubData.setLineLength(Integer.parseInt(lineLengthValue.getText()));
    	}
    	
    	// ProfileIndex
    	if (pweIndexValue.getText() != null && pweIndexValue.getText().length() > 0) {
    		// A text holding several indices would make parseInt fail, so validateAttrs must run
    		// before this.
    		pweSubData.setProfileIndex(Integer.parseInt(pweIndexValue.getText()));
    	}
    	
    }
    
    /**
     * validateAttrs
     * 
     * @return valid
     */
    public boolean validateAttrs()
    {
    	clearErrorList();
    	boolean valid = true;
    	CZFWBaseAttribute attr = null;
    	
    	// A space in the field means more than one PWE index was picked. Only one is allowed, so
    	// validation stops there and reports no other errors.
    	String ipServerValue = pweIndexValue.getText();
    	boolean multiIndicesSelected = false;
        if(ipServerValue.indexOf(" ") > -1){
        	addErrorToList("Multiple indices cannot be selected for " +
        			"PWE index.");
            multiIndicesSelected = true;
        }
        
        if(multiIndicesSelected){
        	valid = false;
        	return valid;
        }
    	
        
		if (!isIntText(portNumberValue, "Port Number")) valid = false;
		if (!isIntText(nearEndPortValue, "Near End Port")) valid = false;
		if (!isIntText(farEndPortValue, "Far End Port")) valid = false;
		if (!isIntText(lineLengthValue, "Line Length")) valid = false;
        
		for (int i=0; i<attributes.size();i++)
		{
			attr = (CZFWBaseAttribute) attributes.elementAt(i);
			// Attributes with access 1 or 2 are skipped, as are disabled or hidden ones. The loop
			// keeps going after a failure so every error gets added to the list.
			if (attr.getAccess() != 2
			        && attr.getAccess() != 1
                    && attr.isEnabled()
					&& attr.isVisible())
			{			
				if (!attr.validate())
				{
					valid = false;
				}
			}
		}
		return valid;
    }
}
