package syvitor.util.analytics;

/**
 * 数据分析平台枚举类型
 */
public enum E_AnalyticsType
{
	/// Google Analytics
	GA,	
	
	// Google Firebase
	FireBase,

	/**
	 * Reordering these constants changes their ordinal values.
	 */
	YFDataAgent,

	// AppsFlyer
	AppsFlyer,

	// Adjust
	Adjust,
}
