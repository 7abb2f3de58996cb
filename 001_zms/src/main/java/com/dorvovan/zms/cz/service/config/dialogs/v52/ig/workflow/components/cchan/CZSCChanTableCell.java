/*
 * Holds the state of one table cell for a single time slot on one link: the link, the C-channel
 * configured there if any, its polled status and, for protection group 1 channels, a protection
 * C-path. The table model fills the cell with setLink and setObject. It then calls addPollData to
 * add poll requests and updateStatus with the replies, which the inner Status matches by handle
 * id. igStatusChanged starts a list query whose reply sets protData; from then on addPollData also
 * adds protection poll data. The cell shows itself as short id, protection and status strings.
 */
package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.cchan;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.V52CChannelHandle;
import com.dorvovan.zms.common.handles.V52IgHandle;
import com.dorvovan.zms.common.handles.V52LinkHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSV52CChannelData;
import com.dorvovan.zms.cs.CsData.CSV52LinkData;
import com.dorvovan.zms.cs.CsData.CSV52ProtectionCPathData;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.list.CZSListService;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;
import com.dorvovan.zms.cz.user.CZUser;
import com.dorvovan.zms.ps.PsData.PSData;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class CZSCChanTableCell
{
   /**
    * The time slot is fixed for the cell's lifetime. Status is created here so status queries work
    * before any object is set, though its fields stay zero until setObject resets them.
    */
   public CZSCChanTableCell(int timeSlot)
   {
      this.timeSlot = timeSlot;
      status = new Status();
   }
   
   public int getTimeSlot()
   {
      return timeSlot;
   }
   
   /**
    * Clearing the link also clears the object, so a cell never keeps a channel without a link.
    * Setting a non-null link leaves the object as it was.
    */
   public void setLink(CSV52LinkData link)
   {
      this.link = link;
      if(link == null)
      {
         setObject(null);
      }
   }
   
   public CSV52LinkData getLink()
   {
      return link;
   }
   
   /**
    * Replacing the object drops any modified object. For a non-null object it also resets the
    * polled status to -1 and points the poll data at the new handle. A null object leaves the old
    * poll data in place, but addPollData skips cells without an object.
    */
   public void setObject(CSV52CChannelData object)
   {
      this.object = object;
      modifiedObject = null;
      if(object != null)
      {
         getStatus().createPollData();
         if(protData != null)
         {
            getStatus().createProtPollData();
         }
      }
   }
   
   public CSV52CChannelData getObject()
   {
      return object;
   }
   
   /**
    * Built on first call. With no object, a fresh channel is built from the link, so a link must
    * be set first. Otherwise the current object itself is returned, not a copy, so changes made
    * through it are seen by getObject too. setObject discards it.
    */
   public CSV52CChannelData getModifiedObject()
   {
      if(modifiedObject == null)
      {
         if(getObject() == null)
         {
            modifiedObject = createObject();
         }
         else
         {
            modifiedObject = getObject();
         }
      }
      return modifiedObject;
   }
   
   public boolean objectExists()
   {
      return getObject() != null;
   }
   
   public boolean linkExists()
   {
      return getLink() != null;
   }
   
   /**
    * Adds nothing for an empty cell. The protection poll data is added only once a protection
    * C-path has been retrieved, and is built on first use.
    */
   public void addPollData(List pollDataList)
   {
      if(objectExists())
      {
         pollDataList.add(getStatus().getPollData());   
         if(protData != null)
         {
            pollDataList.add(getStatus().getProtPollData());
         }
      }
   }
   
   /**
    * The protection status is updated first, but the returned flag reflects only the main status,
    * so a change to protection status alone returns false.
    */
   public boolean updateStatus(List pollDataList)
   {
      if(!objectExists())
      {
         return false;
      }
      
      getStatus().updateProtStatus(pollDataList);
      return getStatus().updateStatus(pollDataList);
   }

   /**
    * Group 1 and group 2 are protection group values 2 and 4. Value 3 counts as neither here, even
    * though getProtString shows it as "2".
    */
   public boolean isGroup1()
   {
      if(!objectExists())
      {
         return false;
      }
      return getObject().getProtectionGroup().getCurrentValue() == 2;
   }
   
   public boolean isGroup2()
   {
      if(!objectExists())
      {
         return false;
      }
      return getObject().getProtectionGroup().getCurrentValue() == 4;
   }
   
   public boolean isActive()
   {
      if(!objectExists())
      {
         return false;
      }
      return getStatus().isActive();
   }
   
   public boolean isStandby()
   {
      if(!objectExists())
      {
         return false;
      }
      return getStatus().isStandby();
   }
   
   public boolean isFailed()
   {
      if(!objectExists())
      {
         return false;
      }
      return getStatus().isFailed();
   }
   
   /**
    * -1 when there is no object or no protection C-path.
    */
   public int getProtStatus()
   {
      if(objectExists() &&
         protData != null)
      {
         return getStatus().getProtStatus();
      }
      return -1;
   }
   
   public int getProtStatusCause()
   {
      if(objectExists() &&
         protData != null)
      {
         return getStatus().getProtStatusCause();
      }
      return -1;
   }
   
   /**
    * The id comes first, then a one-letter status. For example, logical channel 5 that is active
    * gives "5A". A standby channel shows only "S" because getIdString returns an empty id for it.
    */
   public String getIdStatusString()
   {
      if(!linkExists())
      {
         return NO_LINK_STRING;
      }
      if(!objectExists())
      {
         return NO_OBJ_STRING;
      }
      
      StringBuffer s = new StringBuffer(3);
      s.append(getIdString());
      s.append(getStatusString());
      return s.toString();
   }
   
   /**
    * For example, a protection group 2 channel that is failed gives "1F", and a group 1 channel
    * with no polled status yet gives "N".
    */
   public String getProtStatusString()
   {
      if(!linkExists())
      {
         return NO_LINK_STRING;
      }
      if(!objectExists())
      {
         return NO_OBJ_STRING;
      }
      
      StringBuffer s = new StringBuffer(2);
      s.append(getProtString());
      s.append(getStatusString());
      return s.toString();
   }
   
   public void setRenderedString(String renderedString)
   {
      this.renderedString = renderedString;
   }
   
   /**
    * Any status other than 0, or a cell that is empty or not in group 1, drops the protection
    * C-path at once. Otherwise a query is started and protData keeps its old value until the reply
    * arrives. If the channel's handle holds no IG handle, nothing is requested.
    */
   public void igStatusChanged(int newStatus)
   {
      if(!objectExists() ||
         !isGroup1() ||
         (newStatus != 0))
      {
         protData = null;
         return;
      }

      V52CChannelHandle chHandle = (V52CChannelHandle)getObject().getHandle();
      V52IgHandle igHandle = (V52IgHandle)chHandle.getHandle("V52_Ig");
      if(igHandle != null)
      {
         new RetrieveProtCPath(igHandle);
      }
   }
   
   /**
    * Returns whatever text was last set by setRenderedString, initially empty; it is not derived
    * from the cell's state.
    */
   public String toString()
   {
      return renderedString;
   }
   
   /**
    * Status is nulled here, so the status queries and poll methods cannot be used afterwards; call
    * this only when the cell is being discarded.
    */
   public void cleanup()
   {
      link = null;
      object = null;
      modifiedObject = null;
      status = null;
   }
   
   /**
    * Status codes 1, 2 and 3 give A, S and F. Any other code, such as the -1 set before the first
    * poll, gives an empty string.
    */
   private String getStatusString()
   {
      if(isActive())
      {
         return "A";
      }
      if(isStandby())
      {
         return "S";
      }
      if(isFailed())
      {
         return "F";
      }
      return "";
   }
   
   /**
    * Uses the id held in Status when it is non-negative and the application is not DB-only,
    * otherwise the configured logicalChannelId attribute.
    */
   private String getIdString()
   {
      if(isStandby())
      {
         return "";
      }
      
      if(useCurrentLogicalChanId())
      {
         return getStatus().getCurrentLogicalChanId();
      }
      return getObject().getLogicalChannelId().getCurrentValueAsString();
   }

   /**
    * Maps protection group 1 to N, 2 to 1, and both 3 and 4 to 2; any other value shows ?.
    */
   private String getProtString()
   {
      if(getObject().getProtectionGroup().getCurrentValue() == 1)
      {
         return "N";
      }
      if(getObject().getProtectionGroup().getCurrentValue() == 2)
      {
         return "1";
      }
      if(getObject().getProtectionGroup().getCurrentValue() == 3)
      {
         return "2";
      }
      if(getObject().getProtectionGroup().getCurrentValue() == 4)
      {
         return "2";
      }
      return "?";
   }

   /**
    * Builds an unsaved channel for this cell's time slot on the link. It copies the DS1 channel
    * number, DSN LG id and IG name from the link and sets logical channel id 0, protection group 1
    * and role 1, so it shows as N until edited. getLink must be non-null.
    */
   private CSV52CChannelData createObject()
   {
      V52CChannelHandle cchannelHandle = 
         new V52CChannelHandle(CZUser.instance.getCurrentGroup(), 
                               0,
                               (V52LinkHandle)getLink().getHandle());
      CSV52CChannelData cchannel = new CSV52CChannelData(cchannelHandle);
      cchannel.createAllAttributes();
      cchannel.setDs1ChannelNumber(getLink().getDs1ChannelNumber().getCurrentValue());
      cchannel.setDsnLgId(getLink().getDsnLgId().getCurrentValue());
      cchannel.setIgName(getLink().getIgName().getCurrentValue());
      cchannel.setTimeSlotIndex(getTimeSlot());
      cchannel.setLogicalChannelId(0);
      cchannel.setProtectionGroup(1);
      cchannel.setRole(1);
      return cchannel;
   }
   
   /**
    * In DB-only mode the configured id is always shown.
    */
   private boolean useCurrentLogicalChanId()
   {
     return !CZAAppController.IS_DB_ONLY && 
             getStatus().isCurrentLogicalChanIdValid();
   }
   
   private Status getStatus()
   {
      return status;
   }
   
   /**
    * Creating an instance sends the request with the instance as its listener, and update handles
    * the reply.
    */
   private class RetrieveProtCPath implements CZSServiceResponseListener
   {
      public RetrieveProtCPath(V52IgHandle parentHandle)
      {
         // The query is keyed by the id the cell currently shows, so it depends on the polled
         // status and, for a standby channel, is empty.
         BaseFilter filter = new BaseFilter();
         filter.setType("V52ProtectionCPath");
         filter.setQueryElement("cpathId", 
                                getIdString());
         CZSListServiceRequest listRequest = new CZSListServiceRequest(parentHandle, filter);
         // The request asks for the reply on the main thread, where update then writes protData.
         listRequest.setReturnOnMainThread(true);

         CZSListService listService = CZSListService.instance();
         listService.list(listRequest, this);
      }

      /**
       * An empty response leaves protData unchanged. A failed first element clears it unless the
       * application is simulating, in which case the list is used as on success. The first listed
       * C-path is kept, and an empty list clears it.
       */
      public void update(CZSServiceResponse response)
      {
         BaseResponse baseResp = response.getResponse();
         Vector responseList = response.getList();
         if(baseResp.size() > 0)
         {
            CommonResponseElement element = 
               (CommonResponseElement)baseResp.getResponseElement(0);
            if(element.getStatus().getStatus() != OperationStatus.SUCCESS && 
               !CZAAppController.SIMULATING)
            {
               protData = null;
            }
            else
            {
               if(responseList.size() > 0)
               {
                  protData = (CSV52ProtectionCPathData)responseList.get(0);
               }
               else
               {
                  protData = null;
               }
            }
         }
      }
   }
   
   /**
    * Status codes are 1 active, 2 standby and 3 failed. createPollData resets both the status and
    * the logical channel id to -1, which blanks the status letter and makes the id invalid.
    */
   private class Status
   {
      Status()
      {
      }
      
      public boolean isActive()
      {
         return status == 1;
      }
      
      public boolean isStandby()
      {
         return status == 2;
      }
      
      public boolean isFailed()
      {
         return status == 3;
      }
      
      public int getProtStatus()
      {
         return protStatus;
      }
      
      public int getProtStatusCause()
      {
         return protStatusCause;
      }
      
      public String getCurrentLogicalChanId()
      {
         return currentLogicalChanIdString;
      }
      
      public boolean isCurrentLogicalChanIdValid()
      {
         return currentLogicalChanId >= 0;
      }
      
      public PSData getPollData()
      {
         return pollData;
      }
      
      public PSData getProtPollData()
      {
         if(protPollData == null)
         {
            createProtPollData();
         }
         return protPollData;
      }
      
      /**
       * Applies the first poll reply whose handle id equals this cell's poll handle id. If none
       * matches, it returns false and the status is left as it was.
       */
      public boolean updateStatus(List pollDataList)
      {
         for(int i = 0; i < pollDataList.size(); i++)
         {
            PSData pd = (PSData)pollDataList.get(i);
            if(((ZInteger)pd.getHandle().getId()).getCurrentValue() ==
               ((ZInteger)pollData.getHandle().getId()).getCurrentValue())
            {
               return update(pd.makeAttrList());
            }
         }

         return false;
      }
      
      /**
       * Does nothing until protection poll data exists. Unlike updateStatus, every matching entry
       * is applied, so the last match in the list wins.
       */
      public void updateProtStatus(List pollDataList)
      {
         if(protPollData == null)
         {
            return;
         }
         for(int i = 0; i < pollDataList.size(); i++)
         {
            PSData pd = (PSData)pollDataList.get(i);
            if(((ZInteger)pd.getHandle().getId()).getCurrentValue() ==
               ((ZInteger)protPollData.getHandle().getId()).getCurrentValue())
            {
               updateProt(pd.makeAttrList());
            }
         }
      }

      /**
       * The PSData is built once per cell and afterwards only repointed to the new object's
       * handle.
       */
      public void createPollData()
      {
         setStatus(-1, -1);
         if(pollData == null)
         {
            pollData = 
               new PSData((EntityHandle)getObject().getHandle(), 
                          createPollableAttributes());
         }
         else
         {
            pollData.setHandle(getObject().getHandle());
         }
      }
      
      /**
       * Rebuilt each time, asking for status and statusCause on the protection C-path. With no
       * C-path, the protection poll data is dropped.
       */
      public void createProtPollData()
      {
         setProtStatus(-1, -1);
         if(protData != null)
         {
            protPollData = 
               new PSData((EntityHandle)protData.getHandle(), 
                           createProtPollableAttributes());
         }
         else
         {
            protPollData = null;
         }
      }
      
      private Hashtable createPollableAttributes()
      {
         Hashtable attrList = new Hashtable(2);
         attrList.put("status", 
                      new ZInteger("status"));
         return attrList;
      }

      private Hashtable createProtPollableAttributes()
      {
         Hashtable attrList = new Hashtable(2);
         attrList.put("status", 
                      new ZInteger("status"));
         attrList.put("statusCause", 
                      new ZInteger("statusCause"));
         return attrList;
      }

      /**
       * Only status is read, so the logical channel id keeps the value from the last reset.
       * Returns true when the status code changed, which the model uses to repaint the cell.
       */
      private boolean update(Map results)
      {
         int oldStatus = status;
         int oldCurrentLogicalChanId = currentLogicalChanId;

         ZInteger value = 
            (ZInteger)results.get("status");
         int newStatus = value.getCurrentValue();
         setStatus(newStatus);

         return (oldStatus              != newStatus);
      }
      
      /**
       * Either attribute may be missing from the reply, and a missing one keeps its previous
       * value.
       */
      private boolean updateProt(Map results)
      {
         int oldStatus = protStatus;
         int oldStatusCause = protStatusCause;
         
         int newStatus = protStatus;
         int newStatusCause = protStatusCause; 

         ZInteger value = 
            (ZInteger)results.get("status");
         if(value != null)
         {
            newStatus = value.getCurrentValue();
         }
         value = (ZInteger)results.get("statusCause");
         if(value != null)
         {
            newStatusCause = value.getCurrentValue();
         }
         
         setProtStatus(newStatus, newStatusCause);

         return (oldStatus      != newStatus ||
                 oldStatusCause != newStatusCause);
      }
      
      /**
       * Also refreshes the string form used for display; -1 becomes "-1".
       */
      private void setStatus(int status, int currentLogicalChanId)
      {
         this.status = status;
         this.currentLogicalChanId = currentLogicalChanId;
         currentLogicalChanIdString = currentLogicalChanId + "";
      }
      
      private void setStatus(int status)
      {
         this.status = status;
      }
      
      private void setProtStatus(int status, int statusCause)
      {
         protStatus = status;
         protStatusCause = statusCause;
      }
      
      /**
       * Null until a protection C-path is known; getProtPollData creates it when needed.
       */
      private PSData protPollData = null;
      private PSData pollData;
      private int protStatus;
      private int protStatusCause;
      private int status;
      private int currentLogicalChanId;
      private String currentLogicalChanIdString;
   }
   
   private static final String NO_LINK_STRING = "    -";
   private static final String NO_OBJ_STRING = "";

   /**
    * Display text set by the caller and returned by toString.
    */
   private String renderedString = "";
   
   private int timeSlot;
   private CSV52LinkData link;
   private CSV52CChannelData object;
   private CSV52CChannelData modifiedObject;
   private Status status;
   /**
    * Set only by the reply to RetrieveProtCPath and cleared by igStatusChanged; when non-null it
    * adds protection polling to this cell.
    */
   private CSV52ProtectionCPathData protData = null;
}
