/*
 * Provisioning entity for a GR-303 CRV that belongs to an IG. add, delete and modify pass the
 * entity to the supplied Action. Of the validate steps, only deleteValidate does any work: it
 * loads the IG and refuses the delete while any SubVoiceGr303_EndPoint still refers to this CRV by
 * region, device, CRV index and IG name. setIgName copies the IG's name onto the CRV and fills in
 * a default name.
 */
package com.dorvovan.zms.cs.CsOper.ig.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGr303CRVData;
import com.dorvovan.zms.cs.CsData.CSGr303IgData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.ig.action.Action;

import java.util.Hashtable;

public class Gr303Crv extends IgProvEntity
{
    public Gr303Crv()
    {
        super(null);
    }

    public Gr303Crv(CSGr303CRVData entity)
    {
        super(entity);
    }

    /**
     * ig is set directly, so setIgName can run on this object straight away.
     */
    public Gr303Crv(CSGr303CRVData entity,CSGr303IgData ig)
    {
        super(entity);
        this.ig = ig;
    }

    /**
     * GR303 specially checks for the ig's adminStatus
     */
    public static String checkAdminStatusForAdd(
        CSBLOper oper,
        CSGr303IgData ig,
        CSGr303CRVData crv){

        // Only the IG's admin status decides the result: an empty string if it is not 2, otherwise
        // a message.
        StringBuffer stBuf = new StringBuffer(200);

        //2 = outOfService
        if(ig.getAdminStatus().getCurrentValue() == 2)
            stBuf.append("CRV can only be added when igAdminStatus is inService\n");

        return stBuf.toString();

    }

    /**
     * Look up the voice connections that use this CRV. A CRV can be
     * removed if it is not mapping to any gr303IgEndPt
     */
    public static CommonResponse isFreeCrv(CSBLOper oper,
                                                   CSGr303IgData ig,
                                                   CSGr303CRVData crv) throws ZMSException {

        // The region and device ids come from the CRV's own attribute map, so the search is scoped
        // to the CRV's device.
        Hashtable ids = crv.makeAttrList();
        ZInteger regionId = (ZInteger)ids.get("Region_Id");
        ZInteger deviceId = (ZInteger)ids.get("Device_Id");
        RootHandle rootHandle = (RootHandle)crv.getEntityHandle().getHandle("Root");
        BaseFilter filter=null;
        // An end point matching all four query elements means the CRV is still in use.
        filter = new BaseFilter("SubVoiceGr303_EndPoint");

        filter.setQueryElement("Region_Id",regionId.getCurrentValueAsString());
        filter.setQueryElement("Device_Id",deviceId.getCurrentValueAsString());
        filter.setQueryElement("igCrv",crv.getCrvIndex().getCurrentValueAsString());
        filter.setQueryElement("igName",crv.getIgName().getCurrentValueAsString());

        // Children are listed under the root, so the filter alone narrows the search; callers
        // treat a non-empty response as in use.
        CSRootData root = new CSRootData(rootHandle);
        return oper.listChildren(root,filter);


    }

    /**
     * Requires ig to be set. For example, CRV index 5 with a null, empty or all-space name becomes
     * CRV-5, while a non-blank name is kept.
     */
    public void setIgName()
    {
        //set ig name
        CSGr303CRVData crv = (CSGr303CRVData)data;
        String igName = ig.getName().getCurrentValue();
        crv.setIgName(igName);

        //default CRV name built from the CRV index
        String name = "CRV-"+crv.getCrvIndex().getCurrentValue();

        ZString crvName = crv.getName();
        if(crvName == null
        || crvName.getCurrentValue() == null
        || crvName.getCurrentValue().trim().length()==0)
            crv.setName(name);
    }

    /**
     * Adding and modifying need no CRV-specific checks here.
     */
    public void addValidate(CSBLOper oper) throws ZMSException,Exception
    {
    }
    public void deleteValidate(CSBLOper oper) throws ZMSException,Exception
    {
        // loadIg sets ig before it is cast and passed to the end-point lookup.
        loadIg(oper);
        CSGr303CRVData crv = (CSGr303CRVData)data;
        // Any matching end point blocks the delete with CS_INVALID_DATA, and the trace asks for
        // the voice connection to be removed first.
        if(isFreeCrv(oper,(CSGr303IgData)ig,crv).size()>0)
        {
            Debug.trace("ConfigService", 1, "Please delete the voice connection point before"+
                        " deleting CRV");
            throw new ZMSException("CS_INVALID_DATA");
        }

    }
    public void modifyValidate(CSBLOper oper) throws ZMSException,Exception
    {
    }
    /**
     * Each operation passes this entity to the Action and returns the data the Action yields.
     */
    public CSEntityData add(Action act) throws ZMSException,Exception
    {
        return act.add(this);
    }
    public CSEntityData delete(Action act) throws ZMSException,Exception
    {
        return act.delete(this);
    }
    public CSEntityData modify(Action act) throws ZMSException,Exception
    {
        return act.modify(this);
    }
}
