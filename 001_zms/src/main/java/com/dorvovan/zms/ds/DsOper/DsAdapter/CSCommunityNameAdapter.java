package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSEntityData;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * CS adapter class for the ds side of community names.
 * From the DS perspective, a CommunityName is just a regular CSEntity adapter.
 *
 * <br><br>This adapter inherits from CSEntityAdapter, which contains 
 * all the necessary functionality to add/remove/get CommunityName rows.
 * It reports unique constraint violations as a DS_UCV_ error for its table.
 */
public class CSCommunityNameAdapter extends CSEntityAdapter
{

	/**
	 * Constructor.
	 * @throws		Exception	Thrown if adapter construction fails.
	 */
	public CSCommunityNameAdapter() throws Exception
	{
		// The default constructor resolves the object name from the "CommunityName" type through
		// ZMSObjectTypes.
		this(ZMSObjectTypes.convertTypeToName("CommunityName"));
	}

	
	/**
	 * Constructor.
	 * @param		objectName	The name of the CommunityName
	 * @throws		Exception	Thrown if adapter construction fails.
	 */
	public CSCommunityNameAdapter(String objectName) throws Exception
	{
		super(objectName);
	}
	
	
	/**
	 * Sets any data attributes that need manual attention.
	 * @param		data		The input data object.
	 * @param		key		The table index key.
	 */
	protected void setDataAttrs(BaseData data, long key)
	{
		// The cast requires CSEntityData. The table index key becomes the instance key.
		CSEntityData csData = (CSEntityData)data;
		csData.setInstanceKey(key);
	}

	
	/**
	 * Handles a unique constraint violation exception.
	 * @param		conn		The database connection.
	 * @param		sqlex		The SQL exception.
	 * @param		data		The BaseData object associated with this
	 *						operation.
	 * @return	A CommonResponseElement that contains the result
	 *			of this operation.
	 * @throws		SQLException	Thrown if a SQL exception occurred
	 *							during execution.
	 */
	protected CommonResponseElement handleUniqueConstraintException(
				Connection conn, SQLException sqlex, BaseData data)
		throws SQLException
	{
		// operation failed on this table because of a UCV constraint
		StringBuffer buf = new StringBuffer(32);
		// The error code is "DS_UCV_" plus the table name. For example, table COMMUNITY_NAME gives
		// "DS_UCV_COMMUNITY_NAME".
		buf.append("DS_UCV_").append(tableName);

		// The violation is returned as an error element rather than rethrown, so sqlex is not
		// passed on.
		ZMSException ex = new ZMSException(buf.toString());
		return createErrorResponseElement(ex);
	}

}
