/*
 * Shows a decoded photo with a box over each detected face, lets the user pick one, and hands the
 * choice to the next screen according to the mode. `start` packs the mode, the photo path and the
 * face points into the intent, and `initViewData` reads them back. `initViewData` decodes
 * `srcBitmap` and posts `drawFaceRects` so it runs after layout. `onNextClick` then either crops
 * the chosen face, saves it and reads its gender before opening the aging screen, or passes the
 * path and face index to the hair screen. Both bitmaps are recycled in `onDestroy`.
 */
package com.calrovan.editor.portrait.face

import app.androidx.FaceCropper
import app.androidx.FaceFeatureExtractor
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velvotec.bean.Face
import com.velvotec.bean.FaceFeatures
import com.gyf.immersionbar.ImmersionBar
import com.calrovan.editor.album.view.AlbumViewModel
import com.calrovan.editor.base.BaseActivity
import com.calrovan.editor.databinding.ActivityFaceSelectBinding
import com.calrovan.editor.portrait.bean.FaceBean
import com.calrovan.editor.portrait.hair.HairActivity
import com.calrovan.editor.portrait.old.FaceAgingActivity
import app.androidx.DimensionUtils

class FaceSelectActivity : BaseActivity<ActivityFaceSelectBinding, AlbumViewModel>() {
    private var thumbPath: String? = null
    private lateinit var faces: kotlin.collections.ArrayList<FaceBean>
    private var srcBitmap: Bitmap? = null
    private var zipBitmap: Bitmap? = null
    private var mode: Int = 1
    private var selectedIndex = 0

    companion object {
        const val EXTRA_TYPE = "type"
        const val EXTRA_THUMB = "thumb"
        const val EXTRA_FACE = "face"
        const val MODE_CROP = 1
        const val MODE_HAIR = 2
        const val MODE_AGING = 3

        const val TAG = "FaceSelect"

        /**
         * Each `Face` becomes a `FaceBean` holding only its points, so the list can travel in the
         * Bundle as a parcelable list under the keys that `initViewData` reads.
         */
        fun start(
            context: Context,
            originPath: String,
            faces: Array<out Face>,
            mode: Int
        ) {
            val beans = kotlin.collections.ArrayList<FaceBean>()
            for (e in faces) {
                beans.add(FaceBean(e.points))
            }
            context.startActivity(Intent(context, FaceSelectActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putInt(EXTRA_TYPE, mode)
                    putString(EXTRA_THUMB, originPath)
                    putParcelableArrayList(EXTRA_FACE, beans)
                })
            })
        }
    }

    override fun onBundle(bundle: Bundle) {}

    override fun init(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            init()
        }
        initViewData()
        initViewAction()
    }

    private fun initViewAction() {
        binding?.flBack?.setOnClickListener(this::onBackClick)
        binding?.flNext?.setOnClickListener(this::onNextClick)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onNextClick(view: View) {
        // Crop and aging share one path, and hair has its own; any other mode value falls through
        // and the click does nothing.
        when (mode) {
            MODE_CROP, MODE_AGING -> {
                val face: FaceBean? = binding?.faceRectHolder?.selectedFace()
                // With no face selected, `zipBitmap` stays null and that null is what gets saved
                // and passed to detection below.
                zipBitmap = if (face != null) {
                    // Both output sizes are 260 dp converted to pixels; the face points come from
                    // the selected `FaceBean`.
                    FaceCropper.cropFace(
                        srcBitmap!!,
                        DimensionUtils.dpToPx(260f),
                        DimensionUtils.dpToPx(260f),
                        face.faces,
                        2f,
                        2f
                    )
                } else {
                    null
                }
                FaceCropper.saveBitmap(this, zipBitmap) { path ->
                    FaceFeatureExtractor.detect(
                        zipBitmap, zipBitmap?.width ?: DimensionUtils.getScreenWidth(), zipBitmap?.height
                            ?: DimensionUtils.getScreenHeight(), object : FaceFeatureExtractor.FeatureCallback {
                            override fun onSuccess(faceFeatures: Array<FaceFeatures>) {
                                // Only the first detected features entry is read: male maps to 1
                                // and anything else to 2, and the current mode is forwarded
                                // unchanged.
                                FaceAgingActivity.start(
                                    this@FaceSelectActivity,
                                    path,
                                    if (faceFeatures[0].gender == FaceFeatures.Gender.Male) {
                                        1
                                    } else {
                                        2
                                    },
                                    mode
                                )
                                // Finishing after the launch means Back from the next screen does
                                // not return here.
                                finish()
                            }

                            // On failure nothing happens, so this screen stays open and the user
                            // can tap again.
                            override fun onFailure() {}
                        }
                    )
                }
            }
            MODE_HAIR -> {
                // Hair mode sends the original photo path plus the chosen index, with 0 if the
                // binding is gone, rather than a cropped image.
                selectedIndex = binding?.faceRectHolder?.selectedIndex() ?: 0
                HairActivity.start(
                    this,
                    thumbPath,
                    selectedIndex
                )
                finish()
            }
        }
    }

    private fun initViewData() {
        // A missing extra defaults to 1, which is `MODE_CROP`.
        mode = intent.getIntExtra(EXTRA_TYPE, 1)
        thumbPath = intent.getStringExtra(EXTRA_THUMB)
        faces = intent.getParcelableArrayListExtra<FaceBean>(EXTRA_FACE) as kotlin.collections.ArrayList<FaceBean>
        srcBitmap = BitmapFactory.decodeFile(thumbPath)
        // A decode failure closes the screen before any view setup, so later code can use
        // `srcBitmap!!`.
        if (srcBitmap == null) {
            finish()
            return
        }
        // The hint appears only when there is more than one face to choose from.
        if (faces.size > 1) {
            binding?.tvTips?.setVisibility(View.VISIBLE)
        }
        binding?.ivImage?.let { image ->
            image.setImageBitmap(srcBitmap)
            // the photo keeps its proportions, as large as the space allows; the face boxes lie over exactly it
            (image.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "${srcBitmap!!.width}:${srcBitmap!!.height}"
            // face rects need the laid-out size of the image view
            binding?.ivImage?.post { drawFaceRects(image) }
        }
    }

    private fun drawFaceRects(image: AppCompatImageView) {
        // ratio between bitmap pixels and displayed view size
        val w = srcBitmap!!.width.toFloat() / image.width
        // For example, a 2000×1500 bitmap shown in a 500×375 view gives w = h = 4, so the holder
        // can map bitmap points to view coordinates.
        val h = srcBitmap!!.height.toFloat() / image.height
        binding?.faceRectHolder?.setFaces(faces, w, h)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both bitmaps are owned by this activity, so they are freed here; `zipBitmap` may still
        // be null if Next was never tapped.
        srcBitmap?.recycle()
        zipBitmap?.recycle()
    }
}
