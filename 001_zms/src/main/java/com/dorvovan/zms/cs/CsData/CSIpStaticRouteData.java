/*
 * Models one IP static route as eleven named, typed attributes, such as destination, netmask, next
 * hop, metric and ping settings. A static name-to-type table drives attribute creation and
 * extraction through the CSEntityData helpers. Getters return the stored ZInteger, ZIPAddress or
 * ZLong objects. Setters take plain values and pass them to updateIntegerAttr, updateLongAttr or
 * updateIPAddressAttr. Three plain Java fields for source routing and the fallback route live
 * outside attrList, so the copy constructor carries them across by hand.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.IpStaticRouteHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSIpStaticRouteBL;

import java.util.Hashtable;

public class CSIpStaticRouteData extends CSEntityData
{

	/** Generate Unique SerialVersionUID */
	static final long serialVersionUID = 3506244988673725705L;
	
	public static final transient int NUM_ATTRIBUTES = 8;

	public static final transient String RDINDEX_ATTR = "rdIndex";
	public static final transient String DEST_ATTR = "dest";
	public static final transient String NETMASK_ATTR = "netmask";
	public static final transient String NEXTHOP_ATTR = "nextHop";
	public static final transient String IFNUMBER_ATTR = "ifNumber";
	public static final transient String METRIC_ATTR = "metric";
	public static final transient String ENABLE_ATTR = "enable";
	
	public static final transient String ROUTE_TYPE_ATTR = "routeType";
	/**
	 * The key is backupMetric, so getBackupMetric and setBackupMetric use this entry; it is stored
	 * as ZInteger, while the primary metric is ZLong.
	 */
	public static final transient String FALLBACK_METRIC_ATTR = "backupMetric";
	public static final transient String PING_INTERVAL_ATTR = "pingInterval";
	public static final transient String PING_FAIL_MAX_ATTR = "pingFailMax";

	private static Hashtable attrTypeHash = null;

	static 
	{
		// The getters cast to the type named here, for example getMetric to ZLong. A type change
		// here must therefore be matched in the getter cast and the setter's parameter type.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
		attrTypeHash.put(RDINDEX_ATTR, "ZInteger");
		attrTypeHash.put(DEST_ATTR, "ZIPAddress");
		attrTypeHash.put(NETMASK_ATTR, "ZIPAddress");
		attrTypeHash.put(NEXTHOP_ATTR, "ZIPAddress");
		attrTypeHash.put(IFNUMBER_ATTR, "ZInteger");
		attrTypeHash.put(METRIC_ATTR, "ZLong");
		attrTypeHash.put(ENABLE_ATTR, "ZInteger");
		attrTypeHash.put(ROUTE_TYPE_ATTR, "ZInteger");
		attrTypeHash.put(FALLBACK_METRIC_ATTR, "ZInteger");
		attrTypeHash.put(PING_INTERVAL_ATTR, "ZLong");
		attrTypeHash.put(PING_FAIL_MAX_ATTR, "ZInteger");
	};
	
	/**
	 * This is not an attribute, so attribute creation and extraction never touch it; it defaults
	 * to true.
	 */
	private boolean sourceRoutingSupported = true;
	
	/**
	 * This field is public and outside attrList; only the copy constructor and direct access
	 * change it.
	 */
	public boolean fallbackRoute = false;
	
	/**
	 * The fallback next hop is kept as plain text rather than as a ZIPAddress attribute; it
	 * defaults to 0.0.0.0.
	 */
	public String fallbackNextHopRoute = "0.0.0.0";
	
	public CSIpStaticRouteData()
	{
		super(new IpStaticRouteHandle(), NUM_ATTRIBUTES);
	}

	public CSIpStaticRouteData(IpStaticRouteHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	public CSIpStaticRouteData(CSIpStaticRouteData src)
	{
		super(src);
		
		// These copies are required because Java runs the field initializers after super(src)
		// returns. Without these lines, a copy would be reset to true, false and 0.0.0.0.
		sourceRoutingSupported = src.sourceRoutingSupported;
		fallbackRoute = src.fallbackRoute;
		fallbackNextHopRoute = src.fallbackNextHopRoute;
	}

	protected void init()
	{
		super.init();
	}

	public ZInteger getRdIndex()
	{
		// Returns the stored attribute object, not its value; callers read the value through that
		// object.
		return (ZInteger) attrList.get(RDINDEX_ATTR);
	}

	public ZIPAddress getDest()
	{
		return (ZIPAddress) attrList.get(DEST_ATTR);
	}

	public ZIPAddress getNetmask()
	{
		return (ZIPAddress) attrList.get(NETMASK_ATTR);
	}

	public ZIPAddress getNextHop()
	{
		return (ZIPAddress) attrList.get(NEXTHOP_ATTR);
	}

	public ZInteger getIfNumber()
	{
		return (ZInteger) attrList.get(IFNUMBER_ATTR);
	}

	public ZLong getMetric()
	{
		return (ZLong) attrList.get(METRIC_ATTR);
	}

	public ZInteger getEnable()
	{
		return (ZInteger) attrList.get(ENABLE_ATTR);
	}

	public ZInteger getRouteType()
	{
		return (ZInteger) attrList.get(ROUTE_TYPE_ATTR);
	}

	public ZInteger getBackupMetric()
	{
		return (ZInteger) attrList.get(FALLBACK_METRIC_ATTR);
	}

	public ZLong getPingInterval()
	{
		return (ZLong) attrList.get(PING_INTERVAL_ATTR);
	}

	public ZInteger getPingFailMax()
	{
		return (ZInteger) attrList.get(PING_FAIL_MAX_ATTR);
	}

	public void setRdIndex(int rdIndex)
	{
		updateIntegerAttr(RDINDEX_ATTR, rdIndex);
	}
	
	public void setDest(String dest)
	{
		// The address is passed as a string, and updateIPAddressAttr turns it into the stored
		// ZIPAddress.
		updateIPAddressAttr(DEST_ATTR, dest);
	}
	
	public void setNetmask(String netmask)
	{
		updateIPAddressAttr(NETMASK_ATTR, netmask);
	}
	
	public void setNextHop(String nextHop)
	{
		updateIPAddressAttr(NEXTHOP_ATTR, nextHop);
	}
	
	public void setIfNumber(int ifNumber)
	{
		updateIntegerAttr(IFNUMBER_ATTR, ifNumber);
	}
	
	public void setMetric(long metric)
	{
		updateLongAttr(METRIC_ATTR, metric);
	}
	
	public void setEnable(int enable)
	{
		updateIntegerAttr(ENABLE_ATTR, enable);
	}
	
	public void setRouteType(int type)
	{
		updateIntegerAttr(ROUTE_TYPE_ATTR, type);
	}
	
	public void setBackupMetric(int metric)
	{
		updateIntegerAttr(FALLBACK_METRIC_ATTR, metric);
	}
	
	public void setPingInterval(long interval)
	{
		updateLongAttr(PING_INTERVAL_ATTR, interval);
	}
	
	public void setPingFailMax(int pingMax)
	{
		updateIntegerAttr(PING_FAIL_MAX_ATTR, pingMax);
	}

	public boolean isSourceRoutingSupported() {
		return sourceRoutingSupported;
	}

	public void setSourceRoutingSupported(boolean sourceRoutingSupported) {
		this.sourceRoutingSupported = sourceRoutingSupported;
	}
	
	public void createAllAttributes()
	{
		if (attrTypeHash == null)
		{
			init();
		}
		// The superclass attributes are created first, then the eleven route attributes from the
		// table.
		super.createAllAttributes();

		stdCreateAllAttributes(attrTypeHash);
	}

	public void extractFromAttrList(Hashtable attrValueList,
			boolean bOnlyIfAttributeIsChanged)
	{
		if (attrTypeHash == null)
		{
			init();
		}
		super.extractFromAttrList(attrValueList, bOnlyIfAttributeIsChanged);
		// The false flag governs the route attributes; bOnlyIfAttributeIsChanged reaches only the
		// superclass.
		stdExtractFromAttrList(attrValueList, attrTypeHash, false);
	}

	protected CSBLOper createBL()
	{
		return new CSIpStaticRouteBL();
	}

	public Object clone()
	{
		// Works through the copy constructor, so the three plain fields are carried over as well.
		return new CSIpStaticRouteData(this);
	}
}
