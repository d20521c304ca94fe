/*
 * Downloads a file from a URL into the app's audio folder with OkHttp and reports the result to a
 * DownloadListener on the UI thread. downloadImg first requests MANAGE_EXTERNAL_STORAGE, names the
 * file from the current time with a .png extension and passes the saved file to FileUtil
 * afterwards. downloadFile makes no permission request and names the file after the title with an
 * .mp3 extension. Both create the folder when needed and report an existing target at once.
 * Otherwise they enqueue an asynchronous request whose callbacks run on an OkHttp worker thread,
 * so every listener call and toast is posted with runOnUiThread.
 */
package com.frank.ffmpeg.util

import android.app.Activity
import android.widget.Toast

import com.frank.ffmpeg.App
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class DownloadUtil {
    companion object{
        /**
         * All download work happens inside onGranted, so the folder and the request are only
         * touched after the permission callback arrives.
         */
        fun downloadImg(activity: Activity, sourceUrl: String, listener: DownloadListener) {
            XXPermissions.with(activity)
                    .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                            // A partial grant counts as a failure: the listener is told, and the
                            // method returns before any file or network work.
                            if (!all) {
                                activity.runOnUiThread {
                                    listener.fail()
                                    Toast.makeText(App.getContext(), "无法访问本地文件夹", Toast.LENGTH_LONG).show()
                                }
                                return
                            }
                            val dir = App.getContext().audioPath
                            val dirFile = File(dir)
                            if (!dirFile.exists()) {
                                dirFile.mkdirs()
                            }
                            // Example: a millisecond value of 12345 gives the name 12345.png.
                            val fileName = System.currentTimeMillis().toString() + ".png"
                            val destAddr = App.getContext().audioPath + fileName
                            // When the target already exists, the listener gets its path without
                            // any network request.
                            if (File(destAddr).exists()) {
                                activity.runOnUiThread {
                                    listener.success(destAddr)
                                }
                            } else {
                                val request: Request = Request.Builder().url(sourceUrl).build()
                                // enqueue returns at once; the two callbacks below run later on an
                                // OkHttp worker thread, not on the caller's thread.
                                OkHttpClient().newCall(request).enqueue(object : Callback {
                                    override fun onFailure(call: Call, e: IOException) {
                                        activity.runOnUiThread {
                                            listener.fail()
                                            Toast.makeText(App.getContext(), "下载失败", Toast.LENGTH_LONG).show()
                                        }
                                    }

                                    override fun onResponse(call: Call, response: Response) {
                                        // 下载的文件保存的路径
                                        var input: InputStream? = null
                                        val buf = ByteArray(2048)
                                        var output: FileOutputStream? = null
                                        val file = File(destAddr)
                                        try {
                                            // An error status is a failure: its body is not the image.
                                            if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                                            input = response.body?.byteStream()
                                            var len: Int
                                            output = FileOutputStream(file)
                                            // The also block stores each read count in len before
                                            // the -1 test, so only the bytes actually read are
                                            // written from buf.
                                            while ((input?.read(buf) ?: 0).also { len = it } != -1) {
                                                output.write(buf, 0, len)
                                            }
                                            output.flush()
                                            // Runs after flush, so FileUtil receives a file whose
                                            // bytes have all been written, and before success is
                                            // reported.
                                            FileUtil.refreshBitmap2System(activity, file, fileName)
                                            activity.runOnUiThread {
                                                listener.success(destAddr)
                                                Toast.makeText(App.getContext(), "图片已成功保存至本地" + destAddr, Toast.LENGTH_LONG).show()
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            activity.runOnUiThread {
                                                listener.fail()
                                                Toast.makeText(App.getContext(), "下载失败", Toast.LENGTH_LONG).show()
                                            }
                                        } finally {
                                            // Each close has its own try, so an error closing the
                                            // input stream still lets the output stream be closed.
                                            try {
                                                input?.close()
                                            } catch (e: IOException) {
                                                e.printStackTrace()
                                            }
                                            try {
                                                output?.close()
                                            } catch (e: IOException) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                })
                            }
                        }
                    })

        }

        /**
         * Unlike downloadImg, this requests no permission; if the folder cannot be written,
         * opening the output stream throws and the catch below reports failure.
         */
        fun downloadFile(activity: Activity, sourceUrl: String, title: String, listener: DownloadListener) {
            val dir = App.getContext().audioPath
            val dirFile = File(dir)
            if (!dirFile.exists()) {
                dirFile.mkdirs()
            }
            // Example: the title "song" gives song.mp3, so a second call with the same title finds
            // the saved file and returns its path at once.
            val fileName = String.format("%s.mp3", title)
            // A slash is inserted here between the folder path and the file name.
            val destAddr = App.getContext().audioPath + "/" + fileName
            if (File(destAddr).exists()) {
                activity.runOnUiThread {
                    listener.success(destAddr)
                }
            } else {
                val request: Request = Request.Builder().url(sourceUrl).build()
                // As in downloadImg, the callbacks run on a worker thread, so each UI step below
                // is posted with runOnUiThread.
                OkHttpClient().newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        activity.runOnUiThread {
                            listener.fail()
                            Toast.makeText(activity, "下载失败", Toast.LENGTH_LONG).show()
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // 下载的文件保存的路径
                        var input: InputStream? = null
                        val buf = ByteArray(2048)
                        var output: FileOutputStream? = null
                        val file = File(destAddr)
                        try {
                            // An error status is a failure: its body is not the mp3.
                            if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                            input = response.body?.byteStream()
                            var len: Int
                            output = FileOutputStream(file)
                            // The same chunked copy as above, using 2048 bytes per read and
                            // writing only len bytes each time.
                            while ((input?.read(buf) ?: 0).also { len = it } != -1) {
                                output.write(buf, 0, len)
                            }
                            output.flush()
                            activity.runOnUiThread {
                                listener.success(destAddr)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // A partial file would be taken as the download on the next call.
                            file.delete()
                            activity.runOnUiThread {
                                listener.fail()
                                Toast.makeText(activity, "下载失败", Toast.LENGTH_LONG).show()
                            }
                        } finally {
                            try {
                                input?.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                            // Closed independently of the input stream, so the file handle is
                            // released even when closing the response stream fails.
                            try {
                                output?.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
            }
        }
    }
}
