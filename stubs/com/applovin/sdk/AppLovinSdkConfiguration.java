// Stand-in for the AppLovin MAX ads SDK (an ad service, not rebuilt): the configuration handed to the init callback.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
