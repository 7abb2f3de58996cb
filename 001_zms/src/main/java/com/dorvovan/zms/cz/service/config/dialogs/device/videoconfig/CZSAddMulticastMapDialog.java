/*
 * Wizard dialog that adds a bulk multicast map on a device. Each constructor runs the base wizard
 * setup, starts an ATM port map retrieval whose result is stored under the key "AtmPortMap", fills
 * the video domain combo box and, in advanced mode, loads the default template. Handles and data
 * objects are built from the selected device as BulkMulticastMapHandle and CSBulkMulticastMapData.
 * After an add, postAddProcess fetches the port map again and only then continues with the base
 * post-add step. isSuccessful reports the service response in the progress panel and a
 * notification.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.handles.BulkMulticastMapHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cs.CsData.CSAtmPortMapData;
import com.dorvovan.zms.cs.CsData.CSBulkMulticastMapData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWServiceResponseValidator;
import com.dorvovan.zms.cz.framework.utils.CZFWStatus;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.panels.CZSCAddMulticastMapPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.panels.CZSCMulticastMapListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.wizard.CZBaseWizardDialog;
import com.dorvovan.zms.cz.service.config.utils.CZSAtmPortMapRetriever;

import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSAddMulticastMapDialog extends CZBaseWizardDialog 
{
	/**
	 * Cleared in dispose. The assignment inside the listener below goes to a local variable and
	 * does not set this field.
	 */
	CSAtmPortMapData	portMap;	
	/**
	 * Created by makeAtmPortMapRequest and reused by postAddProcess, so the constructor's request
	 * must come before any add completes.
	 */
	CZSAtmPortMapRetriever mapRetriever;
	/**
	 * Assigned only in createSteps. The constructors call it right after super, so they depend on
	 * the base constructor having built the steps.
	 */
	CZSCAddMulticastMapPanel multicastMapConfigPanel;
	
	public CZSAddMulticastMapDialog(CZFWContext context, JDialog parent, boolean addMode, Vector videoDomainList)
    {
        super(context, parent, "properties.videoConfiguration", addMode);
        makeAtmPortMapRequest();      
        multicastMapConfigPanel.rebuildVideoDomainComboBox(videoDomainList);
        
		if (advancedMode) {
			retrieveDefaultTemplate();
		}
		
        // A JDialog parent gets a 500-pixel width; the JFrame constructor below uses 600.
        setSize(500, 650);
    }
	
	public CZSAddMulticastMapDialog(CZFWContext context, JFrame parent, boolean addMode, Vector videoDomainList)
    {
        super(context, parent, "properties.videoConfiguration", addMode);
        makeAtmPortMapRequest();      
        multicastMapConfigPanel.rebuildVideoDomainComboBox(videoDomainList);
		if (advancedMode) {
			retrieveDefaultTemplate();
		}
		
        setSize(600, 650);
    }

	/**
	 * Once the base class has applied the template, the panel's video domain is reset to its
	 * default.
	 */
	public void processTemplateObject(BaseData data, String templateName)
	{
		super.processTemplateObject(data, templateName);
		
		multicastMapConfigPanel.setDefaultVideoDomain();
	
	}
    /**
     * getAdvancedTemplatePanel is called only for its effect, and its result is discarded. The
     * center is just the first step panel, which createSteps makes the multicast map panel.
     */
    protected JComponent createAdvancedCenterPanel()
    {
    	getAdvancedTemplatePanel();
    	
    	List  list = getPanelHierarchy().getPanels();
        return  (CZFWBasePanel) list.get(0);
    }
    
    protected String getModelFactoryType()
    {
        return "MulticastMap";
    }
    
    protected String getTemplateTypeString()
    {
        return "BulkMulticastMapTemplate";
    }
    
    protected String getTitleString() {
    	// The device name comes from the parent of the first context object. The title reads:
    	// prefix, space, AddMulticastMapTitle, space, onDevice, space, device name.
    	String   device = getContext().getFirst().getParent().getName();
		return new StringBuffer()
				.append(
						CZRResBundle
								.getString("com.dorvovan.zms.cz.resources.", "properties.framework",
										"Dialog_Title_Prefix")).append(
						" ").append(getDisplayString("AddMulticastMapTitle")).append(" ")
				.append(getDisplayString("onDevice")).append(" ").append(device).toString();
	}
	
	/**
	 * Same text as getTitleString but without the framework dialog prefix.
	 */
	protected String getAdvancedModeStatusDlgTitle() {
		String   device = getContext().getFirst().getParent().getName();
		return new StringBuffer().append(getDisplayString("AddMulticastMapTitle")).append(" ")
				.append(getDisplayString("onDevice")).append(" ").append(device).toString();
	}
	
 
    /**
     * A single-step hierarchy. getWizardTemplatePanel is called before the panel is created, and
     * its result is not kept.
     */
    protected CZFWHierarchy createSteps(Map attrList)
    {
        CZFWHierarchy h = new CZFWHierarchy();
        getWizardTemplatePanel();
        multicastMapConfigPanel = new CZSCAddMulticastMapPanel(attrList, getDialogType(), getContext(), this);
        h.addChild(CZFWHierarchy.root, multicastMapConfigPanel);

        return h;
    }

    /**
     * On failure, writes a separator, the error-details heading, and the operation details. The
     * details appear only when the overall status exists, is not SUCCESS and carries details. Then
     * it writes the validator message, a closing separator and the error notification. statusOfAdd
     * records the outcome either way, and the wait cursor is cleared only in advanced mode with a
     * status dialog.
     */
    public boolean isSuccessful(CZSServiceResponse response)
    {
		CZFWServiceResponseValidator validator = new CZFWServiceResponseValidator();
		CZFWStatus status = validator.validate(this, response);
		BaseResponse baseResp = response.getResponse();
        OperationStatus opStatus = baseResp.getOverallStatus();
		if (!status.isValid()) {
			updateProgressPanel("____________________________________");
			updateProgressPanel(new StringBuffer().append("\n").append(
					getDisplayString(getErrorDetailsKey())).toString());
			if ((opStatus != null) && (opStatus.getStatus() != OperationStatus.SUCCESS)
					&& (opStatus.getDetails() != null)) {
				updateProgressPanel(opStatus.getDetails());
			}
			updateProgressPanel(status.getErrorMessage());
			updateProgressPanel("____________________________________");
			CZFWOptionDialog.showInfo(this, getDisplayString(getCreateErrorNotificationKey()));
		}
		else {
			CZFWOptionDialog.showInfo(this, getDisplayString(getAllSuccessfulNotificationKey()));
		}
		statusOfAdd = status.isValid();
		if (advancedMode && statusDlg != null) {
			statusDlg.setWaitCursor(false);
		}
		return status.isValid();
    }
    
    /**
     * Null data is accepted. Otherwise the handle's object name must be exactly MulticastMap,
     * BulkMulticastMap or MulticastMapTemplate.
     */
    protected boolean isDataValid(BaseData newData)
    {
    	boolean	valid = true;

    	if (newData != null) {
    		String oname = newData.getHandle().getObjectName();
    		if (!oname.equals("MulticastMap") && !oname.equals("BulkMulticastMap") && !oname.equals("MulticastMapTemplate")) {
    			valid = false;
    		}
    	}
        return valid;
    }
    
    /**
     * Same construction as createDataObject. Outside add mode createHandle returns null, and that
     * null is what the constructor receives.
     */
    public BaseData createFakeData()
    {
    	return new CSBulkMulticastMapData((BulkMulticastMapHandle)createHandle());
    }

    protected BaseData createDataObject()
    {
    	return new CSBulkMulticastMapData((BulkMulticastMapHandle)createHandle());
    }

    /**
     * In add mode, a device selection yields a handle with that device, its group and 0. Any other
     * selection yields an empty handle. Outside add mode the result is null.
     */
    protected BaseHandle createHandle()
    {
        DeviceHandle handle = null;
        BulkMulticastMapHandle bulkMulticastMapHandle = null;
        BaseHandle h;

        if (isAdd()) {
            h = getContext().getSelection(0).getHandle();
            if (h instanceof DeviceHandle) {
                handle = (DeviceHandle)h;
                bulkMulticastMapHandle = new BulkMulticastMapHandle(handle, handle.getGroup(), 0);
            }
            else {
            	bulkMulticastMapHandle = new BulkMulticastMapHandle();
            }
        }

        return bulkMulticastMapHandle;
    }
    
    protected String  getHelpID()
    {
    	return ("AddBulkMulticastMap");
    }
    
	protected String  getFormattedAddMessage(CSEntityData data) {
		return CZSCMulticastMapListPanel.getFormattedAddMessage(data);
	}
	
	protected String  getFormattedDeleteMessage(CSEntityData data) {
		return CZSCMulticastMapListPanel.getFormattedDeleteMessage(data);
	}
	
	public void dispose()
	{
		super.dispose();

		portMap = null;
		mapRetriever = null;
	}
	
    protected String getInitialProgressPanelString()
    {
        return getDisplayString("CreatingMulticastMap");
    }
    
	/**
	 * The listener stores the map through the base class's setDataWithKey, bypassing any override
	 * in this class.
	 */
	protected void makeAtmPortMapRequest() {
		mapRetriever = new CZSAtmPortMapRetriever((EntityHandle)getContext().getSelection(0).getHandle(), this,
			new CZFWNotifyListener() {
				public void notify(Object obj) 
				{
					CSAtmPortMapData portMap = (CSAtmPortMapData)obj;
					CZSAddMulticastMapDialog.super.setDataWithKey("AtmPortMap", portMap);
				}
			});
			
		/* Initiate the retrieve of atm port map... */
		mapRetriever.retrieveAtmMap();
    }

	public void setSpecialAttributeValues(BaseData data)
	{
		CSBulkMulticastMapData	dataObject = (CSBulkMulticastMapData)data;
	}

	/**
	 * Public entry to the base postAddProcess so the anonymous listener in the override below can
	 * reach it.
	 */
	public void superPostAddProcess()
	{
		super.postAddProcess();
	}

	/**
	 * Replaces the constructor's listener, so the base post-add step runs only inside the notify
	 * callback, after the map has been stored. If the retriever never notifies, the base step
	 * never runs.
	 */
	protected void postAddProcess()
	{
		// Refresh the atm port map first, then continue with the base post-add processing
		mapRetriever.setListener(new CZFWNotifyListener() {
			public void notify(Object obj)
			{
				CSAtmPortMapData portMap = (CSAtmPortMapData)obj;
				CZSAddMulticastMapDialog.super.setDataWithKey("AtmPortMap", portMap);
				CZSAddMulticastMapDialog.this.superPostAddProcess();
			}
		});
		mapRetriever.retrieveAtmMap();
	}
}
