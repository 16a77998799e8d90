// Stand-in for TopOn's com.anythink.splashad.api.ATSplashAdExtraInfo (the code reads none of its members).
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
