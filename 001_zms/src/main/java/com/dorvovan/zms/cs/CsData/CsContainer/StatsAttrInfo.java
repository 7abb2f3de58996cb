/*
 * Describes one statistics attribute: its name, display name, group, an enabled setting, a
 * collection interval and an operation status. The enabled and interval settings are ZInteger
 * objects holding an old and a current value. The int setters move current into old before storing
 * the new value, and reset copies current into old, so the pair shows whether a setting changed
 * since the last reset. Every constructor runs init first to set the defaults.
 */
package com.dorvovan.zms.cs.CsData.CsContainer;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.types.ZInteger;

import java.io.Serializable;

public class StatsAttrInfo implements Serializable
{
    static final long serialVersionUID = 8644380535561707566L;

    private String attrName;
    private String displayName;
    private int statsGroup;
    private ZInteger statsEnabled;
    private ZInteger statsInterval;

    private static final int COLLECTION_INTERVAL = 15;

    private OperationStatus operStatus;

    public StatsAttrInfo()
    {
        init();
    }

    public StatsAttrInfo(StatsAttrInfo attrInfo)
    {
        init();
        attrName = new String(attrInfo.getAttrName());
        displayName = new String(attrInfo.getDisplayName());
        statsGroup = attrInfo.getStatsGroup();

        statsEnabled = (ZInteger)attrInfo.getStatsEnabled().clone();
        statsInterval = (ZInteger)attrInfo.getStatsInterval().clone();
    }
    public StatsAttrInfo(String name)
    {
        init();
        attrName = name;
        displayName = name;
        statsGroup = 1;   // default to 1
    }
    public StatsAttrInfo(String name, String disName, int group)
    {
        init();
        attrName = name;
        displayName = disName;
        statsGroup = group;
    }
    public StatsAttrInfo(String name, String disName, int group, ZInteger enabled, ZInteger interval)
    {
        init();
        attrName = name;
        displayName = disName;
        statsGroup = group;
        statsEnabled = enabled;
        statsInterval = interval;
    }
    public StatsAttrInfo(String name, String disName, int group, int enabled, int interval)
    {
        init();
        attrName = name;
        displayName = disName;
        statsGroup = group;
        setStatsEnabled(enabled);
        setStatsInterval(interval);
    }
    /**
     * Because init is public, calling it later sets attrName to null and replaces both settings
     * and the status, while displayName and statsGroup keep their values.
     */
    public void init()
    {
        attrName = null;
        statsEnabled = new ZInteger("statEnabled");
        statsEnabled.setOldValue(2);
        statsEnabled.setCurrentValue(2);

        statsInterval = new ZInteger("collectionInterval");
        statsInterval.setOldValue(COLLECTION_INTERVAL);    // default collection interval
        statsInterval.setCurrentValue(COLLECTION_INTERVAL);
        operStatus = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
    }
    public void reset()
    {
        statsEnabled.setOldValue(statsEnabled.getCurrentValue());
        statsInterval.setOldValue(statsInterval.getCurrentValue());
    }

    public String getAttrName()
    {
        return attrName;
    }
    public void setAttrName(String attr)
    {
        attrName = attr;
    }

    public String getDisplayName()
    {
        return displayName;
    }
    public void setDisplayName(String attr)
    {
        displayName = attr;
    }

    public int getStatsGroup()
    {
        return statsGroup;
    }
    public void setStatsGroup(int attr)
    {
        statsGroup = attr;
    }

    public ZInteger getStatsEnabled()
    {
        return statsEnabled;
    }
    public void setStatsEnabled(ZInteger enabled)
    {
        statsEnabled = enabled;
    }
    public void setStatsEnabled(int enabled)
    {
        statsEnabled.setOldValue(statsEnabled.getCurrentValue());
        statsEnabled.setCurrentValue(enabled);
    }

    public ZInteger getStatsInterval()
    {
        return statsInterval;
    }
    public void setStatsInterval(ZInteger interval)
    {
        statsInterval = interval;
    }
    public void setStatsInterval(int interval)
    {
        statsInterval.setOldValue(statsInterval.getCurrentValue());
        statsInterval.setCurrentValue(interval);
    }

    public OperationStatus getOperStatus()
    {
        return operStatus;
    }
    public void setOperStatus(OperationStatus status)
    {
        operStatus = status;
    }

    public Object clone()
    {
        return new StatsAttrInfo(this);
    }
}
