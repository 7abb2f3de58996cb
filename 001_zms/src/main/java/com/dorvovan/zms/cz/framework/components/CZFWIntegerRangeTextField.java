package com.dorvovan.zms.cz.framework.components;

import com.dorvovan.zms.common.utils.StringRangeParser;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Text field for a list of non-negative integers and ranges, such as "1,3-5,9".
 * When ranges are not allowed it takes a single number.
 */
public class CZFWIntegerRangeTextField extends CZFWTextField
{
	private static final String DIGITS = "0123456789";
	private static final String RANGE_CHARS = DIGITS + ",-";

	public CZFWIntegerRangeTextField(int length, int maxLength)
	{
		super(length, maxLength);
		setValidCharString(RANGE_CHARS);
	}

	public CZFWIntegerRangeTextField(CZFWIntegerRangeTextField that)
	{
		this(that.getColumns(), that.getMaxLength());
		setAllowRange(that.allowRange);
		setText(that.getText());
		setEditable(that.isEditable());
	}

	/**
	 * Allows lists and ranges, or a single number only.
	 */
	public void setAllowRange(boolean allow)
	{
		allowRange = allow;
		setValidCharString(allow ? RANGE_CHARS : DIGITS);
	}

	/**
	 * @return true if the text is a comma separated list of numbers and
	 * ranges "a-b" with a not greater than b (a single number when ranges
	 * are not allowed).
	 */
	public boolean validateRange()
	{
		String text = getText().trim();
		if (text.length() == 0)
			return false;
		if (!allowRange)
			return StringRangeParser.isNumeric(text);
		if (text.startsWith(",") || text.endsWith(","))
			return false;

		StringTokenizer tokens = new StringTokenizer(text, ",");
		while (tokens.hasMoreTokens())
		{
			String token = tokens.nextToken();
			int dash = token.indexOf('-');
			if (dash < 0)
			{
				if (!StringRangeParser.isNumeric(token))
					return false;
			}
			else
			{
				String from = token.substring(0, dash);
				String to = token.substring(dash + 1);
				if (!StringRangeParser.isNumeric(from) || !StringRangeParser.isNumeric(to)
						|| Integer.parseInt(from) > Integer.parseInt(to))
					return false;
			}
		}
		return true;
	}

	public String getErrorString()
	{
		return CZRResBundle.getString("properties.framework-errors", "InvalidRange") + " " + getText();
	}

	/**
	 * @return every number the text names, in order, as Integers.
	 */
	public Vector getNumbersInRange()
	{
		return StringRangeParser.parseRange(getText());
	}

	/**
	 * @return true if the text is the single number 0.
	 */
	public boolean isZero()
	{
		return StringRangeParser.isNumeric(getText()) && Integer.parseInt(getText()) == 0;
	}

	public Object clone()
	{
		return new CZFWIntegerRangeTextField(this);
	}

	public Object sameComponentClone()
	{
		return clone();
	}

	private boolean allowRange = true;
}
