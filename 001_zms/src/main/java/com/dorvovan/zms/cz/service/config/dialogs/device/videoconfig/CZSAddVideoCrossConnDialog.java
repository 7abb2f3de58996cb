/*
 * Wizard dialog that adds bulk video cross-connects on either a device or a physical port. The
 * super type of the first context object, "Physical" or not, selects the matching step panel in
 * createSteps and the matching title. createHandle finds the owning device handle from a device
 * selection or, for VDSL or ADSL physical selections, from the container's "Device" ancestor. In
 * advanced mode the constructors load the default template, and the center panel shows the step
 * panel above the template panel. isSuccessful writes response details to the progress panel and
 * shows a notification.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.handles.AdslPhysicalHandle;
import com.dorvovan.zms.common.handles.BulkVideoCrossConnHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.VdslPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSBulkVideoCrossConnData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWServiceResponseValidator;
import com.dorvovan.zms.cz.framework.utils.CZFWStatus;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.panels.CZSAddVideoCrossConnFromPhysicalPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.panels.CZSAddVideoCrossConnPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.panels.CZSVideoCrossConnListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.wizard.CZBaseWizardDialog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

public class CZSAddVideoCrossConnDialog extends CZBaseWizardDialog {
    /**
     * The base constructor sets advancedMode, and only in that mode is the default template
     * fetched.
     */
    public CZSAddVideoCrossConnDialog(CZFWContext context, JDialog parent, boolean addMode) {
        super(context, parent, "properties.videoCrossConn", addMode);
		if (advancedMode) {
			retrieveDefaultTemplate();
		}
    }


    public CZSAddVideoCrossConnDialog(CZFWContext context, JFrame parent, boolean addMode) {
        super(context, parent, "properties.videoCrossConn", addMode);
		if (advancedMode) {
			retrieveDefaultTemplate();
		}
    }

	/**
	 * The step panel at 0,0 and the template panel below it at 0,1 sit inside a scroll
	 * pane that shows bars only when needed.
	 */
	protected JComponent createAdvancedCenterPanel()
    {
    	// The grid panel is the scroll pane's view, so the scroll bars appear when the stacked
    	// panels outgrow the dialog.
    	JPanel      panel = new JPanel();
 		JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
    					  JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    	scrollPane.getViewport().add(panel);
 		panel.setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.BOTH;
 		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.insets = new Insets(5,5,0,5);
    	CZFWBasePanel p = null;
    	// The first panel in the hierarchy is the single step panel added by createSteps.
    	List  list = getPanelHierarchy().getPanels();
        p = (CZFWBasePanel) list.get(0);
		// Wrapping the step panel in a FlowLayout panel keeps it at its preferred size, while the
		// BOTH fill stretches only the wrapper.
		JPanel p1 = new JPanel();
		p1.add(p);
		p.setBorder(new EmptyBorder(5, 5, 5, 5));
    	panel.add(p1, gbc);
		// The template panel reuses the same anchor, fill and insets one row lower.
		gbc.gridy = 1;
    	panel.add(getAdvancedTemplatePanel(), gbc);
    	return scrollPane;
    }
    
    protected String getModelFactoryType() {
        return "VideoCrossConnect";
    }
    
    protected String getTemplateTypeString()
    {
        return "BulkVideoCrossConnTemplate";
    }
    
    protected String getTitleString() {
    	// A physical selection names the first object itself after onPhysical, for example "prefix
    	// AddVideoCrossConnect onPhysical port-name". Any other super type puts that same name
    	// after onDevice.
    	String   superType = getContext().getFirst().getSuperType();
    	if(superType.equals("Physical")) {
			return new StringBuffer()
					.append(
							CZRResBundle
									.getString("com.dorvovan.zms.cz.resources.", "properties.framework",
											"Dialog_Title_Prefix")).append(
							" ").append(getDisplayString("AddVideoCrossConnect")).append(" ").append(
							getDisplayString("onPhysical")).append(" ").append(
							getContext().getFirst().getName()).toString();
		}
		else {
			String   device = getContext().getFirst().getName();
			return new StringBuffer()
					.append(
							CZRResBundle
									.getString("com.dorvovan.zms.cz.resources.", "properties.framework",
											"Dialog_Title_Prefix")).append(
							" ").append(getDisplayString("AddVideoCrossConnect")).append(" ")
					.append(getDisplayString("onDevice")).append(" ").append(device).toString();
		}
	}
	
	/**
	 * Always names the parent of the first object after onDevice, even when the selection is a
	 * physical port.
	 */
	protected String getAdvancedModeStatusDlgTitle() {
		String   device = getContext().getFirst().getParent().getName();
		return new StringBuffer().append(getDisplayString("AddVideoCrossConnect")).append(" ")
				.append(getDisplayString("onDevice")).append(" ").append(device).toString();
	}
	
    /**
     * Uses the same super type test as getTitleString, so the step panel and the title always
     * refer to the same kind of target.
     */
    protected CZFWHierarchy createSteps(Map attrList)
    {
        CZFWHierarchy h = new CZFWHierarchy();
        String  superType = getContext().getFirst().getSuperType();
        if(superType.equals("Physical")) {
            CZSAddVideoCrossConnFromPhysicalPanel avcp = new CZSAddVideoCrossConnFromPhysicalPanel(attrList, 1, this, getContext());
            h.addChild(CZFWHierarchy.root, avcp);
		}
		else {
            CZSAddVideoCrossConnPanel avcp = new CZSAddVideoCrossConnPanel(attrList, 1, this, getContext());
            h.addChild(CZFWHierarchy.root, avcp);
		}
        return h;
    }

    /**
     * Null data is accepted. Otherwise the handle's object name must be VideoCrossConn,
     * BulkVideoCrossConn or BulkVideoCrossConnTemplate.
     */
    protected boolean isDataValid(BaseData newData)
    {
    	boolean	valid = true;

    	if (newData != null) {
    		String oname = newData.getHandle().getObjectName();
            if (!oname.equals("VideoCrossConn") && !oname.equals("BulkVideoCrossConn") && !oname.equals("BulkVideoCrossConnTemplate")) {
    			valid = false;
    		}
    	}
    	else {
    		valid = true;
    	}
        return valid;
    }

    /**
     * Same construction as createDataObject. Outside add mode the handle passed in is null.
     */
    public BaseData createFakeData()
    {
    	return new CSBulkVideoCrossConnData((BulkVideoCrossConnHandle)createHandle());
    }

    protected BaseData createDataObject()
    {
    	return new CSBulkVideoCrossConnData((BulkVideoCrossConnHandle)createHandle());
    }

    /**
     * In add mode there are three cases: a device handle is used directly, a VDSL or ADSL physical
     * handle is resolved to its device, and anything else gives an empty handle. Outside add mode
     * the result is null.
     */
    protected BaseHandle createHandle()
    {
    	DeviceHandle handle = null;
        BulkVideoCrossConnHandle videoCrossConn = null;
        BaseHandle h;

        if (isAdd()) {
            h = getContext().getSelection(0).getHandle();
            if (h instanceof DeviceHandle) {
                handle = (DeviceHandle)h;
                videoCrossConn = new BulkVideoCrossConnHandle(handle, handle.getGroup());
            }
            else if (h instanceof VdslPhysicalHandle 
            		|| h instanceof AdslPhysicalHandle) {
        	    // The selection is a port here, so the device is found as the "Device" ancestor of
        	    // the context container and cast to DeviceHandle.
        	    CZFWBaseObject treeNode = getContext().getContainer();
        	    CZFWBaseObject device = treeNode.getParentInstance("Device");
        	    handle = (DeviceHandle) device.getHandle();
        	    videoCrossConn = new BulkVideoCrossConnHandle(handle, handle.getGroup());
            }
            else {
            	videoCrossConn = new BulkVideoCrossConnHandle();
            }
        }

        return videoCrossConn;
    }
    
    protected String  getHelpID()
    {
    	return ("AddVideoCrossConn");
    }
    
    
    protected String  getFormattedAddMessage(CSEntityData data) {
    	return CZSVideoCrossConnListPanel.getFormattedAddMessage(data);
    }
    
    protected String  getFormattedDeleteMessage(CSEntityData data) {
    	return CZSVideoCrossConnListPanel.getFormattedDeleteMessage(data);
    }

    
    protected String getInitialProgressPanelString()
    {
        return getDisplayString("CreatingVideoCrossConnects");
    }
    
    /**
     * On failure, writes separators, the error-details heading, the operation details and the
     * validator message to the progress panel, then shows the error notification. The details
     * appear only when the overall status exists, is not SUCCESS and carries details. On success
     * it shows only the all-successful notification.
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
		// Recorded whether or not validation passed. The wait cursor is cleared only when advanced
		// mode has a status dialog.
		statusOfAdd = status.isValid();
		if (advancedMode && statusDlg != null) {
			statusDlg.setWaitCursor(false);
		}
		return status.isValid();
    }
}
