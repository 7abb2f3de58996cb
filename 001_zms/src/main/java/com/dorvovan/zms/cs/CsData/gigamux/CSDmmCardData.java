/*
 * Describes a card entity that adds two string-typed attributes, pathID and linkName, to those of
 * its CSGigaMuxCardData parent. The name-to-type map is static, built once when the class loads
 * and shared by every instance. createAllAttributes and extractFromAttrList each let the parent
 * handle its own attributes first, then hand this map to the inherited std helpers.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.DmmCardHandle;

import java.util.Hashtable;

public class CSDmmCardData extends CSGigaMuxCardData {

	static final long serialVersionUID = -9044201082841012053L;

	private static Hashtable attrTypeHash = null;
	
	private static final transient int NUM_ATTRIBUTES = 2;

	public static final transient String PATH_ID = "pathID";
	public static final transient String LINK_NAME = "linkName";
	
	static {

		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
		attrTypeHash.put(PATH_ID, "ZString");
		attrTypeHash.put(LINK_NAME, "ZString");
	}

	public CSDmmCardData() {
		super(new DmmCardHandle(), NUM_ATTRIBUTES);
	}

	public CSDmmCardData(DmmCardHandle handle) {

		super(handle, NUM_ATTRIBUTES);
	}

	public CSDmmCardData(CSDmmCardData entityData) {
		super(entityData);
	}
	
	public Object clone() {
        // Built through the copy constructor, which only forwards to the parent's copy
        // constructor, so the result has this runtime type.
        return new CSDmmCardData(this);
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
    	// The third argument is fixed at false. Only the parent call above sees the caller's
    	// byNVPair.
    	stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
}
