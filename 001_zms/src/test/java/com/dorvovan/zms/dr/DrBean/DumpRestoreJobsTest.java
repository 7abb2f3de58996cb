package com.dorvovan.zms.dr.DrBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DumpRestoreHandle;
import com.dorvovan.zms.common.handles.MALC23DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.startup.InProcessServer;
import com.dorvovan.zms.cs.CsBean.ConfigService;
import com.dorvovan.zms.cs.CsBean.ConfigServiceHome;
import com.dorvovan.zms.cs.CsData.CSMALC23DeviceData;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.dr.DrData.DumpRestoreData;
import com.dorvovan.zms.common.async.Executable;
import com.dorvovan.zms.common.async.TaskScheduler;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.cs.CsData.CSDumpRestoreData;
import devicesim.DeviceSimulator;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Dump/restore of a device config as the client's dialog asks for it: the device stand-in, told by
 * SNMP, backs its config up to a file under tftpdBaseDir.
 */
public class DumpRestoreJobsTest {

    private static SessionData session;
    private static DumpRestoreService dr;
    private static DeviceSimulator device;
    private static DeviceSimulator device1;
    private static MALC23DeviceHandle deviceHandle;
    private static CSMALC23DeviceData deviceData;
    private static ConfigService cs;

    @BeforeClass
    public static void connect() throws Exception {
        // the dumps of an earlier run (another database's device) would be listed, and restored, beside this run's
        File[] earlier = new File("zmsftp/dumprestore").listFiles((d, n) -> n.startsWith("malc-dr-") || n.startsWith("device-1-backup"));
        for (int i = 0; earlier != null && i < earlier.length; i++) earlier[i].delete();
        device = new DeviceSimulator(DeviceSimulator.DEFAULT_DATA);
        device.start(161);
        // the stand-in of the seeded device-1, at its own address
        device1 = new DeviceSimulator(DeviceSimulator.DEFAULT_DATA);
        device1.start("127.0.0.10", 161);
        session = InProcessServer.start();
        dr = ((DumpRestoreServiceHome) InProcessServer.lookup("DumpRestoreService")).create();
        cs = ((ConfigServiceHome) InProcessServer.lookup("ConfigService")).create();
        RegionHandle region = new RegionHandle();
        region.setParentHandle(new RootHandle());
        region.setRegionId(840);
        CSRegionData reg = new CSRegionData(region);
        reg.createAllAttributes();
        reg.setRegionName("Backups");
        reg.setPolygonPoints("42D39.N 71D55.W:42D13.N 71D38.W");
        cs.add(request(ZMSRequestTypes.ADD, reg, true));
        CSMALC23DeviceData dev = new CSMALC23DeviceData(new MALC23DeviceHandle(region, 1, 0));
        dev.createAllAttributes();
        dev.setName("malc-dr");
        dev.setDeviceIP("127.0.0.1");
        dev.setPrefCommName("public");
        dev.setZmsIPAddress("127.0.0.1");
        CommonResponse rsp = (CommonResponse) cs.add(request(ZMSRequestTypes.ADD, dev, false));
        deviceData = (CSMALC23DeviceData) rsp.getCommonResponseElement(0).getData();
        deviceHandle = (MALC23DeviceHandle) deviceData.getHandle();
    }

    @AfterClass
    public static void stopDevice() throws Exception {
        device.stop();
        device1.stop();
    }

    private static CommonRequest request(byte type, BaseData data, boolean offline) {
        CommonRequest req = new CommonRequest();
        req.setReqType(type);
        req.setSession(session);
        req.setOffline(offline);
        req.setRequestingServiceType(type >= 90 ? "ConfigService" : "DumpRestoreService");
        req.addCommonRequestElement(new CommonRequestElement(data));
        return req;
    }

    private static DumpRestoreData dump(String filename) {
        return dump(deviceHandle, filename);
    }

    private static DumpRestoreData dump(MALC23DeviceHandle dev, String filename) {
        DumpRestoreData data = new DumpRestoreData(new DumpRestoreHandle(dev, 1, 0));
        data.createAllAttributes();
        data.setFilename(filename);
        return data;
    }

    /** dumps the device and finds the dump in the list the restore dialog shows */
    private static DumpRestoreData dumpAndList(CSMALC23DeviceData dev, String filename) throws Exception {
        MALC23DeviceHandle handle = (MALC23DeviceHandle) dev.getHandle();
        assertEquals(1, dr.perform(request(ZMSRequestTypes.DR_DUMP, dump(handle, filename), false)).getOverallStatus().getStatus());
        CommonRequest list = new CommonRequest();
        list.setReqType(ZMSRequestTypes.DR_LIST);
        list.setSession(session);
        list.setRequestingServiceType("DumpRestoreService");
        list.addCommonRequestElement(new FilterRequestElement(dev, new BaseFilter("DumpRestore")));
        CommonResponse listed = (CommonResponse) dr.perform(list);
        assertEquals(1, listed.getOverallStatus().getStatus());
        for (Object o : listed.getCommonResponseElement(0).getChildList()) {
            if (((DumpRestoreData) o).getFilename().getCurrentValue().startsWith(filename)) {
                return (DumpRestoreData) o;
            }
        }
        return null;
    }

    @Test
    public void dumpPutsTheDeviceConfigUnderTheTftpHome() throws Exception {
        BaseResponse rsp = dr.perform(request(ZMSRequestTypes.DR_DUMP, dump("malc-dr-backup"), false));
        System.out.println(rsp);
        assertEquals(1, rsp.getOverallStatus().getStatus());
        String[] files = new File("zmsftp/dumprestore").list((d, n) -> n.startsWith("malc-dr-backup"));
        assertTrue(files != null && files.length > 0);
    }

    @Test
    public void aFileOutsideTheDumpDirectoryIsRefused() throws Exception {
        BaseResponse rsp = dr.perform(request(ZMSRequestTypes.DR_DUMP, dump("../../escape"), false));
        System.out.println(rsp);
        assertEquals(2, rsp.getOverallStatus().getStatus());
    }

    @Test
    public void aDumpIsListedAndRestoredToTheDeviceAndTheDatabase() throws Exception {
        DumpRestoreData backup = dumpAndList(deviceData, "malc-dr-restore");
        assertTrue(backup != null);
        // restore both: the device takes the file back (told by SNMP), the database its rows
        backup.setRestoreType(DumpRestoreData.RESTORE_DEVICE_AND_ZMS);
        assertEquals(1, dr.perform(request(ZMSRequestTypes.DR_RESTORE, backup, false)).getOverallStatus().getStatus());
        assertEquals(5, device.get("1.3.6.1.4.1.5504.3.3.2.8.0").toInt());
    }

    @Test
    public void theEmptyColumnsOfADeviceAreRestoredAsEmpty() throws Exception {
        // the seeded device-1 has columns never set: the dump writes them empty
        CSMALC23DeviceData seeded = new CSMALC23DeviceData(new MALC23DeviceHandle(new RegionHandle(1, 1, new RootHandle()), 1, 1));
        seeded.createAllAttributes();
        DumpRestoreData backup = dumpAndList(seeded, "device-1-backup");
        assertTrue(backup != null);
        backup.setRestoreType(DumpRestoreData.RESTORE_ZMS_ONLY);
        assertEquals(1, dr.perform(request(ZMSRequestTypes.DR_RESTORE, backup, false)).getOverallStatus().getStatus());
    }

    @Test
    public void deletingADumpWhoseFileIsGoneIsReportedAsFailed() throws Exception {
        DumpRestoreData backup = dumpAndList(deviceData, "malc-dr-gone");
        assertTrue(new File(backup.getUniqueKey().getCurrentValueAsString()).delete());
        assertEquals(2, dr.perform(request(ZMSRequestTypes.DR_DELETE, backup, false)).getOverallStatus().getStatus());
    }

    @Test
    public void aWeeklyBackupIsScheduledAndCancelled() throws Exception {
        CSDumpRestoreData schedule = new CSDumpRestoreData(new DumpRestoreHandle(deviceHandle, 1, 0));
        schedule.createAllAttributes();
        schedule.setFilename("AUTO-CURRENT");
        schedule.setSchWeek("MON");
        schedule.setSchTime(System.currentTimeMillis() + 3600000L);
        CommonRequest req = request(ZMSRequestTypes.MODIFY, schedule, false);
        req.setOverwrite((short) 1);
        assertEquals(1, cs.modify(req).getOverallStatus().getStatus());
        String deviceId = String.valueOf(deviceHandle.getHandleId());
        assertTrue(TaskScheduler.getInstance().getScheduledTask(Executable.BACKUP_TASK, deviceId) != null);
        schedule.setSchTime(0);
        assertEquals(1, cs.modify(req).getOverallStatus().getStatus());
        assertEquals(null, TaskScheduler.getInstance().getScheduledTask(Executable.BACKUP_TASK, deviceId));
    }
}
