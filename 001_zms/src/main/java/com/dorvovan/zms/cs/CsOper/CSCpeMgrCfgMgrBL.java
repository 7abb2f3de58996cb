/*
 * Assigns handle ids to new CpeMgrCfgMgr entries and fills in their ME profile index before add
 * and modify. getNextIndex lists the device's existing entries into a map keyed by id string. It
 * gives each request element the smallest positive id not yet in the map, then adds that id so the
 * next element skips it. preAddOper and preModifyOper share one lookup chain when the generic
 * profile index has changed. They find the GponOnuGenProfile with that id and read its parent ME
 * name. They then find the GponOnuMeProfile with that name and use its handle id as the ME profile
 * index.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSCpeMgrCfgMgrData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGponOnuGenProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuMeProfileData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CSCpeMgrCfgMgrBL extends CSBLOper
{
	/**
	 * All ids in one request start from the same snapshot, and each assigned id is added to the
	 * map so that several elements in one request receive distinct free ids.
	 */
	protected void getNextIndex() throws ZMSException
	{
		Map instanceMap = getExistingInstanceMap();

		Iterator iter = request.getKeys();

		while (iter.hasNext())
		{
			Integer next = (Integer)iter.next();
			CommonRequestElement reqElem = request.getCommonRequestElement(next);
			CSCpeMgrCfgMgrData data = (CSCpeMgrCfgMgrData)reqElem.getData();
			int nextId = getNextAvailableInstanceId(instanceMap);
			data.getHandle().setHandleId(nextId);
			instanceMap.put(String.valueOf(nextId), data);
		}
	}
	
	protected void preAddOper() throws ZMSException
    {
        Iterator iter = request.getKeys();

        while (iter.hasNext())
        {
            Integer key = (Integer) iter.next();

            CommonRequestElement reqElem = request.getCommonRequestElement(key);
            CSCpeMgrCfgMgrData cfgMgr = (CSCpeMgrCfgMgrData) reqElem.getData();

            ZInteger zGenProfileIdx = cfgMgr.getGenericProfileIdx();

            // An index that is null or unchanged leaves the ME profile index as it is.
            if (zGenProfileIdx != null && zGenProfileIdx.hasChanged())
            {
                CSGponOnuGenProfileData genProfile = getGenericProfileData(cfgMgr, cfgMgr.getGenericProfileIdx().getCurrentValue());
                // The generic profile's parent ME is matched by name, not by id, so the ME profile
                // whose name equals that value supplies the index.
                CSGponOnuMeProfileData meProfile = getMeProfileData(cfgMgr, genProfile.getParentMe().getCurrentValue());
                cfgMgr.setMeProfileIdx(meProfile.getHandle().getHandleId());
            }
        }

    }

    protected void preModifyOper() throws ZMSException
    {
        Iterator iter = request.getKeys();

        while (iter.hasNext())
        {
            Integer key = (Integer) iter.next();

            CommonRequestElement reqElem = request.getCommonRequestElement(key);
            CSCpeMgrCfgMgrData cfgMgr = (CSCpeMgrCfgMgrData) reqElem.getData();

            ZInteger zGenProfileIdx = cfgMgr.getGenericProfileIdx();

            // Same lookup as in preAddOper, so changing the generic profile on modify also moves
            // the ME profile index to match.
            if (zGenProfileIdx != null && zGenProfileIdx.hasChanged())
            {
                CSGponOnuGenProfileData genProfile = getGenericProfileData(cfgMgr, cfgMgr.getGenericProfileIdx().getCurrentValue());
                CSGponOnuMeProfileData meProfile = getMeProfileData(cfgMgr, genProfile.getParentMe().getCurrentValue());
                cfgMgr.setMeProfileIdx(meProfile.getHandle().getHandleId());
            }
        }
    }
    
    /**
     * Returns the first GponOnuGenProfile child whose id equals profileIndex, or null when the
     * listing is not ok or is empty.
     */
    private CSGponOnuGenProfileData getGenericProfileData(CSEntityData data, int profileIndex) throws ZMSException
    {
        BaseFilter filter = new BaseFilter("GponOnuGenProfile");
        filter.setQueryElement("GponOnuGenProfile_Id", profileIndex);
        CommonResponse rsp = listChildren(createEmptyDeviceData(data), filter);

        if (CSBLOperUtil.isOk(rsp) && rsp.size() > 0)
        {
            return (CSGponOnuGenProfileData) rsp.getCommonResponseElement(0).getData();
        }

        return null;
    }

    /**
     * Returns the first GponOnuMeProfile child with that name, or null when the listing is not ok
     * or is empty.
     */
    private CSGponOnuMeProfileData getMeProfileData(CSEntityData data, String meProfileName) throws ZMSException
    {
        BaseFilter filter = new BaseFilter("GponOnuMeProfile");
        filter.setQueryElement("name", meProfileName);
        CommonResponse rsp = listChildren(createEmptyDeviceData(data), filter);

        if (CSBLOperUtil.isOk(rsp) && rsp.size() > 0)
        {
            return (CSGponOnuMeProfileData) rsp.getCommonResponseElement(0).getData();
        }

        return null;
    }

	private Map getExistingInstanceMap() throws ZMSException
	{
		Map existingInstanceMap = new HashMap();
		BaseFilter filter = new BaseFilter("CpeMgrCfgMgr");

		CommonResponse rsp = listChildren(getDeviceData(), filter);
		// A failed listing throws with its overall status, so no ids are assigned from an
		// incomplete map.
		if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS)
		{
			Iterator iter = rsp.getKeys();

			while (iter.hasNext())
			{
				Integer key = (Integer)iter.next();
				CommonResponseElement rspElem = rsp.getCommonResponseElement(key);
				CSEntityData instanceData = (CSEntityData) rspElem.getData();
				existingInstanceMap.put(String.valueOf(instanceData.getHandle().getHandleId()), instanceData);
			}
			
			return existingInstanceMap;
		}
		else
		{
			throw new ZMSException(rsp.getOverallStatus());
		}
	}
	
	/**
	 * Scans upward from 1 and returns the first id whose string is not a key. For existing ids 1,
	 * 2 and 4 it returns 3, and once 3 is added the next call returns 5.
	 */
	private int getNextAvailableInstanceId(Map instanceMap) throws ZMSException
	{
		int nextId = 1;
		while (true)
		{
			if (!instanceMap.containsKey(String.valueOf(nextId)))
				break;

			nextId++;
		}
		
		return nextId;
	}
}
