package com.dorvovan.zms.cs.CsOper.ig.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDS1PhysicalData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSE1PhysicalData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIgData;
import com.dorvovan.zms.cs.CsData.CSIgLinkData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSV52CChannelData;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cs.CsData.CSV52LinkData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.cs.CsOper.ig.action.Action;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

public class V52Link extends IgProvEntity {

    private int curTotLink;
    private CSDS1PhysicalData phy;
    private Vector channels;

    public V52Link() {
         // curTotLink is -1 until the links are counted, and it is counted again whenever the
         // value is negative.
         super(null);
         curTotLink = -1;
         phy = null;
    }

    public V52Link(CSV52LinkData entity) {
        super(entity);
        curTotLink = -1;
	    phy = null;
    }

    public V52Link(CSV52LinkData entity, CSV52IgData ig) {
        this(entity);
        this.ig = ig;
    }

    /**
     * Determine whether the link is selected as Primary or not.
     * @param link current CSV52LinkData.
     * @return true if link exist as primary and false otherwise.
     */
    public static final boolean isPrimary(CSIgLinkData link) {
        int role = link.getDs1Role().getCurrentValue();
        return role == 3;
    }

    /**
     * Determine whether the link is selected as Secondary or not.
     * @param link current CSV52LinkData.
     * @return true if link exist as Secondary and false otherwise.
     */
    public static final boolean isSecondary(CSIgLinkData link) {
        int role = link.getDs1Role().getCurrentValue();
        return role == 2;
    }

    /**
     * Determine whether the link is selected as Payload/Channel or not.
     * @param link current CSV52LinkData.
     * @return true if link exist as Payload/channel and false otherwise.
     */
    public static final boolean isPayload(CSIgLinkData link) {
        int role = link.getDs1Role().getCurrentValue();
        return role == 1;
    }

    public static ArrayList getPhyByLgIdAndChanNumber(CSBLOper oper,
                                                      CSV52IgData ig,
                                                      int lgId,
                                                      int chanNumber)
        throws ZMSException {
        DeviceHandle devHandle =
            (DeviceHandle)ig.getEntityHandle().getParentHandle();
        ArrayList ds1List =
            V52Link.getPhyByLgIdAndChanNumber(oper, devHandle, lgId, chanNumber);
        return ds1List;
    }

    public static ArrayList getPhyByLgIdAndChanNumber(CSBLOper oper,
                                                      DeviceHandle deviceHandle,
                                                      int lgId,
                                                      int chanNumber)
        throws ZMSException {
        BaseFilter filter = null;

        ArrayList phyList = new ArrayList();

        CSDS1PhysicalData ds1PhyData = null;
        CSDeviceData device = null;
        ZMSException zmsExp = null;
        boolean isOk = true;

        filter = new BaseFilter("Physical");
        filter.setQueryElement("lineGroupId", Integer.toString(lgId));
        try {
            device =
                    (CSDeviceData)ZMSDataFactory.createDataByHandle(deviceHandle);
        }
        catch (Exception exp) {
            Debug.trace("ConfigService", 1,
                        "ig contains an invalid parent handle");
            Debug.katch("ConfigService", exp);
            throw new ZMSException("CS_INVALID_DATA");
        }
        CommonResponse dsRsp = oper.listChildren(device, filter);

        // An empty line group is an error rather than an empty list, so callers may call get(0) on
        // the result without checking its size.
        if (dsRsp.size() == 0) {
            Debug.trace("ConfigService", 1,
                        "There is no physical configured with this LineGroup: " +
                        lgId);
            ds1PhyData = null;
            throw new ZMSException("CS_INVALID_DATA");
        }
        else {
            // Every physical in the line group yields one entry; an E3 is resolved to its single
            // E1 with the given channel number, and an E1 is used as it stands.
            for (Iterator iter = dsRsp.getKeys(); iter.hasNext(); ) {
                Integer ival = (Integer)iter.next();
                CSPhysicalData phyData =
                    (CSPhysicalData)dsRsp.getCommonResponseElement(ival).
                    getData();
                String type = phyData.getHandle().getTypeAsString();
                if (type.equals("E3_Physical")) {
                    filter = new BaseFilter("E1_Physical");
                    filter.setQueryElement("channelNumber",
                                           Integer.toString(chanNumber));
                    // dsRsp is replaced here while the outer iterator still walks the earlier
                    // response, so the iterator must have been taken before this point.
                    dsRsp = oper.listChildren(phyData, filter);
                    // Exactly one E1 must match under the E3; zero and more than one are both
                    // rejected with the same error code.
                    if (dsRsp.size() != 1) {
                        if (dsRsp.size() > 1) {
                            Debug.trace("ConfigService",
                                        1,
                                        "there are multiple E1s associate to this channel number: " +
                                        chanNumber);
                            throw new ZMSException("CS_INVALID_DATA");
                        }
                        Debug.trace("ConfigService",
                                    1,
                                    "There is no E1 physical configured with this channel number: " +
                                    chanNumber);

                        throw new ZMSException("CS_INVALID_DATA");

                    }

                    ds1PhyData =
                        (CSE1PhysicalData)dsRsp.getCommonResponseElement(0).
                        getData();
                }
                else if (type.equals("E1_Physical")) {
                   ds1PhyData =
                        (CSE1PhysicalData)oper.getCSEntityFromDs(phyData.getEntityHandle());
                }
                else {
                    Debug.trace("ConfigService", 1,
                                "The Physical associated to this lgId: " + lgId +
                                " is " + type + ", but E1/E3 physical");
                    throw new ZMSException("CS_INVALID_DATA");
                }
                phyList.add(ds1PhyData);
            }

        }
        return phyList;
    }

    /**
     * List the links of the ig that have the given role.
     * @param oper CSBLOper
     * @param ig CSV52IgData
     * @param role the ds1 role to look for, or a negative value for all links
     * @return a responses contains found links
     * @throws ZMSException if unable to process the request.
     */
    public static CommonResponse isLinkExist(CSBLOper oper,
                                             CSV52IgData ig,
                                             int role) throws ZMSException {
        BaseFilter filter = new BaseFilter("V52Link");
        // A negative role means no role filter, so every V52 link of the ig is listed.
        if(role > -1){
            filter.setQueryElement("ds1Role", Integer.toString(role));
        }

        return oper.listChildren(ig, filter);
    }

    /**
     * Get the total links already configured in DB for current ig.
     * @param oper CSBLOper
     * @param ig CSV52IgData
     * @return  total number of links currently exist.
     * @throws ZMSException if unable to process the request.
     */
    public static int getTotalLink(CSBLOper oper, CSV52IgData ig) throws ZMSException {
        BaseFilter filter = new BaseFilter("V52Link");
        return oper.listChildren(ig, filter).size();
    }

    /**
     * check the igAdminStatus or if link with same role already exist.
     *
     * @param oper  CSBLOper
     * @param ig    CSV52IgData
     * @param link  CSV52LinkData
     * @return  a string containing the error details or empty string
     * @throws ZMSException if unable to process the request.
     */
    public static String checkPrimaryOrSecondaryForAdd(CSBLOper oper,
                                                       CSV52IgData ig,
                                                       CSV52LinkData link)
        throws ZMSException {
        StringBuffer stBuf = new StringBuffer(200);

        // An admin status of 1 is inService; the error text is collected rather than thrown so it
        // can be merged with other checks.
        if (ig.getAdminStatus().getCurrentValue() == 1) {
            stBuf.append("Adding a primary or secondary link is disallowed ");
            stBuf.append("when igAdminStatus is inService\n");
        }
        // Any existing link with the same role counts, so at most one primary and one secondary
        // link can exist per ig.
        if (isLinkExist(oper, ig, link.getDs1Role().getCurrentValue()).size() > 0){
            stBuf.append("Adding a second primary or secondary link is disallowed\n");
        }
        return stBuf.toString();
    }

    public static String checkPrimaryOrSecondaryForDelete(CSBLOper oper,
                                                          CSV52IgData ig,
                                                          CSV52LinkData link)
        throws ZMSException {
        StringBuffer stBuf = new StringBuffer(200);

        if (ig.getAdminStatus().getCurrentValue() == 1) {
            stBuf.append("Deleting a primary or secondary link is disallowed ");
        }
        return stBuf.toString();
    }

    /**
     * Determine whether the given V52 link could be deleted or not
     * @param oper CSBLOper
     * @param ig CSV52IgData
     * @param link CSV52LinkData
     * @return a string containing the reason the link cannot be deleted, or an empty string
     * @throws ZMSException if unable to process the request.
     */
    public static String checkForDelete(CSBLOper oper,
                                        CSV52IgData ig,
                                        CSV52LinkData link) throws ZMSException {
        StringBuffer stBuf = new StringBuffer(200);

        if (ig.getAdminStatus().getCurrentValue() == 1) {
            stBuf.append("Deleting a V52 link is disallowed ");
            stBuf.append("when igAdminStatus is inService\n");
        }

        return stBuf.toString();
    }

    /**
     * Check Physical port availability
     * @param oper CSBLOper
     * @param ig CSV52IgData
     * @param link CSV52LinkData
     * @return StringBuffer
     * @throws ZMSException if unable to process the request.
     */
    public static String checkDs1Availability(CSBLOper oper,
                                              CSV52IgData ig,
                                              CSV52LinkData link) throws
        ZMSException {
        StringBuffer stBuf = new StringBuffer(200);
        int lgId = link.getDsnLgId().getCurrentValue();
        int chanNumber = link.getDs1ChannelNumber().getCurrentValue();
        // Only the first physical of the line group is checked for use; the list is never empty
        // because the lookup throws when nothing is found.
        CSDS1PhysicalData phyData =
            (CSDS1PhysicalData)getPhyByLgIdAndChanNumber(oper, ig, lgId,
                chanNumber).get(0);
        if (phyData.getIsLineUsed().getCurrentValue() == 1) {
            stBuf.append("The Ds1 is not available: lgId|chanNumber=");
            stBuf.append(lgId + "|" + chanNumber + ".\n");
        }
        return stBuf.toString();
    }

	/**
		 * This method is used to calcualate the total number of links that could be 
	 * configured on the Ig
		 * @param link CSV52LinkData
		 * @return int
	 */
	public static int getMaxAllowedLink(CSV52LinkData link){
		int retValue = -1;
		String type = link.getEntityHandle().getHandle(
			"Device").getTypeAsString();
		// Sechtor devices allow 8 links, all other devices 16; the result is never -1.
		if (TypeUtils.isSechtor(type)) {
			retValue = 8;
		}
		else{
			retValue = 16;
		}
		return retValue;
	
		}


    /**
     * Verify modifications of block and checkId, and mark the matching
     * action as in progress on the ig when they are allowed.
     * @throws ZMSException if unable to process the request.
     * @throws Exception
     * @return true if block or checkId has been modified.
     */
    public boolean checkBlockAndCheckId(CSBLOper oper) throws ZMSException,
        Exception {
        StringBuffer stBuf = new StringBuffer(200);
        boolean retValue = false ;
        CSV52LinkData link = (CSV52LinkData)data;
        ZInteger checkId = link.getCheckId();
        ZInteger block = link.getBlock();
        // Both block and checkId are checked before throwing, so one exception reports every
        // reason together; each verify call may already have turned on its action on the ig.
        if (block != null && block.hasChanged()) {
            stBuf.append(verifyBlock(block, oper));
            retValue = true ;
        }
        if (checkId != null && checkId.hasChanged()){
             stBuf.append(verifyCheckId(checkId, oper));
             retValue = true ;
        }
        if (stBuf.length() > 0) {
            Debug.trace( "ConfigService", 1, stBuf.toString());
            throw new ZMSException("CS_INVALID_DATA");
        }

        return retValue;
     }

    /**
     * Check to see whether checkId attribute is modifiable, and return the reason
     * if it is not modifiable.
     * @param checkId The new value to checkId attribute to be checked for.
     * @param oper CSBLOper
     * @return a string containing the checkId not modifiable else empty string
     *         if modifiable.
     * @throws ZMSException if an error occurs.
     * @throws Exception
     */
    protected String verifyCheckId(ZInteger checkId, CSBLOper oper) throws
        ZMSException, Exception {
        StringBuffer stBuf = new StringBuffer(200);
        CSV52LinkData link = (CSV52LinkData)data;

        // A second check-id request is refused outright with an exception instead of being added
        // to the error text, so it is not combined with other errors.
        if (ig.isActionInProgress(8)) {
            Debug.trace("ConfigService", 1,
                        "There is an outstanding link check Id request");
            throw new ZMSException("CS_ACTION_IN_PROGRESS");
        }

        // An admin status of 2 is outOfService; checkId may only be set to 1, and the physical
        // must be up.
        if (ig.getAdminStatus().getCurrentValue() == 2) {
            stBuf.append("Modifying linkCheckId is disallowed ");
            stBuf.append("when igAdminStatus is outOfService\n");
        }
        else if (checkId.getCurrentValue() != 1) {
            stBuf.append("Modifying linkCheckId from ACTIVE to noActive");
            stBuf.append(" is disallowed\n");
        }
        else {
			stBuf.append(verifyLinkOperable(oper));
        }
        // The check-id action is marked in progress only when every check passed, so a rejected
        // request leaves no pending action on the ig.
        if (stBuf.length() == 0) {
            if (checkId.getCurrentValue() == 1) {
                ig.turnOnAction(8);
            }
        }
       return stBuf.toString();
    }

    /**
     * Check to see whether block attribute is modifiable, and return the reason
     * if it is not modifiable.
     * @param block The new value to block attribute to be checked for.
     * @param oper CSBLOper
     * @return a string containing the block not modifiable else empty string
     *         if modifiable.
     * @throws ZMSException if an error occurs.
     * @throws Exception
     */
    protected String verifyBlock(ZInteger block, CSBLOper oper) throws ZMSException, Exception  {
        StringBuffer stBuf = new StringBuffer(200);
        CSV52LinkData link = (CSV52LinkData)data;

         // As with checkId, an outstanding block action stops the request with its own error
         // before any other check runs.
         if (ig.isActionInProgress(16)) {
            Debug.trace("ConfigService", 1,
                        "There is an outstanding link block request");
            throw new ZMSException("CS_ACTION_IN_PROGRESS");
        }
        if (ig.getAdminStatus().getCurrentValue() == 2) {
            stBuf.append("Modifying linkBlock is disallowed ");
            stBuf.append("when igAdminStatus is outOfService\n");
        }
        else{
       		stBuf.append(verifyLinkOperable(oper));
        }

        // The block action is turned on for any accepted change, whatever the new block value is.
        if (stBuf.length() == 0) {
            ig.turnOnAction(16);
        }

        return stBuf.toString();
    }

    /**
	 * Check whether a link for V5 is operable or not.
	 * @param oper CSBLOper
	 * @return String
	 * @throws ZMSException
	 * @throws Exception
	 */
	public String verifyLinkOperable(CSBLOper oper) throws ZMSException, Exception {
		StringBuffer stBuf = new StringBuffer(200);
		CSV52LinkData link = (CSV52LinkData) data;

		// The physical is looked up once and cached; setEntity clears it so a new link entity
		// triggers a fresh lookup.
		if (phy == null) {
			loadIg(oper);
			phy = (CSDS1PhysicalData) getPhyByLgIdAndChanNumber(oper, (CSV52IgData) ig, link
					.getDsnLgId().getCurrentValue(), link.getDs1ChannelNumber()
					.getCurrentValue()).get(0);
		}

		Vector nwsAttrList = new Vector();
		nwsAttrList.add("ifOperStatus");
		phy.setNwsAttrList(nwsAttrList);
		// The operational status is read live from the device rather than from the stored
		// physical, so only ifOperStatus is requested.
		CSE1PhysicalData newPhy = (CSE1PhysicalData) oper
				.getCSEntityDataFromNws(oper.getIPAddress(),
						new CommonRequestElement(phy));
		// Any status other than 1 is rejected, including unknown values returned by the device.
		if (newPhy.getOperStatus().getCurrentValue() != 1) {
			stBuf.append("Can set action oriented attributes for link only ");
			stBuf.append(" when operational status is UP\n");
		}
		return stBuf.toString();
	}
    
    /**
     * This function checks whether linkId and role may be modified.
     *
     * @param ig    CSV52IgData
     * @param link  CSV52LinkData
     * @return String
     * @throws ZMSException
     */
    public static String checkLinkIdAndRoleForModify(CSV52IgData ig,
                                                     CSV52LinkData link) throws
        ZMSException {
        StringBuffer stBuf = new StringBuffer(200);
        ZInteger id = link.getId();
        ZInteger role = link.getDs1Role();

        if (id != null && id.hasChanged()) {
            if (ig.getAdminStatus().getCurrentValue() == 1) {
                stBuf.append("Modifying linkId is disallowed ");
                stBuf.append("when igAdminStatus is inService\n");
            }
        }

        if (role != null && role.hasChanged()) {
            stBuf.append("Modifying role is disallowed\n");
        }
        return stBuf.toString();
    }

    /**
     * Clearing phy here makes verifyLinkOperable look the physical up again for the new link.
     */
    public void setEntity(CSEntityData entity, Vector chans){
        super.setEntity(entity);
        channels = chans;
    	phy = null;
    }
    
    public Vector getChannels(){
        return channels;
    }

    protected void loadCurrentTotalLinks(CSBLOper oper) throws ZMSException {
        CSEntityData baseData = null;
        DeviceHandle devHandle =
            (DeviceHandle)ig.getEntityHandle().getParentHandle();
        BaseFilter filter = new BaseFilter("V52Link");

        // Sechtor devices count the links of the whole device
        if (TypeUtils.isSechtor(devHandle)) {
            baseData = createDeviceData();
        }
        else {
            baseData = ig;
        }

        curTotLink = oper.listChildren(baseData, filter).size();
    }

    protected void loadCurrentTotalLinksInDevice(CSBLOper oper) throws ZMSException{
        BaseFilter filter = new BaseFilter("V52Link");
        curTotLink = oper.listChildren(createDeviceData(), filter).size();
    }

    public void setIgName() {
        CSV52LinkData link =
            (CSV52LinkData)data;
        String igName = ig.getName().getCurrentValue();
        link.setIgName(igName);
        /*
                 * If no name is given, set the link name as
                 *
                 *     Link-Primary:XX    for the primary link
                 *     Link-Secondary:XX  for any other link
                 *
                 * where XX is the link id.
                 *
                 */
        ZString linkName = link.getName();

        // A null, empty or blank name is replaced; for example a primary link with id 3 becomes
        // "Link-Primary:3", and any link that is not primary is named as secondary.
        if (linkName == null ||
            linkName.getCurrentValue() == null ||
            linkName.getCurrentValue().trim().length() == 0) {
            StringBuffer buf = new StringBuffer(32);
            buf.append("Link-");
            // isPrimary and the other role checks read ds1Role: 3 is primary, 2 secondary, 1
            // payload.
            if (isPrimary(link)) {
                buf.append("Primary:");
            }
            else if (isSecondary(link)) {
                buf.append("Secondary:");
            }
            else {
                buf.append("Secondary:");
            }

            buf.append(link.getId().getCurrentValue());
            link.setName(buf.toString());
        }
    }
    /**
     * If it is the first call, load the Ig related attributes.
     *
     * @param oper CSBLOper
     * @throws ZMSException
     * @throws Exception
     */
    public void loadIg(CSBLOper oper) throws ZMSException, Exception {
        EntityHandle igHandle = data.getEntityHandle().getHandle(
            "Ig");
        // Reload only when there is no ig yet or the link now belongs to a different ig; the
        // cached link total is reset because it was counted for the old ig.
        if (ig == null || !igHandle.equals(ig.getEntityHandle())) {
            ig = (CSIgData)oper.getCSEntityFromDs(igHandle);
            isIgOSS = ig.getAdminStatus().getCurrentValue() == 2;
            curTotLink = -1;
        }
    }

    public void addValidate(CSBLOper oper) throws ZMSException, Exception {

        StringBuffer stBuf = new StringBuffer(200);
        CSV52LinkData link = (CSV52LinkData)data;

        loadIg(oper);
        // Get the total links
        if (curTotLink < 0) {
            loadCurrentTotalLinks(oper);
        }

        int maxLink = getMaxAllowedLink(link);
        
        // The counter is bumped before the check so a run of adds in the same instance counts this
        // link; on failure it is rolled back at the error branch so a rejected link does not use
        // up a slot.
        if (++curTotLink > maxLink) {
            stBuf.append("Maximum links per Ig is " + maxLink);
        }

        // Availability of E1 port
        stBuf.append(checkDs1Availability(oper, (CSV52IgData)ig, link));

        if (isPrimary(link) || isSecondary(link)) {
            stBuf.append(checkPrimaryOrSecondaryForAdd(oper, (CSV52IgData)ig,
                link));
        }
        
        if (stBuf.length() > 0) {
            // Undo the increment made in the max-link check, keeping curTotLink equal to the
            // number of links actually accepted.
            curTotLink--;
            Debug.trace( "ConfigService", 1, stBuf.toString());
            throw new ZMSException("CS_INVALID_DATA");
        }

         // set IgName and link name
        setIgName();
    }

    public void deleteValidate(CSBLOper oper) throws ZMSException, Exception {
        StringBuffer stBuf = new StringBuffer(200);
        CSV52LinkData link = (CSV52LinkData)data;

        loadIg(oper);
        CSV52CChannelData chan = null;
        stBuf.append(checkForDelete(oper, (CSV52IgData)ig, link));

        BaseFilter filter = new BaseFilter("V52CChannel");
        CommonResponse rsp = oper.listChildren(link, filter);
        // Every C-channel of the link must be deletable
        for (int i = 0; i < rsp.size(); i++) {
            try {
                chan = (CSV52CChannelData)rsp.getCommonResponseElement(i).
                    getData();
                V52CChannel chanProv = new V52CChannel(chan,
                    (CSV52IgData)ig);
                chanProv.deleteValidate(oper);
            }
            catch (ZMSException zmsExp) {
                stBuf.append("This is not a free link: id=");
                stBuf.append(link.getId().getCurrentValue());
                stBuf.append("\n");
                stBuf.append(zmsExp.getErrorDetails());
            }
        }

        // Collected reasons are not traced here; only the delete-disallowed code is thrown.
        if (stBuf.length() > 0) {
            throw new ZMSException("CS_DELETE_V52LINK_DISALLOWED");
        }   
    }

    public void modifyValidate(CSBLOper oper) throws ZMSException, Exception {
        CSV52LinkData link =
            (CSV52LinkData)data;
        loadIg(oper);
        StringBuffer stBuf = new StringBuffer(200);

        stBuf.append(checkLinkIdAndRoleForModify((CSV52IgData)ig, link));

        if (stBuf.length() > 0) {
            Debug.trace("ConfigService", 1,
                        stBuf.toString());
            throw new ZMSException("CS_INVALID_DATA");
        }
    }

    public CSEntityData addToDB(CSBLOper oper) throws ZMSException, Exception {
        // The link is stored first, and the physicals are marked only after that call returns
        // without an exception.
        data = super.addToDB(oper);

        // Mark the physicals as used
        updatePhy(ZMSRequestTypes.ADD, oper);
        return data;
    }

    public CSEntityData deleteFromDB(CSBLOper oper) throws ZMSException, Exception {
        data = super.deleteFromDB(oper);

        // Mark the physicals as free
        updatePhy(ZMSRequestTypes.DELETE, oper);
        return data;
    }
    /**
     * Change the lineUsed status of physical for this link
     *
     * @param reqType
     * @param oper
     * @throws ZMSException
     */
    public void updatePhy(byte reqType, CSBLOper oper) throws ZMSException,
        Exception {
        CSV52LinkData link = (CSV52LinkData)data;
        loadIg(oper);
        ArrayList phyList = V52Link.getPhyByLgIdAndChanNumber(oper,
            (CSV52IgData)ig, link.getDsnLgId().getCurrentValue(),
            link.getDs1ChannelNumber().getCurrentValue());
        if (phyList != null && phyList.size() > 0) {
            CommonRequest req = new CommonRequest();
            req.setReqType(ZMSRequestTypes.MODIFY);

            for (int i = 0; i < phyList.size(); i++) {
                CSDS1PhysicalData phyData = (CSDS1PhysicalData)phyList.get(i);
                // Request type 90 marks the line as used (1); any other type, such as 92 on
                // delete, marks it free (2).
                if (reqType == ZMSRequestTypes.ADD) {
                    phyData.setIsLineUsed(1);
                }
                else {
                    phyData.setIsLineUsed(2);
                }
                req.addCommonRequestElement(new CommonRequestElement(phyData) );
            }

            CommonResponse rsp = null;
            if (req.size() > 0) {
                rsp = oper.sendToDs(req, ZMSRequestTypes.MODIFY);
            }

            // rsp stays null only when nothing was queued, which cannot happen here because the
            // list is checked to be non-empty.
            if (!CSBLOperUtil.isOk(rsp)) {
                throw new ZMSException(rsp.getOverallStatus());
            }
        }
    }

    /**
     * Take care of adding channels for link.
     *
     * @param act the action used to add each channel
     * @throws ZMSException
     * @throws Exception
     */

    public void processChildList(Action act) throws ZMSException,
        Exception {
        //Add the channels
        CSV52CChannelData channel = null;
        CSV52LinkData link =
            (CSV52LinkData)data;
        V52CChannel prov = new V52CChannel(null, (CSV52IgData)ig);
        // Each channel takes its parent handle, channel number, line group id and ig name from the
        // link, so processChildList must run after the link has been added and named.
        for (int i = 0; i < channels.size(); i++) {
            channel = (CSV52CChannelData)channels.get(i);
            channel.getEntityHandle().setParentHandle(link.getEntityHandle());
            // Copy the channel number, line group Id and ig name
          // from the link
            channel.setDs1ChannelNumber(link.getDs1ChannelNumber().
                                        getCurrentValue());
            channel.setDsnLgId(link.getDsnLgId().getCurrentValue());
            channel.setIgName(link.getIgName().getCurrentValue());
            prov.setEntity(channel);
            channel = (CSV52CChannelData) prov.add(act);
            // The stored channel replaces the request entry, so getChannels then returns the added
            // data.
            channels.set(i, channel);
        }
    }

    public CSEntityData add(Action act) throws ZMSException, Exception {
    	return act.add(this);
    }
    
    public CSEntityData delete(Action act) throws ZMSException, Exception {
    	return act.delete(this);
    }

    public CSEntityData modify(Action act) throws ZMSException, Exception {
    	return act.modify(this);
    }

    public CSEntityData addToDevice(CSBLOper oper) throws ZMSException,
    Exception {
        initForNwsAction(oper);
        Vector nwsAttrList = createNwsAttrList(ZMSRequestTypes.ADD);
        // checkId and block are not sent down as part of the add
        nwsAttrList.remove("checkId");
        nwsAttrList.remove("block");
        data.setNwsAttrList(nwsAttrList);
        return oper.sendToNws(data);
    }

}
