package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSAdslPhysicalData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSAdslPhysicalAdapter extends CSPhysicalAdapter {

    public CSAdslPhysicalAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("Adsl_Physical"));
    }

    public CSAdslPhysicalAdapter(String objectName) throws Exception {
        super(objectName);
    }

    /**
     * Both profile names start as the decimal key, so key 42 gives "42" for alarm and config;
     * preUpdateTrigger replaces them once ifIndex changes.
     */
    protected void setDataAttrs(BaseData data,long key) {
        super.setDataAttrs(data,key);

        CSAdslPhysicalData physicalData = (CSAdslPhysicalData)data;

        physicalData.setAlarmProfName( String.valueOf(key) );
        physicalData.setConfigProfName( String.valueOf(key) );
    }

    protected void setAutoGenObjAttrs(BaseData data,BaseData parentData,
                                      int offset,int id) {
        // The parent is the card; its cardDorvovanType decides the annex mask.
        super.setAutoGenObjAttrs(data,parentData,offset,id);

        // parentData must be a CSCardData here, or the cast throws ClassCastException.
        CSCardData card = (CSCardData)parentData;
        int cardType = card.getCardDorvovanType().getCurrentValue();
        // isBroadcomCard is true for only six cardDorvovanType values; for any other value the
        // mask stays as the inherited setup left it.
        if (isBroadcomCard(cardType)) {
            ((CSAdslPhysicalData)data).setAnnexMpsdMask(3);
        }
    }

    /**
     * Children are generated in order: interleaved, fast, alarm profile, then config profile, each
     * with count 1. The config template name is only known after the card type lookup below.
     */
    protected void postInsert(Connection conn, BaseData data, long transId) throws Exception {
        CSPhysicalAdapter adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter("AdslInterleavedPhysicalAdapter");
        adapter.autoGenerate(conn,data,transId,
                             "AdslInterleaved_PhysicalTemplate",
                             "Adsl Interleaved Physical Default",1);

        adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter("AdslFastPhysicalAdapter");
        adapter.autoGenerate(conn,data,transId,
                             "AdslFast_PhysicalTemplate",
                             "Adsl Fast Physical Default",1);

        BaseAdapter baseAdapter = DSMetaOper.getAdapter("AdslAlarmProfileAdapter");
        baseAdapter.autoGenerate(conn,data,transId,
                                 "AdslAlarmProfileTemplate",
                                 "Adsl Alarm Profile Default",1);

        // get parent card's type
        EntityHandle cardHandle = ((EntityHandle)data.getHandle()).getParentHandle();
        // The parent card's type picks which branch reads cardDorvovanType.
        String cardType = cardHandle.getTypeAsString();

        // Every branch below reassigns adslType from TypeUtils.getAdslType, so this starting value
        // is always replaced.
        String adslType = "adsl";

        // for the cards below, the adsl type used for the default profile
        // template is derived from the card's cardDorvovanType, which is
        // read from the card first.
        // all other cards use the default card dorvovan type.
        if (cardType.equals("MalcXdsl48Port_Card")) {
            // For these four card types the ADSL variant depends on the stored cardDorvovanType, so
            // the card is read back with only that attribute requested.
            CSCardAdapter cardAdapter =
                (CSCardAdapter)DSMetaOper.getAdapter("MalcXdsl48PortCardAdapter");

            // The filter names the card type and asks only for cardDorvovanType; cardHandle
            // identifies the one card to read.
            BaseFilter filter = new BaseFilter("MalcXdsl48Port_Card");
            filter.addAttrElement("cardDorvovanType");

            // If the response carries no data, the getCardDorvovanType call throws and postInsert
            // stops before any config profile is generated.
            CommonResponseElement rspElem = cardAdapter.get(conn,filter,cardHandle);
            CSCardData cardData = (CSCardData)rspElem.getData();
            int cardDorvovanType = cardData.getCardDorvovanType().getCurrentValue();
            adslType = TypeUtils.getAdslType(cardType, cardDorvovanType);
        } else if (cardType.equals("BondedAdsl_Card")) {
            // Same read-back as the first branch, against the BondedAdsl card adapter and filter.
            CSCardAdapter cardAdapter =
                (CSCardAdapter)DSMetaOper.getAdapter("BondedAdslCardAdapter");

            BaseFilter filter = new BaseFilter("BondedAdsl_Card");
            filter.addAttrElement("cardDorvovanType");

            CommonResponseElement rspElem = cardAdapter.get(conn,filter,cardHandle);
            CSCardData cardData = (CSCardData)rspElem.getData();
            int cardDorvovanType = cardData.getCardDorvovanType().getCurrentValue();
            adslType = TypeUtils.getAdslType(cardType, cardDorvovanType);
         } else if (cardType.equals("MxBondedAdsl_Card")) {
            // Same read-back, using the MxBondedAdsl card adapter and filter.
            CSCardAdapter cardAdapter =
                (CSCardAdapter)DSMetaOper.getAdapter("MxBondedAdslCardAdapter");

            BaseFilter filter = new BaseFilter("MxBondedAdsl_Card");
            filter.addAttrElement("cardDorvovanType");

            CommonResponseElement rspElem = cardAdapter.get(conn,filter,cardHandle);
            CSCardData cardData = (CSCardData)rspElem.getData();
            int cardDorvovanType = cardData.getCardDorvovanType().getCurrentValue();
            adslType = TypeUtils.getAdslType(cardType, cardDorvovanType);
         } else if (cardType.equals("MxBondedBAdsl_Card")) {
             // Same read-back, using the MxBondedBAdsl card adapter and filter.
             CSCardAdapter cardAdapter =
                 (CSCardAdapter)DSMetaOper.getAdapter("MxBondedBAdslCardAdapter");

             BaseFilter filter = new BaseFilter("MxBondedBAdsl_Card");
             filter.addAttrElement("cardDorvovanType");

             CommonResponseElement rspElem = cardAdapter.get(conn,filter,cardHandle);
             CSCardData cardData = (CSCardData)rspElem.getData();
             int cardDorvovanType = cardData.getCardDorvovanType().getCurrentValue();
             adslType = TypeUtils.getAdslType(cardType, cardDorvovanType);
          } else {
            // Every other card type uses cardDorvovanType 1 when looking up the ADSL type.
            adslType = TypeUtils.getAdslType(cardType, 1);
        }

        // This default is used when adslType matches neither check below. The equals checks are
        // case-sensitive, so "adsl2A" and "Adsl2B" must match exactly; for example, "adslAC5B"
        // selects the Adsl2B template.
        String templateName = "Adsl Config Profile Default";

        // this logic should be kept up-to-date with new adsl types.
        // if adsl2, change name of template used.
        if (adslType.equals("adsl2A")) {
            templateName = "Adsl2A Config Profile Default";
        }
        else if (adslType.equals("Adsl2B") || adslType.equals("adslAC5B")) {
	   templateName = "Adsl2B Config Profile Default";
        }

        // One config profile is generated from the chosen template, for example "Adsl Config
        // Profile Default" for a plain "adsl" type.
        baseAdapter = DSMetaOper.getAdapter("AdslConfigProfileAdapter");
        baseAdapter.autoGenerate(conn,data,transId,
                                 "AdslConfigProfileTemplate",
                                 templateName,1);
    }

    /**
     * Runs before this adapter's own insert: the same data is inserted through
     * XdslPhysicalAdapter, with true as the last argument.
     */
    protected void preInsertTrigger(Connection conn, BaseData data,
                                    long transId) throws Exception {

        BaseAdapter adapter = DSMetaOper.getAdapter("XdslPhysicalAdapter");
        CommonResponseElement rspElem = adapter.insert(conn,data,transId,true);
        // Any status other than SUCCESS is thrown as a ZMSException carrying that status, so the
        // failure propagates out of the trigger.
        if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS) {
            throw new ZMSException(rspElem.getStatus());
        }
    }

    protected void preUpdateTrigger(Connection conn, BaseData data,
                                    long transId,short overwrite) throws Exception {

        // Profile renaming runs only when ifIndex is present and marked changed; otherwise the
        // update goes straight to the Xdsl delegate.
        CSAdslPhysicalData phyData = (CSAdslPhysicalData)data;
        ZInteger ifIndex = phyData.getIfIndex();
        if ((ifIndex != null) && ifIndex.hasChanged()) {

            // profile names are the ifIndex zero-padded to 10 digits
            String name = (new StringBuffer()).append("0000000000").
                append(ifIndex.getCurrentValue()).toString();
            // Keeps the last 10 characters: ifIndex 1234 gives "00000000001234", cut to
            // "0000001234".
            name = name.substring(name.length() - 10);

            phyData.setAlarmProfName(name);
            phyData.setConfigProfName(name);

            // Get Device handle
            EntityHandle deviceHandle = phyData.getEntityHandle().getHandle("Device");

            // The names are read back from phyData after being set, so updateProfiles receives the
            // new padded name for ADSL_ALARM_PROFILE and ADSL_CONFIG_PROFILE, scoped by the Device
            // handle.
            ZString profileName = phyData.getAlarmProfName();
            updateProfiles(conn,"ADSL_ALARM_PROFILE",ifIndex,profileName,deviceHandle);

            profileName = phyData.getConfigProfName();
            updateProfiles(conn,"ADSL_CONFIG_PROFILE",ifIndex,profileName,deviceHandle);
        }

        // The Xdsl update runs on every call, whether or not ifIndex changed, passing the caller's
        // overwrite flag and true.
        BaseAdapter adapter = DSMetaOper.getAdapter("XdslPhysicalAdapter");

        CommonResponseElement rspElem = adapter.update(conn,data,transId,overwrite,true);
        if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS) {
            throw new ZMSException(rspElem.getStatus());
        }
    }

    /**
     * Returns true only when cardType is one of the six listed values; every other value,
     * including 0, yields false.
     */
    private boolean isBroadcomCard(int cardType) {
        boolean result = true;
        if ( (cardType != 5080) &&
             (cardType != 5081) &&
             (cardType != 10202) &&
             (cardType != 10206) &&
             (cardType != 10212) &&
             (cardType != 10225) ) {

            result = false;
        }
        return result;
    }
}
