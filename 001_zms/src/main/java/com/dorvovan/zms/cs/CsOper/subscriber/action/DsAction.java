/*
 * Carries out add, modify, validate and delete requests for subscriber provisioning entities by
 * handing each entity the shared CSBLOper and letting it do its own database work. Deletes cascade
 * downward: a subscriber removes its subports, subports remove their data and voice connections,
 * and each voice connection loads its endpoints, deletes itself, frees its resources, commits and
 * flushes notifications. When the auto-delete property is on, a second pass then removes the
 * endpoints and, where they are now empty, their parent objects. notifyList gathers deleted
 * records until sendNotification flushes them. The cid and elcp fields carry state from an
 * endpoint delete to the parent check that follows it, so one instance keeps state across calls.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.action;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGr303CRVData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceV52EndPointData;
import com.dorvovan.zms.cs.CsData.CSV52UserPortData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.ig.entity.Gr303Crv;
import com.dorvovan.zms.cs.CsOper.ig.entity.V52UserPort;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.Aal2Elcp;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.Aal2ToGr303;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.Aal2ToV52;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.Aal2Vcl;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.Aal2VoiceEndPt;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.AtmCid;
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
import com.dorvovan.zms.cs.CsOper.subscriber.entity.SubVoiceConn;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.Subscriber;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.V52VoiceEndPt;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.VoipToEbs;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.VoipToGr303;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.VoipToV52;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.VoipVoiceEndPt;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.ZedgeSubPort;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.ZrgSubPort;
import com.dorvovan.zms.properties.ZMSProperties;

import java.util.ArrayList;

public class DsAction implements Action
{

    /**
     * Handed to every entity call; its transaction id is what each connection delete and
     * deleteEndPoints commits.
     */
    protected CSBLOper oper = null;
    /**
     * Set only inside the deleteEndPoints overloads, from the parent of cid or elcp, and never
     * reset afterwards.
     */
    protected Aal2Vcl aal2; // temp used to delete parent
    protected AtmCid cid; // used to delete parent
    protected Aal2Elcp elcp; // used to delete parent
    protected Gr303Crv crv; // used to delete parent
    protected V52UserPort userPort; // used to delete parent

    // flag for auto deletion of voice related child objects when a
    // subscriber entity is deleted
    protected boolean autoDeletion;
    // used to keep a list of objects updated so we can send
    // a bulk notification when finished
    protected ArrayList notifyList;

    /**
     * All remembered resource fields start null. The 10 is only the list's starting capacity; it
     * grows as records are queued.
     */
    public DsAction(CSBLOper oper)
    {
        this.oper = oper;
        aal2 = null;
        cid = null;
        crv = null;
        userPort = null;
        elcp = null;
        notifyList = new ArrayList(10);

        // The property is read once, when the action is built. Boolean.valueOf gives true only for
        // "true" in any letter case, so a missing or empty property leaves auto deletion off.
        String str = ZMSProperties.getProperty("CS", "auto-delete-related-voice");
        autoDeletion = Boolean.valueOf(str).booleanValue();
    }

    /**
     * Returns the operation handle given to the constructor, so code holding only the Action can
     * reach the same transaction.
     */
    public CSBLOper getBLOper()
    {
        return oper;
    }

    /////////////////////////////////////////////////////////////////////////
    // SUBDATA OBJECTS ADD/MODIFY/DELETE OPERATIONS
    /////////////////////////////////////////////////////////////////////////

    public void addValidate(SubProvEntity entity) throws ZMSException, Exception
    {
        // Validation is left entirely to the entity, checked against oper; any exception reaches
        // the caller unchanged.
        entity.addValidate(oper);
    }

    public void deleteValidate(SubProvEntity entity) throws ZMSException,
                    Exception
    {
        // The entity decides whether it may be deleted; nothing is removed here.
        entity.deleteValidate(oper);
    }

    public void modifyValidate(SubProvEntity entity) throws ZMSException,
                    Exception
    {
        // As with the other validators, this only delegates to the entity.
        entity.modifyValidate(oper);
    }

    public CSEntityData add(Subscriber entity) throws ZMSException, Exception
    {
        // The subscriber row is written first so that the returned record can be attached to the
        // entity before its children are handled.
        CSEntityData sub = entity.addToDB(oper);
        entity.setEntity(sub);
        // process all the child objects
        entity.processChildList(this);
        return sub;
    }

    public CSEntityData modify(Subscriber entity) throws ZMSException, Exception
    {
        // Same order as add: write the subscriber, attach the new record, then pass the children
        // through this action.
        CSEntityData sub = entity.updateToDB(oper);
        entity.setEntity(sub);
        entity.processChildList(this);
        return sub;
    }

    public CSEntityData delete(Subscriber entity) throws ZMSException, Exception
    {
        // delete all the subports related to the subscriber
        entity.deleteAllSubPorts(this);
        // delete the subscriber after all the parented objects have
        // been deleted.
        return entity.deleteFromDB(oper);
    }

    public CSEntityData add(BanSubPort entity) throws ZMSException, Exception
    {
        // The physical port is updated with ADD only after the subport record has been written,
        // and the returned record is the one from addToDB.
        CSEntityData subPort = entity.addToDB(oper);
        entity.updatePhyPort(oper, ZMSRequestTypes.ADD);
        return subPort;
    }

    public CSEntityData modify(BanSubPort entity) throws ZMSException, Exception
    {
        // A modify touches only the record; the physical port is not updated again.
        return entity.updateToDB(oper);
    }

    public CSEntityData delete(BanSubPort entity) throws ZMSException, Exception
    {
        // delete the Data Connections and Voice Connections first
        entity.deleteAllDataConnections(this);
        entity.deleteAllVoiceConnections(this);
        CSEntityData subPort = entity.deleteFromDB(oper);
        // The physical port is told of the delete only after the record is gone, which mirrors the
        // order used in add.
        entity.updatePhyPort(oper, ZMSRequestTypes.DELETE);
        return subPort;
    }

    public CSEntityData add(S100ASubPort entity) throws ZMSException, Exception
    {
        // Unlike the other subport types here, this type has no physical port update on add or
        // delete.
        return entity.addToDB(oper);
    }

    public CSEntityData modify(S100ASubPort entity) throws ZMSException, Exception
    {
        return entity.updateToDB(oper);
    }

    public CSEntityData delete(S100ASubPort entity) throws ZMSException, Exception
    {
        // delete any voice connections first
        entity.deleteAllVoiceConnections(this);
        return entity.deleteFromDB(oper);
    }

    public CSEntityData add(MalcSubPort entity) throws ZMSException, Exception
    {
        // Same order as the other subport adds: write the record, then mark the physical port with
        // ADD.
        CSEntityData subPort = entity.addToDB(oper);
        entity.updatePhyPort(oper, ZMSRequestTypes.ADD);
        return subPort;
    }

    public CSEntityData modify(MalcSubPort entity) throws ZMSException, Exception
    {
        return entity.updateToDB(oper);
    }

    public CSEntityData delete(MalcSubPort entity) throws ZMSException, Exception
    {
        // delete any voice connections first
        entity.deleteAllVoiceConnections(this);
        CSEntityData subPort = entity.deleteFromDB(oper);
        entity.updatePhyPort(oper, ZMSRequestTypes.DELETE);
        return subPort;
    }

    public CSEntityData add(ZedgeSubPort entity) throws ZMSException, Exception
    {
        // Record first, then physical port ADD, as with the BAN subport.
        CSEntityData subPort = entity.addToDB(oper);
        entity.updatePhyPort(oper, ZMSRequestTypes.ADD);
        return subPort;
    }

    public CSEntityData modify(ZedgeSubPort entity) throws ZMSException, Exception
    {
        return entity.updateToDB(oper);
    }

    public CSEntityData delete(ZedgeSubPort entity) throws ZMSException, Exception
    {
        // handle the voice/data connections
        entity.deleteAllVoiceConnections(this);
        entity.deleteAllDataConnections(this);
        CSEntityData subPort = entity.deleteFromDB(oper);
        entity.updatePhyPort(oper, ZMSRequestTypes.DELETE);
        return subPort;
    }

    public CSEntityData add(ZrgSubPort entity) throws ZMSException, Exception
    {
        // Same add order as the other port types: database record, then physical port.
        CSEntityData subPort = entity.addToDB(oper);
        entity.updatePhyPort(oper, ZMSRequestTypes.ADD);
        return subPort;
    }

    public CSEntityData modify(ZrgSubPort entity) throws ZMSException, Exception
    {
        return entity.updateToDB(oper);
    }

    public CSEntityData delete(ZrgSubPort entity) throws ZMSException, Exception
    {
        // delete the Data and Voice Connections first
        entity.deleteAllVoiceConnections(this);
        entity.deleteAllDataConnections(this);
        CSEntityData subPort = entity.deleteFromDB(oper);
        entity.updatePhyPort(oper, ZMSRequestTypes.DELETE);
        return subPort;
    }

    public CSEntityData add(SubDataConn entity) throws ZMSException, Exception
    {
        // Data connections are plain delegations. None of these three methods commits or sends a
        // notification.
        return entity.addToDB(oper);
    }

    public CSEntityData modify(SubDataConn entity) throws ZMSException, Exception
    {
        return entity.updateToDB(oper);
    }

    public CSEntityData delete(SubDataConn entity) throws ZMSException, Exception
    {
        return entity.deleteFromDB(oper);
    }

    public CSEntityData add(Aal2ToGr303 entity) throws ZMSException, Exception
    {
        // Voice connection adds and modifies only delegate. Commits and notifications happen only
        // on the delete path.
        return entity.addToDB(oper);
    }

    public CSEntityData modify(Aal2ToGr303 entity) throws ZMSException, Exception
    {
        return entity.updateToDB(oper);
    }

    public CSEntityData delete(Aal2ToGr303 entity) throws ZMSException, Exception
    {
        CSEntityData voice;
        // Endpoints are loaded before the row is deleted so that the CID, the CRV and the later
        // endpoint cleanup still have their data afterward.
        entity.loadEndPoints(oper);
        voice = entity.deleteFromDB(oper);
        // The deleted record is queued rather than sent at once, and the sendNotification call
        // below flushes it.
        notifyList.add(voice);
        entity.freeAtmCid(oper);
        entity.freeCrv(oper);
        // The connection delete is committed and notified before any endpoint cleanup runs. A
        // failure in deleteEndPoints is therefore thrown after this delete has already been
        // committed.
        oper.commitChanges(oper.getTransId());
        sendNotification(ZMSRequestTypes.DELETE);
        if (autoDeletion)
        {
            // Resolved at compile time to the most specific deleteEndPoints overload for the
            // declared parameter type.
            deleteEndPoints(entity);
        }
        return voice;
    }

    public CSEntityData add(Aal2ToV52 entity) throws ZMSException, Exception
    {
        return entity.addToDB(oper);
    }

    public CSEntityData modify(Aal2ToV52 entity) throws ZMSException, Exception
    {
        return entity.updateToDB(oper);
    }

    public CSEntityData delete(Aal2ToV52 entity) throws ZMSException, Exception
    {
        CSEntityData voice;
        // get the endpoint data to see if we have V5.2 A-B channels
        entity.loadEndPoints(oper);

        // This reads the AAL2 endpoint that loadEndPoints filled in. Per the existing comment,
        // type 2 means the connection has A-B channels.
        int type = entity.getAal2ProvEndPt().getTypeOfCid();
        if (type == 2)
        { // a-b channel
            // The B-channel connections are deleted and queued before the parent row, inside the
            // same transaction.
            deleteBChans(entity);
        }

        voice = entity.deleteFromDB(oper);
        notifyList.add(voice);

        // Worked cases: type 2 deletes the B-channels, then frees the user port and the CID; type
        // 1 skips the B-channels but frees both; any other type frees only the CID.
        if (type == 2 || type == 1)
            entity.freeUserPort(oper);

        entity.freeAtmCid(oper);

        oper.commitChanges(oper.getTransId());

        sendNotification(ZMSRequestTypes.DELETE);
        if (autoDeletion)
        {
            deleteEndPoints(entity);
        }
        return voice;
    }

    public CSEntityData add(IsdnToAal2 entity) throws ZMSException, Exception
    {
        return entity.addToDB(oper);
    }

    public CSEntityData modify(IsdnToAal2 entity) throws ZMSException, Exception
    {
        return entity.updateToDB(oper);
    }

    public CSEntityData delete(IsdnToAal2 entity) throws ZMSException, Exception
    {
        CSEntityData voice;
        // get the endpoint data to see if we have V5.2 A-B channels
        entity.loadEndPoints(oper);

        // Type 2 deletes the B-channel connections first, the same rule as the V5.2 case.
        if (entity.getAal2ProvEndPt().getTypeOfCid() == 2)
        { // a-b channel
            deleteBChans(entity);
        }

        voice = entity.deleteFromDB(oper);
        notifyList.add(voice);
        // Only the CID is freed here; there is no user port or physical resource for this
        // connection type.
        entity.freeAtmCid(oper);
        oper.commitChanges(oper.getTransId());

        sendNotification(ZMSRequestTypes.DELETE);
        if (autoDeletion)
        {
            deleteEndPoints(entity);
        }
        return voice;
    }

    public CSEntityData add(PotsToAal2 entity) throws ZMSException, Exception
    {
        return entity.addToDB(oper);
    }

    public CSEntityData modify(PotsToAal2 entity) throws ZMSException, Exception
    {
        return entity.updateToDB(oper);
    }

    public CSEntityData delete(PotsToAal2 entity) throws ZMSException, Exception
    {
        CSEntityData voice;
        entity.loadEndPoints(oper);
        voice = entity.deleteFromDB(oper);
        notifyList.add(voice);
        // Both the ATM CID and the POTS physical resource are released before the commit.
        entity.freeAtmCid(oper);
        entity.freePotsPhysical(oper);
        oper.commitChanges(oper.getTransId());

        sendNotification(ZMSRequestTypes.DELETE);
        if (autoDeletion)
        {
            deleteEndPoints(entity);
        }
        return voice;
    }

    public CSEntityData add(PotsToDsOne entity) throws ZMSException, Exception
    {
        return entity.addToDB(oper);
    }

    public CSEntityData modify(PotsToDsOne entity) throws ZMSException, Exception
    {
        return entity.updateToDB(oper);
    }

    public CSEntityData delete(PotsToDsOne entity) throws ZMSException, Exception
    {
        CSEntityData voice;
        // get the endpoint data
        entity.loadEndPoints(oper);

        // Only the POTS physical resource is freed for this connection type.
        voice = entity.deleteFromDB(oper);
        notifyList.add(voice); // send notification when done
        entity.freePotsPhysical(oper);
        oper.commitChanges(oper.getTransId());

        sendNotification(ZMSRequestTypes.DELETE);
        if (autoDeletion)
        {
            deleteEndPoints(entity);
        }
        return voice;
    }

    public CSEntityData add(Aal2VoiceEndPt entity) throws ZMSException, Exception
    {
        return entity.addToDB(oper);
    }

    public CSEntityData modify(Aal2VoiceEndPt entity) throws ZMSException,
                    Exception
    {
        return entity.updateToDB(oper);
    }

    public CSEntityData delete(Aal2VoiceEndPt entity) throws ZMSException, Exception
    {
        // The endpoint row itself is never deleted here. Types 1 and 2, with auto deletion on,
        // delete the CID record and keep it in cid so deleteEndPoints can check its parent; every
        // other case only frees the CID. Example: type 2 with auto deletion off takes the
        // freeAtmCid branch.
        int type = entity.getTypeOfCid();
        if ((type == 2 || type == 1)
                        && autoDeletion)
        {
            // get the id
            cid = new AtmCid(entity.loadAtmCid(oper));
            notifyList.add(cid.deleteFromDB(oper));
        } else
        {
            entity.freeAtmCid(oper);
        }

        // Returns the endpoint's current data, not the result of a delete.
        return entity.getEntity();
    }

    public CSEntityData add(Gr303VoiceEndPt entity) throws ZMSException, Exception
    {
        return entity.addToDB(oper);
    }

    public CSEntityData modify(Gr303VoiceEndPt entity) throws ZMSException,
                    Exception
    {
        return entity.updateToDB(oper);
    }

    public CSEntityData delete(Gr303VoiceEndPt entity) throws ZMSException, Exception
    {
        // The CRV record is deleted only when the endpoint has CRV data. The deletion is queued,
        // and the caller commits it.
        CSGr303CRVData crvData = entity.getCrvData();
        if (crvData != null)
        {
            crv = new Gr303Crv(crvData);
            notifyList.add(crv.deleteFromDB(oper));
        }
        return entity.getEntity();
    }

    public CSEntityData add(V52VoiceEndPt entity) throws ZMSException, Exception
    {
        return entity.addToDB(oper);
    }

    public CSEntityData modify(V52VoiceEndPt entity) throws ZMSException, Exception
    {
        return entity.updateToDB(oper);
    }

    public CSEntityData delete(V52VoiceEndPt entity) throws ZMSException, Exception
    {
        // The cast assumes a V5.2 endpoint record and throws ClassCastException for any other
        // type.
        CSSubVoiceV52EndPointData pt = (CSSubVoiceV52EndPointData) entity.getEntity();
        int type = pt.getUserType().getCurrentValue();
        // Only user types 1 and 2 own a user port. Other types, or a missing port, return without
        // any database work.
        if (type == 2 ||
        		type == 1)
        {
            CSV52UserPortData port = entity.getUserPortData();
            if (port != null)
            {
                userPort = new V52UserPort(port);
                notifyList.add(userPort.deleteFromDB(oper));
            }
        }
        return entity.getEntity();
    }

    public CSEntityData add(IsdnVoiceEndPt entity) throws ZMSException, Exception
    {
        return entity.addToDB(oper);
    }

    public CSEntityData modify(IsdnVoiceEndPt entity) throws ZMSException,
                    Exception
    {
        return entity.updateToDB(oper);
    }

    public CSEntityData delete(IsdnVoiceEndPt entity) throws ZMSException, Exception
    {
        // nothing to update right now
        return entity.getEntity();
    }

    public CSEntityData add(PotsVoiceEndPt entity) throws ZMSException, Exception
    {
        return entity.addToDB(oper);
    }

    public CSEntityData modify(PotsVoiceEndPt entity) throws ZMSException,
                    Exception
    {
        return entity.updateToDB(oper);
    }

    public CSEntityData delete(PotsVoiceEndPt entity) throws ZMSException, Exception
    {
        // nothing to update right now
        return entity.getEntity();
    }

    public CSEntityData add(EbsVoiceEndPt entity) throws ZMSException, Exception
    {
        return entity.addToDB(oper);
    }

    public CSEntityData modify(EbsVoiceEndPt entity) throws ZMSException,
                    Exception
    {
        return entity.updateToDB(oper);
    }

    public CSEntityData delete(EbsVoiceEndPt entity) throws ZMSException, Exception
    {
        // nothing to update right now
        return entity.getEntity();
    }

    public CSEntityData add(VoipVoiceEndPt entity) throws ZMSException, Exception
    {
        return entity.addToDB(oper);
    }

    public CSEntityData modify(VoipVoiceEndPt entity) throws ZMSException,
                    Exception
    {
        return entity.updateToDB(oper);
    }

    public CSEntityData delete(VoipVoiceEndPt entity) throws ZMSException, Exception
    {
        // nothing to update right now
        return entity.getEntity();
    }

    public CSEntityData add(DsOneVoiceEndPt entity) throws ZMSException, Exception
    {
        return entity.addToDB(oper);
    }

    public CSEntityData modify(DsOneVoiceEndPt entity) throws ZMSException,
                    Exception
    {
        return entity.updateToDB(oper);
    }

    public CSEntityData delete(DsOneVoiceEndPt entity) throws ZMSException, Exception
    {
        // No database work is done for a DS1 endpoint on delete.
        return entity.getEntity();
    }

    public CSEntityData add(PotsToGr303 entity) throws ZMSException, Exception
    {
        return entity.addToDB(oper);
    }

    public CSEntityData add(EbsToGr303 entity) throws ZMSException, Exception
    {
        return entity.addToDB(oper);
    }

    public CSEntityData add(VoipToGr303 entity) throws ZMSException, Exception
    {
        return entity.addToDB(oper);
    }

    public CSEntityData add(VoipToV52 entity) throws ZMSException, Exception
    {
        return entity.addToDB(oper);
    }

    public CSEntityData modify(PotsToGr303 entity) throws ZMSException, Exception
    {
        return entity.updateToDB(oper);
    }

    public CSEntityData modify(EbsToGr303 entity) throws ZMSException, Exception
    {
        return entity.updateToDB(oper);
    }

    public CSEntityData modify(VoipToGr303 entity) throws ZMSException, Exception
    {
        return entity.updateToDB(oper);
    }

    public CSEntityData modify(VoipToV52 entity) throws ZMSException, Exception
    {
        return entity.updateToDB(oper);
    }

    public CSEntityData delete(PotsToGr303 entity) throws ZMSException, Exception
    {
        CSEntityData voice;
        // Loaded first so the GR303 endpoint is known to deleteEndPoints after the row is gone.
        entity.loadEndPoints(oper);
        voice = entity.deleteFromDB(oper);
        notifyList.add(voice);
        // Both the CRV and the POTS physical resource are freed in the same transaction as the row
        // delete.
        entity.freeCrv(oper);
        entity.freePotsPhysical(oper);
        oper.commitChanges(oper.getTransId());

        sendNotification(ZMSRequestTypes.DELETE);
        if (autoDeletion)
        {
            deleteEndPoints(entity);
        }
        return voice;
    }

    public CSEntityData delete(EbsToGr303 entity) throws ZMSException, Exception
    {
        CSEntityData voice;
        entity.loadEndPoints(oper);
        voice = entity.deleteFromDB(oper);
        notifyList.add(voice);
        // Only the CRV is freed for this connection type.
        entity.freeCrv(oper);
        oper.commitChanges(oper.getTransId());
        
        sendNotification(ZMSRequestTypes.DELETE);
        if (autoDeletion)
        {
            deleteEndPoints(entity);
        }
        return voice;                 
    }

    public CSEntityData delete(VoipToGr303 entity) throws ZMSException, Exception
    {
        CSEntityData voice;
        entity.loadEndPoints(oper);

        voice = entity.deleteFromDB(oper);
        notifyList.add(voice);
        // Only the CRV is freed here. The auto-delete pass for this type removes both the GR303
        // and the VoIP endpoints.
        entity.freeCrv(oper);
        oper.commitChanges(oper.getTransId());

        sendNotification(ZMSRequestTypes.DELETE);
        if (autoDeletion)
        {
            deleteEndPoints(entity);
        }
        return voice;
    }

    public CSEntityData delete(VoipToV52 entity) throws ZMSException, Exception
    {
        CSEntityData voice;
        entity.loadEndPoints(oper);
        voice = entity.deleteFromDB(oper);
        notifyList.add(voice);
        // Only the V5.2 user port is released before the commit.
        entity.freeUserPort(oper);
        oper.commitChanges(oper.getTransId());

        sendNotification(ZMSRequestTypes.DELETE);
        if (autoDeletion)
        {
            deleteEndPoints(entity);
        }
        return voice;
    }
    
    public CSEntityData add(PotsToVoip entity) throws ZMSException, Exception
    {
        return entity.addToDB(oper);
    }

    public CSEntityData modify(PotsToVoip entity) throws ZMSException, Exception
    {
        return entity.updateToDB(oper);
    }

    public CSEntityData delete(PotsToVoip entity) throws ZMSException, Exception
    {
        CSEntityData voice;
        entity.loadEndPoints(oper);
        voice = entity.deleteFromDB(oper);
        notifyList.add(voice);
        // Only the POTS physical resource is freed for this connection type.
        entity.freePotsPhysical(oper);
        oper.commitChanges(oper.getTransId());

        sendNotification(ZMSRequestTypes.DELETE);
        if (autoDeletion)
        {
            deleteEndPoints(entity);
        }
        return voice;
    }

    public CSEntityData add(VoipToEbs entity) throws ZMSException, Exception
    {
        return entity.addToDB(oper);
    }

    public CSEntityData modify(VoipToEbs entity) throws ZMSException, Exception
    {
        return entity.updateToDB(oper);
    }

    public CSEntityData delete(VoipToEbs entity) throws ZMSException, Exception
    {
        CSEntityData voice;
        entity.loadEndPoints(oper);
        voice = entity.deleteFromDB(oper);
        notifyList.add(voice);
        // For this connection type the EBS physical resource is what gets freed.
        entity.freeEbsPhysical(oper);
        oper.commitChanges(oper.getTransId());

        sendNotification(ZMSRequestTypes.DELETE);
        if (autoDeletion)
        {
            deleteEndPoints(entity);
        }
        return voice;
    }

    public CSEntityData add(PotsToV52 entity) throws ZMSException, Exception
    {
        return entity.addToDB(oper);
    }

    public CSEntityData modify(PotsToV52 entity) throws ZMSException, Exception
    {
        return entity.updateToDB(oper);
    }

    public CSEntityData delete(PotsToV52 entity) throws ZMSException, Exception
    {
        CSEntityData voice;
        entity.loadEndPoints(oper);
        voice = entity.deleteFromDB(oper);
        notifyList.add(voice);

        // The user port is freed first, then the POTS physical resource, then the commit.
        entity.freeUserPort(oper);
        entity.freePotsPhysical(oper);
        oper.commitChanges(oper.getTransId());

        sendNotification(ZMSRequestTypes.DELETE);
        if (autoDeletion)
        {
            deleteEndPoints(entity);
        }
        return voice;
    }

    public CSEntityData add(IsdnToV52 entity) throws ZMSException, Exception
    {
        return entity.addToDB(oper);
    }

    public CSEntityData modify(IsdnToV52 entity) throws ZMSException, Exception
    {
        return entity.updateToDB(oper);
    }

    public CSEntityData delete(IsdnToV52 entity) throws ZMSException, Exception
    {
        CSEntityData voice;
        entity.loadEndPoints(oper);
        // The D-channel flag decides both whether the B-channels are removed first and whether the
        // user port and the ISDN physical resource are freed. A B-channel connection frees
        // neither.
        boolean isDChannel = entity.getV52VoiceEndPt().isDChannel();
        if (isDChannel) // d-chan: delete its b-channels first
            deleteBChans(entity);
        voice = entity.deleteFromDB(oper);
        notifyList.add(voice);
        if (isDChannel)
        {
            entity.freeUserPort(oper);
            entity.freeIsdnPhysical(oper);
        }
        oper.commitChanges(oper.getTransId());

        sendNotification(ZMSRequestTypes.DELETE);
        if (autoDeletion)
        {
            deleteEndPoints(entity);
        }
        return voice;
    }

    public CSEntityData add(ElcpAal2ToV52 entity) throws ZMSException, Exception
    {
        return entity.addToDB(oper);
    }

    public CSEntityData modify(ElcpAal2ToV52 entity) throws ZMSException, Exception
    {
        return entity.updateToDB(oper);
    }

    public CSEntityData add(ElcpAal2VoiceEndPt entity) throws ZMSException,
                    Exception
    {
        return entity.addToDB(oper);
    }

    public CSEntityData modify(ElcpAal2VoiceEndPt entity) throws ZMSException,
                    Exception
    {
        return entity.updateToDB(oper);
    }

    public CSEntityData delete(ElcpAal2VoiceEndPt entity) throws ZMSException,
                    Exception
    {
        int type = entity.getTypeOfElcp();
        if ((type == 2 || type == 1)
                        && autoDeletion)
        {
            // Deletes the parent ELCP record and keeps it in elcp for the empty-parent check in
            // deleteEndPoints. Unlike the AAL2 case, the else path frees nothing.
            elcp = new Aal2Elcp(entity.loadAal2Elcp(oper));
            notifyList.add(elcp.deleteFromDB(oper));
        }
        return entity.getEntity();
    }

    public CSEntityData delete(ElcpAal2ToV52 entity) throws ZMSException,
                    Exception
    {
        CSEntityData voice;
        entity.loadEndPoints(oper);
        voice = entity.deleteFromDB(oper);
        notifyList.add(voice);

        // Only the user port is freed before the commit.
        entity.freeUserPort(oper);
        
        oper.commitChanges(oper.getTransId());

        sendNotification(ZMSRequestTypes.DELETE);
        if (autoDeletion)
        {
            deleteEndPoints(entity);
        }
        return voice;
    }

    public CSEntityData add(IsdnToVoip entity) throws ZMSException, Exception
    {
        return entity.addToDB(oper);
    }

    public CSEntityData modify(IsdnToVoip entity) throws ZMSException, Exception
    {
        return entity.updateToDB(oper);
    }

    public CSEntityData delete(IsdnToVoip entity) throws ZMSException, Exception
    {
        CSEntityData voice;
        // Nothing besides the row is freed for this type. The loaded endpoints are used only by
        // the auto-delete pass.
        entity.loadEndPoints(oper); // get the endpoint data so we can
        // delete children ids

        voice = entity.deleteFromDB(oper);
        notifyList.add(voice);
        oper.commitChanges(oper.getTransId());

        sendNotification(ZMSRequestTypes.DELETE);
        if (autoDeletion)
        {
            deleteEndPoints(entity);
        }
        return voice;
    }

    /////////////////////////////////////////////////////////////////////////////
    // HELPER METHODS
    /////////////////////////////////////////////////////////////////////////////

    protected void sendNotification(byte reqType)
    {
        // Each queued record is sent in insertion order with the same request type.
        for (int i = 0; i < notifyList.size(); i++)
        {
            SubProvEntity.sendNotification(oper, (CSEntityData) notifyList.get(i),
                            reqType);
        }
        // Clearing the list stops a later flush from sending these records again.
        notifyList.clear();

    }

    private void deleteEndPoints(SubVoiceConn entity) throws ZMSException,
                    Exception
    {
        try
        {
            // The other endpoint deletes itself through this action, so the delete overload for
            // its runtime type runs.
            if (entity.getOtherProvEndPt() != null)
            {
                entity.getOtherProvEndPt().delete(this);
            }
            if (entity.getAal2ProvEndPt() != null)
            {
                // The AAL2 endpoint goes through delete(Aal2VoiceEndPt), which may set cid for the
                // check below.
                delete(entity.getAal2ProvEndPt());
            }
            // cid is set by delete(Aal2VoiceEndPt) only when the CID was deleted. It is cleared
            // once its parent has been taken, so a later delete through this same action does
            // not check that CID's parent again.
            if (cid != null)
            {
                // get the parent Aal2Vcl, if it has no other children, delete
                // aal2
                aal2 = cid.getParent();
                cid = null;
                // Counts the CIDs that remain after the one just deleted. A VCL that had two CIDs
                // still has one and is kept; one that had one now has zero, so its record is
                // deleted and queued. This path removes only the DB record.
                if (aal2.getNumCids(oper) <= 0)
                {
                    notifyList.add(aal2.deleteFromDB(oper));
                }
            }
        } catch (ZMSException zmsExp)
        {
            // The error name is replaced but the original ZMSException object is rethrown.
            zmsExp.setErrorName("CS_DELETE_VOICE_ASSOC_ERROR");
            throw zmsExp;
        } catch (Exception exp)
        {
            // Any other exception is logged and replaced by a ZMSException that carries only the
            // error name.
            Debug.katch("ConfigService", exp);
            throw new ZMSException("CS_DELETE_VOICE_ASSOC_ERROR");
        }
        // Commit and flush run only when no exception was thrown. On failure, records already
        // queued stay in notifyList until a later flush from this action.
        oper.commitChanges(oper.getTransId());

        sendNotification(ZMSRequestTypes.DELETE);
    }

    private void deleteEndPoints(PotsToV52 entity) throws ZMSException, Exception
    {
        try
        {
            if (entity.getV52VoiceEndPt() != null)
            {
                // Only the V5.2 endpoint is removed in this pass; the POTS endpoint is not
                // touched.
                delete(entity.getV52VoiceEndPt());
            }
        } catch (ZMSException zmsExp)
        {
            zmsExp.setErrorName("CS_DELETE_VOICE_ASSOC_ERROR");
            throw zmsExp;
        } catch (Exception exp)
        {
            Debug.katch("ConfigService", exp);
            throw new ZMSException("CS_DELETE_VOICE_ASSOC_ERROR");
        }
        oper.commitChanges(oper.getTransId());

        sendNotification(ZMSRequestTypes.DELETE);
    }

    private void deleteEndPoints(PotsToGr303 entity) throws ZMSException, Exception
    {
        try
        {
            if (entity.getGR303VoiceEndPt() != null)
            {
                // Only the GR303 endpoint is deleted; it drops its CRV record if it has one.
                delete(entity.getGR303VoiceEndPt());
            }
        } catch (ZMSException zmsExp)
        {
            zmsExp.setErrorName("CS_DELETE_VOICE_ASSOC_ERROR");
            throw zmsExp;
        } catch (Exception exp)
        {
            Debug.katch("ConfigService", exp);
            throw new ZMSException("CS_DELETE_VOICE_ASSOC_ERROR");
        }
        oper.commitChanges(oper.getTransId());

        sendNotification(ZMSRequestTypes.DELETE);
    }


    private void deleteEndPoints(EbsToGr303 entity) throws ZMSException, Exception
    {
        try
        {
            if (entity.getGR303VoiceEndPt() != null)
            {
                // Same as the POTS case: the GR303 endpoint's CRV is the only thing removed.
                delete(entity.getGR303VoiceEndPt());
            }
        } catch (ZMSException zmsExp)
        {
            zmsExp.setErrorName("CS_DELETE_VOICE_ASSOC_ERROR");
            throw zmsExp;
        } catch (Exception exp)
        {
            Debug.katch("ConfigService", exp);
            throw new ZMSException("CS_DELETE_VOICE_ASSOC_ERROR");
        }
        oper.commitChanges(oper.getTransId());

        sendNotification(ZMSRequestTypes.DELETE);
    }

    private void deleteEndPoints(VoipToGr303 entity) throws ZMSException, Exception
    {
        try
        {
            if (entity.getGR303VoiceEndPt() != null)
            {
                // The GR303 endpoint is deleted before the VoIP endpoint. The VoIP delete does no
                // database work and only returns the endpoint's data.
                delete(entity.getGR303VoiceEndPt());
            }
            if (entity.getVoipVoiceEndPt() != null)
            {
                delete(entity.getVoipVoiceEndPt());
            }
        } catch (ZMSException zmsExp)
        {
            zmsExp.setErrorName("CS_DELETE_VOICE_ASSOC_ERROR");
            throw zmsExp;
        } catch (Exception exp)
        {
            Debug.katch("ConfigService", exp);
            throw new ZMSException("CS_DELETE_VOICE_ASSOC_ERROR");
        }
        oper.commitChanges(oper.getTransId());

        sendNotification(ZMSRequestTypes.DELETE);
    }

    private void deleteEndPoints(VoipToV52 entity) throws ZMSException, Exception
    {
        try
        {
            if (entity.getV52VoiceEndPt() != null)
            {
                // The V5.2 endpoint delete removes a type 1 or 2 user port; the VoIP one returns
                // its data unchanged.
                delete(entity.getV52VoiceEndPt());
            }
            if (entity.getVoipVoiceEndPt() != null)
            {
                delete(entity.getVoipVoiceEndPt());
            }
        } catch (ZMSException zmsExp)
        {
            zmsExp.setErrorName("CS_DELETE_VOICE_ASSOC_ERROR");
            throw zmsExp;
        } catch (Exception exp)
        {
            Debug.katch("ConfigService", exp);
            throw new ZMSException("CS_DELETE_VOICE_ASSOC_ERROR");
        }
        oper.commitChanges(oper.getTransId());

        sendNotification(ZMSRequestTypes.DELETE);
    }
    private void deleteBChans(SubVoiceConn entity) throws ZMSException, Exception
    {
        SubVoiceConn[] bChans = null;
        CSEntityData voice = null;
        // A null array means there are no B-channels, and nothing is deleted.
        bChans = entity.loadBChans(oper);
        if (bChans != null)
        {
            for (int i = 0; i < bChans.length; i++)
            {
                // Each channel loads its endpoints first so that freeAtmCid can find the CID after
                // its row is gone.
                bChans[i].loadEndPoints(oper);
                voice = bChans[i].deleteFromDB(oper);
                notifyList.add(voice);
                // No commit happens here; the channels are committed and notified together with
                // the parent's delete.
                bChans[i].freeAtmCid(oper);
            }
        }
    }

    private void deleteBChans(IsdnToV52 entity) throws ZMSException, Exception
    {
        SubVoiceConn[] bChans = null;
        CSEntityData voice = null;
        bChans = entity.loadBChans(oper);
        if (bChans != null)
        {
            for (int i = 0; i < bChans.length; i++)
            {
                // These channel rows are deleted and queued without loading endpoints or freeing a
                // CID.
                voice = bChans[i].deleteFromDB(oper);
                notifyList.add(voice);

            }
        }
    }

    private void deleteEndPoints(IsdnToV52 entity) throws ZMSException, Exception
    {
        try
        {
            if (entity.getV52VoiceEndPt() != null)
            {
                // Only the V5.2 endpoint is removed. This deletes its user port when the user type
                // is 1 or 2.
                delete(entity.getV52VoiceEndPt());
            }

        } catch (ZMSException zmsExp)
        {
            zmsExp.setErrorName("CS_DELETE_VOICE_ASSOC_ERROR");
            throw zmsExp;
        } catch (Exception exp)
        {
            Debug.katch("ConfigService", exp);
            throw new ZMSException("CS_DELETE_VOICE_ASSOC_ERROR");
        }
        oper.commitChanges(oper.getTransId());

        sendNotification(ZMSRequestTypes.DELETE);
    }

    private void deleteEndPoints(ElcpAal2ToV52 entity) throws ZMSException, Exception
    {
        try
        {
            if (entity.getV52VoiceEndPt() != null)
            {
                // Dispatched through the endpoint's own delete(this), so the overload for its
                // runtime type runs.
                entity.getV52VoiceEndPt().delete(this);
            }
            if (entity.getElcpAal2VoiceEndPt() != null)
            {
                delete(entity.getElcpAal2VoiceEndPt());
            }
            // elcp is set only by delete(ElcpAal2VoiceEndPt) when the type is 1 or 2 and auto
            // deletion is on. As with cid, it is cleared once its parent has been taken.
            if (elcp != null)
            {
                // get the parent Aal2Vcl, if it has no other children, delete
                // aal2
                aal2 = elcp.getParent();
                elcp = null;
                // Counts the ELCPs that remain after the one just deleted. At zero, the parent is
                // deleted from the database and queued, then removed from the device, in that
                // order.
                if (aal2.getNumElcps(oper) <= 0)
                {
                    // delete it from DB
                    notifyList.add(aal2.deleteFromDB(oper));
                    // delete it from device
                    aal2.deleteFromDevice(oper);
                }
            }
        } catch (ZMSException zmsExp)
        {
            zmsExp.setErrorName("CS_DELETE_VOICE_ASSOC_ERROR");
            throw zmsExp;
        } catch (Exception exp)
        {
            Debug.katch("ConfigService", exp);
            throw new ZMSException("CS_DELETE_VOICE_ASSOC_ERROR");
        }
        oper.commitChanges(oper.getTransId());

        sendNotification(ZMSRequestTypes.DELETE);
    }


}
