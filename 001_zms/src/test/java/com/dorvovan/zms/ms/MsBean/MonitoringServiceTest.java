package com.dorvovan.zms.ms.MsBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.common.handles.MALC23DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.startup.InProcessServer;
import com.dorvovan.zms.cs.CsData.CSMALC23DeviceData;
import com.dorvovan.zms.fm.FaultJobs;
import com.dorvovan.zms.ms.MsOper.MSOper;

import org.junit.Test;

/**
 * Stops and starts the status polling of device 1 (db/zms-fault.sql) through the MonitoringService
 * bean, as sampleMS does; the request types it does not serve are refused.
 */
public class MonitoringServiceTest {

    private static CommonResponse send(byte type, MALC23DeviceHandle device) throws Exception {
        MonitoringService ms = ((MonitoringServiceHome) InProcessServer.lookup("MonitoringService")).create();
        CommonRequest request = new CommonRequest(type, FaultJobs.session());
        request.setRequestingServiceType("MonitoringService");
        request.addCommonRequestElement(new CommonRequestElement(new CSMALC23DeviceData(device)));
        return ms.sendRequest(request);
    }

    @Test
    public void devicePollingStopsAndStarts() throws Exception {
        MALC23DeviceHandle device = new MALC23DeviceHandle(new RegionHandle(1, 1, new RootHandle()), 1, 1);
        FaultJobs.session();
        assertTrue(MSOper.isDeviceMonitoringEnabled(device));

        assertEquals(1, send((byte) 19, device).getOverallStatus().getStatus());
        assertFalse(MSOper.isDeviceMonitoringEnabled(device));

        assertEquals(1, send((byte) 18, device).getOverallStatus().getStatus());
        assertTrue(MSOper.isDeviceMonitoringEnabled(device));

        // a lease renewal (17) is not a monitoring request
        CommonResponse rsp = send((byte) 17, device);
        assertEquals(2, rsp.getOverallStatus().getStatus());
        assertEquals("MS_INVALID_REQ_TYPE", rsp.getOverallStatus().getErrorName());
    }
}
