/*
 * Describes a device for configuration sync by adding six typed attributes to the base entity
 * data: sync action, file name, user name, password, status and the ZMS IP address. init creates
 * all six, empty, in attrList under the class constants. Both list methods hand back that same
 * attrList object, so callers read and change the live attributes. createBL returns null, so no
 * business-logic operation is attached.
 */
package com.dorvovan.zms.css.CssData;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

/**
 * Device data for the CSS.
 * <br>
 * @see <code>com.dorvovan.zms.cs.CsData.CSEntityData</code>
 */

public class CSSDeviceData extends CSEntityData
{
   /*************************************************************************************************
   * Constants */
	static final long serialVersionUID = 2554235183476912812L;
	public static final transient String CONFIG_SYNC_ACTION_ATTR = "configSyncAction";
   public static final transient String CONFIG_SYNC_FILE_NAME_ATTR = "configSyncFileName";
   public static final transient String CONFIG_SYNC_USER_NAME = "configSyncUserName";
   public static final transient String CONFIG_SYNC_USER_PASSWORD = "configSyncUserPassword";
   public static final transient String CONFIG_SYNC_STATUS = "configSyncStatus";
   public static final transient String ZMS_IP_ADDRESS_ATTR = "zmsIPAddress";

   /*************************************************************************************************
   * Constructor */
   /**
   * CSSDeviceData constructor. Calls super() in <code>CSEntityData</code> to pass the handle
   * and size.
   *
   * @param aHandle - The EntityHandle that defines the network element.
   */
    public CSSDeviceData(EntityHandle aHandle)
    {
      // Passes a fixed size of 5 to CSEntityData along with the handle.
      super(aHandle, 5);
    }

   public CSSDeviceData(CSSDeviceData aData)
   {
      super(aData);
   }

   /*************************************************************************************************
   * Public Methods */
   protected void init() {

      // Each attribute is created with only its name and no value set, so a later fill-in by name
      // finds an existing typed slot for every key.
      ZInteger action = new ZInteger(CONFIG_SYNC_ACTION_ATTR);
      ZString filename = new ZString(CONFIG_SYNC_FILE_NAME_ATTR);
      ZString username = new ZString(CONFIG_SYNC_USER_NAME);
      ZString password = new ZString(CONFIG_SYNC_USER_PASSWORD);
      ZInteger status = new ZInteger(CONFIG_SYNC_STATUS);
      ZIPAddress zaddr = new ZIPAddress (ZMS_IP_ADDRESS_ATTR);
      
      attrList.put(CONFIG_SYNC_ACTION_ATTR, action);
      attrList.put(CONFIG_SYNC_FILE_NAME_ATTR, filename);
      attrList.put(CONFIG_SYNC_USER_NAME, username);
      attrList.put(CONFIG_SYNC_USER_PASSWORD, password);
      attrList.put(CONFIG_SYNC_STATUS, status);
      attrList.put (ZMS_IP_ADDRESS_ATTR, zaddr);
   }

   /**
    * Returns the live table, not a copy, so a caller that changes it changes this object's
    * attributes.
    */
   public Hashtable makeAttrListForNws()
   {
      return attrList;
   }

   /**
   * Returns the attribute list of this object.
   *
   * @return Hashtable -  Attribute list of the Object.
   */
   public Hashtable makeAttrList()
   {
      // Unlike the EntityData subclasses here, the handle's attributes are not merged in; only
      // this object's own table is returned.
      return attrList;
   }

   protected CSBLOper createBL()
   {
      // A null return means no business-logic operation is bound to this data object.
      return null;
   }

   /**
    * The copy constructor passes through to CSEntityData, so how deep the copy goes depends on
    * that class.
    */
   public Object clone() {
	   return new CSSDeviceData(this);
   }
}
