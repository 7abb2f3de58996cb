/*
 * Tests target strings against one search pattern that may hold a single asterisk wildcard, with
 * optional case folding and whole-word matching. setString clears the cached validation result,
 * isSearchStringValid computes it on first use, and matches checks it before comparing.
 */
package com.dorvovan.zms.cz.framework.utils;

import com.dorvovan.zms.cz.resources.CZRResBundle;

public class
CZFWSearchString
{
    public static final char WILDCARD = '*';

    public
    CZFWSearchString()
    {
        masterString = "";
        string = masterString;
    }

    public
    CZFWSearchString(String searchString)
    {
        setString(searchString);
    }

    public void
    setString(String searchString)
    {
        masterString = searchString;
        // Unless case sensitivity is on, the pattern and each target are lowercased; the unfolded
        // text is kept so that turning sensitivity on restores it.
        string = setCase(masterString);
        wildcardPos = string.indexOf(WILDCARD);
        error = null;
    }

    public String
    getString()
    {
        return(masterString);
    }

    public void
    setCaseSensitive(boolean enabled)
    {
        if (isCaseSensitive() == enabled)
        {
            // no change
            return;
        }

        caseSensitive = enabled;
        string = setCase(masterString);
    }

    public boolean
    isCaseSensitive()
    {
        return(caseSensitive);
    }

    public void
    setWholeWordOnly(boolean enabled)
    {
        wholeWord = enabled;
    }

    public boolean
    isWholeWordOnly()
    {
        return(wholeWord);
    }

    public boolean
    isSearchStringValid()
    {
        if (error == null)
        {
            // The result is cached until setString is called; before the first check
            // getSearchStringError returns null, and after it returns the no-error text when the
            // pattern is valid.
            error = NO_ERROR;

            if (string.length() == 0)
            {
                error = CZRResBundle.getString("properties.framework", "No_Search_Text");
            }
            else if (isWholeWordOnly() && (wildcardPos != -1))
            {
                error = CZRResBundle.getString("properties.framework", "Whole_Word_Wildcard");
            }
            else if (wildcardPos != string.lastIndexOf(WILDCARD))
            {
                // This case is reached when the first and last asterisk positions differ, meaning
                // two or more asterisks are present.
                error = CZRResBundle.getString("properties.framework", "Only_One_Wildcard");
            }
        }

        return(error.equals(NO_ERROR));
    }

    public String
    getSearchStringError()
    {
        return(error);
    }

    public boolean
    matches(String targetString)
    {
        if (!isSearchStringValid())
        {
            return(false);
        }

        String target = setCase(targetString);

        if (isWholeWordOnly())
        {
            // Whole-word mode requires the folded target to equal the pattern exactly.
            return(target.equals(string));
        }

        if (wildcardPos == -1)
        {
            return (target.indexOf(string) != -1);
        }
        else
        {
            boolean match = true;

            // The pattern ab*cd needs a target that starts with ab and ends with cd, so abXcd and
            // abcd both match; a lone asterisk checks neither side and matches any target.
            if (wildcardPos > 0)
            {
                match = target.startsWith(string.substring(0, wildcardPos));
            }

            if (wildcardPos < string.length() - 1)
            {
                match = match & target.endsWith(string.substring(wildcardPos + 1));
            }

            return(match);
        }
    }

    private String
    setCase(String s)
    {
        return (((isCaseSensitive()) ? s : s.toLowerCase()));

    }

    private boolean caseSensitive = false;

    private boolean wholeWord = false;

    private String masterString;

    private String string;

    private int wildcardPos;

    private String error = null;

    private static final String NO_ERROR =  "No error.";
}
