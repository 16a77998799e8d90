/*
 * Holds two string keys, one for ad info and one for ad config info.
 */
package app.androidx;

public interface AdConstants2 {
    String AD_INFO_KEY = "ad_info";
    String AD_CONFIG_INFO_KEY = "ad_config_info";
}
