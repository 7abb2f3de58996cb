package com.dorvovan.zms.cs.CsProv.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.connections.DsCommand;
import com.dorvovan.zms.common.connections.NwsCommand;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.types.VersionString;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsProv.components.device.entity.DeviceEntity;
import com.dorvovan.zms.cs.CsProv.components.device.entity.DeviceEntityCreator;

/**
 * Base provisioning entity: keeps config data and runs it against the database and, unless
 * offline, the device.
 */
public abstract class AbstractEntity implements ProvEntity
{
	/** Root data */
	private static final CSRootData root = new CSRootData(new RootHandle());

	/** config data */
	protected CSEntityData data = null;
	
	/** network server command */
	protected NwsCommand nwsCmd = null;

	/** db command */
	protected DsCommand dsCmd = null;

	/** parent entity */
	protected ProvEntity parent = null;
	
	/** transaction operator */
	protected TransactionOper transOper = null;
	
	/** device entity */
	private DeviceEntity deviceEntity = null;
	
	/**
	 * constructor
	 */
	protected AbstractEntity()
	{
	}
	
	/**
	 * Constructor
	 * 
	 * @param  oper  transaction operator
	 * @param  data  config data
	 */
	protected AbstractEntity(TransactionOper oper, CSEntityData data)
	{
		// A fully built entity needs both; otherwise the fields are set without creating the db
		// command, which setData or init must do later.
		if ( (oper != null) && (data != null) ) {
			init(oper, data);
		} else {
			this.transOper = oper;
			this.data      = data;
		}
	}

	/**
	 * Initialize the provisioning entity
	 * 
	 * @param  oper  transaction operator
	 * @param  data  config data
	 */
	public void init(TransactionOper oper, CSEntityData data) {
		this.data       = data;
		this.transOper  = oper;

		// The db command is created once, from the first data's object name, and kept even if the
		// data type changes.
		if(this.data != null)
			initDsCmd(data.getHandle().getObjectName());
	}
	
	/**
	 * @see #setData(CSEntityData)
	 */
	public void setData(CSEntityData newData) {
		// The first data goes through init so the db command gets made; later data only replaces
		// the reference.
		if(data == null)
		{
			init(transOper,newData);
		}
		else
		{
		  data = newData;
		}
	}
	
		
	/**
	 * Add the data to database
	 * 
	 * @return  added data to database
	 */
	public CSEntityData addToDB()
	{
		data = (CSEntityData)dsCmd.add(data);
		return data;
	}
	
	/**
	 * @see #addToDevice()
	 */
	public CSEntityData addToDevice()
	{
		if (data == null)
			throw new CommandException(
				"CS_OPER_ERROR", "no data", null);
		
		// Offline returns the local data unchanged; online returns what the device command gives
		// back.
		if (transOper.getOffline())
			return data;
	
		initNwsCmd();
		// Command types used here: 1 add, 2 delete, 3 update or set, 4 get.
		nwsCmd.setType(NwsCommand.ADD);
		return nwsCmd.execute();		
	}
	
	/**
	 * @see #deleteFromDB()
	 */
	public CSEntityData deleteFromDB()
	{
		data = (CSEntityData) dsCmd.delete(data);
		return data;
	}
	
	/**
	 * @see #deleteFromDevice()
	 */
	public CSEntityData deleteFromDevice()
	{
		if (this.data == null)
			throw new CommandException(
				"CS_OPER_ERROR", "no data", null);
		
		if (!transOper.getOffline())
		{
			initNwsCmd();
			nwsCmd.setType(NwsCommand.DELETE);
			nwsCmd.execute();
		}

		return this.data;
	}

	/**
	 * @see #updateToDB()
	 */
	public CSEntityData updateToDB()
	{
		data = (CSEntityData) dsCmd.modify(data);
		return data;
	}
	
	/**
	 * @see #updateToDevice()
	 */
	public CSEntityData updateToDevice()
	{
		if (this.data == null)
			throw new CommandException(
				"CS_OPER_ERROR", "no data", null);

		// Unchanged data is not sent; the stored network attribute list is cleared before the
		// send.
		if (!transOper.getOffline() && this.data.hasChanged())
		{
			this.data.setNwsAttrList(null);
			initNwsCmd();
			nwsCmd.setType(NwsCommand.MODIFY);
			nwsCmd.execute();
		}
		
		return this.data;
	}

	/**
	 * @see #getFromDB()
	 */
	public CSEntityData getFromDB()
	{
		// Needs data to be set, since its handle is the lookup key.
		data = (CSEntityData) dsCmd.get(data.getHandle());
		return data;
	}
	
	/**
	 * Get an entity from database by its handle
	 * 
	 * @param   handle  the entity's handle
	 * @return  the entity's data
	 */
	public BaseData getEntityFromDB(BaseHandle handle)
	{
		DsCommand cmd = transOper.getDBConnection().createCommand(handle.getTypeAsString());
		return cmd.get(handle);
	}
	
	/**
	 * @see #getFromDevice()
	 */
	public CSEntityData getFromDevice()
	{
		initNwsCmd();
		nwsCmd.setType(NwsCommand.GET);
		return nwsCmd.execute();
	}
	
	/**
	 * @see #getData()
	 */
	public CSEntityData getData() {
		return data;
	}

	/**
	 * List data from database by type and filter. 
	 * 
	 * @param   filter  filter criteria
	 * @return  data list
	 */
	public BaseData[] listFromDB(BaseFilter filter) {
		return listFromDB((EntityHandle)data.getHandle(), filter);
	}

	/**
	 * @see #listFromDB(EntityHandle, BaseFilter)
	 */
	public BaseData[] listFromDB(
			EntityHandle handle, BaseFilter filter)
	{
		BaseData[] dataList = null;
		
		DsCommand cmd = transOper.getDBConnection().createCommand(filter.getType());
		dataList = cmd.list(handle, filter);
		
		return dataList;
	}
	
	/**
	 * @see #listFromDB(EntityHandle, BaseFilter)
	 */
	public static BaseData[] listFromDB(
			TransactionOper oper,
			EntityHandle handle, BaseFilter filter)
	{
		BaseData[] dataList = null;
		
		DsCommand cmd = oper.getDBConnection().createCommand(filter.getType());
		dataList = cmd.list(handle, filter);
		
		return dataList;
	}

	/**
	 * Get the first data matching the filter from database
	 * 
	 * @param   oper    transaction operator
	 * @param   handle  query handle
	 * @param   filter  filter condition
	 * @return  the first matching data, or null if none
	 */
	public static BaseData getFromDB(
			TransactionOper oper,
			EntityHandle handle, BaseFilter filter)
	{
		BaseData[] dataList = listFromDB(oper, handle, filter);
		
		// Only the first match is kept; null covers both a null list and an empty one.
		return ((dataList != null) && (dataList.length>0)) ? dataList[0] : null;
	}
	
	/**
	 * @see #createTemplateData(String)
	 */
	public CSEntityData createTemplateData(String tmplName)
	{
		// Example: data of object "Port" looks up templates of type "PortTemplate".
		String tmplObjName =
			new StringBuffer()
			.append(data.getEntityHandle().getObjectName())
			.append("Template").toString();
		CSEntityData tmplData = getTemplateData(tmplObjName, tmplName);

		// The template takes this data's parent and group so it fits in the same place.
		tmplData.getEntityHandle().setParentHandle(
				data.getEntityHandle().getParentHandle());
		
		tmplData.getEntityHandle().setGroupId(
				data.getEntityHandle().getGroup());
		
		return tmplData;
	}

	/**
	 * Get a template by given the template's name
	 * 
	 * @param   tmplType  template type
	 * @param   tmplName  template name
	 * @return  sub template's data
	 */
	public CSEntityData getTemplateData(String tmplType, String tmplName)
	{
		// The suffix is added only if missing, so callers may pass either form.
		if (!tmplType.endsWith("Template"))
			tmplType = new StringBuffer()
				.append(tmplType).append("Template").toString();

		BaseFilter filter = new BaseFilter(tmplType);
		filter.setQueryElement("templateName", tmplName);

		BaseData[] dataList = listFromDB(root.getEntityHandle(), filter);
		// Null when no template has that name; with several matches the first wins.
		return (dataList == null)||(dataList.length == 0)
					? null
					: ((CSTemplateData) dataList[0]).getEntityData();
	}

	/**
	 * Get data from DB by handle
	 * 
	 * @param   handle  the instance's handle
	 * @return  instance's config data
	 */
	protected CSEntityData loadFromDB(EntityHandle handle)
	{
		// Lets an entity made without data pick its db command from the handle type.
		if (dsCmd == null)
			initDsCmd(handle.getObjectName());
		data = (CSEntityData) dsCmd.get(handle);		
		return data;
	}

	/**
	 * Get data from DB according the instance's config data's handle
	 * 
	 * @param   filter  filter condition
	 * @return  instance's config data
	 */
	protected CSEntityData loadFromDB(BaseFilter filter)
	{
		BaseData[] list = listFromDB(getDevHandle(), filter);
		// Queries under the device handle and keeps only the first match, or null.
		return (list == null) || (list.length == 0) ? null : (CSEntityData)list[0];
	}

	/**
	 * @see #getCount(EntityHandle, BaseFilter)
	 */
	public int getCount(EntityHandle queryHandle, BaseFilter filter)
	{
		int count = 0;
		
		DsCommand cmd = transOper.getDBConnection().createCommand(filter.getType());
		count = cmd.getCount(queryHandle, filter);
		
		return count;
	}
	
	/**
	 * @see #setParent(ProvEntity)
	 */
	public final void setParent(ProvEntity ent) {
		parent = ent;
	}

	/**
	 * Get the parent entity, loading it from database when needed
	 * 
	 * @return  parent entity
	 */
	public final ProvEntity getParent()
	{
		// Needs data with a parent handle; the cached parent is reloaded when missing or pointing
		// at a different handle.
		EntityHandle pHandle = this.data.getEntityHandle().getParentHandle();

		if ((parent == null) || (parent.getData() == null))
			     createParent().loadFromDB(pHandle);
		else if (!pHandle.equals(parent.getData().getHandle()))
			((AbstractEntity)parent).loadFromDB(pHandle);

		return parent;
	}
	
	
	/**
	 * @return Returns the deviceEntity.
	 */
	public final DeviceEntity getDeviceEntity() {
		
		// Loaded once on first use and cached, even if the data later moves to another device.
		if(deviceEntity == null)
			deviceEntity = DeviceEntityCreator.load(transOper,getDevHandle());
		
		return deviceEntity;
	}
	
	/**
	 * Create the parent
	 * 
	 * @return  created parent
	 */
	protected abstract AbstractEntity createParent();
	
	/**
	 * Initialize db command
	 * 
	 * @param  objName  object name
	 */
	protected void initDsCmd(String objName) {
		if (dsCmd == null)
			dsCmd = transOper.getDBConnection().createCommand(objName);
	}

	/**
	 * Initialize network server command
	 */
	protected void initNwsCmd()
	{
		// Without a network connection nwsCmd keeps its old value, which may be null.
		if (transOper.getNwsConnection() != null)
			nwsCmd = transOper.getNwsConnection().createCommand(data);
	}


	/**
	 * @see #getTransOper()
	 */
	public final TransactionOper getTransOper() {
		return transOper;
	}

	/**
	 * @see #getDevHandle()
	 */
	public DeviceHandle getDevHandle()
	{
		return (data == null) ? null
				: (DeviceHandle)data.getEntityHandle().getHandle("Device");
	}
	
	/**
	 * Checks if the current config entity is
	 * already provisioned or not.
	 */
	public boolean isProvisioned() {
		
		ZLong key = null;
		
		if (data != null) {
			key = data.getInstanceKey();
		}
		
		// Provisioned means there is an instance key above zero; zero or null counts as not
		// provisioned.
		return (key != null) && (key.getCurrentValue() > 0L);
	}

	/**
	 * Set configuration to device
	 *
	 */
	protected void setToDevice() {
		if (!transOper.getOffline())
		{
			initNwsCmd();
			nwsCmd.setType(NwsCommand.MODIFY);
			nwsCmd.execute();
			// Unlike updateToDevice, this always sends and clears the attribute list after
			// sending.
			this.data.setNwsAttrList(null);
		}
	}

	@Override
	public boolean isDeviceVersionLessThan(VersionString version) {
		DeviceEntity dev = getDeviceEntity();
		// With no device entity the answer is false, so such checks pass as "not older".
		if(dev != null && (dev.compareSwVersionTo(version) < 0)) {
			return true;
		}
		return false;
	}
}
