/*
 * ISDN port record that keeps the inherited channel bits and adds a user port number, an IG name
 * and a subscriber-port handle id, which default to 0, an empty string and 0.
 */
package com.dorvovan.zms.cs.CsData.CsContainer;

import java.io.Serializable;

public class IsdnV52PortInfo extends IsdnPortInfo implements Serializable
{
	static final long serialVersionUID = 141674950622812780L;

	public IsdnV52PortInfo()
	{
	}

	/**
	 * Passes the LG id and the interface-type port id to the parent; the added fields keep their
	 * defaults until set.
	 */
	public IsdnV52PortInfo(int lgId, int ifTypePortId)
	{
		super(lgId, ifTypePortId);
	}

	public void setUserport(int userport)
	{
		this.userport = userport;
	}

	public void setIgName(String igName)
	{
		this.igName = igName;
	}

	public void setSubPortHandleId(int subPortHandleId)
	{
		this.subPortHandleId = subPortHandleId;
	}

	public int getUserport()
	{
		return this.userport;
	}

	public String getIgName()
	{
		return this.igName;
	}

	public int getSubPortHandleId()
	{
		return this.subPortHandleId;
	}

	private int userport = 0;
	private String igName = "";
	private int subPortHandleId = 0;
}
