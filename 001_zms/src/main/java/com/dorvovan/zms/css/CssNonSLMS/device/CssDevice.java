package com.dorvovan.zms.css.CssNonSLMS.device;

import com.dorvovan.zms.css.CssAction.NonSlmsUpdateInfo;
import com.dorvovan.zms.css.CssNonSLMS.table.CssTable;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This interface defines the methods required to be implemented by a
 * class that supports a particular device's configuration file.
 *
 */
public interface CssDevice
{
    /**
     * Add a CssTable object to the device
     *
     * @param tableName String name of the table to add
     * @param cssTable CssTable object representing the table's data
     */
    void addCssTable(String tableName, CssTable cssTable);

    /**
     * Create a new CssTable object to put default information in
     *
     * @param tableName String name of the table to create
     *
     * @return CssTable object that represents the table
     */
    CssTable createCssTable(String tableName) throws CSSException;

    /**
     * Get a dump of the values of the entire device.
     *
     * @return String representation of the device and its tables
     */
    String getDeviceDump();

    /**
     * Get the update info used during the Config Synch update process, e.g.
     * for error logging.
     */
    NonSlmsUpdateInfo getUpdateData();

    /**
     * Update the Zms objects necessary for the tables read from this device
     */
    void updateZMS();
    /**
     *  Perform any work needed after the config sync
     *
     */
    void postConfigSync() throws CSSException;
    /**
     *  Get the update status summary for all tables
     *
     */
    String getUpdateStatus();
    /**
     * update the Number of failed CPEntries that are not added to ZMS
     *
     */
    void incrementNumDroppedCount();

}
