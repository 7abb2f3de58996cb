/*
 * Manages access lists on a device. On add, each list gets the next free index from the device
 * when online, then preAddOper fills in a blank name, and the list is written to the data store.
 * defaultPostAddOper afterwards adds each list's entries through a child CSAccessListEntryBL. A
 * delete first removes the AccessListEntry children and is refused while a CommunityName refers to
 * the list's index. A modify may only change the name unless CSS mode is on. Errors are recorded
 * per request key through expHandler or formulateMajorError and raised as ZMSException.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.AccessListEntryHandle;
import com.dorvovan.zms.common.handles.AccessListHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSAccessListData;
import com.dorvovan.zms.cs.CsData.CSAccessListEntryData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Access list bl layer class
 *
 */
public class CSAccessListBL extends CSBLOper
{

   /**
    * For set accessListIndex
    */
   protected void getNextIndex() throws ZMSException
   {
      Debug.trace("ConfigService", 3, "CSAccessListBL.getNextIndex() begin");

      CommonRequestElement reqElem = null;
      CSAccessListData data = null;
      Hashtable changedHT = null;
      int nextIndex = -1;

      // One index is fetched per request element, each by a separate call that uses the device IP
      // address.
      Iterator iter = request.getKeys();
      while (iter.hasNext())
      {
         Integer next = (Integer) iter.next();

         reqElem = request.getCommonRequestElement(next);
         data = (CSAccessListData)reqElem.getData();
         //get the next available index from ds
         nextIndex = this.getNextIndex("nextAdminAccessIndex", getIPAddress());
         // Only 1 to 50 is accepted; for example, 0 or 51 raises CS_NEXT_INDEX_ERROR, and elements
         // handled earlier in the loop keep the index already set.
         if (nextIndex < 1 || nextIndex > 50)
         {
            Debug.trace("ConfigService", 1, "nextIndex = " + nextIndex);
            throw new ZMSException("CS_NEXT_INDEX_ERROR");
         }
         // The index is set before preAddOper runs, so a generated name can include it.
         data.setAccessListIndex(nextIndex);
      }
      Debug.trace("ConfigService", 3, "CSAccessBL.getNextIndex() end");
   }

   /**
    * Puts each entry under the list's handle and stamps it with the list's index. All entries are
    * then added in one request, built from a copy of the current request, through a
    * CSAccessListEntryBL that shares this one's context and is flagged as driven by its parent. On
    * success it returns the response data in the order the entries were given; otherwise it throws
    * the overall status, so no partial list is returned.
    */
   private Vector addAccessListEntry(CSAccessListData accList, Vector listEntry)
      throws ZMSException
   {
      Debug.trace("ConfigService", 3, "CSAccessListBL.addAccessListEntry() begin");

      CommonRequest req = null;
      CommonResponse rsp = null;
      CommonRequestElement reqElement = null;
      CommonResponseElement rspElement = null;
      CommonResponseElement comRspElement = null;
      CSAccessListEntryData entry = null;
      AccessListEntryHandle entryHandle = null;
      AccessListHandle accListHandle = null;
      int accListIndex = 0;

      accListHandle = (AccessListHandle)accList.getHandle();
      accListIndex = accList.getAccessListIndex().getCurrentValue();
      req = request.createCopy();
      for (int i = 0; i < listEntry.size(); i ++)
      {
         entry = (CSAccessListEntryData) listEntry.get(i);
         entryHandle = (AccessListEntryHandle) entry.getHandle();
         entryHandle.setParentHandle(accListHandle);
         entry.setAccessListIndex(accListIndex);
         // Elements are added without explicit keys, and results are read back below by the loop
         // index i in the same order.
         req.addCommonRequestElement(new CommonRequestElement(entry));
      }
      CSAccessListEntryBL accListEntryBL = new CSAccessListEntryBL();
      // The child BL gets this BL's context before it is flagged and used.
      this.initBL(accListEntryBL);
      accListEntryBL.setRequestByParent(true);
      rsp = accListEntryBL.add(req);
      Vector entryList = null;
      if (CSBLOperUtil.isOk(rsp))
      {
         entryList = new Vector(listEntry.size());
         for (int i = 0; i < listEntry.size(); i ++)
         {
            entryList.add(rsp.getCommonResponseElement(i).getData());
         }
         Debug.trace("ConfigService", 3, "CSAccessListBL.addAccessListEntry() end");
         req = null;
         rsp = null;
         reqElement = null;
         rspElement = null;
         comRspElement = null;
         entry = null;
         entryHandle = null;
         accListHandle = null;

         return entryList;
      }
      else
      {
         throw new ZMSException(rsp.getOverallStatus());
      }

   }
 /**
    * The preDelete API, basically responsible for removing all
    * access list entries from the access list.
    *
    * @throws ZMSException when something bad happens, if the underlying
    * ds callback fails.
    */
   protected void preDeleteOper() throws ZMSException
   {
      Debug.trace("ConfigService", 3,
                  "CSAccessListBL.preDeleteOper() begin");

      // check for children. If any, delete them.
      CommonRequestElement reqElem = null;
      CSEntityData data = null;
      Hashtable attrs = null;
      Integer next = null;

      try
      {
         Iterator iter = request.getKeys();
         while (iter.hasNext())
         {
            next = (Integer) iter.next();

            reqElem = request.getCommonRequestElement(next);
            data = (CSEntityData)reqElem.getData();
            attrs = data.makeDataAttrList();
            // An element with no attributes carries only a handle; online, the full data is
            // refetched so deleteChildren works on the complete entity, while offline the
            // handle-only data is used as it is.
            if (attrs.size() == 0 && !offline)
            {
               //the data is of handle, refetch the whole data
               data = getCSEntityFromDs((EntityHandle)data.getHandle());
             //set the refreshed cs entity data in the request element
               reqElem.setData(data);
            }
            // Each list's entries are removed here, before the list itself is deleted.
            deleteChildren(data, "AccessListEntry");
         }
      }
      catch (ZMSException zmsExp)
      {
         // The failure status is recorded under the failing element's key before the exception is
         // passed on.
         expHandler(next, zmsExp);
         throw zmsExp;
      }
      catch (Exception e)
      {
         OperationStatus os = expHandler(e, next,
                                         "CS_DS_DELETE_FAILURE",
                                         e.toString());
         throw new ZMSException(os);
      }

      Debug.trace("ConfigService", 3,
                  "CSAccessListBL.preDeleteOper() end");
   }

   /**
    * Actual delete from the DS is performed in this method
    * @throws ZMSException if delete from ds fails.
    */
   protected void defaultDeleteOper() throws ZMSException
   {
      //delete all the children first...
      preDeleteOper();
      // Runs after preDeleteOper, so if removing the entries throws, the list itself is never
      // deleted.
      sendToDs(ZMSRequestTypes.DELETE);
   }



    /**
     * Adds an access list; the index is fetched when online and a name
     * is generated if none is given.
     *
     * @throws ZMSException
     */
    protected void defaultAddOper()  throws ZMSException
    {
        //add to DS's database here
        //
      if (!offline)
      {
        // Offline, no index is fetched, so a generated name uses the index the data already
        // carries, or -0 when it has none.
        getNextIndex();
      }
        // The order is index, then name, then data store add, because the generated name reads the
        // index.
        preAddOper();
        sendToDs(ZMSRequestTypes.ADD);
    }

   protected void preAddOper() throws ZMSException
    {
      Debug.trace("ConfigService", 3, "CSAccessListBL.preAddOper() begin");

      CommonRequestElement reqElem = null;
      CSAccessListData data = null;
      Hashtable attrs = null;
      Integer next = null;

      EntityHandle handle = null;
      StringBuffer name = null;
      ZString accessListName = null;

      try
      {
            Iterator iter = request.getKeys();
            while (iter.hasNext())
            {
                next = (Integer) iter.next();

                reqElem = request.getCommonRequestElement(next);
                data = (CSAccessListData)reqElem.getData();
                //if the name is empty generate a name field from handle & index
                accessListName = data.getName();
                // A null name or one that is only whitespace triggers generation; for example,
                // parent handle id X with index 3 gives "AccessList: X-3".
                if (accessListName == null || accessListName.getCurrentValue().trim().length() == 0)
                {
                    handle = data.getEntityHandle();
                    name = new StringBuffer(32);
                    name.append("AccessList: ");
                    name.append(handle.getParentHandle().getHandleId());
                    if (data.getAccessListIndex() != null)
                    {
                        name.append("-").append(
                            data.getAccessListIndex().getCurrentValueAsString());
                    }
                    else
                    {
                        name.append("-0"); //this should never occur
                    }
                    data.setName(name.toString());
                }
            }  //end while
        }  //end try
        catch (Exception e)
        {
            // Any exception while naming is reported as CS_DS_ADD_FAILURE under the current key.
            OperationStatus os = this.expHandler(e, next,
                                          "CS_DS_ADD_FAILURE",
                                                e.toString());
            throw new ZMSException(os);
        }
      Debug.trace("ConfigService", 3,
                  "CSAccessListBL.preAddOper() end");
    }
   //default postAdd operation
    protected void defaultPostAddOper() throws ZMSException
    {
       Debug.trace("ConfigService", 3, "CSAccessListBL.defaultPostAddOper() begin");
       //add all the children
       CommonResponseElement rspElement = null;
       OperationStatus os = null;

       CSAccessListData  accessList = null;
       Vector entryList = null;
       // Walks the response keys and takes the entries from the request element with the same key,
       // so the request and the response must share keys.
       Iterator iter = response.getKeys();
       while (iter.hasNext())
       {
          Integer key = (Integer)iter.next();
          rspElement = response.getCommonResponseElement(key);
          accessList = (CSAccessListData)rspElement.getData();
          entryList = addAccessListEntry(accessList, request.getCommonRequestElement(key).getChildList());
          // The created entries are attached to the response element as its child list.
          rspElement.setChildList(entryList);
       }
       Debug.trace("ConfigService", 3, "CSAccessListBL.defaultPostAddOper() end");
    }
    protected void validateModifyRequest() throws ZMSException
   {
      Debug.trace("ConfigService", 3,
                  "CSAccessListBL.validateModifyRequest() begin");
      CommonRequestElement reqElem = null;
      CSAccessListData data = null;
      Integer next = null;
      ZString accessName = null;

      Iterator iter = request.getKeys();
      while (iter.hasNext())
      {
         next = (Integer) iter.next();

         reqElem = request.getCommonRequestElement(next);
         try
         {
            data = (CSAccessListData)reqElem.getData();
            accessName = data.getName();

            //check for modify the name, this is the only thing allowed.
            if (accessName != null && accessName.hasChanged())
            {
               //allowed
               Debug.trace("ConfigService", 3, "CSAccessListBL.validateModifyRequest() try to modify name");
               continue;
            }
            // Outside CSS mode, any element that does not change its name fails the whole request;
            // in CSS mode it passes.
            if (!cssMode)
            {
               this.formulateMajorError("CS_MODIFY_DISALLOWED",
                                        "Modify AccessList is not allowed,\nThere is nothing to be modified except name");
               throw new ZMSException(response.getOverallStatus());
            }
         }
         catch (Exception exp)
         {
            Debug.katch("ConfigService", exp);
            OperationStatus tempOS = this.expHandler(exp,
                                                     next,
                                                     "CS_INVALID_DATA", //key
                                                     "Request contains invalid data");
            throw new ZMSException(tempOS);
         }
      }
      Debug.trace("ConfigService", 3,
                  "CSAccessListBL.validateModifyRequest() end");
   }

   protected void validateDeleteRequest() throws ZMSException
   {
      Debug.trace("ConfigService", 3,
                  "CSAccessListBL.validateDeleteRequest() begin");
      CommonRequestElement reqElem = null;
      CSAccessListData data = null;
      Integer next = null;

      DeviceHandle parentHandle = null;
      ZInteger accessIndex = null;
      CommonResponse rsp = null;

      Iterator iter = request.getKeys();
      while (iter.hasNext())
      {
         next = (Integer) iter.next();

         reqElem = request.getCommonRequestElement(next);
         try
         {
            data = (CSAccessListData)reqElem.getData();
            // The parent must be a DeviceHandle; a failed cast or missing data is reported as
            // CS_INVALID_DATA.
            parentHandle = (DeviceHandle)data.getEntityHandle().getParentHandle();
            accessIndex = data.getAccessListIndex();
           }
         catch (Exception exp)
         {
            Debug.katch("ConfigService", exp);
            OperationStatus tempOS = this.expHandler(exp,
                                                     next,
                                                     "CS_INVALID_DATA", //key
                                                     "Request contains invalid CSDeviceData");
            throw new ZMSException(tempOS);
         }

         //get All the CommunityName provisioned by this access list
         BaseFilter filter = new BaseFilter("CommunityName");
         // A list with no index queries for index "0".
         filter.setQueryElement("communityAccessListIndex",
                  accessIndex != null ?accessIndex.getCurrentValueAsString() : "0");
         CSDeviceData parentData = null;
         try
         {
            // Device data is built from the parent handle only, to serve as the parent for the
            // CommunityName lookup.
            parentData = (CSDeviceData)ZMSDataFactory.createDataByHandle(parentHandle);
         }
         catch (Exception exp)
         {
            Debug.trace("CommonService", 1,
                        "Internal error: ZMSDataFactory.createDataByHandle failed"
                        + exp.toString());
         }
         if (parentData != null)
         {
            // Lists the device's CommunityName children whose communityAccessListIndex matches
            // this list's index.
            rsp = listChildren(parentData, filter);
            if (!CSBLOperUtil.isOk(rsp))
            {
               throw new ZMSException(rsp.getOverallStatus());
            }
            // A single matching community name is enough to block the delete.
            if (rsp.size() > 0)
            {
               this.formulateMajorError("CS_DELETE_ACCESSLIST_DISALLOWED",
                                        "Delete AccessList is not allowed when it is part of a provisioned community name.");
               throw new ZMSException(response.getOverallStatus());
            }
         }
         else
         {
            // When no device data can be built, the community check is skipped and the delete is
            // not blocked.
            Debug.trace("ConfigService", 2, "Unknown device type");
         }

         rsp = null;
      }
      Debug.trace("ConfigService", 3,
                  "CSAccessListBL.validateDeleteRequest() end");
   }

}
