package com.dorvovan.zms.css.CssNonSLMS.device;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.css.CssAction.NonSlmsActionOper;
import com.dorvovan.zms.css.CssAction.NonSlmsUpdateInfo;
import com.dorvovan.zms.css.CssNonSLMS.table.CssTable;
import com.dorvovan.zms.css.CssOper.CSSStartup;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This class is the base class for all CssDevice's.  It contains the default
 * methods of the functions defined in the CssDevice interface.
 *
 */
public abstract class CssBaseDevice implements CssDevice
{
    /**
     * Create the CssDevice object by stating the update data
     *
     * @param updateData update info used for logging and device data
     */
    public CssBaseDevice(NonSlmsUpdateInfo updateData)
    {
        updateInfo = updateData;
    }

    /**
     * Get the tables map for the device -- table name is the key
     */
    public Map getCssTables()
    {
        return tables;
    }

    /**
     * Add a new table to the device
     */
    public void addCssTable(String tableName, CssTable cssTable)
    {
        tables.put(tableName, cssTable);
    }

    /**
     * Retrieve a table definition for a particular CssTable
     */
    public abstract CssTable createCssTable(String tableName)
        throws CSSException;

    /**
     * Returns the class name and the IP address of the device
     */
    public String toString()
    {
      return new StringBuffer().append(getClass().getName()).append(" for ")
                              .append(updateInfo.getCssFileHeader().
                                      getDeviceIpAddress()).toString();
    }

    /**
     * Used to get the original update data to access things such as error logging
     */
    public NonSlmsUpdateInfo getUpdateData()
    {
        return updateInfo;
    }

    /**
     * Update the Zms objects necessary for the tables read from this device
     */
    public void updateZMS()
    {
        updateDeviceInfo();

        // Fetched before combineCPEntries runs, but the order itself is independent of the tables.
        String[] updateOrder = getTableUpdateOrder();

        combineCPEntries();

        // With no order given, tables update in HashMap key order, which is not the order they
        // were read.
        if (updateOrder == null)
        {
            Iterator it = tables.keySet().iterator();

            while (it.hasNext())
            {
                String tableName = (String) it.next();
                CssTable table = (CssTable) tables.get(tableName);
                if (table != null)
                    table.updateZMS();
            }
        }
        else  // Update in the order specified
        {
            // With an order given, tables missing from it are never updated, and listed names
            // absent from the map are ignored.
            for (int i=0; i < updateOrder.length; i++)
            {
                CssTable table = (CssTable) tables.get(updateOrder[i]);
                if (table != null)
                {
                    table.updateZMS();
                }
            }
        }
    }

    /**
     * Get a dump of the device configuration.
     */
    public String getDeviceDump()
    {
        StringBuffer buf = new StringBuffer(1000);

        buf.append(toString());
        buf.append(" : \n");
        buf.append("Tables\n{\n");

        Iterator it = tables.keySet().iterator();

        while (it.hasNext())
        {
            String tableName = (String) it.next();
            CssTable table = (CssTable) tables.get(tableName);

            buf.append(new StringBuffer().append("Table[").append(tableName)
                                         .append("] = \n").toString());
            buf.append(table.getTableDump());
            buf.append("\n");
        }

        buf.append("}\n");

        return buf.toString();
    }

    /**
     * Extending classes should override this if they need to update tables in
     * a particular order.
     * <p/>
     * Default method will be to update in the order returned by the key set of
     * the HashMap.
     */
    protected String[] getTableUpdateOrder()
    {
        return null;
    }

    /**
     * The 'isTableSupported' method returns a boolean value stating whether the
     * device type supports the 'tableName' table, i.e. whether it appears in
     * the table update order.
     */
    protected boolean isTableSupported(String tableName)
    {
        // Relies on a non-null update order; with the base default of null this throws
        // NullPointerException.
        String[] supportedTables = getTableUpdateOrder();

        for (int i = 0; i < supportedTables.length; i++)
        {
            if (tableName.equals(supportedTables[i]))
                return true;
        }
        return false;
    }

    /**
     * This method updates the ZMS device object with any data read from the
     * csFileHeader table that is necessary.
     */
    public void updateDeviceInfo()
    {
        CSDeviceData newDeviceData =
            updateDeviceDataWithFileHeaderInfo(updateInfo.getDeviceData());

        // The base hook returns null, so no device modify request is sent unless a subclass
        // overrides it.
        if (newDeviceData == null)
            return;

        CommonResponse rsp = null;
        CommonRequest req = new CommonRequest(ZMSRequestTypes.ADD,true,
                                              CSSStartup.session);
        req.setRequestingServiceType("CSS");
        req.setReqType(ZMSRequestTypes.MODIFY);
        req.addCommonRequestElement(new CommonRequestElement(newDeviceData));

        try
        {
            rsp = (CommonResponse) CSSStartup.ds.modify(req, updateInfo.getTransactionId());
        }
        catch (RemoteException rExp)
        {
            // Log error and continue
            getUpdateData().logError(null, 0, new StringBuffer().append("Failed to update ").append(newDeviceData.getObjectName()).append("with information from the csFileHeader").append(newDeviceData.getObjectName()).toString(), rExp);
        }

        // Also reached after a RemoteException with rsp still null, so that failure is logged
        // twice.
        if (!CSBLOperUtil.isOk(rsp))
        {
            getUpdateData().logError(null, 0,
                                     new StringBuffer().append("Failed to update ").append(newDeviceData.getObjectName()).append("with information from the csFileHeader").append(newDeviceData.getObjectName()).toString(), null);
        }
    }

    /**
     * This method updates the device data object with data that was read in
     * from the csFileHeader.
     * <p/>
     * This method should be overriden if the subclass wishes to be updated
     * with CSDeviceData fields.
     */
    protected CSDeviceData updateDeviceDataWithFileHeaderInfo(CSDeviceData deviceData)
    {
        return null;
    }
    /**
     * This method updates the the counter of failed CPEntries that are not
     * added to the ZMS database.
     */
    public void incrementNumDroppedCount()
    {
        numEntriesDropped++;
    }
    /**
     * This method analysize the numbers of added, changed, reconciled entries
     * for each parsed table.
     *
     * @return String string presentation of added, changed, reconciled entries
     *                tabulated by tables
     */
    public String getUpdateStatus()
    {
        StringBuffer buf = new StringBuffer(500);

        buf.append("\tSummary of Objects").append("|");
        buf.append("=====================================================").append("|");
        buf.append("Object Name");
        buf.append("\t\t").append("ADDED");
        buf.append("\t").append("CHANGED");
        buf.append("  ").append("RECONCILED").append("|");
        buf.append("=====================================================").append("|");

        Iterator it = tables.keySet().iterator();

        while (it.hasNext())
        {
            String tableName = (String) it.next();
            CssTable  table = (CssTable) tables.get(tableName);
            buf.append(tableName);
            // Tabs pad names into aligned columns; names of 24 or more characters get no padding.
            if(tableName.length()<8)
            {
                buf.append("\t\t\t");
            }
            else if(tableName.length()<16)
            {
                buf.append("\t\t");
            }
            else if(tableName.length()<24)
            {
                buf.append("\t");
            }
            buf.append(table.getNumAdded()).append("\t");
            buf.append(table.getNumChanged()).append("\t");
            // The RECONCILED column shows getNumDeleted.
            buf.append(table.getNumDeleted()).append("|");
        }
        buf.append("=====================================================").append("|");
        /*
         * print droped records number and send critical event
         */
        if(numEntriesDropped>0)
        {
            NonSlmsActionOper.sendErrorEvent(updateInfo.getDeviceData(),
                                             new StringBuffer().append("Please check '").append(updateInfo.getFilename()).append("/node-drop.log' for droped invalid nodes").toString());
            buf.append("||There are total ").append(numEntriesDropped).append(" records droped,|").append("please check file \"record-drop.log\" ").append("in config sync directory|");
        }
        return buf.toString();
    }

    /**
     * Hook for combining CP entries before the tables are updated in ZMS.
     * Default method will be to do nothing.
     */
    protected void combineCPEntries()
    {
    }

    /**
     * Default does nothing; subclasses override it for post-sync work.
     */
    public void postConfigSync() throws CSSException{};

    private int     numEntriesDropped=0;
    protected HashMap  tables = new HashMap();
    protected NonSlmsUpdateInfo updateInfo;
}
