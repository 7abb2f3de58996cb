package com.dorvovan.zms.cz.service.config.dialogs.device.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DHCPGroupHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSDHCPGroupData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.dhcp.CZSDHCPGroupConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.dhcp.CZSDHCPOptionConfigPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * <p>Yet another dialog for creating DHCP entities.
 *    This time it is the group dialog, which is a 
 *    complex dialog with 2 panels, the main panel
 *    and the options panel.</p>
 */
public class CZDHCPGroupConfigDialog extends CZConfigDialog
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
    public CZDHCPGroupConfigDialog( CZFWContext context, JDialog parent, int dialogType)
    {
        // Same preferences as the JFrame constructor, so both parents build the same tabbed
        // dialog.
        super(context, parent, dialogType, "properties.dhcp", DEF_PREFERENCES);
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
    public CZDHCPGroupConfigDialog( CZFWContext context, JFrame parent, int dialogType)
    {
        super(context, parent, dialogType, "properties.dhcp", DEF_PREFERENCES);
    }
    
    public BaseData createFakeData()
    {
        // Placeholder data; a match length of -1 is paired with offset 0 for both the vendor and
        // client match.
        CSDHCPGroupData d = new CSDHCPGroupData();
        d.setName("testdhcp");
        d.setDomain(0);
        d.setVendorMatchString("00:00:00:00:00");
        d.setVendorMatchOffset(0);
        d.setVendorMatchLength(-1);
        d.setClientMatchString("00:00:00:00:00");
        d.setClientMatchOffset(0);
        d.setClientMatchLength(-1);
        return d;
    }
    
    /**
     * Builds the hierarchy for this dialog.
     * <p>The main group panel is added first,
     *    followed by the options panel, which
     *    is given the main panel's name.
     *</p>
     */
    protected CZFWHierarchy getHierarchy( Map attrList)
    {
        // Order matters: the options panel needs the group panel's name, so the group panel is
        // created first.
        CZFWHierarchy hierarchy = new CZFWHierarchy();
        
        // Add the main config panel
        CZSDHCPGroupConfigPanel dhcpGroup = 
        	new CZSDHCPGroupConfigPanel( getDialogType(), attrList, this);
        hierarchy.addChild( CZFWHierarchy.root, dhcpGroup);
        
        // Add the options panel
        CZSDHCPOptionConfigPanel groupOptions = 
        	new CZSDHCPOptionConfigPanel( getDialogType(), attrList, dhcpGroup.getPanelName(), this);
        hierarchy.addChild( CZFWHierarchy.root, groupOptions);

        return hierarchy;
    }

    protected BaseData createDataObject() 
    {
        return new CSDHCPGroupData((DHCPGroupHandle)createHandle());
    }
    
    protected BaseHandle createHandle() 
    {
        DHCPGroupHandle handle;
            
        // Dialog type 1 builds a new handle under the selected item's parent Device, in the user's
        // current group, with index 0; any other type edits the selected handle.
        if ( getDialogType() == CZFWBaseDialog.ADD ) 
        {
            int groupId = CZUser.instance.getCurrentGroup();
        
            // The first selection must have a Device ancestor, or this throws.
            DeviceHandle deviceHandle = (DeviceHandle) context.getSelection(0).getParentInstance("Device").getHandle();
                
            handle = new DHCPGroupHandle( deviceHandle, groupId, 0);
        } 
        else 
        {
            // The first selection must already be a DHCPGroupHandle, or the cast fails.
            handle = (DHCPGroupHandle) getContext().getSelection(0).getHandle();
        }
            
        return handle;
    }
        
    /**
     * Preferences for this complex dialog.
     * Preferences control what is built
     * into the tabbed dialog.
     */
    protected static CZBaseConfigDialog.Preferences DEF_PREFERENCES =
        new CZBaseConfigDialog.Preferences( true, true, true, false, true, true);
}
