package com.dorvovan.zms.cz.service.config.dialogs.device.ping.panels;

import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

/**
 * Diplays Ping info for a particular device
 */
public class CZSPingPanel extends CZConfigPanel {

    public CZSPingPanel(Map applicability, int op, CZFWPanelContainer container) {
        super(PANEL_NAME_KEY, "properties.ping", applicability, op, container);
    }


    protected void addAttributes() {
   		// Add the target address field as an IP field.
   	   		CZFWIPTextField ipField = new CZFWIPTextField();
   	   		// The final argument 4 sets the number of address parts, which matches the four octets
   	   		// read back in validateAttrs.
   	   		CZFWIPAddressAttribute ipAttr = new CZFWIPAddressAttribute(new ZIPAddress("targetAddress"), ipField, getPanelName(), getDisplayString(TARGET_KEY), 4);
   	   		addAttribute(ipAttr);
			
            //add datasize
	   		CZFWNumericTextField ntf = new CZFWNumericTextField(6, 5);
	   		CZFWTextAttribute textAttr = new CZFWTextAttribute(new ZLong("dataSize"), ntf, getPanelName(), getDisplayString(DATASIZE_KEY));
	   		addAttribute(textAttr);
            //add timeout
	   		ntf = new CZFWNumericTextField(3, 2);
	   		textAttr = new CZFWTextAttribute(new ZLong("timeOut"), ntf, getPanelName(), getDisplayString(TIMEOUT_KEY));
	   		addAttribute(textAttr);
            //add Probe Count
	   		ntf = new CZFWNumericTextField(3, 2);
	   		textAttr = new CZFWTextAttribute(new ZLong("probeCount"), ntf, getPanelName(), getDisplayString(PROBECOUNT_KEY));
	   		addAttribute(textAttr);
	   // Add the admin status field as a combo box
	   		Hashtable status = new Hashtable();
	   		// The values 1 for enabled and 2 for disabled match the adminStatus codes used by the
	   		// list panel's bulk ping.
	   		status.put(new Integer(1), getString(ENABLED));
	   		status.put(new Integer(2), getString(DISABLED));
	   		CZFWComboBox cbField = new CZFWComboBox(status);
	   		CZFWComboBoxAttribute cbAttr = new CZFWComboBoxAttribute(new ZInteger("adminStatus"), cbField, getPanelName(), getDisplayString(ADMINSTATNAME_KEY));
	   		addAttribute(cbAttr);
   		// If we are adding, set default values for the attributes
	   		if (getOp() == 1) {
	   			Hashtable defaultVal = new Hashtable();
	   			ZInteger adminstat = new ZInteger("adminStatus");
	   			adminstat.setCurrentValue(1);
	   			defaultVal.put("adminStatus", adminstat);
	   			// Defaults go through the same path as server data so the field shows them as if
	   			// they had been read.
	   			processServerResponse(defaultVal, null);
	   		}
	   		// This must come after all attributes and defaults are added.
	   		addingComplete();
   }
   
   public boolean validateAttrs(){
      boolean valid = super.validateAttrs();
      
      //verification of IP address 
      CZFWBaseAttribute attr = getAttribute("targetAddress");
      // The address check runs only if the generic validation already passed, so only one error is
      // reported.
      if (attr != null && valid) {
	      CZFWIPTextField itf = (CZFWIPTextField) ((CZFWIPAddressAttribute) attr).getEditableComponent();
	      int counter = 0;
	      // The four octet fields are indexed 1 through 4.
	      for (int i = 1; i < 5; i++) {
	          try{
	              int val = Integer.parseInt(itf.getText(i).getText());
	              if(val==0)
	              	counter++;
	          }catch(NumberFormatException e){
	                 valid = false;
	          }
	          
	          if(!valid || counter==4){
	              valid = false;
	              addErrorToList(getString(INVALIDIPERROR));
	              return valid;
	          }
	      }	
      }
      return valid;
   }
   
   /**
    * The key String this panel maps to for it's name
    */
   private static final String PANEL_NAME_KEY = "Ping";
   
       
   //This is the targetAddress field relating to this panel 
   private static final String TARGET_KEY = "TargetAddress";
   
   //This is the dataSize field relating to this panel 
   private static final String DATASIZE_KEY = "DataSize";

   //This is the timeOut field relating to this panel 
   private static final String TIMEOUT_KEY = "TimeOut";
   
   //This is the probeCount field relating to this panel 
   private static final String PROBECOUNT_KEY = "ProbeCount";
   
   //This is the admin status field name
   private static final String ADMINSTATNAME_KEY = "AdminStatus";
   
   //Invalid IP error String
	private static final String INVALIDIPERROR = "InvalidIpError";
	
	//Enabled String
	private static final String ENABLED = "Enabled";
	
	//Disabled String
	private static final String DISABLED = "Disabled";
}
