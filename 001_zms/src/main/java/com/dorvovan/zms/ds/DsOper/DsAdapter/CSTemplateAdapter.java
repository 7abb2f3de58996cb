/*
 * Maps template objects to rows for the CS service. It builds template or bare entity data by
 * reflection from the object name and rebuilds a chain of handles from a query row. It also
 * narrows list queries and repeats inserts, updates and deletes through a parent template adapter.
 * getParentAdapter picks that parent from objectName, and each pre-trigger looks it up through
 * DSMetaOper and throws a ZMSException when the parent's status is not SUCCESS. The inherited
 * attrList maps attribute names to column names and is read both when building handles and when
 * adding the template id to a where clause.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.TemplateHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSBondedDslPhysicalData;
import com.dorvovan.zms.cs.CsData.CSBondedE1PhysicalData;
import com.dorvovan.zms.cs.CsData.CSBondedT1PhysicalData;
import com.dorvovan.zms.cs.CsData.CSBulkVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;

public class CSTemplateAdapter extends BaseAdapter
{

    public CSTemplateAdapter(String objectName)
        throws Exception
    {
        super(objectName, "CS");
        // dataPath is the package prefix handed to TypeUtils.getClassPath in every reflective data
        // lookup below.
        dataPath = "com.dorvovan.zms.cs.CsData.";
    }

    /**
     * Chooses the object a create request fills in. With no filter, or a filter whose type is not
     * "Data", it returns a CSTemplateData wrapping fresh entity data. With a "Data" filter it
     * returns bare entity data, picked by template name when the query map holds one.
     */
    protected BaseData getObjectToCreate(BaseFilter filter, BaseHandle queryHandle)
        throws Exception
    {
        String concreteDataClass = null;
        BaseData data = null;
        String objName = queryHandle.getObjectName();
        if (filter == null || !filter.getType().equals("Data"))
        {
            CSTemplateData tdata = new CSTemplateData((TemplateHandle)queryHandle);
            // Cuts the name at the first "Template", e.g. "VdslPhysicalTemplate" becomes
            // "VdslPhysical"; a name without "Template" makes indexOf return -1 and substring
            // throw.
            objName = objName.substring(0, objName.indexOf("Template"));
            // The class name is getClassPath's prefix plus "CS", the trimmed name and "Data",
            // ending in CSVdslPhysicalData for the example above; the class must load, instantiate
            // with no arguments and be a CSEntityData, or an exception propagates.
            concreteDataClass = (new StringBuffer()).append(TypeUtils.getClassPath(dataPath, objName)).append("CS").append(objName).append("Data").toString();
            CSEntityData edata = (CSEntityData)Class.forName(concreteDataClass).newInstance();
            tdata.createAllAttributes();
            edata.createAllAttributes();
            tdata.setEntityData(edata);
            data = tdata;
        } else
        {
            String tName = (String)filter.getQueryMap().get("templateName");
            if (tName != null)
            {
                // Names containing one of the three bonded default phrases map straight to fixed
                // bonded data classes, ahead of the name-derived class; the match is by substring,
                // so longer names containing a phrase match too.
                if (tName.indexOf("Bonded G.SHDSL Physical Default") >= 0)
                {
                    data = new CSBondedDslPhysicalData();
                } else
                if (tName.indexOf("Bonded E1 Physical Default") >= 0)
                {
                    data = new CSBondedE1PhysicalData();
                } else
                if (tName.indexOf("Bonded T1 Physical Default") >= 0)
                {
                    data = new CSBondedT1PhysicalData();
                } else
                {
                    objName = objName.substring(0, objName.indexOf("Template"));
                    // Same derivation as in the template branch, but with the inherited service
                    // prefix in place of the literal "CS".
                    concreteDataClass = (new StringBuffer()).append(TypeUtils.getClassPath(dataPath, objName)).append(service).append(objName).append("Data").toString();
                    data = (BaseData)Class.forName(concreteDataClass).newInstance();
                }
            } else
            {
                objName = objName.substring(0, objName.indexOf("Template"));
                concreteDataClass = (new StringBuffer()).append(TypeUtils.getClassPath(dataPath, objName)).append(service).append(objName).append("Data").toString();
                data = (BaseData)Class.forName(concreteDataClass).newInstance();
            }
            data.createAllAttributes();
        }
        return data;
    }

    /**
     * Creates an empty template bound to the given handle and attaches entity data whose class is
     * derived from the handle's object name.
     */
    protected BaseData getObjectToCreate(BaseHandle handle)
        throws Exception
    {
        CSTemplateData template = new CSTemplateData();
        template.createAllAttributes();
        template.setHandle(handle);
        String objName = handle.getObjectName();
        // Drops the last eight characters, the length of "Template", so "E1PhysicalTemplate" gives
        // "E1Physical"; unlike the indexOf form above, this assumes the name ends with that
        // suffix.
        objName = objName.substring(0, objName.length() - 8);
        String concreteDataClass = (new StringBuffer()).append(TypeUtils.getClassPath(dataPath, objName)).append(service).append(objName).append("Data").toString();
        CSEntityData ed = (CSEntityData)Class.forName(concreteDataClass).newInstance();
        ed.createAllAttributes();
        // For bulk VC cross-connect entity data the two named attributes are removed, so a
        // template of that kind never carries them.
        if (ed instanceof CSBulkVcCrossConnData)
        {
            ed.getAttrList().remove("useTDTmpl");
            ed.getAttrList().remove("oltTrafficContainer");
        }
        template.setEntityData(ed);
        return template;
    }

    protected void setHandleAttrs(BaseHandle handle, long key)
    {
        // The long key is cast to int, so a key above Integer.MAX_VALUE wraps; setDataAttrs keeps
        // the full long on the data.
        handle.setHandleId((int)key);
    }

    protected void setDataAttrs(BaseData data, long key)
    {
        ((CSTemplateData)data).setInstanceKey(key);
    }

    /**
     * Reads the row's type string, e.g. "Region:Device:VdslPhysicalTemplate", and instantiates one
     * handle class per colon-separated token in order, each new one becoming the child of the one
     * before. The deepest handle is returned, or null if the string has no tokens.
     */
    protected BaseHandle buildHandleHierarchy(ResultSet rs, List orderedAttrNames)
        throws Exception
    {
        EntityHandle handle = null;
        EntityHandle childHandle = null;
        String handleType = null;
        String attrName = null;
        String columnName = null;
        String typeString = getTypeString(rs, orderedAttrNames);
        StringTokenizer tokenizer = new StringTokenizer(typeString, ":");
        do
        {
            if (!tokenizer.hasMoreTokens())
                break;
            handleType = tokenizer.nextToken();
            // Any token ending in "Template" loads the shared TemplateHandle class; because
            // handleType is then exactly "Template", the TYPE check further down still matches it.
            if (handleType.endsWith("Template"))
                handleType = "Template";
            String cPath = (new StringBuffer()).append(TypeUtils.getClassPath("com.dorvovan.zms.common.handles.", handleType)).append(handleType).append("Handle").toString();
            childHandle = (EntityHandle)Class.forName(cPath).newInstance();
            if (handle == null)
            {
                // The first token's handle is only the root; no id or group is read from the row
                // for it.
                handle = childHandle;
            } else
            {
                childHandle.setParentHandle(handle);
                attrName = childHandle.getIdAttrName();
                columnName = (String)attrList.get(attrName);
                // Ids and group ids are set only when attrList maps the handle's attribute to a
                // column; otherwise nothing is read for them here.
                if (columnName != null)
                    childHandle.setHandleId(rs.getInt(columnName));
                attrName = childHandle.getGroupAttrName();
                columnName = (String)attrList.get(attrName);
                if (columnName != null)
                    childHandle.setGroupId(rs.getInt(columnName));
                if (handleType.endsWith("Template"))
                    ((TemplateHandle)childHandle).setType(rs.getString("TYPE"));
                handle = childHandle;
            }
        } while (true);
        return handle;
    }

    /**
     * Appends "<column>='<id>' and " for a template handle with a nonzero id when Template_Id maps
     * to a column; an id of 0 adds nothing, and the trailing " and " leaves the clause open for
     * whatever the caller appends next.
     */
    protected void appendWhereClauseFromHandle(StringBuffer sqlString, BaseHandle handle)
    {
        if (handle instanceof TemplateHandle)
        {
            TemplateHandle templateHandle = (TemplateHandle)handle;
            String columnName = (String)attrList.get("Template_Id");
            if (columnName != null && templateHandle.getHandleId() != 0)
            {
                sqlString.append(columnName).append("='");
                sqlString.append(templateHandle.getHandleId());
                sqlString.append("' and ");
            }
        }
    }

    protected String createListStmt(Hashtable dataHT, BaseHandle handle, BaseFilter filter, List orderedAttrNames)
    {
        // Adds TEMPLATE_CATEGORY != '3' to the inherited statement, joining with " and " if "
        // where " already appears and opening a where clause otherwise, so category '3' rows are
        // always left out.
        String sqlString = super.createListStmt(dataHT, handle, filter, orderedAttrNames);
        if (sqlString.indexOf(" where ") >= 0)
            sqlString = (new StringBuffer()).append(sqlString).append(" and ").toString();
        else
            sqlString = (new StringBuffer()).append(sqlString).append(" where ").toString();
        sqlString = (new StringBuffer()).append(sqlString).append("TEMPLATE_CATEGORY != '3'").toString();
        return sqlString;
    }

    /**
     * If getParentAdapter names a parent, inserts the same data through it with true as the last
     * flag; a non-SUCCESS status is thrown to the caller as a ZMSException.
     */
    protected void preInsertTrigger(Connection conn, BaseData data, long transId)
        throws Exception
    {
        String adapterName = getParentAdapter();
        if (adapterName != null)
        {
            BaseAdapter adapter = DSMetaOper.getAdapter(adapterName);
            CommonResponseElement rspElem = adapter.insert(conn, data, transId, true);
            if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS)
                throw new ZMSException(rspElem.getStatus());
        }
    }

    protected void preUpdateTrigger(Connection conn, BaseData data, long transId, short overwrite)
        throws Exception
    {
        // Same pattern as the insert trigger, passing overwrite through unchanged to the parent's
        // update.
        String adapterName = getParentAdapter();
        if (adapterName != null)
        {
            BaseAdapter adapter = DSMetaOper.getAdapter(adapterName);
            CommonResponseElement rspElem = adapter.update(conn, data, transId, overwrite, true);
            if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS)
                throw new ZMSException(rspElem.getStatus());
        }
    }

    protected void preDeleteTrigger(Connection conn, BaseData data, long transId)
        throws Exception
    {
        String adapterName = getParentAdapter();
        if (adapterName != null)
        {
            BaseAdapter adapter = DSMetaOper.getAdapter(adapterName);
            // The parent delete is keyed by the data's handle, not by the data object.
            CommonResponseElement rspElem = adapter.delete(conn, data.getHandle(), transId, true);
            if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS)
                throw new ZMSException(rspElem.getStatus());
        }
    }

    /**
     * Maps objectName to a parent adapter name, or null, in which case all three triggers do
     * nothing. "AdslPhysicalTemplate" goes to the xDSL adapter and "E1ATMPhysicalTemplate" to the
     * DS1 ATM one. An unlisted name such as "VdslPhysicalTemplate" falls through to
     * "PhysicalTemplateAdapter", while "PhysicalTemplate" itself gets null.
     */
    protected String getParentAdapter()
    {
        String adapterName = null;
        if (objectName.endsWith("PhysicalTemplate"))
        {
            if (!objectName.equals("AdslPhysicalTemplate") && !objectName.equals("DSLPhysicalTemplate"))
            {
                if (objectName.equals("E1ATMPhysicalTemplate") || objectName.equals("T1ATMPhysicalTemplate"))
                    adapterName = "DS1ATMPhysicalTemplateAdapter";
                else
                if (objectName.equals("E1PhysicalTemplate") || objectName.equals("T1PhysicalTemplate") || objectName.equals("DS1ATMPhysicalTemplate"))
                    adapterName = "DS1PhysicalTemplateAdapter";
                else
                if (objectName.equals("E3UnchannelizedPhysicalTemplate") || objectName.equals("T3UnchannelizedPhysicalTemplate"))
                    adapterName = "DS3UnchannelizedPhysicalTemplateAdapter";
                else
                if (objectName.equals("IsdnBriPhysicalTemplate"))
                    adapterName = "IsdnPhysicalTemplateAdapter";
                else
                if (objectName.equals("SonetOC3PhysicalTemplate"))
                    adapterName = "SonetPhysicalTemplateAdapter";
                else
                if (!objectName.equals("PhysicalTemplate"))
                    adapterName = "PhysicalTemplateAdapter";
            } else
            {
                adapterName = "XdslPhysicalTemplateAdapter";
            }
        } else
        if (objectName.equals("ATMLogicalTemplate"))
            adapterName = "LogicalTemplateAdapter";
        else
        if (objectName.equals("T1ChannelTemplate"))
            adapterName = "DS1ChannelTemplateAdapter";
        else
        if (objectName.equals("DataServiceTemplate") || objectName.equals("VoiceServiceTemplate"))
            adapterName = "ServiceTemplateAdapter";
        else
        if (objectName.equals("SubVoiceAal2EndPointTemplate") || objectName.equals("SubVoiceGr303EndPointTemplate") || objectName.equals("SubVoiceIsdnEndPointTemplate") || objectName.equals("SubVoicePotsEndPointTemplate") || objectName.equals("SubVoiceV52EndPointTemplate") || objectName.equals("SubVoiceElcpAal2EndPointTemplate"))
            adapterName = "EndPointTemplateAdapter";
        return adapterName;
    }
}
