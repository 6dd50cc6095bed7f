// Stand-in for the ss downloader's IDownloadFileUriProvider (type only here).
package com.ss.android.socialbase.downloader.depend;

public interface IDownloadFileUriProvider {
}
