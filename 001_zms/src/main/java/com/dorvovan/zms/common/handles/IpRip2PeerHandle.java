/*
 * Identifies an IpRip2Peer entity under an IpRoutingDomainHandle by group and an IP address string
 * rather than an integer. The address travels as a ZIPAddress named "IpRip2Peer_Id", both in the
 * attribute table and from getId. getHandleId always returns 0 and setHandleId does nothing, so
 * the integer handle id is the same for every peer and only getIpId or getId tells peers apart.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class IpRip2PeerHandle extends EntityHandle
{

    public IpRip2PeerHandle()
    {
        this(0, "0.0.0.0", null);
    }

    public IpRip2PeerHandle(int group, String id, IpRoutingDomainHandle iproutingdomainhandle)
    {
        super("IpRip2Peer", group, iproutingdomainhandle);
        ipRip2PeerId = id;
    }

    public IpRip2PeerHandle(IpRip2PeerHandle ippeerhandle)
    {
        super(ippeerhandle);
        // The address is copied through getIpId because getHandleId always gives 0.
        ipRip2PeerId = ippeerhandle.getIpId();
    }

    protected Hashtable appendAttrList(Hashtable hashtable)
    {
        if (hashtable == null)
            hashtable = new Hashtable();
        ZString zstring = getType();
        hashtable.put(zstring.getAttrName(), zstring);
        ZInteger zinteger = getGroupId();
        hashtable.put(zinteger.getAttrName(), zinteger);
        ZIPAddress zipaddress = getIpRip2PeerId();
        hashtable.put(zipaddress.getAttrName(), zipaddress);
        return hashtable;
    }

    public void extractSelfFromAttrList(Hashtable hashtable)
    {
        ZInteger zinteger = (ZInteger)hashtable.get("IpRip2Peer_Group");
        if (zinteger != null)
            groupId = zinteger.getCurrentValue();
        // A missing key keeps the current address; a value of another type under it throws
        // ClassCastException.
        ZIPAddress zipaddress = (ZIPAddress)hashtable.get("IpRip2Peer_Id");
        if (zipaddress != null)
            ipRip2PeerId = zipaddress.getCurrentValue();
    }

    public void setIpRip2PeerId(String id)
    {
        // The string is stored as given; no format check is made here.
        ipRip2PeerId = id;
    }

    public ZIPAddress getIpRip2PeerId()
    {
        ZIPAddress zipaddress = new ZIPAddress("IpRip2Peer_Id");
        zipaddress.setCurrentValue(ipRip2PeerId);
        return zipaddress;
    }

    public ZAnyType getId()
    {
        return getIpRip2PeerId();
    }

    public int getHandleId()
    {
        return 0;
    }

    /**
     * Integer ids are ignored, so a caller that sets one and reads getHandleId back still gets 0.
     */
    public void setHandleId(int id)
    {
    }

    public String getIpId()
    {
        return ipRip2PeerId;
    }

    public void setParentHandle(IpRoutingDomainHandle iproutingdomainhandle)
    {
        super.parent = iproutingdomainhandle;
    }

    public Object clone()
    {
        return new IpRip2PeerHandle(this);
    }

    public void finalize()
        throws Throwable
    {
        super.finalize();
        ipRip2PeerId = null;
    }

    private String ipRip2PeerId = null;
    static final long serialVersionUID = 3376700754008637444L;
}
