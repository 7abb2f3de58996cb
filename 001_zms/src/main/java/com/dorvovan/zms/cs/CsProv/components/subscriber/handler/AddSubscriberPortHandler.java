/*
 * Adds a subscriber port: validate accepts every request, then doExecute stamps the sub id on the
 * port, writes it to the database, pushes it to the device and queues an ADD notification.
 */
package com.dorvovan.zms.cs.CsProv.components.subscriber.handler;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsProv.components.subscriber.entity.SubscriberPortEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

/**
 * Handler for add subscriber port operation.
 */
public class AddSubscriberPortHandler
		extends SubPortHandler {

	public final void validate()
			throws ValidationException {}

	public void doExecute()
			throws CommandException, DbAccessException, NwsAccessException {
		( ( SubscriberPortEntity ) entity ).setSubId(); // set subId to port.
		// curData holds the record returned by addToDB, and that record is what the notification
		// carries.
		curData = ( CSSubscriberPortData ) entity.addToDB();
		entity.addToDevice();
		oper.addNotifyEvent( curData, ZMSRequestTypes.ADD );
	}
}
