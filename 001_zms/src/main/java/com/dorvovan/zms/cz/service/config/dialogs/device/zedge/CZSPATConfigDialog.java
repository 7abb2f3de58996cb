/*
 * Adds or configures a PAT binding on a device through one CZSPATPanel. Both createPanel and the
 * ADD path of createHandle find the device by walking from the first selected object up to its
 * "Device" parent instance. In ADD mode, createHandle builds a new PATHandle under that device for
 * the user's current group; in any other mode it reuses the selection's own handle.
 * createDataObject wraps whichever handle createHandle produces in a CSPATData.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.zedge;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.PATHandle;
import com.dorvovan.zms.cs.CsData.CSPATData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.zedge.panels.CZSPATPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSPATConfigDialog extends CZSimpleConfigDialog
{
    public CZSPATConfigDialog(CZFWContext context, JFrame parent, int dialogType)
    {
        // The three-argument constructors delegate with a null listener.
        this(context, parent, dialogType, null);
    }
    
    public CZSPATConfigDialog(CZFWContext context, JDialog parent, int dialogType)
    {
        this(context, parent, dialogType, null);
    }
    
    public CZSPATConfigDialog(CZFWContext context, JFrame parent, int dialogType, Object listener)
    {
        super(context,parent,dialogType, "properties.zedgePAT", PAT_PREFERENCES);
        // A null listener is stored as null; a non-null object that does not implement
        // CZFWNotifyListener throws ClassCastException here.
        notifyListener = (CZFWNotifyListener) listener;
    }
    
    public CZSPATConfigDialog(CZFWContext context, JDialog parent, int dialogType, Object listener)
    {
        super(context,parent,dialogType, "properties.zedgePAT",PAT_PREFERENCES);       
        notifyListener = (CZFWNotifyListener) listener;
    }
    
    
	public BaseData createFakeData()
	{
		CSPATData pat = new CSPATData( new PATHandle() );
        
        pat.setName("PAT");
        pat.setPatBindIndex(1);
        pat.setPublicAddr("0.0.0.0");
        pat.setPublicPort(1);
        pat.setLocalAddr("0.0.0.0");
        pat.setLocalPort(1);
        pat.setPortType(1);
        
		return pat;
	}
    
    protected CZFWBasePanel createPanel(Map attrList)
    {
        // Requires a first selection that has a "Device" ancestor whose handle is a DeviceHandle.
        DeviceHandle deviceHandle = (DeviceHandle) this.context.getSelection(0).getParentInstance("Device").getHandle();      
        patPanel = new CZSPATPanel(attrList, getDialogType(), deviceHandle, this);
        return patPanel;
    }
    

    protected BaseData createDataObject()
    {
        // Each call runs createHandle again, so in ADD mode every call builds a new PATHandle.
        return new CSPATData( (PATHandle) this.createHandle() );
    }
           
    protected BaseHandle createHandle()
    {
        PATHandle handle;
        
        // Any type other than ADD, including MOD, falls through to the selection's existing
        // handle.
        if ( this.getDialogType() == CZFWBaseDialog.ADD )
        {
            DeviceHandle deviceHandle = (DeviceHandle) context.getSelection(0).getParentInstance("Device").getHandle();        
            // The new handle is tied to the parent device and to the group that CZUser currently
            // reports.
            handle = new PATHandle(deviceHandle, CZUser.instance.getCurrentGroup(), 0   );
        }
        else  // assume CONFIG
        {
            handle = (PATHandle) this.context.getSelection(0).getHandle();
        }
        return handle;
    }
    
    
    public static void main(String args[])
    {
        // Opens a MOD dialog on a new frame with a null context.
        new CZSPATConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
    }    
    
    
    private CZFWNotifyListener notifyListener;
    
    private CZSPATPanel patPanel;
    
    /**
     * These six flags are passed to every constructor's superclass call.
     */
    protected static CZBaseConfigDialog.Preferences PAT_PREFERENCES = 
        new CZBaseConfigDialog.Preferences(true, false, false, false, true, true);

                                                
}
