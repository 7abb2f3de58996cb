/*
 * Adds a validation step in front of each add, modify and delete that DsNwsAction performs for
 * subscriber entities. Every override first asks the entity to check itself against the inherited
 * oper, using addValidate, modifyValidate or deleteValidate. Only after that check returns
 * normally does it call the superclass method of the same entity type, and it hands back that
 * method's CSEntityData unchanged. A check that throws ends the call before the superclass is
 * reached, and the exception goes straight to the caller. For the voice end point types only add
 * and modify are wrapped here.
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
import com.dorvovan.zms.cs.CsOper.subscriber.entity.PotsToGr303;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.PotsToV52;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.PotsToVoip;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.PotsVoiceEndPt;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.S100ASubPort;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.SubDataConn;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.Subscriber;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.V52VoiceEndPt;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.VoipToGr303;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.VoipToV52;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.VoipVoiceEndPt;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.ZedgeSubPort;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.ZrgSubPort;

/**
 * This action class implement verification subscriber datas.
 *
 */
public class ValidatedDsNwsAction extends DsNwsAction {

    /**
     * Constructor of ValidatedDsNwsAction.
     *
     * @param oper CSBLOper instance
     */
    public ValidatedDsNwsAction(CSBLOper oper) {
        // This class declares no fields of its own, so the oper handed to every validate call
        // below is the inherited field, which this class never assigns.
        super(oper);
    }

    /** {@inheritDoc} */
    public CSEntityData add(Subscriber entity) throws ZMSException, Exception {
        // The check comes first. If addValidate throws, super.add never runs and the exception
        // reaches the caller unchanged, so a rejected Subscriber yields no CSEntityData.
        entity.addValidate(oper);

        // The superclass result is passed back as is; this class neither wraps nor inspects it.
        return super.add(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData modify(Subscriber entity) throws ZMSException, Exception {
        // Modify uses its own check, modifyValidate, so an entity type can keep different rules
        // for changes than for creation. Only a normal return lets super.modify run.
        entity.modifyValidate(oper);

        return super.modify(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData delete(Subscriber entity) throws ZMSException, Exception {
        // Deletes are gated the same way: a Subscriber whose deleteValidate throws is never handed
        // to super.delete.
        entity.deleteValidate(oper);

        return super.delete(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData add(BanSubPort entity) throws ZMSException, Exception {
        // The port overloads from here on keep the same check-then-delegate order. Java picks
        // among them by the argument's static type at compile time, so only an argument typed as
        // BanSubPort selects this method.
        entity.addValidate(oper);
        return super.add(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData modify(BanSubPort entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return super.modify(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData delete(BanSubPort entity) throws ZMSException, Exception {
        entity.deleteValidate(oper);
        return super.delete(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData add(S100ASubPort entity) throws ZMSException, Exception {
        // Each method overrides the superclass method for the same entity type. Because of that,
        // this check also runs when a ValidatedDsNwsAction instance is called through a
        // DsNwsAction reference.
        entity.addValidate(oper);
        return super.add(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData modify(S100ASubPort entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return super.modify(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData delete(S100ASubPort entity) throws ZMSException, Exception {
        entity.deleteValidate(oper);
        return super.delete(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData add(MalcSubPort entity) throws ZMSException, Exception {
        // The validate methods return nothing, so their only way to stop the add is to throw.
        entity.addValidate(oper);
        return super.add(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData modify(MalcSubPort entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return super.modify(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData delete(MalcSubPort entity) throws ZMSException, Exception {
        entity.deleteValidate(oper);
        return super.delete(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData add(ZedgeSubPort entity) throws ZMSException, Exception {
        // The check and the superclass add receive the same entity reference, and nothing is
        // copied or replaced between the two calls.
        entity.addValidate(oper);
        return super.add(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData modify(ZedgeSubPort entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return super.modify(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData delete(ZedgeSubPort entity) throws ZMSException, Exception {
        entity.deleteValidate(oper);
        return super.delete(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData add(ZrgSubPort entity) throws ZMSException, Exception {
        // Example: add(zrgPort) first calls zrgPort.addValidate(oper). If that returns normally,
        // super.add(zrgPort) runs and its CSEntityData is returned. If it throws, the method ends
        // on this line and returns nothing.
        entity.addValidate(oper);
        return super.add(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData modify(ZrgSubPort entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return super.modify(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData delete(ZrgSubPort entity) throws ZMSException, Exception {
        // A Zrg port that fails deleteValidate is never passed on, so the superclass delete is not
        // attempted for it.
        entity.deleteValidate(oper);
        return super.delete(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData add(SubDataConn entity) throws ZMSException, Exception {
        // SubDataConn is wrapped like the port types, with all three operations checked before
        // delegation.
        entity.addValidate(oper);
        return super.add(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData modify(SubDataConn entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return super.modify(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData delete(SubDataConn entity) throws ZMSException, Exception {
        entity.deleteValidate(oper);
        return super.delete(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData add(Aal2ToGr303 entity) throws ZMSException, Exception {
        // The connection types starting here, such as Aal2ToGr303, get the same treatment for add,
        // modify and delete.
        entity.addValidate(oper);
        return super.add(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData modify(Aal2ToGr303 entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return super.modify(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData delete(Aal2ToGr303 entity) throws ZMSException, Exception {
        entity.deleteValidate(oper);
        return super.delete(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData add(PotsToVoip entity) throws ZMSException, Exception {
        // Both ZMSException and the general Exception are declared, so callers of these overloads
        // must handle Exception as well.
        entity.addValidate(oper);
        return super.add(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData modify(PotsToVoip entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return super.modify(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData delete(PotsToVoip entity) throws ZMSException, Exception {
        entity.deleteValidate(oper);
        return super.delete(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData add(Aal2ToV52 entity) throws ZMSException, Exception {
        entity.addValidate(oper);
        return super.add(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData modify(Aal2ToV52 entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return super.modify(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData delete(Aal2ToV52 entity) throws ZMSException, Exception {
        entity.deleteValidate(oper);
        return super.delete(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData add(IsdnToV52 entity) throws ZMSException, Exception {
        // As with every overload, the ISDN-to-V52 check gets only oper and the entity itself. Any
        // other context the check uses must come from those two objects.
        entity.addValidate(oper);
        return super.add(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData modify(IsdnToV52 entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return super.modify(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData delete(IsdnToV52 entity) throws ZMSException, Exception {
        entity.deleteValidate(oper);
        return super.delete(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData add(IsdnToAal2 entity) throws ZMSException, Exception {
        entity.addValidate(oper);
        return super.add(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData modify(IsdnToAal2 entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return super.modify(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData delete(IsdnToAal2 entity) throws ZMSException, Exception {
        entity.deleteValidate(oper);
        return super.delete(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData add(PotsToAal2 entity) throws ZMSException, Exception {
        // The order matters: if the delegation were called first, a failing check would throw only
        // after the superclass add had already run.
        entity.addValidate(oper);
        return super.add(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData modify(PotsToAal2 entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return super.modify(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData delete(PotsToAal2 entity) throws ZMSException, Exception {
        entity.deleteValidate(oper);
        return super.delete(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData add(Aal2VoiceEndPt entity) throws ZMSException, Exception {
        // For Aal2VoiceEndPt and the other voice end point types below, only add and modify are
        // overridden. This class adds no check to their delete.
        entity.addValidate(oper);
        return super.add(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData modify(Aal2VoiceEndPt entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return super.modify(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData add(Gr303VoiceEndPt entity) throws ZMSException, Exception {
        // The same two-step pattern applies to Gr303VoiceEndPt: addValidate, then super.add.
        entity.addValidate(oper);
        return super.add(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData modify(Gr303VoiceEndPt entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return super.modify(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData add(V52VoiceEndPt entity) throws ZMSException, Exception {
        entity.addValidate(oper);
        return super.add(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData modify(V52VoiceEndPt entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return super.modify(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData add(IsdnVoiceEndPt entity) throws ZMSException, Exception {
        entity.addValidate(oper);
        return super.add(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData modify(IsdnVoiceEndPt entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return super.modify(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData add(PotsVoiceEndPt entity) throws ZMSException, Exception {
        // A PotsVoiceEndPt that fails addValidate is never passed to super.add.
        entity.addValidate(oper);
        return super.add(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData modify(PotsVoiceEndPt entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return super.modify(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData add(EbsVoiceEndPt entity) throws ZMSException, Exception {
        entity.addValidate(oper);
        return super.add(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData modify(EbsVoiceEndPt entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return super.modify(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData add(VoipVoiceEndPt entity) throws ZMSException, Exception {
        // VoipVoiceEndPt is the last end point type, and like the others only its add and modify
        // are checked here.
        entity.addValidate(oper);
        return super.add(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData modify(VoipVoiceEndPt entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return super.modify(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData add(PotsToGr303 entity) throws ZMSException, Exception {
        // PotsToGr303 brings back the full add, modify and delete set, as do the remaining
        // connection types to the end of the class.
        entity.addValidate(oper);
        return super.add(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData modify(PotsToGr303 entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return super.modify(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData delete(PotsToGr303 entity) throws ZMSException, Exception {
        entity.deleteValidate(oper);
        return super.delete(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData add(VoipToGr303 entity) throws ZMSException, Exception {
        entity.addValidate(oper);
        return super.add(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData modify(VoipToGr303 entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return super.modify(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData delete(VoipToGr303 entity) throws ZMSException, Exception {
        entity.deleteValidate(oper);
        return super.delete(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData add(VoipToV52 entity) throws ZMSException, Exception {
        // A modify on VoipToV52 is checked by modifyValidate alone. No add-time check is repeated
        // here.
        entity.addValidate(oper);
        return super.add(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData modify(VoipToV52 entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return super.modify(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData delete(VoipToV52 entity) throws ZMSException, Exception {
        entity.deleteValidate(oper);
        return super.delete(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData add(PotsToV52 entity) throws ZMSException, Exception {
        entity.addValidate(oper);
        return super.add(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData modify(PotsToV52 entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return super.modify(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData delete(PotsToV52 entity) throws ZMSException, Exception {
        entity.deleteValidate(oper);
        return super.delete(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData add(ElcpAal2ToV52 entity) throws ZMSException, Exception {
        // ElcpAal2ToV52 follows the same validate-then-delegate order as the other V52 connection
        // types.
        entity.addValidate(oper);
        return super.add(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData modify(ElcpAal2ToV52 entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return super.modify(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData delete(ElcpAal2ToV52 entity) throws ZMSException, Exception {
        entity.deleteValidate(oper);
        return super.delete(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData add(PotsToDsOne entity) throws ZMSException, Exception {
        entity.addValidate(oper);
        return super.add(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData modify(PotsToDsOne entity) throws ZMSException, Exception {
        entity.modifyValidate(oper);
        return super.modify(entity);
    }

    /** {@inheritDoc} */
    public CSEntityData delete(PotsToDsOne entity) throws ZMSException, Exception {
        // The last override keeps the same order as all the rest: deleteValidate first, then
        // super.delete, whose result is returned.
        entity.deleteValidate(oper);
        return super.delete(entity);
    }
}
