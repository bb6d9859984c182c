// Stand-in for React Native's ReactNativeHost: it only lists the app's packages, which hand
// JavaScript the native modules.
package com.facebook.react;

import java.util.List;

public abstract class ReactNativeHost {
  public abstract List<ReactPackage> getPackages();
}
