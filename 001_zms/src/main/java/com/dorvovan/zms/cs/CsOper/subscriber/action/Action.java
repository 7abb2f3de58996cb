/*
 * Declares what a subscriber provisioning action must supply: a CSBLOper accessor, three
 * validation hooks that take any SubProvEntity, and an add, delete and modify overload for each of
 * 31 entity classes. Java picks among overloads at compile time from the argument's declared
 * class, so a caller must hold the entity as its own class for the matching method to be bound.
 * Every method may throw ZMSException or Exception, so callers must catch or declare Exception. A
 * declaration added here must be implemented by every non-abstract implementing class before that
 * class compiles.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.action;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.Aal2ToGr303;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.Aal2ToV52;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.Aal2VoiceEndPt;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.BanSubPort;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.DsOneVoiceEndPt;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.EbsToGr303;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.EbsVoiceEndPt;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.ElcpAal2ToV52;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.ElcpAal2VoiceEndPt;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.Gr303VoiceEndPt;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.IsdnToAal2;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.IsdnToV52;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.IsdnToVoip;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.IsdnVoiceEndPt;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.MalcSubPort;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.PotsToAal2;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.PotsToDsOne;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.PotsToGr303;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.PotsToV52;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.PotsToVoip;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.PotsVoiceEndPt;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.S100ASubPort;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.SubDataConn;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.SubProvEntity;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.Subscriber;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.V52VoiceEndPt;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.VoipToEbs;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.VoipToGr303;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.VoipToV52;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.VoipVoiceEndPt;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.ZedgeSubPort;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.ZrgSubPort;

public interface Action {
	/**
	 * Lets code that holds only the action reach the CSBLOper it works with.
	 */
	public CSBLOper getBLOper();
	/**
	 * Validation returns nothing, so an implementation can reject an entity only by throwing. One
	 * signature covers every entity kind, so an implementation that needs the concrete class must
	 * test it at run time, for example with instanceof.
	 */
	public void addValidate(SubProvEntity entity) throws ZMSException, Exception;
	/**
	 * Same contract as addValidate, for removals: there is no return value, and failure is
	 * reported only by an exception.
	 */
	public void deleteValidate(SubProvEntity entity) throws ZMSException, Exception;
	/**
	 * Same for modifications; it receives the same base type, with no separate list of changed
	 * attributes.
	 */
	public void modifyValidate(SubProvEntity entity) throws ZMSException, Exception;

	/**
	 * From here on, each entity class has one triple of add, delete and modify. They return
	 * CSEntityData, so results come back as data, not as the entity object that was passed in.
	 */
	public CSEntityData add(Subscriber entity) throws ZMSException, Exception;
	/**
	 * delete takes the entity object itself, not a handle or key.
	 */
	public CSEntityData delete(Subscriber entity) throws ZMSException, Exception;
	/**
	 * modify gets only the entity, so whatever changed has to be carried inside it.
	 */
	public CSEntityData modify(Subscriber entity) throws ZMSException, Exception;

	/**
	 * Five SubPort classes follow, each with its own triple, so a port class not listed here
	 * cannot be handled without new declarations.
	 */
	public CSEntityData add(BanSubPort entity) throws ZMSException, Exception;
	public CSEntityData delete(BanSubPort entity) throws ZMSException, Exception;
	public CSEntityData modify(BanSubPort entity) throws ZMSException, Exception;

	public CSEntityData add(S100ASubPort entity) throws ZMSException, Exception;
	public CSEntityData delete(S100ASubPort entity) throws ZMSException, Exception;
	public CSEntityData modify(S100ASubPort entity) throws ZMSException, Exception;
	
	public CSEntityData add(MalcSubPort entity) throws ZMSException, Exception;
	public CSEntityData delete(MalcSubPort entity) throws ZMSException, Exception;
	public CSEntityData modify(MalcSubPort entity) throws ZMSException, Exception;

	public CSEntityData add(ZedgeSubPort entity) throws ZMSException, Exception;
	public CSEntityData delete(ZedgeSubPort entity) throws ZMSException, Exception;
	public CSEntityData modify(ZedgeSubPort entity) throws ZMSException, Exception;
	
	public CSEntityData add(ZrgSubPort entity) throws ZMSException, Exception;
	public CSEntityData delete(ZrgSubPort entity) throws ZMSException, Exception;
	public CSEntityData modify(ZrgSubPort entity) throws ZMSException, Exception;
	
	public CSEntityData add(SubDataConn entity) throws ZMSException, Exception;
	public CSEntityData delete(SubDataConn entity) throws ZMSException, Exception;
	public CSEntityData modify(SubDataConn entity) throws ZMSException, Exception;

	/**
	 * The fourteen classes from here through VoipToV52 are named with To; each still needs its own
	 * triple, because no overload takes a shared supertype.
	 */
	public CSEntityData add(Aal2ToGr303 entity) throws ZMSException, Exception;
	public CSEntityData delete(Aal2ToGr303 entity) throws ZMSException, Exception;
	public CSEntityData modify(Aal2ToGr303 entity) throws ZMSException, Exception;

	public CSEntityData add(Aal2ToV52 entity) throws ZMSException, Exception;
	public CSEntityData delete(Aal2ToV52 entity) throws ZMSException, Exception;
	public CSEntityData modify(Aal2ToV52 entity) throws ZMSException, Exception;

	public CSEntityData add(IsdnToAal2 entity) throws ZMSException, Exception;
	public CSEntityData delete(IsdnToAal2 entity) throws ZMSException, Exception;
	public CSEntityData modify(IsdnToAal2 entity) throws ZMSException, Exception;

	public CSEntityData add(PotsToAal2 entity) throws ZMSException, Exception;
	public CSEntityData delete(PotsToAal2 entity) throws ZMSException, Exception;
	public CSEntityData modify(PotsToAal2 entity) throws ZMSException, Exception;

	public CSEntityData add(PotsToGr303 entity) throws ZMSException, Exception;
	public CSEntityData delete(PotsToGr303 entity) throws ZMSException, Exception;
	public CSEntityData modify(PotsToGr303 entity) throws ZMSException, Exception;

	public CSEntityData add(EbsToGr303 entity) throws ZMSException, Exception;
	public CSEntityData delete(EbsToGr303 entity) throws ZMSException, Exception;
	public CSEntityData modify(EbsToGr303 entity) throws ZMSException, Exception;

	public CSEntityData add(VoipToEbs entity) throws ZMSException, Exception;
	public CSEntityData delete(VoipToEbs entity) throws ZMSException, Exception;
	public CSEntityData modify(VoipToEbs entity) throws ZMSException, Exception;

	public CSEntityData add(PotsToV52 entity) throws ZMSException, Exception;
	public CSEntityData delete(PotsToV52 entity) throws ZMSException, Exception;
	public CSEntityData modify(PotsToV52 entity) throws ZMSException, Exception;

	public CSEntityData add(IsdnToV52 entity) throws ZMSException, Exception;
	public CSEntityData delete(IsdnToV52 entity) throws ZMSException, Exception;
	public CSEntityData modify(IsdnToV52 entity) throws ZMSException, Exception;

	public CSEntityData add(ElcpAal2ToV52 entity) throws ZMSException, Exception;
	public CSEntityData delete(ElcpAal2ToV52 entity) throws ZMSException, Exception;
	public CSEntityData modify(ElcpAal2ToV52 entity) throws ZMSException, Exception;

	public CSEntityData add(PotsToDsOne entity) throws ZMSException, Exception;
	public CSEntityData delete(PotsToDsOne entity) throws ZMSException, Exception;
	public CSEntityData modify(PotsToDsOne entity) throws ZMSException, Exception;

	public CSEntityData add(PotsToVoip entity) throws ZMSException, Exception;
	public CSEntityData delete(PotsToVoip entity) throws ZMSException, Exception;
	public CSEntityData modify(PotsToVoip entity) throws ZMSException, Exception;

	/**
	 * From VoipToGr303 on, modify is declared before delete; declaration order affects neither
	 * overload selection nor what implementations must provide.
	 */
	public CSEntityData add(VoipToGr303 entity) throws ZMSException, Exception;
	public CSEntityData modify(VoipToGr303 entity) throws ZMSException, Exception;
	public CSEntityData delete(VoipToGr303 entity) throws ZMSException, Exception;

	public CSEntityData add(VoipToV52 entity) throws ZMSException, Exception;
	public CSEntityData modify(VoipToV52 entity) throws ZMSException, Exception;
	public CSEntityData delete(VoipToV52 entity) throws ZMSException, Exception;


	/**
	 * The VoiceEndPt classes follow; IsdnToVoip is declared among them even though its name
	 * follows the To pattern, and it gets a triple like the rest.
	 */
	public CSEntityData add(Aal2VoiceEndPt entity) throws ZMSException, Exception;
	public CSEntityData modify(Aal2VoiceEndPt entity) throws ZMSException, Exception;
	public CSEntityData delete(Aal2VoiceEndPt entity) throws ZMSException, Exception;

	public CSEntityData add(IsdnVoiceEndPt entity) throws ZMSException, Exception;
	public CSEntityData modify(IsdnVoiceEndPt entity) throws ZMSException, Exception;
	public CSEntityData delete(IsdnVoiceEndPt entity) throws ZMSException, Exception;

	public CSEntityData add(PotsVoiceEndPt entity) throws ZMSException, Exception;
	public CSEntityData modify(PotsVoiceEndPt entity) throws ZMSException, Exception;
	public CSEntityData delete(PotsVoiceEndPt entity) throws ZMSException, Exception;

	public CSEntityData add(EbsVoiceEndPt entity) throws ZMSException, Exception;
	public CSEntityData modify(EbsVoiceEndPt entity) throws ZMSException, Exception;
	public CSEntityData delete(EbsVoiceEndPt entity) throws ZMSException, Exception;

	public CSEntityData add(V52VoiceEndPt entity) throws ZMSException, Exception;
	public CSEntityData modify(V52VoiceEndPt entity) throws ZMSException, Exception;
	public CSEntityData delete(V52VoiceEndPt entity) throws ZMSException, Exception;

	public CSEntityData add(Gr303VoiceEndPt entity) throws ZMSException, Exception;
	public CSEntityData modify(Gr303VoiceEndPt entity) throws ZMSException, Exception;
	public CSEntityData delete(Gr303VoiceEndPt entity) throws ZMSException, Exception;

	public CSEntityData add(ElcpAal2VoiceEndPt entity) throws ZMSException, Exception;
	public CSEntityData modify(ElcpAal2VoiceEndPt entity) throws ZMSException, Exception;
	public CSEntityData delete(ElcpAal2VoiceEndPt entity) throws ZMSException, Exception;

	public CSEntityData add(IsdnToVoip entity) throws ZMSException, Exception;
	public CSEntityData modify(IsdnToVoip entity) throws ZMSException, Exception;
	public CSEntityData delete(IsdnToVoip entity) throws ZMSException, Exception;

	public CSEntityData add(DsOneVoiceEndPt entity) throws ZMSException, Exception;
	public CSEntityData modify(DsOneVoiceEndPt entity) throws ZMSException, Exception;
	public CSEntityData delete(DsOneVoiceEndPt entity) throws ZMSException, Exception;

	/**
	 * Last triple; a new entity class needs its three declarations added here and matching methods
	 * in every implementing class.
	 */
	public CSEntityData add(VoipVoiceEndPt entity) throws ZMSException, Exception;
	public CSEntityData modify(VoipVoiceEndPt entity) throws ZMSException, Exception;
	public CSEntityData delete(VoipVoiceEndPt entity) throws ZMSException, Exception;

}
