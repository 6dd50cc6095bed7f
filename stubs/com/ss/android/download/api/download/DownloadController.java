// Stand-in for the ss download SDK's DownloadController: how a download is driven (type only here).
package com.ss.android.download.api.download;

public interface DownloadController {
}
