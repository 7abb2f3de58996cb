/*
 * Groups ATM VPL endpoints in the model tree. It builds CZFWATMVpl children and accepts only data
 * that both the base check and CZFWModelUtils.isAtmVplEndPoint allow. The folder is tied to
 * AtmEndPoint notifications and info events, and adding from it is turned off.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.fault.notification.CZFSAtmEndPointEventHandler;
import com.dorvovan.zms.cz.service.fault.notification.CZFSInfoEventNotificationIfc;

import javax.swing.ImageIcon;

/**
 * A container.
 * 
 */
public class CZFWATMVplContainer extends CZFWContainer
{
	private static final String	ATM_VPL_ENDPOINT	= "AtmVplEndPoint";

	/**
	 * Constructor.
	 */
	public CZFWATMVplContainer(CZFWBaseObject parent)
	{
		super("Vpl_AtmEndPoint", parent);
	}

	public CZFWBaseObject createInstance(BaseData data)
	{
		CZFWATMVpl pvc = new CZFWATMVpl(data, this);
		// The child's graphics are set up before it is returned.
		pvc.graphicsInit();
		return pvc;
	}

	public String getAlarmStateString()
	{
		return "Pvc_AlarmState";
	}

	public boolean autoExpandMe()
	{
		return true;
	}

	// Small Icons
	protected ImageIcon initSmallIcon()
	{
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "logical.gif");
	}

	public boolean validate(BaseData data)
	{
		// The base check runs first, and the short-circuit skips the VPL test when it fails. Data
		// that is not a VPL endpoint is kept out of this folder.
		return super.validate(data) && CZFWModelUtils.isAtmVplEndPoint(data);
	}

	// Large Icons
	protected ImageIcon initLargeIcon()
	{
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "logical32.gif");
	}

	public String getPermissionKey()
	{
		return "Vpl_AtmEndPoint";
	}

	public String createName()
	{
		return CZRResBundle.getString("properties.framework", ATM_VPL_ENDPOINT);
	}

	public String getNotificationType()
	{
		return "AtmEndPoint";
	}

	public String getTemplateType()
	{
		return "Vpl_AtmEndPointTemplate";
	}

	public String getModelFactoryType()
	{
		return "vpl";
	}

	public boolean isAddApplicable()
	{
		return false;
	}

	public String getEventTypeString()
	{
		return "AtmEndPoint_InfoEvent";
	}

	CZFSInfoEventNotificationIfc getInfoEventHandler()
	{
		// Each call makes a new handler bound to this container.
		return new CZFSAtmEndPointEventHandler(this);
	}
}
