/*
 * Adapter for Pots physical ports that creates a line-type-specific config after a port is
 * inserted and, before each update, passes the port's ifIndex to the three Pots config tables. The
 * config adapters are looked up by name in DSMetaOper.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSPotsPhysicalData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSPotsPhysicalAdapter extends CSPhysicalAdapter
{
    public CSPotsPhysicalAdapter() throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("Pots_Physical"));
    }

    public CSPotsPhysicalAdapter(String objectName) throws Exception
    {
        super(objectName);
    }
    
    protected void postInsert(Connection conn, BaseData data, long transId)
        throws Exception
    {
        CSPotsPhysicalData potsData   = (CSPotsPhysicalData) data;
        int                lineType   = potsData.getLineType().getCurrentValue();
        
        // Only line types 1 through 4 get a config generated;
        // for any other type, simply return.
        if(lineType > 4 || lineType < 1)
        {
            return;
        }
        
        String baseAdapterName = null;
        String templateType    = null;
        String templateName    = null;

        // Types 1 and 4 share the Fxs config, type 2 uses Fxo and type 3 uses Em.
        if(lineType == 1 || lineType == 4)
        {
            baseAdapterName = "PotsFxsConfigAdapter";
            templateType    = "PotsFxsConfigTemplate";
            templateName    = "Pots Fxs Config Default";
        }
        else if(lineType == 2)
        {
            baseAdapterName = "PotsFxoConfigAdapter";
            templateType    = "PotsFxoConfigTemplate";
            templateName    = "Pots Fxo Config Default";
        }
        else if(lineType == 3)
        {
            baseAdapterName = "PotsEmConfigAdapter";
            templateType    = "PotsEmConfigTemplate";
            templateName    = "Pots Em Config Default";
        }

        BaseAdapter baseAdapter = 
            DSMetaOper.getAdapter(baseAdapterName);
        // Exactly one config is generated, with the new physical as its parent, so the config
        // adapter can copy the physical's handle id.
        baseAdapter.autoGenerate(conn, data, transId, 
                                 templateType, templateName,1);
    }

    protected void preUpdateTrigger(Connection conn, BaseData data, 
            long transId, short overwrite) throws Exception
    {
        // The inherited update checks run first, and the ifIndex propagation happens only if they
        // return without throwing.
        super.preUpdateTrigger(conn, data, transId, overwrite);

        CSPotsPhysicalData phyData = (CSPotsPhysicalData)data;
        ZInteger ifIndex = phyData.getIfIndex();

        // A port with no ifIndex object leaves all three config tables untouched.
        if(ifIndex == null)
        {
            return;
        }

        // All three tables are updated whatever the line type is, because the port's config may be
        // in any one of them.
        updatePotsConfig(conn,"POTS_EM_CONFIG",ifIndex.getCurrentValue(), 
                              phyData.getEntityHandle());

        updatePotsConfig(conn,"POTS_FXO_CONFIG",ifIndex.getCurrentValue(), 
                              phyData.getEntityHandle());

        updatePotsConfig(conn,"POTS_FXS_CONFIG",ifIndex.getCurrentValue(), 
                              phyData.getEntityHandle());
    }
}
