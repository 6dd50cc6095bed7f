// Stand-in for the ss download SDK's DownloadShortInfo: a download's progress snapshot (type only here).
package com.ss.android.download.api.model;

public class DownloadShortInfo {
}
