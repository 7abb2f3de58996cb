package com.dorvovan.zms.cs.CsBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.ATMTrafficDescHandle;
import com.dorvovan.zms.common.handles.BulkMulticastMapHandle;
import com.dorvovan.zms.common.handles.BulkVideoCrossConnHandle;
import com.dorvovan.zms.common.handles.MulticastMapHandle;
import com.dorvovan.zms.common.handles.OtherVclAtmEndPointHandle;
import com.dorvovan.zms.common.handles.VideoCrossConnHandle;
import com.dorvovan.zms.common.handles.VideoSystemConfigHandle;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSATMTrafficDescData;
import com.dorvovan.zms.cs.CsData.CSBulkMulticastMapData;
import com.dorvovan.zms.cs.CsData.CSBulkVideoCrossConnData;
import com.dorvovan.zms.cs.CsData.CSMulticastMapData;
import com.dorvovan.zms.cs.CsData.CSOtherVclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSVideoCrossConnData;
import com.dorvovan.zms.cs.CsData.CSVideoSystemConfigData;
import com.dorvovan.zms.common.handles.BridgeLogicalHandle;
import com.dorvovan.zms.common.handles.CpeMgrDnldServerHandle;
import com.dorvovan.zms.common.handles.CpeMgrGlobalHandle;
import com.dorvovan.zms.common.handles.CpeMgrGroupHandle;
import com.dorvovan.zms.common.handles.LeaControllerHandle;
import com.dorvovan.zms.common.handles.LeaRelayPortHandle;
import com.dorvovan.zms.common.handles.RemoteSwUpgradeHandle;
import com.dorvovan.zms.common.handles.RprConfigHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.SipExpiresTimerHandle;
import com.dorvovan.zms.common.handles.StpBindConfigHandle;
import com.dorvovan.zms.common.handles.StpParamsConfigHandle;
import com.dorvovan.zms.common.handles.T1Oc12GigEUplinkCardHandle;
import com.dorvovan.zms.cs.CsData.CSCpeMgrDnldServerData;
import com.dorvovan.zms.cs.CsData.CSCpeMgrGlobalData;
import com.dorvovan.zms.cs.CsData.CSCpeMgrGroupData;
import com.dorvovan.zms.cs.CsData.CSLeaRelayPortData;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.cs.CsData.CSRemoteSwUpgradeData;
import com.dorvovan.zms.cs.CsData.CSRprConfigData;
import com.dorvovan.zms.cs.CsData.CSSipExpiresTimerData;
import com.dorvovan.zms.cs.CsData.CSStpBindConfigData;
import com.dorvovan.zms.cs.CsData.CSStpParamsConfigData;
import com.dorvovan.zms.common.handles.AlarmFilterHandle;
import com.dorvovan.zms.common.handles.RegionAlarmEventHandle;
import com.dorvovan.zms.common.handles.TemplateHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSAlarmFilterData;
import com.dorvovan.zms.cs.CsData.CSBulkElcpAal2V52PstnSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.ds.DsBean.DataService;
import com.dorvovan.zms.ds.DsBean.DataServiceHome;
import com.dorvovan.zms.fm.fs.FsBean.FaultService;
import com.dorvovan.zms.fm.fs.FsBean.FaultServiceHome;
import com.dorvovan.zms.fm.fs.FsData.FSRegionAlarmEventData;
import com.dorvovan.zms.fm.fs.FsData.FSRootData;
import com.dorvovan.zms.common.handles.AccessListEntryHandle;
import com.dorvovan.zms.common.handles.AccessListHandle;
import com.dorvovan.zms.common.handles.DHCPLeaseHandle;
import com.dorvovan.zms.common.handles.IpAliasAddrHandle;
import com.dorvovan.zms.common.handles.IpDnsResolverHostHandle;
import com.dorvovan.zms.common.handles.IpFilterSpecHandle;
import com.dorvovan.zms.common.handles.IpFilterStmtHandle;
import com.dorvovan.zms.common.handles.IpLogicalHandle;
import com.dorvovan.zms.common.handles.IpNetToMediaHandle;
import com.dorvovan.zms.common.handles.IpRoutingDomainHandle;
import com.dorvovan.zms.common.handles.IpStaticRouteHandle;
import com.dorvovan.zms.common.handles.MALC23DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.startup.InProcessServer;
import com.dorvovan.zms.cs.CsData.CSAccessListData;
import com.dorvovan.zms.cs.CsData.CSAccessListEntryData;
import com.dorvovan.zms.cs.CsData.CSDHCPLeaseData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpAliasAddrData;
import com.dorvovan.zms.cs.CsData.CSIpDnsResolverHostData;
import com.dorvovan.zms.cs.CsData.CSIpFilterSpecData;
import com.dorvovan.zms.cs.CsData.CSIpFilterStmtData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSIpNetToMediaData;
import com.dorvovan.zms.cs.CsData.CSIpRoutingDomainData;
import com.dorvovan.zms.cs.CsData.CSIpStaticRouteData;
import com.dorvovan.zms.cs.CsData.CSMALC23DeviceData;
import devicesim.DeviceSimulator;

import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * ConfigService jobs of the IP, video, bridging, PPP, RPR, CPE manager, template and fault view
 * objects as the client's screens send them, on device 2 of the seed (malc-bridge, the device
 * stand-in at 127.0.0.1 on the SNMP port 161).
 */
public class ServicesJobsTest {

    private static SessionData session;
    private static ConfigService cs;
    private static DeviceSimulator device;

    private static final MALC23DeviceHandle MALC = new MALC23DeviceHandle(regionHandle(1), 1, 2);
    /** the seeded routing domain 0 of device 2 (zms-ip.sql) */
    private static final IpRoutingDomainHandle RD = new IpRoutingDomainHandle(1, 1, MALC);

    @BeforeClass
    public static void connect() throws Exception {
        device = new DeviceSimulator(DeviceSimulator.DEFAULT_DATA);
        device.start(161);
        session = InProcessServer.start();
        cs = ((ConfigServiceHome) InProcessServer.lookup("ConfigService")).create();
    }

    @AfterClass
    public static void stopDevice() throws Exception {
        device.stop();
    }

    private static RegionHandle regionHandle(int id) {
        RegionHandle handle = new RegionHandle();
        handle.setParentHandle(new RootHandle());
        handle.setRegionId(id);
        handle.setGroupId(1);
        return handle;
    }

    private static CommonRequest request(byte type, boolean offline, BaseData data) {
        return InProcessServer.request(session, type, offline, data);
    }

    /** an add, modify or delete as the dialogs send it (online) that must succeed; the stored object */
    private static BaseData ok(byte type, BaseData data) throws Exception {
        CommonRequest req = request(type, false, data);
        BaseResponse rsp = type == ZMSRequestTypes.ADD ? cs.add(req) : type == ZMSRequestTypes.MODIFY ? cs.modify(req) : cs.delete(req);
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        return (BaseData) rsp.getResponseElement(0).getObject();
    }

    /** an add or modify that is refused with the error named */
    private static void refused(byte type, BaseData data, String error) throws Exception {
        CommonRequest req = request(type, false, data);
        BaseResponse rsp = type == ZMSRequestTypes.ADD ? cs.add(req) : type == ZMSRequestTypes.MODIFY ? cs.modify(req) : cs.delete(req);
        assertEquals(rsp.toString(), 2, rsp.getOverallStatus().getStatus());
        assertTrue(rsp.toString(), rsp.toString().contains(error));
    }

    private static BaseData get(BaseData data) throws Exception {
        BaseResponse rsp = cs.get(request(ZMSRequestTypes.GET, true, data));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        return (BaseData) rsp.getResponseElement(0).getObject();
    }

    /** the objects of the filter's type under parent, as the list panels ask for them */
    private static Vector<BaseData> list(BaseData parent, BaseFilter filter) throws Exception {
        CommonRequest req = request(ZMSRequestTypes.LIST, true, parent);
        ((FilterRequestElement) req.getCommonRequestElement(0)).setFilter(filter);
        BaseResponse rsp = cs.list(req);
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        Vector<BaseData> out = new Vector<BaseData>();
        for (int i = 0; i < rsp.size(); i++) {
            out.add((BaseData) rsp.getResponseElement(i).getObject());
        }
        return out;
    }

    private static int id(BaseData data) {
        return ((CSEntityData) data).getEntityHandle().getHandleId();
    }

    private static CSIpStaticRouteData route(String dest, String mask, String nextHop) {
        CSIpStaticRouteData r = new CSIpStaticRouteData(new IpStaticRouteHandle(1, 0, RD));
        r.createAllAttributes();
        r.setRdIndex(0);
        r.setDest(dest);
        r.setNetmask(mask);
        r.setNextHop(nextHop);
        r.setMetric(1L);
        r.setRouteType(1);
        return r;
    }

    private static CSIpDnsResolverHostData dnsHost(String name, String addr) {
        CSIpDnsResolverHostData h = new CSIpDnsResolverHostData(new IpDnsResolverHostHandle(1, 0, RD));
        h.createAllAttributes();
        h.setRdIndex(0);
        h.setHostName(name);
        h.setIpAddress(addr);
        return h;
    }

    /** the routing domain dialog's static routes, DNS hosts and DHCP leases */
    @Test
    public void routesDnsHostsAndLeasesOfARoutingDomain() throws Exception {
        CSIpRoutingDomainData rd = new CSIpRoutingDomainData(RD);
        CSIpStaticRouteData r = (CSIpStaticRouteData) ok(ZMSRequestTypes.ADD, route("10.9.0.0", "255.255.0.0", "10.1.1.254"));
        r = (CSIpStaticRouteData) get(r);
        r.setNextHop("10.1.1.253");
        ok(ZMSRequestTypes.MODIFY, r);
        Vector<BaseData> routes = list(rd, new BaseFilter("IpStaticRoute"));
        assertEquals(1, routes.size());
        assertEquals("10.1.1.253", ((CSIpStaticRouteData) routes.get(0)).getNextHop().getCurrentValue());
        // the route checks: a destination that is not the network of its mask, a mask with holes, a
        // gateway equal to the destination
        refused(ZMSRequestTypes.ADD, route("10.9.1.1", "255.255.0.0", "10.1.1.254"), "CS_INVALID_ROUTE_DEST");
        refused(ZMSRequestTypes.ADD, route("10.9.0.0", "255.0.255.0", "10.1.1.254"), "CS_INVALID_MASK");
        refused(ZMSRequestTypes.ADD, route("10.9.0.0", "255.255.0.0", "10.9.0.0"), "CS_INVALID_ROUTE_GW");
        ok(ZMSRequestTypes.DELETE, r);
        assertEquals(0, list(rd, new BaseFilter("IpStaticRoute")).size());

        CSIpDnsResolverHostData h = (CSIpDnsResolverHostData) ok(ZMSRequestTypes.ADD, dnsHost("ntp", "10.0.0.123"));
        // a host name or an address in use is refused
        refused(ZMSRequestTypes.ADD, dnsHost("ntp", "10.0.0.124"), "CS_DUPLICATE_HOSTNAME");
        refused(ZMSRequestTypes.ADD, dnsHost("ntp2", "10.0.0.123"), "CS_DUPLICATE_HOSTNAME");
        h = (CSIpDnsResolverHostData) get(h);
        h.setAlias1("time");
        ok(ZMSRequestTypes.MODIFY, h);
        assertEquals("time", ((CSIpDnsResolverHostData) list(rd, new BaseFilter("IpDnsResolverHost")).get(0)).getAlias1().getCurrentValue());
        ok(ZMSRequestTypes.DELETE, h);

        // the leases are the device's: listed, not added
        assertEquals(0, list(rd, new BaseFilter("DHCPLease")).size());
        CSDHCPLeaseData lease = new CSDHCPLeaseData(new DHCPLeaseHandle(RD, 1, 0));
        lease.createAllAttributes();
        refused(ZMSRequestTypes.ADD, lease, "CS_NOT_SUPPORTED");
    }

    /** an IP interface of device 2 not on a port (floating), as the Manage Ip dialog's Floating IP tab adds one */
    private static CSIpLogicalData floatingIp(String addr) throws Exception {
        CSIpLogicalData ip = new CSIpLogicalData(new IpLogicalHandle(1, 0, MALC));
        ip.createAllAttributes();
        ip.setName("ip-" + addr);
        ip.setIfAdminStatus(1);
        ip.setAddr(addr);
        ip.setNetMask("255.255.255.0");
        ip.setBcastAddr(addr.substring(0, addr.lastIndexOf('.')) + ".255");
        ip.setIpAddrDynamic(1);
        return (CSIpLogicalData) ok(ZMSRequestTypes.ADD, ip);
    }

    /** the alias addresses and ARP entries of an IP interface, which take its line group */
    @Test
    public void aliasAddressesAndArpEntriesOfAnIpInterface() throws Exception {
        CSIpLogicalData ip = floatingIp("10.7.7.1");
        IpLogicalHandle ipHandle = (IpLogicalHandle) ip.getEntityHandle();
        CSIpAliasAddrData alias = new CSIpAliasAddrData(new IpAliasAddrHandle(1, 0, ipHandle));
        alias.createAllAttributes();
        alias.setIfIndex(ip.getIfIndex().getCurrentValue());
        alias.setAddr("10.7.8.1");
        alias.setNetMask("255.255.255.0");
        alias.setBcastAddr("10.7.8.255");
        alias = (CSIpAliasAddrData) ok(ZMSRequestTypes.ADD, alias);
        assertEquals(ip.getLineGroupKey().getCurrentValue(), ((CSIpAliasAddrData) get(alias)).getLineGroupKey().getCurrentValue());
        CSIpNetToMediaData arp = new CSIpNetToMediaData(new IpNetToMediaHandle(1, 0, ipHandle));
        arp.createAllAttributes();
        arp.setIfIndex(ip.getIfIndex().getCurrentValue());
        arp.setNetAddress("10.7.7.20");
        arp.setPhysAddress("00:01:47:aa:bb:cc");
        arp.setMappingType(4);
        arp = (CSIpNetToMediaData) ok(ZMSRequestTypes.ADD, arp);
        arp = (CSIpNetToMediaData) get(arp);
        arp.setNetAddress("10.7.7.21");
        ok(ZMSRequestTypes.MODIFY, arp);
        assertEquals("10.7.8.1", ((CSIpAliasAddrData) list(ip, new BaseFilter("IpAliasAddr")).get(0)).getAddr().getCurrentValue());
        assertEquals("10.7.7.21", ((CSIpNetToMediaData) list(ip, new BaseFilter("IpNetToMedia")).get(0)).getNetAddress().getCurrentValue());
        ok(ZMSRequestTypes.DELETE, get(alias));
        ok(ZMSRequestTypes.DELETE, arp);
        assertEquals(0, list(ip, new BaseFilter("IpAliasAddr")).size() + list(ip, new BaseFilter("IpNetToMedia")).size());
        ok(ZMSRequestTypes.DELETE, get(ip));
    }

    /** the statements of an IP filter spec (the IP Filter Spec folder's dialog) */
    @Test
    public void statementsOfAnIpFilterSpec() throws Exception {
        CSIpFilterSpecData spec = new CSIpFilterSpecData(new IpFilterSpecHandle(1, 0, MALC));
        spec.createAllAttributes();
        spec.setName("drop-telnet");
        spec.setSpecIndex(7);
        CommonRequest add = request(ZMSRequestTypes.ADD, true, spec);
        BaseResponse rsp = cs.add(add);
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        spec = (CSIpFilterSpecData) rsp.getResponseElement(0).getObject();
        CSIpFilterStmtData stmt = new CSIpFilterStmtData(new IpFilterStmtHandle(1, 0, (IpFilterSpecHandle) spec.getEntityHandle()));
        stmt.createAllAttributes();
        stmt.setSpecIndex(7);
        stmt.setStmtIndex(1);
        stmt.setIpProtocol(6);
        for (String any : new String[] {"srcAddrLow", "srcAddrHigh", "dstAddrLow", "dstAddrHigh"}) {
            stmt.setAttrValue(any, "0.0.0.0");
        }
        stmt.setDstPortLow(23);
        stmt.setDstPortHigh(23);
        stmt = (CSIpFilterStmtData) ok(ZMSRequestTypes.ADD, stmt);
        stmt = (CSIpFilterStmtData) get(stmt);
        stmt.setDstPortHigh(24);
        ok(ZMSRequestTypes.MODIFY, stmt);
        assertEquals(24, ((CSIpFilterStmtData) list(spec, new BaseFilter("IpFilterStmt")).get(0)).getDstPortHigh().getCurrentValue());
        // a spec that has statements is not deleted
        refused(ZMSRequestTypes.DELETE, get(spec), "CS_MUST_DELETE_CHILD");
        ok(ZMSRequestTypes.DELETE, stmt);
        ok(ZMSRequestTypes.DELETE, get(spec));
    }

    private static CSAccessListEntryData accessEntry(String addr) {
        CSAccessListEntryData e = new CSAccessListEntryData(new AccessListEntryHandle(new AccessListHandle(MALC, 1), 1));
        e.createAllAttributes();
        e.setAccessListIPAddress(addr);
        return e;
    }

    /** the device dialog's Access List: a list added with its entries at the index the device gives out */
    @Test
    public void accessListWithItsEntries() throws Exception {
        CSAccessListData acl = new CSAccessListData(new AccessListHandle(MALC, 1));
        acl.createAllAttributes();
        Vector<BaseData> entries = new Vector<BaseData>();
        entries.add(accessEntry("10.0.0.1"));
        entries.add(accessEntry("10.0.0.2"));
        CommonRequest add = request(ZMSRequestTypes.ADD, false, acl);
        add.addCommonRequestElement(new Integer(0), new CommonRequestElement(acl, entries));
        BaseResponse rsp = cs.add(add);
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        acl = (CSAccessListData) rsp.getResponseElement(0).getObject();
        int index = acl.getAccessListIndex().getCurrentValue();
        Vector<BaseData> listed = list(acl, new BaseFilter("AccessListEntry"));
        assertEquals(2, listed.size());
        assertEquals(index, ((CSAccessListEntryData) listed.get(0)).getAccessListIndex().getCurrentValue());
        // an entry is not modified, only deleted and added
        CSAccessListEntryData first = (CSAccessListEntryData) listed.get(0);
        first.setAccessListIPAddress("10.0.0.3");
        refused(ZMSRequestTypes.MODIFY, first, "CS_MODIFY_DISALLOWED");
        // deleting the last entry deletes the list
        ok(ZMSRequestTypes.DELETE, get(listed.get(0)));
        ok(ZMSRequestTypes.DELETE, get(listed.get(1)));
        assertEquals(2, cs.get(request(ZMSRequestTypes.GET, true, acl)).getOverallStatus().getStatus());
    }

    /** the bulk video cross-connect of the Video Configuration dialog's add, VPI 0, VCIs 100-101 on the ADSL port of line group 312 */
    private static CSBulkVideoCrossConnData bulkVideoCrossConn() {
        CSBulkVideoCrossConnData b = new CSBulkVideoCrossConnData(new BulkVideoCrossConnHandle(MALC, 1));
        b.createAllAttributes();
        b.setAdminStatus(1);
        b.setVpi(0);
        b.setVciRange("100-101");
        Vector<Integer> ports = new Vector<Integer>();
        ports.add(312);
        b.setPortList(ports);
        return b;
    }

    private static CSVideoSystemConfigData videoSystem(String defaultChannel) {
        CSVideoSystemConfigData v = new CSVideoSystemConfigData(new VideoSystemConfigHandle(MALC, 1, 0));
        v.createAllAttributes();
        v.setNtpServerAddress("10.0.0.123");
        v.setEpgServerAddress("10.0.0.80");
        v.setStbServerAddress("10.0.0.81");
        v.setDefaultChannelAddress(defaultChannel);
        v.setNoChannelAddress("239.0.0.2");
        return v;
    }

    /** the Video Configuration dialog's video system tab and the checks of its bulk adds */
    @Test
    public void videoSystemConfigurationAndItsChecks() throws Exception {
        // a bulk cross-connect needs the video system, then its default channel's multicast map
        refused(ZMSRequestTypes.ADD, bulkVideoCrossConn(), "CS_VIDEO_SYSTEM_NOT_CONFIGURED_ERROR");
        int next = device.get("1.3.6.1.4.1.5504.3.70.2.0").toInt();
        CSVideoSystemConfigData v = (CSVideoSystemConfigData) ok(ZMSRequestTypes.ADD, videoSystem("239.0.0.1"));
        int domain = v.getVideoSystemConfigIndex().getCurrentValue();
        assertEquals(next, domain);
        v = (CSVideoSystemConfigData) get(v);
        v.setDefaultChannelAddress("239.0.0.3");
        ok(ZMSRequestTypes.MODIFY, v);
        Vector<BaseData> systems = list(new CSMALC23DeviceData(MALC), new BaseFilter("VideoSystemConfig"));
        assertEquals(1, systems.size());
        assertEquals("239.0.0.3", ((CSVideoSystemConfigData) systems.get(0)).getDefaultChannelAddress().getCurrentValue());
        refused(ZMSRequestTypes.ADD, bulkVideoCrossConn(), "CS_DEFAULT_MULTICAST_MAP_NOT_CONFIGURED_ERROR");
        // a bulk multicast map starts at a multicast address
        CSBulkMulticastMapData maps = new CSBulkMulticastMapData(new BulkMulticastMapHandle(MALC, 1, 0));
        maps.createAllAttributes();
        maps.setNumChannels(2);
        maps.setStartMulticastAddress("10.0.0.1");
        maps.setVideoDomain(domain);
        maps.setLgId(311);
        maps.setAdminStatus(1);
        refused(ZMSRequestTypes.ADD, maps, "CS_INVALID_MULTICAST_ADDRESS_ERROR");

        // the video system stays while a multicast map is in its domain
        CSMulticastMapData map = new CSMulticastMapData(new MulticastMapHandle(MALC, 1, 0));
        map.createAllAttributes();
        map.setVideoDomain(domain);
        map.setMulticastAddress("239.0.0.3");
        map.setIfIndex(721);
        map.setLgId(311);
        map.setVci(33);
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, true, map));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        map = (CSMulticastMapData) rsp.getResponseElement(0).getObject();
        refused(ZMSRequestTypes.DELETE, get(v), "CS_MULTICAST_MAP_EXIST_ON_VIDEO_DOMAIN_ERROR");
        assertEquals(1, cs.delete(request(ZMSRequestTypes.DELETE, true, map)).getOverallStatus().getStatus());
        ok(ZMSRequestTypes.DELETE, get(v));
    }

    /** a PVC (VPI 0) on the ATM logical of an ADSL port of device 2, as the PVC dialog adds it */
    private static CSOtherVclAtmEndPointData pvc(int atmLogicalId, int ifIndex, int lgId, int vci, int tdIndex) throws Exception {
        ATMLogicalHandle atm = new ATMLogicalHandle(MALC, 1, atmLogicalId);
        CSOtherVclAtmEndPointData vcl = new CSOtherVclAtmEndPointData();
        vcl.createAllAttributes();
        vcl.setHandle(new OtherVclAtmEndPointHandle(atm, 1, 0));
        vcl.setLogicalIfIndex(ifIndex);
        vcl.setLineGroupId(lgId);
        vcl.setVpi(0);
        vcl.setVci(vci);
        vcl.setRxTrafficDescrIndex(tdIndex);
        vcl.setTxTrafficDescrIndex(tdIndex);
        vcl.setAdminStatus(1);
        vcl.setCastType(1);
        vcl.setConnKind(1);
        vcl.setFaultDetectionType(1);
        ok(ZMSRequestTypes.ADD, vcl);
        BaseFilter byVc = new BaseFilter("OtherVcl_AtmEndPoint");
        byVc.setQueryElement("logicalIfIndex", Integer.toString(ifIndex));
        byVc.setQueryElement("vci", Integer.toString(vci));
        CSATMLogicalData parent = new CSATMLogicalData();
        parent.setHandle(atm);
        return (CSOtherVclAtmEndPointData) list(parent, byVc).get(0);
    }

    /**
     * a video cross-connect as the bulk add makes each one (at the device's next VC cross-connect index, from
     * the default channel's VCL to a port's VCL): a row of the device's atmVcCrossConnectTable; its delete
     * destroys the row and the port's VCL
     */
    @Test
    public void videoCrossConnectOfAPortVcl() throws Exception {
        CSATMTrafficDescData td = new CSATMTrafficDescData(new ATMTrafficDescHandle(MALC, 1, 0));
        td.createAllAttributes();
        td.setName("ubr-video");
        td.setTrafficDescrType("PCR CLP=0+1 (cells/sec)");
        td.setTrafficDescrParam1(5000);
        td.setServiceCategory(6);
        td.setFrameDiscard(2);
        td.setCacDivider(1);
        td.setUsageControl(1);
        td = (CSATMTrafficDescData) ok(ZMSRequestTypes.ADD, td);
        int tdIndex = td.getTrafficDescrIndex().getCurrentValue();
        CSOtherVclAtmEndPointData channel = pvc(944, 721, 311, 50, tdIndex);
        pvc(945, 722, 312, 51, tdIndex);

        int index = device.get("1.3.6.1.2.1.37.1.10.0").toInt();
        CSVideoCrossConnData xc = new CSVideoCrossConnData(new VideoCrossConnHandle(MALC, 1, 0));
        xc.createAllAttributes();
        xc.setIndex(index);
        xc.setLowIfIndex(722);
        xc.setLowVpi(0);
        xc.setLowVci(51);
        xc.setLowLgid(312);
        xc.setHiIfIndex(721);
        xc.setHiVpi(0);
        xc.setHiVci(50);
        xc.setHiLgid(311);
        xc.setAdminStatus(1);
        xc = (CSVideoCrossConnData) ok(ZMSRequestTypes.ADD, xc);
        String row = "1.3.6.1.2.1.37.1.11.1.13." + index + ".722.0.51.721.0.50";
        assertEquals("1", device.get(row).toString());
        xc = (CSVideoCrossConnData) get(xc);
        xc.setAdminStatus(2);
        ok(ZMSRequestTypes.MODIFY, xc);
        assertEquals("2", device.get("1.3.6.1.2.1.37.1.11.1.8." + index + ".722.0.51.721.0.50").toString());
        assertEquals(1, list(new CSMALC23DeviceData(MALC), new BaseFilter("VideoCrossConn")).size());

        ok(ZMSRequestTypes.DELETE, get(xc));
        assertEquals(null, device.get(row));
        assertEquals(0, list(new CSMALC23DeviceData(MALC), new BaseFilter("VideoCrossConn")).size());
        assertEquals(null, device.get("1.3.6.1.2.1.37.1.7.1.13.722.0.51"));
        ok(ZMSRequestTypes.DELETE, get(channel));
        ok(ZMSRequestTypes.DELETE, td);
    }

    /** an add that a config sync makes (offline: the device has the object already) */
    private static BaseData recorded(BaseData data) throws Exception {
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, true, data));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        return (BaseData) rsp.getResponseElement(0).getObject();
    }

    /** the RSTP bind of a bridge's port (a row of the device's stpBindTable) and the device's RSTP settings */
    @Test
    public void rstpBindOfABridgePortAndTheDevicesRstpSettings() throws Exception {
        CSStpBindConfigData bind = new CSStpBindConfigData();
        bind.setHandle(new StpBindConfigHandle(new BridgeLogicalHandle(1, 990, MALC), 1, 0));
        bind.createAllAttributes();
        bind.setLineGroupId(201);
        bind.setInstanceId(0);
        bind.setPortPriority(128);
        cs.add(request(ZMSRequestTypes.ADD, false, bind));
        String row = "1.3.6.1.4.1.5504.3.70.5.1.";
        assertEquals("1", device.get(row + "2.201.0").toString());
        assertEquals("128", device.get(row + "1.201.0").toString());
        Vector<BaseData> binds = list(new CSMALC23DeviceData(MALC), new BaseFilter("StpBindConfig"));
        assertEquals(1, binds.size());
        bind = (CSStpBindConfigData) binds.get(0);
        bind.setPortPriority(64);
        ok(ZMSRequestTypes.MODIFY, bind);
        assertEquals("64", device.get(row + "1.201.0").toString());
        ok(ZMSRequestTypes.DELETE, get(bind));
        assertEquals(null, device.get(row + "2.201.0"));

        CSStpParamsConfigData stp = new CSStpParamsConfigData();
        stp.setHandle(new StpParamsConfigHandle(MALC, 1, 0));
        stp.createAllAttributes();
        for (String[] v : new String[][] {{"bridgePriority", "32768"}, {"fwdDelay", "15"}, {"helloTime", "2"}, {"maxAge", "20"}, {"holdCount", "6"}}) {
            stp.setAttrValue(v[0], v[1]);
        }
        stp = (CSStpParamsConfigData) get(recorded(stp));
        assertEquals(1, id(stp));
        stp.setAttrValue("helloTime", "4");
        ok(ZMSRequestTypes.MODIFY, stp);
        assertEquals("4", ((CSStpParamsConfigData) get(stp)).getAttrValue("helloTime").toString());
        stp.setAttrValue("maxAge", "50");
        refused(ZMSRequestTypes.MODIFY, stp, "CS_INVALID_RANGE");
    }

    private static CSCpeMgrGroupData cpeGroup(String type) {
        CSCpeMgrGroupData g = new CSCpeMgrGroupData(new CpeMgrGroupHandle(MALC, 1));
        g.createAllAttributes();
        g.setManagedCpeType(type);
        g.setRequiredCpeSwVers("2.1.0");
        g.setRequiredCpeSwFile(type + ".img");
        g.setCpeMgrDnldServer(1);
        g.setCpeMgrDnldPath("/cpe");
        return g;
    }

    /** the device dialog's CPE manager panels and an RPR card port's RPR settings */
    @Test
    public void cpeManagerOfADeviceAndRprSettings() throws Exception {
        CSCpeMgrGlobalData global = new CSCpeMgrGlobalData(new CpeMgrGlobalHandle(MALC, 1));
        global.createAllAttributes();
        global.setLocalVlanId(100);
        global = (CSCpeMgrGlobalData) get(recorded(global));
        global.setConcurrentUpdateLimit(8);
        ok(ZMSRequestTypes.MODIFY, global);
        global.setLocalVlanId(5000);
        refused(ZMSRequestTypes.MODIFY, global, "CS_INVALID_RANGE");

        CSCpeMgrDnldServerData server = new CSCpeMgrDnldServerData(new CpeMgrDnldServerHandle(MALC, 1));
        server.createAllAttributes();
        server.setServerIp("10.0.0.21");
        server.setUserName("cpe");
        server.setPassword("cpe");
        server.setDefaultServer(1);
        server = (CSCpeMgrDnldServerData) ok(ZMSRequestTypes.ADD, server);
        // groups take the first free instance ids of the device
        CSCpeMgrGroupData first = (CSCpeMgrGroupData) ok(ZMSRequestTypes.ADD, cpeGroup("ont-a"));
        CSCpeMgrGroupData second = (CSCpeMgrGroupData) ok(ZMSRequestTypes.ADD, cpeGroup("ont-b"));
        assertEquals(1, id(first));
        assertEquals(2, id(second));
        first = (CSCpeMgrGroupData) get(first);
        first.setRequiredCpeSwVers("2.2.0");
        ok(ZMSRequestTypes.MODIFY, first);
        Vector<BaseData> groups = list(new CSMALC23DeviceData(MALC), new BaseFilter("CpeMgrGroup"));
        assertEquals(2, groups.size());
        assertTrue(groups.toString(), groups.toString().contains("2.2.0"));
        ok(ZMSRequestTypes.DELETE, first);
        ok(ZMSRequestTypes.DELETE, get(second));
        ok(ZMSRequestTypes.DELETE, get(server));
        assertEquals(1, list(new CSMALC23DeviceData(MALC), new BaseFilter("CpeMgrGlobal")).size());

        T1Oc12GigEUplinkCardHandle card = new T1Oc12GigEUplinkCardHandle(new ShelfHandle(1, 1, MALC), 1, 1);
        CSRprConfigData rpr = new CSRprConfigData(new RprConfigHandle(1, 0, card));
        rpr.createAllAttributes();
        rpr.setIfIndex(101);
        rpr.setReversionMode(1);
        rpr.setProtectionWTR(10);
        rpr = (CSRprConfigData) get(ok(ZMSRequestTypes.ADD, rpr));
        rpr.setProtectionWTR(20);
        ok(ZMSRequestTypes.MODIFY, rpr);
        CSRprConfigData listed = (CSRprConfigData) list(new com.dorvovan.zms.cs.CsData.CST1Oc12GigEUplinkCardData(card), new BaseFilter("RprConfig")).get(0);
        assertEquals(20, listed.getProtectionWTR().getCurrentValue());
        ok(ZMSRequestTypes.DELETE, rpr);
    }

    /** the Manage VoIP dialog's SIP expires timers (the device's: modified only), and the remote ONT upgrade entries */
    @Test
    public void sipExpiresTimersAndRemoteUpgradeEntries() throws Exception {
        CSSipExpiresTimerData timer = new CSSipExpiresTimerData(new SipExpiresTimerHandle(MALC, 1, 0));
        timer.createAllAttributes();
        timer.setApplIndex(1);
        timer.setInvite(180);
        timer.setRegister(3600);
        refused(ZMSRequestTypes.ADD, timer, "CS_ADD_DISALLOWED");

        int next = device.get("1.3.6.1.4.1.5504.3.70.4.0").toInt();
        CSRemoteSwUpgradeData upgrade = new CSRemoteSwUpgradeData(new RemoteSwUpgradeHandle(MALC, 0));
        upgrade.createAllAttributes();
        upgrade.setEnabled(1);
        upgrade.setAttrValue("ontModel", "ont-a");
        upgrade.setAttrValue("ontSwVersion", "3.0");
        upgrade.setAttrValue("ontFileName", "ont-a-3.0.img");
        upgrade = (CSRemoteSwUpgradeData) ok(ZMSRequestTypes.ADD, upgrade);
        assertEquals(next, id(upgrade));
        upgrade = (CSRemoteSwUpgradeData) get(upgrade);
        upgrade.setEnabled(2);
        ok(ZMSRequestTypes.MODIFY, upgrade);
        assertEquals(1, list(new CSMALC23DeviceData(MALC), new BaseFilter("RemoteSwUpgrade")).size());
        ok(ZMSRequestTypes.DELETE, upgrade);
    }

    /** the ADSL port's LEA relay binding dialog lists the relay ports of the region's controllers */
    @Test
    public void leaRelayPortsOfARegion() throws Exception {
        CSRegionData region = new CSRegionData(regionHandle(1));
        assertEquals(0, list(region, new BaseFilter("LeaController")).size());
        CSLeaRelayPortData port = new CSLeaRelayPortData(new LeaRelayPortHandle(new LeaControllerHandle(regionHandle(1), 1, 0), 1, 0));
        port.createAllAttributes();
        port.setAttrValue("relayIndex", "1");
        recorded(port);
        assertEquals(1, list(region, new BaseFilter("LeaRelayPort")).size());
    }

    /** a template as Template Admin and the alarm viewer save one: the header and the object it keeps */
    private static CSTemplateData template(String type, String name, int category, CSEntityData values) {
        CSTemplateData t = new CSTemplateData();
        t.createAllAttributes();
        t.setHandle(new TemplateHandle(type, 1, 0));
        t.setTemplateName(name);
        t.setDescription(name);
        t.setTemplateCategory(category);
        t.setEntityData(values);
        return t;
    }

    private static Vector<BaseData> templates(String type, String attr, String value) throws Exception {
        BaseFilter filter = new BaseFilter(type);
        if (attr != null) {
            filter.setQueryElement(attr, value);
        }
        return list(new CSRootData(new RootHandle(1, 0, null)), filter);
    }

    /**
     * the composite templates of the bulk V5.2 voice connections as the OSS template jobs look one up by its key and
     * Template Admin lists a kind: a bulk ELCP V5.2 connection's keeps its subscriber port, AAL2 VCL, V5.2 user port
     * and ELCP channel as templates of their own kinds (COMPOSITE_TMPL_ASSOC), changed and deleted with it; and the
     * alarm viewer's saved filter (an AlarmFilterTemplate)
     */
    @Test
    public void compositeAndAlarmFilterTemplates() throws Exception {
        assertEquals(0, templates("CompositeTemplate", "instanceKey", "1").size());
        assertEquals(0, templates("BulkPotsV52SubVoiceConnTemplate", null, null).size());

        CSBulkElcpAal2V52PstnSubVoiceConnData conn = new CSBulkElcpAal2V52PstnSubVoiceConnData();
        conn.createAllAttributes();
        conn.getSubscriberPort().setCpeType(1);
        conn.getV52UserPort().setAdminStatus(1);
        CSAal2VclAtmEndPointData pvc = conn.getAal2Pvc();
        pvc.setAdminStatus(1);
        pvc.setCastType(1);
        pvc.setConnKind(1);
        pvc.setVccAalType(2);
        pvc.setVci(32);
        conn.getElcp().setPortType(1);
        int elcpComponents = templates("Aal2ElcpTemplate", "templateCategory", "3").size();
        ok(ZMSRequestTypes.ADD, template("BulkElcpAal2V52PstnSubVoiceConnTemplate", "elcp v52", 2, conn));
        String key = String.valueOf(templates("BulkElcpAal2V52PstnSubVoiceConnTemplate", "templateCategory", "2").get(0).getHandle().getHandleId());
        CSTemplateData byKey = (CSTemplateData) templates("CompositeTemplate", "instanceKey", key).get(0);
        CSBulkElcpAal2V52PstnSubVoiceConnData stored = (CSBulkElcpAal2V52PstnSubVoiceConnData) byKey.getEntityData();
        assertEquals(4, stored.getComponents().size());
        assertEquals(32, stored.getAal2Pvc().getVci().getCurrentValue());
        assertEquals(1, stored.getElcp().getPortType().getCurrentValue());
        stored.getElcp().setPortType(2);
        ok(ZMSRequestTypes.MODIFY, byKey);
        stored = (CSBulkElcpAal2V52PstnSubVoiceConnData) ((CSTemplateData) templates("CompositeTemplate", "instanceKey", key).get(0)).getEntityData();
        assertEquals(2, stored.getElcp().getPortType().getCurrentValue());
        ok(ZMSRequestTypes.DELETE, byKey);
        assertEquals(elcpComponents, templates("Aal2ElcpTemplate", "templateCategory", "3").size());

        CSAlarmFilterData filter = new CSAlarmFilterData(new AlarmFilterHandle());
        filter.createAllAttributes();
        filter.setDeviceNames("malc-bridge");
        filter.setDescription("LINK_DOWN");
        filter.setCritical(1);
        filter.setMajor(2);
        ok(ZMSRequestTypes.ADD, template("AlarmFilterTemplate", "links", 2, filter));
        Vector<BaseData> saved = templates("AlarmFilterTemplate", "templateCategory", "2");
        assertEquals(1, saved.size());
        CSAlarmFilterData kept = (CSAlarmFilterData) ((CSTemplateData) saved.get(0)).getEntityData();
        assertEquals("malc-bridge", kept.getDeviceNames().getCurrentValue());
        assertEquals(1, kept.getCritical().getCurrentValue());
        // a template name in use is refused
        refused(ZMSRequestTypes.ADD, template("AlarmFilterTemplate", "links", 2, filter), "is already used");
        ok(ZMSRequestTypes.DELETE, saved.get(0));
    }

    private static CommonResponse faultList(BaseData parent, String type) throws Exception {
        FilterRequestElement elem = new FilterRequestElement(parent, new BaseFilter(type));
        elem.setRequestingServiceType("FS");
        elem.setRequestedServiceType("FS");
        CommonRequest req = new CommonRequest(ZMSRequestTypes.LIST, session);
        req.setRequestingServiceType("FaultService");
        req.addCommonRequestElement(elem);
        CommonResponse rsp = (CommonResponse) ((FaultServiceHome) InProcessServer.lookup("FaultService")).create().list(req);
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        return rsp;
    }

    /** an alarm raised on a region (stored as the alarm processor stores one) in the region's alarm view, and the map links' alarm states */
    @Test
    public void regionAlarmsAndMapLinkAlarmStates() throws Exception {
        FSRegionAlarmEventData alarm = new FSRegionAlarmEventData(new RegionAlarmEventHandle(regionHandle(1), 1, 0));
        alarm.createAllAttributes();
        alarm.setName("REGION_TEST_ALARM");
        alarm.setSeverity(2);
        alarm.setAlarmState(1);
        alarm.setAlarmCount(1);
        CommonRequest add = request(ZMSRequestTypes.ADD, true, alarm);
        add.getCommonRequestElement(0).setRequestedServiceType("FS");
        add.getCommonRequestElement(0).setRequestingServiceType("FS");
        DataService ds = ((DataServiceHome) InProcessServer.lookup("DataService")).create();
        BaseResponse rsp = ds.add(add);
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        FSRootData region = new FSRootData();
        region.setHandle(regionHandle(1));
        assertTrue(faultList(region, "AlarmEvent").toString().contains("REGION_TEST_ALARM"));
        FSRootData root = new FSRootData();
        root.setHandle(new RootHandle(1, 0, null));
        faultList(root, "MapLink_AlarmState");
    }
}
