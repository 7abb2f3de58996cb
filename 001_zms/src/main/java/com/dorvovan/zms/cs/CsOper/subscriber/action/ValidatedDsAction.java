/*
 * Wraps each add, modify and delete of the base DsAction so that the entity is first checked by
 * its own validate method before the inherited operation runs. Every override keeps one order:
 * call the entity's matching addValidate, modifyValidate or deleteValidate with oper, then pass
 * the same entity to the super method and return its CSEntityData unchanged. If the validate call
 * throws, the exception goes to the caller and the super method is never reached. Overloads are
 * picked by the argument's compile-time type, so a caller gets a type's validation only when it
 * passes a reference declared as that type. The six voice end point types get only add and modify
 * here.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.action;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.Aal2ToGr303;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.Aal2ToV52;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.Aal2VoiceEndPt;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.BanSubPort;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.EbsVoiceEndPt;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.ElcpAal2ToV52;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.Gr303VoiceEndPt;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.IsdnToAal2;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.IsdnToV52;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.IsdnVoiceEndPt;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.MalcSubPort;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.PotsToAal2;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.PotsToDsOne;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.PotsToVoip;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.PotsVoiceEndPt;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.S100ASubPort;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.SubDataConn;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.Subscriber;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.V52VoiceEndPt;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.VoipToEbs;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.ZedgeSubPort;

/**
 * Declares no fields of its own; every validate call reads the inherited oper, which the
 * constructor supplies by handing its argument to DsAction.
 */
public class ValidatedDsAction extends DsAction {
	
	public ValidatedDsAction(CSBLOper oper) {
		// Construction only forwards the CSBLOper to the base class; no validation or entity work
		// happens until one of the methods below is called.
		super(oper);
	}

    //-- Subscriber ----------------------------------------------------------- >>
    public CSEntityData add(Subscriber entity) throws ZMSException, Exception {
        // Validation comes first so that a rejected Subscriber throws before super.add is called;
        // swapping these two lines would let the base add run on input that has not been checked.
        entity.addValidate(oper);
        // The base result is returned as is; this layer neither wraps nor changes the CSEntityData
        // it gets back.
        return (super.add(entity));
    }

    public CSEntityData modify(Subscriber entity) throws ZMSException, Exception {
        // Modify calls its own hook rather than addValidate, so the checks for changing an
        // existing Subscriber are kept apart from those for creating one.
        entity.modifyValidate(oper);
        return (super.modify(entity));
    }

    public CSEntityData delete(Subscriber entity) throws ZMSException, Exception {
        // A ZMSException or other Exception thrown by deleteValidate reaches the caller directly,
        // and super.delete is skipped for that entity.
        entity.deleteValidate(oper);
        return (super.delete(entity));
    }

    //-- BanSubPort ----------------------------------------------------------- >>
    public CSEntityData add(BanSubPort entity) throws ZMSException, Exception {
        // Because overloads are resolved at compile time, this method runs only when the caller's
        // argument is declared as BanSubPort; a reference of a wider type would not select it.
        entity.addValidate(oper);
        return (super.add(entity));
    }

    public CSEntityData modify(BanSubPort entity) throws ZMSException, Exception {
        // Same order as add: modifyValidate with oper, then the inherited modify.
        entity.modifyValidate(oper);
        return (super.modify(entity));
    }

    public CSEntityData delete(BanSubPort entity) throws ZMSException, Exception {
        // Deleting a BanSubPort is gated by its deleteValidate before the base delete is reached.
        entity.deleteValidate(oper);
        return (super.delete(entity));
    }

    //-- S100ASubPort ----------------------------------------------------------- >>
    public CSEntityData add(S100ASubPort entity) throws ZMSException, Exception {
        // The checks for S100ASubPort are whatever its addValidate does with oper; this method
        // adds no rule of its own.
        entity.addValidate(oper);
        return (super.add(entity));
    }

    public CSEntityData modify(S100ASubPort entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return (super.modify(entity));
    }

    public CSEntityData delete(S100ASubPort entity) throws ZMSException, Exception {
        entity.deleteValidate(oper);
        return (super.delete(entity));
    }

    //-- MalcSubPort ----------------------------------------------------------- >>
    public CSEntityData add(MalcSubPort entity) throws ZMSException, Exception {
        // MalcSubPort follows the same validate-then-delegate order; a change to the checks
        // belongs in the entity's validate method, not here.
        entity.addValidate(oper);
        return (super.add(entity));
    }

    public CSEntityData modify(MalcSubPort entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return (super.modify(entity));
    }

    public CSEntityData delete(MalcSubPort entity) throws ZMSException, Exception {
        entity.deleteValidate(oper);
        return (super.delete(entity));
    }
    
    //-- ZedgeSubPort ----------------------------------------------------------- >>
    public CSEntityData add(ZedgeSubPort entity) throws ZMSException, Exception {
        // ZedgeSubPort add is checked against the same oper the other sub port types use.
        entity.addValidate(oper);
        return (super.add(entity));
    }

    public CSEntityData modify(ZedgeSubPort entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return (super.modify(entity));
    }

    public CSEntityData delete(ZedgeSubPort entity) throws ZMSException, Exception {
        entity.deleteValidate(oper);
        return (super.delete(entity));
    }

    //-- SubDataConn ----------------------------------------------------------- >>
    public CSEntityData add(SubDataConn entity) throws ZMSException, Exception {
        // SubDataConn gets the full add, modify and delete set, each guarded by the matching
        // validate call.
        entity.addValidate(oper);
        return (super.add(entity));
    }

    public CSEntityData modify(SubDataConn entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return (super.modify(entity));
    }

    public CSEntityData delete(SubDataConn entity) throws ZMSException, Exception {
        entity.deleteValidate(oper);
        return (super.delete(entity));
    }

    //-- Aal2ToGr303 ----------------------------------------------------------- >>
    public CSEntityData add(Aal2ToGr303 entity) throws ZMSException, Exception {
        // For Aal2ToGr303 the entity's addValidate must succeed before the base add sees it.
        entity.addValidate(oper);
        return (super.add(entity));
    }

    public CSEntityData modify(Aal2ToGr303 entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return (super.modify(entity));
    }

    public CSEntityData delete(Aal2ToGr303 entity) throws ZMSException, Exception {
        entity.deleteValidate(oper);
        return (super.delete(entity));
    }

    //-- PotsToVoip ----------------------------------------------------------- >>
    public CSEntityData add(PotsToVoip entity) throws ZMSException, Exception {
        // PotsToVoip uses the same pattern; the inherited add receives the very object that was
        // validated, not a copy made here.
        entity.addValidate(oper);
        return (super.add(entity));
    }

    public CSEntityData modify(PotsToVoip entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return (super.modify(entity));
    }

    public CSEntityData delete(PotsToVoip entity) throws ZMSException, Exception {
        entity.deleteValidate(oper);
        return (super.delete(entity));
    }

    //-- VoipToEbs ----------------------------------------------------------- >>
    public CSEntityData add(VoipToEbs entity) throws ZMSException, Exception {
        // A failing VoipToEbs check throws out of this method, so the caller never receives a
        // CSEntityData for it.
        entity.addValidate(oper);
        return (super.add(entity));
    }

    public CSEntityData modify(VoipToEbs entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return (super.modify(entity));
    }

    public CSEntityData delete(VoipToEbs entity) throws ZMSException, Exception {
        entity.deleteValidate(oper);
        return (super.delete(entity));
    }

    //-- Aal2ToV52 ----------------------------------------------------------- >>
    public CSEntityData add(Aal2ToV52 entity) throws ZMSException, Exception {
        // Aal2ToV52 add runs addValidate with oper before delegating.
        entity.addValidate(oper);
        return (super.add(entity));
    }

    public CSEntityData modify(Aal2ToV52 entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return (super.modify(entity));
    }

    public CSEntityData delete(Aal2ToV52 entity) throws ZMSException, Exception {
        entity.deleteValidate(oper);
        return (super.delete(entity));
    }

    //-- IsdnToAal2 ----------------------------------------------------------- >>
    public CSEntityData add(IsdnToAal2 entity) throws ZMSException, Exception {
        // IsdnToAal2 is validated and delegated in the same two steps as every other type.
        entity.addValidate(oper);
        return (super.add(entity));
    }

    public CSEntityData modify(IsdnToAal2 entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return (super.modify(entity));
    }

    public CSEntityData delete(IsdnToAal2 entity) throws ZMSException, Exception {
        entity.deleteValidate(oper);
        return (super.delete(entity));
    }

    //-- IsdnToV52 ----------------------------------------------------------- >>
    public CSEntityData add(IsdnToV52 entity) throws ZMSException, Exception {
        // IsdnToV52 add: check first, then the base add.
        entity.addValidate(oper);
        return (super.add(entity));
    }

    public CSEntityData modify(IsdnToV52 entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return (super.modify(entity));
    }

    public CSEntityData delete(IsdnToV52 entity) throws ZMSException, Exception {
        entity.deleteValidate(oper);
        return (super.delete(entity));
    }

    //-- PotsToAal2 ----------------------------------------------------------- >>
    public CSEntityData add(PotsToAal2 entity) throws ZMSException, Exception {
        // PotsToAal2 keeps the same order; the return value comes straight from super.add.
        entity.addValidate(oper);
        return (super.add(entity));
    }

    public CSEntityData modify(PotsToAal2 entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return (super.modify(entity));
    }

    public CSEntityData delete(PotsToAal2 entity) throws ZMSException, Exception {
        entity.deleteValidate(oper);
        return (super.delete(entity));
    }

    //-- Aal2VoiceEndPt ----------------------------------------------------------- >>
    public CSEntityData add(Aal2VoiceEndPt entity) throws ZMSException, Exception {
        // This class declares only add and modify for Aal2VoiceEndPt, so a delete call with this
        // type does not pass through a validate step in this class.
        entity.addValidate(oper);
        return (super.add(entity));
    }

    public CSEntityData modify(Aal2VoiceEndPt entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return (super.modify(entity));
    }

    //-- Gr303VoiceEndPt ----------------------------------------------------------- >>
    public CSEntityData add(Gr303VoiceEndPt entity) throws ZMSException, Exception {
        // Gr303VoiceEndPt likewise has add and modify here, each preceded by its validate call.
        entity.addValidate(oper);
        return (super.add(entity));
    }

    public CSEntityData modify(Gr303VoiceEndPt entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return (super.modify(entity));
    }

    //-- V52VoiceEndPt ----------------------------------------------------------- >>
    public CSEntityData add(V52VoiceEndPt entity) throws ZMSException, Exception {
        // V52VoiceEndPt has add and modify only; both validate against oper first.
        entity.addValidate(oper);
        return (super.add(entity));
    }

    public CSEntityData modify(V52VoiceEndPt entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return (super.modify(entity));
    }

    //-- IsdnVoiceEndPt ----------------------------------------------------------- >>
    public CSEntityData add(IsdnVoiceEndPt entity) throws ZMSException, Exception {
        // IsdnVoiceEndPt add is checked before delegation, like the other end point types.
        entity.addValidate(oper);
        return (super.add(entity));
    }

    public CSEntityData modify(IsdnVoiceEndPt entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return (super.modify(entity));
    }

    //-- PotsVoiceEndPt ----------------------------------------------------------- >>
    public CSEntityData add(PotsVoiceEndPt entity) throws ZMSException, Exception {
        // PotsVoiceEndPt add runs addValidate before the base add.
        entity.addValidate(oper);
        return (super.add(entity));
    }

    public CSEntityData modify(PotsVoiceEndPt entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return (super.modify(entity));
    }

    //-- EbsVoiceEndPt ----------------------------------------------------------- >>
    public CSEntityData add(EbsVoiceEndPt entity) throws ZMSException, Exception {
        // EbsVoiceEndPt is the last of the six end point types with add and modify only in this
        // class.
        entity.addValidate(oper);
        return (super.add(entity));
    }

    public CSEntityData modify(EbsVoiceEndPt entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return (super.modify(entity));
    }

    //-- ElcpAal2ToV52 ----------------------------------------------------------- >>
    public CSEntityData add(ElcpAal2ToV52 entity) throws ZMSException, Exception {
        entity.addValidate(oper);
        return (super.add(entity));
    }

    public CSEntityData modify(ElcpAal2ToV52 entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return (super.modify(entity));
    }

    /**
     * Unlike the end point types just above, ElcpAal2ToV52 has a delete override, so its removal
     * is validated too.
     */
    public CSEntityData delete(ElcpAal2ToV52 entity) throws ZMSException, Exception {
        entity.deleteValidate(oper);
        return (super.delete(entity));
    }

    //-- PotsToDsOne ----------------------------------------------------------- >>
    public CSEntityData add(PotsToDsOne entity) throws ZMSException, Exception {
        entity.addValidate(oper);
        
        // Delegation happens only after addValidate returns normally; the blank line before it
        // holds no step.
        return (super.add(entity));
    }

    public CSEntityData modify(PotsToDsOne entity) throws ZMSException, Exception {
        // PotsToDsOne modify checks the entity against oper before the inherited modify runs.
        entity.modifyValidate(oper);
        return (super.modify(entity));
    }

    public CSEntityData delete(PotsToDsOne entity) throws ZMSException, Exception {
        // The final overload keeps the same rule: deleteValidate must return without throwing
        // before super.delete is called.
        entity.deleteValidate(oper);
        return (super.delete(entity));
    }

}
