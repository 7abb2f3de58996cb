package com.dorvovan.zms.cs.CsProv.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.VersionString;
import com.dorvovan.zms.cs.CsData.CSEntityData;

/**
 * Definition of a provisioned data entity.
 */
public interface ProvEntity
{
	/**
	 * Initializes the provisioning entity.
	 * 
	 * @param  oper  transaction operator
	 * @param  data  config data
	 */
	void init(TransactionOper oper, CSEntityData data);
	
	/**
	 * Sets the config data to this entity.
	 * 
	 * @param  newData  entity's data
	 */
	void setData(CSEntityData newData);
	
	
	/**
	 * Writes this entity to the database.
	 * 
	 * @return  added data to database
	 */
	CSEntityData addToDB();

	/**
	 * Sends the configuration information via network server
	 * (checks off line flag also).
	 * 
	 * @return  added data
	 */
	CSEntityData addToDevice();

	/**
	 * Deletes from database.
	 * 
	 * @return  deleted data
	 */
	CSEntityData deleteFromDB();

	/**
	 * deletes from device(checks off line flag also).
	 * 
	 * @return  deleted data
	 */
	CSEntityData deleteFromDevice();

	/**
	 * Writes to database.
	 *
	 * @return  updated data
	 */
	CSEntityData updateToDB();

	/**
	 * Updates device(checks off line flag also).
	 * 
	 * @return  device data
	 */
	CSEntityData updateToDevice();

	/**
	 * Refreshes the data to get changes from database.
	 * 
	 * @return  updated data
	 */
	CSEntityData getFromDB();

	/**
	 * Refreshes the data to get changes from device.
	 * 
	 * @return  updated data
	 */
	CSEntityData getFromDevice();

	/**
	 * Getter for the config data entity
	 * 
	 * @return config data
	 */
	CSEntityData getData();
	
	/**
	 * Does the current config entity been provisioned.
	 * 
	 * @return does the current config entity been provisioned
	 */
	boolean isProvisioned();
	
	/**
	 * List data from database by type and filter. 
	 * 
	 * @param   filter  filter criteria
	 * @return  data list
	 */
	BaseData[] listFromDB(BaseFilter filter);

	/**
	 * List the data from database
	 * 
	 * @param   handle  entities' handle
	 * @param   filter  filter condition
	 * @return  entities data list
	 */
	BaseData[] listFromDB(
			EntityHandle handle,
			BaseFilter filter);

	/**
	 * Get a template by given the template's name
	 * 
	 * @param   tmplName  template name
	 * @return  sub template's data
	 */
	CSEntityData createTemplateData(String tmplName);

	/**
	 * Sets parent data instance handle.
	 * 
	 * @param  parent  parent instance
	 */
	void setParent(ProvEntity parent);
	
	/**
	 * Gets parent instance.
	 * 
	 * @return parent instance
	 */
	ProvEntity getParent();
	

	/**
	 * Checks if the version of software is 
	 * less than the given version
	 * 
	 * @param version version as {@link VersionString}
	 * @return true if current device version 
	 * is less than given version else false
	 */
	boolean isDeviceVersionLessThan(VersionString version);
	
	
	/**
	 * The transaction operation
	 * @return oper
	 */
	TransactionOper getTransOper();
}
