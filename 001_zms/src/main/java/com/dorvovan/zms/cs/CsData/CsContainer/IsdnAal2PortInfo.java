/*
 * ISDN port record that adds three integer CIDs, named for the D, B1 and B2 channels, plus the
 * AAL2 VPI, VCI and LG id as strings; ints default to 0 and strings to empty.
 * IsdnAal2VoiceCardInfo stores one of these for each LG id.
 */
package com.dorvovan.zms.cs.CsData.CsContainer;

import java.io.Serializable;

public class IsdnAal2PortInfo extends IsdnPortInfo implements Serializable {
	
	static final long serialVersionUID = -2600144291690769312L;

	public IsdnAal2PortInfo()
    {
    }

    public IsdnAal2PortInfo(int lgId, int ifTypePortId)
    {
        super(lgId, ifTypePortId);
    }

    /**
     * Storing a CID does not set the matching bit in the inherited channel BitSet; setDChannel and
     * its siblings must be called separately, and availability checks read only those bits.
     */
    public void setDCid(int dCid)
    {
        this.dCid = dCid;
    }

    public void setB1Cid(int b1Cid)
    {
        this.b1Cid = b1Cid;
    }

    public void setB2Cid(int b2Cid)
    {
        this.b2Cid = b2Cid;
    }

	public void setAal2Vpi(String aal2Vpi)
	{
	    this.aal2Vpi = aal2Vpi;
	}
	public void setAal2Vci(String aal2Vci)
	{
	    this.aal2Vci = aal2Vci;
	}
	public void setAal2LgId(String aal2LgId)
	{
	    this.aal2LgId = aal2LgId;
	}

    public int getDCid()
    {
        return this.dCid;
    }

    public int getB1Cid()
    {
        return this.b1Cid;
    }

    public int getB2Cid()
    {
        return this.b2Cid;
    }

	public String getAal2Vpi()
	{
	    return this.aal2Vpi;
	}
	public String getAal2Vci()
	{
	    return this.aal2Vci;
	}
	public String getAal2LgId()
	{
	    return this.aal2LgId;
	}

    private int dCid = 0;
    private int b1Cid = 0;
    private int b2Cid = 0;
	private String aal2Vpi ="";
	private String aal2Vci = "";
	private String aal2LgId = "";
}
