package com.dorvovan.zms.ads.AdsData;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZDump;

import java.util.Hashtable;

/**
 * Carries an operator's login name, password, API version and client address. It has no base
 * handle.
 */
public class LoginData extends BaseData
{
    static final long serialVersionUID = 4114474717489533300L;

    private String loginName;
    private String loginPassword;    
    private String apiVersion = "01.01.02.000";
    private String clientIp = "0.0.0.0";

    /**
     * A login can also be thought of as an authentication.
     * @param name The operator username.
     * @param password The operator password.
     */
    public LoginData(String name, String password) 
    {
	// The attribute table starts at capacity 5 with load factor 1, so it grows only once a sixth
	// entry is added.
	super(null, new Hashtable(5, 1));
	loginName = name;
	loginPassword = password;        
    }
    
    /**
     * Copy constructor.
     * @param data The login data to be copied.
     */
    public LoginData(LoginData data) 
    {
	super(data);
	loginName = data.getLoginName();
	loginPassword = data.getLoginPassword();
	clientIp = data.getClientIpAddress();
    }

    /**
     * Gets the loginName.
     * @return the loginName
     */
    public String getLoginName() 
    {
	return loginName;
    }

    /**
     * Sets the loginName.
     * @param loginName the loginName to set
     */
    public void setLoginName(String loginName) 
    {
	this.loginName = loginName;
    }

    /**
     * Gets the loginPassword.
     * @return the loginPassword
     */
    public String getLoginPassword() 
    {
	return loginPassword;
    }

    /**
     * Sets the loginPassword.
     * @param loginPassword the loginPassword to set
     */
    public void setLoginPassword(String loginPassword) 
    {
	this.loginPassword = loginPassword;
    }

    /**
     * Not used for this class.
     */
    public void setEncryption(int encrypt) 
    {}

    /**
     * Not used for this class.
     */
    public void encrypt()
    {}

    /**
     * Not used for this class.
     */
    public void decrypt()
    {}

    /**
     * Not used for this class.
     */
    public void extractFromAttrList(Hashtable list) 
    {}

    /**
     * gets the object in a string to be presented in a readable format. One line for each data member.
     */
    public String toString() 
    {
	// The output comes from ZDump over this object and may include the password.
	return ZDump.toString(this);
    }

    /**
     * Gets the apiVersion.
     * @return the apiVersion
     */
    public String getApiVersion() {
        return apiVersion;
    }

    /**
     * Gets the clientIp.
     * @return the clientIp
     */
    public String getClientIpAddress() 
    {
	return clientIp;
    }

    /**
     * Sets the clientIp.
     * @param clientIp the clientIp to set
     */
    public void setClientIpAddress(String clientIp) 
    {
	this.clientIp = clientIp;
    }

    /**
     * Returns a clone of this object.
     * @return The cloned object.
     */
    public Object clone()
    {
	// Goes through the copy constructor, so the client IP of this object is carried over.
	return new LoginData(this);
    }

    /**
     * Called before garbage collection removes this object from memory. Allows for clean up of data.
     */
    public void finalize() throws Throwable
    {
	super.finalize();

	loginName = null;
	loginPassword = null;
	// clientIp is not cleared here.
	apiVersion = null;
    }

}
