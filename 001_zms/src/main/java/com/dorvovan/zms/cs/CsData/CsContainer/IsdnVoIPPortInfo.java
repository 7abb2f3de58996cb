/*
 * Extends IsdnPortInfo with plain per-port fields: D, B1 and B2 channel ids, a user id, an IP
 * interface index and a sub-port handle id, all stored without validation.
 */
package com.dorvovan.zms.cs.CsData.CsContainer;

import java.io.Serializable;

public class IsdnVoIPPortInfo extends IsdnPortInfo implements Serializable
{
    static final long serialVersionUID = -2600144291690769312L;
    
    public IsdnVoIPPortInfo()
    {
        super();
    }
    public IsdnVoIPPortInfo(int lgId, int ifTypePortId)
    {
        // Passes the logical id and interface-type port id straight to the IsdnPortInfo
        // constructor; the fields below keep their defaults.
        super(lgId, ifTypePortId);
    }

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

    public int getDCid()
    {
        return dCid;
    }
    public int getB1Cid()
    {
        return b1Cid;
    }
    public int getB2Cid()
    {
        return b2Cid;
    }

    
    public void setUserId(String userId)
    {
        this.userId = userId;
    }
    
    public String getUserId()
    {
        return userId;
    }
    
    public int getIpIfIndex() {
		return ipIfIndex;
	}
    public void setIpIfIndex(int ipIfIndex) {
		this.ipIfIndex = ipIfIndex;
	}
    public void setSubPortHandleId(int subPortHandleId) {
		this.subPortHandleId = subPortHandleId;
	}
    
    /**
     * The channel ids, the interface index and the handle id read 0 until set, and userId stays
     * null.
     */
    private int dCid = 0;
    private int b1Cid = 0;
    private int b2Cid = 0;

    private String userId;
    private int ipIfIndex = 0;
    private int subPortHandleId = 0;
}
