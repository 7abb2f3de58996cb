/*
 * Adds or modifies a single IPSLA static path and caps how many paths a device may hold. In add
 * mode the handle is built from the selection's Device ancestor. In modify mode the selected
 * object's own handle is reused. Before an add, showAddWarnings checks a per-dialog count against
 * the cap. The count is first read from the list panel registered as the update listener and then
 * kept locally. After the server replies, isSuccessful gives back the slot if the add failed, so
 * the two methods must run in that order.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ipsla;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IpSlaStaticPathHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSIpSlaStaticPathData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.utils.CZFWServiceResponseValidator;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ipsla.panels.CZSIpSlaStaticPathConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ipsla.panels.CZSIpSlaStaticPathListPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * 
 * Dialog for adding or modifying an IPSLA static path.
 *
 */

public class CZSIpSlaStaticPathConfigDialog extends CZSimpleConfigDialog
{
	/**
	 * Set by createPanel and cleared in dispose, so the dialog stops holding the panel once it
	 * closes.
	 */
	private CZSIpSlaStaticPathConfigPanel	almPanel;

    /**
     * The two constructors differ only in the owner window, a frame or a dialog, and both use the
     * same bundle key.
     */
    public CZSIpSlaStaticPathConfigDialog(CZFWContext context, JFrame parent, int type) 
    {
		super(context, parent, type, "properties.ipSla");
	}

    public CZSIpSlaStaticPathConfigDialog(CZFWContext context, JDialog parent, int type) 
    {
		super(context, parent, type, "properties.ipSla");
	}
    
	protected CZFWBasePanel createPanel(Map attrList) 
	{
		almPanel = new CZSIpSlaStaticPathConfigPanel(getDialogType(), attrList, this);
		return almPanel;
	}

	protected BaseData createDataObject() 
	{
		return new CSIpSlaStaticPathData((IpSlaStaticPathHandle)createHandle());
	}

	/**
	 * An added path gets a new handle that carries only its parent device, found by walking up
	 * from the selection. A modified path keeps the selected object's handle, so that selection
	 * must be a static path.
	 */
	protected BaseHandle createHandle()
	{
        IpSlaStaticPathHandle handle;
        
        // dialog type 1 is add
        if (getDialogType() == CZFWBaseDialog.ADD)
        {
            DeviceHandle deviceHandle = (DeviceHandle)context.getSelection(0).getParentInstance("Device").getHandle();
            handle = new IpSlaStaticPathHandle(deviceHandle);
        }
        else
        {
            // modify
            handle = (IpSlaStaticPathHandle)context.getSelection(0).getHandle();
        }
		return handle;
	}

	/**
	 * The placeholder data uses an empty handle that is not tied to any device.
	 */
	public BaseData createFakeData() 
    {
    	return new CSIpSlaStaticPathData(new IpSlaStaticPathHandle());
	}

	protected String getDialogTitleKey() 
	{
		return "IpSlaStaticPath";
	}

	public void dispose()
	{
		almPanel = null;
		super.dispose();
	}

    /**
     * Limits the number of static paths per device (32 by default).
     */
    
    private int rowCount;
    /**
     * Instance field: once lowered to 4 by showAddWarnings, nothing in this class raises it again
     * for this dialog.
     */
    private int IPSLA_MAX  = 32;
    protected boolean showAddWarnings()
    {
    	CZSIpSlaStaticPathListPanel staticPathListPanel = 
    		(CZSIpSlaStaticPathListPanel)getDialogUpdateListener();
    	
    	// The table is read only while rowCount is zero or less, which is normally the first call
    	// on a new dialog.
    	if ((rowCount <=0)&&(staticPathListPanel != null))
    	{
    		rowCount = staticPathListPanel.getTable().getRowCount();
    	}
    	
        /**
         * EtherXtend devices allow only 4 static paths
         */
        DeviceHandle devHandle = (DeviceHandle)staticPathListPanel.getCurrentParentHandle();
        // The cap check uses the list panel's current parent handle as the device, not this
        // dialog's own selection.
        if (TypeUtils.isEtherXtend(devHandle ))
        {
        	IPSLA_MAX  = 4;
        }
    	
		// Example: 4 rows on a device limited to 4 gives 4 >= 4, so the error is queued, shown at
		// once, and the add is refused with rowCount unchanged.
		if( rowCount >= IPSLA_MAX)
		{
			this.addValidationErrorMsg("Maximum of "+ IPSLA_MAX +" IPSLA Static Paths are allowed on this device");
			popupValidationErrors();
			return false;
		}
		
    	// Reserves a slot before the server replies, so several adds from one dialog all count
    	// against the cap. Example: 31 rows under a cap of 32 passes and leaves rowCount at 32, so
    	// the next add is refused.
    	rowCount++;
    	return true;
    }
    public boolean isSuccessful(CZSServiceResponse response)
    {
    	boolean addSuccessful = CZFWServiceResponseValidator.isValid(this, response); 
    	
    	// Only an add that showAddWarnings counted is rolled back; a modify result never changes
    	// rowCount.
    	if (getDialogType() == CZFWBaseDialog.ADD && addSuccessful == false)
    	{   		
    		rowCount--;
    	}
    	
    	
    	return addSuccessful;
    }
}
