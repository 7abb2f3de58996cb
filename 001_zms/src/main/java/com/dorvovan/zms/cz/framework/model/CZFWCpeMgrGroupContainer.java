package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;

import javax.swing.ImageIcon;

/**
 * The container for CpeMgrGroup entries; it has no template type and no icons.
 */
public class CZFWCpeMgrGroupContainer extends CZFWContainer {
    public CZFWCpeMgrGroupContainer(CZFWBaseObject parent) {

        // This string is the container type; getType() and the default filter are derived from it.
        super("CpeMgrGroup", parent);
    }

    /**
     * Create an instance of an object that is at the next level in the hierarchy.
     * 
     * @param data
     *            the next level data
     */
    public CZFWBaseObject createInstance(BaseData data) {

        // Every data object that passes validation becomes a CZFWCpeMgrGroup whose parent is this
        // container.
        return (new CZFWCpeMgrGroup(data, this));
    }

    /**
     * Gets the template type associated with the data associated with this
     * container. This is used to determine the columns, etc., used to display
     * the container.
     * 
     * @return the template type
     */
    public String getTemplateType() {

        return null;
    }

    /**
     * Initializes the small version of this container's icon if it exists.
     */
    protected ImageIcon initSmallIcon() {

        return null;
    }

    /**
     * Initializes the large version of this container's icon if it exists.
     */
    protected ImageIcon initLargeIcon() {

        return null;
    }

    /**
     * Gets the permission key. This is used for handling user access to
     * different types of entities.
     * 
     * @return the permission key
     */
    public String getPermissionKey() {

        // A fixed key that replaces the super type used in CZFWContainer.
        return "CpeMgrGroup";
    }

    /**
     * Returns the name of this container
     */
    public String createName() {

        return "CPE Manager Group Profiles";
    }

}
