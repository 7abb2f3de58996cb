/*
 * Empty serializable abstract type carrying only its serialization version.
 */
package com.dorvovan.zms.common.basics;

import java.io.Serializable;

public abstract class BaseStatus implements Serializable
{
    static final long serialVersionUID = -8051630501088085099L;	
}
