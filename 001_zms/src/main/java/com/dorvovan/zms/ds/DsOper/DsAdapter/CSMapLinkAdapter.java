package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonResponse;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Map link adapter that answers only the custom query "LinksOnRegion"; any other query name gives
 * an error response and no exception.
 */
public class CSMapLinkAdapter extends CSEntityAdapter
{
	public CSMapLinkAdapter() throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName("MapLink"));
	}

	public CSMapLinkAdapter(String objectName) throws Exception
	{
		super(objectName);
	}

	protected CommonResponse executeQuery(Connection connection_p, CustomQueryFilter filter_p, BaseHandle handle_p) throws SQLException
	{

		CommonResponse retVal = null;
		// A null query name throws a NullPointerException here, because equals is called on it.
		String queryName = filter_p.getQueryName();
		if (queryName.equals("LinksOnRegion"))
		{
			// If the handle type matches none of the branches below, no query elements are set and
			// the filter lists every MapLink.
			BaseFilter filter = new BaseFilter("MapLink");
			//if we are looking at the region, we want links from any filter
			//on the h/p side and links starting from and ending on this region on the left side
			if(handle_p.getTypeAsString().equals("Region"))
			{
				filter.setQueryElement("node1_Region_Id", Integer.toString(handle_p.getHandleId()));
				filter.setQueryElement("node2_Region_Id", Integer.toString(handle_p.getHandleId()));
			}
			//at the first filter, links are from the h/p level, to the region, and 
			//from the region to this filter
			else if(handle_p.getTypeAsString().equals("SubRegionOne"))
			{
				// The handle is cast to EntityHandle so its parent, the region, can be reached; a
				// handle of another class throws ClassCastException.
				filter.setQueryElement("node1_Region_Id", Integer.toString(((EntityHandle) handle_p).getParentHandle().getHandleId()));
				filter.setQueryElement("node2_Region_Id", Integer.toString(((EntityHandle)handle_p).getParentHandle().getHandleId()));
				filter.setQueryElement("node1_SubRegion_Id_1", Integer.toString(handle_p.getHandleId()));
				filter.setQueryElement("node2_SubRegion_Id_1", Integer.toString(handle_p.getHandleId()));
			}
			//at the second filter, we need every filter to this point and
			//from this point to every filter after it
			else if(handle_p.getTypeAsString().equals("SubRegionTwo"))
			{
				// Two parent steps reach the region and one reaches the first sub-region; the same
				// three ids are set for both node1 and node2.
				filter.setQueryElement("node1_Region_Id", Integer.toString(((EntityHandle) handle_p).getParentHandle().getParentHandle().getHandleId()));
				filter.setQueryElement("node1_SubRegion_Id_1", Integer.toString(((EntityHandle) handle_p).getParentHandle().getHandleId()));
				filter.setQueryElement("node1_SubRegion_Id_2", Integer.toString(handle_p.getHandleId()));
				filter.setQueryElement("node2_Region_Id", Integer.toString(((EntityHandle)handle_p).getParentHandle().getParentHandle().getHandleId()));
				filter.setQueryElement("node2_SubRegion_Id_1", Integer.toString(((EntityHandle)handle_p).getParentHandle().getHandleId()));
				filter.setQueryElement("node2_SubRegion_Id_2", Integer.toString(handle_p.getHandleId()));
			}
			//at the third filter, we will need links from every filter above this
			//level to this filter, and every filter below this level
			else if(handle_p.getTypeAsString().equals("SubRegionThree"))
			{
				// Three parent steps reach the region. For example, with region 7, first
				// sub-region 12, second sub-region 30 and this handle 55, each node gets 7, 12, 30
				// and 55.
				filter.setQueryElement("node1_Region_Id", Integer.toString(((EntityHandle) handle_p).getParentHandle().getParentHandle().getParentHandle().getHandleId()));
				filter.setQueryElement("node1_SubRegion_Id_1", Integer.toString(((EntityHandle) handle_p).getParentHandle().getParentHandle().getHandleId()));
				filter.setQueryElement("node1_SubRegion_Id_2", Integer.toString(((EntityHandle) handle_p).getParentHandle().getHandleId()));
				filter.setQueryElement("node1_SubRegion_Id_3", Integer.toString(handle_p.getHandleId()));
				filter.setQueryElement("node2_Region_Id", Integer.toString(((EntityHandle)handle_p).getParentHandle().getParentHandle().getParentHandle().getHandleId()));
				filter.setQueryElement("node2_SubRegion_Id_1", Integer.toString(((EntityHandle)handle_p).getParentHandle().getParentHandle().getHandleId()));
				filter.setQueryElement("node2_SubRegion_Id_2", Integer.toString(((EntityHandle)handle_p).getParentHandle().getHandleId()));
				filter.setQueryElement("node2_SubRegion_Id_3", Integer.toString(handle_p.getHandleId()));
			}
			// The list is run under a new RootHandle, so only the query elements set above limit
			// the result and the incoming handle adds no scope.
			retVal = list(connection_p, filter, new RootHandle());
		}
		else
		{
			ZMSException exception = new ZMSException("DS_UNKNOWN_QUERY_ERROR");
			retVal = createErrorResponse(exception);
		}
		return retVal;
	}
}
