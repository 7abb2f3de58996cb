package com.dorvovan.zms.fm.fhp.FhpOper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceAlarmEventHandle;
import com.dorvovan.zms.common.handles.MALC23DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.fm.FaultJobs;
import com.dorvovan.zms.fm.fs.FsData.FSDeviceAlarmEventData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapForwardHostData;
import com.dorvovan.zms.fm.tp.TpOper.TPStartup;
import com.dorvovan.zms.ms.MsOper.MSStartup;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import devicesim.DeviceSimulator;

import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.mail.internet.MimeMessage;

import org.junit.Test;
import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * Traps and alarms are forwarded to the hosts of the forwarding settings (a trap receiver here) and
 * alarms mailed to their recipients (a mail server here), as FaultService.properties says.
 */
public class ForwardingTest {

    /** the trap version varbind (dorvovanTrapVersion.0) that the device's traps carry */
    private static final VariableBinding VERSION = new VariableBinding(new OID("1.3.6.1.4.1.5504.3.1.2.2.0"), new Integer32(1));

    private static final ResourceBundle FS = ResourceBundle.getBundle(TPStartup.fsFile);

    /** a trap receiver on the port of the setting, collecting what arrives */
    private static Snmp receiver(String portKey, List<PDU> received) throws Exception {
        Snmp snmp = new Snmp(new DefaultUdpTransportMapping(new UdpAddress("127.0.0.1/" + FS.getString(portKey).trim())));
        snmp.addCommandResponder(new CommandResponder() {
            public <A extends Address> void processPdu(CommandResponderEvent<A> event) {
                received.add(event.getPDU());
            }
        });
        snmp.listen();
        return snmp;
    }

    private static void await(List<?> list) throws InterruptedException {
        for (int i = 0; i < 100 && list.isEmpty(); i++) {
            Thread.sleep(100);
        }
    }

    @Test
    public void aTrapIsForwardedAndAnAlarmForwardedAndMailed() throws Exception {
        GreenMail mail = new GreenMail(new ServerSetup(Integer.parseInt(System.getProperty("mail.smtp.port", "3025")),
                FS.getString("alarmMailServer").trim(), "smtp"));
        mail.start();
        List<PDU> traps = new Vector<PDU>();
        List<PDU> alarms = new Vector<PDU>();
        Snmp trapHost = receiver("trapForwardPort", traps);
        Snmp alarmHost = receiver("alarmForwardPort", alarms);
        DeviceSimulator device = new DeviceSimulator(DeviceSimulator.DEFAULT_DATA);
        try {
            FaultJobs.session();
            FSTrapForwardHostData host = new FSTrapForwardHostData();
            host.setIpAddress("127.0.0.1");
            host.setCommunity("public");
            assertEquals(1, FaultJobs.fault(ZMSRequestTypes.ADD, new CommonRequestElement(host)).getOverallStatus().getStatus());

            device.start(1161);
            device.sendTrap("127.0.0.1", Integer.parseInt(FS.getString("trapReceiverPort").trim()), "public",
                    ".1.3.6.1.6.3.1.1.5.1", Collections.singletonList(VERSION));
            // the keep-alive trap of MSStartup is forwarded as well
            boolean coldStart = false;
            for (int i = 0; i < 100 && !coldStart; i++) {
                Thread.sleep(100);
                for (PDU trap : traps) {
                    coldStart |= ".1.3.6.1.6.3.1.1.5.1".equals("." + trap.getVariable(SnmpConstants.snmpTrapOID));
                }
            }
            assertTrue("coldStart was not forwarded", coldStart);

            MALC23DeviceHandle dev = new MALC23DeviceHandle(new RegionHandle(1, 1, new RootHandle()), 1, 1);
            FSDeviceAlarmEventData alarm = new FSDeviceAlarmEventData(new DeviceAlarmEventHandle(dev, 1, 0));
            alarm.setName("LINK_DOWN_ALARM");
            alarm.setSeverity(1);
            alarm.setDescription("Link down");
            alarm.setTimeOfEvent(System.currentTimeMillis());
            alarm.setDeviceIp("127.0.0.1");
            alarm.setDeviceName("device-1");
            alarm.setAlarmState(1);
            alarm.setAssignTo("");
            alarm.setNotes("");
            alarm.setAlarmCount(1);
            assertEquals(1, FaultJobs.fault(ZMSRequestTypes.ADD, new CommonRequestElement(alarm)).getOverallStatus().getStatus());
            await(alarms);
            assertEquals(1, alarms.size());
            assertTrue(mail.waitForIncomingEmail(10000, 1));
            MimeMessage message = mail.getReceivedMessages()[0];
            assertEquals("noc@localhost", message.getAllRecipients()[0].toString());
            assertTrue(message.getSubject(), message.getSubject().contains("device-1"));
        } finally {
            device.stop();
            trapHost.close();
            alarmHost.close();
            mail.stop();
        }
    }

    @Test
    public void aTrapOfOnlyUptimeAndTrapOidIsForwarded() throws Exception {
        List<PDU> traps = new Vector<PDU>();
        Snmp trapHost = receiver("trapForwardPort", traps);
        try {
            FaultJobs.session();
            FSTrapForwardHostData host = new FSTrapForwardHostData();
            host.setIpAddress("127.0.0.1");
            host.setCommunity("public");
            FaultJobs.fault(ZMSRequestTypes.ADD, new CommonRequestElement(host));
            new DeviceSimulator(DeviceSimulator.DEFAULT_DATA).sendTrap("127.0.0.1",
                    Integer.parseInt(FS.getString("trapReceiverPort").trim()), "public",
                    ".1.3.6.1.6.3.1.1.5.3", Collections.<VariableBinding>emptyList());
            boolean linkDown = false;
            for (int i = 0; i < 100 && !linkDown; i++) {
                Thread.sleep(100);
                for (PDU trap : traps) {
                    linkDown |= "1.3.6.1.6.3.1.1.5.3".equals(String.valueOf(trap.getVariable(SnmpConstants.snmpTrapOID)));
                }
            }
            assertTrue("linkDown was not forwarded", linkDown);
        } finally {
            trapHost.close();
        }
    }

    @Test
    public void theKeepAliveTrapGoesToTheTrapForwardHosts() throws Exception {
        List<PDU> traps = new Vector<PDU>();
        Snmp trapHost = receiver("trapForwardPort", traps);
        try {
            FaultJobs.session();
            FSTrapForwardHostData host = new FSTrapForwardHostData();
            host.setIpAddress("127.0.0.1");
            host.setCommunity("public");
            FaultJobs.fault(ZMSRequestTypes.ADD, new CommonRequestElement(host));
            // what MSStartup's keep-alive timer does every KeepAliveTrapInterval seconds
            new MSStartup().handleNotification(null, "KeepAliveTrap");
            await(traps);
            PDU keepAlive = traps.get(0);
            assertEquals("1.3.6.1.6.3.1.1.5.4", keepAlive.getVariable(SnmpConstants.snmpTrapOID).toString());
            assertEquals(new TimeTicks(0), keepAlive.getVariable(SnmpConstants.sysUpTime));
        } finally {
            trapHost.close();
        }
    }
}
