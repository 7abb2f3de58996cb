/*
 * Gives a port entity its own handle and class while adding no attributes to those of the
 * CSGigaMuxPortData parent. The static map is created empty, so the std helper calls in
 * createAllAttributes and extractFromAttrList receive an empty map, and only the parent calls
 * bring in attributes.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.Fc8gPortHandle;

import java.util.Hashtable;

public class CSFc8gPortData extends CSGigaMuxPortData {

	static final long serialVersionUID = -9044201082804120601L;

	private static Hashtable attrTypeHash = null;
	
	private static final transient int NUM_ATTRIBUTES = 0;


	static {

		// Hashtable accepts a zero initial capacity; the map would still grow if entries were put
		// into it later.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
	}

	public CSFc8gPortData() {
		super(new Fc8gPortHandle(), NUM_ATTRIBUTES);
	}

	public CSFc8gPortData(Fc8gPortHandle handle) {

		super(handle, NUM_ATTRIBUTES);
	}

	public CSFc8gPortData(CSFc8gPortData entityData) {
		super(entityData);
	}
	
	public Object clone() {
        return new CSFc8gPortData(this);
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
		
}
