package com.dorvovan.zms.cs.CsBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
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
        CommonRequest req = new CommonRequest();
        req.setReqType(type);
        req.setSession(session);
        req.setRequestingServiceType("ConfigService");
        req.setOffline(offline);
        req.addCommonRequestElement(type == ZMSRequestTypes.GET || type == ZMSRequestTypes.LIST ? new FilterRequestElement(data, new BaseFilter())
                : new CommonRequestElement(data));
        return req;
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
}
