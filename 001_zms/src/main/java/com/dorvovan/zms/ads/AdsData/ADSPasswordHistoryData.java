/*
 * Holds one password history entry, pairing an operator name with a password under a numeric id,
 * as typed attributes. A static table maps each attribute name to its value type.
 * createAllAttributes and extractFromAttrList first let the superclass handle its own attributes,
 * then build or fill this class's attributes from that table. Getters cast the stored values to
 * their Z types, setters go through the inherited update helpers, and getOper supplies the
 * matching operation object.
 */
package com.dorvovan.zms.ads.AdsData;

import com.dorvovan.zms.ads.AdsOper.ADSPasswordHistoryOper;
import com.dorvovan.zms.ads.AdsOper.AdsOper;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.PasswordHistoryHandle;
import com.dorvovan.zms.common.types.ZDouble;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class ADSPasswordHistoryData extends ADSEntityData {
	private static final transient int NUM_ATTRIBUTES = 3;
	public static final transient String PASSWORD_HISTORY_ID_ATTR ="PasswordHistory_Id";
	public static final transient String OPERATOR_NAME_ATTR ="OperatorName";
	public static final transient String PW_PASSWORD_ATTR ="Password";
	/**
	 * Name-to-type table shared by all instances, filled once when the class loads.
	 */
	private static Hashtable attrTypeHash = null;
	

	static {
		Debug.trace("AdminService", 3, 
			"In ADSPasswordHistoryData-init()");
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0F);
		attrTypeHash.put(PASSWORD_HISTORY_ID_ATTR, "ZDouble");
		attrTypeHash.put(OPERATOR_NAME_ATTR, "ZString");
		attrTypeHash.put(PW_PASSWORD_ATTR, "ZString");
		// Timestamp has no constant or accessor in this class, but it is still created and
		// extracted, because both routines walk the whole table.
		attrTypeHash.put("Timestamp", "ZTimeStamp");		

	}

	public ADSPasswordHistoryData(final PasswordHistoryHandle ph) {
		super(ph, NUM_ATTRIBUTES);
	}
	public ADSPasswordHistoryData() {
		super(new PasswordHistoryHandle(), NUM_ATTRIBUTES);
	}
	/**
	 * Copy constructor
	 * @param data - the ADSPasswordHistoryData to copy
	 */
	public ADSPasswordHistoryData(final ADSPasswordHistoryData data) {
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
		// Order matters: the superclass attributes are set up before the four entries from this
		// class's type table are added.
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}

	public PasswordHistoryHandle getPwordHistoryHandle() {
		return (PasswordHistoryHandle)getHandle();
	}
	
	public ZString getPassword() {
		return (ZString) attrList.get(PW_PASSWORD_ATTR);
	}
	
	public void setPassword(final String password) {
		updateStringAttr(PW_PASSWORD_ATTR, password);
	}
	
	public ZString getOperatorName() {
		return (ZString) attrList.get(OPERATOR_NAME_ATTR);
	}
	
	public void setOperatorName(final String name) {
		updateStringAttr(OPERATOR_NAME_ATTR, name);
	}
	
	public ZDouble getPasswordHistoryId() {
		return (ZDouble) attrList.get(PASSWORD_HISTORY_ID_ATTR);
	}
	
	public void setPasswordHistoryId(final double passwordHistoryId) {
		updateDoubleAttr(PASSWORD_HISTORY_ID_ATTR, passwordHistoryId);
	}

	/**
	 * Parses the text and stores it through the numeric setter, so "7" becomes 7.0; text that is
	 * not a number makes parseDouble throw NumberFormatException.
	 */
	public void setPasswordHistoryId(final String passwordHistoryId) {
		double value = Double.parseDouble(passwordHistoryId);
		setPasswordHistoryId(value);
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
		// Only the superclass receives clearAttrList; this class's entries, Timestamp among them,
		// are then read from the same value table.
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	/**
	 * @return - String representation of instance
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer();
		// Prints the password, then the operator name, skipping any whose getter returns null; the
		// id and Timestamp are not shown.
		ZString zstr = getPassword();
		if (zstr != null) {
			buf.append("\nPassword: ").append(zstr.getCurrentValue());
		}
		zstr = getOperatorName();
		if (zstr != null) {
			buf.append("\nOperator_name: ").append(zstr.getCurrentValue());
		}
		return (buf.toString());
	}

	public Object clone() {
		return new ADSPasswordHistoryData(this);
	}

	protected AdsOper getOper() {
		return new ADSPasswordHistoryOper();
	}
}
