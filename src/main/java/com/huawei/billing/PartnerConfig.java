/*
 * Holds the billing account ID, application ID and RSA key strings as public static mutable
 * fields, which other code reads directly through the class name.
 */
package com.huawei.billing;

/**
 * 计费开发者信息配置类,开发者根据自己在华为应用联盟上申请的应用信息配置。
 * 在华为应用联盟上，创建应用后，在“应用管理－>查看详情”功能处可以查看到
 */
public class PartnerConfig {
	public static String userID = "YOUR_USER_ID"; // 应用创建者账号ID，联系华为技术支持或者开发计费接入代码时进行应用身份识别用
	public static String applicationID = "YOUR_APPLICATION_ID"; // 应用ID，可以在计费代码中接入华为应用平台sdk获取
	public static String RSA_PRIVATE = "YOUR_RSA_PRIVATE_KEY";
	public static String RSA_PUBLIC = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBALAWYqtm2LL2tJkWKYqVEtiWYNIbZs/Vwt/wMMtArq3fzjkzf9/jjIrs+NsTqX9SQY/enJRRbde5HLQDrofpAb0CAwEAAQ==";
}
