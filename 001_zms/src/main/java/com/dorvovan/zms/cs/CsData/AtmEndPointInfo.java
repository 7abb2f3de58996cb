/*
 * Plain public-field holder for one ATM endpoint's keys, ifIndex, VPI/VCI and type, with a
 * one-line text dump.
 */
package com.dorvovan.zms.cs.CsData;

public class AtmEndPointInfo
{
	public String toString()
	{
		StringBuffer buf = new StringBuffer(64);
		
		buf.append("AtmEndPointInfo: lgkey: ").append(lgkey).append(", lgid: ");
		buf.append(lgid).append(", ifIndex: ").append(ifIndex);
		buf.append(", vpi: ").append(vpi).append(", vci: ").append(vci);
		// A null type is appended as the text null rather than failing.
		buf.append(", type: ").append(type);
				
		return buf.toString();
	}
	
	public long lgkey = 0;
	public int lgid = 0;
	public int ifIndex = 0;
	public int vpi = 0;
	public int vci = 0;
	public String type = null;
}
