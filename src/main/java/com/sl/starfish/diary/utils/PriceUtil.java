/*
 * Formats a price with exactly two decimals, e.g. 3.456 gives "3.46", using one lazily created
 * DecimalFormat.
 */
package com.sl.starfish.diary.utils;

import java.text.DecimalFormat;

public class PriceUtil {
	
	private static DecimalFormat mPriceFormat;
	
	/**
	 * 格式化成价格花式
	 */
	public static String priceFormat(Double price){
		if (mPriceFormat == null){
			mPriceFormat = new DecimalFormat("#0.00");
		}

		return mPriceFormat.format(price);
	}

}
