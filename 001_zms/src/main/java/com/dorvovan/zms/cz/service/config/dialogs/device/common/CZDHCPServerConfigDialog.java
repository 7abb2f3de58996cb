/*
 * Simple config dialog for a device's DHCP server default settings, built from a single server
 * panel. createHandle picks the handle by dialog type. In ADD mode it builds a new handle from the
 * first selection's "Device" parent, the user's current group and 0. Otherwise it casts and reuses
 * the selected item's own handle. createDataObject wraps that handle in CSDHCPServDefaultData.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DHCPServDefaultHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSDHCPServDefaultData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.dhcp.CZSDHCPServerPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JFrame;

public class CZDHCPServerConfigDialog extends CZSimpleConfigDialog
{
	public CZDHCPServerConfigDialog( CZFWContext context, JFrame parent, int dialogType)
	{
		super(context, parent, dialogType, "properties.dhcp");
	}
    
    public BaseData createFakeData()
    {
        CSDHCPServDefaultData d = new CSDHCPServDefaultData( new DHCPServDefaultHandle());
        d.setLeaseTime(1);
        d.setMaxLeaseTime(10);
        d.setMinLeaseTime(1);
        d.setReserveEnd(20);
        d.setReserveStart(15);
        return d;
    }

    protected CZFWBasePanel createPanel( Map attrList)
    {
    	// The panel is built from the applicability and dialog type; attrList is not passed to it.
    	return new CZSDHCPServerPanel( getApplicability(), getDialogType(), this);
    }
    
    protected BaseData createDataObject() 
	{
		return new CSDHCPServDefaultData( (DHCPServDefaultHandle)createHandle());
    }
    
    protected BaseHandle createHandle() 
    {
        DHCPServDefaultHandle handle;
        
        if ( getDialogType() == CZFWBaseDialog.ADD ) 
        {
            // ADD mode requires selection 0 to have a "Device" ancestor whose handle is a
            // DeviceHandle.
            DeviceHandle deviceHandle = (DeviceHandle) 
	            context.getSelection(0).getParentInstance( "Device" ).getHandle();
                
            handle = new DHCPServDefaultHandle( 
            	deviceHandle, 
            	CZUser.instance.getCurrentGroup(), 
            	0);
        } 
        else 
        {
            // In non-ADD modes, the selection itself must hold a DHCPServDefaultHandle, or the
            // cast fails.
            handle = (DHCPServDefaultHandle) context.getSelection(0).getHandle();
        }
            
        return handle;
    }
    
    public static void main( String argv[])
    {
        // Constructs the dialog in MOD mode with a null context and a fresh frame as parent.
        new CZDHCPServerConfigDialog( null, new JFrame(), CZFWBaseDialog.MOD );
    }
}
