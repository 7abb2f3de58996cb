/*
 * Adds a multicast control list entry. It first finds the parent lists record through a file
 * lookup keyed on controlId, then attaches a new entry handle under that record's handle and
 * group.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.McastControlListHandle;
import com.dorvovan.zms.common.handles.McastControlListsHandle;
import com.dorvovan.zms.cs.CsData.CSMcastControlListData;
import com.dorvovan.zms.cs.CsData.CSMcastControlListsData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSMcastControlListTR extends CSSTROper 
{
	protected CSSMcastControlListTR(CSSActiveUpdateData update) throws CSSException
	{
		super(update);
	}
	
    protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException
    {  
    	BaseFilter listFilter = new BaseFilter("McastControlLists");
        // The first element of the inherited instanceId supplies controlId and must be a String,
        // or the cast throws ClassCastException.
        listFilter.setQueryElement("controlId", (String)instanceId.get(0));
 
    	CSMcastControlListsData listData = (CSMcastControlListsData)findInFile(listFilter);
    	McastControlListsHandle listH = (McastControlListsHandle)listData.getHandle();
    	// The entry handle takes index 0 and the group of the parent lists handle. initData is
    	// applied to the new object before it is returned.
    	McastControlListHandle entryH=new McastControlListHandle(listH, listH.getGroup(), 0);

    	BaseData data = new CSMcastControlListData(entryH); 
        initData(data);
        return data;
    }
}
