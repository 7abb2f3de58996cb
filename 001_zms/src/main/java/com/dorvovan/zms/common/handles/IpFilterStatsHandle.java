package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * Object descriptor for IP Filter Stats.
 * 
 */
public class IpFilterStatsHandle extends EntityHandle{

	public static final transient String IF_INDEX_ATTR = "ifIndex";
	public static final transient String DIRECTION_ATTR = "direction";

	/**
	 * Constructor.
	 */
	public IpFilterStatsHandle() {
		this(0, 0, 0, null);
	}

	/**
	 * Constructor with parameters.
	 * @param groupId - Group id
	 * @param ifIndex - Index of entities
	 * @param direction - Filter direction
	 * @param parent - Parent object
	 */
	public IpFilterStatsHandle(int groupId, int ifIndex, int direction, DeviceHandle parent) {
		super("IpFilterStats", groupId, parent);
		ipFilterIfIndex = ifIndex;
		ipFilterDirection = direction;
	}

	/**
	 * Constructor.
	 * @param handle - IpFilterStatsHandle
	 */
	public IpFilterStatsHandle(IpFilterStatsHandle handle) {
		super(handle);
		// getHandleId returns the ifIndex, and the direction is copied separately.
		ipFilterIfIndex = handle.getHandleId();
		ipFilterDirection = handle.getFilterDirection();
	}

	/** 
	 * Append our selector and value attributes to the attribute list.
	 */
	protected Hashtable appendAttrList(Hashtable ht) {
		// A null table is replaced by a new one; ifIndex and direction are both stored as
		// selectors.
		if (ht == null)
			ht = new Hashtable();

		ZString s = getType();
		ht.put(s.getAttrName(), s);

		ZInteger i = getGroupId();
		ht.put(i.getAttrName(), i);
		i = getIfIndex();
		ht.put(i.getAttrName(), i);
		
		i = getDirection();
		ht.put(i.getAttrName(), i);

		return ht;
	}

	/**
	 * Extract our own selector data from hashtable.
	 * @param Hashtable of individual selector objects, keying on name
	 */
	public void extractSelfFromAttrList(Hashtable ht) {
		// The group key is built from the type name, while ifIndex and direction use the shared
		// attribute constants.
		ZInteger i = (ZInteger) ht.get("IpFilterStats_Group");
		if (i != null)
			groupId = i.getCurrentValue();
		i = (ZInteger) ht.get(IF_INDEX_ATTR);
		if (i != null)
			ipFilterIfIndex = i.getCurrentValue();
		i = (ZInteger) ht.get(DIRECTION_ATTR);
		if (i != null)
			ipFilterDirection = i.getCurrentValue();
	}

	/**
	 * @return ZInteger containing ifIndex
	 */
	public ZInteger getIfIndex() {
		// Built anew on each call under IF_INDEX_ATTR, the same key extractSelfFromAttrList reads.
		ZInteger z = new ZInteger(IF_INDEX_ATTR);
		z.setCurrentValue(ipFilterIfIndex);
		return z;
	}

	/**
	 * @return ZInteger containing direction
	 */
	public ZInteger getDirection() {
		ZInteger z = new ZInteger(DIRECTION_ATTR);
		z.setCurrentValue(ipFilterDirection);
		return z;
	}

	/**
	 * @return ZAnyType - ifIndex
	 * @see EntityHandle#getId().
	 */
	@Override
	public ZAnyType getId() {
		// Only the ifIndex is reported as the id, so the direction is not part of it.
		return getIfIndex();
	}

	/**
	 * @return ifIndex as integer
	 * @see EntityHandle#getHandleId().
	 */
	@Override
	public int getHandleId() {
		return ipFilterIfIndex;
	}

	/**
	 * Set ifIndex.
	 * @param id - ifIndex to set
	 * @see EntityHandle#setHandleId(int).
	 */
	@Override
	public void setHandleId(int id) {
		// Only the ifIndex changes; the direction is left as it is.
		ipFilterIfIndex = id;
	}

	/**
	 * @return filter direction as integer
	 */
	public int getFilterDirection() {
		return ipFilterDirection;
	}

	/**
	 * Set parent object accessor.
	 * @param device - DeviceHandle reference to set
	 */
	public void setParentHandle(DeviceHandle device) {
		parent = device;
	}

	public Object clone() {
		return new IpFilterStatsHandle(this);
	}

	/** Index of ifIndex */
	private int ipFilterIfIndex = 0;
	/** Direction */
	private int ipFilterDirection = 0;

	/** Serial Version UID for Serialization */
	static final long serialVersionUID = -549305069762853206L;

}
