/* Stand-in for the Honor ads SDK: lets the app say what data the SDK may collect. */
package com.hihonor.adsdk.base.init;

public interface HnCustomController {
    boolean isCanGetAllPackages();
}
