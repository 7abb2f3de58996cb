package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSPweStdConfigData;

/**
 * A model object representing Pwe Standard Configuration
 */
public class CZFWPweStdConfig extends CZFWInstance {
    
    /**
     * Default constructor.
     */
    public CZFWPweStdConfig() {
        super();
    }    
    
	/**
	 * The data is expected to be a CSPweStdConfigData, since createName casts it to that type.
	 */
	public CZFWPweStdConfig(BaseData data, CZFWBaseObject parent) {
		super(data, parent);
	}

    /**
     * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#createName()
     */
    public String createName() {
        // The cast still throws ClassCastException for a wrong data type, even though the result
        // is not used.
        CSPweStdConfigData pstd = (CSPweStdConfigData)getData();
        // The name is always empty, so entries cannot be told apart by name.
        return "";
    }

	/**
	 * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#getServiceType()
	 */
	public String getServiceType() {
		return "Config";
	}

    /**
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#initGraphics()
     */
    protected void initGraphics() {
        // No device-specific implementation yet.
    }            
}
