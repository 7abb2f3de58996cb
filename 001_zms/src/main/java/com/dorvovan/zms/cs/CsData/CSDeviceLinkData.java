/*
 * Holds one device link as ten named attributes in the inherited attrList, each under one of the
 * string-constant keys below. A static table maps each key to the name of the Z type it is stored
 * as. createAllAttributes and extractFromAttrList first run the parent's version, then hand this
 * table to the inherited std helpers, which add this class's ten attributes after the parent's.
 * Getters cast the stored attribute to its Z type, setters pass plain int or String values to the
 * inherited update helpers, and createBL supplies the business-logic object.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.DeviceLinkHandle;
import com.dorvovan.zms.common.types.ZBinaryString;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSDeviceLinkBL;

import java.util.Hashtable;

public class CSDeviceLinkData extends CSEntityData
{
   static final long serialVersionUID = 8290193146602823355L;


   /**
    * Passed to the parent constructor as this class's attribute count and used as the type table's
    * capacity, so it has to equal the number of entries put in the static block, which is ten.
    */
   public final static transient int NUM_ATTRIBUTES = 10;

   public final static transient String ATM_CLOUD_KEY_ATTR             = "atmCloudKey";
   public final static transient String DOWNSTREAM_DEVICE_KEY_ATTR     = "downstreamDeviceKey";
   public final static transient String DOWNSTREAM_DEVICE_TYPE_ATTR    = "downstreamDeviceType";
   public final static transient String LINK_LEVEL_ATTR                = "linkLevel";
   public final static transient String LINK_TYPE_ATTR                 = "linkType";
   public final static transient String ROOT_DEVICE_KEY_ATTR           = "rootDeviceKey";
   public final static transient String ROOT_DEVICE_TYPE_ATTR          = "rootDeviceType";
   public final static transient String UPSTREAM_DEVICE_KEY_ATTR       = "upstreamDeviceKey";
   public final static transient String UPSTREAM_DEVICE_TYPE_ATTR      = "upstreamDeviceType";
   public final static transient String PROXY_ADDR_ATTR                = "proxyAddr";



   /**
    * Shared by every instance; keys are the attribute constants and values are Z type class names
    * given as strings, which the std helpers read to decide each attribute's type.
    */
   private static Hashtable attrTypeHash = null;

   static
   {
      // With capacity 10 and load factor 1.0 the threshold is 10, and Hashtable grows only when an
      // entry is added at that count, so the tenth put happens at count 9 and the table never
      // grows.
      attrTypeHash = new Hashtable(NUM_ATTRIBUTES,(float)1.00);

      attrTypeHash.put(ATM_CLOUD_KEY_ATTR,               "ZInteger");
      attrTypeHash.put(DOWNSTREAM_DEVICE_KEY_ATTR,       "ZInteger");
      attrTypeHash.put(DOWNSTREAM_DEVICE_TYPE_ATTR,      "ZString");
      attrTypeHash.put(LINK_LEVEL_ATTR,                  "ZInteger");
      attrTypeHash.put(LINK_TYPE_ATTR,                   "ZInteger");
      attrTypeHash.put(ROOT_DEVICE_KEY_ATTR,             "ZInteger");
      attrTypeHash.put(ROOT_DEVICE_TYPE_ATTR,            "ZString");
      attrTypeHash.put(UPSTREAM_DEVICE_KEY_ATTR,         "ZInteger");
      attrTypeHash.put(UPSTREAM_DEVICE_TYPE_ATTR,        "ZString");
      attrTypeHash.put(PROXY_ADDR_ATTR,                  "ZBinaryString");
   }


   /**
    * Starts with a fresh DeviceLinkHandle, unlike the next constructor, which uses the caller's
    * handle.
    */
   public CSDeviceLinkData()
   {
      super (new DeviceLinkHandle(), NUM_ATTRIBUTES);
   }

   public CSDeviceLinkData(DeviceLinkHandle handle)
   {
      super (handle, NUM_ATTRIBUTES);
   }

   /**
    * Copying of the handle and attributes is left entirely to the parent copy constructor.
    */
   public CSDeviceLinkData(CSDeviceLinkData sourceData)
   {
      super (sourceData);
   }


   protected void init()
   {
      super.init();
   }




   /**
    * Each getter casts whatever object is stored under its key, so an object of another type there
    * throws ClassCastException.
    */
   public ZInteger getAtmCloudKey()             { return ((ZInteger)attrList.get(ATM_CLOUD_KEY_ATTR));         }
   public ZInteger getDownstreamDeviceKey()     { return ((ZInteger)attrList.get(DOWNSTREAM_DEVICE_KEY_ATTR)); }
   public ZString  getDownstreamDeviceType()    { return ((ZString)attrList.get(DOWNSTREAM_DEVICE_TYPE_ATTR)); }
   /**
    * Reads the attribute stored under LINK_LEVEL_ATTR.
    */
   public ZInteger getLineLevel()               { return ((ZInteger)attrList.get(LINK_LEVEL_ATTR));            }
   public ZInteger getLinkType()                { return ((ZInteger)attrList.get(LINK_TYPE_ATTR));             }
   public ZInteger getRootDeviceKey()           { return ((ZInteger)attrList.get(ROOT_DEVICE_KEY_ATTR));       }
   public ZString  getRootDeviceType()          { return ((ZString)attrList.get(ROOT_DEVICE_TYPE_ATTR));       }
   public ZInteger getUpstreamDeviceKey()       { return ((ZInteger)attrList.get(UPSTREAM_DEVICE_KEY_ATTR));   }
   public ZString  getUpstreamDeviceType()      { return ((ZString)attrList.get(UPSTREAM_DEVICE_TYPE_ATTR));   }
   public ZBinaryString getProxyAddr()          { return ((ZBinaryString)attrList.get(PROXY_ADDR_ATTR));       }



   /**
    * Setters take plain int or String values; building the Z objects kept in attrList is done by
    * the inherited update helpers.
    */
   public void setAtmCloudKey(int atmCloudKey)                       { updateIntegerAttr(ATM_CLOUD_KEY_ATTR, atmCloudKey);           }
   public void setDownstreamDeviceKey(int downstreamDeviceKey)       { updateIntegerAttr(DOWNSTREAM_DEVICE_KEY_ATTR, downstreamDeviceKey);}
   public void setDownstreamDeviceType(String downstreamDeviceType)  { updateStringAttr(DOWNSTREAM_DEVICE_TYPE_ATTR, downstreamDeviceType);       }
   public void setLineLevel(int linkLevel)                           { updateIntegerAttr(LINK_LEVEL_ATTR, linkLevel);                   }
   public void setLinkType(int linkType)                             { updateIntegerAttr(LINK_TYPE_ATTR, linkType);                  }
   public void setRootDeviceKey(int rootDeviceKey)                   { updateIntegerAttr(ROOT_DEVICE_KEY_ATTR, rootDeviceKey);          }
   public void setRootDeviceType(String rootDeviceType)              { updateStringAttr(ROOT_DEVICE_TYPE_ATTR, rootDeviceType);              }
   public void setUpstreamDeviceKey(int upstreamDeviceKey)           { updateIntegerAttr(UPSTREAM_DEVICE_KEY_ATTR, upstreamDeviceKey);    }
   public void setUpstreamDeviceType(String upstreamDeviceType)      { updateStringAttr(UPSTREAM_DEVICE_TYPE_ATTR, upstreamDeviceType);              }
   public void setProxyAddr(String proxyAddr)                        { updateStringAttr(PROXY_ADDR_ATTR, proxyAddr);              }


   /**
    * The parent's attributes are created first, then this class's ten from the type table; init
    * only calls super.init.
    */
   public void createAllAttributes()
   {
      if (attrTypeHash == null)
         init();

      super.createAllAttributes();
      stdCreateAllAttributes(attrTypeHash);
   }

   /**
    * The parent receives the caller's transitory flag, but the std helper for this class's
    * attributes is always given false.
    */
   public void extractFromAttrList(Hashtable valueHash, boolean transitory)
   {
      if (attrTypeHash == null)
         init();

      super.extractFromAttrList(valueHash, transitory);
      stdExtractFromAttrList(valueHash, attrTypeHash, false);
   }


   protected CSBLOper createBL()
   {
      return new CSDeviceLinkBL();
   }

   /**
    * Returns a copy made by the copy constructor, so it is always a CSDeviceLinkData.
    */
   public Object clone()
   {
      return new CSDeviceLinkData(this);
   }
}
