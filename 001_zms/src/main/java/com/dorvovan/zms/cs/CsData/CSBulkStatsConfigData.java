/*
 * Holds the bulk statistics transfer settings as five typed attributes in the inherited attribute
 * list: a collection-enabled flag, an FTP server address, a login, a password and a directory
 * path. Integer and string setters go through updateIntegerAttr and updateStringAttr, while the
 * address setter builds its ZIPAddress attribute itself. The static type map feeds the standard
 * create and extract helpers, and createBL returns a CSBulkStatsConfigBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BulkStatsConfigHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBulkStatsConfigBL;

import java.util.Hashtable;

public class CSBulkStatsConfigData extends CSEntityData
{
    static final long serialVersionUID = -8183921797483385006L;
    /**
     * Equals the five names put in the type map; it is passed to the parent and also sizes the
     * map.
     */
    private static final transient int NUM_ATTRIBUTES = 5;
    public static final transient String COLLECTION_ENABLED_ATTR = "collectionEnabled";
    public static final transient String FTP_ADDRESS_ATTR = "ftpAddress";
    public static final transient String FTP_LOGIN_ID_ATTR = "ftpLogin";
    public static final transient String FTP_PASSWORD_ATTR = "ftpPassword";
    public static final transient String FTP_DIR_PATH_ATTR = "ftpDirPath";
    private static Hashtable attrTypeHash = null;

    static
    {
        if (attrTypeHash == null)
        {
            attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
            attrTypeHash.put(COLLECTION_ENABLED_ATTR, "ZInteger");
            // The address is the only ZIPAddress-typed attribute, and setFtpAddress below is the
            // one setter that builds its own field object.
            attrTypeHash.put(FTP_ADDRESS_ATTR, "ZIPAddress");
            attrTypeHash.put(FTP_LOGIN_ID_ATTR, "ZString");
            attrTypeHash.put(FTP_PASSWORD_ATTR, "ZString");
            attrTypeHash.put(FTP_DIR_PATH_ATTR, "ZString");
        }
    }

    /**
     * Default constructor
     */
    public CSBulkStatsConfigData()
    {

        super(new BulkStatsConfigHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Constructor with given handle
     */
    public CSBulkStatsConfigData(BulkStatsConfigHandle handle)
    {

        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * Copy constructor
     */
    public CSBulkStatsConfigData(CSBulkStatsConfigData copy)
    {

        super(copy);
    }

    protected void init()
    {

        super.init();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.dorvovan.zms.cs.CsData.CSEntityData#createAllAttributes()
     */
    public void createAllAttributes()
    {

        if (attrTypeHash == null)
        {
            init();
        }

        // Parent attributes are created before the five listed in the type map.
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.dorvovan.zms.cs.CsData.CSEntityData#extractFromAttrList(java.util.Hashtable, boolean)
     */
    public void extractFromAttrList(Hashtable newAttrList, boolean destroy)
    {

        if (attrTypeHash == null)
        {
            init();
        }

        // destroy reaches only the parent's extraction; the standard helper is always called with
        // false.
        super.extractFromAttrList(newAttrList, destroy);
        stdExtractFromAttrList(newAttrList, attrTypeHash, false);
    }

    public ZInteger getCollectionEnabled()
    {

        return (ZInteger) attrList.get(COLLECTION_ENABLED_ATTR);
    }

    public void setCollectionEnabled(int value)
    {

        updateIntegerAttr(COLLECTION_ENABLED_ATTR, value);
    }

    public ZIPAddress getFtpAddress()
    {

        return (ZIPAddress) attrList.get(FTP_ADDRESS_ATTR);
    }

    public void setFtpAddress(String value)
    {

        ZIPAddress field = (ZIPAddress) attrList.get(FTP_ADDRESS_ATTR);

        // On first use the attribute does not exist yet, so a ZIPAddress named after the key is
        // created, given the value and stored. Later calls change the existing object in place, so
        // anyone already holding it from getFtpAddress sees the new value.
        if (field == null)
        {
            field = new ZIPAddress(FTP_ADDRESS_ATTR);
            field.setCurrentValue(value);
            attrList.put(FTP_ADDRESS_ATTR, field);
        }
        else
        {
            field.setCurrentValue(value);
        }
    }

    public ZString getFtpLoginId()
    {

        return (ZString) attrList.get(FTP_LOGIN_ID_ATTR);
    }

    public void setFtpLoginId(String value)
    {

        updateStringAttr(FTP_LOGIN_ID_ATTR, value);
    }

    public ZString getFtpPassword()
    {

        return (ZString) attrList.get(FTP_PASSWORD_ATTR);
    }

    public void setFtpPassword(String value)
    {

        updateStringAttr(FTP_PASSWORD_ATTR, value);
    }

    public ZString getFtpDirPath()
    {

        return (ZString) attrList.get(FTP_DIR_PATH_ATTR);
    }

    public void setFtpDirPath(String value)
    {

        updateStringAttr(FTP_DIR_PATH_ATTR, value);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.dorvovan.zms.cs.CsData.CSEntityData#createBL()
     */
    public CSBLOper createBL()
    {

        return new CSBulkStatsConfigBL();
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#clone()
     */
    public Object clone()
    {

        // With no fields of its own, the copy constructor passes everything on to the parent.
        return new CSBulkStatsConfigData(this);
    }

}
