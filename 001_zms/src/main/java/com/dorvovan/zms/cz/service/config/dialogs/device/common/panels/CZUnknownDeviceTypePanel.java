/*
 * Builds the panel that asks for details when adding a device of unknown type: the device IP
 * address, a preferred community name and the management server's IP address, each with a default
 * value and no label icon, followed by an italic warning text. The server address is taken from
 * the naming provider URL of the admin service's initial context and resolved to a numeric
 * address.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels;

import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWMultiLineLabel;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.CZUnknownDeviceTypeDialog;

import java.awt.Font;
import java.net.InetAddress;
import java.util.Map;

public class CZUnknownDeviceTypePanel extends CZConfigPanel
{
    private CZUnknownDeviceTypeDialog dialog;

    public CZUnknownDeviceTypePanel(Map applicability, int panelMode,
            CZFWPanelContainer container)
    {
        super("UnknownDeviceTypePanelName", "properties.device", applicability,
                panelMode, container);
    }

    protected void addAttributes()
    {
        CZFWIPAddressAttribute ipAttr = new CZFWIPAddressAttribute(new ZIPAddress(
                "deviceIP"), new CZFWIPTextField(), getPanelName(),
                getString("IPAddress"));

        ipAttr.setTypeValue("0.0.0.0");
        ipAttr.getAttributeLabel().setIcon(null);
        addAttribute(ipAttr);

        CZFWTextAttribute ta = new CZFWTextAttribute(new ZString(
                "prefCommName"), new CZFWTextField(19, 255),
                getPanelName(), getString("PrefCommName"));

        ta.setTypeValue("DorvovanPrivate");
        ta.getAttributeLabel().setIcon(null);
        addAttribute(ta);
        
        // Resolve the server address from the naming provider URL; falls back to 0.0.0.0
        String zmsIpAddress = "0.0.0.0";
        try
        {
            String serverName = 
                (String) CZSAdminService.instance().getInitialContext("").getEnvironment().get("java.naming.provider.url");
            serverName = serverName.substring (serverName.indexOf ("//") + 2);
            serverName = serverName.substring(0, serverName.indexOf (":"));
            
            // For localhost the field shows the address InetAddress.getLocalHost() reports; any
            // other name is resolved with InetAddress.getByName.
            if (serverName.equals("localhost"))
            {
                zmsIpAddress = InetAddress.getLocalHost().getHostAddress();
            }
            else
            {
                zmsIpAddress = InetAddress.getByName(serverName).getHostAddress();
            }
        }
        
        catch (Exception ex)
        {
        }

        CZFWIPAddressAttribute zmsIpAttr = new CZFWIPAddressAttribute(new ZIPAddress(
                "zmsIpAddress"), new CZFWIPTextField(), getPanelName(),
                getString("ZmsIPAddress"));

        zmsIpAttr.setTypeValue(zmsIpAddress);
        zmsIpAttr.getAttributeLabel().setIcon(null);
        addAttribute(zmsIpAttr);

        // Assumes the panel's layout is a CZFWAttributeLayout; the empty row separates the warning
        // text from the address fields.
        CZFWAttributeLayout layout = (CZFWAttributeLayout) getLayout();
        layout.addEmptyRow();
        CZFWMultiLineLabel label = new CZFWMultiLineLabel(40);
        label.setWrapStyleWord(true);
        // Italic, one point smaller than the label's current font size.
        label.setFont(new Font(label.getFont().getFontName(), Font.ITALIC,
                label.getFont().getSize() - 1));
        label.setText(getString("Device_Add_Warning"));
        layout.addComponent(label, 2);
        // Revalidates so the label and attributes added here are laid out.
        revalidate();
    }
}
