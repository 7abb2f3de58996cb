package com.dorvovan.zms.cz.service.admin.utils;

import com.dorvovan.zms.ads.AdsData.ADSPasswordHistoryData;
import com.dorvovan.zms.ads.AdsData.ADSPolicyData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.utils.AdminUtils;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.List;

/**
 * Static checks applied to user names and passwords against an admin policy; a null password or
 * name throws rather than returning false.
 */
public class CZSAdminUtils {	
	
	
	/** isValidNameLength - checks to see if the name is valid - i.e. greater or equal to 3
	 * 
	 * @param name
	 * @return true - if name is valid, false - otherwise
	 */
	public static boolean isValidNameLength(String name) {
    
		boolean valid = true;
    
		// Length is counted in chars, so "ab" fails and "abc" passes.
		if(name.length() < 3)
			valid = false;
    
		return valid;
	}
    

	/** isValidPasswordLength - checks to see if the password length is between min and max
	 * 
	 * @param password
	 * @return true - if password is valid, false - otherwise
	 */
	public static boolean isValidPasswordLength(String password, int min, int max) {
    
		boolean valid = true;
    
		// Both bounds are inclusive: with min 6 and max 8, lengths 6, 7 and 8 pass.
		if((password.length() < min) || (password.length() > max))
			valid = false;
    
		return valid;
	}

 
	/** isValidConfirmPassword - checks to see if the confirm password is valid 
	 * 
	 * @param pwd
	 * @param confirm
	 * @return true - if both passwords match, false - otherwise
	 */
	public static boolean isValidConfirmPassword(String pwd, String confirm){
    
		boolean valid = true;
         
		// Calling equals on confirm means a null confirm throws, while a null pwd only yields
		// false.
		if(!confirm.equals(pwd))
			valid = false;
     
		return valid;
	}
    
	/**
	 * Passes when the policy does not require a special char, or when any password char appears in
	 * the active special-char set.
	 */
	public static boolean checkSpecialChars(String pwd, ADSPolicyData pdata){

		boolean valid = false;   
		int reqSpecChar = pdata.getHaveSpecChar().getCurrentValue();
		
		if (reqSpecChar == 1 ) {	// special char required
			char[]pwdArray = pwd.toCharArray();
			char[] specCharArray;

			// Any value other than 1 selects the default set from the resource bundle; only 1
			// selects the custom policy string.
			if (pdata.getDefSpecChar().getCurrentValue() != 1 ) {  // use Default String
				specCharArray = CZRResBundle.getString("com.dorvovan.zms.cz.service.admin.","properties.policy", "DefSpecCharSet").toCharArray();					
			}
			else {
				// use Custom String
				specCharArray = pdata.getCustSpecChar().getCurrentValueAsString().toCharArray();
			}

			for (int i=0; i < pwdArray.length; i++) {
	
				for( int j = 0; j < specCharArray.length; j++ ) {
					
					if(pwdArray[i] == specCharArray[j]) {
						valid = true;
						// This break leaves only the inner loop; the outer loop keeps scanning,
						// which does not change a result already true.
						break;
					}
				}
			}			
		} 
		else {
			valid = true;
		}
        
		return valid;
	}
   
	/**
	 * Fails when a char that is neither letter nor digit is absent from the allowed special-char
	 * set; an empty password passes.
	 */
	public static boolean checkDisallowedSpecialChars(String pwd, ADSPolicyData pdata){

		boolean valid = true;   
		char[]pwdArray = pwd.toCharArray();
		char[] specCharArray;

		if (pdata.getDefSpecChar().getCurrentValue() != 1 ) {  // use Default String
			specCharArray = CZRResBundle.getString("com.dorvovan.zms.cz.service.admin.","properties.policy","DefSpecCharSet").toCharArray();					
		}
		else {
			// use Custom String
			specCharArray = pdata.getCustSpecChar().getCurrentValueAsString().toCharArray();
		}

		for (int i=0; i < pwdArray.length; i++) {
			
			//if it's a letter or number don't bother checking it 
			if( ! Character.isDigit(pwdArray[i]) && ! Character.isLetter(pwdArray[i])){

				for( int j = 0; j < specCharArray.length; j++ ) {
					
					// Reset per candidate char so valid ends false unless a match is found; with
					// an empty set any symbol fails.
					valid = false;
					if(pwdArray[i] == specCharArray[j]) {
							
						valid = true;	
						break;
					}
				}
				//if we found a bad character stop looking, we're done. 
				if(!valid){
					break;
				}
			}
			
		}			
        
		return valid;
	}
     
	/**
	 * Requires at least one char that changes under case mapping in each direction: "abc1" and
	 * "ABC1" fail, "aB1" passes.
	 */
	public static boolean checkMixedUpLowCases(String pwd, ADSPolicyData pdata){
    
		boolean valid = false;
		int reqUpLowCase = pdata.getHaveUpLowChar().getCurrentValue();
		String lower;
		String upper;
		
		if (reqUpLowCase == 1) {
			lower = pwd.toLowerCase();
			upper = pwd.toUpperCase();
       
			if(pwd.equals(lower) || pwd.equals(upper))
			{
				valid = false;
			}
			else
				valid = true;
		} 
		else {
			valid = true;
		}
        
		return valid;
	}
     
	/**
	 * When required, needs at least one digit and one letter anywhere, e.g. "abc" fails and "ab1"
	 * passes.
	 */
	public static boolean checkMixedAlphaNum(String pwd, ADSPolicyData pdata){
    
		boolean valid = false;
		boolean isDigit = false;
		boolean isLetter = false;
		char pwdArray[] = pwd.toCharArray();
		int reqAlphaNum = pdata.getHaveAlphaNumChar().getCurrentValue();

		if (reqAlphaNum == 1) {
			for(int i=0; i<pwdArray.length; i++) {
            
				if(!isDigit && Character.isDigit(pwdArray[i]))
					isDigit = true;
				if(!isLetter && Character.isLetter(pwdArray[i]))
					isLetter = true;
			}       
			valid = (isDigit && isLetter);
		} 
		else {
			valid = true;
		}
    
		return valid;
	}
     
	/**
	 * Rejects a password whose encrypted form equals any stored history entry, but only when the
	 * reuse policy value is 1.
	 */
	public static boolean checkPasswordHistory(String pwd, ADSPolicyData pdata, List histList){
    
		boolean valid = true;
		// History holds encrypted values, so the candidate is encrypted the same way before
		// comparing.
		String encpword = AdminUtils.encryption(pwd); 
        
		if(pdata.getPwordReuse().getCurrentValue() == 1){	
           
	  		for(int i=0; i<histList.size(); i++)
	  		{
	  			ADSPasswordHistoryData historyData =(ADSPasswordHistoryData)histList.get(i);
	  			
	  			Debug.trace("AdminService", 3," encpword="+encpword);    
	  			Debug.trace("AdminService", 3,
	  					"pdata.getPassword().getCurrentValueAsString()="+historyData.getPassword().getCurrentValueAsString());    
	  			
	  			if(historyData.getPassword().getCurrentValueAsString().equals(encpword))
	  			{   
	  				valid = false;
	  				break;
	  			}
	  		}
		}
      
		return valid;
	}
}
