/*
 * Models one IP logical interface row and the records tied to it: floating IPs, the near-end hosts
 * that share a floating address, far-end hosts on a near-end host's circuit, and unnumbered IP
 * references. Instance methods read the wrapped CSIpLogicalData through getIp() and query the
 * device database through getDevHandle(). Static finders wrap each matching row in a new IpEntity
 * under the caller's transaction. Many methods check first, through IpUtils, whether the row is
 * floating or a near-end host. Those that build new rows throw CommandException on the wrong kind,
 * while the listing and counting ones return null or zero.
 */
package com.dorvovan.zms.cs.CsProv.components.ip.entity;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSDeviceVersions;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.utils.IpUtils;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSUnnumberedIpRefData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.defaults.entity.DefaultEntity;
import com.dorvovan.zms.cs.CsProv.components.intf.entity.LogicalInterfaceEntity;

public class IpEntity extends LogicalInterfaceEntity
{
    public IpEntity()
    {
        super();
    }
    public IpEntity(TransactionOper oper, CSIpLogicalData data)
    {
        super(oper, data);
    }
    /**
     * Sets vg at construction; vg and cesIp only affect the DHCP fields that
     * createNearEndHostIpData writes.
     */
    public IpEntity(TransactionOper oper, CSIpLogicalData data, boolean vg)
    {
        super(oper, data);
        this.vg = vg;
    }
    /**
     * The parent is a DefaultEntity built with null data, so it carries no row of its own.
     */
    protected final AbstractEntity createParent()
    {
        parent = new DefaultEntity(transOper, null);
        return (AbstractEntity) parent;
    }

    public CSIpLogicalData getIp()
    {
        return (CSIpLogicalData) data;
    }

    /**
     * A non-floating IP is always free. A floating one is free only when no near-end host uses its
     * address and no DHCP subnet names it as router. These are the same two counts that
     * numberOfSharedNearEndIpHost and numberOfAssociatedDhcpSubnet return, but without their throw
     * on non-floating input.
     */
    public boolean isFree()
    {
        boolean free = true;
        String addr = getIp().getAddr().getCurrentValue();
        if (IpUtils.isFloating(getIp()))
        {
            free =  getCount(getDevHandle(),createNearEndIpFilter(addr))==0
                    && getCount(getDevHandle(),DhcpSubnetEntity.createFilterByRouter(addr))==0 ;
        }
        return free;
    }

    /**
     * Matches Ip_Logical rows on the full circuit identity plus the ipAddrDynamic value also used
     * by createNearEndIpFilter. The slandId argument fills the stagId element, and each int is
     * turned into a string with + "".
     */
    protected static BaseFilter createUnnumberedIpFilter(int vpi, int vci,
        int vlanId, int slandId, int lowerIfIndex)
    {
        BaseFilter filter = new BaseFilter("Ip_Logical");

        filter.setQueryElement("vpi", vpi + "");
        filter.setQueryElement("vci", vci + "");
        filter.setQueryElement("vlanId", vlanId + "");
        filter.setQueryElement("stagId", slandId + "");
        filter.setQueryElement("lowerIfIndex", lowerIfIndex + "");
        filter.setQueryElement("ipAddrDynamic", "4");
        return filter;
    }

    protected static BaseFilter createNearEndIpFilter(String addr){
        BaseFilter filter = new BaseFilter("Ip_Logical");
        filter.setQueryElement("ipAddrDynamic", "4");
        filter.setQueryElement("addr", addr);

        return filter;
    }

    /**
     * Floating rows are matched by lowerIfIndex "0"; a null addr leaves the address open, so every
     * floating IP matches.
     */
    protected static BaseFilter createFloatingIpFilter(String addr)
    {
        BaseFilter filter = new BaseFilter("Ip_Logical");
        filter.setQueryElement("lowerIfIndex", "0");
        if (addr!=null) filter.setQueryElement("addr", addr);
        return filter;
    }
    protected static BaseFilter createIpFilter(String addr){
        BaseFilter filter = new BaseFilter("Ip_Logical");
        filter.setQueryElement("addr", addr);
        return filter;

    }

    /**
     * Finds the reference row whose ipIfIndex equals this IP's ifIndex, which is the link that
     * createUnumIpRefData writes. Returns only the first row, or null when none exists.
     */
    public CSUnnumberedIpRefData getUnnumberedIpRef()
    {
        BaseFilter filter = new BaseFilter("UnnumberedIpRef");
        filter.setQueryElement("ipIfIndex", getIp().getIfIndex().getCurrentValueAsString());
        BaseData[] list = listFromDB(getDevHandle(), filter);
        return list != null && list.length > 0
        ? (CSUnnumberedIpRefData) list[0]
                                       : null;
    }

    /**
     * Valid only on a floating IP. The new near-end row copies the floating address and puts the
     * floating net mask into farEndAddr. Its unnumbered index comes from this IP's
     * UnnumberedIpRef, so that row must already exist. When vg or cesIp is set, the two DHCP
     * fields are also set.
     */
    public CSIpLogicalData createNearEndHostIpData()
    {
        if (!IpUtils.isFloating(getIp())) { throw new CommandException(
            "CS_OPER_ERROR", "illeagal operation on non-floating ip",
            data); }
        CSIpLogicalData ip = (CSIpLogicalData) createTemplateData("NearEndIp");
        ip.getEntityHandle().setParentHandle(
            data.getEntityHandle().getParentHandle());
        ip.setAddr(getIp().getAddr().getCurrentValue());
        ip.setFarEndAddr(getIp().getNetMask().getCurrentValue());
        ip.setUnnumberedIndex(getUnnumberedIpRef().getIpIndex()
                .getCurrentValue());
        if (vg || cesIp)
        {
            ip.setDhcp(1);
            ip.setDhcpServerEnable(2);
        }
        return ip;
    }

    /**
     * Valid only on a near-end host; the given addr becomes the new row's destination address.
     */
    public CSIpLogicalData createFarEndHostIpData(String addr)
    {
        if (!IpUtils.isNearEndHost(getIp())) { throw new CommandException(
            "CS_OPER_ERROR", "illeagal operation on non-near-end-host ip",
            data); }
        CSIpLogicalData ip = (CSIpLogicalData) createTemplateData("FarEndIp");
        ip.getEntityHandle().setParentHandle(
            data.getEntityHandle().getParentHandle());
        // The far-end host copies the near-end host's circuit identity (vpi, vci, VLAN, S-tag,
        // line group, lower ifIndex). This ties it to the same interface and to the same unnumbered index.
        ip.getEntityHandle().setGroupId(data.getEntityHandle().getGroup());
        ip.setVci(getIp().getVci().getCurrentValue());
        ip.setVpi(getIp().getVpi().getCurrentValue());
        ip.setVlanId(getIp().getVlanId().getCurrentValue());
        ip.setStagId(getIp().getStagId().getCurrentValue());
        ip.setLgId(getIp().getLgId().getCurrentValue());
        ip.setLowerIfIndex(getIp().getLowerIfIndex().getCurrentValue());
        ip.setLineGroupKey(getIp().getLineGroupKey().getCurrentValue());
        ip.setLineGroupId(getIp().getLineGroupId().getCurrentValue());

        // unnumbered ip related
        ip.setDestAddr(addr);
        ip.setUnnumberedIndex(getIp().getUnnumberedIndex().getCurrentValue());
        return ip;
    }

    public int getNumOfDynFarEndIps()
    {
        int num = 0;
        if (IpUtils.isNearEndHost(getIp()))
        {
            BaseFilter filter = createUnnumberedIpFilter(getIp().getVpi()
                    .getCurrentValue(), getIp().getVci().getCurrentValue(),
                    getIp().getVlanId().getCurrentValue(), getIp().getStagId()
                    .getCurrentValue(), getIp().getLowerIfIndex()
                    .getCurrentValue());
            filter.setQueryElement("addr", "0.0.0.0");
            filter.setQueryElement("subnetGroup", "0", "\u0011");
            num = getCount(getDevHandle(), filter);
        }
        return num;
    }

    public CSIpLogicalData[] getAllFarEndIpHost()
    {
        CSIpLogicalData[] ips = null;
        BaseFilter farEndFilter = null;
        if (IpUtils.isNearEndHost(getIp()))
        {
            farEndFilter = createUnnumberedIpFilter(getIp().getVpi()
                    .getCurrentValue(), getIp().getVci().getCurrentValue(),
                    getIp().getVlanId().getCurrentValue(), getIp().getStagId()
                    .getCurrentValue(), getIp().getLowerIfIndex()
                    .getCurrentValue());
            farEndFilter.setQueryElement("addr", "0.0.0.0");
            ips = listIp(farEndFilter);
        }

        return ips;
    }
    
    public CSIpLogicalData[] listIpByAddr(String addr){
            return listIp(createIpFilter(addr));
    }

    public CSIpLogicalData[] listIpByDestAddr(String addr){
         BaseFilter filter = new BaseFilter("Ip_Logical");
         filter.setQueryElement("destAddr", addr);
         return listIp(filter);
    }

    /**
     * Returns null, not an empty array, when nothing matches. System.arraycopy retypes BaseData[]
     * into CSIpLogicalData[] and would throw ArrayStoreException on a row of another type.
     */
    private CSIpLogicalData[] listIp(BaseFilter filter){
        CSIpLogicalData[] ips = null;
        BaseData[] list = listFromDB(getDevHandle(),filter);
         if (list!=null && list.length>0)
            {
                ips = new CSIpLogicalData[list.length];
                System.arraycopy(list, 0, ips, 0, list.length);
            }
         return ips;
    }

    /**
     * A near-end host shares its address with its floating IP, so the lookup searches floating
     * rows by this address. It reads through transOper and wraps the first hit, or returns null.
     */
    public IpEntity getMyFloating()
    {
        IpEntity floating = null;
        if (IpUtils.isNearEndHost(getIp()))
        {
            BaseFilter filter = createFloatingIpFilter(getIp().getAddr()
                    .getCurrentValue());

            BaseData[] list = listFromDB(transOper, getDevHandle(), filter);
            if (list != null && list.length > 0)
                floating = new IpEntity(transOper, (CSIpLogicalData) list[0]);
        }
        return floating;
    }

    /**
     * Valid only on a floating IP. The reference copies the floating IP's ifIndex into ipIfIndex,
     * which is the key getUnnumberedIpRef searches on later.
     */
    public CSUnnumberedIpRefData createUnumIpRefData()
    {
        if (!IpUtils.isFloating(getIp()))
        { throw new CommandException("CS_OPER_ERROR",
            "illeagal operation on non-floating ip", data); }
        CSUnnumberedIpRefData unIp = (CSUnnumberedIpRefData) getTemplateData(
            "UnnumberedIpRef", "Unnumbered Ip Ref Default");
        unIp.getEntityHandle().setParentHandle(
            data.getEntityHandle().getParentHandle());
        unIp.getEntityHandle().setGroupId(data.getEntityHandle().getGroup());
        unIp.setIpIfIndex(getIp().getIfIndex().getCurrentValue());
        unIp.setName(getIp().getName().getCurrentValueAsString());
        return unIp;
    }

    public static IpEntity findFloatingIp(TransactionOper oper,
        DeviceHandle devHandle, String ipAddr)
    {
        IpEntity floating = null;
        ZIPAddress mask = null;
        ZIPAddress net = null;
        ZIPAddress ip = new ZIPAddress("ip");
        ip.setCurrentValue(ipAddr);
        CSIpLogicalData fip = null;
        BaseData[] list = listFromDB(oper, devHandle, createFloatingIpFilter(null));
        if (list != null)
        {
            for (int i = 0; i < list.length; i++)
            {
                fip = (CSIpLogicalData) list[i];
                mask = fip.getNetMask();
                net = fip.getAddr().makeNetAddrCopy(fip.getNetMask());
                // first floating ip whose subnet contains the address
                if (ip.isValidHostOnNet(net,mask))
                {
                    floating = new IpEntity(oper, fip);
                    break;
                }
            }

        }
        return floating;
    }
    
    /**
     * Wraps every row with this address, or returns null when there are none.
     */
    public static IpEntity[] findIpByAddr(TransactionOper oper, DeviceHandle devHandle, String ipAddr){
        IpEntity[] ips = null;
        BaseData[] list = listFromDB(oper, devHandle, createIpFilter(ipAddr)); 
        if(list!=null && list.length>0){
            ips = new IpEntity[list.length];
            for(int i=0;i < list.length; ++i){
                ips[i] = new IpEntity(oper, (CSIpLogicalData) list[i]);
            }
            return ips;
        }
        return ips;
    }

    /**
     * Lists the near-end hosts whose address equals the given router address, that is, the hosts
     * sharing that floating IP. Returns null when none match.
     */
    public static IpEntity[] findNearEndByRouter(TransactionOper oper,
        DeviceHandle devHandle, String addr)
    {
        IpEntity[] nearIps = null;
        BaseData[] ips = listFromDB(oper, devHandle, createNearEndIpFilter(addr));
        if (ips != null && ips.length > 0)
        {
            nearIps = new IpEntity[ips.length];
            for (int i = 0; i < ips.length; i++)
            {
                nearIps[i] = new IpEntity(oper, (CSIpLogicalData) ips[i]);
            }
            return nearIps;
        }
        return nearIps;
    }

    /**
     * Matches IP rows on the VCL's vci, vpi and lineGroupId only; VLAN and S-tag are not part of
     * the filter.
     */
    public static IpEntity[] findByVcl(TransactionOper oper,
        DeviceHandle devHandle, CSVclAtmEndPointData vcl)
    {
        IpEntity[] ipEnts = null;

        BaseFilter filter = new BaseFilter("Ip_Logical");
        filter.setQueryElement("vci", vcl.getVci().getCurrentValueAsString());
        filter.setQueryElement("vpi", vcl.getVpi().getCurrentValueAsString());
        filter.setQueryElement("lineGroupId", vcl.getLineGroupId().getCurrentValueAsString());

        BaseData[] ips = listFromDB(oper, devHandle, filter);
        if (ips != null && ips.length > 0)
        {
            ipEnts = new IpEntity[ips.length];
            for (int i = 0; i < ips.length; i++)
            {
                ipEnts[i] = new IpEntity(oper, (CSIpLogicalData) ips[i]);
            }
            return ipEnts;
        }

        return ipEnts;
    }

    /**
     * Throws on a non-floating IP; otherwise counts the near-end hosts that share its address.
     */
    public int numberOfSharedNearEndIpHost()
    {
        if (!IpUtils.isFloating(getIp()))
        { throw new CommandException("CS_OPER_ERROR",
            "this is not floating ip", data); }
        return getCount(getDevHandle(), createNearEndIpFilter(getIp().getAddr()
                .getCurrentValue()));
    }

    /**
     * Throws on a non-floating IP; otherwise counts the DHCP subnets whose router is this address.
     */
    public int numberOfAssociatedDhcpSubnet()
    {
        if (!IpUtils.isFloating(getIp()))
        { throw new CommandException("CS_OPER_ERROR",
            "this is not floating ip", data); }
        return getCount(getDevHandle(), DhcpSubnetEntity
                .createFilterByRouter(getIp().getAddr().getCurrentValue()));
    }

    /**
     * True only for an MxK device whose version is not below VERSION_2_0. Any exception during the
     * check is logged and gives false.
     */
    public boolean isRedundantGponSupported()
    {
        try
        {
            DeviceHandle devH = getDevHandle();
            if (TypeUtils.isMxK(devH)
                    && !isDeviceVersionLessThan(ZMSDeviceVersions.VERSION_2_0))
            {
                return true;
            }
        }
        catch (Exception e)
        {
            Debug.katch("ConfigService", e);
        }
        return false;
    }

    /**
     * True when either the VLAN id or the S-tag id is nonzero; with both at 0 the IP is not
     * sharable.
     */
    public boolean isSharable()
    {
        CSIpLogicalData ipLogicalData = (CSIpLogicalData) getData();

        int vlan = ipLogicalData.getVlanId().getCurrentValue();
        int slan = ipLogicalData.getStagId().getCurrentValue();

        if (vlan != 0 || slan != 0) { return true; }
        return false;
    }

    public void setVG(boolean vg)
    {
        this.vg = vg;
    }
    
    public void setCesIp(boolean cesIp)
    {
    	this.cesIp = cesIp;
    }

    private boolean vg = false;

    private boolean cesIp = false;

}
