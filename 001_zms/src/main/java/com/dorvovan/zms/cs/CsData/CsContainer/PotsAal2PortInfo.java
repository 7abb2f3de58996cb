/*
 * Port record that adds a single cid value to PortInfo's logical and interface-type port ids.
 */
package com.dorvovan.zms.cs.CsData.CsContainer;

import java.io.Serializable;

public class PotsAal2PortInfo extends PortInfo implements Serializable
{
	static final long serialVersionUID = 2888866451919817919L;

    public PotsAal2PortInfo()
    {
        super();
        init();
    }
    public PotsAal2PortInfo(int lgId, int ifTypePortId)
    {
        super(lgId, ifTypePortId);
        init();
    }
    public PotsAal2PortInfo(int lgId, int ifTypePortId, int cid)
    {
        super(lgId, ifTypePortId);
        this.cid = cid;
    }

    private void init()
    {
        cid = 0;
    }

    public void setCid(int cidValue)
    {
        cid = cidValue;
    }
    public int getCid()
    {
        return cid;
    }


    protected int cid;
}
