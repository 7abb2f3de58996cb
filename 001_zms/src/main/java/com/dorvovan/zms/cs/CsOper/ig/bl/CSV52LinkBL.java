package com.dorvovan.zms.cs.CsOper.ig.bl;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSV52CChannelData;
import com.dorvovan.zms.cs.CsData.CSV52LinkData;
import com.dorvovan.zms.cs.CsOper.ig.action.Action;
import com.dorvovan.zms.cs.CsOper.ig.action.ValidatedDsAction;
import com.dorvovan.zms.cs.CsOper.ig.action.ValidatedDsNwsAction;
import com.dorvovan.zms.cs.CsOper.ig.entity.EntityCreator;
import com.dorvovan.zms.cs.CsOper.ig.entity.IgProvEntity;
import com.dorvovan.zms.cs.CsOper.ig.entity.NonBlockingV52Link;
import com.dorvovan.zms.cs.CsOper.ig.entity.V52CChannel;
import com.dorvovan.zms.cs.CsOper.ig.entity.V52Link;

import java.util.Iterator;
import java.util.Vector;

/**
 * Business logic for V52 links; each link carries a child list of V52 C-channels that is
 * provisioned along with it.
 */
public class CSV52LinkBL extends CSIgBL
{
    /**
     * Create the business logic entity from the data
     */
    public IgProvEntity createProvEntity(
        CSEntityData pData) throws ZMSException,Exception
    {
        // The cast picks the CSV52LinkData overload of EntityCreator, so pData must be link data
        // or a ClassCastException is raised.
        return EntityCreator.createIgProvntity(
                                this,(CSV52LinkData)pData);
    }

    /**
     * Used where provisioning must not block; returns a fresh NonBlockingV52Link with no entity
     * set.
     */
    public IgProvEntity createNonBlockingProvEntity()
    {
        return new NonBlockingV52Link();
    }

    /**
     * Perform the requested operation on each V52Link in the request.
     * There is one to many relationship between V52Link and V52CChannel.
     */
    protected void performOper(byte reqType) throws ZMSException
    {
        //the action need to be created
        Action             act = null;
        //the object need to do provisioning operation
        V52Link            prov = null;
        //client-side Data object
        CSV52LinkData      entity = null;
        //key of the current request element
        Integer            key = null;

        // Refilled from each request element on every pass of the loop.
        Vector childList = null;

        try
        {
            Iterator iter = request.getKeys();
            while(iter.hasNext())
            {
                key = (Integer)iter.next();
                entity =
                    (CSV52LinkData)request.getCommonRequestElement(key).getData();


                // One provisioning object and one action are built from the first element and
                // reused for every later element; setEntity reloads the data each time.
                if(prov == null)
                    prov = (V52Link)createProvEntity(entity);

                if(act == null)
                    act = createAction(entity);

                //overwrite case - turn off actions
                if(entity.getOverWriteFlag()!=0)
                    prov.turnOffActions(this);

                //get childlist saved in the base RequestElement
                childList =
                    request.getCommonRequestElement(key).getChildList();

                //copy the client-side object to the server-side object
                prov.setEntity(entity,childList);

                //invoke corresponding operation according to req type (90 add, 92 delete, 91 modify)
                if(reqType == ZMSRequestTypes.ADD)
                {
                    // Only add copies the provisioned channels back into the response, so the
                    // client receives the child list as created.
                    entity = (CSV52LinkData)prov.add(act);
                    response.getCommonResponseElement(key).
                        setChildList(prov.getChannels());
                }
                else if(reqType == ZMSRequestTypes.DELETE)
                    entity = (CSV52LinkData)prov.delete(act);
                else if(reqType == ZMSRequestTypes.MODIFY)
                    entity = (CSV52LinkData)prov.modify(act);

                //set the client-side Data object after operation
                response.getCommonResponseElement(key).setData(entity);
            }
        }
        catch(ZMSException zmsExp)
        {
            // key is the element that failed, or null if the failure came before the first element
            // was read.
            expHandler(key,zmsExp);
            throw zmsExp;
        }
        catch(Exception exp)
        {
            // Any other exception is wrapped as CS_OPER_ERROR, so callers only ever see
            // ZMSException.
            throw new ZMSException(
                expHandler(exp,key,"CS_OPER_ERROR",""));
        }
    }

    /**
     * Adds every channel in childList under the given link and replaces each entry in place with
     * the channel data returned by add. An empty list adds nothing.
     */
    protected void processChildList(CSV52LinkData link,Vector childList) throws ZMSException,Exception
    {
        Action act = null;
        CSV52CChannelData channel = null;

        //choose action by online type
        if(offline)
            act = new ValidatedDsAction(this);
        else
            act = new ValidatedDsNwsAction(this);

        // A single V52CChannel is reused, and setEntity swaps the data for each channel.
        V52CChannel prov = new V52CChannel();

        for(int i=0 ; i<childList.size() ; i++)
        {
            channel = (CSV52CChannelData)childList.get(i);
            // Each channel is parented to the link and copies the link's DS1 channel number, line
            // group id and IG name before it is added.
            channel.getEntityHandle().setParentHandle(link.getEntityHandle());
            //duplicate the attributes needed by childs
            channel.setDs1ChannelNumber(link.getDs1ChannelNumber().getCurrentValue());
            channel.setDsnLgId(link.getDsnLgId().getCurrentValue());
            channel.setIgName(link.getIgName().getCurrentValue());
            prov.setEntity(channel);
            channel = (CSV52CChannelData)prov.add(act);
            childList.set(i,channel);
        }
    }
}
