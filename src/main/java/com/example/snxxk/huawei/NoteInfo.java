/*
 * Holds shared purchase settings as static fields: three charge points, each pairing an amount
 * with dialog texts by array index, plus the game name and merchant credential strings.
 */
package com.example.snxxk.huawei;

/**
 * Every field is public static and not final, so any code can read or reassign these values at run
 * time.
 */
public class NoteInfo {
	//计费点信息
	//SMS_MONEY为各计费点的金额，与下面的SMS_PAYINFO一一对应
	public static int [] SMS_MONEY = { 200, 200, 200 };
	//计费点说明：弹框标题、商品名称、弹框内容
	public static String [][] SMS_PAYINFO = { { "购买时间蛋", "购买时间蛋", "时间蛋X5，仅需费用2元" },
		{ "解锁关卡？", "解锁关卡", "开启本关，仅需费用2元" } ,
		{ "购买生命蛋","购买生命蛋","生命蛋X5，仅需费用2元" }
		};
	
	public static String GameName   = "SNXXK";
		
	//支付服务的商户信息
	public static String userID     = "YOUR_USER_ID";
	public static String applicationID   = "YOUR_APPLICATION_ID";
	public static String RSA_PRIVATE = "YOUR_RSA_PRIVATE_KEY";
	public static String RSA_PUBLIC = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBALAWYqtm2LL2tJkWKYqVEtiWYNIbZs/Vwt/wMMtArq3fzjkzf9/jjIrs+NsTqX9SQY/enJRRbde5HLQDrofpAb0CAwEAAQ==";
	

}
