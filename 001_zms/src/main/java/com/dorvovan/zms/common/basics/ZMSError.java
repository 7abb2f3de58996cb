package com.dorvovan.zms.common.basics;

import java.io.Serializable;

/**
 * Root definition for all ZMS errors
 */
public class ZMSError
    implements Serializable
{
    /**
     * Fixed so that serialized instances stay readable as the class changes.
     */
    static final long serialVersionUID = 8137539924880776932L;
}
