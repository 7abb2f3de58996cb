package com.dorvovan.zms.cz.framework.model;

/**
 * Sub-Region Two Container. This is a container which holds sub-regions two.
 * 
 */
public class CZFWSubRegionTwoContainer extends CZFWSubRegionContainer {

    public CZFWSubRegionTwoContainer(CZFWBaseObject parent) {
        // "SubRegionTwo" is the object type listed; getModelFactoryType returns the lower-camel
        // form of the same word.
        super("SubRegionTwo", parent);
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#getModelFactoryType()
     */
    public String getModelFactoryType() {
        return "subRegionTwo"; 
    }
}
