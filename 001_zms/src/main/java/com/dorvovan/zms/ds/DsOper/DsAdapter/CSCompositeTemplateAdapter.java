package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.TemplateHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSCompositeData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * Adapter for CSCompositeTemplateData.
 */
public class CSCompositeTemplateAdapter extends CSTemplateAdapter
{
	/**
	 * Each bulk type's converted name plus "Adapter" is registered to this one instance, so those
	 * names all resolve to the composite adapter.
	 */
	public CSCompositeTemplateAdapter() throws Exception
	{
		this("CompositeTemplate");
		// Map every composite template type to this adapter
		// so all composite templates use the same adapter.
		String adapterName = new StringBuffer().append(ZMSObjectTypes.convertTypeToName("BulkAal2V52SubVoiceConnTemplate")).append("Adapter").toString();
      	AdapterCache.add(adapterName,this);
      	
      	adapterName = new StringBuffer().append(ZMSObjectTypes.convertTypeToName("BulkAal2V52IsdnSubVoiceConnTemplate")).append("Adapter").toString();
      	AdapterCache.add(adapterName,this);

      	adapterName = new StringBuffer().append(ZMSObjectTypes.convertTypeToName("BulkAllAal2V52SubVoiceConnTemplate")).append("Adapter").toString();
      	AdapterCache.add(adapterName,this);
  
      	adapterName = new StringBuffer().append(ZMSObjectTypes.convertTypeToName("BulkElcpAal2V52PstnSubVoiceConnTemplate")).append("Adapter").toString();
      	AdapterCache.add(adapterName,this);
      	
      	adapterName = new StringBuffer().append(ZMSObjectTypes.convertTypeToName("BulkElcpAal2V52IsdnSubVoiceConnTemplate")).append("Adapter").toString();
      	AdapterCache.add(adapterName,this);

      	adapterName = new StringBuffer().append(ZMSObjectTypes.convertTypeToName("BulkAllElcpAal2V52SubVoiceConnTemplate")).append("Adapter").toString();
      	AdapterCache.add(adapterName,this);
      	
      	adapterName = new StringBuffer().append(ZMSObjectTypes.convertTypeToName("BulkAal2Gr303SubVoiceConnTemplate")).append("Adapter").toString();
      	AdapterCache.add(adapterName,this);

      	adapterName = new StringBuffer().append(ZMSObjectTypes.convertTypeToName("BulkAal2PotsSubVoiceConnTemplate")).append("Adapter").toString();
      	AdapterCache.add(adapterName,this);

      	adapterName = new StringBuffer().append(ZMSObjectTypes.convertTypeToName("BulkAal2IsdnSubVoiceConnTemplate")).append("Adapter").toString();
      	AdapterCache.add(adapterName,this);

      	adapterName = new StringBuffer().append(ZMSObjectTypes.convertTypeToName("BulkPotsGr303SubVoiceConnTemplate")).append("Adapter").toString();
      	AdapterCache.add(adapterName,this);

      	adapterName = new StringBuffer().append(ZMSObjectTypes.convertTypeToName("BulkEbsGr303SubVoiceConnTemplate")).append("Adapter").toString();
      	AdapterCache.add(adapterName,this);

      	adapterName = new StringBuffer().append(ZMSObjectTypes.convertTypeToName("BulkPotsV52SubVoiceConnTemplate")).append("Adapter").toString();
      	AdapterCache.add(adapterName,this);

      	adapterName = new StringBuffer().append(ZMSObjectTypes.convertTypeToName("BulkIsdnV52SubVoiceConnTemplate")).append("Adapter").toString();
      	AdapterCache.add(adapterName,this);

      	adapterName = new StringBuffer().append(ZMSObjectTypes.convertTypeToName("BulkPotsDsOneSubVoiceConnTemplate")).append("Adapter").toString();
      	AdapterCache.add(adapterName,this);
      	
	}

	/**
	 * Constructor.
	 * @param	objectName  Type name of the object.
	 * @throws	Exception   Thrown if adapter construction fails.
	 */
	public CSCompositeTemplateAdapter(String objectName) throws Exception
	{
		super(objectName);
	}

   /**
    * Inserts a component template for each component of the composite
    * and records it in COMPOSITE_TMPL_ASSOC.
    *
    * @param conn The connection to the database.
    * @param data The DS base data object that has valid values.
	* @throws Exception   Thrown if a component template cannot be inserted.
    */
   protected void postInsert(Connection conn, BaseData data, long transId)
   throws Exception
   {
      // The casts require CSTemplateData whose entity data is CSCompositeData.
      CSTemplateData compositeTemplateData = (CSTemplateData) data;
      CSCompositeData compositeData = (CSCompositeData)compositeTemplateData.getEntityData();
      Vector templates = compositeData.getComponents();
      CSEntityData entityData = null;
      CSTemplateData templateData = null;
      TemplateHandle templateHandle = null;
      BaseAdapter adapter = null;
	  PreparedStatement sqlStmt = null;
	  StringBuffer sqlString = null;
	  CommonResponseElement rspElem = null;
      for (int i = 0; i < templates.size(); i++)
      {
         // Step 1: create template
         entityData = (CSEntityData)templates.get(i);
		 // Each component gets its own template. Its type is the component type plus "Template",
		 // so a component of type X gets "XTemplate". It has category 3 and shares the composite's
		 // group and template name.
		 templateData = new CSTemplateData();
		 templateHandle = (TemplateHandle)templateData.getHandle();
         templateHandle.setType(new StringBuffer().append(entityData.getHandle()
            .getTypeAsString()).append("Template").toString());         
         templateHandle.setGroupId(compositeTemplateData.getHandle().getGroup());// set group id on child templates
         templateData.setTemplateCategory(3);
         templateData.setTemplateName(compositeTemplateData.getTemplateName().getCurrentValue());
         templateData.setDescription("Component Template");
         templateData.setEntityData(entityData);

		 // The child adapter is found by the child's object name plus "Adapter".
		 adapter = DSMetaOper.getAdapter(new StringBuffer()
            .append(templateData.getObjectName()).append("Adapter").toString());
			
         rspElem = adapter.insert(conn, templateData, transId);
		 
		 // The first failed child insert throws, and later components are not inserted.
		 if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS)
		 {
			 throw new ZMSException(rspElem.getStatus());
		 }
		 
		 // Step 2: add row in CompositeTemplateAssoc
		 sqlString = new StringBuffer(100);
		 sqlString.append("insert into COMPOSITE_TMPL_ASSOC ");
		 sqlString.append("(COMPOSITE_TEMPLATE_ID, TEMPLATE_ID, TEMPLATE_TYPE) ");
		 sqlString.append("values (");
		 sqlString.append(compositeTemplateData.getHandle().getHandleId()).append(", ");
		 sqlString.append(templateData.getHandle().getHandleId()).append(", ?)");
		 sqlStmt = conn.prepareStatement(sqlString.toString());
		 sqlStmt.setString(1, templateData.getHandle().getTypeAsString());
		 sqlStmt.executeUpdate();
		 sqlStmt.close();		 
      }
   }

	/**
	 * Updates the component template of each component of the composite,
	 * looked up in COMPOSITE_TMPL_ASSOC by its type.
	 *
	 * @param conn The connection to the database.
	 * @param data The DS base data object that has valid values.
	 * @throws Exception   Thrown if a component template cannot be updated.
	 */
	protected void postUpdate(Connection conn, BaseData data, long transId)
		throws Exception
	{
		CSTemplateData compositeTemplateData = (CSTemplateData) data;
		CSCompositeData compositeData = (CSCompositeData)compositeTemplateData.getEntityData();
		Vector components = compositeData.getComponents();		
		CSTemplateData templateData = null;
		CSEntityData entityData = null;
		TemplateHandle templateHandle = null;
		StringBuffer sqlString = null;
		String templateType = null;
		PreparedStatement sqlStmt = null;
		ResultSet rs = null;
		BaseAdapter adapter = null;
		CommonResponseElement rspElem = null;
		// Components are matched to their stored templates by type, so at most one association row
		// per type is used, the first one returned.
		for (int i = 0; i < components.size(); i++)
		{
			entityData = (CSEntityData)components.get(i);
			templateType = new StringBuffer().append(entityData.getHandle().getTypeAsString())
				.append("Template").toString();
			sqlString = new StringBuffer(50);
			sqlString.append("select TEMPLATE_ID ");
			sqlString.append("from COMPOSITE_TMPL_ASSOC ");
			sqlString.append("where COMPOSITE_TEMPLATE_ID = ");
			sqlString.append(compositeTemplateData.getHandle().getHandleId());
			sqlString.append(" and TEMPLATE_TYPE = ?");
			sqlStmt = conn.prepareStatement(sqlString.toString());
			sqlStmt.setString(1, templateType);
			rs = sqlStmt.executeQuery();

			if (rs != null) 
			{
				if (rs.next()) 
				{
					// only have one row per type
					templateHandle = new TemplateHandle(
						compositeTemplateData.getHandle().getGroup(), rs.getInt(1));
					templateHandle.setType(templateType);
					templateData = new CSTemplateData(templateHandle);
					templateData.setEntityData(entityData);
					// The instance key is the stored template id.
					templateData.setInstanceKey(rs.getInt(1));
					templateData.setTimestamp(System.currentTimeMillis());
					adapter = DSMetaOper.getAdapter(new StringBuffer()
							.append(ZMSObjectTypes.convertTypeToName(templateType)).append("Adapter")
							.toString());
					// The child update is called with overwrite set to 1.
					rspElem = adapter.update(conn, templateData, transId, (short) 1);
				}
			}

			rs.close();
			sqlStmt.close();
			// rspElem keeps the last update result. A component with no association row therefore
			// rechecks the previous component's status.
			if (rspElem != null && rspElem.getStatus().getStatus() != OperationStatus.SUCCESS)
			{
				throw new ZMSException(rspElem.getStatus());
			}
		}

	 }

 	
	/**
	 * Deletes the component templates listed in COMPOSITE_TMPL_ASSOC
	 * for this composite template, then its association rows.
	 *
	 * @param conn The connection to the database.
	 * @param data The composite template data being deleted.
	 * @throws Exception Thrown if a component template cannot be deleted
	 *       or there is an error in the JDBC transaction.
	 */
	public void postDelete(Connection conn, BaseData data, long transId)
		throws Exception
	{
		CSTemplateData compositeTemplateData = (CSTemplateData) data;

		StringBuffer sqlString = new StringBuffer(50);
		sqlString.append("select TEMPLATE_ID, TEMPLATE_TYPE ");
		sqlString.append("from COMPOSITE_TMPL_ASSOC ");
		sqlString.append("where COMPOSITE_TEMPLATE_ID = ");
		sqlString.append(compositeTemplateData.getHandle().getHandleId());
		
		Statement sqlStmt = conn.createStatement();
		ResultSet rs = sqlStmt.executeQuery(sqlString.toString());
		TemplateHandle templateHandle = null;
		BaseAdapter adapter = null;
		CommonResponseElement rspElem = null;

		// Child templates are deleted before the association rows. The loop stops at the first
		// failed delete.
		while (rs != null && rs.next())
		{
			templateHandle = new TemplateHandle(compositeTemplateData.
				getHandle().getGroup(), rs.getInt(1));
			templateHandle.setType(rs.getString(2));
			adapter = DSMetaOper.getAdapter(new StringBuffer()
				.append(ZMSObjectTypes.convertTypeToName(templateHandle.
				getTypeAsString())).append("Adapter").toString());
			rspElem = adapter.delete(conn, templateHandle, transId);
			if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS)
			{
				break;
			}
		}

		rs.close();
		sqlStmt.close();
		// The association rows are removed only when every child delete succeeded, or when there
		// were none. Otherwise the failing status is thrown.
		if (rspElem == null || rspElem.getStatus().getStatus() == OperationStatus.SUCCESS)
		{
			sqlStmt = conn.createStatement();
			sqlStmt.executeUpdate(new StringBuffer()
				.append("delete from COMPOSITE_TMPL_ASSOC where ")
				.append("COMPOSITE_TEMPLATE_ID = ")
				.append(compositeTemplateData.getHandle().getHandleId())
				.toString());
			sqlStmt.close();		
		}
		else
		{
			throw new ZMSException(rspElem.getStatus());
		}
	}
	

	/**
	 * Retrieves the composite template and fills in its component
	 * templates from COMPOSITE_TMPL_ASSOC.
	 *
	 * @param conn The connection to the database.
	 * @param filter Specifies which columns are to be included with
	 *	each returned instance.
	 * @param queryHandle Handle object that specifies which instance is to
	 *	be retrieved.
	 * @return CommonResponseElement that contains the result of the
	 *	the requested operation.
	 * @throws SQLException Thrown if there is an error in the JDBC
	 *       transaction.
	 */
	public CommonResponseElement get(Connection conn, BaseFilter filter,
													BaseHandle queryHandle) throws SQLException
	{
		// Components are filled in only after a successful base get.
		CommonResponseElement rspElem = super.get(conn, filter, queryHandle);

		if (rspElem == null || rspElem.getStatus().getStatus() != OperationStatus.SUCCESS)
			return rspElem;

		CSCompositeData compositeData = null;
		// With a "Data" filter, the response holds the composite itself. Otherwise it holds a
		// template wrapping the composite.
		if (filter != null && filter.getType().equals("Data"))
			compositeData = (CSCompositeData)rspElem.getData();
		else
			compositeData = (CSCompositeData)((CSTemplateData)rspElem.
				getData()).getEntityData();
		StringBuffer sqlString = new StringBuffer(50);
		sqlString.append("select TEMPLATE_ID, TEMPLATE_TYPE ");
		sqlString.append("from COMPOSITE_TMPL_ASSOC ");
		sqlString.append("where COMPOSITE_TEMPLATE_ID = ");
		sqlString.append(queryHandle.getHandleId());

		Statement sqlStmt = conn.createStatement();
		ResultSet rs = sqlStmt.executeQuery(sqlString.toString());
		TemplateHandle templateHandle = null;
		BaseAdapter adapter = null;
		CommonResponseElement subRspElem = null;
		Vector templates = new Vector();

		while (rs != null && rs.next()) 
		{
			templateHandle =
				new TemplateHandle(queryHandle.getGroup(), rs.getInt(1));
			templateHandle.setType(rs.getString(2));
			adapter = DSMetaOper.getAdapter(
				new StringBuffer().append(
				ZMSObjectTypes.convertTypeToName(templateHandle.
				getTypeAsString())).append("Adapter").toString());
			// The "Data" sub-filter makes each child return its entity data, which is added as is.
			BaseFilter subfilter = new BaseFilter("Data");
			subRspElem = adapter.get(conn, subfilter, templateHandle);

			if (subRspElem == null || subRspElem.getStatus().getStatus() 
				!= OperationStatus.SUCCESS) 
			{
				// Status 5 marks the element, and the loop stops. Components read so far are still
				// set on the composite.
				rspElem.setStatus(5);
				break;
			}
			templates.add(subRspElem.getData());
		}
		compositeData.setComponents(templates);
		
		rs.close();
		sqlStmt.close();

		return rspElem;
	}
	
	/**
	 * Lists the composite templates and fills in the component
	 * templates of each from COMPOSITE_TMPL_ASSOC.
	 *
	 * @param conn The connection to the database.
	 * @param filter Specifies which columns are to be included with
	 *	each returned instance.
	 * @param queryHandle Handle object that specifies the range of
	 *	instances to be retrieved.
	 * @return CommonResponse object that contains a CommonResponseElement
	 *  for each instance.
	 * @throws SQLException Thrown if there is an error in the JDBC transaction.
	 */
	public CommonResponse list(Connection conn,
												 BaseFilter filter,
												 BaseHandle queryHandle) throws SQLException
	{
		// An empty or unsuccessful base list is returned unchanged.
		CommonResponse response = super.list(conn, filter, queryHandle);

		if(response == null || response.size() <= 0 || 
			response.getOverallStatus().getStatus() != OperationStatus.SUCCESS)
			return response;

		CommonResponseElement rspElem = null;
		for (int i = 0; i < response.size(); i++)
		{
			rspElem = response.getCommonResponseElement(i);
			CSCompositeData compositeData = (CSCompositeData)((CSTemplateData)rspElem.getData()).getEntityData();
			StringBuffer sqlString = new StringBuffer(50);
			sqlString.append("select TEMPLATE_ID, TEMPLATE_TYPE ");
			sqlString.append("from COMPOSITE_TMPL_ASSOC ");
			sqlString.append("where COMPOSITE_TEMPLATE_ID = ");
			sqlString.append(rspElem.getHandle().getHandleId());
			Statement sqlStmt = conn.createStatement();

			ResultSet rs = sqlStmt.executeQuery(sqlString.toString());
			TemplateHandle templateHandle = null;
			BaseAdapter adapter = null;
			CommonResponseElement subRspElem = null;
			Vector templates = new Vector();
			
			while (rs != null && rs.next())
			{
				templateHandle = new TemplateHandle(rspElem.getHandle().getGroup(), rs.getInt(1));
				templateHandle.setType(rs.getString(2));
				adapter = DSMetaOper.getAdapter(new StringBuffer()
						.append(ZMSObjectTypes.convertTypeToName(templateHandle.getTypeAsString()))
						.append("Adapter").toString());

				// Here the sub-filter is the stored template type, so each child returns template
				// data and its entity is unwrapped below.
				BaseFilter subfilter = new BaseFilter(rs.getString(2));
				subRspElem = adapter.get(conn, subfilter, templateHandle);
				if (subRspElem == null || subRspElem.getStatus().getStatus() != OperationStatus.SUCCESS) 
				{
					rspElem.setStatus(5);
					break;
				}
				templates.add(((CSTemplateData)subRspElem.getData()).getEntityData());
			}
			compositeData.setComponents(templates);
			rs.close();
			sqlStmt.close();
		}
		// The overall status is recomputed because elements may have been set to 5 above.
		response.rollupStatus();
		return response;
	}
	
	
	/**
	 * Appends a WHERE clause to <code>sqlString</code> based on the handle
	 * type in <code>filter</code>.
	 * Overridden to handle getting/listing a template that contains entities
	 * of different types.
	 *
	 * @param sqlString The SQL string to append to.
	 * @param filter The filter object specifying the handle type.
	 */
	protected void appendWhereClauseFromFilter(StringBuffer sqlString,
															 BaseFilter filter)
	{
		// Every branch below ends in " and ", so a following condition is needed to complete the
		// clause.
		super.appendWhereClauseFromFilter(sqlString, filter);
		
		// For a specific composite template type, restrict the query to the matching template types
		if (!filter.getType().equals("CompositeTemplate")
			&& !filter.getType().equals("Unknown")
			&& !filter.getType().equals("Data"))
		{
			// For example, "BulkAllElcpAal2V52SubVoiceConnTemplate" appends TYPE in
			// ('BulkElcpAal2V52PstnSubVoiceConnTemplate','BulkElcpAal2V52IsdnSubVoiceConnTemplate')
			// and .
			if(filter.getType().equals("BulkAllAal2V52SubVoiceConnTemplate"))	//special case
			{			//Include all 4 Aal2 V52 subvoice template types
				sqlString.append("TYPE in ('").append("BulkAal2V52IsdnSubVoiceConnTemplate");
				sqlString.append("','").append("BulkAal2V52SubVoiceConnTemplate");
				sqlString.append("','").append("BulkElcpAal2V52PstnSubVoiceConnTemplate");
				sqlString.append("','").append("BulkElcpAal2V52IsdnSubVoiceConnTemplate");
				sqlString.append("') and ");
			}
			else if (filter.getType().equals("BulkAllElcpAal2V52SubVoiceConnTemplate"))	//another special case
			{			//Include both Elcp Pstn and Isdn subvoice types
				sqlString.append("TYPE in ('").append("BulkElcpAal2V52PstnSubVoiceConnTemplate");
				sqlString.append("','").append("BulkElcpAal2V52IsdnSubVoiceConnTemplate");
				sqlString.append("') and ");
			}
			else
			{
				// Any other specific type is matched exactly, with its single quotes doubled.
				sqlString.append("TYPE = '").append(quoteLiteral(filter.getType()));
				sqlString.append("' and ");
			}
		}
	}

	/**
	 * Doubles each single quote so the value stays inside an SQL string literal. For example, a'b
	 * becomes a''b. A null value throws on length().
	 */
	private static String quoteLiteral(String value)
	{
		StringBuffer buf = new StringBuffer(value.length() + 8);
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			if (c == '\'')
				buf.append('\'');
			buf.append(c);
		}
		return buf.toString();
	}
}
