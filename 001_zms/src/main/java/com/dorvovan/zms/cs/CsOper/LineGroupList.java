/*
 * Links physical interface records to line groups in bulk. Callers first queue pairs of an
 * existing and a new physical record with add, then call performAdditions and/or performRemovals.
 * Both read the device through getDevice and talk to the data service, and performAdditions also
 * uses the network service when online, with the session and transaction copied in by init.
 * performAdditions creates a line group for each pair with no existing record, finds the group
 * already owning each existing record, then adds a LineGroupEntry per new record and modifies the
 * new records to point at their group. performRemovals deletes one matching LineGroupEntry per
 * pair that has an existing record.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSRequestFactory;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.LineGroupEntryHandle;
import com.dorvovan.zms.common.handles.LineGroupHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSEntityDataUtil;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.cs.CsData.CSLineGroupEntryData;
import com.dorvovan.zms.cs.CsData.CSNextIndexPseudoData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.ds.DsBean.DataService;
import com.dorvovan.zms.nws.NwsBean.NetworkService;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class LineGroupList {
	private long transId_;
	/**
	 * Parallel to newPhyList_: index x of both lists always holds one queued pair, since add
	 * appends to both together and clear empties both.
	 */
	private Vector existingPhyList_;
	private Vector newPhyList_;
	/**
	 * Counts queued pairs whose existing record is null. Since add never queues a pair with both
	 * null, this equals the number of null slots in existingPhyList_, and each such slot has a
	 * non-null new record.
	 */
	private int needNewLineGroups_;
	private DataService ds_;
	private NetworkService nws_;
	private boolean offline_;
	private SessionData session_;
	
	/**
	 * If initializingBl is null, the context fields keep their defaults and checkInit later fails
	 * with the data-service error.
	 */
	public LineGroupList(CSBLOper initializingBl) {
		init(initializingBl);
		this.existingPhyList_ = new Vector();
		this.needNewLineGroups_ = 0;
		this.newPhyList_ = new Vector();
	}
	
	/**
	 * A pair where both are null is dropped entirely and does not count toward needNewLineGroups_.
	 * performAdditions then requests as many line groups as there are null existing slots.
	 */
	public void add(CSPhysicalData existingPhy, CSPhysicalData newPhy) {
		if ((existingPhy != null) || (newPhy != null)) {
			this.existingPhyList_.add(existingPhy);
			this.newPhyList_.add(newPhy);
		}
		
		// Only this case counts, because a pair with an existing record reuses that record's line
		// group instead of needing a new one.
		if ((existingPhy == null) && (newPhy != null)) {
			++this.needNewLineGroups_;
		}
	}
	
	/**
	 * Fails before any request is sent. The network service is required only when online;
	 * localization is just the text traced before throwing.
	 */
	private void checkInit(String localization) throws ZMSException {
		if (this.ds_ == null) {
			Debug.trace("ConfigService", 1, localization);
			throw new ZMSException("CS_DS_INIT_ERROR");
		} 
		else if (!this.offline_ && this.nws_ == null) {
			Debug.trace("ConfigService", 1, localization);
			throw new ZMSException("CS_NWS_INIT_ERROR");
		}
	}
	
	public void clear() {
		this.existingPhyList_.clear();
		this.newPhyList_.clear();
		this.needNewLineGroups_ = 0;
	}
	
	/**
	 * Resolves the device from the first queued pair, preferring the new record over the existing
	 * one at each index. The device found there is then used for every pair.
	 */
	protected CSDeviceData getDevice() throws ZMSException {
		CSPhysicalData samplePhyData = null;
		CSDeviceData deviceData = null;
		for (int x=0; x < this.newPhyList_.size(); x++) {
			samplePhyData = (CSPhysicalData)this.newPhyList_.elementAt(x);
			if (samplePhyData == null) samplePhyData = (CSPhysicalData)this.existingPhyList_.elementAt(x);
			if (samplePhyData != null) break;
		}
		
		// Reached only when the lists are empty, since add never stores a pair with both records
		// null.
		if (samplePhyData == null)
			throw new ZMSException("CS_NO_IP_ADDRESS");
		else {
			DeviceHandle deviceHandle = 
				(DeviceHandle)samplePhyData.getEntityHandle().getHandle("Device");
			deviceData = (CSDeviceData)loadData(deviceHandle);
		}
		
		return deviceData;
	}

	/**
	 * Copies the data service, network service, offline flag, session and transaction id from the
	 * given operation, so every request made here uses that operation's transaction.
	 */
	public void init(CSBLOper initializingBl) 
	{
		if (initializingBl != null) {
			this.ds_ = initializingBl.getDs();
			this.nws_ = initializingBl.getNws();
			this.offline_ = initializingBl.getOffline();
			this.session_ = initializingBl.getSession();
			this.transId_ = initializingBl.getTransId();
		}
	}
	
	/**
	 * The reverse of init: pushes the same context into a child operation, so the line group,
	 * entry and physical changes it makes share this transaction and session.
	 */
	protected final void initBl(CSBLOper someBl) {
		someBl.setDs(this.ds_);
		someBl.setNws(this.nws_);
		someBl.setOffline(this.offline_);
		someBl.setSession(this.session_);
		someBl.setTransId(this.transId_);
	}
	
	/**
	 * Reads the full record behind handle through a GET with a "Data" filter. Any exception from
	 * the data service becomes CS_DS_GET_FAILURE, while a non-OK response is rethrown with its own
	 * overall status.
	 */
	protected CSEntityData loadData(EntityHandle handle) 
		throws ZMSException 
	{
		Debug.trace("ConfigService", 3, 
			"LineGroupList.loadData(): begin");
		checkInit("LineGroupList.loadData()");
		
		CSEntityData data = null;
		CommonResponse rsp = null;
		
		try {
			CommonRequest req = (CommonRequest)ZMSRequestFactory.createRequest(
				ZMSRequestTypes.GET,
				handle, new BaseFilter("Data"), this.session_);
			rsp = (CommonResponse)this.ds_.get(req, this.transId_);
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
			throw new ZMSException("CS_DS_GET_FAILURE");
		}
		
		if (CSBLOperUtil.isOk(rsp) == false) {
			throw new ZMSException(rsp.getOverallStatus());
		}
		
		// Only the first response element is read, since the request carries a single handle.
		data = (CSEntityData)
			rsp.getCommonResponseElement(0).getData();
		Debug.trace("ConfigService", 3, 
			"LineGroupList.loadData(): end");
		return data;
	}
	
	/**
	 * Runs in phases, each depending on the last: fetch the next line group ids from the device,
	 * create the new groups, look up the groups of existing records, then create entries and
	 * update the new records. Example: pairs (A, A1), (null, B1), (null, C1) give
	 * needNewLineGroups_ 2. Two new groups are made for B1 and C1, and A1 joins the group found
	 * for A.
	 */
	public void performAdditions() throws ZMSException {
		if (this.existingPhyList_.size() <= 0) return;
		
		Debug.trace("ConfigService", 3, 
			"LineGroupList.performAdditions(): begin");
		checkInit("LineGroupList.performAdditions()");
		
		NWSRequest getLgIdReq = null;
		CommonResponse rsp = null;
		CommonResponse addNewLgRsp = null;
		Vector nwsAttrList = null;
		HashMap uniquePhyKeys = new HashMap();
		CSDeviceData device = getDevice();
		DeviceHandle deviceHandle = 
			(DeviceHandle)device.getHandle();
		
		// The id request goes to the device and is built only when online. Offline, the new groups
		// are created without an index being set here.
		if ((this.offline_ == false) && (needNewLineGroups_ > 0)) {
			nwsAttrList = new Vector(1);
			nwsAttrList.add("nextLineGroupId");
			getLgIdReq = new NWSRequest(ZMSRequestTypes.NWS_GET_FROM_DEVICE,
				this.session_,
				new NWSDeviceInfo(device.getDeviceIP(),
				device.getPrefCommName(), device.getPrefCommName()));
		}
		
		CSPhysicalData existingPhy = null;
		CSLineGroupData newLg = null;
		for (int x=0; x < this.existingPhyList_.size(); x++) {
			existingPhy = (CSPhysicalData)this.existingPhyList_.elementAt(x);
			if (existingPhy == null) {
				if ((this.offline_ == false) && (needNewLineGroups_ > 0)) {
					CSNextIndexPseudoData pseudo = new CSNextIndexPseudoData();
					// Each null existing slot adds one placeholder asking for the next free id.
					// That count equals needNewLineGroups_, so response element x lines up with
					// new group x.
					pseudo.set("nextLineGroupId", -1);
					pseudo.setNwsAttrList(nwsAttrList);
					getLgIdReq.addCommonRequestElement(
						new CommonRequestElement(pseudo));
				}
			} else {
				// The map serves as a set, so pairs sharing one existing record cause a single
				// lookup. The null value is replaced once its line group is found.
				uniquePhyKeys.put(new Long(
					existingPhy.getInstanceKey().getCurrentValue()), null);
			}
		}
		
		if (needNewLineGroups_ > 0) {
			CommonRequest addNewLgReq =  new CommonRequest(
				ZMSRequestTypes.ADD, this.offline_, this.session_);
			addNewLgReq.setExitOnFailure(true);
			
			for (int x=0; x < needNewLineGroups_; x++)
			{
				// Each new group gets index 0 in its handle and interface type 1 with extension 1.
				// When online, the real index is filled in from the device below.
				LineGroupHandle newLgHandle = 
					new LineGroupHandle(
						deviceHandle.getGroupId().getCurrentValue(),
						0, deviceHandle);
						
				newLg = new CSLineGroupData(newLgHandle);
				newLg.setIfType(1);
				newLg.setIfTypeExtension(1);
				addNewLgReq.addCommonRequestElement(
					new CommonRequestElement(newLg));
			}
			
			if (this.offline_ == false) 
			{
				if (Debug.debugEnabled("ConfigService", 3))
					Debug.trace("ConfigService", 3,
						"performAdditions(): fetching " + 
						needNewLineGroups_ + " new line group ids...");
						
				try {
					rsp = this.nws_.sendRequest(getLgIdReq);
				}
				catch (Exception e) {
					Debug.katch("ConfigService", e);
					throw new ZMSException("CS_NWS_GET_FAILURE");
				}
				
				if (CSBLOperUtil.isOk(rsp) == false)
					throw new ZMSException(rsp.getOverallStatus());
				
				// Copies the x-th fetched id onto the x-th new group, relying on both requests
				// listing their elements in the same order.
				for (int x=0; x < needNewLineGroups_; x++) {
					newLg = (CSLineGroupData)
						addNewLgReq.getCommonRequestElement(x).getData();
					newLg.setLineGroupIndex(((CSNextIndexPseudoData)
						rsp.getCommonResponseElement(x).getData()).
						getNextLineGroupId().getCurrentValue());
				}
			}
			
			Debug.trace("ConfigService", 3,
				"performAdditions(): creating the new line groups...");
			
			// addNewLgRsp keeps the created groups in request order, and the pairing loop below
			// reads them back by position.
			CSLineGroupBL lgBl = new CSLineGroupBL();
			initBl(lgBl);
			lgBl.setRequestByParent(true);
			addNewLgRsp = lgBl.add(addNewLgReq);
			
			if (CSBLOperUtil.isOk(addNewLgRsp) == false) {
				throw new ZMSException(addNewLgRsp.getOverallStatus());
			}
		}
		
		// For each distinct existing record, lists the LineGroupEntry rows on this device whose
		// physicalKey matches, then loads the group owning the first one. Records with no entry
		// keep a null value, and their pairs are skipped later.
		if (uniquePhyKeys.size() > 0) {
			Debug.trace("ConfigService", 3,
				"performAdditions(): retrieving pre-existing line groups...");
			Long currPhyKey = null;
			LineGroupEntryHandle lgeHandle = null;
			CSLineGroupData lg = null;
			StringBuffer sb = new StringBuffer();
			
			for (Iterator iter = uniquePhyKeys.keySet().iterator();
				iter.hasNext(); )
			{
				currPhyKey = (Long)iter.next();
				BaseFilter filter = 
					new BaseFilter("LineGroupEntry");
				filter.setQueryElement("physicalKey", 
					currPhyKey.toString());
				CommonRequest req = 
					new CommonRequest(ZMSRequestTypes.LIST, 
					this.offline_, this.session_);
				req.addCommonRequestElement(
					new FilterRequestElement(device, filter));
				
				try {
					rsp = (CommonResponse)this.ds_.list(req,
						this.transId_);
				} 
				catch (Exception e) {
					Debug.katch("ConfigService", e);
					throw new ZMSException("CS_DS_LIST_FAILURE");
				}
				
				if (CSBLOperUtil.isOk(rsp) == false) {
					throw new ZMSException(rsp.getOverallStatus());
				}
				else if (rsp.size() > 0) {
					lgeHandle = (LineGroupEntryHandle)rsp.getCommonResponseElement(
						0).getData().getHandle();
					// The entry's parent handle is its line group, so this second read fetches the
					// group's index and instance key needed below.
					lg = (CSLineGroupData)loadData(lgeHandle.getParentHandle());
					uniquePhyKeys.put(currPhyKey, lg);
				}
			}
		}
		
		CSPhysicalData newPhy = null;
		CommonRequest currPhyReq = null;
		CSLineGroupEntryData newLge = null;
		int newLgElementNumber = 0;
		Long currPhyKey = null;
		HashMap updatePhyReqList = new HashMap();
		CommonRequest addLgeReq = new CommonRequest(
			ZMSRequestTypes.ADD, this.offline_,
			this.session_);
		addLgeReq.setExitOnFailure(true);
		
		// Pairs whose new record is null are ignored here; only performRemovals acts on them.
		for (int x=0; x < this.existingPhyList_.size(); x++) {
			existingPhy = (CSPhysicalData)this.existingPhyList_.elementAt(x);
			newPhy = (CSPhysicalData)this.newPhyList_.elementAt(x);
			CSLineGroupData currLg = null;
			
			if (newPhy != null) {
				if (existingPhy == null) {
					// New groups are taken in the order the null slots appear. The second null
					// slot gets response element 1, matching the order the groups were created in.
					currLg = (CSLineGroupData)
						addNewLgRsp.getCommonResponseElement(
							newLgElementNumber++).getData();
				}
				else {
					currPhyKey = new Long(existingPhy.getInstanceKey().getCurrentValue());
					currLg = (CSLineGroupData)uniquePhyKeys.get(currPhyKey);
				}
				
				if (currLg != null) {
					LineGroupEntryHandle newLgeHandle = 
					new LineGroupEntryHandle(
						deviceHandle.getGroupId().getCurrentValue(),
						0,
						(LineGroupHandle)currLg.getHandle());
					newLge = new CSLineGroupEntryData(newLgeHandle);
					newLge.setPhysicalIfIndex(newPhy.getIfIndex().getCurrentValue());
					newLge.setPhysicalKey(newPhy.getInstanceKey().getCurrentValue());
					addLgeReq.addCommonRequestElement(
						new CommonRequestElement(newLge));
					// New records are batched into one MODIFY request per handle type, because
					// each type is modified through its own business-logic object.
					currPhyReq = (CommonRequest)updatePhyReqList.get(
						newPhy.getHandle().getTypeAsString());
					if (currPhyReq == null) {
						currPhyReq = new CommonRequest(
							ZMSRequestTypes.MODIFY, this.offline_,
							this.session_);
						currPhyReq.setExitOnFailure(true);
						updatePhyReqList.put(
							newPhy.getHandle().getTypeAsString(), currPhyReq);
					}
					
					// Stores the group's index and instance key on the new record before it is
					// queued for the MODIFY.
					newPhy.setLineGroupId(currLg.getLineGroupIndex().getCurrentValue());
					newPhy.setLineGroupKey(currLg.getInstanceKey().getCurrentValue());
					currPhyReq.addCommonRequestElement(
						new CommonRequestElement(newPhy));
				}
			}
		}
		
		// Entries are created before any physical record is modified, and nothing is modified if
		// no entry was queued.
		if (addLgeReq.size() > 0) {
			if (Debug.debugEnabled("ConfigService", 3))
				Debug.trace("ConfigService", 3,
					"creating " + addLgeReq.size() +
					" LineGroupEntry record(s)...");
			
			CSLineGroupEntryBL lgeBl = 
				new CSLineGroupEntryBL();
			initBl(lgeBl);
			lgeBl.setRequestByParent(true);
			rsp = lgeBl.add(addLgeReq);
			
			if (CSBLOperUtil.isOk(rsp) == false) {
				throw new ZMSException(rsp.getOverallStatus());
			}
			
			String phyType = null;
			CSBLOper phyBl = null;
			CSPhysicalData protoPhy = null;
			
			for (Iterator iter = updatePhyReqList.keySet().iterator();
				iter.hasNext(); )
			{
				phyType = (String)iter.next();
				currPhyReq = (CommonRequest)updatePhyReqList.get(phyType);
				protoPhy = (CSPhysicalData)
					currPhyReq.getCommonRequestElement(0).getData();
				// Picks the business-logic object from the first record of each batch. This works
				// because every record in a batch has the same handle type.
				phyBl = CSEntityDataUtil.createBL(protoPhy);
				if (Debug.debugEnabled("ConfigService", 3))
					Debug.trace("ConfigService", 3,
						"updating " + currPhyReq.size() + " " + phyType +
						" record(s)...");
				initBl(phyBl);
				rsp = phyBl.modify(currPhyReq);
				
				if (CSBLOperUtil.isOk(rsp) == false) {
					throw new ZMSException(rsp.getOverallStatus());
				}
			}				
		}
		
		Debug.trace("ConfigService", 3, 
			"LineGroupList.performAdditions(): end");
	}
	
	/**
	 * For each pair with an existing record, lists the LineGroupEntry rows matching the new
	 * record's key when one is given, otherwise the existing record's key. All entries found are
	 * deleted in one request. Pairs with no existing record are skipped. Example: (A, A1) searches
	 * by A1's key, and (B, null) by B's key.
	 */
	public void performRemovals() throws ZMSException {
		if (this.existingPhyList_.size() <= 0) return;
		
		Debug.trace("ConfigService", 3, 
			"LineGroupList.performRemovals(): begin");
		checkInit("LineGroupList.performRemovals()");
		CSDeviceData device = getDevice();
		CommonResponse rsp = null;
		CSPhysicalData existingPhy = null;
		CSPhysicalData newPhy = null;
		CSPhysicalData currPhy = null;
		CommonRequest req = null;
		CommonRequest deleteLgeReq = new CommonRequest(
			ZMSRequestTypes.DELETE, true,
			this.session_);
		deleteLgeReq.setExitOnFailure(true);
		
		for (int x=0; x < this.existingPhyList_.size(); x++) 
		{
			existingPhy = (CSPhysicalData)this.existingPhyList_.elementAt(x);
			if (existingPhy == null) continue;
			
			newPhy = (CSPhysicalData)this.newPhyList_.elementAt(x);
			currPhy = (newPhy != null) ? newPhy : existingPhy;
			BaseFilter filter = 
				new BaseFilter("LineGroupEntry");
			filter.setQueryElement("physicalKey", 
				currPhy.getInstanceKey().getCurrentValueAsString());
			
			req = 
				new CommonRequest(ZMSRequestTypes.LIST,
				this.offline_, this.session_);					
			req.addCommonRequestElement(
				new FilterRequestElement(device, filter));
			
			try {
				rsp = (CommonResponse)this.ds_.list(req, this.transId_);
			} 
			catch (Exception e) {
				Debug.katch("ConfigService", e);
				throw new ZMSException("CS_DS_LIST_FAILURE");
			}
			
			if (CSBLOperUtil.isOk(rsp) == false) {
				throw new ZMSException(rsp.getOverallStatus());
			}
				
			// Only the first matching entry per record is queued; a record with no entry adds
			// nothing.
			if (rsp.size() > 0) {
				deleteLgeReq.addCommonRequestElement(
					new CommonRequestElement(
						rsp.getCommonResponseElement(0).getData()));
			}
		}
		
		// Nothing is sent when no entry was found, so an empty batch never reaches the entry
		// business logic.
		if (deleteLgeReq.size() > 0) {
			CSLineGroupEntryBL lgeBl = 
				new CSLineGroupEntryBL();
			initBl(lgeBl);
			lgeBl.setRequestByParent(true);
			rsp = lgeBl.delete(deleteLgeReq);
			
			if (CSBLOperUtil.isOk(rsp) == false) {
				throw new ZMSException(rsp.getOverallStatus());
			}
		}
		
		Debug.trace("ConfigService", 3, 
			"LineGroupList.performRemovals(): end");
	}
}
