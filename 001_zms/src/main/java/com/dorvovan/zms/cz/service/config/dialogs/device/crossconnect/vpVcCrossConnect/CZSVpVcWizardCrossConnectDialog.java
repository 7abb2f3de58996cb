/*
 * Runs a wizard that creates VP/VC cross-connects in bulk on the selected device. createSteps
 * builds five steps: template list, admin, uplink VCL, traffic descriptor and downlink VCL. In
 * advanced mode, createAdvancedCenterPanel lays the same panels out on one scrollable grid,
 * picking them by position. Template lists are narrowed by LocalTemplateTreeFilter, and
 * updateSkippedPanels adds or drops the traffic descriptor step according to the auto-creation
 * value. After an add, the ATM port map is fetched before the base post-add processing runs.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpVcCrossConnect;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BulkVpVcCrossConnHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSAtmPortMapData;
import com.dorvovan.zms.cs.CsData.CSBulkVpVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.templates.CZFWTemplate;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWServiceResponseValidator;
import com.dorvovan.zms.cz.framework.utils.CZFWStatus;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.template.CZSTemplateListIfc;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels.CZSCrossConnListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpVcCrossConnect.components.CZSVpVcCrossConnPhysicalTree;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpVcCrossConnect.panels.CZSVpVcWizardAdminPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpVcCrossConnect.panels.CZSVpVcWizardVclPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.wizard.panels.CZSTrafficDescriptorPanel;
import com.dorvovan.zms.cz.service.config.dialogs.template.CZSTemplateListViewConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.wizard.CZBaseWizardDialog;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.LineBorder;

public class CZSVpVcWizardCrossConnectDialog extends CZBaseWizardDialog
{

	/**
	 * Base wizard setup runs through initWizardCrossConnect before the port map request; only
	 * advanced mode also fetches the default template.
	 */
	public CZSVpVcWizardCrossConnectDialog(CZFWContext context, JDialog parent, boolean advancedMode)
	{
		super(context, parent, "properties.atmVpVcCrossConn", advancedMode);
		initWizardCrossConnect();
        makeAtmPortMapRequest();
		
		if(advancedMode)
		{
		    retrieveDefaultTemplate();
		}
	}

	public CZSVpVcWizardCrossConnectDialog(CZFWContext context, JFrame parent, boolean mode)
	{
		super(context, parent, "properties.atmVpVcCrossConn", mode);
		initWizardCrossConnect();
		makeAtmPortMapRequest();
		
		if(advancedMode)
		{
		    retrieveDefaultTemplate();
		}
	}
	/**
	 * Grid layout: the template sits at column 0, row 0; admin and traffic descriptor share row 1;
	 * uplink and downlink VCL share row 2. Panels are taken from getPanelHierarchy by position, so
	 * these indexes depend on the addChild order in createSteps.
	 */
	protected JComponent createAdvancedCenterPanel()
	{
        JPanel panel = new JPanel();
        JScrollPane scrollPane = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.getViewport().add(panel);
        panel.setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 0;
        c.gridheight = 1;
        c.insets = new Insets(15, 8, 15, 8);
        //
        // Template panel
        //
        CZTTreeSelectionFilter filter = new LocalTemplateTreeFilter();
        panel.add(getAdvancedTemplatePanel(filter), c);
        
        //
        // Admin panel
        //
        c.gridy += 1;
        // From here on, cells stretch both ways and use smaller insets than the template cell.
        c.fill = GridBagConstraints.BOTH;
        c.insets = new Insets(8, 8, 0, 8);
        List list = getPanelHierarchy().getPanels();
        CZFWBasePanel p = (CZFWBasePanel)list.get(1);
        panel.add(p, c);
        p.setBorder();
        p.setPreferredSize(new Dimension(490, 170));

        //
        // Traffic descriptor panel
        //
        c.gridx++;
        p = (CZFWBasePanel) list.get(3);
        panel.add(p, c);
        p.setBorder();

        //
        // Uplink VCL panel
        //
        c.gridx = 0;
        c.gridy += 1;
        p = (CZFWBasePanel) list.get(2);
        panel.add(p, c);
        p.setBorder();
        p.setPreferredSize(new Dimension(480, 170));
        //
        // Downlink VCL panel
        //
        c.gridy += 1;
        // Together these leave the downlink panel at column 1, row 2, beside the uplink panel.
        c.gridx += 1;
        c.gridy = 2;
        p = (CZFWBasePanel) list.get(4);
        panel.add(p, c);
        p.setBorder();
        // The scroll pane, not the inner panel, is returned, so the grid scrolls when it outgrows
        // the viewport.
        return scrollPane;
	}
	
	/**
	 * Calls the base initWizard explicitly because initWizard is overridden below to do nothing.
	 * Any dispatched call to initWizard is therefore a no-op, and the base setup happens only
	 * here.
	 */
	protected void initWizardCrossConnect()
	{
		super.initWizard();
	}

	protected void initWizard()
	{
	    // do nothing 
	}

	protected String getModelFactoryType()
	{
		return "AtmVpVcCrossConnect";
	}

	protected String getTemplateTypeString()
	{
		return "BulkVpVcCrossConnTemplate";
	}

	/**
	 * Builds prefix, wizard name, "on device" text and device name, separated by single spaces.
	 * The device name comes from the parent of the context's first object.
	 */
	protected String getTitleString()
	{
		String device = getContext().getFirst().getParent().getName();
		StringBuffer strBuf = new StringBuffer();
		strBuf.append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", "Dialog_Title_Prefix"));
		strBuf.append(" ");
		strBuf.append(getDisplayString("VpVcCrossConnectWizard"));
		strBuf.append(" ");
		strBuf.append(getDisplayString("onDevice"));
		strBuf.append(" ");
		strBuf.append(device);
		return strBuf.toString();
	}

    /**
     * Same text as the dialog title, but without the framework prefix.
     */
    protected String getAdvancedModeStatusDlgTitle()
    {
        String device = getContext().getFirst().getParent().getName();
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(getDisplayString("VpVcCrossConnectWizard"));
        strBuf.append(" ");
        strBuf.append(getDisplayString("onDevice"));
        strBuf.append(" ");
        strBuf.append(device);
        return strBuf.toString();
    }
	/**
	 * Each panel gets dialog type 1. upPnl and downPnl share a class and differ only by the
	 * trailing flag, which is true for upPnl. The add order (template, admin, uplink, traffic
	 * descriptor, downlink) gives the positions 0 to 4 that createAdvancedCenterPanel reads.
	 */
	protected CZFWHierarchy createSteps(Map attrList)
	{
		CZFWHierarchy h = new CZFWHierarchy();
		JPanel templatePanel = getWizardTemplatePanel();
		CZSVpVcWizardAdminPanel admin = new CZSVpVcWizardAdminPanel(attrList, 1, getContext(), this);
		downPnl = new CZSVpVcWizardVclPanel(attrList, 1, this, getContext(), false);
		tdPanel = new CZSTrafficDescriptorPanel(attrList, 1, this, getContext(), null);
		upPnl = new CZSVpVcWizardVclPanel(attrList, 1, this, getContext(), true);
		h.addChild(CZFWHierarchy.root, templatePanel);
		h.addChild(CZFWHierarchy.root, admin);
		h.addChild(CZFWHierarchy.root, upPnl);
		h.addChild(CZFWHierarchy.root, tdPanel);
		h.addChild(CZFWHierarchy.root, downPnl);
		return h;
	}


	/**
	 * Template list panel that drops any received entry the dialog's filter rejects. Being static,
	 * it creates the inner filter through the dialog instance with dialog.new.
	 */
	static class LocalTemplateListViewConfigPanel extends CZSTemplateListViewConfigPanel
	{
		LocalTemplateTreeFilter treeFilter;
		private final CZSVpVcWizardCrossConnectDialog dialog;
		
		public LocalTemplateListViewConfigPanel(CZSVpVcWizardCrossConnectDialog dialog, CZFWComponentContainer componentContainer, String templateType, CZFWContext context, CZSTemplateListIfc templateListener)
		{
			super(componentContainer, templateType, context, templateListener);
			this.dialog = dialog;
			treeFilter = this.dialog.new LocalTemplateTreeFilter();
		}

		/**
		 * Copies only accepted entries into a new vector before the base class sees them; an empty
		 * or fully rejected input yields an empty list.
		 */
		protected void listReceived(Vector dataList)
		{
			Vector newDataList = new Vector();
			for (Enumeration enumer = dataList.elements(); enumer.hasMoreElements();)
			{
				Object dataObj = enumer.nextElement();
				if (treeFilter.validateObject(dataObj))
				{
					newDataList.add(dataObj);
				}
			}

			super.listReceived(newDataList);
		}
	}

	/**
	 * 
	 * Accepts only template data; bulk VP/VC cross-connect templates are accepted only when their service value is 0.
	 */
	class LocalTemplateTreeFilter extends CZTTreeSelectionFilter
	{

		/**
		 * The data-level check runs only when the base type check passes.
		 */
		public boolean isAValidType(CZFWBaseObject obj)
		{
			boolean valid = super.isAValidType(obj);
			if (valid)
			{
				valid = validateObject(obj.getData());
			}

			return valid;
		}

		/**
		 * A CZFWTemplate is first unwrapped to its data. Template data whose entity is not a bulk
		 * cross-connect passes, while a bulk one passes with service 0 and fails with, say, 3.
		 * Anything else, including null, fails.
		 */
		public boolean validateObject(Object obj)
		{
			if (obj instanceof CZFWTemplate)
			{
				obj = ((CZFWTemplate) obj).getData();
			}

			if (obj instanceof CSTemplateData)
			{
				CSTemplateData templateData = (CSTemplateData) obj;
				if (templateData.getEntityData() instanceof CSBulkVpVcCrossConnData)
				{
					CSBulkVpVcCrossConnData crossConnData = (CSBulkVpVcCrossConnData) templateData.getEntityData();
					if (crossConnData.getService().getCurrentValue() != 0)
					{
						return false;
					}
				}
				return true;
			}
			return false;
		}

	}

	/**
	 * Passes this dialog in as owner, component container and template listener, and frames the
	 * panel with a gray line and 10-pixel padding.
	 */
	protected CZFWBasePanel getWizardTemplatePanel()
	{
		CZFWBasePanel templatePanel = new LocalTemplateListViewConfigPanel(this, this, getTemplateTypeString(), getContext(), this);
		((CZSTemplateListViewConfigPanel)templatePanel).setPanelName(getDisplayString("SelectTemplate"));
		((CZSTemplateListViewConfigPanel)templatePanel).setBorder(BorderFactory.createCompoundBorder(
				LineBorder.createGrayLineBorder(), BorderFactory.createEmptyBorder(10, 10, 10, 10)));
		return templatePanel;
	}

	protected String getInitialProgressPanelString()
	{
		return getDisplayString("CreatingCrossConnects");
	}

	/**
	 * Nothing changes when there is no dialog data or no auto-creation value.
	 */
	public void updateSkippedPanels()
	{
		CSBulkVpVcCrossConnData data = (CSBulkVpVcCrossConnData) getDialogData();
		if (data != null)
		{
			ZInteger zauto = data.getAutoCreation();
			if (zauto != null)
			{
				// With value 2, the traffic descriptor name is added only if absent, or added
				// directly when no skip list exists yet. Any other value removes the name, but
				// only when a list exists and holds it.
				int val = zauto.getCurrentValue();
				// auto-creation mode 2 skips the traffic descriptor step
				if (val == 2)
				{
					String name = tdPanel.getPanelName();
					HashMap map = getSkipPanelList();
					if (map != null)
					{
						if (!map.containsKey(name))
						{
							addSkipPanel(name);
						}
					}
					else
					{
						addSkipPanel(name);
					}
				}
				else
				{
					String name = tdPanel.getPanelName();
					HashMap map = getSkipPanelList();
					if (map != null)
					{
						if (map.containsKey(name))
						{
							removeSkipPanel(name);
						}
					}
				}
			}
		}
	}

	/**
	 * Line descriptors are crossed from the trunk ones: line RX takes trunk TX, and line TX takes
	 * trunk RX. Auto-creation is fixed at 1, and VPI and VCI auto-selection are turned off.
	 */
	public void setSpecialAttributeValues(BaseData dataObject)
	{
		CSBulkVpVcCrossConnData data = (CSBulkVpVcCrossConnData) dataObject;

		data.setLineRXTD(data.getTrunkTXTD().getCurrentValue());
		data.setLineTXTD(data.getTrunkRXTD().getCurrentValue());
		data.setAutoCreation(1);
		data.setAutoIncrementVpi(false);
		data.setAutoSelectVci(false);
	}

	/**
	 * Null data counts as valid; otherwise the handle's object name must be ATMVpVcCrossConn,
	 * BulkVpVcCrossConn or BulkVpVcCrossConnTemplate.
	 */
	protected boolean isDataValid(BaseData newData)
	{
		boolean valid = true;
		if (newData != null)
		{
			String oname = newData.getHandle().getObjectName();
			if (!oname.equals("ATMVpVcCrossConn") && !oname.equals("BulkVpVcCrossConn")
					&& !oname.equals("BulkVpVcCrossConnTemplate"))
			{
				valid = false;
			}
		}
		else
		{
			valid = true;
		}

		return valid;
	}

	public BaseData createFakeData()
	{
		return new CSBulkVpVcCrossConnData((BulkVpVcCrossConnHandle) createHandle());
	}

	protected BaseData createDataObject()
	{
		return new CSBulkVpVcCrossConnData((BulkVpVcCrossConnHandle) createHandle());
	}

	/**
	 * Only add mode yields a handle. It is bound to the selected device and its group when the
	 * first selection's handle is a DeviceHandle, and built with no arguments otherwise; any other
	 * mode returns null.
	 */
	protected BaseHandle createHandle()
	{
		DeviceHandle handle = null;
		BulkVpVcCrossConnHandle crossConn = null;

		if (isAdd())
		{
			BaseHandle h = getContext().getSelection(0).getHandle();
			if (h instanceof DeviceHandle)
			{
				handle = (DeviceHandle) h;
				crossConn = new BulkVpVcCrossConnHandle(handle, handle.getGroup());
			}
			else
			{
				crossConn = new BulkVpVcCrossConnHandle();
			}
		}

		return crossConn;
	}

	protected String getHelpID()
	{
		return "crossConnectWizard";
	}

	protected String getFormattedAddMessage(CSEntityData data)
	{
		return CZSCrossConnListPanel.getFormattedAddMessage(data);
	}

    /**
     * On failure, the progress panel gets a ruled block holding the error-details text and the
     * validator message, an info notice is shown, and the response's overall status details are
     * appended. The validity is stored in statusOfAdd and returned. The wait cursor is cleared
     * only in advanced mode when a status dialog exists.
     */
    public boolean isSuccessful(CZSServiceResponse response)
    {
        CZFWServiceResponseValidator validator = new CZFWServiceResponseValidator();
        CZFWStatus status = validator.validate(this, response);

        if (!status.isValid())
        {
            updateProgressPanel("____________________________________");
            updateProgressPanel("\n"+getDisplayString(getErrorDetailsKey()));
            updateProgressPanel(status.getErrorMessage());
            updateProgressPanel("____________________________________");
            
            CZFWOptionDialog.showInfo(this, getDisplayString(getCreateErrorNotificationKey()));
            updateProgressPanel(response.getResponse().getOverallStatus().getDetails());            
        }
        else
        {
            CZFWOptionDialog.showInfo(this, getDisplayString(getAllSuccessfulNotificationKey()));
        }

        statusOfAdd = status.isValid();

        if(advancedMode && statusDlg != null)
        {
            statusDlg.setWaitCursor(false);
        }
        
        return status.isValid();
    }

	protected String getFormattedDeleteMessage(CSEntityData data)
	{
		return CZSCrossConnListPanel.getFormattedDeleteMessage(data);
    }

    /**
     * Lets the anonymous listener in postAddProcess run the base post-add step; calling
     * postAddProcess there would reach this class's override and start another port map retrieval.
     */
    public void superPostAddProcess()
    {
        super.postAddProcess();
    }
    
	/**
	 * Base post-add processing is deferred until the port map arrives. The listener is installed
	 * before retrieval starts, and its notification stores the map under "AtmPortMap" before
	 * calling superPostAddProcess.
	 */
	protected void postAddProcess()
	{
        mapRetriever.setListener(new CZFWNotifyListener()
        {
            public void notify(Object obj)
            {                
                CSAtmPortMapData portMap = (CSAtmPortMapData)obj;
                CZSVpVcWizardCrossConnectDialog.super.setDataWithKey("AtmPortMap", portMap);
                superPostAddProcess();
            }
        });
        mapRetriever.retrieveAtmMap();
	}

	/**
	 * Forwards the uplink key and VPI to the downlink panel's physical tree; that panel's
	 * component must be a CZSVpVcCrossConnPhysicalTree for the cast to hold.
	 */
	public void setSelectedUplinkPhysicalVpi(long lgkey, int vpi)
	{
		((CZSVpVcCrossConnPhysicalTree)downPnl.getSelectPhysical().getPanelComponent()).setUpLinkDataVpi(lgkey, vpi);
	}

	/**
	 * Drops the panel references after the base disposal.
	 */
	public void dispose()
	{
		super.dispose();
		portMap  = null;
		tdPanel = null;
		upPnl  = null;
		downPnl  = null;
	}
    CSAtmPortMapData portMap;
    /**
     * Set by createSteps; updateSkippedPanels uses this panel's name as the skip-list key.
     */
    CZSTrafficDescriptorPanel tdPanel;
    CZSVpVcWizardVclPanel upPnl;
    CZSVpVcWizardVclPanel downPnl;

}
