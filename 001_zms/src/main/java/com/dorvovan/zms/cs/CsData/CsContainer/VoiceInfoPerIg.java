/*
 * Holds a range string with a maximum and an available capacity, filled either together through
 * the three-argument constructor or one at a time through setters.
 */
package com.dorvovan.zms.cs.CsData.CsContainer;

import java.io.Serializable;

public class VoiceInfoPerIg implements Serializable
{
    static final long serialVersionUID = 809320280906350697L;

    public VoiceInfoPerIg()
    {
    }
    /**
     * Stores the values as given, without checking that availCapacity is at most maxCapacity or
     * that range is non-null.
     */
    public VoiceInfoPerIg(String range, int maxCapacity, int availCapacity)
    {
        this.range = range;
        this.maxCapacity = maxCapacity;
        this.availCapacity = availCapacity;
    }

    public void setRange(String range)
    {
        this.range = range;
    }
    public void setMaxCapacity(int maxCapacity)
    {
        this.maxCapacity = maxCapacity;
    }
    public void setAvailCapacity(int availCapacity)
    {
        this.availCapacity = availCapacity;
    }

    public String getRange()
    {
        return range;
    }
    public int getMaxCapacity()
    {
        return maxCapacity;
    }
    public int getAvailCapacity()
    {
        return availCapacity;
    }

    private String range = "";
    private int maxCapacity = 0;
    private int availCapacity = 0;
}
