/*
 * Installs a prebuilt database shipped as a zip in assets into the app's database directory.
 * copyDatabaseFromAssets streams the asset into a file of the same name, then passes that file to
 * unzipFile, which writes each entry beside it and reports success as a boolean. A copy failure
 * propagates as an IOException, while an extract failure is only logged.
 */
package app.dbinit

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import logging.Logger

object DatabaseInitializer {
    fun copyDatabaseFromAssets(context: Context) {
        val file = File(context.getDatabasePath("jkbd.zip").path)
        // The copied zip acts as a done marker, so later launches skip copying and unzipping. A
        // failed copy or unzip deletes it, so the next launch tries again.
        if (!file.exists()) {
            val inputStream: InputStream = context.assets.open("jkbd.zip")
            // The database directory may not exist yet on a fresh install.
            file.parentFile.mkdirs()
            val fileOutputStream = FileOutputStream(file)
            val buffer = ByteArray(1024)
            var length: Int
            try {
                // Copies in 1 KB chunks until read returns -1 at the end of the asset.
                while (inputStream.read(buffer).also { length = it } > 0) {
                    fileOutputStream.write(buffer, 0, length)
                }
                fileOutputStream.flush()
            } catch (e: IOException) {
                file.delete()
                throw e
            }
            fileOutputStream.close()
            inputStream.close()
            // 解压到数据库目录
            if (file.exists()) {
                // This is the zip's own parent directory, so the extracted files land next to the
                // zip.
                val outDir: File =
                    File(context.getDatabasePath("jkbd.zip").path).parentFile
                val flagUnzip = unzipFile(file, outDir)
                Logger.log("拷贝数据库结果：$flagUnzip")
                if (!flagUnzip) {
                    file.delete()
                }
            }
        }
    }

    /**
     * 解压文件
     * @param zipFile 压缩文件
     * @param outDir 解压目录
     */
    private fun unzipFile(zipFile: File, outDir: File): Boolean {
        try {
            if (!outDir.exists()) {
                outDir.mkdirs()
            }
            val zin = ZipInputStream(FileInputStream(zipFile))
            val buffer = ByteArray(1024)
            var count = -1
            var zipEntry: ZipEntry?
            while (zin.nextEntry.also { zipEntry = it } != null) {
                // Each entry becomes a file named by its entry name directly under outDir, and an
                // existing file of that name is truncated and overwritten.
                val fout = FileOutputStream(File(outDir, zipEntry!!.name))
                while (zin.read(buffer).also { count = it } > 0) {
                    fout.write(buffer, 0, count)
                }
                fout.flush()
                fout.close()
                zin.closeEntry()
            }
            zin.close()
        } catch (e: Throwable) {
            return false
        }
        return true
    }

}
