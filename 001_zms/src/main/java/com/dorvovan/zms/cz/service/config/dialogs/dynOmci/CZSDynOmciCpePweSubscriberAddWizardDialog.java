/*
 * Builds an add wizard that creates CPE PWE subscribers on several ONUs of one device in a single
 * request. createSteps makes an ONU selection panel and a subscriber panel and keeps both in
 * fields. createAdvancedCenterPanel shows them side by side, reading them back from the panel
 * hierarchy by position. On ADD, getConfigServerRequest ties each selected ONU's data object to
 * that ONU's physical entity and makes it one request element, so createSteps must run first.
 * Other request types go to the base wizard.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpePweSubscriberHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpePweSubscriberData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpePweSubscriberAddPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpePweSubscriberOnuSelectionPanel;
import com.dorvovan.zms.cz.service.config.dialogs.wizard.CZBaseWizardDialog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class CZSDynOmciCpePweSubscriberAddWizardDialog extends CZBaseWizardDialog 
{
	public CZSDynOmciCpePweSubscriberAddWizardDialog(CZFWContext czFwContext, JDialog dialog, boolean advanced)
	{
		super(czFwContext, dialog, "properties.dynOmci", advanced);
		
		this.setSize(this.getWidth() + 50, this.getHeight());
		this.pack();
	}

	public CZSDynOmciCpePweSubscriberAddWizardDialog(CZFWContext czFwContext, JFrame frame, boolean advanced)
	{
		super(czFwContext, frame, "properties.dynOmci", advanced);
		
		this.setSize(this.getWidth() + 50, this.getHeight());
		this.pack();
	}
	
	/**
	 * Places the two step panels in row 0: index 0 in column 0 titled "Select ONU Physical" and
	 * index 1 in column 1 titled "CPE PWE Subscriber". Each sits in a gray titled JPanel with a
	 * 5-pixel empty inner border, inside a scroll pane that shows bars only when needed.
	 */
	protected JComponent createAdvancedCenterPanel()
	{
		JPanel pane = new JPanel();
		JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.getViewport().add(pane);
		
		getContext().getFirst().getInstance("Device").getData();
		
		pane.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.BOTH;
		
		c.gridx = 0;
		c.gridy = 0;
		c.insets = new Insets(5, 5, 0, 5);
		c.gridheight = 2;
		
		// Depends on createSteps having added the ONU panel first and the subscriber panel second;
		// with fewer than two panels, get(1) throws IndexOutOfBoundsException.
		List list = this.getPanelHierarchy().getPanels();
		CZFWBasePanel p;
		JPanel p1;
		
		p = (CZFWBasePanel)list.get(0);
		p1 = new JPanel();
		p1.add(p);
		p.setBorder(new EmptyBorder(5, 5, 5, 5));
		p1.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), "Select ONU Physical"));
		pane.add(p1, c);
		
		// Moves to the next column of the same row, putting the subscriber panel to the right of
		// the ONU panel.
		c.gridx++;
		c.gridheight = 2;
		
		p = (CZFWBasePanel)list.get(1);
		p1 = new JPanel();
		p1.add(p);
		p.setBorder(new EmptyBorder(5, 5, 5, 5));
		p1.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), "CPE PWE Subscriber"));
		pane.add(p1, c);

		return scrollPane;
	}
	
	protected String getModelFactoryType()
	{
		return "DynOmciCpePweSubscriber";
	}

	protected String getTemplateTypeString()
	{
		return null;
	}

	/**
	 * Joins the framework's title prefix, the DynOmciCpePweSubscriber display string and the first
	 * context selection's Device name, with " on Device " between the last two.
	 */
	protected String getTitleString()
	{
		String device = getContext().getFirst().getInstance("Device").getName();
		return new StringBuffer().append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.",
				"properties.framework", "Dialog_Title_Prefix")).append(" ").append(
				getDisplayString("DynOmciCpePweSubscriber")).append(" on Device ").append(" ")
				.append(device).toString();
	}

	protected String getAdvancedModeStatusDlgTitle()
	{
		String device = getContext().getFirst().getInstance("Device").getName();
		return new StringBuffer().append(getDisplayString("DynOmciCpePweSubscriber")).append(" on Device ")
				.append(device).toString();
	}

	/**
	 * Both are set by createSteps; building an ADD request earlier fails with NullPointerException
	 * on onuSelectionPanel.
	 */
	private CZSDynOmciCpePweSubscriberAddPanel pweSubPanel;
	private CZSDynOmciCpePweSubscriberOnuSelectionPanel onuSelectionPanel;
	
	protected CZFWHierarchy createSteps(Map attrList)
	{
		CZFWHierarchy h = new CZFWHierarchy();
		
		onuSelectionPanel = new CZSDynOmciCpePweSubscriberOnuSelectionPanel(
				attrList, getDialogType(), this, (CZFWBaseDevice) getContext().getFirst().getInstance("Device"));
		
		pweSubPanel = new CZSDynOmciCpePweSubscriberAddPanel(attrList, getDialogType(), this);

		// The add order matters, because createAdvancedCenterPanel reads the panels by index 0 and
		// 1.
		h.addChild(CZFWHierarchy.root, onuSelectionPanel);
		h.addChild(CZFWHierarchy.root, pweSubPanel);

		return h;
	}

	protected String getInitialProgressPanelString()
	{
		return "Creating CPE PWE Subscribers";
	}

	/**
	 * There is no check at this level: every data object is accepted.
	 */
	protected boolean isDataValid(BaseData newData)
	{
		return true;
	}

	/**
	 * This is built the same way as createDataObject, so it gets a null handle whenever
	 * createHandle returns null.
	 */
	public BaseData createFakeData()
	{
		return new CSDynOmciCpePweSubscriberData((DynOmciCpePweSubscriberHandle) createHandle());
	}

	protected BaseData createDataObject()
	{
		return new CSDynOmciCpePweSubscriberData((DynOmciCpePweSubscriberHandle) createHandle());
	}

	/**
	 * A new subscriber handle is built from the device's group and handle only in add mode, and
	 * only when the first selection's Device instance has a DeviceHandle; otherwise the method
	 * returns null.
	 */
	protected BaseHandle createHandle()
	{
		DeviceHandle handle = null;
		DynOmciCpePweSubscriberHandle pweSubHandle = null;
		
		if (isAdd())
		{
			BaseHandle h = getContext().getSelection(0).getInstance("Device").getHandle();
			if (h instanceof DeviceHandle)
			{
				handle = (DeviceHandle) h;
				
				pweSubHandle = new DynOmciCpePweSubscriberHandle(handle.getGroup(), handle);
			}
		}
		return pweSubHandle;
	}

	protected String getHelpID()
	{
		return "DynOmciCpePweSubscribersWizard";
	}
	
	/**
	 * Example: a CLI name of "sub1" yields "CPE PWE Subscriber sub1 " followed by the AddSuccess
	 * display string. The delete message uses DeleteSuccess instead.
	 */
	protected String getFormattedAddMessage(CSEntityData data)
	{
		CSDynOmciCpePweSubscriberData cpePweSubData = (CSDynOmciCpePweSubscriberData)data;
		
		return new StringBuffer().append("CPE PWE Subscriber ").append(cpePweSubData.getCliName())
				.append(" ").append(getDisplayString("AddSuccess")).toString();
	}
	
	protected String getFormattedDeleteMessage(CSEntityData data)
	{
		CSDynOmciCpePweSubscriberData cpePweSubData = (CSDynOmciCpePweSubscriberData)data;
		
		return new StringBuffer().append("CPE PWE Subscriber ").append(cpePweSubData.getCliName())
				.append(" ").append(getDisplayString("DeleteSuccess")).toString();
	}
	
	protected CZSServiceRequest getConfigServerRequest(byte requestType)
	{
		CZFWLog.level2Trace("CZSDynOmciCpePweSubscriberAddWizardDialog - getConfigServerRequest(..)");
		
		// only the multiple-instance create request is built here, one element per selected ONU
		if(requestType != ZMSRequestTypes.ADD)
		{
			return super.getConfigServerRequest(requestType);
		}
		
		CZSServiceRequest request = new  CZSServiceRequest();
		request.setRequestType(requestType);
		
		// An empty selection yields a request with no elements. Each element must be a
		// CSDynOmciCpePweSubscriberData, or the cast below throws ClassCastException.
		Vector onuDataVector = onuSelectionPanel.getVectorOfSelectedOnus();
		
		Enumeration enumer = onuDataVector.elements();
		while (enumer.hasMoreElements())
		{
			CSDynOmciCpePweSubscriberData pweSubData = (CSDynOmciCpePweSubscriberData)enumer.nextElement();
			// After setSpecialForPanels, the subscriber handle's parent becomes the handle of the
			// data's physical entity, so each element is placed under its own ONU rather than
			// under the device handle set in createHandle.
			setSpecialForPanels(pweSubData);
			
			((DynOmciCpePweSubscriberHandle)pweSubData.getHandle()).setParentHandle(
					(EntityHandle) pweSubData.getPhysical().getHandle() );
			
			// Copies the physical's current ifIndex: a physical with ifIndex 12 gives the
			// subscriber ifIndex 12.
			pweSubData.setIfIndex(pweSubData.getPhysical().getIfIndex().getCurrentValue());
			
			// Each element pairs one ONU's data object with the shared getCompositeDataObjects()
			// result.
			CZSServiceRequestElement requestElement = new CZSServiceRequestElement(pweSubData, getCompositeDataObjects());
			request.add(requestElement);
		}
		
		return request;
	}
	
	/**
	 * Gives callers outside the class hierarchy a public way to run the inherited postAddProcess.
	 */
	public void superPostAddProcess()
	{
		super.postAddProcess();
	}
}
