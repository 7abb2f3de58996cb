/*
 * Checks and carries out provisioning of a cChannel record that sits under a link within an IG.
 * The static check methods query sibling cChannels and cPaths through CSBLOper. They return any
 * rule violations as text, and an empty string means the request passes. addValidate,
 * modifyValidate and deleteValidate load the IG, join those messages, and throw CS_INVALID_DATA if
 * any exist. The follow-up methods keep related records in step: the parent link's ds1Role, the
 * IG's priLogicalChanId, and the IG's protection cPath entries. These methods share the inherited
 * data and ig fields and the cached link, so loadIg must run before any check that reads ig.
 */
package com.dorvovan.zms.cs.CsOper.ig.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.V52LinkHandle;
import com.dorvovan.zms.common.handles.V52ProtectionCPathHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSV52CChannelData;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cs.CsData.CSV52LinkData;
import com.dorvovan.zms.cs.CsData.CSV52ProtectionCPathData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.ig.action.Action;

import java.util.Iterator;
import java.util.Vector;

/**
 * Numeric codes used throughout, as the code's own messages name them: protectionGroup 1 is no
 * protection, 2 is GROUP1, 3 is ONE_TO_ONE_GROUP2 and 4 is M_TO_N_GROUP2. Role 1 is ACTIVE, 2 is
 * STANDBY and 3 is SWITCH_TO_STANDBY. IG adminStatus 1 means in service.
 */
public class V52CChannel extends IgProvEntity {

  /**
   * Parent link record cached by setLinkInfo, updateLink and updateIgForPriLogChanId, so later
   * steps on the same instance can reuse one fetch from the data store; only setLinkInfo checks
   * that the cached link still belongs to this channel.
   */
  private CSV52LinkData link = null;

  /**
   * Constructor for a child entity whose parent is not an IgProvEntity.
   */
  public V52CChannel () {
    super(null);
  }

  /**
   * Constructor for a child entity whose parent is not an IgProvEntity.
   */
  public V52CChannel(CSV52CChannelData entity) {
    super(entity);
  }

  /**
   * Constructor for a child entity whose parent is an IgProvEntity.
   */
  public V52CChannel(CSV52CChannelData entity, CSV52IgData ig) {
    super(entity, ig);
  }

  /**
   * Check whether a cChannel with similar attributes exist or not
   */
  public static CommonResponse isChannelExist(CSBLOper oper,
    CSV52IgData ig, int protGp, int logChanId, int role) throws ZMSException {

    // An argument of -1 leaves that attribute out of the query; for example isChannelExist(oper,
    // ig, 4, -1, -1) matches every M_TO_N_GROUP2 cChannel in the IG whatever its role or id.
    BaseFilter filter = new BaseFilter("V52CChannel");
    if (protGp > -1)
      filter.setQueryElement("protectionGroup", Integer.toString(protGp));
    if (logChanId > -1) {
      // When a logical channel id is given, the role argument is ignored and the match is
      // restricted to ACTIVE channels, which is the uniqueness scope checkRoleForAdd and
      // checkLogChanIdForModify rely on.
      filter.setQueryElement("logicalChannelId", Integer.toString(logChanId));
      filter.setQueryElement("channelRole",
          Integer.toString(1));
    } else if (role > -1)
      filter.setQueryElement("channelRole", Integer.toString(role));

    // Callers use only the size() of this child list, so any match counts as a conflict.
    return oper.listChildren(ig, filter);
  }

  /**
   * Allocation must obey the cChannel rules, for example, Group1 must be on ts16,
   * Group2 must be one of ts15/ts16/ts31
   */
  public static boolean isValidSlot(CSV52CChannelData channel) {

    boolean retValue = false;
    int timeSlot = channel.getTimeSlotIndex().getCurrentValue();

    // GROUP1 allows only slot 16, and every other group allows 15, 16 or 31; for example group 4
    // on slot 31 returns true, while group 2 on slot 31 returns false.
    if (channel.getProtectionGroup().getCurrentValue() == 2) {
      if (timeSlot == 16)
        retValue = true;
    } else {
      if ((timeSlot == 15) ||
        (timeSlot == 16) ||
        (timeSlot == 31))
        retValue = true;
    }
    return retValue;
  }

  /**
   * Try to find out whether a cChannel with conflict logical channel id exist.
   * To modify logicalChannelId, there should be no cPath under this cChannel
   */
  public static String checkLogChanIdForModify(CSBLOper oper,
    CSV52IgData ig, CSV52CChannelData chan) throws ZMSException {

    // Messages from each failed rule are appended here; modifyValidate concatenates the result
    // with the protection-group check before deciding whether to throw.
    StringBuffer stBuf = new StringBuffer(200);
    ZInteger protGp = chan.getProtectionGroup();
    ZInteger logChanId = chan.getLogicalChannelId();
    ZInteger role = chan.getRole();

    int curProGp = protGp.getCurrentValue();
    int curLogChanId = logChanId.getCurrentValue();
    int curRole = role.getCurrentValue();

    // No rule applies unless this request changes logicalChannelId.
    if ((logChanId != null) && logChanId.hasChanged()) {

      if (ig.getAdminStatus().getCurrentValue() == 1) {
        stBuf.append("Changing logicalChannelId is disallowed ");
        stBuf.append("When IG is inService\n");
      }

      // Uniqueness is checked with the new id, and only when the channel is ACTIVE after the
      // change.
      if ((curRole == 1) &&
        (isChannelExist(oper, ig,
        -1, curLogChanId, curRole).size() > 0)) {
        stBuf.append("LogicalChannelId must be unique per IG\n");
      }

      // Cpaths carried on an ACTIVE cChannel refer to its old logicalChannelId
      if (role.getOldValue() == 1) {
        // The cPath query uses the old id, so cPaths that still refer to the previous id block the
        // change even when the new id is free.
        int numPath = V52CPath.isCpathExist(oper,
            ig, -1, logChanId.getOldValue()).size();

        if (numPath > 0) {
          stBuf.append("Please delete all Cpaths carried on this cChannel ");
          stBuf.append("before changing it's logicalChannelId");
        }
      }
    }

    return stBuf.toString();
  }

  /**
   * Check whether the protectionGroup is allowed to be modified or not
   */
  public static String checkProtGpForModify(CSBLOper oper,
    CSV52IgData ig, CSV52CChannelData chan) throws ZMSException {

    StringBuffer stBuf = new StringBuffer(200);
    ZInteger protGp = chan.getProtectionGroup();
    ZInteger role = chan.getRole();

    int curProtGp = protGp.getCurrentValue();
    int curRole = role.getCurrentValue();

    // The branches below are exclusive, so only the first matching old/new pair adds a message;
    // for example old 2 to new 1 with a group-4 channel present hits the third branch, while old 2
    // to new 1 with none adds nothing.
    if ((protGp != null) && protGp.hasChanged()) {

      if (ig.getAdminStatus().getCurrentValue() == 1) {
        stBuf.append("Changing protection group is disallowed ");
        stBuf.append("When IG is inService\n");
      }

      // Modify from group1 to group2
      if ((protGp.getOldValue() == 2) && (curProtGp == 4)) {
        stBuf.append("Changing protection group from GROUP1 to ");
        stBuf.append("M_TO_N_GROUP2 is disallowed\n");
      } else if ((protGp.getOldValue() == 2) && (curProtGp == 3)) {
        stBuf.append("ONE_TO_ONE_GROUP2 is not supported\n");
      } else if ((protGp.getOldValue() == 2) &&
        (isChannelExist(oper, ig, 4, -1, -1).size() > 0)) {
        // there are some group2 cChannels already on this IG
        stBuf.append("Changing protection group1 is disallowed ");
        stBuf.append("because there are some group2 cChannels in this IG ");
      } else if ((protGp.getOldValue() == 4) && (curProtGp == 2)) {
        stBuf.append("Changing protection group from M_TO_N_GROUP2 ");
        stBuf.append("to GROUP1 is disallowed\n");
      } else if (curProtGp == 2) {
        // Reached when entering GROUP1 from group 1 or 3: the same slot-16 rule as isValidSlot
        // applies, and another GROUP1 channel with the same current role blocks the change.
        if (chan.getTimeSlotIndex().getCurrentValue() != 16) {
          stBuf.append("Protection group1 cChannel must be allocated in ");
          stBuf.append("time slot 16\n");
        }
        if (isChannelExist(oper, ig,
              2,
              -1, curRole).size() > 0) {
          stBuf.append("Duplicated GROUP1 cChannel is disallowed\n");
        }
      }
    }

    return stBuf.toString();
  }

  /**
   * Check whether the role is allowed for a new cChannel: SWITCH_TO_STANDBY
   * is rejected, and the logicalChannelId of an ACTIVE cChannel must be
   * unique in the IG
   */
  public static String checkRoleForAdd(CSBLOper oper,
    CSV52IgData ig, CSV52CChannelData chan) throws ZMSException {

    StringBuffer stBuf = new StringBuffer(200);
    int protGp = chan.getProtectionGroup().getCurrentValue();
    int logChanId = chan.getLogicalChannelId().getCurrentValue();
    int role = chan.getRole().getCurrentValue();

    // SWITCH_TO_STANDBY can only be reached through a role modify, which checkRoleForModify
    // verifies.
    if (role == 3)
      stBuf.append("cChannel can not be provisioned as " +
        "SWITCH_TO_STANDBY\n");

    // Only ACTIVE channels are checked for a duplicate logicalChannelId; STANDBY channels are not
    // compared here.
    if (role == 1) {
      int numChan = isChannelExist(oper, ig,
                      -1, logChanId, role).size();

      if (numChan > 0)
        stBuf.append("LogicalChannelId must be unique per IG\n");
    }

    return stBuf.toString();
  }

  /**
   * Change role of a cChannel to SWITCH_TO_STANDBY. It's a special case
   * that role change has some constraints (e.g. the IG must be in service
   * and the channel status must be ACTIVE).
   */
  public boolean checkRoleForModify(CSBLOper oper) throws ZMSException, Exception {
    StringBuffer stBuf = new StringBuffer(200);
    // retValue is never reassigned, so every normal return is false; a rejected change is reported
    // only by the CS_INVALID_DATA exception.
    boolean retValue = false;
    CSV52CChannelData chan = (CSV52CChannelData) data;
    ZInteger role = chan.getRole();

    if ((role != null) && role.hasChanged()) {
      int curRole = role.getCurrentValue();

      // Only a change to SWITCH_TO_STANDBY is verified; any other role change passes this method.
      if (curRole == 3) {
        stBuf.append(verifyRole(oper));
      }
    }

    if (stBuf.length() > 0) {
      Debug.trace("ConfigService", 1, stBuf.toString());
      throw new ZMSException("CS_INVALID_DATA");
    }

    return retValue;
  }

  /**
   * Returns a message when the switch is refused, and throws CS_ACTION_IN_PROGRESS when IG action
   * bit 32 is already set; on success it sets that bit, so a second request is rejected while the
   * bit stays on.
   */
  protected String verifyRole(CSBLOper oper) throws ZMSException, Exception {
    StringBuffer stBuf = new StringBuffer(200);
    CSV52CChannelData chan = (CSV52CChannelData) data;

    if(ig.isActionInProgress(32) == false){
      // isIgOSS is inherited; when it is true the network element is not queried at all.
      if (isIgOSS) {
        stBuf.append("Channel role can not be set to SwitchToStandby");
        stBuf.append(" When IG's adminStatus is outOfService");
      } else {
        // The channel's requested attribute list is narrowed to status and its local status reset
        // to 0 before the query, so the test below reads the status returned in newChan.
        Vector nwsAttrList = new Vector();
        nwsAttrList.add("status");
        chan.setNwsAttrList(nwsAttrList);
        chan.setStatus(0);

        CSV52CChannelData newChan = (CSV52CChannelData) oper.getCSEntityDataFromNws(
            oper.getIPAddress(), new CommonRequestElement(data));

        if (newChan.getStatus().getCurrentValue() != 1) {
          stBuf.append("Channel role can only be set to SwitchToStandby");
          stBuf.append(" When channel status is ACTIVE\n");
        } else {
          // Turn on SWITCH_TO_STANDBY bit in ig
          ig.turnOnAction(32);
        }
      }
    } else {
      Debug.trace("ConfigService", 1,
                   "There is an outstanding V52CChannel request of switchToStandby");
      throw new ZMSException ("CS_ACTION_IN_PROGRESS");
    }

    return stBuf.toString();
  }

  /**
   * protectionGroup must matches group1/group2 rules
   */
  public static String checkProtGpForAdd(CSBLOper oper,
    CSV52IgData ig, CSV52CChannelData chan) throws ZMSException {

    StringBuffer stBuf = new StringBuffer(200);
    int protGp = chan.getProtectionGroup().getCurrentValue();
    int logChanId = chan.getLogicalChannelId().getCurrentValue();
    int role = chan.getRole().getCurrentValue();

    int numChan = 0;
    // GROUP1 may be added only while the IG is out of service, and the count is filtered by the
    // new channel's role, which allows one ACTIVE and one STANDBY; an IG holding one ACTIVE GROUP1
    // accepts a STANDBY but rejects a second ACTIVE.
    if (protGp == 2) {
      if (ig.getAdminStatus().getCurrentValue() == 1) {
        stBuf.append("group1 cChannel can be added only ");
        stBuf.append("when igAdminStatus is OSS\n");
      }

      numChan = isChannelExist(oper, ig,
          protGp, -1, role).size();
      if ((role == 1) &&
        (numChan > 0)) {
        stBuf.append("adding second group1 ACTIVE cChannel is disallowed");
      } else if ((role == 2) &&
        (numChan > 0)) {
        stBuf.append("adding second group1 STANDBY cChannel is disallowed");
      }
    } else if (protGp == 4) {
      // M_TO_N_GROUP2 requires at least one GROUP1 channel of any role; checkProtGpForDelete
      // enforces the reverse order for deletion.
      numChan = isChannelExist(oper, ig,
          2, -1, -1).size();
      if (numChan <= 0) {
        stBuf.append("M_TO_N_GROUP2 cChannel can be supported only ");
        stBuf.append("when group1 is provisioned");
      }
    } else if (protGp == 3) {
      stBuf.append("ONE_TO_ONE_GROUP2 cChannel is not supported ");
      stBuf.append("in this release");
    } else if ((protGp == 1) &&
      (role == 2)) {
      // Role 3 never reaches here with a valid add, because checkRoleForAdd rejects it in the same
      // addValidate pass.
      stBuf.append("Standby cChannel is not applicable to no protection");
    }

    return stBuf.toString();
  }

  public void setLinkInfo(CSBLOper oper) throws ZMSException, Exception {
    CSV52CChannelData chan = (CSV52CChannelData) data;

    // The cast relies on the cChannel's parent handle being a link handle.
    V52LinkHandle linkHandle = (V52LinkHandle)
      chan.getEntityHandle().getParentHandle();
    // Handles are compared by reference, so a distinct handle object for the same link causes
    // another fetch.
    if ((link == null) || (link.getEntityHandle() != linkHandle))
      link = (CSV52LinkData) oper.getCSEntityFromDs(linkHandle);

    // Three link attributes are copied onto the channel data; addValidate calls this only after
    // every rule has passed.
    chan.setDs1ChannelNumber(link.getDs1ChannelNumber().getCurrentValue());
    chan.setDsnLgId(link.getDsnLgId().getCurrentValue());
    chan.setIgName(link.getIgName().getCurrentValue());
  }

  public static String checkProtGpForDelete(CSBLOper oper,
    CSV52IgData ig, CSV52CChannelData chan) throws ZMSException {

    StringBuffer stBuf = new StringBuffer(200);
    int protGp = chan.getProtectionGroup().getCurrentValue();
    int logChanId = chan.getLogicalChannelId().getCurrentValue();
    int role = chan.getRole().getCurrentValue();

    // check only when group1 cChannel is to be deleted
    if (protGp == 2) {
      if (ig.getAdminStatus().getCurrentValue() == 1) {
        stBuf.append("Delete group1 cChannel is disallowed ");
        stBuf.append("when igAdminStatus is inService\n");
      }

      // A GROUP1 channel cannot be removed while any M_TO_N_GROUP2 channel remains, mirroring the
      // add rule that group 4 needs GROUP1.
      if (isChannelExist(oper, ig,
        4,
        -1, -1).size() > 0) {
        stBuf.append("Delete group1 cChannel is disallowed\n");
        stBuf.append("before deleting all group2 cChannel");
      }
    }

    return stBuf.toString();
  }

  /**
   * Sets the parent link's ds1Role to 3 for an ACTIVE channel and 2 otherwise, then writes the
   * link; updateIgForPriLogChanId acts only when ds1Role is 3.
   */
  private void updateLink(CSBLOper oper) throws ZMSException, Exception {
    CSV52CChannelData chan = (CSV52CChannelData) data;

    // Unlike setLinkInfo, a cached link is reused without comparing handles; after addValidate it
    // is the link that setLinkInfo loaded.
    if (link == null) {
      link = (CSV52LinkData) oper.getCSEntityFromDs(
          chan.getEntityHandle().getParentHandle());
    }

    if (chan.getRole().getCurrentValue() == 1) {
      link.setDs1Role(3);
    } else {
      link.setDs1Role(2);
    }
    oper.sendToDs(link, ZMSRequestTypes.MODIFY);
  }

  /**
   * Only an ACTIVE channel on slot 16 whose link has ds1Role 3 updates the IG; for example ACTIVE,
   * slot 16, id 5 and link role 3 set priLogicalChanId to 5, while slot 15 changes nothing.
   */
  public void updateIgForPriLogChanId(CSBLOper oper) throws ZMSException, Exception {
    CSV52CChannelData chan = (CSV52CChannelData) data;
    CSV52IgData v52Ig = (CSV52IgData) ig;

    if ((chan.getTimeSlotIndex().getCurrentValue() == 16) &&
      (chan.getRole().getCurrentValue() == 1)) {

      if (link == null) {
        link = (CSV52LinkData) oper.getCSEntityFromDs(
            chan.getEntityHandle().getParentHandle());
      }

      if (link.getDs1Role().getCurrentValue() == 3) {
        v52Ig.setPriLogicalChanId(chan.getLogicalChannelId().getCurrentValue());
        // The IG returned by the data store replaces the inherited ig field, so later steps see
        // the stored copy.
        ig = (CSV52IgData) oper.sendToDs(v52Ig, ZMSRequestTypes.MODIFY).getData();
      }
    }
  }

   /**************************************************************************
   * Function Name:updateProtectionCPathInDB
   *
   * Purpose:  The protctionCPath ids of the V52Ig can only be 1( for work
   * path ) and 2( for protect path). This method creates/deletes these
   * entries for a group1 cChannel.
   *
   * Description:
   *          If the adminStatus of the IG is up, the two protection path
   *          entries are created when missing. If it is down, all existing
   *          protection path entries are deleted.
   *
   * Input:
   *         pOper -> It is the CSBLOper taken care of creating/deleting the
   *         protection cPath entries.
   *
   **************************************************************************/
  public void updateProtectionCPathInDB(CSBLOper pOper)
    throws ZMSException, Exception {
    final String mthdName = "V52CChannel.updateProtectionCPathInDB(): ";
    Debug.trace("ConfigService", 3, mthdName + "begin");
    // Matches the two protection cPath ids, 1 for the work path and 2 for the protect path.
    final int maxNumOfCPaths = 2;

    CSV52CChannelData lCChannel = (CSV52CChannelData) data;

    if (lCChannel.getProtectionGroup().getCurrentValue() == 2) {
      Debug.trace("ConfigService", 3, "Processing Group 1");

      CommonResponse lListResp = null;
      Iterator lIter = null;
      Integer lKey = null;
      CSV52ProtectionCPathData lV52ProtData = null;
      CommonRequest lRequest = null;

      // loadIg fills the inherited ig before its adminStatus, name and handle are read.
      loadIg(pOper);
      CSV52IgData lV52IgData = (CSV52IgData)ig;

      lListResp = pOper.postListOper(lV52IgData,
        "V52ProtectionCPath");

      if (lV52IgData.getAdminStatus().getCurrentValue() == 1) {
        Debug.trace("ConfigService", 3, "AdminStatus is up.");

        // Entries are created only when the list is empty; if any protection cPath is present,
        // none is added.
        if (lListResp.size() <= 0) {
          Debug.trace("ConfigService", 3,
            "ProtectionCPath does not exist. Creating it.");
          V52ProtectionCPathHandle lProtectionCPathHandle = null;
          CSV52ProtectionCPathData lProtectionCPathData = null;

          //Create cpath handle of the port
          lProtectionCPathHandle = new V52ProtectionCPathHandle();
          // One handle is shared by both entries, which differ only by cPathId.
          lProtectionCPathHandle.setParentHandle(lV52IgData.getEntityHandle());

          // Both entries go to the data store in one ADD request.
          lRequest = new CommonRequest();
          lRequest.setReqType(ZMSRequestTypes.ADD);

          for (int lIndex = 1; lIndex <= maxNumOfCPaths; lIndex ++) {
            lProtectionCPathData = new CSV52ProtectionCPathData(lProtectionCPathHandle);
            lProtectionCPathData.setIgName(lV52IgData.getName().getCurrentValue());
            lProtectionCPathData.setCPathId(lIndex);
            lRequest.addCommonRequestElement(new CommonRequestElement(lProtectionCPathData));
          }
          pOper.sendToDs(lRequest, ZMSRequestTypes.ADD);
        } else {
          Debug.trace("ConfigService", 3,
            "ProtectionCPath already exists.");
        }
      } else {
        Debug.trace("ConfigService", 3, "AdminStatus is down");
        // Every listed entry is deleted, whatever its cPathId.
        if (lListResp.size() > 0) {
          Debug.trace("ConfigService", 3,
            "ProtectionCPath exists. Deleting it.");
          lRequest = new CommonRequest();
          lRequest.setReqType(ZMSRequestTypes.DELETE);
          lIter = lListResp.getKeys();
          while (lIter.hasNext()) {
            lKey = (Integer) lIter.next();
            lV52ProtData = (CSV52ProtectionCPathData)
                           lListResp.getCommonResponseElement(lKey).getData();
            lRequest.addCommonRequestElement(new CommonRequestElement(lV52ProtData));
          }
          if (lRequest.size() > 0) {
            pOper.sendToDs(lRequest, ZMSRequestTypes.DELETE);
          }
        }
      }
    }
    Debug.trace("ConfigService", 3, mthdName + "end");
    return;
  }

  public void addValidate(CSBLOper oper) throws ZMSException, Exception {
    StringBuffer stBuf = new StringBuffer(200);
    CSV52CChannelData chan = (CSV52CChannelData) data;

    int protGp = chan.getProtectionGroup().getCurrentValue();
    int logChanId = chan.getLogicalChannelId().getCurrentValue();
    int role = chan.getRole().getCurrentValue();

    // ig must be loaded first, because the role and group checks read its adminStatus and list its
    // children.
    loadIg(oper);

    // Example: a GROUP1 channel on slot 15 adds "Time slot 15 is invalid for cChannel".
    if (!isValidSlot(chan)) {
      stBuf.append("Time slot " + chan.getTimeSlotIndex().getCurrentValue());
      stBuf.append(" is invalid for cChannel\n");
    }

    stBuf.append(checkRoleForAdd(oper, (CSV52IgData)ig, chan));
    stBuf.append(checkProtGpForAdd(oper, (CSV52IgData)ig, chan));

    // All collected messages go only to the trace; the caller sees just CS_INVALID_DATA.
    if (stBuf.length() > 0) {
      Debug.trace("ConfigService", 1, stBuf.toString());
      throw new ZMSException("CS_INVALID_DATA");
    }

    // Copy some attributes from the parent link onto the cChannel
    setLinkInfo(oper);
  }

  public void deleteValidate(CSBLOper oper) throws ZMSException, Exception {
    StringBuffer stBuf = new StringBuffer(200);
    CSV52CChannelData chan = (CSV52CChannelData) data;

    int logChanId = chan.getLogicalChannelId().getCurrentValue();

    loadIg(oper);

    // To delete an ACTIVE cChannel, there must be no Cpath carried on it
    if (chan.getRole().getCurrentValue() == 1) {
      // cPaths are matched across the whole IG by this channel's logicalChannelId.
      if (V52CPath.isCpathExist(oper, (CSV52IgData)ig, -1, logChanId).size() > 0) {
        stBuf.append("Please delete all Cpaths carried on this cChannels first\n");
      }
    }

    stBuf.append(checkProtGpForDelete(oper, (CSV52IgData)ig, chan));

    if (stBuf.length() > 0) {
      Debug.trace("ConfigService", 1, stBuf.toString());
      throw new ZMSException("CS_INVALID_DATA");
    }
  }

  public void modifyValidate(CSBLOper oper) throws ZMSException, Exception {
    StringBuffer stBuf = new StringBuffer(200);
    CSV52CChannelData chan = (CSV52CChannelData) data;

    // Role changes are not checked here; checkRoleForModify covers the SWITCH_TO_STANDBY case.
    loadIg(oper);

    stBuf.append(checkLogChanIdForModify(oper, (CSV52IgData)ig, chan));
    stBuf.append(checkProtGpForModify(oper, (CSV52IgData)ig, chan));

    if (stBuf.length() > 0) {
      Debug.trace("ConfigService", 1, stBuf.toString());
      throw new ZMSException("CS_INVALID_DATA");
    }
  }

  public CSEntityData addToDB(CSBLOper oper) throws ZMSException, Exception {
    // The stored copy returned by the base add replaces data, and the link is touched only after
    // that add returns, so a failed add leaves the link unchanged.
    data = super.addToDB(oper);

    CSV52CChannelData chan = (CSV52CChannelData) data;
    // Only GROUP1 channels update the link's ds1Role.
    if (chan.getProtectionGroup().getCurrentValue() == 2) {
      updateLink(oper);
    }

    return data;
  }

  public CSEntityData add(Action act) throws ZMSException, Exception {
    // The Action decides what add, delete and modify do, and this entity passes itself in so the
    // Action can call back into its validators.
    return act.add(this);
  }

  public CSEntityData delete(Action act) throws ZMSException, Exception {
    return act.delete(this);
  }

  public CSEntityData modify(Action act) throws ZMSException, Exception {
    return act.modify(this);
  }
}
