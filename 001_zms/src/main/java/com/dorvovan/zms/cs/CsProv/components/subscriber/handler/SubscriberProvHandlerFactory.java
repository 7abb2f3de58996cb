/*
 * Chooses the provisioning handler for subscriber-related requests. A single instance, built up
 * front, holds three ProvHandlerMeta entries named SubscriberPort, SubVoiceConn and EndPoint, and
 * each is built from two arrays of request-type/handler pairs. A request is routed to the entry
 * whose name matches its entity's super type, and that entry is asked for a handler by request
 * type and dbOnly flag. When the entry has none, the default factory's handler is used instead.
 * The request-element variant also passes any child entities to the chosen handler.
 */
package com.dorvovan.zms.cs.CsProv.components.subscriber.handler;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsProv.common.ProvHandler;
import com.dorvovan.zms.cs.CsProv.common.ProvHandlerFactory;
import com.dorvovan.zms.cs.CsProv.components.defaults.handler.DefaultProvHandlerFactory;
import com.dorvovan.zms.cs.CsProv.exceptions.InternalErrorException;
import com.dorvovan.zms.cs.CsProv.meta.ProvHandlerMeta;

import java.util.Vector;

public class SubscriberProvHandlerFactory implements ProvHandlerFactory
{
	private static SubscriberProvHandlerFactory instance = new SubscriberProvHandlerFactory();
	
	private ProvHandlerMeta[] metaList;
	private SubscriberProvHandlerFactory()
	{
		ProvHandlerMeta.Handler[][] lists;
		metaList = new ProvHandlerMeta[3];
		
		lists = createSubPortHandlerList();
		metaList[0] = new ProvHandlerMeta("SubscriberPort", lists[0], lists[1]);
		
		lists = createVoiceConnHandlerList();
		metaList[1] = new ProvHandlerMeta("SubVoiceConn", lists[0], lists[1]);
		
		lists = createEndPointHandlerList();
		metaList[2] = new ProvHandlerMeta("EndPoint", lists[0], lists[1]);
	}
	
	/**
	 * setData is applied only to handlers found in metaList; the fallback handler is returned
	 * exactly as the default factory produced it.
	 */
	public ProvHandler createProvHandler(CSEntityData data, byte reqType, boolean dbOnly) throws InternalErrorException
	{
		String objType = data.getEntityHandle().getSuperType();
		ProvHandlerMeta meta = getMeta(objType);
		ProvHandler handler = meta.getProvHandler(reqType, dbOnly);
		
		if(handler != null)
		{
			handler.setData(data);
		}
		else
		{
			handler = DefaultProvHandlerFactory.getInstance().createProvHandler(data, reqType, dbOnly);
		}
		
		return handler;
	}
	
	public ProvHandler createProvHandler(CommonRequestElement elem, byte reqType, boolean dbOnly)
	{
		ProvHandler handler = createProvHandler((CSEntityData)elem.getData(), reqType, dbOnly);
		Vector childList = elem.getChildList();
		
		// setChildren runs only for a non-null, non-empty child list, so handlers never receive an
		// empty array from here; each child must be a CSEntityData or toArray throws
		// ArrayStoreException.
		if(childList != null && childList.size() > 0)
		{
			handler.setChildren((CSEntityData[])childList.toArray(new CSEntityData[childList.size()]));
		}
		
		return handler;
	}
	
	public static SubscriberProvHandlerFactory getInstance() { return instance; }
	
	private ProvHandlerMeta.Handler[][] createSubPortHandlerList()
	{
		// Row 0 holds the Ds-prefixed handlers and row 1 the others, each with one ADD and one
		// DELETE entry; ProvHandlerMeta receives the two rows as its two lists.
		ProvHandlerMeta.Handler[][] lists = new ProvHandlerMeta.Handler[2][2];
		lists[0][0] = new ProvHandlerMeta.Handler(ZMSRequestTypes.ADD, new DsAddSubscriberPortHandler());
		lists[0][1] = new ProvHandlerMeta.Handler(ZMSRequestTypes.DELETE, new DsDeleteSubscriberPortHandler());
		lists[1][0] = new ProvHandlerMeta.Handler(ZMSRequestTypes.ADD, new AddSubscriberPortHandler());
		lists[1][1] = new ProvHandlerMeta.Handler(ZMSRequestTypes.DELETE, new DeleteSubscriberPortHandler());
		
		return lists;
	}
	
	private ProvHandlerMeta.Handler[][] createVoiceConnHandlerList()
	{
		ProvHandlerMeta.Handler[][] lists = new ProvHandlerMeta.Handler[2][2];
		lists[0][0] = new ProvHandlerMeta.Handler(ZMSRequestTypes.ADD, new DsAddVoiceConnHandler());
		lists[0][1] = new ProvHandlerMeta.Handler(ZMSRequestTypes.DELETE, new DsDeleteVoiceConnHandler());
		lists[1][0] = new ProvHandlerMeta.Handler(ZMSRequestTypes.ADD, new AddVoiceConnHandler());
		lists[1][1] = new ProvHandlerMeta.Handler(ZMSRequestTypes.DELETE, new DeleteVoiceConnHandler());
		
		return lists;
	}
	
	private ProvHandlerMeta.Handler[][] createEndPointHandlerList()
	{
		ProvHandlerMeta.Handler[][] lists = new ProvHandlerMeta.Handler[2][1];
		lists[0][0] = new ProvHandlerMeta.Handler(ZMSRequestTypes.ADD, new DeleteVoiceEndPointHandler());
		lists[1][0] = new ProvHandlerMeta.Handler(ZMSRequestTypes.DELETE, new DeleteVoiceEndPointHandler());
		
		return lists;
	}
	
	/**
	 * Linear search by exact, case-sensitive name; the first match wins, and null is returned when
	 * no entry has that name.
	 */
	private ProvHandlerMeta getMeta(String type)
	{
		ProvHandlerMeta meta = null;
		
		for(int i = 0; i < metaList.length; ++i)
		{
			if(metaList[i].getName().equals(type))
			{
				meta = metaList[i];
				break;
			}
		}
		
		return meta;
	}
	
	public static void main(String[] args)
	{
		new DsAddVoiceConnHandler();
	}
}
