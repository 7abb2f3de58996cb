/*
 * Builds the NTP panel for a GM6400 device: a server address, an on/off status choice, a numeric
 * interval and a yes/no force-set choice. The constructor hands the panel key and property prefix
 * to the peer-panel base. addAttributes registers the four fields, each under its own attribute
 * name. createHandle derives an NTP handle from the first selected device, and createTestData
 * supplies a data object whose attributes have all been created.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.gigamux.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400DeviceHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400NtpHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400NtpData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;

import java.util.HashMap;
import java.util.Map;

public class CZSGM6400NtpPanel extends CZPeerConfigPanel
{
	/** URI key for the panel name resource */
    private static final String PANEL_NAME_KEY = "GM6400_Ntp";

	/**
	 * Creates a new <code>CZSGM6400NtpPanel</code> object.
	 * @param applicability this panel is applicable in one mode or more
	 * @param op this panel is applied to add or edit
	 * @param container storage container for the panel
	 * @param context given panel context
	 */
	public CZSGM6400NtpPanel(Map applicability, int op, CZFWPanelContainer container,
							CZFWContext context)
	{
		super(PANEL_NAME_KEY,
					"properties.gigaMux",
					applicability, 
					op, 
					container,
					context);
	}

    protected void addAttributes()
    {
//    	 NTP Server
		CZFWIPTextField ipTf = new CZFWIPTextField();
  		CZFWIPAddressAttribute ia = new CZFWIPAddressAttribute(
											new ZIPAddress("ntpServer"),
											ipTf,
											getPanelName(),
											getString("ntpServer"),
											3);
		addAttribute(ia);

//    	 NTP Status 
        HashMap hmap = new HashMap();
        // The status combo maps key 1 to the Off label and key 2 to the On label.
        hmap.put(new Integer(1), getString("Off"));
        hmap.put(new Integer(2), getString("On"));
        CZFWComboBox cb = new CZFWComboBox(hmap);

        CZFWComboBoxAttribute cba = 
            new CZFWComboBoxAttribute(
            		new ZString("ntpStatus"),
                    cb, 
                    getPanelName(), 
                    getString("ntpStatus"), 
                    3);

        addAttribute(cba);
    	
    	// NTP Interval     	
        CZFWNumericTextField numTf = new CZFWNumericTextField(4, 6);
        CZFWTextAttribute ta = new CZFWTextAttribute(
        		new ZString("ntpInterval"),
        	    numTf,
        	    getPanelName(),
        	    getString("ntpInterval"), 
        	    3);

        addAttribute(ta);


//    	 NTP Force Set 
        hmap.clear();
        // The force-set choice follows the same convention, with key 1 for Yes and key 2 for No.
        hmap.put(new Integer(1), getString("Yes"));
        hmap.put(new Integer(2), getString("No"));
        cb = new CZFWComboBox(hmap);

        cba = new CZFWComboBoxAttribute(
        		new ZString("ntpForceSet"),
                cb, 
                getPanelName(), 
                getString("ntpForceSet"), 
                3);
                
        addAttribute(cba);
    	
    }
    
    protected BaseHandle createHandle()
	{
		
		 // Needs a non-null context whose first selection carries a GM6400DeviceHandle; any other
		 // handle type fails the cast with ClassCastException.
		 GM6400DeviceHandle deviceHandle = (GM6400DeviceHandle) context
                 .getSelection(0).getHandle();
		 return new GM6400NtpHandle(deviceHandle);
	}

	protected BaseData createTestData()
	{
		// The data object is returned only after createAllAttributes has been called on it.
		CSGM6400NtpData dataObj = new CSGM6400NtpData();
        dataObj.createAllAttributes();
        return dataObj;
	}
    
}
