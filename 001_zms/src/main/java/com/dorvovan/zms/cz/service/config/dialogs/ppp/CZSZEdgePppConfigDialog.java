/*
 * Builds the PPP configuration dialog: it lays out the panel tree and creates the data object and
 * handle the dialog edits. getHierarchy places the logical, authentication, LCP and NCP panels
 * under the root, with five LCP sub-panels beneath the LCP panel. createDataObject gets its handle
 * from createHandle, which reads the current user group and the device of the first selection in
 * the shared context. A selection must therefore exist before a data object is requested. Both
 * constructors use the bundle "properties.ppp" and the shared DEF_PREFERENCES.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ppp;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.PppLogicalHandle;
import com.dorvovan.zms.cs.CsData.CSPppLogicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ppp.panels.CZSPppAuthConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ppp.panels.CZSPppLcpCallbackConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ppp.panels.CZSPppLcpConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ppp.panels.CZSPppLcpNegotiationConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ppp.panels.CZSPppLcpProtocolConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ppp.panels.CZSPppLcpQualityConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ppp.panels.CZSPppLcpRetryConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ppp.panels.CZSPppLogicalConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ppp.panels.CZSPppNcpConfigPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSZEdgePppConfigDialog extends CZSBasePppConfigDialog
{

    /**
     * DEF_PREFERENCES is static, so it is initialised when the class loads, before either
     * constructor runs, even though it is declared at the end of the class.
     */
    public CZSZEdgePppConfigDialog(CZFWContext context, JDialog parentDlg, int dialogType)
    {
	super(context, parentDlg, dialogType, "properties.ppp", DEF_PREFERENCES);
    }

    public CZSZEdgePppConfigDialog(CZFWContext context, JFrame parentFrame, int dialogType)
    {
	super(context, parentFrame, dialogType, "properties.ppp", DEF_PREFERENCES);
    }    
    
    /**
     * Returns a data object with no handle. Use createDataObject when the object must be bound to
     * a selected device.
     */
    public BaseData createFakeData()
    {
        return new CSPppLogicalData();
    }

    /**
     * Builds a two-level tree. The root has four children: the logical, auth, LCP and NCP panels.
     * The LCP panel has five children: the protocol, callback, retry, negotiation and quality
     * panels. Every panel gets the same dialog type and this dialog as its container.
     */
    protected CZFWHierarchy getHierarchy(Map attrList)
    {
        CZFWHierarchy hierarchy = new CZFWHierarchy();
        // Only the logical panel is given the attribute map passed to getHierarchy; the other
        // panels are built without it.
        CZSPppLogicalConfigPanel pppLogicalPanel = new CZSPppLogicalConfigPanel(attrList,
                                                     getDialogType(),this);
        hierarchy.addChild(CZFWHierarchy.root, pppLogicalPanel);

	CZSPppAuthConfigPanel authPanel = new CZSPppAuthConfigPanel(getDialogType(), this);
        hierarchy.addChild(CZFWHierarchy.root, authPanel);

	CZSPppLcpConfigPanel lcpPanel = new CZSPppLcpConfigPanel(getDialogType(), this);
        hierarchy.addChild(CZFWHierarchy.root, lcpPanel);
        //PppLcpProtocol panel is Auxiliary panel to PppLcpConfigPanel
	CZSPppLcpProtocolConfigPanel lcpProtocolPanel = new CZSPppLcpProtocolConfigPanel(getDialogType(), this,
													 lcpPanel);
	// Each LCP sub-panel is linked to lcpPanel in two ways: it is passed to lcpPanel through
	// addAuxiliaryPanel, and it is added as lcpPanel's child in the hierarchy. A new sub-panel
	// should follow the same two steps and take lcpPanel in its constructor.
	lcpPanel.addAuxiliaryPanel(lcpProtocolPanel);
        hierarchy.addChild(lcpPanel, lcpProtocolPanel);		
       //PppLcpCallback panel is Auxiliary panel to PppLcpConfigPanel
	CZSPppLcpCallbackConfigPanel lcpCallbackPanel = 
	    new CZSPppLcpCallbackConfigPanel(getDialogType(), this, lcpPanel);
	lcpPanel.addAuxiliaryPanel(lcpCallbackPanel);
        hierarchy.addChild(lcpPanel, lcpCallbackPanel);
        //PppLcpRetry panel is Auxiliary panel to PppLcpConfigPanel    
	CZSPppLcpRetryConfigPanel lcpRetryPanel = new CZSPppLcpRetryConfigPanel(getDialogType(), this, lcpPanel);
	lcpPanel.addAuxiliaryPanel(lcpRetryPanel);
        hierarchy.addChild(lcpPanel, lcpRetryPanel);		
        //PppLcpNegotiation panel is Auxiliary panel to PppLcpConfigPanel
	CZSPppLcpNegotiationConfigPanel lcpNegotiationPanel = 
	    new CZSPppLcpNegotiationConfigPanel(getDialogType(), this, lcpPanel);
	lcpPanel.addAuxiliaryPanel(lcpNegotiationPanel);
        hierarchy.addChild(lcpPanel, lcpNegotiationPanel);		
        //PppLcpQuality panel is Auxiliary panel to PppLcpConfigPanel    
	CZSPppLcpQualityConfigPanel lcpQualityPanel = new CZSPppLcpQualityConfigPanel(getDialogType(), this, lcpPanel);
	lcpPanel.addAuxiliaryPanel(lcpQualityPanel);
        hierarchy.addChild(lcpPanel, lcpQualityPanel);	
	
	CZSPppNcpConfigPanel ncpPanel = new CZSPppNcpConfigPanel(getDialogType(), this);
        hierarchy.addChild(CZFWHierarchy.root, ncpPanel);	     
 	
        return hierarchy;
    }
    
    /**
     * The cast holds only while createHandle returns a PppLogicalHandle. An override that returns
     * another handle type makes this throw ClassCastException.
     */
    protected BaseData createDataObject()
    {
	return new CSPppLogicalData((PppLogicalHandle)createHandle());
    }

    /**
     * The handle joins the device of the first selection, the current user group and the fixed
     * value 0. If the first selection's handle is not a DeviceHandle, the cast throws
     * ClassCastException.
     */
    protected BaseHandle createHandle()
    {
	PppLogicalHandle handle = null;
        int groupId = CZUser.instance.getCurrentGroup();
        DeviceHandle deviceHandle = (DeviceHandle)context.getSelection(0).getHandle();
	handle = new PppLogicalHandle(deviceHandle,
				      groupId,
                                      0);
        return handle;
    }

    /**
     * This field is protected, static and not final, so a reassignment reaches every dialog
     * constructed afterwards, including those of subclasses.
     */
    protected static CZBaseConfigDialog.Preferences DEF_PREFERENCES =
	new CZBaseConfigDialog.Preferences(false, true, true, false, true, true);
}


/* End of file */
