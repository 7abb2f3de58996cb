/*
 * Maps CSV52IgData objects, keyed by their name string, to per-group V52InfoPerIg records and
 * answers range and capacity queries for PSTN_MODE or ISDN_MODE. Two Hashtables share the same
 * key: userPortMap holds the info object and igMap holds the group object itself, and both are
 * written together by putUserPortMapEntry. The class declares no typed attributes of its own and
 * passes 0 to the parent.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.V52EndPtMapHandle;
import com.dorvovan.zms.cs.CsData.CsContainer.V52InfoPerIg;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSV52EndPtMapBL;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class CSV52EndPtMapData extends CSEntityData {

	static final long serialVersionUID = 3651425750324621364L;

	public static final int PSTN_MODE = 1;
	public static final int ISDN_MODE = 2;
	
	protected Hashtable userPortMap = new Hashtable(21, 1);
	protected Hashtable igMap = new Hashtable(21, 1);

	public CSV52EndPtMapData() {
		this(new V52EndPtMapHandle());
	}
	
	public CSV52EndPtMapData(V52EndPtMapHandle handle) {
		super(handle, 0);
	}

	public CSV52EndPtMapData(CSV52EndPtMapData data) {
		super(data);
		// Hashtable.clone is shallow: the copy gets its own tables but shares the V52InfoPerIg and
		// CSV52IgData values with the source.
		userPortMap = (Hashtable) data.userPortMap.clone();
		igMap = (Hashtable) data.igMap.clone();
	}

	public void putUserPortMapEntry(CSV52IgData ig, V52InfoPerIg infoPerIg) {
		// Both maps are written under the same name key, so putting a group whose name is already
		// present replaces both its info and its stored object.
		userPortMap.put(ig.getName().getCurrentValueAsString(), infoPerIg);
		igMap.put(ig.getName().getCurrentValueAsString(), ig);
	}
	
	public V52InfoPerIg getUserPortMapEntry(CSV52IgData ig) {
		V52InfoPerIg infoPerIg = (V52InfoPerIg)userPortMap.get(
				ig.getName().getCurrentValueAsString());
		return infoPerIg;
	}
	
	public Vector listV52Ig() {
		Vector igList = new Vector();
		// Hashtable key order is unspecified, so the returned Vector has no guaranteed order.
		Enumeration e = igMap.keys();
		while (e.hasMoreElements()) {
			igList.add(igMap.get(e.nextElement()));
		}
		return igList;
	}
	
	public String getUserPortRange(CSV52IgData igData, int mode) {
		V52InfoPerIg infoPerIg = (V52InfoPerIg)userPortMap.get(
				igData.getName().getCurrentValueAsString());
		
		// For either known mode the group must already be in userPortMap, or infoPerIg is null and
		// the call throws NullPointerException; any other mode returns the initial empty string
		// without reading infoPerIg.
		String range = "";		
		if (mode == CSV52EndPtMapData.PSTN_MODE)
			range = infoPerIg.getPstnRange();
		else if (mode == CSV52EndPtMapData.ISDN_MODE) 
			range = infoPerIg.getIsdnRange();
		return range;
	}

	public int getAvailCapacity(CSV52IgData igData, int mode) {
		V52InfoPerIg infoPerIg = (V52InfoPerIg)userPortMap.get(
				igData.getName().getCurrentValueAsString());
		
		// Uses the same lookup as getUserPortRange; a mode that is neither PSTN_MODE nor ISDN_MODE
		// returns 0.
		int availCapacity = 0;
		if (mode == CSV52EndPtMapData.PSTN_MODE) 
			availCapacity = infoPerIg.getAvailCapacityForPstnMode();
		else if (mode == CSV52EndPtMapData.ISDN_MODE) 
			availCapacity = infoPerIg.getAvailCapacityForIsdnMode();
		return availCapacity;
	}

	/* REMIND - the following methods must override their parents */
	
    protected CSBLOper createBL() {
        return new CSV52EndPtMapBL();
    }

    public Object clone() {
        return new CSV52EndPtMapData(this);
    }

}
