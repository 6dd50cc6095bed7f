// Stand-in for the ss download SDK's DeepLink model (type only here).
package com.ss.android.download.api.model;

public class DeepLink {
}
