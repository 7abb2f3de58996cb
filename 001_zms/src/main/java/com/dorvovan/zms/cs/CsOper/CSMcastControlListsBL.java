package com.dorvovan.zms.cs.CsOper;

import java.util.Iterator;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSMcastControlListsData;

/**
 * All behaviour inherited from CSBLOper, but for the control id of a new list and the entries of a
 * deleted one.
 */
public class CSMcastControlListsBL extends CSBLOper {

	/**
	 * A new control list (control id 0, as the add dialog sends it) takes the control id after the
	 * highest one of its device's lists; the device keeps the list's entries under that id.
	 */
	protected void getNextIndex() throws ZMSException
	{
		for (Iterator iter = request.getKeys(); iter.hasNext(); ) {
			CSMcastControlListsData data = (CSMcastControlListsData)
				request.getCommonRequestElement((Integer) iter.next()).getData();
			if (data.getControlId().getCurrentValue() > 0)
				continue;
			CSEntityData device = getCSEntityFromDs(((EntityHandle) data.getHandle()).getHandle("Device"));
			CommonResponse lists = listChildren(device, new BaseFilter("McastControlLists"));
			int last = 0;
			for (Iterator i = lists.getKeys(); i.hasNext(); ) {
				CSMcastControlListsData list = (CSMcastControlListsData)
					lists.getCommonResponseElement((Integer) i.next()).getData();
				last = Math.max(last, list.getControlId().getCurrentValue());
			}
			data.setControlId(last + 1);
		}
	}

	/**
	 * A list's entries are deleted with it, from the database and from the device, as an access
	 * list's are (CSAccessListBL).
	 */
	protected void preDeleteOper() throws ZMSException
	{
		super.preDeleteOper();
		Integer next = null;
		try {
			for (Iterator iter = request.getKeys(); iter.hasNext(); ) {
				next = (Integer) iter.next();
				deleteChildren((CSEntityData) request.getCommonRequestElement(next).getData(), "McastControlList");
			}
		} catch (ZMSException e) {
			expHandler(next, e);
			throw e;
		} catch (Exception e) {
			throw new ZMSException(expHandler(e, next, "CS_DS_DELETE_FAILURE", e.toString()));
		}
	}
}
