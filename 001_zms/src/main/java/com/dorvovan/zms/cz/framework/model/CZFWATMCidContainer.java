/*
 * Container of "ATMCid" objects that wraps each one as a CID node, with a localized name, template
 * type, model factory key, logical icons and its own permission key.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWATMCidContainer extends CZFWContainer{
		public CZFWATMCidContainer(CZFWBaseObject parent) {
			super("ATMCid", parent);
		}

		public CZFWBaseObject createInstance(BaseData data) {
			return new CZFWATMCid(data,this);
		}
		
    	public String createName(){
    	    return CZRResBundle.getString("properties.framework", "AtmCIDLogical");
    	}
    	
		public String getTemplateType() {
			return "ATMCidTemplate";
		}

		public String getModelFactoryType() {
			return "cid";
		}

		protected ImageIcon initSmallIcon(){
			return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/","logical.gif");
		}
		protected ImageIcon initLargeIcon(){
			return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/","logical32.gif");
		}

		/**
		 * The ELCP container returns the same key, so both are governed by the same permission.
		 */
		public String getPermissionKey(){
			return "ATMCid";
		}

	}
