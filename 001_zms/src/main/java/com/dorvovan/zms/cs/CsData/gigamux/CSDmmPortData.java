/*
 * Describes a port entity with three extra attributes over the CSGigaMuxPortData parent: two
 * integer-typed values and a short-typed port mode. The name-to-type map is static, filled once at
 * class load and shared by all instances. Both createAllAttributes and extractFromAttrList run the
 * parent's version before applying this map. The port mode also has a typed getter and setter over
 * the inherited attribute list.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.DmmPortHandle;
import com.dorvovan.zms.common.types.ZShort;

import java.util.Hashtable;

public class CSDmmPortData extends CSGigaMuxPortData {

	static final long serialVersionUID = -9044201082841012052L;

	private static Hashtable attrTypeHash = null;
	
	private static final transient int NUM_ATTRIBUTES = 2;

	public static final transient String LINE_RATE		= "lineRate";
	public static final transient String AUTO_DISABLE	= "autoDisable";
	public static final transient String PORT_MODE		= "portMode";

	static {

		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
		attrTypeHash.put(LINE_RATE, "ZInteger");
		attrTypeHash.put(AUTO_DISABLE, "ZInteger");
		// getPortMode casts the stored value to ZShort, so this entry's type name and that cast
		// have to change together.
		attrTypeHash.put(PORT_MODE, "ZShort");
	}

	public CSDmmPortData() {
		super(new DmmPortHandle(), NUM_ATTRIBUTES);
	}

	public CSDmmPortData(DmmPortHandle handle) {

		super(handle, NUM_ATTRIBUTES);
	}

	public CSDmmPortData(CSDmmPortData entityData) {
		super(entityData);
	}
	
	public Object clone() {
        return new CSDmmPortData(this);
    }
    
    public void createAllAttributes ()
    {
        if (attrTypeHash == null)
            init();

        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }
    
    protected void init ()
    {
    	super.init();
    }

	public void extractFromAttrList(Hashtable valueHash, boolean byNVPair) {
    	if (attrTypeHash == null)
            init();
    	super.extractFromAttrList(valueHash, byNVPair);
    	stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
	
	public ZShort getPortMode() {
		// The cast succeeds only if the value held under PORT_MODE is a ZShort; a value of another
		// type fails here with ClassCastException.
		return ((ZShort)attrList.get(PORT_MODE));
	}
	
	public void setPortMode(short state) {
		// Takes a raw short and goes through the inherited updateShortAttr, rather than putting a
		// ZShort into attrList directly as a setter would.
		updateShortAttr(PORT_MODE, state);
	}
}
