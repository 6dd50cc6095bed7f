/*
 * Copies text to the clipboard and writes a Bitmap as a quality-100 JPEG into a Pictures
 * subfolder, returning a Uri for the saved image. On Android Q and later the image is inserted
 * through MediaStore with a relative path; on older versions it is written as a plain file and a
 * media-scanner broadcast is sent. Unmounted storage, a null insert result, failed compression or
 * an IOException all end in a null return.
 */
package com.teldavia.base.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/** 剪贴板与图片保存工具 */
object SystemUtils {

    /** 返回外存储器是否可用 */
    private val isExternalStorageMounted: Boolean
        get() = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

    /** 复制文字到剪贴板 */
    fun String.copyToClipboard(context: Context) {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("code", this)
        cm.setPrimaryClip(clipData)
    }

    /**
     * 保存图片为 jpeg
     * @param dir 公有文件夹名（存在就直接拿）
     * @param fileName 文件名
     * @return null 保存失败
     */
    fun Bitmap.saveBitmap(context: Context, dir: String, fileName: String): Uri? {
        if (isExternalStorageMounted) {
            var bmpFile: File?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val contentValues = ContentValues().apply {
                    // The display name has a trailing ".jpg" and then ".jpeg" stripped, so
                    // "cat.jpg" becomes "cat".
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName.removeSuffix(".jpg").removeSuffix(".jpeg"))
                    put(MediaStore.Images.Media.DESCRIPTION, "This is an $dir image")
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/${dir}")
                }
                // insert can return null; in that case no stream is opened and the method returns
                // null below.
                val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                try {
                    val stream: OutputStream? = if (uri != null) context.contentResolver.openOutputStream(uri) else null
                    if (stream != null) {
                        // The stream is flushed and closed only after compress returns, and a
                        // false result makes the method return null instead of the uri.
                        val result = compress(Bitmap.CompressFormat.JPEG, 100, stream)
                        stream.flush()
                        stream.close()
                        return if (result) uri
                        else null
                    }
                    return null
                } catch (e: IOException) {
                    // After an IOException, execution falls through to the final return null.
                    e.printStackTrace()
                }
            } else {
                /** 文件转为绝对路径存储 */
                val path = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES).absolutePath + "/$dir"
                val folder = File(path)
                try {
                    // mkdir creates only the last folder level and its result is not checked. If
                    // the folder is still missing, FileOutputStream throws FileNotFoundException,
                    // an IOException that is caught below.
                    if (!folder.exists()) {//如果文件夹不存在
                        folder.mkdir()//创建文件夹
                    }
                    // ".jpg" is appended unless the name already ends in ".jpg" or ".jpeg", so
                    // "cat" becomes "cat.jpg" and "cat.jpeg" is kept.
                    bmpFile = if (!fileName.endsWith(".jpg") && !fileName.endsWith(".jpeg")) {
                        File(path, "$fileName.jpg")
                    } else {
                        File(path, fileName)
                    }
                    val stream = FileOutputStream(bmpFile)
                    //将图片压缩到流中
                    val result = compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    stream.flush()
                    stream.close()
                    if (!result) {
                        return null //压缩不成功
                    }
                    val uri = Uri.fromFile(bmpFile)
                    //发送广播，通知刷新图库的显示
                    context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
                    return uri
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return null
    }

}
