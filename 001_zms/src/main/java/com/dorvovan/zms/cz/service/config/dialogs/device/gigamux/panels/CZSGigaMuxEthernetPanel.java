package com.dorvovan.zms.cz.service.config.dialogs.device.gigamux.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxDeviceData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxSystemData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.ps.PsData.PSData;

import java.util.Map;

/**
 * Ethernet settings for a GigaMux. The device IP comes from the system data or, if that is
 * missing, from the selected device's data.
 */
public class CZSGigaMuxEthernetPanel extends CZConfigPanel
{
    /** URI key for the panel name resource */
    private static final String PANEL_NAME_KEY = "Ethernet";

    /**
     * Creates a new <code>CZSGigaMuxEthernetPanel</code> object.
     * @param applicability this panel is applicable in one mode or more
     * @param op this panel is applied to add or edit
     * @param container storage container for the panel
     * @param context given panel context
     */
    public CZSGigaMuxEthernetPanel(Map applicability, int op, CZFWPanelContainer container,
                                 CZFWContext context)
    {
        super(PANEL_NAME_KEY,
              "properties.gigaMux",
              applicability, 
              op, 
              container,
              context);
    }

    /**
     * Creates a new <code>CZSGigaMuxEthernetPanel</code> object.
     * @param applicability this panel is applicable in one mode or more
     * @param op this panel is applied to add or edit
     * @param container storage container for the panel
     */
    public CZSGigaMuxEthernetPanel(Map applicability, int op, CZFWPanelContainer container)
    {
        super(PANEL_NAME_KEY, "properties.gigaMux", applicability, op, container);
    }
    
    /**
     * Creates a new <code>CZSGigaMuxEthernetPanel</code> object.
     * @param auxiliaryPanelTo auxiliaryPanelTo
     */
    public CZSGigaMuxEthernetPanel(CZAbstractObjectConfigPanel auxiliaryPanelTo)
    {
        super(PANEL_NAME_KEY, "properties.gigaMux", auxiliaryPanelTo);
    }
         
    protected void addAttributes()
    {
        //IP Address 
        CZFWIPTextField ipTf = new CZFWIPTextField();
  		// The deviceIP attribute is shared with the device data; isCsAttrApplicable and
  		// processServerResponse treat it specially.
  		CZFWIPAddressAttribute ia = new CZFWIPAddressAttribute(
											new ZIPAddress("deviceIP"),
											ipTf,
											getPanelName(),
											getString("IpAddress"),
											3);
		
		// Only the device IP is marked for quick configuration; the netmask, gateway and IMN
		// address appear only in the full panel.
		ia.setQuickConfig(true);
		addAttribute(ia);

		//Netmask IP Address 
		ipTf = new CZFWIPTextField();
  		ia = new CZFWIPAddressAttribute(
											new ZIPAddress("cpNetMask"),
											ipTf,
											getPanelName(),
											getString("Netmask"),
											3);
		addAttribute(ia);

		//Gateway IP Address 
		ipTf = new CZFWIPTextField();
  		ia = new CZFWIPAddressAttribute(
											new ZIPAddress("cpGateway"),
											ipTf,
											getPanelName(),
											getString("Gateway"),
											3);
		addAttribute(ia);

		//IMN IP Address 
		ipTf = new CZFWIPTextField();
  		ia = new CZFWIPAddressAttribute(
											new ZIPAddress("cpIMNIpAddress"),
											ipTf,
											getPanelName(),
											getString("IMNIpAddr"),
											3);
		addAttribute(ia);

		
    }


    /**
     * deviceIP always counts as applicable, whatever the superclass decides; every other attribute
     * is left to the superclass.
     */
    protected boolean isCsAttrApplicable(CZFWBaseAttribute attr)
    {
        if(attr.getType().getAttrName().equals("deviceIP"))
        {
            return(true);
        }
        else
        {
            return(super.isCsAttrApplicable(attr));
        }
    }

        
    /**
     * Process server response on panel data fetching.
     * @param requestData data responded by server
     */
    public void processServerResponse(BaseData requestData)
    {
        // Every response fills the panel attributes first; the data object is kept only for
        // responses that are not PSData.
        processServerResponse(requestData.makeAttrList(),
                              requestData.getHandle().getTypeAsString());
                                          
        if (!(requestData instanceof PSData))
        {
            setDataObject(requestData);
            if (requestData instanceof CSGigaMuxSystemData)
            {
                // copy IP address to the panel as it is handled by "deviceIP" attribute
                // stored in CSGigaMuxDeviceData
                String devIP = ((CSGigaMuxSystemData)requestData).getAttrValue("deviceIP"); 
                // A null value from the system data makes the code fall back to the device data of
                // the first selection.
                if (devIP == null)
                {
                
                    // Assumes the first selection's data is CSGigaMuxDeviceData; any other type
                    // throws ClassCastException.
                    devIP = ((CSGigaMuxDeviceData)getContainer().getContext().getSelection(0).getData()).
                                        getAttrValue("deviceIP");
                }
                // Set after the general response handling, so this value overrides whatever that
                // pass wrote to deviceIP.
                getAttribute("deviceIP").setTypeValue(devIP);
                
            }            
        }        
    }
    
    

}
