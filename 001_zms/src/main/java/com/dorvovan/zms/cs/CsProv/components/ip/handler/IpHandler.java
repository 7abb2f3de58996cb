/*
 * Common base for IP interface handlers. init stores the transaction, creates the exception
 * handler, keeps the data as current data and wraps it as an IpEntity. getIpEntity returns that
 * entity by casting, so the data passed in must be IP logical data.
 */
package com.dorvovan.zms.cs.CsProv.components.ip.handler;

import com.dorvovan.zms.common.exceptions.ExceptionHandler;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsProv.common.AbstractHandler;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.ip.entity.IpEntity;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.PhyEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.DefaultExpHandler;

public abstract class IpHandler extends AbstractHandler
{
	protected DefaultExpHandler expHandler; 	
	/**
	 * Stays null here; subclasses that need a physical port assign it.
	 */
	protected PhyEntity phy = null;	
	
	public void init(TransactionOper oper, CSEntityData data)
	{
		this.oper = oper;
		expHandler = new DefaultExpHandler(this.oper);		
		curData = data;		
		entity = new IpEntity(this.oper, (CSIpLogicalData)data); 
	}
	
	public void setChildren(CSEntityData[] children)
	{
	}
	
	protected IpEntity getIpEntity()
	{
		return (IpEntity)entity;
	}
	
	protected ExceptionHandler getExceptionHandler()
	{
		if (expHandler == null)
		{
			// Created on the first call if init never ran.
			expHandler = new DefaultExpHandler(oper);
		}
		return expHandler;
	}
}
