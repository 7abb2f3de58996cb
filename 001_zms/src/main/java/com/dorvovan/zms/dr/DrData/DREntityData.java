/*
 * Abstract base for dump/restore entity data; it adds name, instanceKey, uniqueKey and Timestamp
 * to the attribute table inherited from EntityData. A static table maps each attribute name to a
 * type name. createAllAttributes builds a typed value for every entry, and extractFromAttrList
 * copies in only values whose names appear in the table. Subclasses pass their own type tables to
 * stdCreateAllAttributes and stdExtractFromAttrList after the base ones. nwsAttrList names a
 * subset of attributes that makeAttrListForNws collects and passes through VersioningFilter.
 */
package com.dorvovan.zms.dr.DrData;

import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.filters.VersioningFilter;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZSimpleType;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.dr.DrOper.DROper;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public abstract class DREntityData extends EntityData {
    
    static final long serialVersionUID = 5445346751210824438L;

		
	private static final transient int NUM_ATTRIBUTES = 3;
	public static final transient String NAME_ATTR = "name";
	public static final transient String INSTANCE_KEY_ATTR = "instanceKey";
	public static final transient String UNIQUE_KEY_ATTR = "uniqueKey";
    
    protected Vector nwsAttrList = null;
    
    private static Hashtable attrTypeHash = null;
	
	static {
			
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
		
        attrTypeHash.put(NAME_ATTR, "ZString");
		attrTypeHash.put(INSTANCE_KEY_ATTR, "ZLong");
		attrTypeHash.put(UNIQUE_KEY_ATTR, "ZString");
		// Timestamp has no constant or accessor here, but it is still created and extracted along
		// with the other three attributes.
		attrTypeHash.put("Timestamp", "ZTimeStamp");
	}
    
    protected DREntityData(EntityHandle handle, int subclassAttrCount) {
        // The initial capacity is the base count plus the subclass count plus 10 spare slots; for
        // DumpRestoreData that is 3 + 9 + 10 = 22.
        super(handle, new Hashtable(NUM_ATTRIBUTES + subclassAttrCount + 10, 1.0f));
        init();
    }
    
    /**
     * Copies nwsAttrList into a new Vector one element at a time, so adding to or removing from
     * one list does not change the other; the elements themselves are shared.
     */
    protected DREntityData(DREntityData data) {
        super(data);
        
        Vector nwsList = data.getNwsAttrList();
        if (nwsList != null) {
            int size = nwsList.size();
            this.nwsAttrList = new Vector(size);
            for(int i = 0; i < size; i++) {
                this.nwsAttrList.addElement(nwsList.elementAt(i));
            }
        }
    }

    public Vector getNwsAttrList() {
        return nwsAttrList;
    }

    public void setNwsAttrList(Vector nwsAttrList) {
        this.nwsAttrList = nwsAttrList;
    }
    
    /**
     * Returns null when nwsAttrList is null. Names with no value are skipped; for example, the
     * list [name, uniqueKey] with only name set gives {name}. The result is filtered by version
     * only when there is a handle.
     */
    public Hashtable makeAttrListForNws() {
		
        Hashtable ht = null;
		ZAnyType stuff = null;
		
        if (nwsAttrList != null) {
            ht = new Hashtable();
            int count = nwsAttrList.size();
            for (int i = 0; i < count; i++) {
                String attrName = (String)nwsAttrList.elementAt(i);
                stuff = (ZAnyType)attrList.get(attrName);
				
				if (stuff != null) {
                ht.put(attrName, stuff);
				}
            }
        }
		
        if(ht != null && handle != null){
            ht = VersioningFilter.filterAttrList((EntityHandle)handle, ht);
        }
		
        return ht;
    }

	public void createAllAttributes() {
		if (attrTypeHash == null) {
			init();
		}
		stdCreateAllAttributes(attrTypeHash);
	}
    

	/**
	 * The one-argument form always clears the existing attributes first. Because the call is
	 * virtual, a subclass override of the two-argument form runs here too.
	 */
	public final void extractFromAttrList(Hashtable valueHash) {
		extractFromAttrList(valueHash, true);
	}
    
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if (attrTypeHash == null) {
			init();
		}

		stdExtractFromAttrList(valueHash, attrTypeHash, clearAttrList);

		// The handle reads its own values from the same hash after the attributes are updated.
		handle.extractFromAttrList(valueHash);
	}
	
	/**
	 * Puts a newly made typed value under every name in typeHash, replacing any value already
	 * stored under that name.
	 */
	protected final void stdCreateAllAttributes(Hashtable typeHash) {
	
		if (typeHash != null) {

			String attrName;
			String attrType;
			ZAnyType type;

			// Iterate thru typeHash and instantiate the object for each entry
			Enumeration e = typeHash.keys();
			while (e.hasMoreElements()) {
				attrName = (String) e.nextElement();
				attrType = (String) typeHash.get(attrName);
				type = ZSimpleType.makeZAnyType(attrType, attrName);
				attrList.put(attrName, type);
			}
		}
	}

	/**
	 * Keys missing from typeHash are dropped. For example, with clearAttrList false and a hash of
	 * {name, foo}, only name is updated and every other attribute is kept.
	 */
	protected final void stdExtractFromAttrList(Hashtable valueHash, Hashtable typeHash, boolean clearAttrList) {

		if (clearAttrList) {
			attrList.clear();
		}

		if (valueHash != null && typeHash != null) {
	
			String attrName;
			String attrType;
			ZAnyType value;
            
            Enumeration e = valueHash.keys();
            while (e.hasMoreElements()) {
                attrName = (String)e.nextElement();
    
                // lookup the type in the typeHash
                attrType = (String)typeHash.get(attrName);
    
                // only add this value if we could find the type...
                if (attrType != null) {
                    // retrieve the value from the hash & update attr
                    value = (ZAnyType)valueHash.get(attrName);

                    if (value != null) {
                        attrList.put(attrName, value);
                    }
                }
            }
        }
    }

	/**
	 * Does nothing here; createAllAttributes and extractFromAttrList call it only when the static
	 * type table is null.
	 */
	protected void init() {
	}
    
    public ZString getName() {
        return (ZString)attrList.get(NAME_ATTR);
    }
    
    public void setName(String name) {
        updateStringAttr(NAME_ATTR, name);
    }
    
    public ZString getUniqueKey() {
        return (ZString)attrList.get(UNIQUE_KEY_ATTR);
    }
    
    public void setUniqueKey(String uniqueKey) {
        updateStringAttr(UNIQUE_KEY_ATTR, uniqueKey);
    }
    
    public ZLong getInstanceKey() {
        return (ZLong)attrList.get(INSTANCE_KEY_ATTR);
    }
    
    public void setInstanceKey(long instanceKey) {
        updateLongAttr(INSTANCE_KEY_ATTR, instanceKey);
    }
    
    public String getObjectName() {
	    
        String objName = null;
        if (handle != null) {
            // Prefixes the handle's object name with DR; returns null when there is no handle.
            objName = "DR" + handle.getObjectName();
        }
        return objName;
    }

    /**
     * Builds the DROper directly rather than through DRFactory.
     */
    protected DROper createBaseOper() {
        return new DROper();
    }
    
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append(super.toString());
        buf.append("nwsAttrList: ").append(nwsAttrList);
        
        return buf.toString();
    }

}
