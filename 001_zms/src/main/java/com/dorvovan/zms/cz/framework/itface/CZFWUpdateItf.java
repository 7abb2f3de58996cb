package com.dorvovan.zms.cz.framework.itface;

/**
 * Implemented by views that can refresh their displayed content on request.
 */
public interface CZFWUpdateItf {

    /** 
     * Implement this method to update the content of the view.
     */
    public void updateContent();

}
