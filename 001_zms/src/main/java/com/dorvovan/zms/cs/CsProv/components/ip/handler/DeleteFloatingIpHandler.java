/*
 * Deletes a floating IP interface after the floating IP validator's delete check. Any unnumbered
 * IP reference the interface carries is removed first, then the interface itself, each from the
 * device before the database. The value returned by the final database delete becomes the
 * handler's current data.
 */
package com.dorvovan.zms.cs.CsProv.components.ip.handler;

import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsData.CSUnnumberedIpRefData;
import com.dorvovan.zms.cs.CsProv.components.defaults.entity.DefaultEntity;
import com.dorvovan.zms.cs.CsProv.components.ip.validator.FloatingIpValidator;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

//@todo add validation so that if you cannot delete an IP interface on which hosts live.
public class DeleteFloatingIpHandler extends IpHandler 
{	   	   
	public final void validate() throws ValidationException
	{		
		new FloatingIpValidator(getIpEntity()).deleteValidate();
	}
	
	public void doExecute() throws CommandException, DbAccessException, NwsAccessException
	{
		// A null reference means nothing is linked, so only the floating interface is deleted.
		CSUnnumberedIpRefData unIpData = getIpEntity().getUnnumberedIpRef();
		if (unIpData != null)
		{
			DefaultEntity unIp = new DefaultEntity(oper, unIpData);
			unIp.deleteFromDevice();
			unIp.deleteFromDB();
		}
		getIpEntity().deleteFromDevice();
		curData = getIpEntity().deleteFromDB();
	}	
	
}
