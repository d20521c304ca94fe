/*
 * Shows the device's audio files in a three-column grid once storage permission is granted, and
 * lets the user pick one to open in the audio cut screen. init builds the list and calls
 * getPermission, which either loads audio through MediaUtils or shows an empty view whose button
 * opens the app's system settings page. turnSystemPermission records that trip to settings, so
 * onResume rechecks permission and loads the list after the user comes back. The adapter reports
 * the selection through updateCheck, and the confirm button passes the chosen path on and closes
 * this screen.
 */
package com.frank.ffmpeg.activty

import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.frank.ffmpeg.R
import com.frank.ffmpeg.activty.ad.AdActivity
import com.frank.ffmpeg.adapter.PickpicAdpter
import com.frank.ffmpeg.decoration.GridSpacingItemDecoration
import com.frank.ffmpeg.entity.MediaModel
import com.frank.ffmpeg.util.MediaUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.qmuiteam.qmui.util.QMUIDisplayHelper

import kotlinx.android.synthetic.main.activity_picker_video.*

import java.io.Serializable

class PickAudioActivity : AdActivity(), PickpicAdpter.Listener, Serializable {
    private var checkedModel: MediaModel? = null
    private var flag: Int = -1
    private lateinit var adapter: PickpicAdpter
    /**
     * Set only when the user is sent to the settings page, so that onResume rechecks permission
     * after that return and not on every resume.
     */
    private var turnSystemPermission = false

    override fun getContentViewId(): Int {
        return R.layout.activity_picker_video
    }

    override fun init() {
        topBar.setTitle("所有音频")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }

        adapter = PickpicAdpter(arrayListOf()).setListener(this)
        // Three columns, matching the span count given to the spacing decoration below; the two dp
        // values are converted to pixels for the gaps.
        recycler_picker_video.layoutManager = GridLayoutManager(this, 3)
        recycler_picker_video.addItemDecoration(GridSpacingItemDecoration(3,
                QMUIDisplayHelper.dp2px(this, 5), QMUIDisplayHelper.dp2px(this, 8), false, 0))
        recycler_picker_video.adapter = adapter
        (recycler_picker_video.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        ib_picker_video.setOnClickListener { openAudioCut() }
        /*权限检查和数据加载*/
        getPermission()
    }

    /**
     * The adapter calls this with the newly checked item, or with null when nothing is checked.
     */
    override fun updateCheck(item: MediaModel?) {
        checkedModel = item
        ib_picker_video.visibility = if (checkedModel != null) View.VISIBLE else View.GONE
    }

    private fun getPermission() {
        XXPermissions.with(this)
                // 申请多个权限
                .permission(Permission.Group.STORAGE)
                .request(object : OnPermissionCallback {

                    override fun onGranted(permissions: List<String>, all: Boolean) {
                        // all is true only when every permission in the storage group was granted,
                        // so a partial grant is handled the same way as a refusal.
                        if (all) {
                            loadAudios()
                        } else {
                            noPermission()
                        }
                    }

                    override fun onDenied(permissions: List<String>, never: Boolean) {
                        noPermission()
                    }
                })

    }

    private fun noPermission() {
        empty_view.show(false, "未授予权限，无法访问媒体库！", null, "打开权限") { _: View? ->
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // This action with a package: URI opens this app's details page in the system
            // settings.
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", packageName, null)
            startActivity(intent)
            turnSystemPermission = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (turnSystemPermission) {
            // The flag is cleared first, so later resumes do not reload; if permission is still
            // missing, the empty view stays as it is.
            turnSystemPermission = false
            if (XXPermissions.isGranted(this, Permission.READ_EXTERNAL_STORAGE)) {
                empty_view.show(true)
                loadAudios()
            }
        }
    }

    private fun loadAudios() {
        MediaUtils.loadAudios(this, object : MediaUtils.LoadMediaCallback {
            override fun callback(list: ArrayList<MediaModel>?) {
                empty_view.hide()
                adapter.setNewInstance(list)
                // itemCount is read after setNewInstance, so a null or empty result shows the
                // empty image.
                iv_empty.visibility = if (adapter.itemCount > 0) View.GONE else View.VISIBLE
            }
        })
    }

    private fun openAudioCut() {
        // The button is only visible while an item is checked, so checkedModel is normally set here.
        AudioCutActivity.startCut(activity, checkedModel?.path)
        finish()
    }
}
