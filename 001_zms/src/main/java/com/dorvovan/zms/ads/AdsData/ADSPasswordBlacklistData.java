/*
 * Holds one blacklisted password record as a set of typed attributes. A static table maps each
 * attribute name to its value type: ZDouble for the id and ZString for the password. The inherited
 * create and extract routines use that table to build or fill the attribute list, after the
 * superclass has handled its own attributes. Getters cast the stored values, setters go through
 * the inherited update helpers, and getOper supplies the matching operation object.
 */
package com.dorvovan.zms.ads.AdsData;

import com.dorvovan.zms.ads.AdsOper.ADSPasswordBlacklistOper;
import com.dorvovan.zms.ads.AdsOper.AdsOper;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.PasswordBlacklistHandle;
import com.dorvovan.zms.common.types.ZDouble;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class ADSPasswordBlacklistData extends ADSEntityData {
	private static final transient int NUM_ATTRIBUTES = 1;
	public static final transient String PASSWORD_BLACKLIST_ID_ATTR ="PasswordBlacklist_Id";
	public static final transient String PW_PASSWORD_ATTR ="Password";
	/**
	 * Name-to-type table shared by all instances, filled once by the static block and read by
	 * createAllAttributes and extractFromAttrList.
	 */
	private static Hashtable attrTypeHash = null;
	

	static {
		Debug.trace("AdminService", 3, 
			"In ADSPasswordBlacklistData-init()");
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0F);
		attrTypeHash.put(PASSWORD_BLACKLIST_ID_ATTR, "ZDouble");
		attrTypeHash.put(PW_PASSWORD_ATTR, "ZString");
	}

	public ADSPasswordBlacklistData(final PasswordBlacklistHandle ph) {
		super(ph, NUM_ATTRIBUTES);
	}
	public ADSPasswordBlacklistData() {
		super(new PasswordBlacklistHandle(), NUM_ATTRIBUTES);
	}
	/**
	 * Copy constructor
	 * @param data - the ADSPasswordBlacklistData to copy
	 */
	public ADSPasswordBlacklistData(final ADSPasswordBlacklistData data) {
		super(data);
	}

	/**
	 * Performs class initializations
	 */
	protected void init() {
		super.init();
	}

	/**
	 * Call when creating the data record to setup all attributes
	 */
	public void createAllAttributes() {
		if (attrTypeHash == null) {
			init();
		}
		// The superclass creates its own attributes first, then this class adds one attribute for
		// each entry in the type table.
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}

	public PasswordBlacklistHandle getPwordBlackListHandle() {
		return (PasswordBlacklistHandle)getHandle();
	}
	
	public ZString getPassword() {
		return (ZString) attrList.get(PW_PASSWORD_ATTR);
	}
	
	public void setPassword(final String password) {
		updateStringAttr(PW_PASSWORD_ATTR, password);
	}
	
	public ZDouble getPasswordBlacklistId() {
		return (ZDouble) attrList.get(PASSWORD_BLACKLIST_ID_ATTR);
	}
	
	public void setPasswordBlacklistId(final double passwordBlacklistId) {
		updateDoubleAttr(PASSWORD_BLACKLIST_ID_ATTR, passwordBlacklistId);
	}

	/**
	 * Parses the text and stores it through the numeric setter, so "42" becomes 42.0; text that is
	 * not a number makes parseDouble throw NumberFormatException.
	 */
	public void setPasswordBlacklistId(final String passwordBlacklistId) {
		double value = Double.parseDouble(passwordBlacklistId);
		setPasswordBlacklistId(value);
	}

	/**
	 * Set the attribute list values from a Hashtable
	 * @param valueHash - Hashtable containing values to set in the attribute list
	 * @param clearAttrList - True to clear the current attribute list before setting
	 * 		the values
	 */
	public void extractFromAttrList(final Hashtable valueHash, final boolean clearAttrList) {
		if (attrTypeHash == null) {
			init();
		}
		// Only the superclass receives clearAttrList; this class's entries are then read from the
		// same value table.
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	/**
	 * @return - String representation of instance
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer();
		// Only the password is printed, the id is left out, and an attribute whose getter returns
		// null is skipped.
		ZString zstr = getPassword();
		if (zstr != null) {
			buf.append("\nPassword: ").append(zstr.getCurrentValue());
		}
		return (buf.toString());
	}

	public Object clone() {
		return new ADSPasswordBlacklistData(this);
	}

	protected AdsOper getOper() {
		return new ADSPasswordBlacklistOper();
	}
}
