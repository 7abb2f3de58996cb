/*
 * Builds the server-side provisioning entity for each kind of IG data, with Java overload
 * resolution on the data type choosing the method. For GR-303 IGs, line maps and CRVs, and for
 * V5.2 user ports, it reads the device handle and picks the BAN, MALC or S100A class. Any other
 * device type is traced and rejected with CS_INVALID_DATA. V5.2 IG, link, C-channel and C-path
 * data each map to one class without a device check.
 */
package com.dorvovan.zms.cs.CsOper.ig.entity;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSGr303CRVData;
import com.dorvovan.zms.cs.CsData.CSGr303IgData;
import com.dorvovan.zms.cs.CsData.CSGr303LineMapData;
import com.dorvovan.zms.cs.CsData.CSV52CChannelData;
import com.dorvovan.zms.cs.CsData.CSV52CPathData;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cs.CsData.CSV52LinkData;
import com.dorvovan.zms.cs.CsData.CSV52UserPortData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

  public class EntityCreator
{
    /**
     * Device tests run in the order BAN, MALC, S100A, and the first one that passes decides the
     * class.
     */
    public static IgProvEntity createIgProvntity(
        CSBLOper oper,
        CSGr303IgData entity)
        throws ZMSException,Exception
    {
        // The IG's parent handle is cast to DeviceHandle, so the IG data must sit directly under a
        // device.
        DeviceHandle devHandle = (DeviceHandle)entity.getEntityHandle().
                                    getParentHandle();

        //create object
        Gr303Ig ig = null;

        //call corespond method according to sw-type
        if(ZMSObjectTypes.isBANDevice(devHandle))
            ig = new BANGr303Ig(entity);
        else if(ZMSObjectTypes.isMALCDevice(devHandle))
            ig = new MalcGr303Ig(entity);
        else if(ZMSObjectTypes.isS100ADevice(devHandle))
            ig = new S100Gr303Ig(entity);
        else{
           // Unsupported device types are traced at level 1 and rejected, so every overload either
           // returns a new entity or throws and never returns null.
           Debug.trace("ConfigService", 1, "The Gr303Ig can not be provisioned in this type device: "+
                        devHandle.getType());
           throw new ZMSException("CS_INVALID_DATA");
        }

        return ig;
    }

    public static IgProvEntity createIgProvntity(
        CSBLOper oper,
        CSGr303LineMapData entity)
        throws ZMSException,Exception
    {
        // Line maps, CRVs and user ports look up the handle named Device rather than taking the
        // parent.
        DeviceHandle devHandle = (DeviceHandle)entity.getEntityHandle().
                                    getHandle("Device");

        //create object
        Gr303LineMap line = null;

        //call corespond method according to sw-type
        if(ZMSObjectTypes.isBANDevice(devHandle))
            line = new BANGr303LineMap(entity);
        else if(ZMSObjectTypes.isMALCDevice(devHandle))
            line = new MalcGr303LineMap(entity);
        else if(ZMSObjectTypes.isS100ADevice(devHandle))
            line = new S100Gr303LineMap(entity);
        else{
           Debug.trace("ConfigService", 1, "The Gr303IgLineMap can not be provisioned in this type device: "+
                        devHandle.getType());
           throw new ZMSException("CS_INVALID_DATA");
        }

        return line;
    }

    /**
     * BAN and S100A devices share the base Gr303Crv; only MALC gets its own CRV class.
     */
    public static IgProvEntity createIgProvntity(
        CSBLOper oper,
        CSGr303CRVData entity)
        throws ZMSException,Exception
    {
        DeviceHandle devHandle = (DeviceHandle)entity.getEntityHandle().
                                    getHandle("Device");

        //create object
        Gr303Crv crv = null;

        //call corespond method according to sw-type
        if(ZMSObjectTypes.isBANDevice(devHandle))
            crv = new Gr303Crv(entity);
        else if(ZMSObjectTypes.isMALCDevice(devHandle))
            crv = new MalcGr303Crv(entity);
        else if(ZMSObjectTypes.isS100ADevice(devHandle))
            crv = new Gr303Crv(entity);
        else{
           Debug.trace("ConfigService", 1, "The Gr303IgCrv can not be provisioned in this type device: "+
                        devHandle.getType());
           throw new ZMSException("CS_INVALID_DATA");
        }

        return crv;
    }

    /**
     * V5.2 IGs always get the base V52Ig class, whatever the device type.
     */
    public static IgProvEntity createIgProvntity(
        CSBLOper oper,
        CSV52IgData entity)
        throws ZMSException,Exception
    {
        return new V52Ig(entity);
    }

    /**
     * User ports get the base V52UserPort on BAN and device-specific classes on MALC and S100A.
     */
    public static IgProvEntity createIgProvntity(
        CSBLOper oper,
        CSV52UserPortData entity)
        throws ZMSException,Exception
    {
        DeviceHandle devHandle = (DeviceHandle)entity.getEntityHandle().
                                    getHandle("Device");

        //create object
        V52UserPort userPort = null;

        //call corespond method according to sw-type
        if(ZMSObjectTypes.isBANDevice(devHandle))
            userPort = new V52UserPort(entity);
        else if(ZMSObjectTypes.isMALCDevice(devHandle))
            userPort = new MalcV52UserPort(entity);
        else if(ZMSObjectTypes.isS100ADevice(devHandle))
            userPort = new S100V52UserPort(entity);
        else{
           Debug.trace("ConfigService", 1, "The V52Ig can not be provisioned in this type device: "+
                        devHandle.getType());
           throw new ZMSException("CS_INVALID_DATA");
        }
        return userPort;
    }

    /**
     * Links, C-channels and C-paths each map to a single class with no device check.
     */
    public static IgProvEntity createIgProvntity(
        CSBLOper oper,
        CSV52LinkData entity)
        throws ZMSException,Exception
    {
        return new V52Link(entity);
    }

    public static IgProvEntity createIgProvntity(
        CSBLOper oper,
        CSV52CChannelData entity)
        throws ZMSException,Exception
    {
        return new V52CChannel(entity);
    }

    public static IgProvEntity createIgProvntity(
        CSBLOper oper,
        CSV52CPathData entity)
        throws ZMSException,Exception
    {
        return new V52CPath(entity);
    }
}
