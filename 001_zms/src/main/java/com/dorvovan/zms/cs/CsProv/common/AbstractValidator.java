package com.dorvovan.zms.cs.CsProv.common;

import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

/**
 * Abstract class of validator
 */
public abstract class AbstractValidator implements Validator
{
	/** the entity to be validated */
	protected ProvEntity entity;

	/**
	 * Construct
	 */
	protected AbstractValidator() {
		// Subclasses must assign the entity through setEntity before validating.
		entity = null;
	}
	
	/**
	 * Constructor
	 */
	protected AbstractValidator(ProvEntity entity) {
		// The entity is kept as passed, so the validator sees later changes to it.
		this.entity = entity;
	}

	/**
	 * Set provisioning entity
	 * 
	 * @param  entity  the entity
	 */
	public abstract void setEntity(ProvEntity entity);

	/**
	 * Validate whether the current data can be deleted
	 * 
	 * @throws  ValidationException  if the current data cannot be deleted
	 */
	public abstract void deleteValidate() throws ValidationException;
	
	/**
	 * Validate whether the current data can be modified
	 * 
	 * @throws  ValidationException  if the current data cannot be modified
	 */
	public abstract void modifyValidate() throws ValidationException;
	
	/**
	 * Validate whether the current data can be added
	 * 
	 * @throws  ValidationException  if the current data cannot be added
	 */
	public abstract void addValidate() throws ValidationException;
}
