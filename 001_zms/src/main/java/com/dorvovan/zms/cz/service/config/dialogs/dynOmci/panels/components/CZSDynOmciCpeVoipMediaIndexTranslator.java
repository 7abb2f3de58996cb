package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVoipMediaData;
import com.dorvovan.zms.cz.framework.utils.CZFWBaseDataTranslator;

/**
 *
 * The class <code>CZSDynOmciCpeVoipMediaIndexTranslator</code> is to translate
 * attributes of CS data object into string
 *
 */
public class CZSDynOmciCpeVoipMediaIndexTranslator extends CZFWBaseDataTranslator {

		/**
		 * Constructor
		 */
		public CZSDynOmciCpeVoipMediaIndexTranslator() {
			// Both attribute names are "mediaIndex", so the selector keys and displays entries by
			// media index.
			super("mediaIndex", "mediaIndex", "0", "0");
		}

		/**
		 * Return attribute field value
		 * 
		 * @param data Object data
		 * @param attrName Attribute
		 * @return contents  Attribute value string
		 */
		protected String getAttrValue(BaseData data, String attrName) {
			// The cast assumes only CPE VoIP media records reach here; anything else throws
			// ClassCastException.
			CSDynOmciCpeVoipMediaData d = (CSDynOmciCpeVoipMediaData) data;
			String attrValue = null;
			
			// Any other attribute name returns the record's name instead.
			if (attrName.equals("mediaIndex"))
				attrValue = d.getMediaIndex().getCurrentValueAsString();
			else
				attrValue = d.getName().getCurrentValueAsString();
				
			return attrValue;
		}


}
