/*
 * Applies ATM CID rules around add, modify and delete requests. Before an add, it fills in each
 * CID's name and adds a suffix, checks the CID index against its parent Aal2 VCL end point, and
 * caches that parent per request key in aal2List. getParentInfo later copies the parent's logical
 * interface, VPI, VCI and line group from that cache onto the CID. After an add or delete of a CID
 * indexed 128 to 159 on a non-JetStream parent, it creates or removes the two matching B-channel
 * CIDs through the data store. Validation sets the isJetStream flag, which the post-add and
 * post-delete steps read, so validation must run first.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.ATMCidHandle;
import com.dorvovan.zms.common.handles.Aal2VclAtmEndPointHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSATMCidData;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.cs.CsData.CSRootData;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Overrides the CSBLOper hook methods. Each hook walks request.getKeys(), treats each element's
 * data as a CSATMCidData, and reports failures against that element's key.
 */
public class CSATMCidBL extends CSBLOper {

	/**
	 * Runs the superclass step first. Then, for each element, it gives a missing or blank name the
	 * default type name and appends the CID index as a suffix, so a CID named "Voice" with index 5
	 * is stored as "Voice - 5".
	 */
	protected void preAddOper() throws ZMSException {
		super.preAddOper();
	
		Debug.trace("ConfigService",3,"CSATMCidBL.preAddOper() begin");
		
		CommonRequestElement reqElem = null;
		CSATMCidData data = null;
		Integer next = null;
		String name = null;
		ZString cidName = null;
		String defaultName = null;
		
		try {
			Iterator iter = request.getKeys();
			while (iter.hasNext()) {
				next = (Integer) iter.next();
				reqElem = request.getCommonRequestElement(next);
				data = (CSATMCidData) reqElem.getData();
				
				cidName = data.getName();
				// The default name is derived once, from the first element's handle type, and
				// reused for every later element.
				if (defaultName == null) {
					defaultName = ZMSObjectTypes.convertTypeToName(data.getHandle().getTypeAsString());
				}
				if (cidName == null) {
					cidName = new ZString("name");
					cidName.setCurrentValue(defaultName);
				}
				else if ((cidName.getCurrentValue() == null) || 
						(cidName.getCurrentValue().equals(""))) {
					cidName.setCurrentValue(defaultName);
				}
				name = cidName.getCurrentValue();
				// The 26-character limit is checked before the suffix is added, so the stored name
				// can end up longer than 26 characters.
				if (name.length() > 26) {
					OperationStatus os = new OperationStatus 
						(OperationStatus.FAILURE,"CS_NAME_TOO_LONG_VAL");
					os.addDescriptionTag("26");
					throw new ZMSException(os);
				}
				
				// Append the index to the name
				if (data.getIndex() != null ) {
					// When the index is null, the name is neither suffixed nor written back
					// through setName.
					name = appendNameSuffix(name, data.getIndex().getCurrentValueAsString());
					data.setName(name);
				}				
			}
	}
	catch (ZMSException zmsExp) {
		// ZMSExceptions pass through unchanged; any other failure becomes a CS_DS_ADD_FAILURE
		// status for the key being processed.
		throw zmsExp;
	}
	catch (Exception e) {
		OperationStatus os = expHandler
			(e,next,"CS_DS_ADD_FAILURE",e.toString());
		throw new ZMSException(os);
		}
		
		Debug.trace("ConfigService",3,"CSATMCidBL.preAddOper() end");
	}
	
	/**
	 * Cuts the name at its last hyphen, also dropping one space just before it, then appends " - "
	 * and the suffix. A name with no hyphen, or with a hyphen only at position 0, is kept whole
	 * before appending. For example, "Cid - 3" with suffix "7" gives "Cid - 7", and "ATM-Link"
	 * with "7" gives "ATM - 7". A null name returns null.
	 */
	protected String appendNameSuffix(String name, String suffixStr) {
		String retStr = name;
		if (name != null) {
			int pos = name.lastIndexOf('-');
			// Requiring pos > 0 keeps pos-1 a valid index for the charAt check below.
			if (pos > 0) {
				// Strip an existing " - suffix" before appending the new one
				if (name.charAt(pos-1) == ' ') 
					retStr = name.substring(0, pos-1);
				else
					retStr = name.substring(0, pos);
			}
			retStr = retStr + " - ";
			retStr = retStr + suffixStr;
		}
		return retStr;
	}

	/**
	 * Checks the request for validity - the parent Aal2 must exist and
	 * the index must be within its cid range.
	 */
	protected void addValidate() throws ZMSException  {
		Debug.trace("ConfigService",
				3,
				"CSATMCid.validate() begin");
		
		// In cssMode no checks run and aal2List is not rebuilt.
		if (cssMode) {
			return;
		}
		
		// Rebuilt on each add and keyed by request key, so getParentInfo can find each CID's
		// parent without another data-store read.
		aal2List = new Hashtable(request.size(), (float)1.0);
		
		Iterator iter = request.getKeys();
		Integer key = null;
		int cid = 0;
		CSATMCidData cidData = null;
		CSAal2VclAtmEndPointData aal2Data = null;
		Aal2VclAtmEndPointHandle aal2Handle = null;
		
		try {
			while (iter.hasNext()) {
				key = (Integer) iter.next();
				cidData = (CSATMCidData)
						request.getCommonRequestElement(key).getData();
				aal2Handle = (Aal2VclAtmEndPointHandle) 
						cidData.getEntityHandle().getParentHandle();
				
				aal2Data = (CSAal2VclAtmEndPointData) 
						getCSEntityFromDs(aal2Handle);
				
				if (aal2Data != null) {
					aal2List.put(key, aal2Data);
					
					ZInteger zmax = aal2Data.getMaxCid();
					ZInteger zmin = aal2Data.getMinCid();
					int max = zmax.getCurrentValue();
					int min = zmin.getCurrentValue();

					// The index must lie within the parent's inclusive minCid to maxCid range. For
					// example, with min 8 and max 255, indexes 7 and 256 are rejected, with the
					// index, min and max added as description tags.
					cid = cidData.getIndex().getCurrentValue();
					if (cid < min || cid > max) {
						OperationStatus os = new OperationStatus 
							(OperationStatus.FAILURE, "CS_INVALID_CID_INDEX");
						os.addDescriptionTag(new Integer(cid));
						os.addDescriptionTag(new Integer(min));
						os.addDescriptionTag(new Integer(max));
						
						Debug.trace("ConfigService",
								3, os);
						throw new ZMSException(os);
					}
					
					// OK..we're are in range let's do the others...
					if (aal2Data.getAtmVccAal2AppId().getCurrentValue() != 255 &&
						cid > 159 && cid < 234)  {
						throw new ZMSException("CS_BCHAN_CREATE_DISALLOWED");
					}				
					else {
						// Only parents with AppId 255 get the further checks in otherAddValidate;
						// other parents need none.
						if (aal2Data.getAtmVccAal2AppId().getCurrentValue() == 255) {
							otherAddValidate(aal2Data, cidData);
						}
					}
				}
				else {
					Debug.trace("ConfigService", 1,
							"Unable to find parent Aal2 Vcl. Cid add failed.");
					throw new ZMSException("CS_CID_PARENT_AAL2_NOT_FOUND");
				}
				
			}
		} catch (ZMSException zmsExp) {
			// expHandler attaches the failure to the element being processed, and the same
			// exception is rethrown to stop the whole request.
			expHandler(key, zmsExp);
			throw zmsExp;
		} catch (Exception exp) {
			Debug.katch("ConfigService",exp);
			String msg = "unexpected error during CSATMCidBL.addValidate()";
			expHandler(exp,key,"CS_OPER_ERROR", msg);
			throw new ZMSException("CS_OPER_ERROR");
		}
		
		Debug.trace("ConfigService",3,
				"CSATMCidBL.validate() end");
	}

	/**
	 * Sets isJetStream from the parent's AppId, overwriting the flag that the post-add step reads.
	 * For a JetStream parent, index 255 is refused, and the SSCS type must be 3 with an index from
	 * 1 to 254.
	 */
	protected void otherAddValidate(CSAal2VclAtmEndPointData aal2Data,
			CSATMCidData cidData) throws ZMSException {
		Debug.trace("ConfigService",
				3,
				"CSATMCid.otherAddValidate() begin");
		
		int cid = cidData.getIndex().getCurrentValue();
		
		try {
			isJetStream = aal2Data.getAtmVccAal2AppId().getCurrentValue() ==
				255;
			if (isJetStream) {
				if (cid == 255) {
					Debug.trace("ConfigService", 1,
						"Error: Jetstream cid index = 255");
					throw new ZMSException("CS_JET_255_ERROR");
				}
				
				if (cidData.getSscsType().getCurrentValue() == 3) {
					if ((cid < 1) || (cid > 254)) {
						OperationStatus os = new OperationStatus 
							(OperationStatus.FAILURE, 
							"CS_CID_OUTSIDE_AAL2_RANGE");
						os.addDescriptionTag("1");
						os.addDescriptionTag("254");
						Debug.trace("ConfigService", 1,
								os);
						throw new ZMSException(os);
					}
				}
				else {
					// This branch is reached only when the SSCS type is not 3, so every other SSCS
					// type is rejected on a JetStream parent.
					if (cidData.getSscsType().getCurrentValue() != 3) {
						Debug.trace("ConfigService", 1,
								"Error: invalid SSCS - AAL2 AppId combo");
						throw new ZMSException("CS_INVALID_CID_SSCS_TYPE");
					}
				}
			}
		}
			catch (ZMSException zmsExp) {
				throw zmsExp;
			}
			catch (Exception exp) {
				Debug.katch("ConfigService",exp);
				throw new ZMSException("CS_OPER_ERROR");
			}
			Debug.trace("ConfigService",
					3,
					"CSATMCid.otherAddValidate() end");
	}

	/**
	 * Checks each CID before deletion. The parent Aal2 must exist, B-channel indexes on
	 * non-JetStream parents cannot be deleted directly, no voice end point may still use the CID,
	 * and JetStream index 255 is kept.
	 */
	protected void deleteValidate() throws ZMSException {
		if (cssMode) {
			return;
		}
		
		Debug.trace("ConfigService", 3,
				"CSATMCid.deleteValidate() begin");
		
		CSATMCidData atmCid = null;
		CommonRequestElement reqElem = null;
		CSAal2VclAtmEndPointData aal2Data = null;
		Aal2VclAtmEndPointHandle aal2Handle = null;
		
		Iterator iter = request.getKeys();
		Integer key = null;
		Hashtable attrs = null;

		try {
			while (iter.hasNext()) {
				key = (Integer) iter.next();
				reqElem = request.getCommonRequestElement(key);
				atmCid = (CSATMCidData) reqElem.getData();
				
				//Verify that aal2vcl exists
				aal2Handle = (Aal2VclAtmEndPointHandle) atmCid.getEntityHandle().getParentHandle();
				aal2Data = (CSAal2VclAtmEndPointData) 
							getCSEntityFromDs(aal2Handle);
				
				if (aal2Data == null) {
					Debug.trace("ConfigService", 1,
							 "Unable to find parent Aal2 Vcl. Cid delete failed...");
					throw new ZMSException("CS_CID_PARENT_AAL2_NOT_FOUND");
				}

				// Without data attributes, load the full CID from the DS
				attrs = atmCid.makeDataAttrList();
				
				// A delete request may carry only the handle. In that case the full CID is read
				// from the data store and stored back in the request element, so the index, VPI
				// and VCI used below and in defaultPostDeleteOper are populated.
				if (attrs.size() == 0) {
					atmCid = (CSATMCidData) 
						getCSEntityFromDs((EntityHandle) atmCid.getHandle());
					reqElem.setData(atmCid);
				}
				
				int cid = atmCid.getIndex().getCurrentValue();
				// This index limit applies only to parents whose AppId is not 255; those B-channel
				// CIDs are removed by defaultPostDeleteOper when their owning CID (128 to 159) is
				// deleted.
				if (aal2Data.getAtmVccAal2AppId().getCurrentValue() != 
									255) {
				
					//If this is a b1/b2 channel, only the cascade delete is allowed.
					if (cid > 159 && cid < 234) {
						StringBuffer buf = new StringBuffer(80);
						buf.append("This CID (").append(cid).append(") is a B1/B2 ");
						buf.append("channel CID, which can only be deleted on cascade.");
						Debug.trace("ConfigService", 1,
								buf.toString());
						throw new ZMSException("CS_BCHAN_DEL_DISALLOWED");
					}
				}
				
				// Any matching SubVoiceAal2_EndPoint blocks the delete.
				if (checkForAal2EndPoint(atmCid) > 0) {
					Debug.trace("ConfigService", 1,
						"Delete Error: Voice Conn. still associated with this cid: "+ cid);
					throw new ZMSException("CS_ASSOC_VOICE_CONN_ERROR");
				}
				
				otherDeleteValidate(aal2Data, atmCid);
			}
		} catch (ZMSException zmsExp) {
			expHandler(key, zmsExp);
			throw zmsExp;
		} catch (Exception exp) {
			Debug.katch("ConfigService",exp);
			String msg = "unexpected error during CSATMCidBL.deleteValidate()";
			expHandler(exp,key,"CS_OPER_ERROR", msg);
			throw new ZMSException("CS_OPER_ERROR");
		}

		Debug.trace("ConfigService",3,
				"CSATMCidBL.deleteValidate() end");
	}

	/**
	 * Like otherAddValidate, this overwrites isJetStream from the parent's AppId. On a JetStream
	 * parent only index 255 is refused, and all other indexes pass.
	 */
	protected void otherDeleteValidate(CSAal2VclAtmEndPointData aal2Data, 
				CSATMCidData cidData) throws ZMSException {
		
		Debug.trace("ConfigService", 3,
				"CSATMCid.otherDeleteValidate() begin");
		if (cssMode) {
			return;
		}
		
		int cid = cidData.getIndex().getCurrentValue();
		try {
			isJetStream = aal2Data.getAtmVccAal2AppId().getCurrentValue() ==
				255;
			if (isJetStream && cid == 255) {
				StringBuffer details = new StringBuffer(); 
				details.append("Delete of CID 255 is not allowed.");
				details.append("Only CIDs in the range (1-254) for the given ");
				details.append("AppId can be deleted.");
				
				Debug.trace("ConfigService", 3,
						details.toString());
				throw new ZMSException("CS_JET_255_DELETE_DISALLOWED");
			}
		}
		catch (ZMSException zmsExp) {
			throw zmsExp;
		}
		catch (Exception exp) {
			Debug.katch("ConfigService",exp);
			throw new ZMSException("CS_OPER_ERROR");
		}
		
		Debug.trace("ConfigService", 3,
				"CSATMCid.otherDeleteValidate() end");
	}
	
	/**
	 * Counts the SubVoiceAal2_EndPoint children of the root that match this CID's region, device,
	 * index, VPI, VCI and associated line-group index, listing them through a filter. A missing
	 * line group fails with CS_MISSING_LINE_GROUP.
	 */
	private int checkForAal2EndPoint(CSATMCidData cid) throws ZMSException {
		Debug.trace("ConfigService",
				3,
				"CSATMCidBL.checkForAal2EndPoint() begin");
		
		// Region_Id and Device_Id come from the CID's attribute list; if either is absent, the
		// failure inside the try surfaces as COMMON_FAILURE.
		Hashtable ids = cid.makeAttrList();
		ZInteger regionId = (ZInteger) ids.get("Region_Id");
		ZInteger deviceId = (ZInteger) ids.get("Device_Id");
		// The -1 is only a starting value: every path that reaches the return has set size from
		// the response, and every other path throws.
		int size = -1;
		RootHandle rootHandle = (RootHandle) 
			cid.getEntityHandle().getHandle("Root");
		BaseFilter filter = new BaseFilter
			("SubVoiceAal2_EndPoint");	
		CSRootData root = new CSRootData(rootHandle);
		CommonResponse rsp = null;
		
		try {
			
			CSLineGroupData lg = getAssociatedLineGroup(cid);

			if(lg == null){
				throw new ZMSException("CS_MISSING_LINE_GROUP");
			}

			filter.setQueryElement("Region_Id", 
					regionId.getCurrentValueAsString());
			filter.setQueryElement("Device_Id", 
					deviceId.getCurrentValueAsString());
			filter.setQueryElement("cid", 
					cid.getIndex().getCurrentValueAsString());

			filter.setQueryElement("vpi", 
					cid.getVpi().getCurrentValueAsString());
			filter.setQueryElement("vci", 
					cid.getVci().getCurrentValueAsString());

			filter.setQueryElement("lineGroupId",
				lg.getLineGroupIndex().getCurrentValueAsString());

			
			rsp = listChildren(root, filter);
			size = rsp.size();
		}
		catch (ZMSException zmsExp) {
				throw zmsExp;
		} 
		catch (Exception e) {
				Debug.katch("ConfigService",e);
				throw new ZMSException("COMMON_FAILURE");
		} finally {
				ids = null;
				filter = null;
				root = null;
				rsp = null;
				Debug.trace("ConfigService",3,
				"CSATMCidBL.checkForAal2EndPoint() end");
		}
		return size;
	}
	
	/**
	 * Copies the logical interface index, VCI, VPI and line group id and key from the parent that
	 * addValidate cached onto each CID. It reads aal2List instead of the data store, so
	 * addValidate must have run for the same request keys. Any failure, including a missing cache
	 * entry, becomes CS_OPER_ERROR for that key.
	 */
	protected void getParentInfo() throws ZMSException {
		
		Debug.trace("CommonService",3,
			"CSATMPvcBL.getParentInfo() begin");
		if(cssMode) {
			return;
		}
		CSATMCidData cidData = null;
		CSAal2VclAtmEndPointData pvcData = null;
		Integer key = null;
	
		try{
			
			Iterator iter = request.getKeys();
			while(iter.hasNext()){
				key = (Integer) iter.next();
				cidData = (CSATMCidData) request.getCommonRequestElement(key).getData();
				pvcData = (CSAal2VclAtmEndPointData) aal2List.get(key);
			
				cidData.setLogicalIfIndex(pvcData.getLogicalIfIndex().getCurrentValue());  
				cidData.setVci(pvcData.getVci().getCurrentValue());
				cidData.setVpi(pvcData.getVpi().getCurrentValue());
				cidData.setLineGroupId(pvcData.getLineGroupId().getCurrentValue());
				cidData.setLineGroupKey(pvcData.getLineGroupKey().getCurrentValue());
			}
		
		}catch (Exception exp) {
			String msg = "unexpected error during CSATMCidBL.getParentInfo()";
			OperationStatus os =
			expHandler(exp,key,"CS_OPER_ERROR", msg);
			throw new ZMSException(os);
		}
		
		Debug.trace("CommonService",3,
			"CSATMPvcBL.getParentInfo() end");
	}
	
	/**
	 * For each added CID with index 128 to 159, builds its two B-channel CIDs and adds them all in
	 * one data-store request. For example, index 128 yields B-channel indexes 160 and 161.
	 */
	protected void defaultPostAddOper() throws ZMSException
			
	{
		Debug.trace("ConfigService",3,
			"CSATMCidBL.defaultPostAddOper() begin");
			
		// isJetStream holds what otherAddValidate last set, and addValidate calls it only for
		// parents with AppId 255, so a JetStream add skips B-channel creation.
		if (cssMode || isJetStream) {
			return;
		}
		
		//add bChannel cids if the added cid is in the range 128-159
		CommonResponse rsp = null;
		CommonRequest dsReq = null;
		CSATMCidData atmCid = null;
		CSATMCidData atmBChanCid = null;

		Iterator iter = request.getKeys();
		Integer key = null;
		int cid = 0;
		try 
		{
			while (iter.hasNext()) 
			{
				key = (Integer) iter.next();
				atmCid = (CSATMCidData)
						request.getCommonRequestElement(key).getData();

				cid = atmCid.getIndex().getCurrentValue();

				if(cid > 127 && cid < 160)
				{
					if (dsReq == null) {
                    	// The copy of the current request is made lazily, so no data-store call
                    	// happens when no CID is in range.
                    	dsReq = request.createCopy();
                	}

					atmBChanCid = getBChannelCidForAdd(atmCid, 1);
					dsReq.addCommonRequestElement(new CommonRequestElement(atmBChanCid));
					atmBChanCid = getBChannelCidForAdd(atmCid, 2);		
					dsReq.addCommonRequestElement(new CommonRequestElement(atmBChanCid));
				}
			}

			if(dsReq != null && dsReq.size() > 0) 
			{
				// A null response, or an overall status other than SUCCESS, aborts with that
				// status before any NWS update is sent.
				rsp = sendToDs(dsReq, ZMSRequestTypes.ADD);
				if (rsp == null) {
					throw new ZMSException("CS_BCHAN_CREATE_ERROR");
				}
				else if (rsp.getOverallStatus().getStatus() != 
									OperationStatus.SUCCESS) {
					throw new ZMSException(rsp.getOverallStatus());
				}

				for (int i = 0; i < rsp.size(); i++) 
				{
					atmBChanCid = (CSATMCidData) rsp.getCommonResponseElement(i).getData();

					// B-channel CIDs whose audioService is not 1 are sent to NWS one at a time,
					// each with its old value set to 1 and audioService as the only listed
					// attribute.
					if((atmBChanCid.getAudioService().getCurrentValue()) != 1)
					{
						
						atmBChanCid.getAudioService().setOldValue(1);
						Vector nwsAttrList = new Vector();
						nwsAttrList.add("audioService");
						atmBChanCid.setNwsAttrList(nwsAttrList);

						//short pause before sending to NWS
						try {
							// Each send waits 750 ms first; an interrupted sleep is ignored and
							// the send still happens.
							Thread.sleep(750);
						}catch (Exception exp) {
                        }

						sendToNws(atmBChanCid);
					}
				}
			}
		}
		catch (ZMSException zmsExp) {
			expHandler(key, zmsExp);
			throw zmsExp;
		}
		catch (Exception exp) {
			OperationStatus os = expHandler
				(exp, key, "CS_INVALID_DATA", "unexpected error during processing the request");
			throw new ZMSException(os);
		}
		Debug.trace("ConfigService", 3,
			"defaultPostAddOper.postOper() end");
	}
	
	/**
	 * Works like defaultPostAddOper in reverse. For each deleted CID indexed 128 to 159, it looks
	 * up the two B-channel CIDs and deletes them in one data-store request, failing on a null
	 * response or a status other than SUCCESS.
	 */
	protected void defaultPostDeleteOper() throws ZMSException 
			
	{
		Debug.trace("ConfigService",3,
			"CSATMCidBL.defaultPostDeleteOper() begin");

		if (isJetStream) {
			return;
		}
		
		//delete bChannel cids if the deleted cid is in the range 128-159
		CommonResponse rsp = null;
		CommonRequest dsReq = null;
		CSATMCidData atmCid = null;
		CSATMCidData atmBChanCid = null;
		Iterator iter = request.getKeys();
		Integer key = null;
		int cid = 0;
		try 
		{
			while (iter.hasNext()) 
			{
				key = (Integer) iter.next();
				atmCid = (CSATMCidData)
						request.getCommonRequestElement(key).getData();

				cid = atmCid.getIndex().getCurrentValue();

				if(cid > 127 && cid < 160)
				{
					if (dsReq == null) {
                    		dsReq = request.createCopy();
                	}

					atmBChanCid = getBChannelCidForDelete(atmCid, 1);
					dsReq.addCommonRequestElement(new CommonRequestElement(atmBChanCid));
					atmBChanCid = getBChannelCidForDelete(atmCid, 2);		
					dsReq.addCommonRequestElement(new CommonRequestElement(atmBChanCid));
				}
			}

			if(dsReq != null && dsReq.size() > 0) 
			{
				rsp = sendToDs(dsReq, ZMSRequestTypes.DELETE);

				if (rsp == null) {
					throw new ZMSException("CS_CID_BCHAN_DEL_ERROR");
				}
				else if (rsp.getOverallStatus().getStatus() != 
									OperationStatus.SUCCESS) {
					throw new ZMSException(rsp.getOverallStatus());
				}
			}
		}
		catch (ZMSException zmsExp) {
			expHandler(key, zmsExp);
			throw zmsExp;
		}
		catch (Exception exp) {
			OperationStatus os = expHandler
				(exp, key, "CS_INVALID_DATA", "unexpected error during processing the request");
			throw new ZMSException(os);
		}
			Debug.trace("ConfigService", 3,
				"CSATMCIdBL.defaultPostDeleteOper end");
	}
	
	/**
	 * Derives a B-channel CID from an added CID. The port is index - 127 and the B-channel index
	 * is 157 + chanNumber + 2*port, so index 159 (port 32) gives 222 for channel 1 and 223 for
	 * channel 2. The copy gets a new handle under the same parent and group with index 0, then
	 * admin status 1, SSCS type 2, PCM encoding 2 and the name "ATM CID".
	 */
	private CSATMCidData 
	getBChannelCidForAdd(CSATMCidData atmCid, int chanNumber) 
		throws ZMSException, Exception {
		
		Aal2VclAtmEndPointHandle pvcHandle 
			= (Aal2VclAtmEndPointHandle) atmCid.getEntityHandle().getParentHandle();
		
		ATMCidHandle atmCidHandle 
			= new ATMCidHandle(pvcHandle, atmCid.getHandle().getGroupId().getCurrentValue(), 0);
		CSATMCidData atmBChanCid = new CSATMCidData(atmCid);
		atmBChanCid.setHandle(atmCidHandle);
		
		int port = atmCid.getIndex().getCurrentValue() - 127;
		int bChan = 157 + chanNumber + (2 * port);
		atmBChanCid.setIndex(bChan);					
		
		atmBChanCid.setAdminStatus(1);
		atmBChanCid.setSscsType(2);
		atmBChanCid.setPcmEncoding(2);
		atmBChanCid.setName("ATM CID");	
	        
		return atmBChanCid;
	}

	/**
	 * Computes the same B-channel index as getBChannelCidForAdd and looks it up by index among the
	 * parent's ATMCid children. One match is returned, more than one fails with CS_INVALID_DATA,
	 * and none returns null after a trace.
	 */
	private CSATMCidData 
	getBChannelCidForDelete(CSATMCidData atmCid, int chanNumber) 
		throws ZMSException, Exception {
		
		Aal2VclAtmEndPointHandle pvcHandle 
			= (Aal2VclAtmEndPointHandle) atmCid.getEntityHandle().getParentHandle();
		// The parent is built from its handle alone, to serve as the scope for listChildren.
		CSAal2VclAtmEndPointData pvc = new CSAal2VclAtmEndPointData(pvcHandle);
		
		CSATMCidData atmBChanCid = null;
		int port = atmCid.getIndex().getCurrentValue() - 127;
		int bChan = 157 + chanNumber + (2 * port);
		BaseFilter filter = new BaseFilter("ATMCid");
		filter.setQueryElement("index", Integer.toString(bChan));
		
		CommonResponse rsp = listChildren(pvc, filter);
		if (rsp.size() == 1) {
			atmBChanCid = (CSATMCidData) rsp.getCommonResponseElement(0).getData();
		}
		else if (rsp.size() > 1) {
			Debug.trace("ConfigService", 3,
				"There is more than one B-Channel cid for: " + bChan);
			throw new ZMSException("CS_INVALID_DATA");
		}
		else {
			Debug.trace("ConfigService", 2,
				"There is no B-Channel cid");
		}

		return atmBChanCid;
	}
	
	/**
	 * Allows only adminStatus, Timestamp, pcmEncoding, preferredApIndex and audioService to
	 * change; any other modified attribute fails the element through throwModNotAllowed. A changed
	 * PCM encoding must also equal the parent Aal2's PCM encoding.
	 */
	protected void modifyValidate() throws ZMSException {
		Debug.trace("ConfigService", 3, 
				"CSATMCid.modifyValidate() begin");
		
		if (cssMode) {
			Debug.trace("ConfigService", 3, 
					"CSATMCid.modifyValidate() end");
			return;
		}
		CommonRequestElement elem = null;
		Integer next = null;
		CSATMCidData data = null;
        Hashtable ht = null;

		for (Iterator iter = request.getKeys(); iter.hasNext(); ) {
			next = (Integer) iter.next();
			elem = request.getCommonRequestElement(next);
			try {	
				data = (CSATMCidData) elem.getData();
			}
			catch (Exception e) {
				Debug.trace("ConfigService", 1, 
						"ATMCid cast problems: ");
				Debug.katch("ConfigService",e);
				OperationStatus os = new OperationStatus(OperationStatus.FAILURE,
						"CS_WRONG_TYPE_ERROR");
			    response.setStatus(os, next);
				throw new ZMSException(os);
			}

			ht = data.makeModifiedAttrList();
			
			for (Enumeration e = ht.keys(); e.hasMoreElements(); ) {
				String key = (String) e.nextElement();
				
				if (!key.equals("adminStatus") && !key.equals("Timestamp") && 
				        !key.equals("pcmEncoding") && 
				        !key.equals("preferredApIndex") &&
				        !key.equals("audioService")) {
					throwModNotAllowed(response.getCommonResponseElement(next), ht);
				}
			}

			ZInteger zpcm = (ZInteger) ht.get("pcmEncoding");

			if (zpcm != null) {
				Aal2VclAtmEndPointHandle aal2Handle = (Aal2VclAtmEndPointHandle) 
				data.getEntityHandle().getParentHandle();

				CSAal2VclAtmEndPointData aal2Data = (CSAal2VclAtmEndPointData) 
				getCSEntityFromDs(aal2Handle);

				if (aal2Data != null) {
					int cidpcm  = zpcm.getCurrentValue();
					int aal2pcm = aal2Data.getAal2VclPCMEncoding().getCurrentValue();

					// For example, a CID pcmEncoding of 2 on a parent whose encoding is 1 throws
					// CS_PCM_ERROR.
					if (cidpcm != aal2pcm) {
						throw new ZMSException("CS_PCM_ERROR");
					}
				}
				else {
					// If the parent cannot be read, the PCM check is skipped with only a trace and
					// the modify goes ahead.
					Debug.trace("ConfigService", 1,
					"Failure retrieving CID's parent Aal2!");
				}
			}
		}
		
		Debug.trace("ConfigService", 3, 
					"CSATMCid.modifyValidate() end");
	}
	
	/**
	 * Marks the response element as failed, records each modified attribute outside the allowed
	 * list as an error attribute, and always throws. Its allowed list must match the one in
	 * modifyValidate, so that the reported attributes are the ones that caused the failure.
	 */
	private void throwModNotAllowed(CommonResponseElement elem, Hashtable ht) 
	throws ZMSException {
		OperationStatus os = new OperationStatus 
							(OperationStatus.FAILURE, 
							"CS_MOD_ATTR_DISALLOWED");
		elem.setStatus(os);
		
		for (Enumeration e = ht.keys(); e.hasMoreElements(); ) {
			String key = (String) e.nextElement();
			
			if (!key.equals("adminStatus") && !key.equals("Timestamp") && 
			        !key.equals("pcmEncoding") && 
			        !key.equals("preferredApIndex") &&
			        !key.equals("audioService")) {
				elem.addErrAttr(key, os);
			}
		}
		throw new ZMSException(os);
	}
	/**
	 * Sets whether the add, modify and delete validations of the
	 * superclass are skipped.
	 * 
	 * @param skip whether to skip the superclass default validations
	 */
	public void setSkipValidation(boolean skip) {
		this.skipValidation = skip;
	}
	
	/**
	 * The flag skips only the superclass default checks; addValidate, deleteValidate and
	 * modifyValidate in this class still run.
	 */
	protected void defaultValidateForAdd() throws ZMSException {
	    if (!skipValidation) {
	        super.defaultValidateForAdd();
	    }
	    else {
	        Debug.trace("ConfigService", 3, 
			"Skipping CID Add validation based on skip flag");
	    }
	}
	
    protected void defaultValidateForModify() throws ZMSException {
        if (!skipValidation) {
            super.defaultValidateForModify();
        }
        else {
            Debug.trace("ConfigService", 3, 
		    "Skipping CID Modify validation based on skip flag");
        }
    }

    protected void defaultValidateForDelete() throws ZMSException {
        if (!skipValidation) {
            super.defaultValidateForDelete();
        }
        else {
            Debug.trace("ConfigService", 3, 
		    "Skipping CID Delete validation based on skip flag");
        }
    }
    
	/**
	 * Empties and drops the per-request parent cache when the garbage collector finalizes this
	 * object.
	 */
	public void finalize() {
		//Cleanup aal2List hashtable
		if (aal2List != null) {
	    	aal2List.clear();
			aal2List = null;
		}
	}
	

	// Parent Aal2 data per request key, filled in addValidate
	private Hashtable aal2List = null;
	//Used to indicate if the Aal2 referred to by this is for a JetStream CID
	private boolean isJetStream = false;
	/**
	 * Set through setSkipValidation; while false, the superclass default validations for add,
	 * modify and delete run.
	 */
	private boolean skipValidation = false;
}
