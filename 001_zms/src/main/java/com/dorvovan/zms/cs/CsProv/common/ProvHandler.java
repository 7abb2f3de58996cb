package com.dorvovan.zms.cs.CsProv.common;

import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsProv.exceptions.ExecutionException;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

/**
 * Definition of provisioning handler
 **/
public interface ProvHandler
{
	/**
	 * initialization of provisioning handler
	 * 
	 * @param  oper  transaction operator
	 * @param  data  config data
	 */
	void init(TransactionOper oper, CSEntityData data);
	
	/**
	 * boolean parameter indicating if operation should be committed to the db
	 * 
	 * @param  yesNo flag for auto committing the operation
	 */
	void setAutoCommit(boolean yesNo);

	/**
	 * Gets the auto commit flag
	 * 
	 * @return flag for auto committing the operation
	 */
	boolean getAutoCommit();

	/**
	 * Set the config data
	 * 
	 * @param  data  config data
	 */
	void setData(CSEntityData data);

	/**
	 * Set children config data
	 * 
	 * @param  dataList  array data of the config data
	 */
	void setChildren(CSEntityData[] dataList);

	
	/**
	 * Executes the operation.
	 * 
	 * @return created configuration data entity
	 * 
	 * @throws  ExecutionException  if any error to complete the operation
	 **/
	CSEntityData execute() throws ExecutionException;

	/**
	 * Validates data
	 * 
	 * @throws  ValidationException  if the data is invalid
	 */
	void validate() throws ValidationException;
	
	/**
	 * Gets the response element
	 * 
	 * @return response element
	 */
	CommonResponseElement getResponseElement() ;

}
