/*
 * Maps Gr303 interface groups to their per-group voice information and has no attributes of its
 * own, so the superclass gets a count of 0. putCrvMapEntry fills two tables keyed by the group's
 * name string: crvMap holds the VoiceInfoPerIg and igMap holds the CSGr303IgData. The range and
 * capacity lookups read crvMap by that same key.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.Gr303EndPtMapHandle;
import com.dorvovan.zms.cs.CsData.CsContainer.VoiceInfoPerIg;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSGr303EndPtMapBL;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class CSGr303EndPtMapData extends CSEntityData
{
    static final long serialVersionUID = 5129601391368536510L;
	/**
	 * Keyed by IG name string, written only together with igMap in putCrvMapEntry.
	 */
	protected Hashtable crvMap = new Hashtable(21, 1.0f);
	protected Hashtable igMap = new Hashtable(21, 1.0f);
	
	public CSGr303EndPtMapData()
	{
		this(new Gr303EndPtMapHandle());
	}

	public CSGr303EndPtMapData(Gr303EndPtMapHandle handle)
	{
		super(handle, 0);        // EndPtMap has no attributes
	}

	public CSGr303EndPtMapData(CSGr303EndPtMapData data)
	{
        super(data);
        // putAll gives this copy its own tables, but the VoiceInfoPerIg and IG objects in them are
        // shared with the source.
        crvMap.putAll(data.crvMap);
        igMap.putAll(data.igMap);
    }
	
	public void putCrvMapEntry(CSGr303IgData ig, VoiceInfoPerIg infoPerIg)
	{
		// A second IG with the same name replaces the earlier entry in both tables.
		crvMap.put(ig.getName().getCurrentValueAsString(), infoPerIg);
		igMap.put(ig.getName().getCurrentValueAsString(), ig);
	}
	
	public Vector listGr303Ig()
	{
		Vector igList = new Vector();
		// The list order follows Hashtable key enumeration, not the order in which IGs were added.
		Enumeration e = igMap.keys();
		
		while(e.hasMoreElements())
		{
			igList.add(igMap.get(e.nextElement()));
		}
		return igList;
	}

	public String getCrvRange(CSGr303IgData igData)
	{
		// The IG must have been added through putCrvMapEntry first; otherwise the lookup gives
		// null and the getRange call throws NullPointerException, and the same holds for the two
		// capacity methods.
		VoiceInfoPerIg infoPerIg = (VoiceInfoPerIg)crvMap.get(igData.getName().getCurrentValueAsString());
		return infoPerIg.getRange();
	}
	
	public int getMaxCapacity(CSGr303IgData igData)
	{
		VoiceInfoPerIg infoPerIg = (VoiceInfoPerIg)crvMap.get(igData.getName().getCurrentValueAsString());
		return infoPerIg.getMaxCapacity();
	}

	public int getAvailCapacity(CSGr303IgData igData)
	{
		VoiceInfoPerIg infoPerIg = (VoiceInfoPerIg)crvMap.get(igData.getName().getCurrentValueAsString());
		return infoPerIg.getAvailCapacity();
	}
	
	protected CSBLOper createBL()
	{
		return new CSGr303EndPtMapBL();
	}
	
	@Override
	public Object clone()
	{
	    return new CSGr303EndPtMapData(this);
	}
}
