/*
 * Declares the contract for provisioning operations on interface-group entities: one add, delete
 * and modify overload per entity type, each returning the CSEntityData produced by the operation.
 * Java picks the overload from the argument's static type at compile time. A caller holding only a
 * common supertype reference must therefore cast to a concrete entity class before calling these
 * methods. Implementations decide how each call is carried out: writing only to the database,
 * validating first, or also pushing the change to the device. ActionCreator picks one
 * implementation per request.
 */
package com.dorvovan.zms.cs.CsOper.ig.action;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.ig.entity.Gr303Crv;
import com.dorvovan.zms.cs.CsOper.ig.entity.Gr303Ig;
import com.dorvovan.zms.cs.CsOper.ig.entity.Gr303LineMap;
import com.dorvovan.zms.cs.CsOper.ig.entity.V52CChannel;
import com.dorvovan.zms.cs.CsOper.ig.entity.V52CPath;
import com.dorvovan.zms.cs.CsOper.ig.entity.V52Ig;
import com.dorvovan.zms.cs.CsOper.ig.entity.V52Link;
import com.dorvovan.zms.cs.CsOper.ig.entity.V52UserPort;

public interface Action 
{
	/**
	 * Returns the operation context that the implementation passes to every entity method it
	 * calls.
	 */
	public CSBLOper getBLOper();

	/**
	 * Every method may throw ZMSException or any other Exception. DsAction, DsNwsAction and
	 * ValidatedDsAction catch nothing, so entity failures reach the caller unchanged.
	 */
	public CSEntityData add(V52Ig entity) throws ZMSException, Exception;
	public CSEntityData delete(V52Ig entity) throws ZMSException, Exception ;
	public CSEntityData modify(V52Ig entity) throws ZMSException, Exception ;
	
	public CSEntityData add(V52Link entity) throws ZMSException, Exception ;
	public CSEntityData delete(V52Link entity) throws ZMSException, Exception ;
	public CSEntityData modify(V52Link entity) throws ZMSException, Exception ;

	public CSEntityData add(V52CChannel entity) throws ZMSException, Exception ;
	public CSEntityData delete(V52CChannel entity) throws ZMSException, Exception ;
	public CSEntityData modify(V52CChannel entity) throws ZMSException, Exception ;
	
	public CSEntityData add(V52CPath entity) throws ZMSException, Exception ;
	public CSEntityData delete(V52CPath entity) throws ZMSException, Exception ;
	public CSEntityData modify(V52CPath entity) throws ZMSException, Exception ;
	
	public CSEntityData add(V52UserPort entity) throws ZMSException, Exception ;
	public CSEntityData delete(V52UserPort entity) throws ZMSException, Exception ;
	public CSEntityData modify(V52UserPort entity) throws ZMSException, Exception ;
	
	public CSEntityData add(Gr303Ig entity) throws ZMSException, Exception ;
	public CSEntityData delete(Gr303Ig entity) throws ZMSException, Exception ;
	public CSEntityData modify(Gr303Ig entity) throws ZMSException, Exception ;

	public CSEntityData add(Gr303Crv entity) throws ZMSException, Exception ;
	public CSEntityData delete(Gr303Crv entity) throws ZMSException, Exception ;
	public CSEntityData modify(Gr303Crv entity) throws ZMSException, Exception ;
	
	public CSEntityData add(Gr303LineMap entity) throws ZMSException, Exception ;
	public CSEntityData delete(Gr303LineMap entity) throws ZMSException, Exception ;
	public CSEntityData modify(Gr303LineMap entity) throws ZMSException, Exception ;

	
}
