package com.dorvovan.zms.ms.MsBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.AnyCardHandle;
import com.dorvovan.zms.common.handles.MALC23DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.startup.InProcessServer;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSMALC23DeviceData;
import com.dorvovan.zms.fm.FaultJobs;
import com.dorvovan.zms.ms.MsData.MSData;
import com.dorvovan.zms.ms.MsOper.MSOper;

import devicesim.DeviceSimulator;

import java.util.Hashtable;

import org.junit.Test;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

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

        assertEquals(1, send(ZMSRequestTypes.MS_STOP_MONITORING, device).getOverallStatus().getStatus());
        assertFalse(MSOper.isDeviceMonitoringEnabled(device));

        assertEquals(1, send(ZMSRequestTypes.MS_START_MONITORING, device).getOverallStatus().getStatus());
        assertTrue(MSOper.isDeviceMonitoringEnabled(device));

        // a lease renewal (17) is not a monitoring request
        CommonResponse rsp = send(ZMSRequestTypes.MS_RENEW_LEASE, device);
        assertEquals(2, rsp.getOverallStatus().getStatus());
        assertEquals("MS_INVALID_REQ_TYPE", rsp.getOverallStatus().getErrorName());
    }

    /** the card state the monitoring service keeps of a slot of shelf 1, as the card views ask for it */
    private static String cardOper(MALC23DeviceHandle device, int slot) throws Exception {
        MonitoringService ms = ((MonitoringServiceHome) InProcessServer.lookup("MonitoringService")).create();
        CommonRequest request = new CommonRequest(ZMSRequestTypes.GET, FaultJobs.session());
        Hashtable attrs = new Hashtable();
        attrs.put(MSData.CARD_OPER, new ZString(MSData.CARD_OPER));
        request.addCommonRequestElement(new CommonRequestElement(
                new MSData(new AnyCardHandle(new ShelfHandle(1, 1, device), 1, slot), attrs)));
        MSData data = (MSData) ms.get(request).getCommonResponseElement(0).getData();
        return ((ZString) data.makeAttrList().get(MSData.CARD_OPER)).getCurrentValue();
    }

    /** an "Update Status" of the device: it polls the device, its shelf and cards at once */
    private static void refresh(MALC23DeviceHandle device) throws Exception {
        MonitoringService ms = ((MonitoringServiceHome) InProcessServer.lookup("MonitoringService")).create();
        CommonRequest request = new CommonRequest(ZMSRequestTypes.GET, FaultJobs.session());
        request.addCommonRequestElement(new CommonRequestElement(new CSMALC23DeviceData(device)));
        assertEquals(1, ms.refresh(request).getOverallStatus().getStatus());
    }

    @Test
    public void aCardPutInTheShelfIsSeenByThePoll() throws Exception {
        MALC23DeviceHandle device = new MALC23DeviceHandle(new RegionHandle(1, 1, new RootHandle()), 1, 1);
        FaultJobs.session();
        // the device the monitoring service polls: device 1 at 127.0.0.10, SNMP port 161
        DeviceSimulator stand = new DeviceSimulator(DeviceSimulator.DEFAULT_DATA);
        stand.start("127.0.0.10", 161);
        Snmp snmp = new Snmp(new DefaultUdpTransportMapping());
        try {
            refresh(device);
            assertEquals("Empty", cardOper(device, 2));

            // a card of type 12 goes into slot 2: the shelf reports it inserted (11)
            snmp.listen();
            CommunityTarget<UdpAddress> target = new CommunityTarget<UdpAddress>(new UdpAddress("127.0.0.10/161"), new OctetString("public"));
            target.setVersion(SnmpConstants.version2c);
            target.setTimeout(3000);
            PDU set = new PDU();
            set.setType(PDU.SET);
            set.add(new VariableBinding(new OID("1.3.6.1.4.1.5504.3.2.1.1.2.1"), OctetString.fromHexString("00:0b:00:00")));
            set.add(new VariableBinding(new OID("1.3.6.1.4.1.5504.3.2.2.1.2.1.2"), new Integer32(12)));
            set.add(new VariableBinding(new OID("1.3.6.1.4.1.5504.3.2.2.1.3.1.2"), new Integer32(1)));
            assertEquals(0, snmp.send(set, target).getResponse().getErrorStatus());

            refresh(device);
            assertEquals("12/12 - Inserted", cardOper(device, 2));
            assertEquals("Empty", cardOper(device, 3));
        } finally {
            snmp.close();
            stand.stop();
        }
    }
}
