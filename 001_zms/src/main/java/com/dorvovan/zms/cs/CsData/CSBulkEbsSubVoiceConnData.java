/*
 * Abstract base for EBS bulk subscriber voice connections that adds one integer attribute,
 * autoCreation, and an EBS port table. Every constructor calls initMembers after the super
 * constructor, and subclasses create their own members by overriding that call.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BulkSubVoiceConnHandle;
import com.dorvovan.zms.common.types.ZInteger;

import java.util.Hashtable;

public abstract class CSBulkEbsSubVoiceConnData extends CSBulkSubVoiceConnData {
	/**
	 * Serial version UID as required for java.io.Serializable
	 */
	static final long serialVersionUID = -7012818163745622265L;

	public static final transient int NUM_ATTRIBUTES = 1;
	public static final transient String AUTO_CREATION_ATTR = "autoCreation";
	private static Hashtable attrTypeHash = null;
	static {
		int size = NUM_ATTRIBUTES;

		// Capacity 1 with load factor 1 holds the single autoCreation entry without a rehash.
		attrTypeHash = new Hashtable (size, 1);
		attrTypeHash.put (AUTO_CREATION_ATTR, "ZInteger");
	}

	private Hashtable ebsPortList = null;

	public CSBulkEbsSubVoiceConnData () {
		super ();
		initMembers ();
	}

	public CSBulkEbsSubVoiceConnData (BulkSubVoiceConnHandle subVoiceConnHandle) {
		super (subVoiceConnHandle);
		initMembers ();
	}

	public CSBulkEbsSubVoiceConnData (CSBulkEbsSubVoiceConnData cSBulkEbsSubVoiceConnData) {
		super (cSBulkEbsSubVoiceConnData);
		// The copy also runs initMembers, and ebsPortList is not copied, so a copy starts with no
		// port table.
		initMembers ();
	}

	protected void initMembers () {
		super.initMembers ();
	}

	protected void init () {
		super.init ();
	}

	public ZInteger getAutoCreation () {
		return (ZInteger) attrList.get (AUTO_CREATION_ATTR);
	}

	/**
	 * Writes the same "autoCreation" key that getAutoCreation reads back and casts to ZInteger.
	 */
	public void setAutoCreation (int autoCreate) {
		updateIntegerAttr (AUTO_CREATION_ATTR, autoCreate);
	}

	public void createAllAttributes () {
		if (attrTypeHash == null) {
			init ();
		}
		super.createAllAttributes(); // always do the base class first
		// Runs after the base attributes, so an autoCreation attribute that a base class created
		// is replaced by this ZInteger one.
		stdCreateAllAttributes (attrTypeHash);
	}

	public void extractFromAttrList (Hashtable allAttributes, boolean removeFromAllAttributes) {
		if (attrTypeHash == null) {
			init ();
		}

		super.extractFromAttrList (allAttributes, removeFromAllAttributes); // always do the base class first

		// the following will overwrite any attributes with the same name from
		// it's base classes - be careful!!
		stdExtractFromAttrList (allAttributes, attrTypeHash, false);
	}

	public Hashtable getEbsPortList () {
		return ebsPortList;
	}

	public void setEbsPortList (Hashtable ebsPortList) {
		this.ebsPortList = ebsPortList;
	}

}
