package com.sytenix.internal.jni;

/**
 * A core object that sends an API key with its requests.
 */
public interface CoreAPIKeyResource {
  String getApiKey();

  void setAPIKey(String arg0);
}
