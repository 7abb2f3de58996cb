/*
 * Turns parsed subscriber records into tree nodes, with one static overload per record type. Java
 * picks the overload from the argument's compile-time type, so callers need a concretely typed
 * record. Each method copies the record's action and attributes, plus its identifying numbers,
 * into a new node. This class never links a node into the tree, yet the nodes' createData reads
 * parent data, so callers must attach them first. The node constructors are protected, and Java
 * still lets this class call them because it is in the same package.
 */
package com.dorvovan.zms.css.CssTree.subscriber;

import com.dorvovan.zms.css.CssParser.subscriber.Aal2VoiceEptRecord;
import com.dorvovan.zms.css.CssParser.subscriber.DsOneVoiceEptRecord;
import com.dorvovan.zms.css.CssParser.subscriber.EbsVoiceEptRecord;
import com.dorvovan.zms.css.CssParser.subscriber.ElcpAal2VoiceEptRecord;
import com.dorvovan.zms.css.CssParser.subscriber.Gr303VoiceEptRecord;
import com.dorvovan.zms.css.CssParser.subscriber.IsdnSigVoiceEptRecord;
import com.dorvovan.zms.css.CssParser.subscriber.IsdnVoiceEptRecord;
import com.dorvovan.zms.css.CssParser.subscriber.PotsVoiceEptRecord;
import com.dorvovan.zms.css.CssParser.subscriber.SubDataConnRecord;
import com.dorvovan.zms.css.CssParser.subscriber.SubVoiceConnRecord;
import com.dorvovan.zms.css.CssParser.subscriber.SubscriberRecord;
import com.dorvovan.zms.css.CssParser.subscriber.V52VoiceEptRecord;
import com.dorvovan.zms.css.CssParser.subscriber.VoipVoiceEptRecord;

public final class SubNodeFactory
{
	/**
	 * A subscriber node keeps only its subscriber id and lgId as identifiers. It has no interface
	 * index or connection index.
	 */
	public final static SubscriberNode createSubNode(SubscriberRecord record)
	{
		SubscriberNode node = new SubscriberNode();

		node.action = record.getAction();
		node.subId = record.getSubId();
		node.lgId = record.getLgId();
		node.attrs = record.getAttrs();
		
		return node;
	}
		
	/**
	 * Besides the two ids, a data connection keeps the record's ifIndex, which the node's
	 * updateAttrs later writes as the data interface index.
	 */
	public final static SubDataConnNode createSubNode(SubDataConnRecord record)
	{
		SubDataConnNode node = new SubDataConnNode();

		node.action = record.getAction();
		node.subId = record.getSubId();
		node.lgId = record.getLgId();
		node.ifIndex = record.getIfIndex();
		node.attrs = record.getAttrs();

		return node;
	}

	/**
	 * The record's connection index is stored in the node's connId field.
	 */
	public final static SubVoiceConnNode createSubNode(SubVoiceConnRecord record)
	{
		SubVoiceConnNode node = new SubVoiceConnNode();

		node.action = record.getAction();
		node.subId = record.getSubId();
		node.lgId = record.getLgId();
		node.connId = record.getConnIndex();
		node.attrs = record.getAttrs();
		
		return node;
	}
	
	/**
	 * Endpoint nodes take only the action, index and attributes. Group and parent come later from
	 * the connection node above them, when createData runs.
	 */
	public final static Aal2VoiceEptNode createSubNode(Aal2VoiceEptRecord record)
	{
		Aal2VoiceEptNode node = new Aal2VoiceEptNode();

		node.action = record.getAction();
		node.index = record.getIndex();
		node.attrs = record.getAttrs();
		
		return node;
	}

	public final static ElcpAal2VoiceEptNode createSubNode(ElcpAal2VoiceEptRecord record)
	{
		ElcpAal2VoiceEptNode node = new ElcpAal2VoiceEptNode();

		node.action = record.getAction();
		node.index = record.getIndex();
		node.attrs = record.getAttrs();
		
		return node;
	}

	public final static Gr303VoiceEptNode createSubNode(Gr303VoiceEptRecord record)
	{
		Gr303VoiceEptNode node = new Gr303VoiceEptNode();

		node.action = record.getAction();
		node.index = record.getIndex();
		node.attrs = record.getAttrs();
		
		return node;
	}
	
	public final static IsdnVoiceEptNode createSubNode(IsdnVoiceEptRecord record)
	{
		IsdnVoiceEptNode node = new IsdnVoiceEptNode();

		node.action = record.getAction();
		node.index = record.getIndex();
		node.attrs = record.getAttrs();
		
		return node;
	}
	
	public final static PotsVoiceEptNode createSubNode(PotsVoiceEptRecord record)
	{
		PotsVoiceEptNode node = new PotsVoiceEptNode();

		node.action = record.getAction();
		node.index = record.getIndex();
		node.attrs = record.getAttrs();
		
		return node;
	}

	public final static EbsVoiceEptNode createSubNode(EbsVoiceEptRecord record)
	{
		EbsVoiceEptNode node = new EbsVoiceEptNode();

		node.action = record.getAction();
		node.index = record.getIndex();
		node.attrs = record.getAttrs();
		
		return node;
	}

	public final static V52VoiceEptNode createSubNode(V52VoiceEptRecord record)
	{
		V52VoiceEptNode node = new V52VoiceEptNode();

		node.action = record.getAction();
		node.index = record.getIndex();
		node.attrs = record.getAttrs();
		
		return node;
	}
		
	public final static VoipVoiceEptNode createSubNode(VoipVoiceEptRecord record)
	{
		VoipVoiceEptNode node = new VoipVoiceEptNode();

		node.action = record.getAction();
		node.index = record.getIndex();
		node.attrs = record.getAttrs();
		
		return node;
	}

	public final static DsOneVoiceEptNode createSubNode(DsOneVoiceEptRecord record)
	{
		DsOneVoiceEptNode node = new DsOneVoiceEptNode();

		node.action = record.getAction();
		node.index = record.getIndex();
		node.attrs = record.getAttrs();
		
		return node;
	}

	/**
	 * Every endpoint overload in this class, this one included, copies the same three values:
	 * action, index and attributes.
	 */
	public final static IsdnSigVoiceEptNode createSubNode(IsdnSigVoiceEptRecord record)
	{
		IsdnSigVoiceEptNode node = new IsdnSigVoiceEptNode();

		node.action = record.getAction();
		node.index = record.getIndex();
		node.attrs = record.getAttrs();
		
		return node;
	}
}
