/*
 * Holds a single descriptor object, created when the class loads, whose type key is always the
 * fixed string EtherXtendGshdsl. instance() returns that same object on every call, so every
 * EtherXtendGshdsl card delegate shares it.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWEtherXtendGshdslCardGDescriptor extends CZFWBaseCardGDescriptor
{
	public static CZFWEtherXtendGshdslCardGDescriptor instance()
    {
        return instance;
    }
	
	protected String getTypeKey()
    {
        return TYPE_KEY;
    }
	
	private static final String TYPE_KEY = "EtherXtendGshdsl";
        
    private static CZFWEtherXtendGshdslCardGDescriptor instance = new CZFWEtherXtendGshdslCardGDescriptor();
}
