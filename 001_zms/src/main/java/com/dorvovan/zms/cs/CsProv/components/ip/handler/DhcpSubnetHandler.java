/*
 * Base for handlers that act on DHCP subnet records. init must run first. It stores the
 * transaction, creates the exception handler and keeps the data as current data. It then wraps the
 * data in a subnet entity and builds a subnet validator over that same entity for subclasses to
 * use.
 */
package com.dorvovan.zms.cs.CsProv.components.ip.handler;

import com.dorvovan.zms.common.exceptions.ExceptionHandler;
import com.dorvovan.zms.cs.CsData.CSDHCPSubnetData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsProv.common.AbstractHandler;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.common.Validator;
import com.dorvovan.zms.cs.CsProv.components.ip.entity.DhcpSubnetEntity;
import com.dorvovan.zms.cs.CsProv.components.ip.validator.DhcpSubnetValidator;
import com.dorvovan.zms.cs.CsProv.exceptions.DefaultExpHandler;

public abstract class DhcpSubnetHandler extends AbstractHandler
{
	protected DefaultExpHandler expHandler;	
	protected Validator validator = null;
	
	protected DhcpSubnetHandler()
	{
		
	}
	
	public final void init(TransactionOper oper, CSEntityData data)
	{
		this.oper = oper;
		expHandler = new DefaultExpHandler(this.oper);		
		curData = data;	
		entity = new DhcpSubnetEntity(this.oper, (CSDHCPSubnetData)data);
		validator = new DhcpSubnetValidator((DhcpSubnetEntity)entity);		
	}
	public void setChildren(CSEntityData[] children)
	{
	}
	
	protected DhcpSubnetEntity getSubnetEntity()
	{
		return (DhcpSubnetEntity)entity;
	}
	
	protected ExceptionHandler getExceptionHandler()
	{
		// Unlike the IP handler base, this is not created on demand, so it stays null until init
		// has run.
		return expHandler;
	}
}
