package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSImaGroupData;

import java.sql.Connection;

/**
 * Entity adapter for IMA groups, with its own generation loop that fails the whole transaction on
 * any bad insert.
 */
public class CSImaGroupAdapter extends CSEntityAdapter {
    public CSImaGroupAdapter()
        throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("ImaGroup"));
    }

    public CSImaGroupAdapter(String objectName)
        throws Exception
    {
        super(objectName);
    }

	/**
	 * One data object is reused for every instance, so each pass must overwrite every per-instance
	 * field before the insert.
	 */
	protected void autoGenerate(Connection conn, BaseData parentData, long transId, String templateType, String templateName, int offset, int count)
		throws Exception
	{
		// Create a generic Data object that will hold our values for use in our loop below...
		// ...the same object is reused for each iteration.
		BaseData data = getObjectToCreate(conn, templateType, templateName);

		// Set fields in the EntityHandle
		setAutoGenObjHandle(data, parentData);

		CommonResponseElement rspElem = null;
		// The ids run from 1 to count inclusive, and a count of 0 inserts nothing.
		for (int i=1; i <= count; i++)
		{
			// Set attributes unique to each ImaGroup object
			setAutoGenObjAttrs(data, parentData, offset, i);

			// For each new instance, enter the data into the partition
			rspElem = insert(conn, data, transId);

			// If an insert fails, throw a ZMSException to back out the transaction
			if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS)
			{
				// Any status other than 1 counts as failure and stops the loop; rows already
				// inserted depend on the transaction to roll back.
				throw new ZMSException(rspElem.getStatus());
			}
		}
	}

	protected void setAutoGenObjAttrs(BaseData data, BaseData parentData, int offset, int id)
    {
        // Set the handle id from the offset and loop index
		data.getHandle().setHandleId(offset + id);

        // Set the remaining data members specific to IMA Group
    	CSImaGroupData imaGroupData = (CSImaGroupData)data;
    	// diffDelayMax takes the loop index, so group n gets n, not offset + n.
    	imaGroupData.setDiffDelayMax(id);
    	imaGroupData.setName(defaultName);
	}
}
