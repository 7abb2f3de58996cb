/*
 * Models a GM6400 device node. It picks its display icon from the kind of its data and names
 * itself from the device record. It can also ask the monitoring service to refresh the device
 * state. refreshMS packs the device handle and a one-entry attribute table into an MSData and
 * wraps it in a service request. It sends that request as an MS_REFRESH, with a listener that
 * reads the overall status of the reply.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400DeviceData;
import com.dorvovan.zms.cz.framework.graphics.device.CZFWDeviceGDelegate;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.ms.CZMonitoringService;
import com.dorvovan.zms.ms.MsData.MSData;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ImageIcon;

public class CZFWGM6400 extends CZFWDevice
{

	public CZFWGM6400()
	{
		super();
	}

	public CZFWGM6400(BaseData data,CZFWBaseObject parent)
	{
		super(data, parent);
	}

	public CZFWDeviceGDelegate getDeviceGDelegate()
	{
		return (CZFWDeviceGDelegate) getBaseGDelegate();
	}

	/**
	 * Data that CZFWModelUtils reports as MALC3 shows the gigamux image; any other data uses the
	 * icon chosen by the base device class.
	 */
	public ImageIcon getMyDisplayIcon()
	{
		if (CZFWModelUtils.isMALC3(getData()))
        { 
            return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "gigamux.gif");
        }
        else
        {
			return super.getMyDisplayIcon();
		}
	}

	public String getGraphicsType()
	{
		return "GM6400_Device";
	}
	public void refreshMS()
	{
        // Each attribute is keyed by its name and mapped to a ZString of the same name; only
        // DeviceState is requested.
        Hashtable ht = new Hashtable();
        ht.put("DeviceState", new ZString("DeviceState"));
        Vector data = new Vector();
        // The cast assumes this node's handle is an EntityHandle, which MSData needs to identify
        // the device.
        EntityHandle hndle = (EntityHandle)getHandle();
        data.add(new MSData(hndle, ht));
        CZSServiceRequest request = new CZSServiceRequest(data,CZMonitoringService.instance().getServiceRequestName());
        byte requestType = ZMSRequestTypes.MS_REFRESH;
        // The reply goes to the listener below rather than being returned here, and the listener
        // only inspects the overall status.
        CZMonitoringService.instance().makeRequest(request, 
            new CZSServiceResponseListener()
            {
                public void update(CZSServiceResponse response)
                {
                    BaseResponse baseResp = response.getResponse();
                    OperationStatus status = baseResp.getOverallStatus();
					if ( status.getStatus() == OperationStatus.SUCCESS )
                    {
					    //TODO: add knowledge of MS into properties?
                    }
                }
            },
            requestType);
	}

    /**
     * Returns the current value of the device name field when the data is a CSGM6400DeviceData;
     * null data or any other data type yields an empty string.
     */
    public String createName()
    {
        BaseData data = getData();
        String name = "";
        if(data==null)
            return "";
        if(data instanceof CSGM6400DeviceData)
        {
            name = ((CSGM6400DeviceData)data).getDeviceName().getCurrentValue();
        }
        return name;
    }

}
