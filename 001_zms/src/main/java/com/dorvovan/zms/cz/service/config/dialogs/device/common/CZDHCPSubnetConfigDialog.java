package com.dorvovan.zms.cz.service.config.dialogs.device.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DHCPSubnetHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSDHCPSubnetData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.dhcp.CZSDHCPOptionConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.dhcp.CZSDHCPSubnetConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.dhcp.CZSDHCPSubnetRangeConfigPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * <p>Dialog for creating a dhcp subnet.</p>
 * <p>This is a complex dialog, which can include multiple panels.</p>
 */
public class CZDHCPSubnetConfigDialog extends CZConfigDialog
{
	/**
	 * Constructor for a complex config dialog.
	 * @param context The application context of which 
	 *                this dialog is a part
	 * @param parent The dialog that this dialog will
	 *               be modal to
	 * @param dialogType The type of this dialog, either
	 *                   add, edit, etc.
	 */
	public CZDHCPSubnetConfigDialog( CZFWContext context, JDialog parent, int dialogType)
	{
		// Unlike the JFrame constructor, this one does not pass DEF_PREFERENCES, so the two
		// parents can produce different dialogs.
		super(context, parent, dialogType, "properties.dhcp");
	}
	
	/**
	 * Constructor for a complex config dialog.
	 * @param context The application context of which 
	 *                this dialog is a part
	 * @param parent The Jframe that this dialog will
	 *               be modal to
	 * @param dialogType The type of this dialog, either
	 *                   add, edit, etc.
	 */
	public CZDHCPSubnetConfigDialog( CZFWContext context,
	                                 JFrame parent,
	                                 int dialogType)
	{
		super(context, parent, dialogType, "properties.dhcp", DEF_PREFERENCES);
	}    
    
    public BaseData createFakeData()
    {
	    CSDHCPSubnetData d = new CSDHCPSubnetData();
	    // Placeholder values; this address is not a valid IPv4 address.
	    d.setNetwork("123.456.789.1");
	    d.setNetmask("255.255.255.255");
	    d.setDomain(2);
	    
	    return d;
    }
    
    /**
     * Builds the hierarchy for this dialog.
     * <p>The main subnet panel is always added;
     *    the range and options panels are added
     *    only when this is not a template.
     *</p>
     */
    protected CZFWHierarchy getHierarchy( Map attrList)
    {
        CZFWHierarchy hierarchy = new CZFWHierarchy();
        
        // Add the main config panel
        CZSDHCPSubnetConfigPanel dhcpSubnet = new CZSDHCPSubnetConfigPanel( getDialogType(), attrList, this);
        hierarchy.addChild( CZFWHierarchy.root, dhcpSubnet);

        // Templates get only the main subnet panel; the range and options panels exist only for
        // real subnets.
        if (!isTemplate())
        {
        	// Add the range panel
            CZSDHCPSubnetRangeConfigPanel dhcpSubnetRange = new CZSDHCPSubnetRangeConfigPanel( getDialogType(), attrList, this);
            hierarchy.addChild( CZFWHierarchy.root, dhcpSubnetRange);

            // Add the options panel
            CZSDHCPOptionConfigPanel subnetOptions = 
            	new CZSDHCPOptionConfigPanel( getDialogType(), attrList, dhcpSubnet.getPanelName(), this);
            hierarchy.addChild( CZFWHierarchy.root, subnetOptions);
        }

        return hierarchy;
    }

    protected BaseData createDataObject() 
    {
        return new CSDHCPSubnetData((DHCPSubnetHandle)createHandle());
    }
    
    protected BaseHandle createHandle() 
    {
        DHCPSubnetHandle handle;
        
        // Type 1 creates a new subnet handle under the selected item's Device, in the current
        // group, with index 0; otherwise the selected handle is edited.
        if ( getDialogType() == CZFWBaseDialog.ADD ) 
        {
            int groupId = CZUser.instance.getCurrentGroup();
        
            DeviceHandle deviceHandle = (DeviceHandle) context.getSelection(0).getParentInstance("Device").getHandle();
                
            handle = new DHCPSubnetHandle( deviceHandle, groupId, 0);
        } 
        else 
        {
            handle = (DHCPSubnetHandle) getContext().getSelection(0).getHandle();
        }
            
        return handle;
    }
        
    protected String getTitleString()
    {
    	// Templates get a title built as prefix, dialog type, "External", then the dialog title.
    	if ( isTemplate() == true )
    	{
    		return new StringBuffer()
    		    .append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework",
    		        "Dialog_Title_Prefix")).append(" ")
    		    .append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework",
    		        getDialogTypeKey())).append(" External ")
    		    .append(getDisplayString(getDialogTitleKey())).toString();
    	}
    	else
    	{
    		return super.getTitleString();
    	}
    }
    
    protected void setSpecialAttributeValues( BaseData dataObject)
    {
        CSDHCPSubnetData subnetData = (CSDHCPSubnetData) dataObject;
        // The external server field must have a value; a null string here would throw.
        String externalServer = subnetData.getExternalServer().getCurrentValueAsString();
        if (externalServer.equals("0.0.0.0"))
        {
        	subnetData.setDefaultRoute(true);
        }
        else 
        {
        	subnetData.setDefaultRoute(false);
        }
    }

    /**
     * Preferences for this complex dialog.
     * Preferences control what is built
     * into the tabbed dialog.
     */
    protected static CZBaseConfigDialog.Preferences DEF_PREFERENCES =
        new CZBaseConfigDialog.Preferences( true, true, true, true, true, true);

}
