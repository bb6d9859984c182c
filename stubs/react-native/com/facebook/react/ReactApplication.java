// Stand-in for React Native's ReactApplication: the application that hands over its host.
package com.facebook.react;

public interface ReactApplication {
  ReactNativeHost getReactNativeHost();
}
