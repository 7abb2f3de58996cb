/*
 * Holds a PSTN range string with its available capacity and an ISDN range string with its
 * available capacity, all stored as given with no parsing or checks.
 */
package com.dorvovan.zms.cs.CsData.CsContainer;

import java.io.Serializable;

public class V52InfoPerIg implements Serializable
{
    static final long serialVersionUID = -5249349714068159716L;

    public void setPstnRange(String pstnRange)
    {
        this.pstnRange = pstnRange;
    }
    public void setAvailCapacityForPstnMode(int pstnAvailCapacity)
    {
        this.pstnAvailCapacity = pstnAvailCapacity;
    }

    public void setIsdnRange(String isdnRange)
    {
        this.isdnRange = isdnRange;
    }
    public void setAvailCapacityForIsdnMode(int isdnAvailCapacity)
    {
        this.isdnAvailCapacity = isdnAvailCapacity;
    }

    public String getPstnRange()
    {
        return pstnRange;
    }
    public int getAvailCapacityForPstnMode()
    {
        return pstnAvailCapacity;
    }

    public String getIsdnRange()
    {
        return isdnRange;
    }
    public int getAvailCapacityForIsdnMode()
    {
        return isdnAvailCapacity;
    }

    /**
     * Ranges start as empty strings and capacities as 0, so a getter returns null only after a
     * setter was given null.
     */
    private String pstnRange = "";
    private int pstnAvailCapacity = 0;

    private String isdnRange = "";
    private int isdnAvailCapacity = 0;
}
