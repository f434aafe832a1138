package com.lanbetia.sdk.control.data;

/** A channel's configuration, handed to its init. */
public class SdkEntity {
}
