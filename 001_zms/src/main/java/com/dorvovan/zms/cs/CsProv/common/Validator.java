package com.dorvovan.zms.cs.CsProv.common;

import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

/**
 * Validation interface.
 * All objects which implement this interface
 * can perform data validation based on the provisioning
 * tree hierarchy.
 * Each entity can be provided a validator in its Entity Type definition to
 * perform validation during add/modify/delete operation.
 * 
 */
public interface Validator {

    /**
     * Entity specific add validation that will be called to
     * perform data-dependent validation before the service proceeds
     * the add operation.
     * This method throws an exception if the validation fails
     * that terminates the service operation by
     * returning a service error to the client.
     */
    public void addValidate() throws ValidationException;

    /**
     * Entity specific modify validation that will be called to
     * perform data-dependent validation before the service proceeds
     * the modify operation.
     * This method throws an exception if the validation fails
     * that terminates the service operation by
     * returning a service error to the client.
     */
    public void modifyValidate() throws ValidationException;

    /**
     * Entity specific delete validation that will be called to
     * perform data-dependent validation before the service proceeds
     * the delete operation.
     * This method throws an exception if the validation fails
     * that terminates the service operation by
     * returning a service error to the client.
     */
    public void deleteValidate() throws ValidationException;
    
    /** The method that sets the entity object on which the
     *  validator is invoked usually during the construction
     *  phase of the entity creation.
     *  @param entity that will be validated.
     */
    public void setEntity(ProvEntity entity);
}
