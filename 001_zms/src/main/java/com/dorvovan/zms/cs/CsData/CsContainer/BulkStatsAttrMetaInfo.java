/*
 * Holds, for one object type and its OIDs, a map from SNMP attribute name to StatsAttrInfo plus a
 * list of instance attributes, and answers attribute lookups in both directions. The map starts
 * null and is supplied through setZmsAttrs, which must run before any lookup or listing method.
 * Forward lookups are single hash gets, while the reverse lookup scans every key.
 */
package com.dorvovan.zms.cs.CsData.CsContainer;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class BulkStatsAttrMetaInfo {
    
	private String objectType;
    private ArrayList objectOids;
    private Hashtable attrMap;
    private ArrayList instanceAttr;

    /**
     * Keeps the caller's list reference as given; the attribute map and the instance attributes
     * stay null until their setters run.
     */
    public BulkStatsAttrMetaInfo(String objType, ArrayList objOids) {
        this.objectType = objType;
        this.objectOids = objOids;
    }

    /**
     * Keys must be SNMP attribute names and values must be StatsAttrInfo, because every reader
     * casts them that way.
     */
    public void setZmsAttrs(Hashtable zmsAttr) {
        this.attrMap = zmsAttr;
    }

    public String getObjectType() {
        return this.objectType;
    }

    public ArrayList getObjectOids() {
        return this.objectOids;
    }
    
    /**
     * Collects each entry's ZMS name in the Hashtable's enumeration order, which is unspecified;
     * if two SNMP keys map to infos with the same name, that name appears twice.
     */
    public Vector getAllZmsAttrs()
    {
    	Vector zmsAttrs = new Vector();
        String snmpAttr;
        String zmsAttr;
        StatsAttrInfo attrInfo;

        for(Enumeration attrEnum = this.attrMap.keys(); attrEnum.hasMoreElements();)
        {
            snmpAttr = (String)attrEnum.nextElement();
            attrInfo = (StatsAttrInfo)this.attrMap.get(snmpAttr);
            zmsAttr = attrInfo.getAttrName();
            zmsAttrs.add(zmsAttr);
        }
        return zmsAttrs;
    }
    
    public Vector getAllZmsAttrInfo()
    {
    	Vector zmsAttrInfo = new Vector();
        String snmpAttr;
        StatsAttrInfo attrInfo;

        for(Enumeration attrEnum = this.attrMap.keys(); attrEnum.hasMoreElements();)
        {
            snmpAttr = (String)attrEnum.nextElement();
            attrInfo = (StatsAttrInfo)this.attrMap.get(snmpAttr);
            zmsAttrInfo.add(attrInfo);
        }
        return zmsAttrInfo;
    }

    public Vector getAllSnmpAttrs()
    {
        Vector snmpAttrs = new Vector();
        String snmpAttr;
        for(Enumeration attrEnum = this.attrMap.keys(); attrEnum.hasMoreElements();)
        {
            snmpAttr = (String)attrEnum.nextElement();
            snmpAttrs.add(snmpAttr);
        }
        return snmpAttrs;
    }

    /**
     * Returns null when the SNMP name is not a key, instead of failing.
     */
    public String getZmsAttrBySnmpAttr(String inSnmpAttr)
    {
        String zmsAttr = null;
        StatsAttrInfo attrInfo = (StatsAttrInfo)this.attrMap.get(inSnmpAttr);
        if(attrInfo != null)
            zmsAttr = attrInfo.getAttrName();
        return zmsAttr;
    }

    public StatsAttrInfo getZmsAttrInfoBySnmpAttr(String inSnmpAttr)
    {
        return(StatsAttrInfo)this.attrMap.get(inSnmpAttr);
    }

    /**
     * Compares each info's name with equals in a linear scan; if several keys map to the same ZMS
     * name, it returns whichever key the enumeration reaches first.
     */
    public String getSnmpAttrByZmsAttr(String inZmsAttr)
    {
        String snmpAttr = null;
        StatsAttrInfo attrInfo;
        for(Enumeration attrEnum = this.attrMap.keys(); attrEnum.hasMoreElements();)
        {
            snmpAttr = (String)attrEnum.nextElement();
            attrInfo = (StatsAttrInfo)this.attrMap.get(snmpAttr);
            if(attrInfo == null || !attrInfo.getAttrName().equals(inZmsAttr))
                continue;
            return snmpAttr;
        }

        // When nothing matches, or the map is empty, this returns null.
        return null;
    }

    public ArrayList getInstAttr()
    {
        return this.instanceAttr;
    }

    public void setInstAttr(ArrayList instAttr)
    {
        this.instanceAttr = instAttr;
    }
}
