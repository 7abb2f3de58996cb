package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;

/**
 * Contract for logical interfaces, covering VPI, VCI, lower ifIndex, line group id and key,
 * ifIndex, VLAN id and stag id. Getters return the Z wrapper types, while setters take a plain int
 * or long.
 */
public interface CSLogicalInterface
{
	public ZInteger getVpi();
	public ZInteger getVci();
	public void setVpi(int v);
	public ZInteger getLowerIfIndex();
	public void setVci(int v);
	public void setLowerIfIndex(int v);
	public ZInteger getLineGroupId();
	public ZLong getLineGroupKey();
    public void setLineGroupId(int lineGoupId);
    public void setLineGroupKey(long lineGoupKey);
	public ZInteger getIfIndex();
	public void setIfIndex(int v);
	public ZInteger getVlanId();
	public void setVlanId(int vlanId);
    public ZInteger getStagId();
    public void setStagId(int stagId);
}
