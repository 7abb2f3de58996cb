/*
 * Builds the form of editable attributes for a single CPE PWE subscriber in a config dialog.
 * addAttributes registers each field with the superclass through addAttribute: a port number
 * outside templates, admin status and loopback combo boxes, the near-end port, far-end IP and
 * far-end port, and the line length. Outside templates it also adds a PWE index selector built
 * from the selected device's handle. Template and non-template paths both end with one
 * addingComplete call.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components.CZSDynOmciCpePweIndexSelector;

import java.util.Hashtable;
import java.util.Map;

public class CZSDynOmciCpePweSubscriberConfigPanel extends CZConfigPanel {
	
	private static final String PANELNAME = "PweSubscriber_Config"; 

	public CZSDynOmciCpePweSubscriberConfigPanel(int op, Map applicability, CZFWPanelContainer container) {
		super(PANELNAME, "properties.dynOmci", applicability, op, container);
	}

	protected void addAttributes() {

		CZFWTextAttribute a;
		CZFWNumericTextField tf;
		
		// Templates get no port number attribute at all, so the attribute exists only when editing
		// or adding a real subscriber.
		if (!isTemplate()) {
            /* port field, editable only when adding */
            int accessType = 1;
            // accessType starts at 1 for edit and is raised to 3 only for an add operation.
            if (isAdd()) {
                accessType = 3;
            }
		    tf = new CZFWNumericTextField(5,11);		    
		    addAttribute(new CZFWTextAttribute(
		    		new ZInteger("portNumber"), tf, getPanelName(), 
		    		"Port Number (1..2147483647)",
					accessType));
		}

		
		/*
		 * Admin Status - UP, DOWN, TESTING
		 */
		Hashtable status = new Hashtable();
		// The combo box shows the labels while the keys are the integer codes stored in
		// adminState, for example Down is code 2.
		status.put(new Integer(1), "Up");
		status.put(new Integer(2), "Down");
		status.put(new Integer(3), "Testing");

		CZFWComboBox cb = new CZFWComboBox(status);
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("adminState"), cb, getPanelName(), "Admin Status");
		addAttribute(cba);

		// Loopback uses five codes, from 1 for No Loop to 5 for CES Side, in the same key-to-label
		// form as admin status.
		Hashtable pweSubLoopback = new Hashtable(); 
		 pweSubLoopback.put(new Integer(1), "No Loop");
		   pweSubLoopback.put(new Integer(2), "Payload");
		   pweSubLoopback.put(new Integer(3), "Line");
		   pweSubLoopback.put(new Integer(4), "PON Side");
		   pweSubLoopback.put(new Integer(5), "CES Side");
		    
		   cb = new CZFWComboBox(pweSubLoopback);
		    cba = new CZFWComboBoxAttribute(new ZInteger("loopback"),
		    		cb, getPanelName(), "Loopback");
		    addAttribute(cba);

		    /* nearEndPort field */
		    tf = new CZFWNumericTextField(20,255);		    
		    // The near-end port, far-end port and line length are bound to ZString values, while
		    // portNumber and profileIndex use ZInteger.
		    a = new CZFWTextAttribute(	
		    		new ZString("nearEndPort"), tf, getPanelName(), 
					"Near End Port (0..65535)");
		    addAttribute(a);

		    /* farEndIP field */
		    CZFWIPTextField ipTF = new CZFWIPTextField();
		    CZFWIPAddressAttribute ipTFA = new CZFWIPAddressAttribute(
		            new ZIPAddress("farEndIP"), ipTF, getPanelName(), "Far End IP");
		    addAttribute(ipTFA);
		    
		    
		    /* farEndPort field */
		    tf = new CZFWNumericTextField(20,255);		    
		    a = new CZFWTextAttribute(	
		    		new ZString("farEndPort"), tf, getPanelName(), 
					"Far End Port (0..65535)");
		    addAttribute(a);
		    
            /* Line Length field */
            tf = new CZFWNumericTextField(20,255);            
            a = new CZFWTextAttribute(    
                    new ZString("lineLength"), tf, getPanelName(), 
                    "Line Length (0..65535) (in feet)");
            addAttribute(a);
            

        // the PWE index selector is only shown outside of templates
        if (!isTemplate()) {
            // The device comes from the first selected object in the context. If that instance is
            // not a CZFWBaseDevice, the cast throws.
            CZFWBaseDevice device = (CZFWBaseDevice) context.getSelection(0).getInstance("Device");
            DeviceHandle deviceHandle = (DeviceHandle) device.getHandle();
            CZSDynOmciCpePweIndexSelector pweSelector = new CZSDynOmciCpePweIndexSelector(deviceHandle, 
                    getContainer().getParentDialog(), new ZInteger("profileIndex"),
                    getPanelName(), "PWE Index  (1..2147483647)") ;
            // Only the attribute taken from the selector is registered, so the selector itself is
            // not added to the panel here.
            addAttribute(pweSelector.getAttribute());
        }

		
		// Runs after every addAttribute call in both paths, so the port and PWE index attributes,
		// when present, are already included.
		addingComplete();
	}



}
