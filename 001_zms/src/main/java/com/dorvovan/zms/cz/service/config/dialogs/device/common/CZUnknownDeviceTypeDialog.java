/*
 * Adds a device of a not-yet-known type under the region or subregion that is first in the
 * dialog's context, then confirms the add and starts it. After the add, postAddProcess builds a
 * readable device type and takes one of two paths. NetVision users adding anything but a MALC get
 * only an info message. Everyone else confirms the add, with a duplicate-name warning when the
 * service status reports one and, for SLMS/MXK devices, a CPU-usage prompt. The add then runs
 * through a delegate whose callback stores a config sync event handler in the shared handler
 * field. setUpdateStatusMessage forwards to that field.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.SubRegionHandle;
import com.dorvovan.zms.common.handles.UnknownDeviceTypeHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSUnknownDeviceTypeData;
import com.dorvovan.zms.css.CssData.CSSUpdateStatusData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZUnknownDeviceTypePanel;
import com.dorvovan.zms.cz.service.config.utils.CZSAddDeviceDelegate;
import com.dorvovan.zms.cz.service.configSync.CZConfigSyncService;
import com.dorvovan.zms.cz.service.fault.notification.CZFSCSSEventHandler;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;
import java.util.Vector;

import javax.swing.JFrame;

public class CZUnknownDeviceTypeDialog extends CZSimpleConfigDialog
{
	public static final String CLASSNAME = "CZUnknownDeviceTypeDialog";

	/**
	 * Set only in the add delegate's callback, and only for devices that are not FM-only; until
	 * then, or for FM-only devices, setUpdateStatusMessage drops every update.
	 */
	private CZFSCSSEventHandler handler;

	public CZUnknownDeviceTypeDialog(CZFWContext context, JFrame parent)
	{
		super(
				context,
				parent,
				CZFWBaseDialog.ADD,
				"properties.device",
				new CZBaseConfigDialog.Preferences(false, false, false, false,
						true, true));

		setSize(550, 400);
		validate();
	}

	protected String getHelpID()
	{
		return "UnknownDeviceTypeAdd";
	}
	
	public BaseData createFakeData()
	{
		return new CSUnknownDeviceTypeData();
	}
	
	public void setUpdateStatusMessage(CSSUpdateStatusData updateData) 
	{
		if (handler != null && updateData != null)
			handler.onEvent(updateData);
	}	

	protected BaseHandle createHandle()
	{
		// The handle type of the first context item picks the parent: a type beginning with
		// "SubRegion" is cast to SubRegionHandle, and any other type is cast to RegionHandle, so a
		// first item of some third handle type fails that cast.
		if (getContext().getFirst().getHandle().getTypeAsString().startsWith(
				"SubRegion"))
		{
			return new UnknownDeviceTypeHandle((SubRegionHandle) getContext()
					.getFirst().getHandle());
		}
		else
		{
			return new UnknownDeviceTypeHandle((RegionHandle) getContext()
					.getFirst().getHandle());
		}
	}

	protected CZFWBasePanel createPanel(Map attrList)
	{
		return new CZUnknownDeviceTypePanel(attrList, getDialogType(), this);
	}

	protected CZFWStandardButtonSet createAddButtonSet()
	{
		CZFWStandardButtonSet buttonSet = super.createAddButtonSet();

		// The add dialog offers no reset-to-default button.
		buttonSet.removeButton("CZFWStdBtn-ResetDefault");

		return buttonSet;
	}

	protected void postAddProcess(BaseData newData)
	{
		// The added record must be a CSDeviceData, or this cast fails.
		CSDeviceData deviceData = (CSDeviceData) newData;
		boolean ret;

		String devType = TypeUtils.getDeviceType(deviceData);
		// For IPD-family devices, underscores become spaces and the first three characters are
		// dropped. A seven-character remainder is always shown as "DSLAM 12000/4000 Device", and
		// any other remainder as "DSLAM " followed by that remainder.
		if (TypeUtils.isIPDFamilyDevice(deviceData))
		{
			devType = devType.replace('_', ' ');
			String devSubType = devType.substring(3);
			if (devSubType.length() == 7)
			{
				devSubType = "12000/4000 Device";
			}

			devType = "DSLAM " + devSubType;
		}

		// NetVision users may add only MALC devices; for other types they see an info message and
		// the delegate is never called.
		if (CZUser.instance.isNetVisionUser()
				&& (!CZFWModelUtils.isMALC(deviceData))) 
		{
			String errString = getDisplayString("Specified_IPAddress") + " "
					+ devType
					+ ".\n" + getDisplayString("NV_Unsupported_DeviceType");
			CZFWOptionDialog.showInfo(this, errString);
		}
		else 
		{
			String duplicateNames = null; 
			// The overall status of the service response serves two uses: its details text is
			// shown as the IP addresses of other devices with the same name, and its tag list may
			// carry the CPU figures read below.
			OperationStatus os = czsServiceResponse.getResponse().getOverallStatus();
			duplicateNames = os.getDetails(); 

			if (duplicateNames == null) 
			{
				ret = CZFWOptionDialog.showYesNo(
						this,
						getDisplayString("Specified_IPAddress") + " " + devType
								+ " " + getDisplayString("Named") + " "
								+ deviceData.getName().getCurrentValueAsString()
								+ ".\n" + getDisplayString("Confirm_Add"));
			}
			else 
			{
				ret = CZFWOptionDialog.showYesNo(this 
						,getDisplayString("Specified_IPAddress") + " " + devType
								+ " " + getDisplayString("Named") + " "
								+ deviceData.getName().getCurrentValueAsString()
								+ ".\n" + "Warning: " + "\n" + "Other devices with IP address of "
								+ duplicateNames + " already have the same name." + "\n"
								+ getDisplayString("Confirm_Add"));
			}
			
			// Declining the confirmation ends processing here, with no add.
			if (ret)
			{
				boolean isSLMS = TypeUtils.isSlmsOrMxkDevice(devType);
				Vector tagList = os.getTagList();
				boolean noCPUUsageError = true;

				// if this is SLMS and an object was returned in the tag field on the response object:
				if (isSLMS  && tagList != null)
				{
					int cpuThreshold = 0;
					int cpuCurrentUsage = 0;
					// An Integer is expected at index 0 and at index 1. A missing or non-Integer
					// entry lands in the catch, which clears the flag, so the add is skipped
					// without any warning shown.
					try 
					{
						// The Integer objects returned in this field are specified in the same order they appear here: 
						cpuThreshold = ((Integer)tagList.get(0)).intValue();
						cpuCurrentUsage = ((Integer)tagList.get(1)).intValue();
					}
					catch (Exception ex) 
					{
						noCPUUsageError = false;
					}
					
					if (noCPUUsageError) 
					{
						// show warning to user:
						String cpuUsageWarning = getDisplayString("CPU_Usage_Msg_Part_1") + cpuCurrentUsage 
								               + getDisplayString("CPU_Usage_Msg_Part_2") + deviceData.getNameAndIp() 
								               + getDisplayString("CPU_Usage_Msg_Part_3") + cpuThreshold 
								               + getDisplayString("CPU_Usage_Msg_Part_4");
						// show the warning to the user and don't start config sync if the user selects no:
						noCPUUsageError = CZFWOptionDialog.showYesNo(this,
								cpuUsageWarning);
						Debug.trace(
								"ConfigService",
								1,
								"WARNING:Config sync was started despite current CPU usage:"
										+ cpuCurrentUsage + "% exceeding current CPU threshold:"
										+ cpuThreshold + "%");
					}
				}
				if (noCPUUsageError) 
				{
					// The delegate performs the add and sends its listener a Vector whose first
					// element is the added device.
					CZSAddDeviceDelegate delegate = new CZSAddDeviceDelegate();
					delegate.setRequestContainer(this);
					delegate.addNotificationListener(new CZFWNotifyListener()
					{
						public void notify(Object obj)
						{
							CSDeviceData dev = (CSDeviceData) ((Vector) obj).get(0);
							if (!TypeUtils.isFMOnlyDevice(dev)) 
							{
								// tell Config Sync we're expecting config sync to start
								// so we can process CSS config sync status events
								handler = new CZFSCSSEventHandler((JFrame) getParent(), dev
										.getDeviceIP().getCurrentValue(),
										getContext().getSelection(0).getMyDisplayIcon());
								// Once registered, the same handler also gets updates passed to
								// setUpdateStatusMessage, because that method forwards to this
								// field.
								CZConfigSyncService.instance().addCSSEventListener(handler);
							}
						}
					});
					delegate.add(deviceData);
				}
			}
		}
	}
}
