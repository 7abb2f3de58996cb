package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssData.CSSUpdatedRecordData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.util.Vector;

/**
 * 
 * CSSLogicalTR is the base translation for logical interfaces
 * identified by an ifIndex
 * 
 */
public abstract class CSSLogicalTR extends CSSTROper {
	/**
	 * These fields are left null until init() runs, so subclasses must not read them from the
	 * constructor.
	 */
	protected String ifType = null;
	protected String ifTypeExt = null;
	protected String ifIndex = null;
	/**
	 * lgId stays null unless the update is redundant.
	 */
	protected String lgId = null;

	/**
	 * Constructor
	 */
	protected CSSLogicalTR(CSSActiveUpdateData update) throws CSSException {
		super(update);
	}

	/**
	 * check the instance and get ifIndex and lgId
	 */
	@Override
	protected void init() throws CSSException {
		// The base init has to run first because instanceId and recordData are read right after
		// it.
		super.init();
		// Element 0 of the instance id is taken as the ifIndex; an empty instanceId throws here.
		ifIndex = (String) instanceId.elementAt(0);
		if (CSSTRUtils.isRedundant(update)) {
			//get lgId if the update is redundant
			lgId = recordData.getLgId();
		}
	}
	
	/**
	 * Translate the CTC change to data objects
	 */
	@Override
	public void translate(Vector cfgCodes) throws CSSException {
		//base class creation on top
		super.translate(cfgCodes);
		//set name to the recordData if action is change
		if (recordData.getZMSApplicable() && 
				recordData.getAction() == ZMSRequestTypes.ADD) {
			//ifAlias change 
			setName();
		}
	}
	
	/***********************************************************
	 * Implementations of the methods defined in the base class
	 ***********************************************************/
	/**
	 * Set auto-created sub-layer attributes values
	 * @throws CSSException
	 */
	@Override
	protected void setAutoAddedObjectAttrs() throws CSSException {
		// Auto-created sub-layer objects get the same instance attributes as a normal add.
		setDataInstanceAttrs();
	}
	
	/**
	 * set BaseData object's ifAdminStatus that auto-created by system
	 * 
	 * @throws CSSException
	 */
	protected void setIfAdminStatus() throws CSSException {
		//find the ifAdminStatus value
		String ifIndex = (String) instanceId.elementAt(0);
		// The interface translate record for this ifIndex supplies the admin status copied onto
		// the data object.
		CSSUpdatedRecordData ifTransRecord = getIfTranslateRecord(ifIndex);
		String ifAdminStatus = ifTransRecord.getAttributeValue("ifAdminStatus");
		//validate value
		if (ifAdminStatus == null) {
			// A missing ifAdminStatus fails the whole translation instead of leaving the attribute
			// unset.
			throw new CSSException("CSS_ATTRIBUTE_NOT_FOUND");
		} else {
			BaseData data = recordData.getData();
			data.setAttrValue("ifAdminStatus", ifAdminStatus);
		}
	}

	/**
	 * set BaseData object's name value from ifAlias
	 * 
	 * @throws CSSException
	 */
	protected void setName() throws CSSException {
		//find the ifAlias value
		String ifIndex = (String) instanceId.elementAt(0);
		CSSUpdatedRecordData ifTransRecord = getIfTranslateRecord(ifIndex);

		// Only ifAlias feeds the name, so an alias change is the only thing that renames the
		// object.
		String name = ifTransRecord.getAttributeValue("ifAlias");
		
		// Unlike ifAdminStatus, a missing alias is not an error: the current name is kept.
		if (name == null) {
			// no alias: leave the name unchanged
			return;
		} else {
			BaseData data = recordData.getData();
			data.setAttrValue("name", name);
		}
	}
}
