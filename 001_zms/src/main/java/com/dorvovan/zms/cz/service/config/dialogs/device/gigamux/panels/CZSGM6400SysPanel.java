/*
 * Builds the System panel for a GM6400 device: date, time, network-element type, GNC plus support,
 * gateway, netmask, VLAN and database version. The constructor forwards the panel key and property
 * prefix to the peer-panel base. addAttributes registers each field under its attribute name, two
 * of them as combo boxes backed by integer-keyed label maps. createHandle turns the first selected
 * device into a system handle, and createTestData builds a data object with all its attributes
 * created.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.gigamux.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400DeviceHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400SysHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400SysData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;

import java.util.HashMap;
import java.util.Map;

public class CZSGM6400SysPanel extends CZPeerConfigPanel
{
	/** URI key for the panel name resource */
    private static final String PANEL_NAME_KEY = "System";

	/**
	 * Creates a new <code>CZSGM6400SysPanel</code> object.
	 * @param applicability this panel is applicable in one mode or more
	 * @param op this panel is applied to add or edit
	 * @param container storage container for the panel
	 * @param context given panel context
	 */
	public CZSGM6400SysPanel(Map applicability, int op, CZFWPanelContainer container,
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
    	//date
        CZFWTextField numTf = new CZFWTextField(10, 35);
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("sysDate"),
                                         numTf, getPanelName(),
                                         getString("sysDate"));
        addAttribute(ta);

        //time
        numTf = new CZFWTextField(10, 35);
        ta = new CZFWTextAttribute(new ZString("sysTime"),
                                         numTf, getPanelName(),
                                         getString("sysTime"));
        addAttribute(ta);

//        NE Type
        HashMap hmap = new HashMap();
        // Each NE type label is keyed by an integer from 1 to 4, so choosing the ICORE label
        // corresponds to key 3 and ICORE_P to key 4.
        hmap.put(new Integer(1), getString("OTM32"));
        hmap.put(new Integer(2), getString("OTM32_P"));
        hmap.put(new Integer(3), getString("ICORE"));
        hmap.put(new Integer(4), getString("ICORE_P"));

        CZFWComboBox cb = new CZFWComboBox(hmap);

        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZString("sysNeType"),
                                                              cb, getPanelName(), getString(
                                                                  "sysNeType"), 3);
        addAttribute(cba);

//        GNC plus support
        hmap.clear();
        // GNC plus support uses the same 1 for Yes, 2 for No mapping as the yes/no choices in the
        // other panels.
        hmap.put(new Integer(1), getString("Yes"));
        hmap.put(new Integer(2), getString("No"));
        cb = new CZFWComboBox(hmap);

        cba = new CZFWComboBoxAttribute(new ZString("sysGncPlus"),
                                                              cb, getPanelName(), getString(
                                                                  "sysGncPlus"), 3);
        addAttribute(cba);

		// Gateway and netmask use IP text fields bound to ZIPAddress attributes, each with its own
		// new field instance.
		CZFWIPTextField ipTf = new CZFWIPTextField();
  		CZFWIPAddressAttribute ia = new CZFWIPAddressAttribute(
											new ZIPAddress("sysGateWay"),
											ipTf,
											getPanelName(),
											getString("sysGateWay"),
											3);
		addAttribute(ia);

		ipTf = new CZFWIPTextField();
  		ia = new CZFWIPAddressAttribute(
											new ZIPAddress("sysNetMask"),
											ipTf,
											getPanelName(),
											getString("sysNetMask"),
											3);
		addAttribute(ia);


    	//vlan
        numTf = new CZFWTextField(10, 35);
        ta = new CZFWTextAttribute(new ZString("sysVLan"),
                                         numTf, getPanelName(),
                                         getString("sysVLan"));
        addAttribute(ta);

        //db version
        numTf = new CZFWTextField(10, 35);
        // The database version attribute passes 2 as its last argument, where the IP and combo
        // attributes in this method pass 3.
        ta = new CZFWTextAttribute(new ZString("sysDBVer"),
                                         numTf, getPanelName(),
                                         getString("sysDBVer"), 2);
        addAttribute(ta);
        
    }
    
    protected BaseHandle createHandle()
	{
    	// Needs a non-null context whose first selection carries a GM6400DeviceHandle; any other
    	// handle type fails the cast with ClassCastException.
    	GM6400DeviceHandle deviceHandle = (GM6400DeviceHandle) context
		.getSelection(0).getHandle();
		return new GM6400SysHandle(deviceHandle);
	}

	protected BaseData createTestData()
	{
		// The data object is returned only after createAllAttributes has been called on it.
		CSGM6400SysData dataObj = new CSGM6400SysData();
        dataObj.createAllAttributes();
        return dataObj;
	}
    
}
