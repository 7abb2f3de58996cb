package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVideoAclData;
import com.dorvovan.zms.cz.framework.utils.CZFWBaseDataTranslator;

/**
 * Translator for CPE video ACL entries, keyed and valued by aclIndex, with "0" passed to the base
 * class for both remaining arguments.
 */
public class CZSDynOmciCpeVideoAclIndexTranslator extends CZFWBaseDataTranslator {

	/**
	 * Creates a new instance of CZSDynOmciCpeVideoAclIndexTranslator
	 */
	public CZSDynOmciCpeVideoAclIndexTranslator() {
		super("aclIndex", "aclIndex", "0", "0");
	}

	/*
	 * Retrieves the value for an attribute off of a specific object.
	 *
	 * @param data the object data
	 * @param attrName the name of the attribute to retrieve
	 * @return the value of the specified attribute
	 */
	protected String getAttrValue(BaseData data, String attrName) {
		CSDynOmciCpeVideoAclData aclData = (CSDynOmciCpeVideoAclData)data;
		String attrValue = null;
		// Any attribute name other than "aclIndex" returns the entry name, so an unknown name
		// gives the name rather than null.
		if (attrName.equals("aclIndex")){
			attrValue = aclData.getAclIndex().getCurrentValueAsString();
		}
		else{
			attrValue = aclData.getName().getCurrentValueAsString();
		}
		return attrValue;
	}
}
