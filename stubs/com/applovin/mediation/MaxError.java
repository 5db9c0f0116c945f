// Stand-in for the AppLovin MAX ads SDK (an ad service, not rebuilt): a load or display error (no load fails here).
package com.applovin.mediation;

public class MaxError {
}
