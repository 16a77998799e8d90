package com.calrovan.editor.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import app.androidx.MediaScanner
import app.androidx.RxSchedulers
import app.androidx.addTo
import app.androidx.saveToFile
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.calrovan.editor.R
import com.calrovan.editor.base.BaseActivity
import com.calrovan.editor.base.EmptyViewModel
import com.calrovan.editor.databinding.ActivitySaveResultBinding
import com.calrovan.editor.detail.bean.GraphicRecord
import io.reactivex.Observable
import java.io.File

/**
 * Result screen of the portrait tools: saves the picture at the given path to the album, shows
 * it, and opens it in the editor as layers on "edit again".
 */
class SaveResultActivity : BaseActivity<ActivitySaveResultBinding, EmptyViewModel>() {

    private var path: String? = null
    private var record: GraphicRecord? = null

    override fun onBundle(bundle: Bundle) {
        path = bundle.getString(PATH)
        record = bundle.getParcelable(RECORD)
    }

    override fun init(savedInstanceState: Bundle?) {
        val binding = binding ?: return
        binding.ivPreview.transitionName = SHARE_NAME
        binding.tvSaveSuc.visibility = View.INVISIBLE
        binding.tvFaceFail.visibility = View.GONE
        binding.flResultLock.visibility = View.GONE
        path?.let { Glide.with(this).load(it).into(binding.ivPreview) }
        binding.ivHome.setOnClickListener { finish() }
        binding.tvBackMain.setOnClickListener { finish() }
        binding.tvEditAgain.setOnClickListener {
            record?.let { EditImageActivity.start(this, it) }
            finish()
        }
        saveToAlbum()
    }

    private fun saveToAlbum() {
        val source = path ?: return
        Observable.fromCallable {
            val bitmap = BitmapFactory.decodeFile(source) ?: throw IllegalStateException("no picture at $source")
            val file = bitmap.saveToFile(getString(R.string.edit_image_save_photo_first_name) + System.currentTimeMillis() + ".png",
                Bitmap.CompressFormat.PNG) ?: throw IllegalStateException("not saved")
            MediaScanner.INSTANCE.scanFile(file.absolutePath)
            file
        }.compose(RxSchedulers.async<File>()).subscribe({
            binding?.tvSaveSuc?.visibility = View.VISIBLE
        }, {
            it.printStackTrace()
            ToastUtils.showShort(R.string.edit_image_save_failed)
        }).addTo(this)
    }

    companion object {
        const val PATH = "path"
        const val TYPE = "type"
        const val POSITION = "position"
        const val RECORD = "record"
        const val GENDER = "gender"
        const val SHARE_NAME = "save_result_image"

        /**
         * Shows the picture at [path] (made by the tool [type], for the face at [position]) and
         * keeps [record] for "edit again". A [view] showing the picture moves into place.
         */
        fun start(activity: Activity, view: View?, path: String, type: Int, position: Int, record: GraphicRecord, gender: Int = 0) {
            val intent = Intent(activity, SaveResultActivity::class.java)
                .putExtra(PATH, path)
                .putExtra(TYPE, type)
                .putExtra(POSITION, position)
                .putExtra(RECORD, record)
                .putExtra(GENDER, gender)
            val options = view?.let { ActivityOptionsCompat.makeSceneTransitionAnimation(activity, it, SHARE_NAME).toBundle() }
            activity.startActivity(intent, options)
        }
    }
}
