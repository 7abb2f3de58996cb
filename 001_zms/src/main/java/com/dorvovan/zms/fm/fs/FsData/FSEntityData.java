package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZSimpleIPAddress;
import com.dorvovan.zms.common.types.ZSimpleInteger;
import com.dorvovan.zms.common.types.ZSimpleLong;
import com.dorvovan.zms.common.types.ZSimpleString;
import com.dorvovan.zms.common.types.ZSimpleTimeStamp;
import com.dorvovan.zms.common.types.ZSimpleType;
import com.dorvovan.zms.common.utils.Cloner;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Base class for fault service data. Each instance holds an EntityHandle and
 * a table of typed attributes; the instanceKey attribute holds a long value
 * that can be used to tell instances apart.
 */
public abstract class FSEntityData extends EntityData {

	static final long serialVersionUID = 544483986572317170L;
	private static final transient int NUM_ATTRIBUTES = 1;

	// Naming scheme for the attribute keys: The value of the key string is the same as the attribute name.
	public static final transient String INSTANCE_KEY_ATTR = "instanceKey";

	private static Hashtable attrTypeHash = null;

	static {
		// Two entries are put into a table sized for one, so it grows on the second put.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
		attrTypeHash.put(INSTANCE_KEY_ATTR, "ZSimpleLong");
		// This entry is keyed by a literal name and is the one setTimestamp writes.
		attrTypeHash.put("Timestamp", "ZTimeStamp");
	} // static initializer

	protected FSEntityData(EntityHandle handle, int subclassAttrCount) {
		// The extra 10 leaves headroom over the declared counts; for example, a base event with
		// one subclass attribute gives 1 + 7 + 1 + 10 = 19.
		super(handle, new Hashtable(NUM_ATTRIBUTES + subclassAttrCount + 10, 1));
		// init() is called from the constructor, so a subclass override runs before that
		// subclass's own field initializers.
		init();
	} // constructor

	/**
	 * Copy constructor.
	 */
	public FSEntityData(FSEntityData data) {
		super(data);
	}

	/**
	 * Create all attribute structures for this class from its attribute type
	 * table, without actually having any specific data.
	 */
	public void createAllAttributes() {
		if (attrTypeHash == null) init();
		stdCreateAllAttributes(attrTypeHash);
	} // createAllAttributes

	/**
	 * Extract all attributes from the given Hash Table, clearing the attributes
	 * first by calling <code>extractFromAttrList(valueHash, true)</code>.
	 * @param   valueHash       the data we will extract our data from.
	 */
	public final void extractFromAttrList(Hashtable valueHash) {
		// The one-argument form always clears attrList before extracting.
		extractFromAttrList(valueHash, true);
	} // extractFromAttrList

	/**
	 * Extract all attributes from the given Hash Table. If clearAttrList is
	 * true, call clear() first before adding attributes.
	 * @param   valueHash       the data we will extract our data from.
	 * @param   clearAttrList   if true, call clear() first before adding the data.
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if (attrTypeHash == null) init();
		stdExtractFromAttrList(valueHash, attrTypeHash, clearAttrList);
		// Also extract attributes that the handle should have.
		handle.extractFromAttrList(valueHash);
	} // extractFromAttrList

	/**
	 * Create an attribute for every name/type pair in the given type table.
	 * Intended to be used by all subclasses.
	 */
	protected final void stdCreateAllAttributes(Hashtable typeHash) {
		if (typeHash != null) {
			String attrName, attrType;
			ZSimpleType type;
			for (Enumeration e=typeHash.keys(); e.hasMoreElements(); ) {
				attrName = (String)e.nextElement();
				attrType = (String)typeHash.get(attrName);
				// Entries already in attrList under the same name are replaced by fresh, empty
				// attributes.
				type = ZSimpleType.makeZSimpleType(attrType, attrName);
				attrList.put(attrName, type);
			} // for enumerator
		} // if not null
	} // stdCreateAllAttributes

	/**
	 * Copy the values whose names appear in the given type table into the
	 * attributes. If clearAttrList is true, call clear() first before adding
	 * attributes.
	 */
	protected final void stdExtractFromAttrList(Hashtable valueHash, Hashtable typeHash, boolean clearAttrList) {
		// The clear happens even when valueHash or typeHash is null, leaving attrList empty.
		if (clearAttrList) attrList.clear();
		if (valueHash != null && typeHash != null) {
			String attrName;
			ZSimpleType value;
			for (Enumeration e=valueHash.keys(); e.hasMoreElements(); ) {
				attrName = (String)e.nextElement();
				String attrType = (String)typeHash.get(attrName);
				// Names missing from the type table are skipped, so each level copies only the
				// attributes it declares.
				if (attrType != null) {
					value = (ZSimpleType)valueHash.get(attrName);
					// Null values are skipped and the existing attribute is kept.
					if (value != null) {
						attrList.put(attrName, value);
					} // if not null
				} // if found in typeHash
			} // for enumerator
		} // if not null
	} // stdExtractFromAttrList

	/**
	 * Called from the constructor; subclasses may override it for their own
	 * setup.
	 */
	protected void init() {}

	/**
	 * Get object name
	 * @return the object name
	 */

	public String getObjectName() {
		String objName = null;
		if(handle != null) {
			// Returns null when there is no handle; otherwise the handle's name with an "FS"
			// prefix.
			objName = "FS" + handle.getObjectName();
		}

		return objName;
	}

	public ZSimpleLong getInstanceKey() {
		return (ZSimpleLong)attrList.get(INSTANCE_KEY_ATTR);
	} // getInstanceKey

	public void setInstanceKey(long instanceKey) {
		updateLongAttr(INSTANCE_KEY_ATTR, instanceKey);
	} // setInstanceKey

	public void setTimestamp(long timestamp) {
		super.updateTimeStampAttr("Timestamp", timestamp);
	}

	protected void updateIntegerAttr(String attr, int value) {
		// The cast throws ClassCastException if the name is held by an attribute of another type;
		// the same holds for the other update methods.
		ZSimpleInteger ref = (ZSimpleInteger)attrList.get(attr);

		// Missing attributes are created on first set, so setters work without createAllAttributes
		// being called first.
		if(ref == null) {
			ref = new ZSimpleInteger(attr);
			ref.setCurrentValue(value);
			attrList.put(attr, ref);
		} else {
			ref.setCurrentValue(value);
		}
	}

	protected void updateIntegerAttr(String attr, String value) {
		ZSimpleInteger ref = (ZSimpleInteger)attrList.get(attr);

		if(ref == null) {
			ref = new ZSimpleInteger(attr);
			ref.setCurrentValue(value);
			attrList.put(attr, ref);
		} else {
			ref.setCurrentValue(value);
		}
	}

	protected void updateIPAddressAttr(String attr, String value) {
		ZSimpleIPAddress ref = (ZSimpleIPAddress)attrList.get(attr);

		if(ref == null) {
			ref = new ZSimpleIPAddress(attr);
			ref.setCurrentValue(value);
			attrList.put(attr, ref);
		} else {
			ref.setCurrentValue(value);
		}
	}

	protected void updateLongAttr(String attr, long value) {
		ZSimpleLong ref = (ZSimpleLong)attrList.get(attr);

		if(ref == null) {
			ref = new ZSimpleLong(attr);
			ref.setCurrentValue(value);
			attrList.put(attr, ref);
		} else {
			ref.setCurrentValue(value);
		}
	}

	protected void updateStringAttr(String attr, String value) {
		ZSimpleString ref = (ZSimpleString)attrList.get(attr);

		if(ref == null) {
			ref = new ZSimpleString(attr);
			ref.setCurrentValue(value);
			attrList.put(attr, ref);
		} else {
			ref.setCurrentValue(value);
		}
	}

	protected void updateTimeStampAttr(String attr, long value) {
		ZSimpleTimeStamp ref = (ZSimpleTimeStamp)attrList.get(attr);

		if(ref == null) {
			ref = new ZSimpleTimeStamp(attr);
			ref.setCurrentValue(value);
			attrList.put(attr, ref);
		} else {
			ref.setCurrentValue(value);
		}
	}

	
	public Object clone() {
		return Cloner.deepClone(this);
	}
	
	
}    // FSEntityData
