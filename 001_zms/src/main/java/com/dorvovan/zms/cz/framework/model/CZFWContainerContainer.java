package com.dorvovan.zms.cz.framework.model;

/**
 * The base container that handles a grouping of containers. Due to the fact
 * that this class does not know the format of its data, we push data
 * processing down into its sub-classes.
 */
public abstract class CZFWContainerContainer extends CZFWBaseContainer {

    public CZFWContainerContainer(String type, CZFWBaseObject parent) {

        // Passes the type and parent straight to the base container; data handling is left to
        // subclasses.
        super(type, parent);
    }

    /**
     * Constructor for cloning objects.
     */
    public CZFWContainerContainer(CZFWBaseObject parent) {

        super(parent);
    }

    /**
     * Indicates that this is an instance of the templated type.
     * 
     * @return <code>true</code>
     */
    public boolean isInstance() {

        // Unlike CZFWContainer, which returns false, this counts as an instance.
        return true;
    }

    /**
     * Gets the template associated with this instance. By default, this object
     * is returned. Sub-classes need to override this method.
     * 
     * @return the corresponding template object.
     */
    public CZFWBaseObject getNonInstance() {

        return this;

    }

    /**
     * Indicates whether notification service is enabled. Notifications are
     * disabled for this container.
     * 
     * @return <code>false</code>
     */
    public boolean isNotificationServiceEnabled() {

        // Always disabled, whatever any flag says.
        return false;
    }

}
