package com.dorvovan.zms.cz.framework.model;

/**
 * Sub-Region Three Container. This is a container which holds sub-regions three.
 * 
 */
public class CZFWSubRegionThreeContainer extends CZFWSubRegionContainer {

    public CZFWSubRegionThreeContainer(CZFWBaseObject parent) {
        // "SubRegionThree" is the object type listed; getModelFactoryType returns the lower-camel
        // form of the same word.
        super("SubRegionThree", parent);
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#getModelFactoryType()
     */
    public String getModelFactoryType() {
        return "subRegionThree"; 
    }
}
