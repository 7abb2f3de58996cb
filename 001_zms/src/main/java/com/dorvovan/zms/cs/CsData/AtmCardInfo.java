package com.dorvovan.zms.cs.CsData;

import java.io.Serializable;

/**
 * Serializable value holder describing one ATM card. Fields default to zero, false or null, except
 * proxyLgkey which starts at -1.
 */
public class AtmCardInfo implements Serializable
{
	/**
	 * Fixed so serialized instances stay compatible while fields are added or reordered.
	 */
	static final long serialVersionUID = 1264901189222269561L;

	/**
	 * Slot
	 */
	public int getSlot() 
	{
		return (slot);
	}
	
	public void setSlot (int slot) 
	{
		this.slot = slot;
	}

	/**
	 * Max Connections
	 */
	public int getMaxConnections() 
	{
		return (maxConnections);
	}
	
	public void setMaxConnections (int maxConnections) 
	{
		this.maxConnections = maxConnections;
	}

	/** 
	 * Max Vci
	 */
	public int getMaxVci() 
	{
		return (maxVci);
	}
	
	public void setMaxVci(int maxVci) 
	{
		this.maxVci = maxVci;
	}

	/** 
	 * Max Vpi
	 */
	public int getMaxVpi() 
	{
		return (maxVpi);
	}
	
	public void setMaxVpi(int maxVpi) 
	{
		this.maxVpi = maxVpi;
	}

	/**
	 * Group key
	 */
	public long getGroupKey() {
		return (group);
	}

	public void setGroupKey(long group) {
		this.group = group;
	}
   
	
	/**
	 * Reads the vpis field; its setter is setHasVpis, so the getter and setter names do not match.
	 */
	public boolean hasAtmVpis()
	{
		return vpis;
	}
	
	public void setHasVpis(boolean vpis)
	{
		this.vpis = vpis;
	}
	
	public boolean hasVcls()
	{
		return hasVcls;
	}
	
	public void setHasVcls(boolean vcl)
	{
		hasVcls = vcl;
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}
	
	/**
	 * Sets the proxyLgkey to the specified value.
	 * 
	 * @param value
	 *                the new proxyLgkey value.
	 */
	public void setProxyLgkey(long value) 
	{
		// Stored unchecked. Until this is called the value stays -1, which no real key is expected
		// to equal.
		proxyLgkey = value;
	}

	/**
	 * Gets the proxy atm logical interface logical key value.
	 * 
	 * @return the proxyLgkey logical key.
	 */
	public long getProxyLgkey() 
	{
		return proxyLgkey;
	}
	

	public String toString()
	{
		// The initial capacity is only a sizing hint; the buffer grows if the text is longer.
		StringBuffer buf = new StringBuffer(80);
		
		buf.append("AtmCardInfo:\n  slot{").append(slot);
		buf.append("}, type{").append(type);
		buf.append("}, maxConnections{").append(maxConnections).append("}, maxVci{");
		buf.append(maxVci).append("}, maxVpi{").append(maxVpi);
		buf.append("}, has vpis{").append(vpis);
		// proxyLgkey and the group key are left out, so two instances can print the same text and
		// still differ.
		buf.append("}, has VCLs{").append(hasVcls).append("}");
				
		return buf.toString();
	}
	
	
	/**
	 * Variable: slot
	 */
	int slot = 0;

	/**
	 * Variable: maxConnections
	 */
	int maxConnections = 0;

	/**
	 * Variable: maxVci
	 */
	int maxVci = 0;

	/**
	 * Variable: maxVpi
	 */
	int maxVpi = 0;

	/**
	 * Variable: group (key) 
	 */
	long group = 0;
	
	/**
	 * Variable: proxyLgkey
	 */
	long proxyLgkey = -1;
	
	/**
	 * Variable: vpis
	 */
	boolean vpis = false;

	/**
	 * Variable: hasVcls
	 */
	boolean hasVcls = false;
   
	/**
	 * Variable: type
	 */
	String type = null;	
}
