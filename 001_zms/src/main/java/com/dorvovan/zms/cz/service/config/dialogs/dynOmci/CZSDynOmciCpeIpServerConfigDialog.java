/*
 * Configuration dialog for the CPE IP server settings of a device. It shows one config panel
 * inside a scroll pane. In ADD mode the handle is built from the selection's parent "Device"
 * instance. In any other mode the selected object's own handle is reused.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeIpServerHandle;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeIpServerData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeIpServerConfigPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class CZSDynOmciCpeIpServerConfigDialog extends CZConfigDialog {
    private CZSDynOmciCpeIpServerConfigPanel ipServerPanel;
    
    public CZSDynOmciCpeIpServerConfigDialog( CZFWContext context, JFrame frame, int mode)
    {
        super( context, frame, mode, "properties.dynOmci", vsConfigDialogPreferences);
        // Both constructors fix the position at 550,300 and the size at 650×515 after the base
        // setup, which overrides any size the base class picked.
        setLocation(550, 300);
        setSize(650, 515);
        setCloseAfterAdd(true);
    }
    
    public CZSDynOmciCpeIpServerConfigDialog( CZFWContext context, JDialog dialog, int mode)
    {
        super( context, dialog, mode, "properties.dynOmci", vsConfigDialogPreferences);
        setLocation(550, 300);
        setSize(650, 515);
        setCloseAfterAdd(true);
    }
    
    public BaseData createFakeData()
    {
    	// Uses an empty handle that is not tied to the selection.
    	CSDynOmciCpeIpServerData vsc = new CSDynOmciCpeIpServerData( new DynOmciCpeIpServerHandle());
        return( vsc);
    }

    protected CZFWHierarchy getHierarchy( Map attrList)
    {
        CZFWHierarchy h = new CZFWHierarchy();
        // The field keeps the panel itself, while the hierarchy holds the JScrollPane that wraps
        // it. The root child is therefore the scroll pane, not the panel.
        ipServerPanel = new CZSDynOmciCpeIpServerConfigPanel( getDialogType(), attrList, this);
        JScrollPane mainConfigPane = new JScrollPane( ipServerPanel);
        h.addChild( CZFWHierarchy.root, mainConfigPane);
        return( h);
    }
    
    protected BaseData createDataObject()
    {
        return( new CSDynOmciCpeIpServerData( (DynOmciCpeIpServerHandle)createHandle()));
    }
    
    protected BaseHandle createHandle()
    {
    	DynOmciCpeIpServerHandle handle;
        // In ADD mode the parent "Device" of the first selection must hold a DeviceHandle. In
        // other modes the first selection must hold a DynOmciCpeIpServerHandle, and otherwise the
        // cast fails.
        if (getDialogType() == CZFWBaseDialog.ADD)
        {
        	DeviceHandle ponHandle = (DeviceHandle) context.getSelection(0).getParentInstance("Device").getHandle();
            handle = new DynOmciCpeIpServerHandle( ponHandle);
        }
        else
        {
        	handle = (DynOmciCpeIpServerHandle) context.getSelection(0).getHandle();
        }
        
    
        return( handle);
    }
    
    protected String getHelpID() {
        return( "ConfigDynOmciCpeIpServer");
    }
    
    protected String getDialogTitleKey()
    {
    	return "DynOmciCpeIPServer";
    }

    public void dispose()
    {
        // Drops the panel reference before the base class disposes of the dialog.
        ipServerPanel = null;
    	super.dispose();
    }

    /**
     * Declared after the constructors that use it, but as a static field it is set up when the
     * class loads.
     */
    private static final CZBaseConfigDialog.Preferences vsConfigDialogPreferences =
        new CZBaseConfigDialog.Preferences( true, true, true, true, true, true);

}
