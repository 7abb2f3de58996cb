/*
 * Builds Hashtables of object type names that map each name to itself. The names come from a
 * naming context's "MetaData" bindings, from the adapter and metadata caches, or from a given
 * Vector. The first two methods also add Root, Group and Operator.
 */
package com.dorvovan.zms.oss.OssCommon;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.ds.DsData.MetaDataCache;
import com.dorvovan.zms.ds.DsOper.DsAdapter.AdapterCache;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;

public class OSSHandleConverter {

  /**
   * Builds the object type names from the "MetaData" bindings of the given context,
   * plus Root, Group and Operator.
   */

  public static Hashtable prepareZMSObject(Context context){
      String objectName = null;
      String mdName = null;

      Hashtable zmsObjectList = new Hashtable();

      try{
              NamingEnumeration bindings = context.list("MetaData");

              while(bindings.hasMore() == true){
                  NameClassPair nc = (NameClassPair)bindings.next();
                  mdName = nc.getName();
                  // Drops two characters at each end, so a 10-character binding name keeps
                  // characters 2 to 7. A name shorter than 4 characters throws inside the try, and
                  // the method then returns what was collected without Root, Group or Operator.
                  objectName = mdName.substring(2, mdName.length()-2);
                  zmsObjectList.put(objectName, objectName);
              }

              zmsObjectList.put("Root", "Root");
              zmsObjectList.put("Group", "Group");
              zmsObjectList.put("Operator", "Operator");
       } catch (Exception e){
           Debug.katch("OSS", e);
       }
       return zmsObjectList;
    }
  /**
   * This methods retrieves the object names based on the adapter and metadata names
   */
  public static Hashtable getLocalZMSObjectTypeNames(){

      Hashtable ht = AdapterCache.getAdapterMetadata();
      String objectName = null;
      String mdName = null;
      int ind;
      Hashtable zmsObjectList = new Hashtable();
      try{

        Enumeration e = ht.keys();
        while (e.hasMoreElements()) {
          mdName = (String) e.nextElement();
          // The name is taken up to the start of "Adapter". If a key lacks "Adapter", indexOf
          // returns -1 and substring throws, so the remaining keys and the fixed names are
          // skipped.
          ind = mdName.indexOf("Adapter");
          objectName = mdName.substring(0, ind);
          zmsObjectList.put(objectName, objectName);
        }

        ht = MetaDataCache.getMetadata();
        e = ht.keys();
        while (e.hasMoreElements()) {
          mdName = (String) e.nextElement();
          // Keys starting with ADS, ATS, DGS or NWS lose three leading characters and the rest
          // lose two, with two always removed from the end.
          if( mdName.startsWith("ADS") || mdName.startsWith("ATS") || mdName.startsWith("DGS") || mdName.startsWith("NWS")) objectName = mdName.substring(3, mdName.length()-2);
          else objectName = mdName.substring(2, mdName.length()-2);
          zmsObjectList.put(objectName, objectName);
        }

        zmsObjectList.put("Root", "Root");
        zmsObjectList.put("Group", "Group");
        zmsObjectList.put("Operator", "Operator");
       } catch (Exception e){
           Debug.katch("OSS", e);
       }
      return zmsObjectList;
    }

  /**
   * Builds a table mapping each given name to itself.
   */
  public static Hashtable prepareZMSObjectTypeNames(Vector names){

      // Duplicate names collapse into one entry. Hashtable rejects null, so a null element throws
      // NullPointerException.
      Hashtable zmsObjectList = new Hashtable();

      for(int i=0; i < names.size(); i++){
  	      zmsObjectList.put(names.elementAt(i), names.elementAt(i));
      }
      return zmsObjectList;
  }

} // end Class OSSHandleConverter
