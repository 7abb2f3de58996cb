/*
 * Public-field record of one VPI entry: keys, ifIndex, switch type and VCI maximums; no behaviour.
 */
package com.dorvovan.zms.cs.CsData;

public class AtmVpiInfo
{
	public long lgkey = 0;
	public int lgid = 0;
	public int ifIndex = 0;
	public int vpi = 0;
        public int maxVci  = 0;
	public int switchType = 0;
        public int max_vci_per_vp = 0;
}
