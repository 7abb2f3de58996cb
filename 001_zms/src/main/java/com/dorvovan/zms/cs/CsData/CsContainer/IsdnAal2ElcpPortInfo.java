/*
 * ISDN port record that keeps the D/B1/B2 channel bits from IsdnPortInfo and adds an ELCP id plus
 * the AAL2 VPI, VCI and LG id as strings, which default to 0 and empty strings rather than null.
 */
package com.dorvovan.zms.cs.CsData.CsContainer;

import java.io.Serializable;

public class IsdnAal2ElcpPortInfo extends IsdnPortInfo implements Serializable {

	static final long serialVersionUID = 7519564053135671131L;
	
	public IsdnAal2ElcpPortInfo()
    {
    }

    /**
     * The ELCP id goes to the parent's lgId parameter; this class's own elcpId field stays 0 until
     * setElcpId is called.
     */
    public IsdnAal2ElcpPortInfo(int elcpId, int ifTypePortId)
    {
        super(elcpId, ifTypePortId);
    }

    public void setElcpId(int id)
    {
        this.elcpId = id;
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

    public int getElcpId()
    {
        return this.elcpId;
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


    private int elcpId = 0;
    private String aal2Vpi ="";
    private String aal2Vci = "";
    private String aal2LgId = "";
}
