package com.dorvovan.zms.cz.nv.framework.model;

import com.dorvovan.zms.cz.framework.model.CZFWBaseContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;

/**
 * This class represents a model factory for the network view.
 */
public class NVModelFactory extends CZFWModelFactory {

    /** The constant for a specific port container. */
    public static final String SPECIFIC_PORT_CONTAINER = "specificPort";

    /** The constant for a device. */
    public static final String DEVICE = "device";

    /**
     * Create a factory without any parameters.
     */
    public NVModelFactory() {}



    /**
     * Create the container based on the given type and parent. Types not
     * handled here are passed on to the base factory.
     * 
     * @param type is the type of model object to create.
     * @param parent is the parent for this to be created with.
     * @return CZFWBaseContainer the created container.
     */
    public CZFWBaseContainer createContainer(String type, CZFWBaseObject parent) {
        // Types are matched with equals on type, so a null type throws NullPointerException
        // instead of reaching the base factory.
        CZFWBaseContainer obj = null;

        if (type.equals(DEVICE)) {
            obj = new NVDeviceContainer(parent);
        } else if (type.equals("card")) {
            obj = new NVCardContainer(parent);
        } else if (type.equals(SPECIFIC_PORT_CONTAINER)) {
            obj = new NVSpecificPortContainer(parent);
        } else {
            // Any unmatched type is delegated, so the base factory decides what unknown types
            // produce.
            obj = super.createContainer(type, parent);
        }

        return obj;

    } // createContainer()


} // class NVModelFactory
