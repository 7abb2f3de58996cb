package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVoipFeaturesData;
import com.dorvovan.zms.cz.framework.utils.CZFWBaseDataTranslator;

/**
 *
 * The class <code>CZSDynOmciCpeVoipFeaturesIndexTranslator</code> is to translate
 * attributes of CS data object into string
 *
 */
public class CZSDynOmciCpeVoipFeaturesIndexTranslator extends CZFWBaseDataTranslator {

		/**
		 * Constructor
		 */
		public CZSDynOmciCpeVoipFeaturesIndexTranslator() {
			// Both attribute names are "featuresIndex", so the translator keys and displays
			// selections by the feature index rather than by name.
			super("featuresIndex", "featuresIndex", "0", "0");
		}

		/**
		 * Return attribute field value
		 * 
		 * @param data Object data
		 * @param attrName Attribute
		 * @return contents  Attribute value string
		 */
		protected String getAttrValue(BaseData data, String attrName) {
			// The cast assumes the caller only passes CPE VoIP features records; any other
			// BaseData type throws ClassCastException here.
			CSDynOmciCpeVoipFeaturesData d = (CSDynOmciCpeVoipFeaturesData) data;
			String attrValue = null;
			
			// Any attribute name other than "featuresIndex" falls back to the record's name.
			if (attrName.equals("featuresIndex"))
				attrValue = d.getFeaturesIndex().getCurrentValueAsString();
			else
				attrValue = d.getName().getCurrentValueAsString();
				
			return attrValue;
		}


}
