package com.dorvovan.zms.nws.NwsOper.NwsProtocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.adventnet.snmp.beans.SnmpTarget;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.nws.NwsData.MibCache;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import devicesim.DeviceSimulator;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Get and set through the network service's SNMP protocol against the device stand-in.
 */
public class NWSSnmpProtocolTest {

    private static DeviceSimulator device;

    @BeforeClass
    public static void startDevice() throws Exception {
        device = new DeviceSimulator(DeviceSimulator.DEFAULT_DATA);
        device.start(0);
        SnmpTarget mibs = new SnmpTarget();
        mibs.loadMibs("mibs/SNMPv2-MIB mibs/IF-MIB");
        MibCache.setMibs(mibs.getMibOperations());
    }

    @AfterClass
    public static void stopDevice() throws Exception {
        device.stop();
    }

    private static NWSSnmpProtocol protocol() {
        ZIPAddress ip = new ZIPAddress("ipAddress");
        ip.setCurrentValue("127.0.0.1");
        ZString read = new ZString("commName");
        read.setCurrentValue("public");
        ZString write = new ZString("writeCommName");
        write.setCurrentValue("private");
        NWSDeviceInfo info = new NWSDeviceInfo(ip, read, write, device.getPort());
        info.setTimeout(2000);
        info.setRetries(1);
        return new NWSSnmpProtocol(info);
    }

    @Test
    public void aSetValueIsReadBack() throws Exception {
        NWSSnmpProtocol set = protocol();
        set.addToDeviceRep("sysContact.0", "noc@localhost");
        set.sendToDevice(NWSProtocol.SET);

        NWSSnmpProtocol get = protocol();
        get.addToDeviceRep("sysContact.0", null);
        get.sendToDevice(NWSProtocol.GET);
        assertEquals("noc@localhost", get.extractFromDeviceRep("sysContact.0"));
        assertTrue(get.isExisting());
    }

    @Test
    public void aMissingInstanceDoesNotExist() throws Exception {
        NWSSnmpProtocol get = protocol();
        get.addToDeviceRep("ifDescr.9", null);
        get.sendToDevice(NWSProtocol.GET);
        assertEquals("NWS_NO_INSTANCE_ATTR", get.extractErrStatusFromDeviceRep("ifDescr.9"));
        assertFalse(get.isExisting());
    }
}
