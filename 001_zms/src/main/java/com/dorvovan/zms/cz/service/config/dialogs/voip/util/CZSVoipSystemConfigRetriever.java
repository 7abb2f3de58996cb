package com.dorvovan.zms.cz.service.config.dialogs.voip.util;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.util.List;
import java.util.Vector;

/**
 * Lists the VoIP system configuration of a device and hands it, as a Vector, to the listener:
 * VoipServer objects on software 1.11.2.210 and later and on packet capable ZRGs, the
 * VoipSystemConfig object on older software. The request is made by the constructor.
 */
public class CZSVoipSystemConfigRetriever implements CZFWNotifyListener
{
	private CZFWNotifyListener listener;

	public CZSVoipSystemConfigRetriever(CZFWBaseDevice device, CZFWNotifyListener listener)
	{
		this.listener = listener;

		String swVersion = CZFWVersion.getDeviceVersion(device);
		String type;
		if (swVersion != null &&
				(!CZFWVersion.isCardSwVersion_LessThan_1_11_2_210(swVersion) ||
				 CZFWModelUtils.isPacketCapableZRG(device)))
		{
			type = "VoipServer";
		}
		else
		{
			type = "VoipSystemConfig";
		}

		CZSListDelegate delegate = new CZSListDelegate(device.getHandle(), new BaseFilter(type));
		delegate.addNotificationListener(this);
		delegate.list();
	}

	/**
	 * Receives the list of the request.
	 */
	public void notify(Object obj)
	{
		listener.notify(new Vector((List) obj));
	}
}
