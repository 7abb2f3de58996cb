/*
 * Deletes an Ethernet-side IP interface after the Ethernet IP validator's delete check, which also
 * receives the physical entity. The device copy is removed before the database row, and the data
 * the database delete returns becomes the current data.
 */
package com.dorvovan.zms.cs.CsProv.components.ip.handler;

import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsProv.components.ip.validator.IpOetherValidator;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public class DeleteIpOetherHandler extends IpHandler
{	   

	public void validate() throws ValidationException
	{		
		new IpOetherValidator(getIpEntity(), phy).deleteValidate();
	}

	public void doExecute() throws CommandException, DbAccessException, NwsAccessException
	{		
		getIpEntity().deleteFromDevice();
		curData = getIpEntity().deleteFromDB();
	}
	
}
