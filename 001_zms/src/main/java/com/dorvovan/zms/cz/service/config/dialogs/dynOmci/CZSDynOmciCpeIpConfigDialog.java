/*
 * Configuration dialog for a single CPE IP entry under a GPON ONU physical. It shows one config
 * panel and a read-only identity section. In ADD mode the handle is created from the parent
 * "GponOnu_Physical" instance in the selection. In any other mode the selected object's own handle
 * is used.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeIpHandle;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeIpData;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeIpConfigPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class CZSDynOmciCpeIpConfigDialog extends CZConfigDialog
{
    private CZSDynOmciCpeIpConfigPanel vscPanel;
    
    public CZSDynOmciCpeIpConfigDialog( CZFWContext context, JFrame frame, int mode)
    {
        // vsConfigDialogPreferences is static, so it is already set up when this constructor runs,
        // even though it is declared at the end of the class.
        super( context, frame, mode, "properties.dynOmci", vsConfigDialogPreferences);
        setCloseAfterAdd(true); 
    }
    
    public CZSDynOmciCpeIpConfigDialog( CZFWContext context, JDialog dialog, int mode)
    {
        super( context, dialog, mode, "properties.dynOmci", vsConfigDialogPreferences);
        setCloseAfterAdd(true); 
    }
    
    public BaseData createFakeData()
    {
        // Uses an empty handle that is not tied to the selection, unlike createDataObject.
        CSDynOmciCpeIpData vsc = new CSDynOmciCpeIpData( new DynOmciCpeIpHandle());
        return( vsc);
    }

    protected CZFWHierarchy getHierarchy( Map attrList)
    {
        CZFWHierarchy h = new CZFWHierarchy();
        CZFWBaseDevice device = (CZFWBaseDevice) context.getSelection(0).getInstance("Device"); 
        CZFWVersion.getDeviceVersion( device);
        
        // The field keeps the panel so dispose can release it. Each call replaces the reference.
        vscPanel = new CZSDynOmciCpeIpConfigPanel( getDialogType(), attrList, this);
        h.addChild( CZFWHierarchy.root, vscPanel);
        return( h);
    }
    
    protected BaseData createDataObject()
    {
        return( new CSDynOmciCpeIpData( (DynOmciCpeIpHandle)createHandle()));
    }
    
    /**
     * In ADD mode the handle needs a GponOnu_Physical parent in the first selection, and the cast
     * fails if that handle has another type. In other modes the first selection must already hold
     * a DynOmciCpeIpHandle.
     */
    protected BaseHandle createHandle()
    {
        DynOmciCpeIpHandle handle;
        if (getDialogType() == CZFWBaseDialog.ADD)
        {
        	GponOnuPhysicalHandle parentHandle = (GponOnuPhysicalHandle) context.getSelection(0).getParentInstance("GponOnu_Physical").getHandle();
            // The second argument is passed as the literal 0 when the entry is created.
            handle = new DynOmciCpeIpHandle( parentHandle, 0);
        }
        else
        {
        	handle = (DynOmciCpeIpHandle) context.getSelection(0).getHandle();
        }        
        return( handle);
    }
    
    protected String getHelpID() {
        return( "ConfigDynOmciCpeIp");
    }
    
    protected String getDialogTitleKey()
    {
    	return "DynOmciCpeIp";
    }

    public void dispose()
    {
        // Drops the panel reference before the base class tears the dialog down.
        vscPanel = null;
    	super.dispose();
    }

    protected void addIdentityPanelAttributes( JPanel p)
    {
        CZFWAttributeLayout layout = new CZFWAttributeLayout( p);
		nameTfOnIdentityPanel = new CZFWTextField(24);
		nameTfOnIdentityPanel.setMinimumSize(nameTfOnIdentityPanel.getPreferredSize());
		CZFWTextField parentNameTf = new CZFWTextField(24);
		parentNameTf.setMinimumSize(parentNameTf.getPreferredSize());
		CZFWTextField typeTf = new CZFWTextField( 24);
		typeTf.setMinimumSize(typeTf.getPreferredSize());
		
		// All three identity fields are display-only.
		nameTfOnIdentityPanel.setEditable(false);
		parentNameTf.setEditable(false);
		typeTf.setEditable(false);
		// Without a context, or when the parent is the root, the parent name and type fields stay
		// empty but their rows are still added.
		if ((getContext() != null) && !isParentContextRoot())
		{
			CZFWBaseObject parentData = getActualParent();
			parentNameTf.setText(parentData.getName());
			typeTf.setText(parentData.getObjectType());
			// The tooltip shows the parent's full path, while the field shows only its name.
			parentNameTf.setToolTipText( parentData.getPath());
		}	
		
		if (showIdentityNameField()) 
		{
            // Needs the first selection's data to be a CSDynOmciCpeIpData, because the name shown
            // is its CLI name.
            CSDynOmciCpeIpData data = (CSDynOmciCpeIpData)(getContext().getSelection(0).getData());
            nameTfOnIdentityPanel.setText( data.getCliName());
            layout.addAttribute( getBaseString( "Name"), nameTfOnIdentityPanel);
		}
		
		// The rows appear in the order Name (when shown), ParentName, ParentType.
		layout.addAttribute( getBaseString( "ParentName"), parentNameTf);
		layout.addAttribute( getBaseString( "ParentType"), typeTf);
    }

    /**
     * The six flags are all true and are shared by every instance of this dialog.
     */
    private static final CZBaseConfigDialog.Preferences vsConfigDialogPreferences =
        new CZBaseConfigDialog.Preferences( true, true, true, true, true, true);

}
