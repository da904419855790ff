package com.sl.starfish.diary.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HMACSHA1 {

	private static final String MAC_NAME = "HmacSHA1";
	private static final String ENCODING = "UTF-8";

	/**
	 * 使用 HMAC-SHA1 签名方法对value进行签名
	 * 
	 * @param value 被签名的字符串
	 * @param encryptKey  密钥
	 */
	public static String getMacHexStr(String value,String encryptKey) throws Exception{
		// Produces 40 lowercase hex characters, since HMAC-SHA1 gives 20 bytes.
		byte[] data = HmacSHA1Encrypt(value, encryptKey);
		return byte2hex(data);
	}
	/**
	 * 使用 HMAC-SHA1 签名方法对对encryptText进行签名
	 * 
	 * @param encryptText 被签名的字符串
	 * @param encryptKey  密钥
	 */
	public static byte[] HmacSHA1Encrypt(String encryptText, String encryptKey) throws Exception {
		// Key and text are both encoded as UTF-8.
		byte[] data = encryptKey.getBytes(ENCODING);
		// 根据给定的字节数组构造一个密钥,第二参数指定一个密钥算法的名称
		SecretKeySpec secretKey = new SecretKeySpec(data, MAC_NAME);
		
		// 生成一个指定 Mac 算法 的 Mac 对象
		Mac mac = Mac.getInstance(MAC_NAME);
		
		// 用给定密钥初始化 Mac 对象
		mac.init(secretKey);

		byte[] text = encryptText.getBytes(ENCODING);
		// 完成 Mac 操作
		return mac.doFinal(text);

	}
	/**
	 * Each byte becomes two hex digits, so 0x0A gives "0a"; null input yields "".
	 */
	public static String byte2hex(byte[] b) {
		StringBuilder sbDes = new StringBuilder();
		String tmp = null;
		for (int n = 0; b != null && n < b.length; n++) {
			tmp = (Integer.toHexString(b[n] & 0XFF));
			if (tmp.length() == 1) {
				sbDes.append('0');
			}
			sbDes.append(tmp);
		}
		return sbDes.toString().toLowerCase();
	}
	
	public static String md5(String sourceText){
		// Null or empty input returns "" without hashing.
		if (TextUtils.isEmpty(sourceText)){
			return "";
		}
		MessageDigest md = null;
		try {
			md = MessageDigest.getInstance("MD5");
			// getBytes() uses the platform default charset, not UTF-8 as the HMAC does.
			byte[] results = md.digest(sourceText.getBytes());
			String resultString = "";
			for (int i = 0; i < results.length; i++) {
				String each = Integer.toHexString(0xFF & results[i]);
				if (each.length() == 1) {
					each = "0" + each;
				}
				resultString += each;
			}

			return resultString;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return "";
		}

	}

	public static String encrypt16(String originStr){
	   String fullmd5 = md5(originStr);
		// Keeps the middle 16 of the 32 hex characters; md5's "" for null or empty input stays "".
		return fullmd5.isEmpty() ? "" : fullmd5.substring(8,24);
	}

	
}
