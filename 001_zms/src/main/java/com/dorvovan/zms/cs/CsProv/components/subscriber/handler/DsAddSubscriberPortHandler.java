/*
 * Database-only add of a subscriber port: it writes the port record and queues an ADD
 * notification, with no device call, no sub id stamping and no validation checks.
 */
package com.dorvovan.zms.cs.CsProv.components.subscriber.handler;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public class DsAddSubscriberPortHandler
		extends SubPortHandler {

	public final void validate()
			throws ValidationException {

	}

	public void doExecute()
			throws CommandException, DbAccessException {
		curData = ( CSSubscriberPortData ) entity.addToDB();
		oper.addNotifyEvent( curData, ZMSRequestTypes.ADD );
	}

}
