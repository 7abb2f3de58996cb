package com.dorvovan.zms.cz.framework.model;

/**
 * Sub-Region One Container. This is a container which holds sub-regions one.
 * 
 */
public class CZFWSubRegionOneContainer extends CZFWSubRegionContainer {

    public CZFWSubRegionOneContainer(CZFWBaseObject parent) {
        // "SubRegionOne" is the object type listed; getModelFactoryType returns the lower-camel
        // form of the same word.
        super("SubRegionOne", parent);
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#getModelFactoryType()
     */
    public String getModelFactoryType() {
        return "subRegionOne";  
    }
}
