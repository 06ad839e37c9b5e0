/*
 * Serializable channel record with a name, a logo URL and a numeric id; with no SerializedName,
 * any reflective mapping uses the field names as keys.
 */
package com.valrario.tipsterpro.io.model;

import java.io.Serializable;

public class JsonChannels implements Serializable {

  private String channelName;
  private String channelLogoUrl;
  private int channelId;

  public int getChannelId() {
    return channelId;
  }

  public String getChannelLogoUrl() {
    return channelLogoUrl;
  }

  public String getChannelName() {
    return channelName;
  }
}
