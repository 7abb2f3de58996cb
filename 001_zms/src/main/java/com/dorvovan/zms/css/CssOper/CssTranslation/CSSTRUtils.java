package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSMALCDeviceData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssData.CSSUpdatedAttributeData;
import com.dorvovan.zms.css.CssData.CSSUpdatedRecordData;
import com.dorvovan.zms.css.CssOper.CSSBaseOper;
import com.dorvovan.zms.css.CssOper.CSSStartup;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.ds.DsData.DSMetaData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This file contains a set of common utility services to
 * process CSS records.
 **/

public class CSSTRUtils
{

  /**
   * Gets the name of the record if it is in the CSS definition table
   */
  public static String getRecordObjectInfo (String recordName) throws CSSException
  {
    // The bundle maps a record name to a dot-separated string whose first token is the object
    // type; a missing key or bundle yields null rather than an exception.
    return getRecordInfo ("com.dorvovan.zms.properties.CSSRecordObject", recordName);
  }

  /**
   * Returns the class name of the Meta data HashTable associated with the given object type.
   */
  public static String getMetaDataClassName (String objectType) throws CSSException
  {
    // Built from the same base name as the data class, so for "A_B" the pair is "CSABMD" and
    // "CSABData".
    return getClassName (objectType) + "MD";
  }

  /**
   * Returns the class name of the data HashTable associated with the given object type.
   */
  public static String getDataClassName (String objectType) throws CSSException
  {
    return getClassName (objectType) + "Data";
  }

  /**
   * Returns the name of the handle class to be used with the given object type.
   */
  public static String getHandleClassName (String objectType) throws CSSException
  {
    // Unlike the data and metadata names, the handle name has no "CS" prefix: "A_B" gives
    // "ABHandle".
    return getObjectName (objectType) + "Handle";
  }

  /**
   * Gets the type of object associated with the given record name.
   */
  public static String getObjectType (String recordName) throws CSSException
  {

    /** The type of ZMS object associated with the given record. */
    String objectType = null;

    // Checked here so the caller sees a CSS error code instead of a failure inside the resource
    // lookup.
    if (recordName == null)
    {
      // A null record name was sent to the function.
      throw new CSSException ("CSS_NULL_RECORD_NAME");
    }

    try
    {
      // Try to get record information.
      String recordInfo = getRecordObjectInfo (recordName);
      StringTokenizer tokens = new StringTokenizer (recordInfo == null ? "" : recordInfo,
          ".");
      // Only the text before the first dot is the object type; anything after it is ignored here.
      objectType = tokens.nextToken ();
    }
    catch (NoSuchElementException e)
    {
      // The given record is not supposed to be cached.
      Debug.trace ("ConfigSyncService", 3, "Record " + recordName
          + " will not be cached");
    }

    // objectType stays null when the record has no usable entry, and callers get null back rather
    // than an exception.
    Debug.trace ("ConfigSyncService", 3,
        "CSS---Object type for record " + recordName + " = " + objectType);

    return objectType;
  }

  /**
   * Sets the data attributes indicated in the Updated records.
   */
  public static void setAttributes (CSSActiveUpdateData update) throws CSSException
  {

    // Get the current updated record data.
    CSSUpdatedRecordData recordData = update.getCurrentRecordData ();

    // Get the BaseData from the updated record.
    BaseData data = recordData.getData ();

    // Passing the update lets the metadata be cached on it and reused for later records of the
    // same object type.
    setAttributes (recordData, data, update);

  }

  /**
   * Sets the data attributes indicated in the Updated records.
   */
  public static void setAttributes (CSSUpdatedRecordData recordData, BaseData data)
      throws CSSException
  {

    // With no update, metadata is always fetched from the DS for this call and is not cached.
    setAttributes (recordData, data, null);

  }

  /**
   * Sets the data attributes indicated in the Updated records.
   */
  public static void setAttributes (CSSUpdatedRecordData recordData, BaseData data,
      CSSActiveUpdateData update) throws CSSException
  {

    if (recordData == null)
    {
      // Null record data sent...could not set attributes.
      throw new CSSException ("CSS_NULL_RECORD_DATA");
    }

    if (data == null)
    {
      // Null data sent...could not set attributes.
      throw new CSSException ("CSS_NULL_BASE_DATA");
    }

    // get a Hashtable with the main attributes of the object.
    Hashtable baseDataHash = data.makeAttrList ();

    if (baseDataHash == null)
    {
      // Data attributes could not be retrieved.
      throw new CSSException ("CSS_EMPTY_BASE_DATA");
    }

    /** metadata related to data specified in the given xml file. */
    Hashtable md = null;

    // Get the metadata for the given data.
    if (update != null)
    {
      // Cached per object type on the update, so repeated records skip the DS lookup.
      md = getMetadata (update);
    }
    else
    {
      md = getMetadata (data);
    }

    // Metadata is matched to updated attributes by OID, so nothing can be set without it.
    if (md == null)
    {
      // Metadata could not be retrieved for given data.
      throw new CSSException ("CSS_GET_METADATA");
    }

    // search the attributes inside the metadata and assign the values
    // in the xml file.
    Vector updatedAttributes = recordData.getUpdatedAttributes ();

    Debug.trace ("ConfigSyncService", 3,
        "CSS---Number of attributes updated = " + updatedAttributes.size ());
    // Each updated attribute is compared with every metadata entry, so the cost is attributes
    // times metadata size.
    for (int i = 0; i < updatedAttributes.size (); i++)
    {

      /** Information retrieved from the xml file. */
      CSSUpdatedAttributeData updatedAttr = (CSSUpdatedAttributeData) updatedAttributes
          .elementAt (i);

      if (updatedAttr == null)
      {
        // A null entry aborts the whole record, and attributes earlier in the vector have already
        // been applied.
        throw new CSSException ("CSS_INVALID_UPDATED_ATTR_DATA");
      }

      Debug.trace ("ConfigSyncService", 3,
          "CSS---Getting metadata for attribute " + (i + 1) + ", oid = "
              + updatedAttr.getId ());

      // Go through the entire metadata to find the attribute.
      Debug.trace ("ConfigSyncService", 3,
          "CSS---Retrieved metadata with " + md.size () + " elements");

      // Keys and elements are read in step; both enumerations walk the same unmodified table, so
      // the nth key pairs with the nth value.
      Enumeration keys = md.keys ();
      if (keys == null)
      {
        throw new CSSException ("CSS_GET_METADATA");
      }

      Enumeration mdElements = md.elements ();
      if (mdElements == null)
      {
        throw new CSSException ("CSS_GET_METADATA");
      }

      // There is no break after a match, so every metadata entry with this OID is set, not only
      // the first.
      while (mdElements.hasMoreElements ())
      {

        // Get the metadata attribute name.
        /** name of an attribute inside the metadata hashtable. */
        String mdAttrName = (String) keys.nextElement ();

        /** Metadata attribute. */
        DSMetaData attrMd = (DSMetaData) mdElements.nextElement ();

        if (mdAttrName == null || attrMd == null)
        {
          // A single bad metadata entry fails the whole record rather than being skipped.
          throw new CSSException ("CSS_GET_METADATA");
        }

        // Get the attribute OID of the metadata attribute.
        /** OID of the metadata attribute. */
        String oid = attrMd.getAttributeOID ();

        if (oid != null)
        {

          Debug.trace ("ConfigSyncService", 3, "CSS---Checking "
              + oid + " attribute in metadata");

          // Check is it the same attribute.
          if (oid.equals (updatedAttr.getId ()))
          {

            // Retrieve the right attribute in the BaseData class
            setAttribute (updatedAttr, mdAttrName, baseDataHash);
          } // if (oid.equals(updatedAttr.getId()))
        } // if (oid != null)
      } // while (mdElements.hasMoreElements())
    } // for (int i = 0; i < updatedAttributes.size(); i++)
  } // setAttributes(CSSUpdatedRecordData recordData, BaseData data, CSSActiveUpdateData update)

  /**
   * Sets the value of the given attribute.
   * 
   * @param updatedAttr The updated data received in the message.
   * @param attrName The name of the attribute that has to be set.
   * @param baseDataHash The hashtable containing the data attributes.
   */
  public static void setAttribute (CSSUpdatedAttributeData updatedAttr, String attrName,
      Hashtable baseDataHash) throws CSSException
  {
    if (updatedAttr == null)
    {
      throw new CSSException ("CSS_INVALID_UPDATED_ATTR_DATA");
    }

    if (attrName == null)
    {
      throw new CSSException ("CSS_NULL_ATTR_NAME");
    }

    if (baseDataHash == null)
    {
      throw new CSSException ("CSS_EMPTY_BASE_DATA");
    }

    // Found the right attribute, assign the value received in the message.
    Debug.trace ("ConfigSyncService", 3,
        "CSS---Setting attribute " + updatedAttr.getId () + " ---> name = "
            + attrName + " - value = " + updatedAttr.getValue ());

    /** Object that will be used to retrieve and assign values to the attributes. */
    ZAnyType type = (ZAnyType) baseDataHash.get (attrName);

    // Attributes named in the metadata but absent from the data are skipped with a trace, not
    // treated as an error.
    if (type != null)
    {
      type.setValueForCSS (updatedAttr.getValue ());
    }
    else
    {
      Debug.trace ("ConfigSyncService", 3, attrName
          + " attribute not found");
    }

    return;

  }

  /**
   * Gets the Metadata related to the base data contained in the record data.
   * 
   * @param update The CSS active Update data received with the xml file.
   * 
   * @return A HashTable with the metadata related to the given CSS configuration
   * data.
   */
  public static Hashtable getMetadata (CSSActiveUpdateData update) throws CSSException
  {

    // Get data.
    CSSUpdatedRecordData recordData = update.getCurrentRecordData ();
    // update and its current record are used without null checks; only the data itself is checked.
    BaseData data = recordData.getData ();

    if (data == null)
    {
      throw new CSSException ("CSS_NULL_BASE_DATA");
    }

    /** handle associated with the data. */
    BaseHandle handle = data.getHandle ();

    if (handle == null)
    {
      throw new CSSException ("CSS_NULL_HANDLE");
    }

    /** Object type of the object. */
    String objectType = handle.getTypeAsString ();

    /** metadata related to data specified in the given xml file. */
    Hashtable md = update.getMetadata (objectType);

    // On a cache miss the metadata is loaded by the data's class name instead of the object type.
    if (md == null)
    {
      md = getMetadata (data);
    }

    // Stored even on a hit, which rewrites the same entry.
    update.addMetadata (objectType, md);

    return md;
  }

  /**
   * Gets the Metadata related to the base data received.
   * 
   * @param data This is the base data.
   * 
   * @return A HashTable with the metadata related to the given CSS configuration
   * data.
   */
  public static Hashtable getMetadata (BaseData data) throws CSSException
  {

    /** Metadata hashtable to be returned. */
    Hashtable md = null;

    try
    {

      // Get the Meta data name to retrieve.
      /** the class name of the data hashtable to be retrieved. */
      String className = null;

      // The simple class name is taken from the last dot-separated token, e.g. "pkg.CSFooData"
      // gives "CSFooData".
      StringTokenizer tokens = new StringTokenizer (data.getClass ().getName (), ".");

      // iterate till the last element.
      while (tokens.hasMoreTokens ())
      {
        className = tokens.nextToken ();
      }

      // remove "Data" from the end of the class name.
      StringBuffer mdClassName = new StringBuffer (className);
      // Assumes the name ends in "Data": "CSFooData" becomes "CSFoo" and then "CSFooMD". A name
      // shorter than 4 characters throws, which is reported as CSS_GET_METADATA.
      mdClassName.replace (mdClassName.length () - 4, mdClassName.length (), "");

      // Add the word "MD"
      String htName = mdClassName.toString () + "MD";

      Debug.trace ("ConfigSyncService", 3, "CSS---Getting " + htName
          + " metadata");

      // Get the hashtable with the Metadata information from the DS
      md = DSMetaOper.getMetaData (htName);

    }
    catch (Exception e)
    {
      // metadata could not be retrieved.
      throw new CSSException ("CSS_GET_METADATA");
    }

    // An empty table is treated the same as a failed lookup.
    if (md.isEmpty ())
    {
      // metadata could not be retrieved.
      throw new CSSException ("CSS_GET_METADATA");
    }

    return md;
  }

  /**
   * Sets the default values for the data base fields.
   * 
   * @param update The active update holding the data to set the default values.
   * @throws CSSException An exception will be thrown if the process fails.
   */
  public static void setDataDefaultValues (CSSActiveUpdateData update)
      throws CSSException
  {

    // Get the base data object instance.
    BaseData data = update.getCurrentRecordData ().getData ();

    // Get the metadata hashtable.
    Hashtable md = getMetadata (update);

    // getMetadata throws rather than returning null, so this is only a second guard.
    if (md == null)
    {
      // metadata could not be retrieved.
      throw new CSSException ("CSS_GET_METADATA");
    }

    // Set the default values.
    setDataDefaultValues (data, md);
  }

  /**
   * Sets the default values for the data base fields.
   * 
   * @param data The data to set the default values.
   * @throws CSSException An exception will be thrown if the process fails.
   */
  public static void setDataDefaultValues (BaseData data) throws CSSException
  {

    // Get the metadata hashtable.
    Hashtable md = getMetadata (data);

    // Set the default values.
    setDataDefaultValues (data, md);
  }

  /**
   * Sets the default values for the data base fields.
   * 
   * @param data The data to set the default values.
   * @param md The metadata hashtable.
   * @throws CSSException An exception will be thrown if the process fails.
   */
  public static void setDataDefaultValues (BaseData data, Hashtable md)
      throws CSSException
  {

    // get a Hashtable with the main attributes of the object.
    Hashtable attrList = data.makeDataAttrList ();

    if (attrList == null)
    {
      // Metadata could not be retrieved.
      throw new CSSException ("CSS_GET_METADATA");
    }

    /** enumeration of the base data elements. */
    Enumeration elements = attrList.elements ();

    // Get every attribute in the data.
    while (elements.hasMoreElements ())
    {

      // Get the given attribute.
      ZAnyType type = (ZAnyType) elements.nextElement ();

      Debug.trace ("ConfigSyncService", 3, "CSS---Got "
          + type.getAttrName () + " attr md to set default value of the base data attr");

      // Get the metadata attribute.
      DSMetaData attrMd = (DSMetaData) md.get (type.getAttrName ());

      // Attributes with no metadata entry keep their current value.
      if (attrMd != null)
      {
        // Set the default value

        Debug.trace ("ConfigSyncService", 3, "CSS---Setting "
            + type.getAttrName () + " base data attr to default value "
            + attrMd.getDefaultValue ());

        // This uses makeDataAttrList, unlike setAttributes, which uses makeAttrList, so the two
        // may cover different attributes.
        type.setCurrentValue (attrMd.getDefaultValue ());
      }

    } // while (elements.hasMoreElements())
  }

  /**
   * Checks if an active update contains interface records.
   */
  public static boolean isIfTypePresent (CSSActiveUpdateData update)
  {
    boolean value = false;

    CSDeviceData deviceData = update.getDeviceData ();

    // MALC devices always carry interface records; other devices carry them only from file version
    // 1.1 on.
    if (deviceData instanceof CSMALCDeviceData)
    {
      value = true;
    }
    else
    {
      if (!update.getUpdateFileData ().lessThanVersion ("1.1"))
      {
        value = true;
      }
    }

    return value;
  }

  /**
   * Determines if active block update xml is from redundant chassis.
   */
  public static boolean isRedundant (CSSActiveUpdateData update)
  {

    // Redundant-chassis content is present from update file version 1.2 onward.
    return !update.getUpdateFileData ().lessThanVersion ("1.2");
  }

  /**
   * Gets the data of the object specified by the filter.
   * 
   * @param topLevelData Base data related to the base data to retrieve.
   * @param filter Filter that has the object data to retrieve.
   * 
   * @return BaseData of the object that matches the filter.
   */
  public static BaseData submitListRequest (BaseData topLevelData, BaseFilter filter,
      long transId) throws CSSException
  {
    // Defaults the target service to "CS".
    return submitListRequest (topLevelData, filter, transId, "CS");
  }

  /**
   * Gets the data of the object specified by the filter.
   * 
   * @param topLevelData Base data related to the base data to retrieve.
   * @param filter Filter that has the object data to retrieve.
   * 
   * @return BaseData of the object that matches the filter.
   */
  public static BaseData submitListRequest (BaseData topLevelData, BaseFilter filter,
      long transId, String requestedService) throws CSSException
  {

    /** response from the list request. */
    CommonResponse response = null;

    /** response element containing the data of the list object. */
    BaseData data = null;

    // Execute filter request.
    response = list (topLevelData, filter, transId, requestedService);

    // Check if filter was executed correctly.
    if (response.getOverallStatus ().getStatus () == OperationStatus.SUCCESS)
    {
      // Get data of the object.
      switch (response.size ())
      {

        // No match is not an error here; the caller receives null and must handle it.
        case 0 :
          Debug.trace ("ConfigSyncService", 3,
              "No datas found in list request");
          break;

        case 1 :
          // Get response element.
          CommonResponseElement responseElement = response
              .getCommonResponseElement (0);

          // Get data of the object.
          data = responseElement.getData ();

          Debug.trace ("ConfigSyncService", 3, "Found data");
          break;
        // More than one match is an error because the filter is expected to identify a single
        // object.
        default :
          // Found more than one data in a list request.
          Debug.trace ("ConfigSyncService", 1,
              "CSS---Datas found = " + response.size ()
                  + " - could not identify correct data in list request");

          // Invalid number of data found.
          throw new CSSException ("CSS_DATA_NOT_FOUND");
      }
    }
    else
    {
      // Any overall status other than 1 is treated as a failure of the DS query.
      Debug.trace ("ConfigSyncService", 1, "DS query failed");

      // List request has failed.
      throw CSSBaseOper.createServiceFailureException ("CSS_DS_QUERY", response);
    }

    return data;
  }

  /**
   * Executes a list request to the CS service.
   * 
   * @param transId Transaction id related, if any.
   * @param topLevelData The BaseData of the parent that has the object to be
   * listed.
   * @param filter Filter related to the BaseData object to be listed.
   * 
   * @return The CommonResponse object with the result of the filter.
   */
  public static CommonResponse CSList (BaseData topLevelData, BaseFilter filter,
      long transId) throws CSSException
  {
    return list (topLevelData, filter, transId, "CS");
  }

  /**
   * Executes a list request to the CS service.
   * 
   * @param transId Transaction id related, if any.
   * @param topLevelData The BaseData of the parent that has the object to be
   * listed.
   * @param filter Filter related to the BaseData object to be listed.
   * @param requestedService The service to execute this operation.
   * 
   * @return The CommonResponse object with the result of the filter.
   */
  public static CommonResponse list (BaseData topLevelData, BaseFilter filter,
      long transId, String requestedService) throws CSSException
  {

    /** Response from the list request. */
    CommonResponse response = null;

    // create the request
    CommonRequest request = new CommonRequest (ZMSRequestTypes.LIST, true,
        CSSStartup.session, 1);
    // The parent data scopes the filter, so the list is limited to that parent's children.
    FilterRequestElement reqElem = new FilterRequestElement (topLevelData, filter);
    reqElem.setRequestedServiceType (requestedService);
    request.addCommonRequestElement (reqElem);

    // get the data
    try
    {
      // A transId of 0 means there is no transaction, so the request is sent without one.
      if (transId != 0)
      {
        response = (CommonResponse) CSSStartup.cs.list (request, transId);
      }
      else
      {
        response = (CommonResponse) CSSStartup.cs.list (request);
      }
    }
    catch (RemoteException e)
    {
      Debug.trace ("ConfigSyncService", 1, "Remote exception");
      Debug.katch ("ConfigSyncService", e);
      // The remote failure is logged and then replaced by a CSS error code, so the caller never
      // sees the RemoteException.
      throw new CSSException ("CSS_REMOTE_EXCEPTION");
    }

    return response;
  }

  /**
   * Gets the type of records associated with a given parent object type.
   */
  public static Vector mapObjectToRecords (String zmsObjectType) throws CSSException
  {
    String resource = null;

    ResourceBundle resBundle = null;

    Vector records = new Vector ();

    try
    {
      // A missing bundle or key is only traced, and an empty vector is returned.
      resBundle = ResourceBundle.getBundle ("com.dorvovan.zms.properties.CSSObjectRecord");

      Debug.trace ("CommonService", 3,
          "CSS---Found CSSObjectRecord Resource Bundle");

      if (resBundle != null)
      {
        resource = resBundle.getString (zmsObjectType);
      }
      else
      {
        Debug.trace ("CommonService", 3,
            "CSS---Could not locate CSSObjectRecord.properties");
      }

      Debug.trace ("CommonService", 3, "CSS---Found CSS " + zmsObjectType
          + " resource");
    }
    catch (Exception e)
    {
      Debug.trace ("CommonService", 3, "CSS---Could not locate CSS "
          + zmsObjectType + " resource ");
    }

    if (resource != null)
    {
      // Values are comma-separated record names, kept in order and not trimmed.
      StringTokenizer tokens = new StringTokenizer (resource, ",");

      while (tokens.hasMoreTokens ())
      {
        records.addElement (tokens.nextToken ());
      }

      return records;
    }

    return records;
  }

  /**
   * this function will check whether a given BaseData matches the filtering parameters
   * returns true if it matches.
   */
  public static boolean match (BaseFilter filter, BaseData data)
  {
    boolean match = false;


    // A null data still goes on to read the filter; the attribute check below is skipped only
    // because match is false.
    if (data == null)
    {
      // no data, no match.
      match = false;
    }
    else
    {

      // check whether the filter is for this type of object
      String type = data.getHandle ().getTypeAsString ();
      // check object type also
      String objName = data.getHandle ().getObjectName ();
      // check against superType
      String superType = data.getHandle ().getSuperType ();

      Debug.trace ("ConfigSyncService", 3, "Data object type = " + type
          + " - superType = " + superType + " - filter object type " + filter.getType ());

      // The filter type may name the object's type, its object name or its super type.
      match = (type.equals (filter.getType ()) || objName.equals (filter.getType ()) || superType
          .equals (filter.getType ()));
    }

    // get filter elements.
    HashMap queryParams = filter.getQueryMap ();

    // every filter element has to be equal to the data attribute for a match.
    if (queryParams.size () >= 1)
    {

      if (match)
      {
        Debug.trace ("ConfigSyncService", 3,
            "Found match of parent object type, checking attributes...");

        // create a list with the Base Data elements.
        Hashtable attrs = data.makeAttrList ();

        // check against the different filters.
        Iterator i = null;
        i = queryParams.entrySet ().iterator ();

        while (i.hasNext ())
        {

          Map.Entry entry = (Map.Entry) i.next ();
          String key = (String) entry.getKey ();
          String tempValue = (String) entry.getValue ();

          // erase the first character, it represents the comparison operator
          String value = tempValue.substring (1);

          Debug.trace ("ConfigSyncService", 3,
              "Checking match for filter type " + filter.getType ()
                  + " filter attribute " + key + " = " + value);

          ZAnyType type = (ZAnyType) attrs.get (key);
          if (type != null)
          {
            Debug.trace ("ConfigSyncService", 3,
                "Filter attribute found in BaseData. Value = "
                    + type.getCurrentValueAsString ());
          }
          else
          {
            Debug.trace ("ConfigSyncService", 3,
                "Filter attribute not found in BaseData");
          }

          // An attribute missing from the data counts as a mismatch, and comparison is exact
          // string equality.
          if (type == null || type.getCurrentValueAsString ().equals (value) == false)
          {
            Debug.trace ("ConfigSyncService", 3,
                "Data object does not match filter");
            match = false;
            break;

          }

        }
      }

    }

    return match;
  }

  /**
   * Gets the base name of the data and handle objects to be used. This is the
   * defaulted way for this information to be retrieved.
   * 
   * @param objectType String with the objectType information.
   * 
   * @return String with the name of the data and handle classes.
   */
  private static String getClassName (String objectType) throws CSSException
  {
    // For example "Foo_Bar" gives "CSFooBar".
    return "CS" + getObjectName (objectType);
  }

  /**
   * This function parses the object type, and returns the type of object related
   * to the CSS instance.
   */
  private static String getObjectName (String objectType) throws CSSException
  {

    if (objectType == null)
    {
      throw new CSSException ("CSS_NULL_OBJECT_TYPE");
    }

    /** the class name of the data hashtable to be retrieved. */
    StringBuffer objectName = new StringBuffer (objectType);

    // remove the first underscore ("_") found.
    int idx = objectName.toString ().indexOf ("_");
    if (idx != -1)
    {
      // Only the first underscore is removed: "A_B_C" becomes "AB_C".
      objectName.replace (idx, idx + 1, "");
    }

    Debug.trace ("ConfigSyncService", 3, "CSS---Object name for "
        + objectType + " objectType = " + objectName.toString ());

    return objectName.toString ();
  }

  /**
   * Gets the name of the record if it is in the CSS definition table
   */
  private static String getRecordInfo (String type, String recordName)
      throws CSSException
  {
    String resource = null;

    ResourceBundle resBundle = null;

    if (recordName == null)
    {
      throw new CSSException ("CSS_NULL_RECORD_NAME");
    }

    try
    {
      // A missing bundle or key falls into the catch, so callers get null instead of an exception.
      resBundle = ResourceBundle.getBundle (type);

      Debug.trace ("CommonService", 3, "CSS---Found " + type
          + " Resource Bundle");

      if (resBundle != null)
      {
        resource = resBundle.getString (recordName);
      }
      else
      {
        Debug.trace ("CommonService", 3, "CSS---Could not locate " + type
            + ".properties");
      }

      Debug.trace ("CommonService", 3, "CSS---Found CSS " + recordName
          + " resource");
    }
    catch (Exception e)
    {
      Debug.trace ("CommonService", 3, "CSS---Could not locate CSS "
          + recordName + " resource ");
      Debug.katch ("ConfigSyncService", e);
    }

    return resource;
  }
}
