/*
 * Builds a configuration panel holding a name, a public and a local IP address each paired with a
 * numeric port, and a port-type choice, then tightens validation of the two addresses.
 * addAttributes registers each field under a key, and validateAttrs runs the inherited validation
 * first and then fetches the address attributes back by those keys to inspect their four octet
 * fields. A failed inherited check skips the extra checks, and a public-address failure skips the
 * local one, so each call adds at most one address error.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.zedge.panels;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSPATPanel extends CZConfigPanel
{
    
    
    /**
     * Resource keys passed to getString when an address check fails.
     */
    private static final String INVALID_PUBLIC_ADDR_ERROR = "InvalidPublicAddrError";
    private static final String INVALID_LOCAL_ADDR_ERROR = "InvalidLocalAddrError";

    public CZSPATPanel(Map applicability, int op, DeviceHandle deviceHandle,
                       CZFWPanelContainer container)
    {
        super("PAT", "properties.zedgePAT", applicability, op, container);
        
    }

    protected void addAttributes()
    {
        
        // validateAttrs looks attributes up by the key given to their Z type, so renaming
        // publicAddr or localAddr here makes getAttribute return null and silently drops that
        // extra check.
        CZFWTextField tf = new CZFWTextField(15);        
        CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("name"), tf,
            getPanelName(), getString("Name"), 3);
        this.addAttribute(tfa);
        // lets add public IP addr
        CZFWIPTextField ipField = new CZFWIPTextField();        
        CZFWIPAddressAttribute ipa = new CZFWIPAddressAttribute(
                new ZIPAddress("publicAddr"), ipField, this.getPanelName(),
                this.getString("Public_Addr"),
                3);
        this.addAttribute(ipa);
        // lets add public port
        tf = new CZFWNumericTextField(15);        
        tfa = new CZFWTextAttribute(new ZInteger("publicPort"), tf,
            getPanelName(), getString("Public_Port"), 3);
        this.addAttribute(tfa);
        
        // lets add local addr
        ipField = new CZFWIPTextField();        
        ipa = new CZFWIPAddressAttribute(
                new ZIPAddress("localAddr"), ipField, this.getPanelName(),
                this.getString("Local_Addr"),
                3);
        this.addAttribute(ipa);
        
     // lets add local port
        tf = new CZFWNumericTextField(15);        
        tfa = new CZFWTextAttribute(new ZInteger("localPort"), tf,
            getPanelName(), getString("Local_Port"), 3);
        this.addAttribute(tfa);
        
        // Maps the integer stored in portType to a label: 1 for TCP, 2 for UDP, 3 for cpeMgr.
        Hashtable status = new Hashtable();
        status.put(new Integer(1), getString("TCP"));
        status.put(new Integer(2), getString("UDP"));
        status.put(new Integer(3), getString("cpeMgr"));
        CZFWComboBox cbField = new CZFWComboBox(status);
        CZFWComboBoxAttribute cbAttr = new CZFWComboBoxAttribute(new ZInteger(
                "portType"), cbField, getPanelName(),
                getDisplayString("Port_Type"));
        addAttribute(cbAttr);
        
    }

    public boolean validateAttrs()
    {
        // The extra checks only run while this stays true.
        boolean valid = super.validateAttrs();
            
            // do additional validation on ipaddress attributes.
            CZFWBaseAttribute attr = this.getAttribute("publicAddr");
            if(attr != null && valid)
            {
                // The casts rely on addAttributes having built this attribute with a
                // CZFWIPTextField; another type would throw ClassCastException.
                CZFWIPTextField itf = (CZFWIPTextField)((CZFWIPAddressAttribute)attr).getEditableComponent();
                int counter = 0;
                // reject non-numeric octets and the all-zero address
                for(int i = 1; i < 5; ++i)
                {
                    try
                    {
                        // Octet fields are indexed 1 to 4; an empty or non-numeric one makes
                        // parseInt throw, which marks the address invalid.
                        int val = Integer.parseInt(itf.getText(i).getText());
                        if(val == 0)
                        {
                            ++counter;
                        }    
                    }
                    catch(NumberFormatException e)
                    {    
                        valid = false;
                    }
                    if(valid == false || counter == 4)
                    {
                        valid = false;
                        this.addErrorToList(this.getString(INVALID_PUBLIC_ADDR_ERROR));
                        break;
                        
                    }
                }
                
            }
            
            // Same test for the local address, reached with valid still true only if everything
            // before passed.
            attr = this.getAttribute("localAddr");
            if(attr != null && valid)
            {
                CZFWIPTextField itf = (CZFWIPTextField)((CZFWIPAddressAttribute)attr).getEditableComponent();
                int counter = 0;
                // reject non-numeric octets and the all-zero address
                for(int i = 1; i < 5; ++i)
                {
                    try
                    {
                        int val = Integer.parseInt(itf.getText(i).getText());
                        if(val == 0)
                        {
                            ++counter;
                        }    
                    }
                    catch(NumberFormatException e)
                    {    
                        valid = false;
                    }
                    if(valid == false || counter == 4)
                    {
                        valid = false;
                        // Reports the local error key, so the user can tell which address failed.
                        this.addErrorToList(this.getString(INVALID_LOCAL_ADDR_ERROR));
                        break;
                        
                    }
                }
                
            }
        
        return valid;
    }

}
